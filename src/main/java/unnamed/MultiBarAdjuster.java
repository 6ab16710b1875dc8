package unnamed;

public class MultiBarAdjuster extends MultiValueAdjuster {

    // The scale table
    private static final int[] scaleTable = {
        10, 20, 30, 40, 50, 60, 70, 80, 90, 100
    };

    // The dual bars that display the playback head.
    private ImageSprite[] duplicateBars;

    /**
     * @param bar the movable playback head
     * @param bars the parameter adjust bar frame sequences
     * @param toggle the off-the-scale toggle
     * @param levels the coordinates of the head
     * @param duplicateBars the duplicate parameter adjust bar image
     */
    public MultiBarAdjuster(FrameScheduler host,
                            OffsetGroup bar,
                            FrameSequenceSprite[] bars,
                            ImageSprite toggle,
                            int[] levels,
                            ImageSprite[] duplicateBars) {
        super(host, bar, bars, toggle, levels);

        this.duplicateBars = duplicateBars;
    }

    /*
     * @see Sequencer#seek
     */
    public void seek(int index) {
        super.seek(index);

        // Duplicate bars follow the same 10-per-step scale.
        for (int i = 0, length = duplicateBars.length; i < length; i++) {
            duplicateBars[i].setOpacity(scaleTable[index]);
        }
    }
}
