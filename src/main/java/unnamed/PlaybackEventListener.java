package unnamed;

import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

/**
 * Handles the playback-related events.
 */
class PlaybackEventListener implements
		PlaybackListener {

	/**
	 * Private constructor, so instances can only be made from within this class.
	 */
	private PlaybackEventListener() {
	}

	/**
	 * The argument is unused; it only makes this constructor reachable from the package.
	 */
	PlaybackEventListener(Bootstrap bootstrap) {
		this();
	}

	/**
	 * Called when there is an active mark event.
	 * 
	 * @param e
	 *            mark event
	 */
	public void markReached(PlaybackMarkEvent e) {
		// Events are forwarded under the player lock so they never interleave with a render loop
		// update that holds the same lock.
		synchronized (BluRayPlayer.LOCK) {
			BluRayPlayer.forwardMarkEvent(e);
		}
	}

	/**
	 * Called when there is an active play item event.
	 * 
	 * @param e
	 *            play item event
	 */
	public void playItemReached(PlaybackPlayItemEvent e) {
		synchronized (BluRayPlayer.LOCK) {
			BluRayPlayer.forwardPlayItemEvent(e);
		}
	}
}
