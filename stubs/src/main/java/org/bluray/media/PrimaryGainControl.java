// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.bluray.media;

import javax.media.GainControl;

public interface PrimaryGainControl extends GainControl {
}
