/*
 * Drives a chapter strip of eight positions. Each position has a bar, a centered label, a banner
 * and one frame-sequence sprite per cellGrid row. showFrame fills the positions from 20-entry
 * image tables, and animateIn and animateOut slide the progress group through frameTimes around
 * that swap. No field is assigned in this class, so every array and sprite must be set before any
 * method runs, and the per-position arrays need at least eight entries.
 */
package unnamed;

import java.awt.Rectangle;

public class ChaptersPanel extends MenuView {

    protected FilledRect overlay;
    protected OffsetGroup container;
    protected ImageSprite leftIcon, rightIcon, focusBorder, labelBox, leftArrow;
    protected ImageSprite rightArrow;
    protected FilledRect backdrop;
    protected ImageSprite[] cells;
    protected ImageSprite selectButton, cancelButton;
    protected ImageRegion[] iconsNormal, iconsFocused, iconsPressed;
    protected ImageRegion[][][] iconStates;
    protected ImageSprite cursor;
    protected ImageSprite[] bannerCells, cellBars, cellLabels;
    protected FrameSequenceSprite[][] cellGrid;
    protected int rowY;
    protected ImageSprite hint;
    protected int visibleCount;
    protected FrameSequenceSprite leftBar,
            rightBar,
            topBar,
            bottomBar,
            dialogBar,
            frameBar;
    protected FrameSequenceSprite[] barItems;
    protected int[] steps, stepsAlt;
    protected OffsetGroup groupBase, progress;
    protected ClipGroup selector;
    protected Rectangle bounds;
    protected int[] frameTimes;
    protected ChainScheduler animator;
    protected ButtonSelector fadeIn, fadeOut;
    protected ChainScheduler animatorAlt;
    protected ButtonSelector fadeInAlt, fadeOutAlt;

    public void showWidgets() {

        backdrop.setVisible(true);
        focusBorder.setVisible(true);
        labelBox.setVisible(true);
        leftArrow.setVisible(true);
        rightArrow.setVisible(true);
        leftIcon.setVisible(true);
        rightIcon.setVisible(true);
        hint.setVisible(true);

        for (int i = 0; i < barItems.length; i++) {
            barItems[i].setVisible(true);
        }

        for (int i = 0; i < cellGrid.length; i++) {
            for (int j = 0; j < cellGrid[i].length; j++) {
                cellGrid[i][j].setFrame(0);
            }
        }

        cancelButton.setVisible(true);
        selectButton.setVisible(true);

        selector.setVisible(true);
        progress.setVisible(true);
        container.setVisible(true);
        container.setX(steps[0]);
        groupBase.setVisible(true);

        // Positions 0 to 3 appear before the opening animation and 4 to 7 only after it, each bar
        // at the dimmed opacity of 60.
        showRange(0, 4);

        // The clip is widened to the full 1920 by 1080 area while the animator runs, then set back
        // to bounds.
        selector.setBounds(0, 0, 1920, 1080);
        TransportController.host.runAnimation(animator);
        selector.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);

