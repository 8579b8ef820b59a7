package com.elnedor.photocollage.layout;

import java.util.List;

/**
 * A set of collage templates, filled by the subclass.
 */
public abstract class CollageLayoutBase {
    protected List<PolygonCell> layouts;

    /**
     * Returns the list itself, so callers share it with the subclass.
     */
    public List<PolygonCell> getLayouts() {
        return layouts;
    }
}
