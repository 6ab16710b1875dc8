// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.dvb.media;

import org.davic.media.SubtitlingLanguageControl;

public interface SubtitlingEventControl extends SubtitlingLanguageControl {
    void addSubtitleListener(SubtitleListener listener);

    void removeSubtitleListener(SubtitleListener listener);
}
