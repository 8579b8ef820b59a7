/*
 * Covers the mirror flow. The home screen's mirror button launches a chooser for images, and the
 * picked result starts mbd_MirrorNewActivity with a file path. That activity either shows the
 * image mirrored or finishes when the file cannot be read. openChooser runs before each test: it
 * captures the chooser intent and clears the started-activity queue, so each test sees only what
 * the result starts.
 */
package com.elnedor.photocollage.mbd_activitiesMine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnedor.photocollage.AppTest;
import com.elnedor.photocollage.R;

import org.junit.Before;
import org.junit.Test;

public class MirrorTest extends AppTest {
    private mbd_MainActivity home;
    private Intent chooser;

    @Before
    public void openChooser() {
        grantPermissions();
        home = start(mbd_MainActivity.class, null);
        home.findViewById(R.id.layout_mirror).performClick();
        chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        // Without clearing the queue, peekNextStartedActivity and getNextStartedActivity in the
        // tests would return earlier launches instead of what the result starts.
        shadowOf(app).clearNextStartedActivities();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void pickedImageIsShownMirrored() throws Exception {
        // Returns the red-green-blue image from mediaImage as the data of a successful chooser
        // result.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(mediaImage("pick", RED, GREEN, BLUE)));
        Intent started = shadowOf(app).peekNextStartedActivity();
        // The path must end in a file named from "pick", optionally followed by digits and dashes,
        // with a .png extension.
        assertTrue(started.getStringExtra("selectedImagePath").matches(".*/pick[-0-9]*\\.png"));
        assertFalse(started.getBooleanExtra("isSession", true));
        assertTrue(started.getIntExtra("MAX_SIZE", 0) > 0);

        Activity mirror = startNext(mbd_MirrorNewActivity.class);
        ImageView view = (ImageView) ((ViewGroup) mirror.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Reading left to right, the shown bitmap must go red, green, green, red, so it is
        // symmetric about the middle.
        assertEquals(RED, shown.getPixel(10, 30));
        assertEquals(GREEN, shown.getPixel(80, 30));
        assertEquals(GREEN, shown.getPixel(100, 30));
        assertEquals(RED, shown.getPixel(170, 30));
    }

    @Test
    public void resultWithoutImageSaysNotFound() {
        // A successful result with no data intent must give the not-found toast and start no
        // activity.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(home.getString(R.string.error_img_not_found), toast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unreadableImageClosesMirror() {
        // Started directly with the path of a file that does not exist, the activity must finish
        // itself and show the not-found message.
        Activity mirror = start(mbd_MirrorNewActivity.class, new Intent().putExtra("selectedImagePath", "/none.png"));
        assertTrue(mirror.isFinishing());
        assertEquals(home.getString(R.string.error_img_not_found), toast());
    }
}
