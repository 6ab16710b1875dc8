package unnamed;

/**
 * Never finishes on its own: its finish is Integer.MAX_VALUE.
 */
public class ValueSequencer extends Sequencer
{

    private GameScreen target;

    public ValueSequencer(FrameScheduler owner, GameScreen target)
    {
        super(owner, Integer.MAX_VALUE);
        this.target = target;
    }

    /**
     * Replaces the frame stepping, so position never moves and isFinished stays false until
     * complete is called.
     */
    public void step(int period, int elapsed)
    {
        target.drawLevel(elapsed);
    }

    /**
     * Nothing to show per frame; drawing happens in step.
     */
    public void seek(int index)
    {
    }
}
