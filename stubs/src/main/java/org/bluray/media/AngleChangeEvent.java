// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.bluray.media;

import java.util.EventObject;

public class AngleChangeEvent extends EventObject {
    private final int angle;

    public AngleChangeEvent(AngleControl source, int angle) {
        super(source);
        this.angle = angle;
    }

    public int getAngle() {
        return angle;
    }
}
