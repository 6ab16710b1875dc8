package unnamed;

/**
 * Never finishes on its own: its finish is Integer.MAX_VALUE.
 */
public class ValueSequencer extends Sequencer
{

    private DashboardScreen target;

    public ValueSequencer(FrameScheduler owner, DashboardScreen target)
    {
        super(owner, Integer.MAX_VALUE);
        this.target = target;
    }

    /**
     * Replaces the frame stepping, so position never moves and isFinished stays false until
     * stop is called.
     */
    public void update(int skipped, int elapsed)
    {
        target.updateTime(elapsed);
    }

    /**
     * Nothing to show per frame; drawing happens in update.
     */
    public void seek(int index)
    {
    }
}
