package unnamed;

/**
 * Lets the user adjust a value by moving the playback head by levels.
 */
public class MultiValueAdjuster extends Sequencer {

    // The scale table
    private static final int[] scaleTable = {
        10, 20, 30, 40, 50, 60, 70, 80, 90, 100
    };

    // The group of bars that displays the playback head.
    private OffsetGroup bar;

    // The parameter adjust bars.
    private FrameSequenceSprite[] bars;

    // The off-the-scale toggle.
    private ImageSprite toggle;

    // The bar levels.
    private int[] levels;

    /**
     * @param bar the movable playback head
     * @param bars the parameter adjust bar frame sequences
     * @param toggle the off-the-scale toggle
     * @param levels the coordinates of the head
     */
    public MultiValueAdjuster(FrameScheduler host,
                              OffsetGroup bar,
                              FrameSequenceSprite[] bars,
                              ImageSprite toggle,
                              int[] levels) {
        // The sequencer has one step per head coordinate. Steps therefore index both levels and
        // the 10-entry scale table, so more than 10 levels would overflow the table.
        super(host, levels.length);

        this.bar = bar;
        this.bars = bars;
        this.toggle = toggle;
        this.levels = levels;
    }

    /*
     * @see Sequencer#onReset
     */
    public void onReset() {
        toggle.setVisible(false);
    }

    /*
     * @see Sequencer#seek
     */
    public void seek(int index) {
        // Moves the head to the coordinate for the step and raises every bar's opacity by 10% per
        // step, so step 0 is 10 and step 9 is 100.
        bar.setX(levels[index]);

        int length = bars.length;
        for (int i = 0; i < length; i++) {
            bars[i].setOpacity(scaleTable[index]);
        }
    }

    /*
     * @see Sequencer#onFinish
     */
    public void onFinish() {
        toggle.setVisible(false);
    }
}
