// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.tv.media;

import java.awt.Dimension;

import javax.media.Control;

public interface AWTVideoSizeControl extends Control {
    Dimension getSourceVideoSize();

    boolean setSize(AWTVideoSize size);
}
