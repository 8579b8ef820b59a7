/*
 * Checks the Gallery activity and its path loader. Device images from the media store must appear
 * as cells of a RecyclerView grid, and the Up button must finish the activity.
 * Gallery.loadImagePaths must close every cursor it obtains, whether or not the expected columns
 * are present. The nested Media provider is registered under the "media" authority and records
 * each cursor it hands out, so the test can check isClosed afterwards.
 */
package com.elnedor.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnedor.photocollage.mbd_activitiesMine.Gallery;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

public class GalleryTest extends AppTest {

    @Test
    public void showsDeviceImagesInGridAndUpCloses() throws Exception {
        mediaImage("red", RED);
        mediaImage("blue", BLUE);
        Gallery gallery = start(Gallery.class, null);
        RecyclerView recycler = gallery.findViewById(R.id.recycler);
        // Robolectric lays out nothing on its own, so measure and layout are called by hand;
        // without them the RecyclerView has no child views and getChildCount is 0.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 320, 480);
        // Two images were added, so two cells must be bound, red in cell 0 and blue in cell 1, in
        // the order they were added.
        assertEquals(2, recycler.getChildCount());
        assertEquals(RED, pixel(recycler, 0));
        assertEquals(BLUE, pixel(recycler, 1));

        // android.R.id.home is the id of the action bar's Up button.
        gallery.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void closesTheMediaCursorWhetherItsColumnsAreThereOrNot() {
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        Gallery gallery = start(Gallery.class, null);
        // With both the DATA and BUCKET_DISPLAY_NAME columns present, the provider's single row
        // yields one path.
        assertEquals(1, Gallery.loadImagePaths(gallery).size());
        // Without the bucket column loadImagePaths returns no paths, yet the loop below still
        // requires that cursor to be closed.
        media.columns = new String[] {MediaStore.Images.Media.DATA};
        assertEquals(0, Gallery.loadImagePaths(gallery).size());
        for (Cursor cursor : media.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    /** A media store of one image that keeps each cursor it hands out. */
    public static class Media extends ContentProvider {
        /**
         * Every cursor that query returns, in order, so the test can check each one's isClosed.
         */
        final List<Cursor> cursors = new ArrayList<>();
        /**
         * Mutable and package-private so a test can change the columns between queries; query
         * ignores its projection argument and builds the cursor from this array.
         */
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // Only DATA is filled, so the bucket column, when present, holds null.
            cursor.newRow().add(MediaStore.Images.Media.DATA, "/sdcard/Pictures/red.png");
            cursors.add(cursor);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Samples the centre of the cell's bitmap; assumes each grid child is itself an ImageView
     * holding a BitmapDrawable.
     */
    private static int pixel(RecyclerView recycler, int cell) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) recycler.getChildAt(cell)).getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
