package unnamed;

/**
 * Receives a screen handed back by a dispatch.
 */
public interface ActionCallback {

	/**
	 * Accepts the given menu screen.
	 *
	 * @param screen the menu screen
	 */
	public void accept(MenuScreen screen);
}
