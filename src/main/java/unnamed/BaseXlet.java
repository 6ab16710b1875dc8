package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

/**
 * Xlet superclass which controls the main lifecycle.
 */
public abstract class BaseXlet implements KeyListener,
		Xlet {

	/**
	 * Kept from initXlet so startXlet can hand it to the player.
	 */
	private XletContext context; // Main Xlet context

	/**
	 * Initializes the Xlet.
	 * 
	 * @param context
	 *            Xlet context
	 */
	public void initXlet(XletContext context) {
		this.context = context;
		// The screen is only initialised here; it becomes visible and receives keys in startXlet.
		Screen.init();
	}

	/**
	 * Begins Xlet operation.
	 */
	public void startXlet() throws XletStateChangeException {
		try {
			// Order matters: the screen must be visible and listening before the player connects
			// and subclasses build their screen and start playback.
			Screen.show();
			Screen.addKeyListener(this);
			BluRayPlayer.init(context, null);
			setupScreen();
			startPlayback();
		} catch (Exception ex) {
			// Any failure during start is reported as a state change failure, keeping only the
			// message text.
			throw new XletStateChangeException(ex.getMessage());
		}
	}

	/**
	 * Pauses Xlet operation.
	 */
	public void pauseXlet() {
		// Doesn't do anything
	}

	/**
	 * Destroys the Xlet.
	 * 
	 * @param unconditional
	 *            forces destroy
	 */
	public void destroyXlet(boolean unconditional) {
		// Teardown runs in the reverse order of startup: playback and screen resources go before
		// the player, and the key listener is removed before the screen shuts down.
		stopPlayback();
		releaseScreen();
		BluRayPlayer.release();
		Screen.removeKeyListener(this);
		Screen.shutdown();
	}

	/**
	 * Called when a key has been pressed and released.
	 * 
	 * @param e
	 *            event
	 */
	public void keyTyped(KeyEvent e) {
		// Does nothing
	}

	/**
	 * Called when a keycode has been pressed.
	 * 
	 * @param e
	 *            event
	 */
	public void keyPressed(KeyEvent e) {
		// Does nothing
	}

	/**
	 * Called when a keycode has been released.
	 * 
	 * @param e
	 *            event
	 */
	public void keyReleased(KeyEvent e) {
		// Does nothing
	}

	/**
	 * Sets up the screen.
	 */
	protected abstract void setupScreen();

	/**
	 * Releases resources for the screen.
	 */
	protected abstract void releaseScreen();

	/**
	 * Starts playback.
	 */
	protected abstract void startPlayback();

	/**
	 * Stops playback.
	 */
	protected abstract void stopPlayback();
}
