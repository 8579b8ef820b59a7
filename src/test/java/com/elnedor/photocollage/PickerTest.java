/*
 * Exercises the photo picker that the home screen shows as a GalleryFragment. The home button
 * chosen sets the mode, taps on grid cells select photos, and the first child of the fragment view
 * is the done control that starts the editor. open() must run first: it adds the device images,
 * grants permissions, starts mbd_MainActivity, reads the paths in order and lays out the grid that
 * tap() and done() use. Each test then checks the started intent, a toast, the picker's visibility
 * or a dialog.
 */
package com.elnedor.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnedor.photocollage.mbd_activitiesMine.ExitDialog;
import com.elnedor.photocollage.mbd_activitiesMine.Gallery;
import com.elnedor.photocollage.mbd_activitiesMine.mbd_MainActivity;
import com.elnedor.photocollage.mbd_collagelibrary.CollageFragmentFactory;
import com.elnedor.photocollage.mbd_collagelibrary.mbd_CollageActivity;
import com.elnedor.photocollage.mbd_gallerylib.GalleryFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class PickerTest extends AppTest {
    private mbd_MainActivity home;
    private GalleryFragment picker;
    private List<String> images;
    private RecyclerView grid;

    /** Puts count images on the device, then opens the picker with the given home screen button. */
    private void open(int button, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            mediaImage("photo" + i, RED);
        }
        grantPermissions();
        home = start(mbd_MainActivity.class, null);
        // Read before the picker opens, so the editor's extras can be compared with paths in the
        // same order as the grid cells.
        images = Gallery.loadImagePaths(home);
        home.findViewById(button).performClick();
        idleButtons();
        picker = CollageFragmentFactory.findGalleryFragment(home);
        assertTrue(picker.isVisible());
        // The picker view's second child is the grid and its first child is the done control used
        // by done(); a change to the fragment layout breaks both lookups.
        grid = (RecyclerView) ((ViewGroup) picker.getView()).getChildAt(1);
        // Exact specs of 320 by 2000 make the grid tall enough for every cell of up to six images
        // to be laid out and reachable through getChildAt.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 2000);
    }

    private void tap(int... cells) {
        for (int cell : cells) {
            grid.getChildAt(cell).performClick();
        }
    }

    private void done() {
        ((ViewGroup) picker.getView()).getChildAt(0).performClick();
        idle();
    }

    @Test
    public void collageOpensEditorWithSelectedPhotos() throws Exception {
        open(R.id.layout_collage, 3);
        // Cell 2 is tapped twice, which selects it and then deselects it, so only the first two
        // paths reach the editor.
        tap(0, 1, 2, 2);
        done();
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(mbd_CollageActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(images.subList(0, 2), editor.getStringArrayListExtra(mbd_CollageActivity.EXTRA_PATHS));
        // The default of true means this passes only when the extra is present and set to false.
        assertFalse(editor.getBooleanExtra(mbd_CollageActivity.EXTRA_FRAME_COLLAGE, true));
        assertFalse("the picker closes", picker.isVisible());
    }

    @Test
    public void scrapbookKeepsItsOwnLimit() throws Exception {
        open(R.id.layout_scrapbook, 6);
        // Six taps against a limit of five: the sixth is refused with a toast and the first five
        // stay selected.
        tap(0, 1, 2, 3, 4, 5);
        assertEquals("You can select up to 5 photos", toast());
        done();
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(images.subList(0, 5), editor.getStringArrayListExtra(mbd_CollageActivity.EXTRA_PATHS));
        // The default of false means this passes only when scrapbook mode sets the frame flag to
        // true.
        assertTrue(editor.getBooleanExtra(mbd_CollageActivity.EXTRA_FRAME_COLLAGE, false));
    }

    @Test
    public void doneWithNothingSelectedOpensNothing() throws Exception {
        open(R.id.layout_collage, 1);
        // Pressing done with nothing selected must show the select-a-photo message, start nothing
        // and keep the picker open.
        done();
        assertEquals(home.getString(R.string.select_a_photo), toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(picker.isVisible());
    }

    @Test
    public void singleEditorOpensOnFirstTap() throws Exception {
        open(R.id.layout_single_editor, 2);
        // In single-editor mode one tap starts the editor without done, passing that cell's path
        // under the single-path key.
        tap(1);
        idle();
        assertEquals(images.get(1), shadowOf(app).getNextStartedActivity().getStringExtra("selected_image_path"));
        assertFalse(picker.isVisible());
    }

    @Test
    public void backClosesVisiblePickerBeforeAskingToExit() throws Exception {
        open(R.id.layout_collage, 1);
        // The first back press only hides the picker; the exit dialog appears only on the second
        // press.
        home.onBackPressed();
        idle();
        assertFalse(picker.isVisible());
        assertNull(ShadowDialog.getLatestDialog());
        home.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialog);
    }
}
