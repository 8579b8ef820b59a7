/*
 * Base for the app's Robolectric tests. It runs with native graphics so bitmaps are truly encoded
 * and drawn, and gives each test the process's PhotoCollageApplication. It records every activity
 * started through launch so that stopActivities can destroy it afterwards. Helpers grant
 * permissions, drive the main looper, start the activity the app last asked for, read the latest
 * toast, and write striped PNGs to the app's files or the media store for tests to pick.
 */
package com.elnedor.photocollage;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;

import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as the device does and tears its activities down after each test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    /**
     * The runner's application, cast to the app's class so that tests can reach appOpenManager.
     */
    protected final PhotoCollageApplication app = (PhotoCollageApplication) RuntimeEnvironment.getApplication();
    /**
     * Each controller that launch creates, in start order, kept for teardown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startProcess() {
        StrictMode.enableDeathOnFileUriExposure(); // as a device does for an app that targets API 24+
        // One external storage for the whole run, as a device has: FileProvider keeps its roots.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("target/external-storage").toAbsolutePath());
        // Asks the content resolver about the lifecycle-process authority so the provider behind
        // it is set up before any activity starts.
        app.getContentResolver().getType(Uri.parse("content://com.elnedor.photocollage.lifecycle-process"));
    }

    @After
    public void stopActivities() {
        for (ActivityController<?> controller : started) {
            // Runs pause, stop and destroy in that order, so lifecycle observers see each activity
            // leave.
            controller.pause().stop().destroy();
        }
        // Lets delayed work posted during teardown run, such as the process lifecycle's stop,
        // which follows the last activity after a short delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // ProcessLifecycleOwner is a process-wide singleton, so this observer is removed to keep
        // it from reacting during later tests.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(app.appOpenManager);
    }

    protected void grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return launch(activityClass, intent).get();
    }

    protected <T extends Activity> ActivityController<T> launch(Class<T> activityClass, Intent intent) {
        // setup drives the activity through create, start, post-create, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        started.add(controller);
        // Idles so that work the activity posted during startup has run before the test looks at
        // it.
        idle();
        return controller;
    }

    /** Starts the activity that the app last asked for, as the system would. */
    protected Activity startNext(Class<? extends Activity> expected) {
        // getNextStartedActivity consumes the intent, so each request can be taken only once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    protected static void idle() {
        // Runs the main-looper tasks that are due now, not the delayed ones.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the home screen's buttons post 10 ms later. */
    protected static void idleButtons() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Writes a PNG of equal vertical stripes in the given colours to the app's files; returns its path. */
    protected String image(String name, int... colors) {
        // The same name gives the same path, so a later call overwrites the file.
        String path = app.getFilesDir() + "/" + name + ".png";
        try (OutputStream out = new FileOutputStream(path)) {
            png(colors).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Rethrown as an error so that callers need not declare IOException.
            throw new AssertionError(e);
        }
        return path;
    }

    /** Adds an image to the device's media store, as the camera would; returns its Uri. */
    protected Uri mediaImage(String name, int... colors) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH places the file under Pictures on external storage.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures");
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The resolver opens the inserted row's file for writing, and the stream is closed before
        // the Uri is returned.
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            png(colors).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    private static Bitmap png(int... colors) {
        // Each colour gets a 60 by 60 square, side by side. For example, three colours make a 180
        // by 60 image with stripes at x 0-59, 60-119 and 120-179.
        Bitmap bitmap = Bitmap.createBitmap(60 * colors.length, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(60 * i, 0, 60 * (i + 1), 60, paint);
        }
        return bitmap;
    }

    protected static final int RED = Color.RED;
    protected static final int BLUE = Color.BLUE;
    protected static final int GREEN = Color.GREEN;
}
