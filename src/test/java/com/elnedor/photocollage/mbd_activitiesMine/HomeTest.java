/*
 * Tests how mbd_MainActivity handles permission results, the camera capture result, the share and
 * privacy buttons, and the exit dialog on back press. Each home button asks for permission under
 * its own request code. onRequestPermissionsResult uses that code to resume the matching job:
 * showing the gallery picker, starting the image capture for result, or opening the image chooser.
 * nextForResult takes the next for-result launch from the Robolectric shadow and checks its
 * request code; the other checks read toasts, started intents and the latest dialog.
 */
package com.elnedor.photocollage.mbd_activitiesMine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.elnedor.photocollage.AppTest;
import com.elnedor.photocollage.R;
import com.elnedor.photocollage.mbd_collagelibrary.CollageFragmentFactory;
import com.elnedor.photocollage.mbd_collagelibrary.mbd_CollageActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;

public class HomeTest extends AppTest {

    /**
     * Consumes the next intent started for result and fails if its request code differs; if
     * nothing was started, reading the request code throws NullPointerException.
     */
    private Intent nextForResult(Activity activity, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    @Test
    public void permissionResultsResumeTheJobThatAsked() {
        mbd_MainActivity home = start(mbd_MainActivity.class, null);
        // Pairs each home button with the request code the test expects it to use when it asks for
        // permission.
        int[][] buttonsAndCodes = {{R.id.layout_collage, 11}, {R.id.layout_single_editor, 22},
                {R.id.layout_scrapbook, 33}, {R.id.camera, 44}, {R.id.layout_mirror, 55}};
        for (int[] buttonAndCode : buttonsAndCodes) {
            home.findViewById(buttonAndCode[0]).performClick();
            idleButtons();
            ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
            assertEquals(buttonAndCode[1], request.requestCode);
            // Each request is answered with a denial, and every job that asked must then show the
            // same denial toast.
            home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_DENIED});
            assertEquals("Permission denied", toast());
        }

        // Only storage is granted, so the camera job still ends in denial because the result array
        // marks CAMERA as denied.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(44, new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", toast());

        grantPermissions();
        String[] granted = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[] results = {PackageManager.PERMISSION_GRANTED};
        // Code 11 belongs to the collage button, so a grant must show the gallery fragment once
        // the main looper has run.
        home.onRequestPermissionsResult(11, granted, results);
        idle();
        assertTrue(CollageFragmentFactory.findGalleryFragment(home).isVisible());
        assertEquals("Permission granted", toast());
        // The camera job's capture intent must carry EXTRA_OUTPUT, the Uri the test later writes
        // the photo to.
        home.onRequestPermissionsResult(44, granted, results);
        Intent capture = nextForResult(home, 100);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertTrue(capture.hasExtra(MediaStore.EXTRA_OUTPUT));
        home.onRequestPermissionsResult(55, granted, results);
        // Code 55 belongs to the mirror button, whose grant starts a chooser for result with
        // request code 3.
        assertEquals(Intent.ACTION_CHOOSER, nextForResult(home, 3).getAction());
    }

    @Test
    public void cameraResultOpensEditorEvenAfterRebuild() throws Exception {
        grantPermissions();
        ActivityController<mbd_MainActivity> controller = launch(mbd_MainActivity.class, null);
        controller.get().findViewById(R.id.camera).performClick();
        idleButtons();
        // Taken before recreate so the test can later write the "captured" photo to the Uri the
        // first instance handed out.
        Uri output = nextForResult(controller.get(), 100).getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // recreate replaces the activity instance, so the RESULT_OK case below checks that the new
        // instance can still find the capture file.
        controller.recreate();
        mbd_MainActivity home = controller.get();
        home.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals("User cancelled image capture", toast());
        // A result code other than OK or CANCELED, here RESULT_FIRST_USER, must give the failure
        // toast.
        home.onActivityResult(100, Activity.RESULT_FIRST_USER, null);
        assertEquals("Sorry! Failed to capture image", toast());
        try (OutputStream camera = app.getContentResolver().openOutputStream(output)) {
            // Writes seven bytes so the length check below proves the editor received this very
            // file.
            camera.write(new byte[7]);
        }
        home.onActivityResult(100, Activity.RESULT_OK, null);
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(mbd_CollageActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(7, new File(editor.getStringExtra("selected_image_path")).length());
    }

    @Test
    public void shareAndPrivacyOpenOtherApps() {
        mbd_MainActivity home = start(mbd_MainActivity.class, null);
        // No app resolves the share intent yet, so the click only shows a toast.
        home.findViewById(R.id.imageShareApp).performClick();
        assertEquals("There is no app availalbe for this task", toast());

        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "org.example.share";
        sharer.activityInfo.name = "org.example.share.Share";
        // Registers one activity for a text/plain ACTION_SEND so that the next click can start it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        home.findViewById(R.id.imageShareApp).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Photo Collagehttps://play.google.com/store/apps/details?id=com.elnedor.photocollage",
                share.getStringExtra(Intent.EXTRA_TEXT));

        home.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/home", privacy.getDataString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        mbd_MainActivity home = start(mbd_MainActivity.class, null);
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
        // "No" must dismiss the dialog and leave the activity running, while "yes" below finishes
        // it.
        dialog.findViewById(R.id.exit_no).performClick();
        assertFalse(dialog.isShowing() || home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
        assertTrue(home.isFinishing());
    }
}
