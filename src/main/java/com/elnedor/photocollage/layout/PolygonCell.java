package com.elnedor.photocollage.layout;

import android.graphics.PointF;

import java.util.List;

/**
 * One collage template: a quadrilateral per photo slot, and optionally the slot drawn over the
 * others.
 */
public class PolygonCell {
    /**
     * Each array holds one slot's corners in outline order. The list is stored as passed.
     */
    private final List<PointF[]> cells;
    private int overlayIndex = -1;

    public PolygonCell(List<PointF[]> cells) {
        this.cells = cells;
    }

    public List<PointF[]> getCells() {
        return cells;
    }

    /**
     * -1 when no slot lies over the others.
     */
    public int getOverlayIndex() {
        return overlayIndex;
    }

    /**
     * Not checked: the value must be -1 or a valid index into cells.
     */
    public void setOverlayIndex(int overlayIndex) {
        this.overlayIndex = overlayIndex;
    }
}
