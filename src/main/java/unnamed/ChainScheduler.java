package unnamed;

import java.util.ArrayList;

/**
 * A group of drawables, timed to a host.
 */
public class ChainScheduler implements Playable {

    // The host frame scheduler.
    private FrameScheduler host;

    // The current time of the entity.
    private int time;

    // The scheduled entries.
    private ArrayList entries;

    /**
     * Creates a new chain scheduler.
     * 
     * @param host the frame scheduler that will animate drawables
     */
    public ChainScheduler(FrameScheduler host) {
        this.host = host;
        time = 0;
        entries = new ArrayList();
    }

    /**
     * Add a drawable to the queue, at the time appended to the end of the scheduler.
     * 
     * @param item the item to be added
     */
    public void add(Playable item) {
        addAt(item, getDuration());
    }

    /**
     * Adds the specified item to the list, executing at the specified time. 
     * 
     * @param item the item to be added
     * @param priority the time offset at which to run the item
     */
    public void addAt(Playable item, int priority) {
        // Priority is the time offset at which the item starts.
        entries.add(new QueueEntry(this, item, priority));
    }

    /**
     * Removes an item from the list.
     *
     * @param item the entry object to look for
     */
    public void remove(Playable item) {
        // indexOf() returns -1 for an unknown item, and remove(-1) throws.
        entries.remove(indexOf(item));
    }

    /**
     * Clears the entries of the scheduler.
     */
    public void clearEntries() {
        entries.clear();
    }

    /**
     * Marks the current time on the screen.
     */
    public void resetStage() {
        Screen.markTime();
    }

    /*
     * @see Playable#start
     */
    public void start() {
        // Stopping first finishes any run in progress before the flags reset.
        stop();
        resetFlags();

        time = 0;
        onStart();
        host.addObserver(this);
    }

    /*
     * @see Playable#stop
     */
    public void stop() {
        // Only a running scheduler is stopped, so onFinish runs once.
        if (!host.hasObserver(this))
            return;

        finishAll();

        host.removeObserver(this);

        onFinish();
    }

    /*
     * @see Playable#update
     */
    public void update(int skipped, int mediaTime) {
        // Time stays at zero on the first tick and advances afterwards.
        if (time > 0)
            time += skipped;

        int length = entries.size();
        for (int i = 0; i < length; i++) {
            fire(time, (QueueEntry)entries.get(i));
        }

        time++;
    }

    /*
     * @see Playable#isFinished
     */
    public boolean isFinished() {
        int length = entries.size();
        for (int i = 0; i < length; i++) {
            QueueEntry entry = (QueueEntry)entries.get(i);
            if (!entry.done || !entry.item.isFinished())
                return false;
        }

        return true;
    }

    /*
     * @see Playable#getDuration
     */
    public int getDuration() {
        int duration = 0;
        for (int i = 0, length = entries.size(); i < length; i++) {
            QueueEntry entry = (QueueEntry)entries.get(i);
            // The duration is the latest end among entries, e.g. an item of 5 at offset 10 gives
            // 15.
            duration = Math.max(duration, entry.item.getDuration() + entry.priority);
        }

        return duration;
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    private void fire(int mediaTime, QueueEntry entry) {
        if (entry.done)
            return;

        // Items not yet due are skipped.
        if (mediaTime - entry.priority < 0)
            return;

        if (entry.done)
            return;

        entry.done = true;
        // The item starts, is caught up to its elapsed offset, then is stopped at once if it is
        // already done.
        entry.item.start();
        entry.item.update(mediaTime - entry.priority, 0);
        if (entry.item.isFinished())
            entry.item.stop();
    }

    private void finishAll() {
        for (int i = 0, length = entries.size(); i < length; i++) {
            QueueEntry entry = (QueueEntry)entries.get(i);
            // Items that never started are started, so stop() finishes every entry.
            if (!entry.done) {
                entry.done = true;
                entry.item.start();
            }

            // Finish the action.
            entry.item.stop();
        }
    }

    private void resetFlags() {
        for (int i = 0, length = entries.size(); i < length; i++) {
            ((QueueEntry)entries.get(i)).done = false;
        }
    }

    private int indexOf(Playable item) {
        for (int i = 0, length = entries.size(); i < length; i++) {
            if (((QueueEntry)entries.get(i)).item == item)
                return i;
        }
        return -1;
    }
}
