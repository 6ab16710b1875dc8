/*
 * Lays out the dashboard's chapter list in groups of four slots, with timing markers and seek
 * animations. showChapter fills slots 0 to 3 with the group holding an index. showPair and
 * showPairReversed fill the other half of the slots with a neighbouring group before running a
 * scroll animation. The update methods place progressMarker and progressFill from a time, and
 * showWidgets and hideAll start and stop delayedAction along with the base view.
 */
package unnamed;

public class DashboardScreen extends MenuView {

protected int focusIndex;
protected int baseOffset;
protected int fillRight;
protected OffsetGroup topBar;
protected OffsetGroup bottomBar;
protected ClipGroup progressSlider;
protected FilledRect shade;
protected ImageSprite buttonA;
protected ImageSprite buttonB;
protected ImageSprite buttonC;
protected FilledRect progressFill;
protected ImageSprite buttonD;
protected ImageSprite buttonE;
protected ImageSprite buttonF;
protected ImageSprite buttonG;
protected ImageSprite buttonH;
protected ImageSprite buttonI;
protected ImageSprite buttonJ;
protected FrameSequenceSprite barA;
protected FrameSequenceSprite barB;
protected TextLabel[] labelsA;
protected TextLabel[] labelsB;
protected FrameSequenceSprite[] barsA;
protected FrameSequenceSprite[] barsB;
protected FrameSequenceSprite barC;
protected FrameSequenceSprite barD;
protected FrameSequenceSprite barE;
protected FrameSequenceSprite barF;
protected ImageSprite progressMarker;
protected ImageSprite leftMarker;
protected ImageSprite rightMarker;
protected ImageSprite markerF;
protected ImageSprite markerG;
protected Playable scrollForwardAnim;
protected Playable scrollBackAnim;
protected DualWidgetPanel fastForward;
protected DualWidgetPanel rewind;
protected FrameSequenceSprite thumbA;
protected FrameSequenceSprite thumbB;
protected FrameSequenceSprite thumbC;
protected TimelineWidget chapterList;
protected Playable focusPanel;
protected DualWidgetPanel navButton;
protected TimeUpdater delayedAction;
protected ImageSprite iconA;
protected ImageSprite iconB;
protected ImageSprite iconC;
protected ImageSprite iconD;
protected ImageSprite iconE;
protected ImageSprite iconF;
protected ImageSprite iconG;
protected int labelInset;
protected TextLabel timeLabel;
protected ImageSprite bottomIcon;

/**
 * Number of items per group; controls appear only when the model holds more than this.
 */
public static final int GROUP_SIZE = 4;

/**
 * delayedAction is started before the widgets are shown, and hideAll stops it before the base
 * hide.
 */
public void showWidgets() {
    delayedAction.start();
    super.showWidgets();
}

public void hideAll() {
    delayedAction.stop();
    super.hideAll();
}

public void showChapter(ItemModel model, int index) {
    updateGroup(model, index, 0);
    setControlsVisible(model.size() > GROUP_SIZE);
}

/**
 * base rounds index down to a multiple of four: index 6 gives items 4 to 7, and with a size of 6,
 * slots 0 and 1 show items 4 and 5 while slots 2 and 3 are cleared. offset selects slots 0 to 3 or
 * 4 to 7, so the label and bar arrays need eight entries when the pair methods run.
 */
private void updateGroup(ItemModel model, int index, int offset) {
    int base = (index / GROUP_SIZE) * GROUP_SIZE;

    for (int i = 0; i < GROUP_SIZE; i++) {
        int itemIndex = i + base;

        if (itemIndex < model.size()) {
            setItem(i + offset, model, itemIndex);
        } else {
            clearItem(i + offset);
        }
    }
}

/**
 * Puts the next group in slots 0 to 3 and the previous group in 4 to 7 for the scroll. showChapter
 * then rewrites slots 0 to 3 and updates the controls.
 */
public void showPair(ItemModel model, int prevIndex, int nextIndex) {
    updateGroup(model, nextIndex, 0);
    updateGroup(model, prevIndex, GROUP_SIZE);

    TransportController.host.runAnimation(scrollBackAnim);

    showChapter(model, nextIndex);
}

/**
 * Places the previous group first this time. The final showChapter overwrites slots 0 to 3 with
 * the next group after the animation call.
 */
public void showPairReversed(ItemModel model, int prevIndex,
    int nextIndex) {
    // The x position is saved and restored because runAnimation may move bottomBar.
    int barX = bottomBar.getLeft();
    updateGroup(model, prevIndex, 0);
    updateGroup(model, nextIndex, GROUP_SIZE);
    TransportController.host.runAnimation(scrollForwardAnim);
    bottomBar.setX(barX);
    showChapter(model, nextIndex);
}

/**
 * offset = progressTime * width / totalTime, so with 30, 120 and a width of 400 it is 100, and the
 * marker goes 140 right of rightMarker's left edge. totalTime must not be zero: long division by
 * zero throws ArithmeticException.
 */
public void updateProgress(long progressTime, long totalTime) {
    int offset = (int) ((progressTime * rightMarker.getWidth())
            / totalTime);

    int markerOffset = offset + 40;
    progressMarker.setPosition((rightMarker.getLeft() + markerOffset),
            progressMarker.getTop());
    progressMarker.setVisible(true);
}

public void hideProgress() {
    progressMarker.setVisible(false);
}

/**
 * The true flag goes to fastForward and false goes to rewind; otherwise both seek methods work the
 * same way.
 */
public void seekForward(long duration) {
    fastForward.applyValue(duration, true);
    fastForward.start();
}

public void seekBackward(long duration) {
    rewind.applyValue(duration, false);
    rewind.start();
}

protected void setItem(int index, ItemModel model, int listIndex) {
    barsA[index].setVisible(true);
    barsB[index].setVisible(true);

    labelsA[index].setVisible(true);
    labelsA[index].setText(model.startLabel(listIndex));

    labelsB[index].setVisible(true);
    labelsB[index].setText(model.endLabel(listIndex));
}

protected void clearItem(int index) {
    barsA[index].setVisible(false);
    barsB[index].setVisible(false);
    labelsA[index].setVisible(false);
    labelsB[index].setVisible(false);
}

protected void setControlsVisible(boolean value) {
    barC.setVisible(value);
    barD.setVisible(value);
    barE.setVisible(value);
    barF.setVisible(value);
}

/**
 * focusPanel must be a SpriteToggle for the cast, and index picks from the buttons array that the
 * subclass fills.
 */
protected void selectPanel(int index) {
    ((SpriteToggle) focusPanel).setSprite(buttons[index]);
    focusPanel.start();
}

public void updateTime(int time) {
    timeLabel.setText(Tables.formatTime(time));

    // Maps the time onto a 1037-pixel track. The same offset also sets the width of progressFill.
    int markerOffset = (int) ((Tables.millisToNanos(time) * (1037))
            / TransportController.startTime);

    // At time 0 the marker sits at baseOffset and the fill has zero width.
    progressMarker.setPosition((baseOffset + markerOffset),
            progressMarker.getTop());

    progressFill.setWidth(markerOffset);
}
}
