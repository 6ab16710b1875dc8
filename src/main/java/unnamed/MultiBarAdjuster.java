package unnamed;

public class MultiBarAdjuster extends MultiValueAdjuster {

    // The scale table
    private static final int[] scaleTable = {
        10, 20, 30, 40, 50, 60, 70, 80, 90, 100
    };

    // The dual bars that display the playback head.
    private ImageSprite[] bars2;

    /**
     * @param bar the movable playback head
     * @param bars the parameter adjust bar frame sequences
     * @param toggle the off-the-scale toggle
     * @param levels the coordinates of the head
     * @param bars2 the duplicate parameter adjust bar image
     */
    public MultiBarAdjuster(FrameScheduler host,
                            OffsetGroup bar,
                            FrameSequenceSprite[] bars,
                            ImageSprite toggle,
                            int[] levels,
                            ImageSprite[] bars2) {
        super(host, bar, bars, toggle, levels);

        this.bars2 = bars2;
    }

    /*
     * @see Sequencer#seek
     */
    public void seek(int index) {
        super.seek(index);

        // Duplicate bars follow the same 10-per-step scale.
        for (int i = 0, length = bars2.length; i < length; i++) {
            bars2[i].setOpacity(scaleTable[index]);
        }
    }
}
