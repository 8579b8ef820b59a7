package com.elnedor.photocollage.mbd_activitiesMine;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given spacing between neighbouring cells: half of it on each side of a cell.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int halfSpacing;

    public ItemSpacingDecoration(int spacing) {
        // Integer division: an odd spacing loses a pixel. For example, 5 → 2 per side, so 4
        // between cells.
        this.halfSpacing = spacing / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Outer edges get the half spacing too, so the grid has a border half as wide as the gaps.
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
    }
}
