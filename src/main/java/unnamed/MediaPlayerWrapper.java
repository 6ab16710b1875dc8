/*
 * Wraps a JMF Player created from a URL and offers play-from-start, pause, a started check and
 * close. If creation fails, the exception is printed and the player stays null, so every method
 * then does nothing or reports not ready.
 */
package unnamed;

import javax.media.Clock;
import javax.media.Controller;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.Time;

public class MediaPlayerWrapper {

private Player player;

public MediaPlayerWrapper(String url) {
    try {
        player = Manager.createPlayer(new MediaLocator(url));
    } catch (Exception e) {
        e.printStackTrace();
    }
}

/**
 * True only while the player is in the Started state, not merely realized or prefetched.
 */
public boolean isReady() {
    return player != null
            && ((Controller) player).getState()
            == Controller.Started;
}

public void play() {
    if (player != null) {

        // Rewinds to time 0 before each start once the player is past Unrealized, so play restarts
        // rather than resumes.
        if (((Controller) player).getState() != Controller.Unrealized) {
            ((Clock) player).setMediaTime(new Time(0L));
        }

        player.start();
    }
}

public void pause() {
    if (player != null) {
        ((Clock) player).stop();
    }
}

/**
 * Stops, deallocates and closes in that order. Setting the field to null makes any later call a
 * no-op.
 */
public void close() {
    if (player == null) {
        return;
    }
    ((Clock) player).stop();
    ((Controller) player).deallocate();
    ((Controller) player).close();
    player = null;
}
}
