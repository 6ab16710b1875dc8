package unnamed;

/**
 * A two-value picker. Each move selects the other bound, and once both are chosen it closes the
 * stack.
 */
public abstract class ValueStepper extends MenuScreen {

    // True if the left or right value has been selected.
    private boolean leftDone;
    private boolean rightDone;

    public ValueStepper(TransportController controller, ButtonScreen view) {
        super(controller, view);
    }

    // Returns the left bounding value for the menu.
    protected abstract int getLeftValue();

    // Returns the right bounding value for the menu.
    protected abstract int getRightValue();

    /**
     * Clears the selection of the left and right values.
     */
    public void resetSelection() {
        leftDone = false;
        rightDone = false;
        playTransition(transition);
    }

    /*
     * @see MenuScreen#activate
     */
    public void activate() {
        refreshValues();

        // Set the initial value.
        boolean enabled = game.getEnabled();
        // The gate is closed while the initial value is set, then restored.
        game.setEnabled(false);
        setSelected(getLeftValue());
        game.setEnabled(enabled);

        super.activate();
    }

    protected void selectAudioTrack(int timestamp) {
        game.seekTo(timestamp);
        refreshValues();
        stepToRight();
    }

    protected void moveRight(int timestamp) {
        game.playFrom(timestamp);
        refreshValues();
        stepToRight();
    }

    protected void moveBoth(int timestamp) {
        game.onTrackEnd(timestamp);
        refreshValues();
        stepToRight();
    }

    protected void selectSubtitleTrack(int timestamp) {
        game.jumpTo(timestamp);
        refreshValues();
        stepToLeft();
    }

    protected void disableSubtitles() {
        game.playNextTrack();
        refreshValues();
        stepToLeft();
    }

    protected void setToggle(boolean enabled) {
        game.setEnabled(enabled);
        refreshValues();
    }

    private void stepToRight() {
        // The second completed pick closes the menu: the whole stack unwinds while a slot runs,
        // otherwise it returns to the main menu or the toolbar.
        if (rightDone) {
            if (game.isSlotActive()) {
                game.unwindAll();
            } else {
                game.replaceCurrent(0);
            }
        } else {
            setSelected(getRightValue());
            leftDone = true;
        }
    }

    private void stepToLeft() {
        if (leftDone) {
            if (game.isSlotActive()) {
                game.unwindAll();
            } else {
                game.replaceCurrent(0);
            }
        } else {
            setSelected(getLeftValue());
            rightDone = true;
        }
    }

    protected void refreshValues() {
        ButtonScreen widget = getWidget();
        // Every button is reset before the two bounds are marked.
        widget.deselectAll();
        widget.selectButton(getLeftValue());
        widget.selectButton(getRightValue());
    }

    public ButtonScreen getWidget() {
        return (ButtonScreen)view;
    }
}
