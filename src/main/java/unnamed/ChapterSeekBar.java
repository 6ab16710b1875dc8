/*
 * Shows the playback position on a chapter bar while the view is visible. showWidgets starts the
 * SeekBarUpdater, which calls seekToChapter with the time, chapter and rate, and hideAll resets
 * the bar frame and stops it. seekToChapter scales the time onto the span from barLeft to
 * barRight, moves the cursor, clips the slider to that width, picks a chapterBar frame from the
 * rate and writes the chapter and time labels.
 */
package unnamed;

public class ChapterSeekBar extends MenuView {

public static final int RESULT_OK = 0;
public static final int RESULT_NEXT = 1;
public static final int RESULT_PREV = 2;
public static final int RESULT_NONE = 3;

protected OffsetGroup leftBar;
protected OffsetGroup cursor;
protected FrameSequenceSprite chapterBar;
protected ImageSprite barStart;
protected ImageSprite thumb;
protected ImageSprite barEnd;

protected TextLabel labelA;
protected TextLabel labelB;
protected TextLabel labelC;
protected TextLabel labelD;
protected TextLabel labelE;

protected ClipGroup slider;

protected int barLeft;
protected int barRight;

protected SeekBarUpdater seekHandler;

public void showWidgets() {
    super.showWidgets();
    seekHandler.start();
}

public void hideAll() {
    chapterBar.setFrame(0);
    seekHandler.stop();
    super.hideAll();
}

/**
 * The time goes through millisToNanos before scaling. If that value is half of startTime and the
 * bar is 600 wide, ratio is 300; the cursor is then placed 300 right of thumb's left edge, less
 * half of barStart's width, so that it centres on that point.
 */
public void seekToChapter(int time, int chapter, float percent) {
    int width = barRight - barLeft;
    int cursorOffset = barStart.getWidth() / 2;
    int ratio = (int) ((Tables.millisToNanos(time) * width)
            / TransportController.startTime);

    chapterBar.setFrame(classifyRatio(percent));
    cursor.setX((thumb.getLeft() + ratio) - cursorOffset);
    slider.setWidth(ratio);

    labelC.setText("CHAPTER " + chapter);
    labelE.setText(Tables.formatTime(time));
}

/**
 * The result is a chapterBar frame. For example, 2.0 gives RESULT_NEXT, -0.5 gives RESULT_PREV,
 * exactly 0 gives RESULT_NONE, and any value above 0 up to 1 gives RESULT_OK.
 */
private int classifyRatio(float ratio) {
    if (ratio > 1.0f) {
        return RESULT_NEXT;
    } else if (ratio < 0.0f) {
        return RESULT_PREV;
    } else if (ratio == 0.0f) {
        return RESULT_NONE;
    }

    return RESULT_OK;
}
}
