package unnamed;

/**
 * Something that an UpdateListener runs again when its timer expires.
 */
public interface Refreshable {

	/**
	 * Runs the update once more; PlaybackHandler re-checks the playback rate here.
	 */
	public void reset();
}
