package unnamed;

/**
 * Restricts the item to a range of indexes taken from the current language.
 */
class ChapterTrack extends PlaybackProgram {

	private final BasePlaybackController track; // Associated viewer

	/**
	 * Creates a new item.
	 * 
	 * @param track
	 *            current controller instance
	 * @param index
	 *            video chapter to play
	 */
	ChapterTrack(BasePlaybackController track, int index) {
		super(index);
		this.track = track;
	}

	/**
	 * Sets the range before firing.
	 */
	public void fire() {
		// Obtains current language based on the player settings and allows only
		// the specified range
		Language nativeLanguage = track.getTrackLanguage(track
				.getStateMachine().getTrack());
		// Start and end are looked up for the language from the player settings. -1 means not
		// found.
		int start = track.getTrackIndexOf(nativeLanguage);
		int end = track.getAlternateIndex(nativeLanguage);
		// Enablement is decided before the defaults below, so a missing end still disables the
		// range.
		boolean enabled = end != -1;

		// Ensures valid range for playlist resources
		if (start == -1) {
			// A missing start or end falls back to 1 to keep the range usable for playlist
			// resources.
			start = 1;
		}
		if (end == -1) {
			end = 1;
		}
		configure(start, end, enabled);
		super.fire();
	}
}
