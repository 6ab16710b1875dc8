package unnamed;

/**
 * Calls the target's refresh once playback passes the end of a set range, and only while the
 * primary slot runs.
 */
public class RangeWatcher extends Sequencer {

    // The callback to refresh.
    private PlaylistCallback target;

    // The playback controller.
    private TransportController controller;

    // The current highlight range, or -1 for none.
    private int rangeStart;
    /**
     * -1 means there is no pending end check.
     */
    private int rangeEnd;

    /**
     * Creates a new range watcher.
     *
     * @param host the frame timer
     * @param target the callback to refresh
     * @param controller the playback controller
     */
    public RangeWatcher(FrameScheduler host,
                        PlaylistCallback target,
                        TransportController controller) {
        // An effectively unbounded length keeps the sequence running until it is stopped.
        super(host, Integer.MAX_VALUE);
        this.target = target;
        this.controller = controller;
        // With both bounds at -1, nothing fires until setRange is called.
        rangeEnd = -1;
        rangeStart = -1;
    }

    /**
     * Sets the range of timestamps to which to respond.
     *
     * @param start the range start timestamp
     * @param end the range end timestamp
     */
    public void setRange(int start, int end) {
        // A negative start arms the end check at once. A negative end disables the refresh.
        rangeStart = start;
        rangeEnd = end;

        // Restart the sequence.
        start();
    }

    /*
     * @see Sequencer#seek
     */
    public void seek(int progress) {
    }

    /*
     * @see Sequencer#update
     */
    public void update(int oldProgress, int progress) {
        // Only react while the primary slot is running.
        if (!controller.isSlotActive())
            return;

        // Entering the range clears the start, which arms the end check.
        if (rangeStart >= 0) {
            // Both bounds are inclusive. If progress jumps from before the start to past the end
            // without landing inside, the end check is never armed and nothing fires.
            if (rangeStart <= progress && progress <= rangeEnd)
                rangeStart = -1;
        }

        // Reaching the end fires the refresh once, then clears the end so it does not fire again.
        if ((rangeStart == -1) && (rangeEnd >= 0)) {
            // The check is >= rather than ==, so a step over the exact end still fires. With range
            // 100..200, progress 150 arms the check and progress 205 fires it.
            if (progress >= rangeEnd) {
                rangeEnd = -1;
                target.refresh();
            }
        }

    }
}
