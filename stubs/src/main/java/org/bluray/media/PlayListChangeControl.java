// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.bluray.media;

import javax.media.Control;
import javax.tv.locator.InvalidLocatorException;

import org.bluray.net.BDLocator;

public interface PlayListChangeControl extends Control {
    void selectPlayList(BDLocator locator) throws InvalidPlayListException, InvalidLocatorException;

    BDLocator getCurrentPlayList();
}
