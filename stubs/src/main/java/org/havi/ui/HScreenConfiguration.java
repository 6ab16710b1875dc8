// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.havi.ui;

import java.awt.Dimension;

public abstract class HScreenConfiguration {
    HScreenConfiguration() {
    }

    /** The size of the player's graphics plane. */
    public Dimension getPixelResolution() {
        return new Dimension(standin.Plane.WIDTH, standin.Plane.HEIGHT);
    }
}
