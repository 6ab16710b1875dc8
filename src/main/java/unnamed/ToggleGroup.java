/*
 * Holds a set of option bar sprites, three single bars, an action button and a selected flag.
 * selectOption and deselectOption set an option bar and offBar to frame 0 or 1 and hide or show
 * the action button. getCurrentBar returns onBar while selected is true and selectBar otherwise,
 * and resetBars makes every option bar visible.
 */
package unnamed;

public class ToggleGroup {

public static final int STATE_OFF = 0;
public static final int STATE_ON = 1;
public static final int STATE_MIXED = 2;

private ImageSprite actionButton;
private FrameSequenceSprite[] optionBars;
private FrameSequenceSprite onBar;
private FrameSequenceSprite offBar;
private FrameSequenceSprite selectBar;
public boolean selected;

private int pendingIndex;

public ToggleGroup(LayoutListener panel,
        FrameSequenceSprite[] optionButtons,
        FrameSequenceSprite on,
        FrameSequenceSprite off,
        FrameSequenceSprite select, ImageSprite actionButton,
        boolean enabled) {

    this.optionBars = optionButtons;
    selected = enabled;
    onBar = on;
    selectBar = off;
    offBar = select;
    this.actionButton = actionButton;
}

public boolean isSelected() {
    return selected;
}

public void setSelected(boolean selected) {
    this.selected = selected;
}

/**
 * Frame 0 with the action button hidden; deselectOption uses frame 1 and shows it.
 */
public void selectOption(int index) {
    optionBars[index].setFrame(0);
    offBar.setFrame(0);
    actionButton.setVisible(false);
}

public void deselectOption(int index) {
    optionBars[index].setFrame(1);
    offBar.setFrame(1);
    actionButton.setVisible(true);
}

public FrameSequenceSprite getOnBar() {
    return onBar;
}

public FrameSequenceSprite getSelectBar() {
    return selectBar;
}

public FrameSequenceSprite[] getOptionBars() {
    return optionBars;
}

/**
 * Changes only visibility; the frames set by selectOption and deselectOption stay as they were.
 */
public void resetBars() {
    for (int i = 0; i < optionBars.length; i++) {
        optionBars[i].setVisible(true);
    }
}

public FrameSequenceSprite getCurrentBar() {
    if (selected) {
        return onBar;
    }

    else {
        return selectBar;
    }
}

}
