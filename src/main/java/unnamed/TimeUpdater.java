package unnamed;

/**
 * Passes elapsed time to a view.
 */
public class TimeUpdater extends Sequencer {

    private DashboardScreen target; // View to notify

    /**
     * Creates a timer.
     *
     * @param scheduler frame scheduler
     * @param target    view to notify
     */
    public TimeUpdater(FrameScheduler scheduler, DashboardScreen target) {
        // The length is Integer.MAX_VALUE, so this timer runs until it is stopped and never
        // finishes on its own.
        super(scheduler, Integer.MAX_VALUE);
        // target is the only state; the timer keeps no elapsed count itself, so every value shown
        // comes from the update argument.
        this.target = target;
    }

    // Passes the elapsed time to the view
    public void update(int frame, int elapsed) {
        // Passes only elapsed time; the frame number is ignored.
        target.updateTime(elapsed);
    }

    // Does not seek
    public void seek(int frame) {
        // Does nothing
    }
}
