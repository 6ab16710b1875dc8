// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.media;

import java.io.IOException;

public final class Manager {
    /** Gives the player of a playlist ("bd://...PLAYLIST:nnnnn...") or of a sound ("bd://SOUND:nn") of the disc. */
    public static Player createPlayer(MediaLocator locator) throws IOException, NoPlayerException {
        return standin.Media.create(locator.toExternalForm());
    }
}
