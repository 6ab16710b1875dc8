// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.bluray.media;

import java.util.EventListener;

public interface AngleChangeListener extends EventListener {
    void angleChange(AngleChangeEvent event);
}
