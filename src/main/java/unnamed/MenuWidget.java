package unnamed;

/**
 * A screen widget that shows or hides its focus graphics and label, and triggers transport actions
 * on enter, exit and show.
 */
public class MenuWidget extends MenuView{

	/**
	 * The current highlighted button
	 */
	protected ImageSprite focusButton;
	
	/**
	 * The text label contained in the highlighting button
	 */
	protected OffsetGroup label, subLabel;
	
	protected ImageSprite hoverButton;
	
	protected ImageSprite selectButton;
	
	protected ImageSprite pressButton;

	protected ImageSprite disabledButton;
	
	/**
	 * The button in the left direction that appears when in the 
	 * highlighted state
	 */
	protected FrameSequenceSprite leftSprite;
	
	/**
	 * The button in the right direction that appears when in the 
	 * highlighted state
	 */
	protected FrameSequenceSprite rightSprite;
	
	/**
	 * The button in the up direction that appears when in the 
	 * highlighted state
	 */
	protected FrameSequenceSprite upSprite;
	
	/**
	 * The button in the down direction that appears when in the 
	 * highlighted state
	 */
	protected FrameSequenceSprite downSprite;
	
	/**
	 * The image sprite used to display the currently played file
	 */
	protected FrameSequenceSprite iconSprite;
	
	/**
	 * The image sprite used to display the close button
	 */
	protected ImageSprite closeButton;
	
	/**
	 * The cursor used to traverse the menu items
	 */
	protected FilledRect cursor;
	
	/**
	 * The image sprite used to display the back button
	 */
	protected ImageSprite backButton;

	protected ButtonSelector scroller;

	/**
	 * Runs introAnim through the shared TransportController.host, which must already be set.
	 */
	public void playIntro() {
		TransportController.host.runAnimation(introAnim);
	}

	public void playIdle() {
		TransportController.host.runAnimation(idleAnim);
		// Runs after idleAnim, so focusButton is left visible even if that animation hid it.
		focusButton.setVisible(true);
	}
	
	public void showWidgets() {
		// Makes every sprite visible before the show action runs. An empty array skips straight to
		// the action.
		int c = widgets.length;

		for (int i=0; i<c; i++) {
			widgets[i].setVisible(true);
		}

		TransportController.host.runAnimation(showAnim);
	}

	/**
	 * The label and focusButton always share the same visibility. subLabel is left unchanged.
	 */
	public void setHighlighted( boolean highlighted ) {
		label.setVisible(highlighted);
		focusButton.setVisible(highlighted);
	}

	/**
	 * Reverse is enabled only while playing. start() runs in both branches so the scroller
	 * redraws with the new state.
	 */
	public void setPlaying( boolean playing ) {
		if ( playing ) {
			scroller.enableReverse();
		} else {
			scroller.disableReverse();
		}
		scroller.start();
	}
}
