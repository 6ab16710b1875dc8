// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.bluray.media;

import javax.media.Control;

public interface PlaybackControl extends Control {
    void addPlaybackControlListener(PlaybackListener listener);

    void removePlaybackControlListener(PlaybackListener listener);

    void skipToMark(int mark) throws IllegalArgumentException;

    void skipToPlayItem(int item) throws IllegalArgumentException;
}
