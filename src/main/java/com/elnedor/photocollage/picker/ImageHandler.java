/*
 * Keeps the activity whose content resolver answers queries and a listener to tell when a path is
 * ready. handleResult uses a file Uri's path as it is and otherwise queries the DATA column. It
 * stores the result in the public imagePath before calling the listener, which reads it from
 * there.
 */
package com.elnedor.photocollage.picker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns the result of the system image chooser into a file path.
 */
public class ImageHandler {

    public interface ImageSelectionListener {
        void onImageSelected();
    }

    public String imagePath;
    private final Activity activity;
    /**
     * Must be set before handleResult runs, since that method calls it without a null check.
     */
    private ImageSelectionListener listener;

    public ImageHandler(Activity activity) {
        this.activity = activity;
    }

    public void setImageSelectionListener(ImageSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Throws when the result names no image that has a path.
     */
    public void handleResult(Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            throw new IllegalArgumentException("No image in the result");
        }
        String path = null;
        // A file Uri already carries its path; a Uri with any other scheme is looked up through
        // the content resolver.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            String[] projection = {MediaStore.Images.Media.DATA};
            // try-with-resources closes the cursor. A null or empty cursor leaves path null, which
            // then throws below.
            try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            }
        }
        if (path == null) {
            throw new IllegalArgumentException("No path for " + uri);
        }
        imagePath = path;
        listener.onImageSelected();
    }
}
