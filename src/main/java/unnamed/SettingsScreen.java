/*
 * Declares the settings screen's canvas, title rectangle and button sprites as protected fields
 * for subclasses to assign; nothing is created here, so each starts null.
 */
package unnamed;

public class SettingsScreen extends MenuView
{
	protected OffsetGroup canvas;
	protected FilledRect title;
	protected ImageSprite audioButton;
	protected ImageSprite subtitleButton;
	protected ImageSprite menuButton;
	protected ImageSprite exitButton;
	protected ImageSprite leftButton;
	protected ImageSprite rightButton;
	protected ImageSprite upButton;
	protected ImageSprite downButton;
	protected ImageSprite confirmButton;
	protected ImageSprite cancelButton;
	protected ImageSprite helpButton;
}
