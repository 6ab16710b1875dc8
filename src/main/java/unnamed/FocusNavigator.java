/*
 * Moves a position bar through the x offsets in positions, one per Sequencer step, and fades an
 * indicator in along a fixed opacity ramp.
 */
package unnamed;

public class FocusNavigator extends Sequencer {

    private OffsetGroup positionBar;
    private FrameSequenceSprite[] ticks;
    private ImageSprite indicator;
    /**
     * Opacity per step: 0 rising by 7 to 91, then 100 at index 14.
     */
    private static final int[] STEP_OFFSETS = {
        0, 7, 14, 21, 28, 35, 42, 49, 56, 63, 70, 77, 84, 91, 100
    };
    private int[] positions;

    public FocusNavigator(FrameScheduler scheduler,
                          OffsetGroup positionBar,
                          FrameSequenceSprite[] ticks,
                          ImageSprite indicator,
                          int[] positions) {

        super(scheduler, positions.length);
        this.positionBar = positionBar;
        this.ticks = ticks;
        this.indicator = indicator;
        this.positions = positions;
    }

    public void onReset() {
        indicator.setVisible(true);
        // Resets the bar to the first position and sets every tick's level to zero.
        positionBar.setX(positions[0]);
        int tickCount = ticks.length;

        for (int i = 0; i < tickCount; i++) {
            ticks[i].setOpacity(0);
        }
    }

    public void onFinish() {
    }

    /**
     * Index must be valid both in positions and in the 15-entry ramp.
     */
    public void seek(int index) {
        positionBar.setX(positions[index]);
        indicator.setOpacity(STEP_OFFSETS[index]);
    }

}
