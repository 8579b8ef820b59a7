/*
 * Reads an image path and an optional size cap from the launching intent and decodes the image
 * downsampled toward that cap. It shows a mirrored copy in a bare ImageView, and a missing path or
 * unreadable file ends the activity with a toast.
 */
package com.elnedor.photocollage.mbd_activitiesMine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elnedor.photocollage.R;
import com.elnedor.photocollage.imaging.ImageUtils;

/**
 * Shows the chosen image mirrored: its left half kept, and the right half that half's reflection.
 */
public class mbd_MirrorNewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("selectedImagePath");
        // Falls back to 1500 when the caller sets no MAX_SIZE.
        int maxSize = getIntent().getIntExtra("MAX_SIZE", 1500);
        Bitmap image = path == null ? null : ImageUtils.decodeSampledBitmap(path, maxSize);
        if (image == null) {
            Toast.makeText(this, R.string.error_img_not_found, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(mirror(image));
        setContentView(imageView);
    }

    private static Bitmap mirror(Bitmap image) {
        int width = image.getWidth();
        // Rounds up so that an odd width keeps its middle column: width 5 gives half 3, which
        // covers columns 0 to 2.
        int half = (width + 1) / 2;
        Bitmap mirrored = Bitmap.createBitmap(width, image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mirrored);
        Rect left = new Rect(0, 0, half, image.getHeight());
        canvas.drawBitmap(image, left, left, null);
        // Flips about the vertical centre line, so the same left rectangle drawn again lands
        // reversed on the right. For width 5, x maps to 5 - x: column 0 goes to column 4, and the
        // middle column 2 is drawn onto itself.
        canvas.scale(-1, 1, width / 2f, 0);
        canvas.drawBitmap(image, left, left, null);
        return mirrored;
    }
}
