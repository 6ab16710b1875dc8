package unnamed;

/**
 * Base class for graphics components of main screens.
 */
public class BaseScreen extends MenuView {

	protected OffsetGroup root; // Group which acts as container
	protected ImageSprite logo;
	protected ImageSprite cornerLeft;
	protected ImageSprite cornerRight;
	protected ImageSprite footer;
	protected ImageSprite divider;
	protected ImageSprite accent;
	protected FilledRect shade;
	protected FrameSequenceSprite firstSprites;
	protected FrameSequenceSprite secondSprites;
	protected FrameSequenceSprite thirdSprites;
	protected FrameSequenceSprite fourthSprites;
	protected ImageSprite[] buttons; // Buttons whose image marks the selection
	protected ImageRegion[] highlights; // Images for plain and selected buttons
	protected ImageSprite[] frames; // Sprites whose opacity is set by setFrames

	/**
	 * Makes the menu available.
	 */
	public void showWidgets() {
		// Frames are reset to full opacity before the base class shows the menu.
		setFrames(100); // Full opacity
		super.showWidgets();
	}

	/**
	 * Hides the menu.
	 */
	public void hideAll() {
		super.hideAll();
	}

	/**
	 * Restores the plain image of all buttons.
	 */
	public void refreshButtons() {
		for (int j = 0; j < buttons.length; j++) {
			// Index 0 of highlights is the plain image, and index 1 is the selected image.
			buttons[j].setImage(highlights[0]);
		}
	}

	/**
	 * Sets the selected image on the given button. Named apart from MenuView.highlightButton,
	 * which shows the focus.
	 * 
	 * @param id
	 *            button to process, or -1 for none
	 */
	public void selectButton(int id) {
		// -1 means no selection. Any other id must be a valid button index.
		if (id == -1) {
			return;
		}

		buttons[id].setImage(highlights[1]);
	}

	/**
	 * Sets the opacity of the frames.
	 * 
	 * @param status
	 *            opacity to set
	 */
	public void setFrames(int status) {
		for (int j = 0; j < frames.length; j++) {
			frames[j].setOpacity(status);
		}
	}
}
