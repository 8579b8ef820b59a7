/*
 * Drives mbd_CollageActivity with intents built from image paths and checks pixels of the bitmap
 * it shows. The tests cover side-by-side photos, a fifth photo over four quarters, a framed
 * collage, an unreadable path and the single-path extra. collage() puts the path list and the
 * frame flag into the intent and launches the activity through start(). shown() then takes the
 * bitmap from the first child of the content view.
 */
package com.elnedor.photocollage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnedor.photocollage.mbd_collagelibrary.mbd_CollageActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class CollageTest extends AppTest {

    private Bitmap collage(boolean frame, String... paths) {
        Intent intent = new Intent(app, mbd_CollageActivity.class)
                .putStringArrayListExtra(mbd_CollageActivity.EXTRA_PATHS, new ArrayList<>(Arrays.asList(paths)))
                .putExtra(mbd_CollageActivity.EXTRA_FRAME_COLLAGE, frame);
        return shown(start(mbd_CollageActivity.class, intent));
    }

    /**
     * Expects the activity's content view to hold an ImageView with a BitmapDrawable as its first
     * child; any other layout makes these casts throw ClassCastException.
     */
    private static Bitmap shown(mbd_CollageActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap();
    }

    @Test
    public void twoPhotosFillLeftAndRightHalves() {
        Bitmap collage = collage(false, image("red", RED), image("blue", BLUE));
        // Only the width is read, and samples such as (x, w - 2) assume the collage is square, so
        // the height equals the width.
        int w = collage.getWidth();
        assertEquals(RED, collage.getPixel(2, 2));
        // w / 2 - 2 keeps two pixels left of the middle seam, so the sample stays inside the left
        // photo even near the seam.
        assertEquals(RED, collage.getPixel(w / 2 - 2, w - 2));
        assertEquals(BLUE, collage.getPixel(w / 2 + 2, 2));
        assertEquals(BLUE, collage.getPixel(w - 2, w - 2));
    }

    @Test
    public void fifthPhotoLiesOverTheFourQuarters() {
        String red = image("red", RED);
        Bitmap collage = collage(false, red, red, red, red, image("blue", BLUE));
        int w = collage.getWidth();
        // The centre pixel must come from the fifth photo drawn over the quarters, while w / 8
        // lies inside the top-left quarter, well clear of the centre.
        assertEquals(BLUE, collage.getPixel(w / 2, w / 2));
        assertEquals(RED, collage.getPixel(w / 8, w / 8));
        assertEquals(RED, collage.getPixel(w - 2, w - 2));
    }

    @Test
    public void frameCollageLeavesWhiteBetweenPhotos() {
        Bitmap collage = collage(true, image("red", RED), image("blue", BLUE));
        int w = collage.getWidth();
        // The centre falls on the gap between the two framed cells and (1, 1) falls in the outer
        // frame, so both must read white.
        assertEquals(Color.WHITE, collage.getPixel(w / 2, w / 2));
        assertEquals(Color.WHITE, collage.getPixel(1, 1));
        assertEquals(RED, collage.getPixel(w / 4, w / 2));
        assertEquals(BLUE, collage.getPixel(3 * w / 4, w / 2));
    }

    @Test
    public void unreadablePhotoLeavesItsCellEmpty() {
        // The second path names a file that was never written, so its cell must keep the white
        // background.
        Bitmap collage = collage(false, image("red", RED), app.getFilesDir() + "/missing.png");
        int w = collage.getWidth();
        assertEquals(RED, collage.getPixel(w / 4, w / 2));
        assertEquals(Color.WHITE, collage.getPixel(3 * w / 4, w / 2));
    }

    @Test
    public void singlePathFillsTheCollage() {
        Intent intent = new Intent(app, mbd_CollageActivity.class)
                .putExtra("selected_image_path", image("wide", RED, BLUE));
        Bitmap collage = shown(start(mbd_CollageActivity.class, intent));
        int w = collage.getWidth();
        assertEquals(RED, collage.getPixel(1, 1));
        assertEquals(BLUE, collage.getPixel(w - 2, w - 2));
    }
}
