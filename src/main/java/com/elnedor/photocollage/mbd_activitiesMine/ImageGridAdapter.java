/*
 * Binds a list of image file paths to a three-column grid of ImageViews built in code, decoding
 * each image on bind at about a third of the screen width. The owner edits the public selected
 * list and listener, and calls a notify method so the tints are redrawn.
 */
package com.elnedor.photocollage.mbd_activitiesMine;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnedor.photocollage.imaging.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One square cell per image path, three to a row, each image decoded at the cell's size. Paths in
 * selected are marked with a tint; taps go to the listener, when there is one.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Cell> {

    public interface OnImageClickListener {
        void onImageClick(String path);
    }

    /**
     * The adapter only reads this list on bind, so a change shows only after the owner calls a
     * notify method.
     */
    public final List<String> selected = new ArrayList<>();
    public OnImageClickListener listener;
    private final ArrayList<String> imagePaths;
    private final int cellSize;

    public ImageGridAdapter(ArrayList<String> imagePaths, Activity activity) {
        this.imagePaths = imagePaths;
        // A third of the screen width in pixels, for example 1080 / 3 = 360. It serves as the row
        // height and as the decode target, so each image is decoded at least that large on its
        // longer side.
        this.cellSize = activity.getResources().getDisplayMetrics().widthPixels / 3;
    }

    static class Cell extends RecyclerView.ViewHolder {
        final ImageView imageView;

        Cell(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    @Override
    public Cell onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Cell(imageView);
    }

    @Override
    public void onBindViewHolder(Cell cell, int position) {
        String path = imagePaths.get(position);
        // Decodes on the main thread at every bind. A file that can't be read gives null, which
        // leaves the cell blank.
        cell.imageView.setImageBitmap(ImageUtils.decodeSampledBitmap(path, cellSize));
        if (selected.contains(path)) {
            // An ARGB colour whose alpha byte 0x80 makes the tint about half transparent.
            cell.imageView.setColorFilter(0x803F51B5);
        } else {
            // Views are recycled, so an unselected path has to clear any tint left from an earlier
            // binding.
            cell.imageView.clearColorFilter();
        }
        // The listener is read at tap time, so one set after binding still receives the tap.
        cell.imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageClick(path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }
}
