package unnamed;

/**
 * Navigates through previously configured Y offsets
 */
public class GroupYSlider extends Sequencer {

    private OffsetGroup target; // Group whose Y coordinate must be modified
    private int[] offsets; // Ordered list of navigable positions
    private boolean reversed; // Whether list must be traversed from the end

    /**
     * Creates a new navigator for selectable items
     *
     * @param scheduler playback scheduler
     * @param sprite    offset manipulator
     * @param offsets   offsets to use when seeking
     * @param reversed  determines traversal direction
     */
    public GroupYSlider(FrameScheduler scheduler, OffsetGroup sprite, int[] offsets,
                           boolean reversed) {
        // One frame per offset, so frame numbers always index into the offsets array.
        super(scheduler, offsets.length);
        // An empty offsets array gives zero frames. A frame outside 0 to length - 1 throws
        // ArrayIndexOutOfBoundsException in seek.
        this.target = sprite;
        // The array is kept rather than copied, so later changes to it move the slider.
        this.offsets = offsets;
        this.reversed = reversed;
    }

    // When a frame is reached, sets the Y coordinate based on it
    public void seek(int frame) {
        // Reverses frame when needed
        if (reversed) {
            // Mirrors the frame so a reversed slider walks the same table backwards; with 15
            // offsets, frame 0 maps to 14 and frame 14 to 0.
            frame = offsets.length - frame - 1;
        }

        // Updates offsets
        target.setY(offsets[frame]);
    }
}
