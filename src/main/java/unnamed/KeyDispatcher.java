/*
 * Keeps a list of key listeners and forwards every typed, pressed and released event to each of
 * them in the order they were added. Changes to the list and dispatch both happen under
 * BluRayPlayer.LOCK, so a change waits until a dispatch in progress finishes.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

/**
 * Fans each key event out to every registered listener. Screen.init creates the one instance and
 * registers it with the scene.
 */
class KeyDispatcher implements KeyListener {

	/**
	 * Duplicates are allowed, so a listener added twice gets each event twice; removeListener
	 * drops the first matching entry.
	 */
	private ArrayList listeners = new ArrayList();

	KeyDispatcher() {
	}

	public void addListener(KeyListener listener) {
		synchronized (BluRayPlayer.LOCK) {
			listeners.add(listener);
		}
	}

	public void removeListener(KeyListener listener) {
		synchronized (BluRayPlayer.LOCK) {
			listeners.remove(listener);
		}
	}

	public void keyTyped(KeyEvent e) {
		synchronized (BluRayPlayer.LOCK) {
			// The size is read once. A listener added on the same thread during dispatch, which
			// the reentrant lock permits, is not called until the next event.
			int size = listeners.size();
			for (int i = 0; i < size; ++i) {
				KeyListener listener = (KeyListener) listeners.get(i);
				listener.keyTyped(e);
			}
		}
	}

	public void keyPressed(KeyEvent e) {
		synchronized (BluRayPlayer.LOCK) {
			int size = listeners.size();
			for (int i = 0; i < size; ++i) {
				KeyListener listener = (KeyListener) listeners.get(i);
				listener.keyPressed(e);
			}
		}
	}

	public void keyReleased(KeyEvent e) {
		synchronized (BluRayPlayer.LOCK) {
			int size = listeners.size();
			for (int i = 0; i < size; ++i) {
				KeyListener listener = (KeyListener) listeners.get(i);
				listener.keyReleased(e);
			}
		}
	}

}
