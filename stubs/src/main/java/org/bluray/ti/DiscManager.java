// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.bluray.ti;

public class DiscManager {
    private static final DiscManager INSTANCE = new DiscManager();

    public static DiscManager getDiscManager() {
        return INSTANCE;
    }

    /** The disc in the player's tray. */
    public Disc getCurrentDisc() {
        return standin.Player.disc();
    }
}
