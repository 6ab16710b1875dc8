/*
 * Refreshes a ChapterSeekBar on each step: update passes its value as the time,
 * PsrStatus.readCounter as the chapter and the player rate as the percent to seekToChapter.
 */
package unnamed;

public class SeekBarUpdater extends Sequencer {

private ChapterSeekBar chapterBar;

public SeekBarUpdater(FrameScheduler scheduler,
        ChapterSeekBar target) {

    // Built with Integer.MAX_VALUE steps; ChapterSeekBar starts it in showWidgets and stops it in
    // hideAll.
    super(scheduler, Integer.MAX_VALUE);
    chapterBar = target;
}

public void seek(int index) {
    // Do nothing.
}

public void update(int index, int value) {
    chapterBar.seekToChapter(value, PsrStatus.readCounter(),
        BluRayPlayer.getRate());
}

}