        showRange(4, 8);
    }

    public void setBackgroundVisible(boolean backgroundVisible) {
        overlay.setVisible(backgroundVisible);
    }

    /**
     * Gives the bar item at index frame 2 and every other one frame 0; an index outside the array,
     * such as -1, leaves all at 0.
     */
    public void highlight(int index) {

        for (int i = 0; i < barItems.length; i++) {
            if (i == index) {
                barItems[i].setFrame(2);
            } else {
                barItems[i].setFrame(0);
            }
        }
    }

    /**
     * Start is inclusive and end exclusive, so showRange(0, 4) reveals positions 0 to 3.
     */
    private void showRange(int start, int end) {
        for (int i = start; i < end; i++) {
            cellBars[i].setVisible(true);
            cellBars[i].setOpacity(60);
            cellLabels[i].setVisible(true);

            for (int j = 0; j < cellGrid.length; j++) {
                cellGrid[j][i].setVisible(true);
            }

            bannerCells[i].setVisible(true);
        }
    }

    public void hideAll() {
        // Focus cells 0-3 are hidden before animatorAlt runs, and positions 0-7 after it.
        for (int i = 0; i < 4; i++) {
            cells[i].setVisible(false);
        }

        TransportController.host.runAnimation(animatorAlt);

        for (int i = 0; i < 8; i++) {
            cellBars[i].setVisible(false);
            cellLabels[i].setVisible(false);

            for (int j = 0; j < cellGrid.length; j++) {
                cellGrid[j][i].setVisible(false);
            }

            bannerCells[i].setVisible(false);
        }

        overlay.setVisible(false);
        backdrop.setVisible(false);
        focusBorder.setVisible(false);
        labelBox.setVisible(false);
        leftArrow.setVisible(false);

        rightArrow.setVisible(false);
        leftIcon.setVisible(false);
        rightIcon.setVisible(false);
        container.setVisible(false);
    }

    /**
     * Centers the label on its bar: a bar at left 100 and 200 wide with an 80-wide label gives x =
     * 100 + (200 - 80) / 2 = 160, on row rowY.
     */
    private void centerLabel(int pos) {
        int x = cellBars[pos].getLeft() + ((cellBars[pos].getWidth() -
                                        cellLabels[pos].getWidth()) / 2);

        cellLabels[pos].setPosition(x, rowY);
    }

    public void showFrame(int frame) {
        for (int i = 0; i < 8; i++) {
            setFrame(frame, i);
            centerLabel(i);
        }
    }

    /**
     * Each page frame advances the image index by four and wraps at 20: frame 2 at position 5
     * gives 13, and frame 4 at position 7 gives 23, wrapping to 3.
     */
    private void setFrame(int frame, int pos) {
        int index = (4 * frame) + pos;
        cellBars[pos].setImage(iconsPressed[index % 20]);
        cellLabels[pos].setImage(iconsFocused[index % 20]);

        for (int i = 0; i < cellGrid.length; i++) {
            cellGrid[i][pos].setFrames(iconStates[i][index % 20]);
        }

        bannerCells[pos].setImage(iconsNormal[index % 20]);
    }

    /**
     * Steps progress from the second-to-last offset down to frameTimes[0], each step padded to 50
     * ms by sleepRemaining, then sets the last offset and only then draws the page; five offsets
     * give indices 3, 2, 1, 0, then 4.
     */
    public void animateIn(int frame) {
        for (int i = frameTimes.length - 2; i >= 0; i--) {
            Screen.markTime();
            progress.setX(frameTimes[i]);
            TransportController.host.repaint();
            Screen.sleepRemaining(50);
        }

        progress.setX(frameTimes[frameTimes.length - 1]);
        showFrame(frame);
    }

    /**
     * Draws the new page first, then steps progress from frameTimes[1] to the last offset; the
     * final setX repeats that value.
     */
    public void animateOut(int frame) {
        showFrame(frame);

        for (int i = 1; i < frameTimes.length; i++) {
            Screen.markTime();
            progress.setX(frameTimes[i]);
            TransportController.host.repaint();
            Screen.sleepRemaining(50);
        }

        progress.setX(frameTimes[frameTimes.length - 1]);
    }

    /**
     * Index must be valid for both cellBars and cells; opacity 100 marks focus against 60 when
     * unfocused.
     */
    public void focusItem(int index) {
        cellBars[index].setOpacity(100);
        cells[index].setVisible(true);
    }

    public void unfocusItem(int index) {
        cellBars[index].setOpacity(60);
        cells[index].setVisible(false);
    }

    public void pressItem(int index) {
        barItems[index].setFrame(1);
    }

    public void resetItem(int index) {
        barItems[index].setFrame(0);
    }

    public void selectItem(int index) {
        barItems[index].setFrame(2);
    }

    /**
     * The first index picks the cellGrid row, the second the strip position.
     */
    public void clearCell(int x, int y) {
        cellGrid[x][y].setFrame(0);
    }

    public void activateCell(int x, int y) {
        cellGrid[x][y].setFrame(1);
    }
}
