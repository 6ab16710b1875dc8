// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.havi.ui.event;

import java.awt.Color;

/** The remote: its colour keys 403 to 406 are red, green, yellow and blue. */
public class HRcCapabilities {
    private static final Color[] COLOURS = { Color.red, Color.green, Color.yellow, Color.blue };

    private HRcCapabilities() {
    }

    public static HEventRepresentation getRepresentation(int keyCode) {
        int i = keyCode - 403;
        return new HEventRepresentation(i >= 0 && i < COLOURS.length ? COLOURS[i] : null);
    }
}
