package com.elnedor.photocollage.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.io.File;

/**
 * Reads image sizes from file headers and decodes images downsampled to the size they are shown at.
 */
public class ImageUtils {

    /**
     * The image's size scaled down so that its longer side fits maxSize, or null when the file is
     * not an image.
     */
    public static Point getImageSize(File file, int maxSize) {
        // The outputs stay at -1 when the file can't be decoded as an image.
        BitmapFactory.Options options = readBounds(file.getPath());
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // The scale is capped at 1, so images are never enlarged. For example, 4000x3000 with
        // maxSize 1000 gives 0.25, so 1000x750.
        float scale = Math.min(1f, (float) maxSize / Math.max(options.outWidth, options.outHeight));
        return new Point(Math.round(options.outWidth * scale), Math.round(options.outHeight * scale));
    }

    /**
     * Decodes the image at the largest power-of-two reduction whose longer side still reaches
     * maxSize; null when it can't be read.
     */
    public static Bitmap decodeSampledBitmap(String path, int maxSize) {
        BitmapFactory.Options options = readBounds(path);
        int longest = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles while the next halving still reaches maxSize. For example, longest 4000 and
        // maxSize 1000 gives 2, then 4 (1000 ≥ 1000), then stops. An image already smaller than
        // maxSize keeps 1.
        while (longest / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        // The same options, now with the sample size, decode the pixels this time.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Only the header is read: the sizes are filled in and no pixels are allocated.
     */
    private static BitmapFactory.Options readBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
