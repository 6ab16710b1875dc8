package unnamed;

/**
 * Runs a menu update task.
 */
class UpdateListener implements
		CompletionListener {

	private final Refreshable target; // Updatable instance

	/**
	 * Creates a new listener.
	 * 
	 * @param target
	 *            menu to refresh
	 */
	UpdateListener(Refreshable target) {
		this.target = target;
	}

	/**
	 * Refreshes the target.
	 */
	public void onComplete() {
		// Called by the timer queue when the scheduled time expires.
		target.reset();
	}
}
