package unnamed;

/**
 * Implements access to player settings interfaces.
 */
public class PlayerCallbacks implements RemoteSettings {
	
	/**
	 * Passes a volume value to the player.
	 */
	public void setVolume(int value) {
		// Volume goes to the player through notifyTitleStart, and brightness below through
		// changeTitle.
		BluRayPlayer.notifyTitleStart(value);
	}
	
	/**
	 * Passes a brightness value to the player.
	 */
	public void setBrightness(int value) {
		BluRayPlayer.changeTitle(value);
	}
	
}
