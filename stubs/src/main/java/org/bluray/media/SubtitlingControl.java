// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.bluray.media;

import org.dvb.media.SubtitlingEventControl;

public interface SubtitlingControl extends SubtitlingEventControl {
    void selectStreamNumber(int stream) throws StreamNotAvailableException;

    int getCurrentStreamNumber();

    boolean setPipSubtitleMode(boolean on);

    boolean isPipSubtitleMode();
}
