/*
 * Menu view that shows exactly one of two toggle sprites for a flag. Selecting an item points
 * itemMenu at buttons[index] and runs it, so itemMenu must be a SpriteToggle.
 */
package unnamed;

public class OptionPanel extends MenuView {

    protected ImageSprite enabledToggle;
    protected ImageSprite disabledToggle;
    protected ImageSprite extraToggle;
    protected FrameSequenceSprite leftGrid;
    protected FrameSequenceSprite rightGrid;
    protected Playable itemMenu;

    public void setToggles(boolean flag) {
        disabledToggle.setVisible(!flag);
        enabledToggle.setVisible(flag);
    }

    public void selectItem(int index) {
        ((SpriteToggle)itemMenu).setSprite(buttons[index]);
        TransportController.host.runAnimation(itemMenu);
    }

    public void hideAll() {
        disabledToggle.setVisible(false);
        enabledToggle.setVisible(false);
        super.hideAll();
    }
}
