/*
 * Declares protected sprite fields for a menu view: buttons, a focus group, a progress rectangle,
 * five item bars and a status button. Nothing here creates them, so a subclass must assign them
 * before the view uses them.
 */
package unnamed;

public class MenuComponents extends MenuView {

protected ImageSprite playButton;
protected OffsetGroup focusRect;
protected ImageSprite menuButtonA;
protected ImageSprite prevButton;
protected ImageSprite nextButton;
protected ImageSprite exitButton;

protected FilledRect progressBar;

protected FrameSequenceSprite itemBar1;
protected FrameSequenceSprite itemBar2;
protected FrameSequenceSprite itemBar3;
protected FrameSequenceSprite itemBar4;
protected FrameSequenceSprite itemBar5;

protected ImageSprite statusButton;
}
