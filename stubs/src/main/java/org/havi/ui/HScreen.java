// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.havi.ui;

/** The screen of the player, with its one graphics device. */
public class HScreen {
    private static final HScreen INSTANCE = new HScreen();
    private final HGraphicsDevice graphics = new HGraphicsDevice();

    private HScreen() {
    }

    public static HScreen getDefaultHScreen() {
        return INSTANCE;
    }

    public HGraphicsDevice getDefaultHGraphicsDevice() {
        return graphics;
    }
}
