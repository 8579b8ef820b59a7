/*
 * Mutable pair of integer dimensions; the constructor takes height before width.
 */
package com.elnedor.photocollage.layout;

public class Size {
    public int height;
    public int width;

    public Size(int height, int width) {
        this.height = height;
        this.width = width;
    }
}
