package unnamed;

/**
 * The object bound over IXC as "TitleChangeHandler": passes the title changes that MenuXlet
 * reports to the player.
 */
public class PlayerCallbacks implements TitleChangeHandler {
	
	/**
	 * Passes the start of a title to the player.
	 */
	public void onTitleStart(int title) {
		// A start goes to the player through notifyTitleStart, and a stop below through
		// notifyTitleStop.
		BluRayPlayer.notifyTitleStart(title);
	}
	
	/**
	 * Passes the stop of a title to the player.
	 */
	public void onTitleStop(int title) {
		BluRayPlayer.notifyTitleStop(title);
	}
	
}
