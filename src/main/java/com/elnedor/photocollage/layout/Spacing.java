/*
 * Declares no fields; its constructor takes horizontal and vertical integers and has an empty
 * body.
 */
package com.elnedor.photocollage.layout;

public class Spacing {
    public Spacing(int horizontal, int vertical) {
    }
}
