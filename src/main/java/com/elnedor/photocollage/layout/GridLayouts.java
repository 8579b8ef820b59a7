/*
 * Builds a fixed catalogue of twelve collage layouts for a frame of the given pixel size. Each
 * layout is a PolygonCell wrapping a list of four-point PointF arrays. Each array holds the
 * corners of one axis-aligned rectangle, given as fractions of width and height scaled to pixels.
 * The constructor appends the layouts in a fixed order to the inherited layouts list, so each
 * layout's index comes from its position here. Inserting, removing or reordering a block shifts
 * the index of every later layout.
 */
package com.elnedor.photocollage.layout;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class GridLayouts extends CollageLayoutBase {
    /**
     * All geometry is computed once here, and the points hold absolute pixel values rather than
     * fractions, so a frame of another size needs a new instance; with zero width or height every
     * rectangle collapses to a line or a point.
     */
    public GridLayouts(int width, int height) {
        // Replaces whatever the base class held with a new list, which ends up holding layouts 0
        // to 11 in the order of the blocks below.
        this.layouts = new ArrayList();
        // Converted to float once so every coordinate is a float product; because each shared edge
        // is computed from the same constant and the same operand, neighbouring cells get exactly
        // equal coordinates, e.g. 0.3333333f * 1080 gives the same value just under 360 for the
        // end of one column and the start of the next.
        float w = width;
        float h = height;
        // Raw list of PointF[]; each element is one cell of the layout being built, and its list
        // position is that cell's index.
        List arrayList = new ArrayList();
        // Layout 0: one rectangle covering the whole frame, its corners given as (0,0), (0,h),
        // (w,h), then (w,0).
        arrayList.add(new PointF[]{new PointF(0.0f * w, 0.0f * h), new PointF(0.0f * w, 1.0f * h), new PointF(1.0f * w, 1.0f * h), new PointF(1.0f * w, 0.0f * h)});
        PolygonCell polygonCell = new PolygonCell(arrayList);
        this.layouts.add(polygonCell);
        // A fresh list for every layout, so no two PolygonCell objects are handed the same list
        // object.
        arrayList = new ArrayList();
        // Layout 1: two columns split at x = w/2. Vertex order and starting corner are not uniform
        // across quads: this one starts at (0,h), the next at (0.5w,0).
        arrayList.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.5f * w, 1.0f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.0f * w, 0.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.5f * w, 0.0f * h), new PointF(1.0f * w, 0.0f * h), new PointF(1.0f * w, 1.0f * h), new PointF(0.5f * w, 1.0f * h)});
        polygonCell = new PolygonCell(arrayList);
        this.layouts.add(polygonCell);
        arrayList = new ArrayList();
        // Layout 2: two full-width rows split at y = h/2, with the cell spanning y 0.5h..h listed
        // first.
        arrayList.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.5f * h), new PointF(1.0f * w, 0.5f * h), new PointF(1.0f * w, 1.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.0f * w, 0.5f * h), new PointF(0.0f * w, 0.0f * h), new PointF(1.0f * w, 0.0f * h), new PointF(1.0f * w, 0.5f * h)});
        polygonCell = new PolygonCell(arrayList);
        this.layouts.add(polygonCell);
        arrayList = new ArrayList();
        // Layout 3: three overlapping cells. The first spans x 0.2w..0.8w and y 0..0.6h, and the
        // other two split the width at 0.5w over y 0.4h..h. That makes the band y 0.4h..0.6h
        // between x 0.2w and 0.8w covered twice; for a 1000x1000 frame the first cell is
        // (200,0)-(800,600) and the other two start at y 400.
        arrayList.add(new PointF[]{new PointF(0.2f * w, 0.6f * h), new PointF(0.8f * w, 0.6f * h), new PointF(0.8f * w, 0.0f * h), new PointF(0.2f * w, 0.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.5f * w, 1.0f * h), new PointF(0.5f * w, 0.4f * h), new PointF(0.0f * w, 0.4f * h)});
        arrayList.add(new PointF[]{new PointF(0.5f * w, 1.0f * h), new PointF(1.0f * w, 1.0f * h), new PointF(1.0f * w, 0.4f * h), new PointF(0.5f * w, 0.4f * h)});
        polygonCell = new PolygonCell(arrayList);
        this.layouts.add(polygonCell);
        arrayList = new ArrayList();
        // Layout 4: a 2x2 grid, listed as the cell at x 0..0.5w, y 0..0.5h, then the cell below
        // it, then the column at x 0.5w..w in the same order.
        arrayList.add(new PointF[]{new PointF(0.0f * w, 0.5f * h), new PointF(0.5f * w, 0.5f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.0f * w, 0.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.5f * w, 1.0f * h), new PointF(0.5f * w, 0.5f * h), new PointF(0.0f * w, 0.5f * h)});
        arrayList.add(new PointF[]{new PointF(0.5f * w, 0.5f * h), new PointF(1.0f * w, 0.5f * h), new PointF(1.0f * w, 0.0f * h), new PointF(0.5f * w, 0.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.5f * w, 1.0f * h), new PointF(0.5f * w, 0.5f * h), new PointF(1.0f * w, 0.5f * h), new PointF(1.0f * w, 1.0f * h)});
        polygonCell = new PolygonCell(arrayList);
        this.layouts.add(polygonCell);
        arrayList = new ArrayList();
        arrayList.add(new PointF[]{new PointF(0.0f * w, 0.5f * h), new PointF(0.5f * w, 0.5f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.0f * w, 0.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.5f * w, 1.0f * h), new PointF(0.5f * w, 0.5f * h), new PointF(0.0f * w, 0.5f * h)});
        arrayList.add(new PointF[]{new PointF(0.5f * w, 0.5f * h), new PointF(1.0f * w, 0.5f * h), new PointF(1.0f * w, 0.0f * h), new PointF(0.5f * w, 0.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.5f * w, 1.0f * h), new PointF(0.5f * w, 0.5f * h), new PointF(1.0f * w, 0.5f * h), new PointF(1.0f * w, 1.0f * h)});
        // Layout 5 repeats the 2x2 grid and appends a centred rectangle spanning 0.25..0.75 of
        // both axes, lying over the inner corner of all four grid cells.
        arrayList.add(new PointF[]{new PointF(0.25f * w, 0.25f * h), new PointF(0.25f * w, 0.75f * h), new PointF(0.75f * w, 0.75f * h), new PointF(0.75f * w, 0.25f * h)});
        polygonCell = new PolygonCell(arrayList);
        // 4 is the list position of the centred rectangle appended just above; adding or
        // reordering cells in this layout must keep this index pointing at it.
        polygonCell.setOverlayIndex(4);
        this.layouts.add(polygonCell);
        arrayList = new ArrayList();
        // Layout 6: two columns by three rows, with row edges at 0.3333333h and 0.6666667h; rows
        // are listed from the y = h end towards y = 0, and the cell at x 0..0.5w comes before the
        // one at x 0.5w..w.
        arrayList.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.6666667f * h), new PointF(0.5f * w, 0.6666667f * h), new PointF(0.5f * w, 1.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.5f * w, 1.0f * h), new PointF(1.0f * w, 1.0f * h), new PointF(1.0f * w, 0.6666667f * h), new PointF(0.5f * w, 0.6666667f * h)});
        arrayList.add(new PointF[]{new PointF(0.0f * w, 0.6666667f * h), new PointF(0.0f * w, 0.3333333f * h), new PointF(0.5f * w, 0.3333333f * h), new PointF(0.5f * w, 0.6666667f * h)});
        arrayList.add(new PointF[]{new PointF(0.5f * w, 0.3333333f * h), new PointF(1.0f * w, 0.3333333f * h), new PointF(1.0f * w, 0.6666667f * h), new PointF(0.5f * w, 0.6666667f * h)});
        arrayList.add(new PointF[]{new PointF(0.0f * w, 0.3333333f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.5f * w, 0.3333333f * h)});
        arrayList.add(new PointF[]{new PointF(1.0f * w, 0.3333333f * h), new PointF(1.0f * w, 0.0f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.5f * w, 0.3333333f * h)});
        polygonCell = new PolygonCell(arrayList);
        this.layouts.add(polygonCell);
        arrayList = new ArrayList();
        // Layout 7: three columns by two rows, split at 0.3333333w and 0.6666667w; the cells are
        // listed column by column, not row by row.
        arrayList.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.5f * h), new PointF(0.3333333f * w, 0.5f * h), new PointF(0.3333333f * w, 1.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.0f * w, 0.5f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.3333333f * w, 0.0f * h), new PointF(0.3333333f * w, 0.5f * h)});
        arrayList.add(new PointF[]{new PointF(0.3333333f * w, 0.0f * h), new PointF(0.6666667f * w, 0.0f * h), new PointF(0.6666667f * w, 0.5f * h), new PointF(0.3333333f * w, 0.5f * h)});
        arrayList.add(new PointF[]{new PointF(0.3333333f * w, 1.0f * h), new PointF(0.6666667f * w, 1.0f * h), new PointF(0.6666667f * w, 0.5f * h), new PointF(0.3333333f * w, 0.5f * h)});
        arrayList.add(new PointF[]{new PointF(0.6666667f * w, 0.0f * h), new PointF(1.0f * w, 0.0f * h), new PointF(1.0f * w, 0.5f * h), new PointF(0.6666667f * w, 0.5f * h)});
        arrayList.add(new PointF[]{new PointF(1.0f * w, 0.5f * h), new PointF(1.0f * w, 1.0f * h), new PointF(0.6666667f * w, 1.0f * h), new PointF(0.6666667f * w, 0.5f * h)});
        polygonCell = new PolygonCell(arrayList);
        this.layouts.add(polygonCell);
        arrayList = new ArrayList();
        arrayList.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.6666667f * h), new PointF(0.5f * w, 0.6666667f * h), new PointF(0.5f * w, 1.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.5f * w, 1.0f * h), new PointF(1.0f * w, 1.0f * h), new PointF(1.0f * w, 0.6666667f * h), new PointF(0.5f * w, 0.6666667f * h)});
        arrayList.add(new PointF[]{new PointF(0.0f * w, 0.6666667f * h), new PointF(0.0f * w, 0.3333333f * h), new PointF(0.5f * w, 0.3333333f * h), new PointF(0.5f * w, 0.6666667f * h)});
        arrayList.add(new PointF[]{new PointF(0.5f * w, 0.3333333f * h), new PointF(1.0f * w, 0.3333333f * h), new PointF(1.0f * w, 0.6666667f * h), new PointF(0.5f * w, 0.6666667f * h)});
        arrayList.add(new PointF[]{new PointF(0.0f * w, 0.3333333f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.5f * w, 0.3333333f * h)});
        arrayList.add(new PointF[]{new PointF(1.0f * w, 0.3333333f * h), new PointF(1.0f * w, 0.0f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.5f * w, 0.3333333f * h)});
        // The centred 0.25..0.75 rectangle is appended as the seventh cell (position 6), so layout
        // 8 is the six cells of layout 6 plus this one.
        arrayList.add(new PointF[]{new PointF(0.25f * w, 0.25f * h), new PointF(0.25f * w, 0.75f * h), new PointF(0.75f * w, 0.75f * h), new PointF(0.75f * w, 0.25f * h)});
        polygonCell = new PolygonCell(arrayList);
        this.layouts.add(polygonCell);
        arrayList = new ArrayList();
        arrayList.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.5f * h), new PointF(0.3333333f * w, 0.5f * h), new PointF(0.3333333f * w, 1.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.0f * w, 0.5f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.3333333f * w, 0.0f * h), new PointF(0.3333333f * w, 0.5f * h)});
        arrayList.add(new PointF[]{new PointF(0.3333333f * w, 0.0f * h), new PointF(0.6666667f * w, 0.0f * h), new PointF(0.6666667f * w, 0.5f * h), new PointF(0.3333333f * w, 0.5f * h)});
        arrayList.add(new PointF[]{new PointF(0.3333333f * w, 1.0f * h), new PointF(0.6666667f * w, 1.0f * h), new PointF(0.6666667f * w, 0.5f * h), new PointF(0.3333333f * w, 0.5f * h)});
        arrayList.add(new PointF[]{new PointF(0.6666667f * w, 0.0f * h), new PointF(1.0f * w, 0.0f * h), new PointF(1.0f * w, 0.5f * h), new PointF(0.6666667f * w, 0.5f * h)});
        arrayList.add(new PointF[]{new PointF(1.0f * w, 0.5f * h), new PointF(1.0f * w, 1.0f * h), new PointF(0.6666667f * w, 1.0f * h), new PointF(0.6666667f * w, 0.5f * h)});
        // The same centred rectangle at position 6 makes layout 9 the six cells of layout 7 plus
        // one.
        arrayList.add(new PointF[]{new PointF(0.25f * w, 0.25f * h), new PointF(0.25f * w, 0.75f * h), new PointF(0.75f * w, 0.75f * h), new PointF(0.75f * w, 0.25f * h)});
        polygonCell = new PolygonCell(arrayList);
        this.layouts.add(polygonCell);
        arrayList = new ArrayList();
        // Layout 10: eight overlapping cells arranged around the centre. There are four 0.4-sided
        // corner squares, two cells spanning x 0.3w..0.7w at the y = 0 and y = h sides, and two
        // spanning y 0.3h..0.7h at the x = 0 and x = w sides. Neighbours overlap by 0.1 of a side;
        // for example, this corner ends at x 0.4w while the next cell starts at 0.3w. The side
        // cells stop at 0.45 and start at 0.55, so the square 0.45..0.55 in both axes is covered
        // by no cell.
        arrayList.add(new PointF[]{new PointF(0.0f * w, 0.4f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.4f * w, 0.0f * h), new PointF(0.4f * w, 0.4f * h)});
        arrayList.add(new PointF[]{new PointF(0.3f * w, 0.45f * h), new PointF(0.7f * w, 0.45f * h), new PointF(0.7f * w, 0.0f * h), new PointF(0.3f * w, 0.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.6f * w, 0.0f * h), new PointF(1.0f * w, 0.0f * h), new PointF(1.0f * w, 0.4f * h), new PointF(0.6f * w, 0.4f * h)});
        arrayList.add(new PointF[]{new PointF(0.0f * w, 0.7f * h), new PointF(0.0f * w, 0.3f * h), new PointF(0.45f * w, 0.3f * h), new PointF(0.45f * w, 0.7f * h)});
        arrayList.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.6f * h), new PointF(0.4f * w, 0.6f * h), new PointF(0.4f * w, 1.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.3f * w, 0.55f * h), new PointF(0.7f * w, 0.55f * h), new PointF(0.7f * w, 1.0f * h), new PointF(0.3f * w, 1.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.6f * w, 0.6f * h), new PointF(1.0f * w, 0.6f * h), new PointF(1.0f * w, 1.0f * h), new PointF(0.6f * w, 1.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.55f * w, 0.7f * h), new PointF(0.55f * w, 0.3f * h), new PointF(1.0f * w, 0.3f * h), new PointF(1.0f * w, 0.7f * h)});
        polygonCell = new PolygonCell(arrayList);
        this.layouts.add(polygonCell);
        arrayList = new ArrayList();
        // Layout 11: a 3x3 grid of equal cells; the eight outer cells are listed going round the
        // frame from (0,0), and the central cell comes last at position 8.
        arrayList.add(new PointF[]{new PointF(0.0f * w, 0.3333333f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.3333333f * w, 0.0f * h), new PointF(0.3333333f * w, 0.3333333f * h)});
        arrayList.add(new PointF[]{new PointF(0.3333333f * w, 0.3333333f * h), new PointF(0.6666667f * w, 0.3333333f * h), new PointF(0.6666667f * w, 0.0f * h), new PointF(0.3333333f * w, 0.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.6666667f * w, 0.0f * h), new PointF(1.0f * w, 0.0f * h), new PointF(1.0f * w, 0.3333333f * h), new PointF(0.6666667f * w, 0.3333333f * h)});
        arrayList.add(new PointF[]{new PointF(0.0f * w, 0.6666667f * h), new PointF(0.0f * w, 0.3333333f * h), new PointF(0.3333333f * w, 0.3333333f * h), new PointF(0.3333333f * w, 0.6666667f * h)});
        arrayList.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.6666667f * h), new PointF(0.3333333f * w, 0.6666667f * h), new PointF(0.3333333f * w, 1.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.3333333f * w, 0.6666667f * h), new PointF(0.6666667f * w, 0.6666667f * h), new PointF(0.6666667f * w, 1.0f * h), new PointF(0.3333333f * w, 1.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.6666667f * w, 0.6666667f * h), new PointF(1.0f * w, 0.6666667f * h), new PointF(1.0f * w, 1.0f * h), new PointF(0.6666667f * w, 1.0f * h)});
        arrayList.add(new PointF[]{new PointF(0.6666667f * w, 0.6666667f * h), new PointF(0.6666667f * w, 0.3333333f * h), new PointF(1.0f * w, 0.3333333f * h), new PointF(1.0f * w, 0.6666667f * h)});
        arrayList.add(new PointF[]{new PointF(0.6666667f * w, 0.6666667f * h), new PointF(0.6666667f * w, 0.3333333f * h), new PointF(0.3333333f * w, 0.3333333f * h), new PointF(0.3333333f * w, 0.6666667f * h)});
        polygonCell = new PolygonCell(arrayList);
        this.layouts.add(polygonCell);
    }
}
