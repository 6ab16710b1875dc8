// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.havi.ui.event;

import java.awt.Color;

public class HEventRepresentation {
    private final Color color;

    HEventRepresentation(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
