package unnamed;

/**
 * Item that remembers the title and media time when stopped, so firing again resumes from that
 * point.
 */
public class ResumableProgram extends PlaybackProgram {

	private ActionCallback listener; // Receiver of the pending action
	private long lastTime; // Media time remembered on stop
	private int lastIndex; // Title index remembered on stop
	private MenuScreen pendingAction; // Action to execute on return
	private boolean active; // Current activation status
	private TransportController host; // The current context for playback

	/**
	 * Creates a new item.
	 * 
	 * @param host
	 *            the current context for playback
	 */
	public ResumableProgram(TransportController host) {
		// Starts with index -1 and no remembered time. Either -1 makes fire fall back to the base
		// behaviour.
		super(-1);
		this.lastTime = -1;
		this.lastIndex = -1;
		this.pendingAction = null;
		this.active = false;
		this.host = host;
	}

	/**
	 * Sets the current action and associated listener.
	 * 
	 * @param action
	 *            menu action to perform
	 * @param listener
	 *            reference to notify
	 */
	public void setAction(MenuScreen action, ActionCallback listener) {
		this.pendingAction = action;
		this.listener = listener;
	}

	/**
	 * Attempts activation of current state.
	 */
	public void fire() {
		// Resumes only for the same title with a recorded time. onCancel clears the time, so the
		// next fire starts normally.
		if (getIndex() == lastIndex && lastTime != -1) {
			// Resuming passes this item as the callback, not the handler set through setListener.
			BluRayPlayer.playTitleFrom(getIndex(), lastTime, this);
		} else {
			super.fire();
		}
	}

	/**
	 * Called when the item is in input mode.
	 */
	public void activate() {
		super.activate();
		active = true;
	}

	/**
	 * Commits the item.
	 */
	public void onEnter() {
		// Enter goes through fire, so it resumes whenever a title and time are remembered.
		fire();
	}

	/**
	 * Remembers the current title and media time.
	 */
	public void confirm() {
		// A stop resets the active flag, so keys are ignored until activate runs again.
		active = false;
		// Index and time are recorded together. If the index changes later, fire starts from mark
		// 0 instead of resuming.
		lastIndex = getIndex();
		lastTime = BluRayPlayer.getMediaTime();
	}

	/**
	 * Forgets the remembered time and dispatches the pending action.
	 */
	public void onCancel() {
		active = false;
		lastTime = -1;
		dispatchPending();
	}

	/**
	 * Handles a key while active.
	 * 
	 * @param id
	 *            key code to process
	 */
	public void onKey(int id) {
		// Keys are handled only between activate and the next confirm or onCancel.
		if (!active) {
			return;
		}
		switch (id) {
		// Dispatches the pending action on this key
		case 461:
			dispatchPending();
			break;
		}
	}

	/**
	 * Notifies the host whether playback is paused.
	 */
	public void reset() {
		// Matches player state with loop progress
		if (BluRayPlayer.getRate() == 0.0F) {
			// A rate of exactly zero counts as paused; any other rate counts as resumed.
			host.restartPlayback();
		} else {
			host.restartNode();
		}
	}

	// Triggers action passed in last
	private void dispatchPending() {
		// Nothing is dispatched unless the player is on this item's playlist. A listener must have
		// been set through setAction before this runs.
		if (!isCurrent()) {
			return;
		}

		// The pending action is not cleared after dispatch, so a later cancel or key dispatches
		// the same action again.
		listener.accept(pendingAction);
	}
}
