package com.elnedor.photocollage.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Sizes images to the memory the app has left.
 */
public class SizeUtils {

    /**
     * The largest side, in pixels, that count ARGB_8888 images can have in the memory the app has
     * left, capped at upperLimit.
     */
    public static int getMaxImageSize(Context context, int count, int upperLimit) {
        Runtime runtime = Runtime.getRuntime();
        // Free heap is the maximum heap minus what is in use now.
        long free = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        // ARGB_8888 uses 4 bytes per pixel. For example, 64 MiB free and 4 images gives
        // √(67108864/16) = 2048. A count of 0 gives infinity, which casts to Integer.MAX_VALUE, so
        // upperLimit is returned.
        int side = (int) Math.sqrt(free / (4.0 * count));
        return Math.min(side, upperLimit);
    }

    /**
     * Frees what memory the collector can before an image-heavy activity starts.
     */
    public static void prepareForNewActivity(Activity activity) {
        // Only a request: the VM may collect nothing.
        System.gc();
    }
}
