// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.havi.ui;

import java.awt.Container;

/** The graphics plane an xlet draws on. */
public class HScene extends Container {
    public static final int NO_BACKGROUND_FILL = 0;
    public static final int BACKGROUND_FILL = 1;
    private int backgroundMode = NO_BACKGROUND_FILL;

    protected HScene() {
    }

    /** With BACKGROUND_FILL the scene paints its background colour where nothing else is drawn. */
    public void setBackgroundMode(int mode) {
        // This stub only stores the mode, unlike HAVi, which fills the background under
        // BACKGROUND_FILL.
        backgroundMode = mode;
    }

    public int getBackgroundMode() {
        return backgroundMode;
    }
}
