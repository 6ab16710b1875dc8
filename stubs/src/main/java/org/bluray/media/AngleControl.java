// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.bluray.media;

import javax.media.Control;

public interface AngleControl extends Control {
    int getCurrentAngle();

    int getAvailableAngles();

    void selectAngle(int angle) throws InvalidAngleException;

    void addAngleChangeListener(AngleChangeListener listener);

    void removeAngleChangeListener(AngleChangeListener listener);
}
