// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.davic.media;

import javax.media.Control;

public interface SubtitlingLanguageControl extends Control {
    boolean isSubtitlingOn();

    boolean setSubtitling(boolean on);
}
