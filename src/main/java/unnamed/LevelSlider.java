package unnamed;

/**
 * Slides a group while fading a set of sprites.
 */
public class LevelSlider extends Sequencer {

    /**
     * Ten levels, so the effect always lasts ten frames and fades from 90 down to 0.
     */
    private static final int[] LEVELS = { 90, 80, 70, 60, 50, 40, 30, 20, 10, 
        0 }; // Opacity levels to use in the effect

    private OffsetGroup target; // Group whose X coordinate must be updated
    private FrameSequenceSprite[] sliders; // Sprites faded by the effect
    private ImageSprite panel; // Sprite hidden while the effect runs
    private int[] values; // Offsets to use in the current slider

    /**
     * Creates an animator for a level slider.
     *
     * @param scheduler playback controller
     * @param group     group to move
     * @param sliders   sprites to fade
     * @param panel     sprite hidden while the effect runs
     * @param values    offsets to use in the current slider
     */
    public LevelSlider(FrameScheduler scheduler, OffsetGroup group, FrameSequenceSprite[] sliders,
    		ImageSprite panel, int[] values) {
        super(scheduler, LEVELS.length);
        this.target = group;
        this.sliders = sliders;
        this.panel = panel;
        this.values = values;
    }

    // Hides the panel at the start
    public void onReset() {
        panel.setVisible(false);
    }

    // When a frame is reached, sets the X coordinate based on it
    public void seek(int frame) {
        // Position is read back to front: frame 0 uses values[9] and frame 9 uses values[0]. The
        // values array therefore needs at least ten entries.
        target.setX(values[9 - frame]);
        int count = sliders.length;
        for (int j = 0; j < count; j++) {
            // Every slider gets the same opacity on a given frame.
            sliders[j].setOpacity(LEVELS[frame]);
        }
    }

    // Shows the panel again at the end
    public void onFinish() {
        panel.setVisible(true);
    }
}
