/*
 * Checks ImageUtils sizing on a three-colour image: getImageSize scales the longer side down to
 * the limit but never up and returns null for a missing file, and decodeSampledBitmap decodes at
 * the limited width.
 */
package com.elnedor.photocollage.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Point;

import com.elnedor.photocollage.AppTest;

import org.junit.Test;

import java.io.File;

public class ImageUtilsTest extends AppTest {

    @Test
    public void sizeFitsLongerSideOnlyWhenLarger() {
        File wide = new File(image("wide", RED, GREEN, BLUE));
        // The image is 180 by 60; a limit of 90 keeps the 3:1 ratio and gives 90 by 30, while a
        // limit of 500 exceeds both sides and returns the size unchanged.
        assertEquals(new Point(90, 30), ImageUtils.getImageSize(wide, 90));
        assertEquals(new Point(180, 60), ImageUtils.getImageSize(wide, 500));
        assertNull(ImageUtils.getImageSize(new File(app.getFilesDir(), "none.png"), 90));
        assertEquals(90, ImageUtils.decodeSampledBitmap(wide.getPath(), 90).getWidth());
    }
}
