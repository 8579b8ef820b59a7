/*
 * Builds its own view in code: a Done button above a three-column grid of the paths from Gallery,
 * backed by an ImageGridAdapter whose selected list holds the picks. Taps come back through
 * onImageClick, which either opens the editor at once or toggles the path and redraws. Both routes
 * end in startEditor, which starts mbd_CollageActivity, then hides this fragment and clears its
 * selection, so that CollageFragmentFactory can show the same instance again. The setters are read
 * on each tap, so they take effect for taps that follow.
 */
package com.elnedor.photocollage.mbd_gallerylib;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnedor.photocollage.R;
import com.elnedor.photocollage.mbd_activitiesMine.Gallery;
import com.elnedor.photocollage.mbd_activitiesMine.ImageGridAdapter;
import com.elnedor.photocollage.mbd_activitiesMine.ItemSpacingDecoration;
import com.elnedor.photocollage.mbd_collagelibrary.mbd_CollageActivity;

import java.util.ArrayList;

/**
 * Picks photos from the device's images for the collage editor. In single-editor mode the first
 * tap opens the editor with that photo; otherwise taps select up to the limit and Done opens it.
 */
public class GalleryFragment extends Fragment {

    /** The most cells a GridLayouts template has. */
    public static final int DEFAULT_SELECTION_LIMIT = 9;

    /**
     * Each instance starts at 5, which is below DEFAULT_SELECTION_LIMIT, until setSelectionLimit
     * changes it.
     */
    private int selectionLimit = 5;
    private boolean singleEditor;
    private boolean frameCollage;
    private boolean singleEditorCamera;
    private ImageGridAdapter adapter;

    public void setSingleEditor(boolean singleEditor) {
        this.singleEditor = singleEditor;
    }

    public void setFrameCollage(boolean frameCollage) {
        this.frameCollage = frameCollage;
    }

    public void setSingleEditorCamera(boolean singleEditorCamera) {
        this.singleEditorCamera = singleEditorCamera;
    }

    public void setSelectionLimit(int selectionLimit) {
        this.selectionLimit = selectionLimit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // A clickable root consumes touches, so they don't fall through to views beneath the
        // fragment in its container.
        root.setClickable(true);

        Button done = new Button(requireContext());
        done.setText(R.string.done);
        // The copy keeps the list in the intent apart from the adapter's own list, which the close
        // that follows clears.
        done.setOnClickListener(v -> openEditor(new ArrayList<>(adapter.selected)));
        root.addView(done);

        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        grid.addItemDecoration(new ItemSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.spacing)));
        // The adapter is only assigned here, so onImageClick, the Done handler and onBackPressed
        // all rely on the view having been created.
        adapter = new ImageGridAdapter(Gallery.loadImagePaths(requireActivity()), requireActivity());
        adapter.listener = this::onImageClick;
        grid.setAdapter(adapter);
        root.addView(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return root;
    }

    private void onImageClick(String path) {
        if (singleEditor) {
            Intent intent = new Intent(getActivity(), mbd_CollageActivity.class);
            // Sends the one path under the key the editor reads when no list is given. The frame
            // flag isn't sent on this route.
            intent.putExtra("selected_image_path", path);
            startEditor(intent);
            return;
        }
        // If remove returns true, the path was already picked and this tap deselects it. Only a
        // new path is checked against the limit.
        if (!adapter.selected.remove(path)) {
            // With the limit at 5, a sixth distinct pick shows the toast and is not added.
            if (adapter.selected.size() >= selectionLimit) {
                Toast.makeText(getActivity(), getString(R.string.selection_limit, selectionLimit), Toast.LENGTH_SHORT).show();
                return;
            }
            adapter.selected.add(path);
        }
        // Rebinds every cell so the tints match the selection.
        adapter.notifyDataSetChanged();
    }

    private void openEditor(ArrayList<String> paths) {
        // Pressing Done with nothing picked only shows a warning.
        if (paths.isEmpty()) {
            Toast.makeText(getActivity(), R.string.select_a_photo, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getActivity(), mbd_CollageActivity.class);
        intent.putStringArrayListExtra(mbd_CollageActivity.EXTRA_PATHS, paths);
        intent.putExtra(mbd_CollageActivity.EXTRA_FRAME_COLLAGE, frameCollage);
        startEditor(intent);
    }

    private void startEditor(Intent intent) {
        startActivity(intent);
        // Runs the same close as a back press, so the picker is hidden and emptied behind the
        // editor.
        onBackPressed();
    }

    /**
     * Closes the picker: it is hidden with its selection cleared, and shown again on the next open.
     */
    public void onBackPressed() {
        adapter.selected.clear();
        adapter.notifyDataSetChanged();
        // Hiding instead of removing keeps the fragment findable by its tag, so the factory shows
        // this instance again.
        getParentFragmentManager().beginTransaction().hide(this).commit();
    }
}
