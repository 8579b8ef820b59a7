/*
 * Builds a square collage as wide as the screen. It reads the paths from the intent and walks the
 * GridLayouts templates in order, taking the first whose cell count equals the number of paths. It
 * draws each photo clipped into its cell on one bitmap, and that bitmap becomes the whole content
 * view. Cell i always takes path i, and when no template matches, the activity just finishes.
 */
package com.elnedor.photocollage.mbd_collagelibrary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.elnedor.photocollage.imaging.ImageUtils;
import com.elnedor.photocollage.layout.GridLayouts;
import com.elnedor.photocollage.layout.PolygonCell;
import com.elnedor.photocollage.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the chosen photos into the first template with as many cells, and shows the collage.
 * Takes the picker's list of paths, or the single "selected_image_path".
 */
public class mbd_CollageActivity extends AppCompatActivity {

    public static final String EXTRA_PATHS = "selected_image_paths";
    public static final String EXTRA_FRAME_COLLAGE = "is_frame_collage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        // A single-photo launch sends no list, so its one path is wrapped here. That path may be
        // null, and drawPhoto then leaves the cell blank.
        if (paths == null) {
            paths = new ArrayList<>();
            paths.add(getIntent().getStringExtra("selected_image_path"));
        }
        // The screen width sets both sides of the collage and the template size, so the cell
        // coordinates are in bitmap pixels.
        int side = getResources().getDisplayMetrics().widthPixels;
        // The first match wins: a later template with the same cell count is never used.
        for (PolygonCell template : new GridLayouts(side, side).getLayouts()) {
            if (template.getCells().size() == paths.size()) {
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(drawCollage(template, paths, side,
                        getIntent().getBooleanExtra(EXTRA_FRAME_COLLAGE, false)));
                setContentView(imageView);
                return;
            }
        }
        finish();
    }

    private Bitmap drawCollage(PolygonCell template, List<String> paths, int side, boolean frameCollage) {
        Bitmap collage = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(collage);
        canvas.drawColor(Color.WHITE);
        // One decode cap, derived from the memory left and capped at the collage side, serves
        // every photo. For example, 40,000,000 free bytes and 4 photos give sqrt(40,000,000 / 16)
        // = 1581, which is then cut to side if side is smaller.
        int photoSize = SizeUtils.getMaxImageSize(this, paths.size(), side);
        // The frame is one fortieth of the side, for example 27 px on a 1080 px collage. A frame
        // of 0 draws the photos out to the box edges.
        int frame = frameCollage ? side / 40 : 0;
        List<PointF[]> cells = template.getCells();
        int overlay = template.getOverlayIndex();
        for (int i = 0; i < cells.size(); i++) {
            if (i != overlay) {
                drawPhoto(canvas, cells.get(i), paths.get(i), photoSize, frame);
            }
        }
        // The overlay cell is drawn after all the others so it sits on top. An index of -1 means
        // every cell was already drawn in the loop.
        if (overlay >= 0) {
            drawPhoto(canvas, cells.get(overlay), paths.get(overlay), photoSize, frame);
        }
        return collage;
    }

    /**
     * Fills the cell white, then draws the photo inside it, less the frame, scaled to cover and
     * centred. A photo that can't be read leaves the cell empty.
     */
    private static void drawPhoto(Canvas canvas, PointF[] corners, String path, int photoSize, int frame) {
        Path outline = new Path();
        // The corners, taken in order, form the closed clip outline. The photo itself is fitted to
        // the outline's bounding box, not to the polygon.
        outline.moveTo(corners[0].x, corners[0].y);
        for (int i = 1; i < corners.length; i++) {
            outline.lineTo(corners[i].x, corners[i].y);
        }
        outline.close();
        RectF bounds = new RectF();
        outline.computeBounds(bounds, true);
        // Shrinks the box by the frame on every side, so the strip between the outline and the box
        // stays white.
        bounds.inset(frame, frame);

        canvas.save();
        canvas.clipPath(outline);
        // Painting white inside the outline covers whatever an earlier cell drew there, which
        // matters for an overlay cell that lies over its neighbours.
        canvas.drawColor(Color.WHITE);
        // Both clips stay in force, so the photo shows only where the polygon and the inset box
        // overlap.
        canvas.clipRect(bounds);
        Bitmap photo = path == null ? null : ImageUtils.decodeSampledBitmap(path, photoSize);
        if (photo != null) {
            // Cover scaling: the larger ratio fills both sides and crops the other. For example, a
            // 400x200 box and a 100x100 photo give max(4, 2) = 4, which makes a 400x400 target
            // centred on the box with 100 px cut above and below.
            float scale = Math.max(bounds.width() / photo.getWidth(), bounds.height() / photo.getHeight());
            float halfWidth = photo.getWidth() * scale / 2;
            float halfHeight = photo.getHeight() * scale / 2;
            RectF target = new RectF(bounds.centerX() - halfWidth, bounds.centerY() - halfHeight,
                    bounds.centerX() + halfWidth, bounds.centerY() + halfHeight);
            canvas.drawBitmap(photo, null, target, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        // Restoring drops both clips, so the next cell starts unclipped.
        canvas.restore();
    }
}
