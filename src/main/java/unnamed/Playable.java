package unnamed;

/**
 * Playback implementation.
 */
public interface Playable {
    /**
     * Initializes playback.
     */
    void start();

    /**
     * Stops playback.
     */
    void stop();

    /**
     * Processes playback updates, once a frame.
     *
     * @param skipped whole frames skipped since the last update
     * @param time    media time in milliseconds
     */
    void update(int skipped, int time);

    /**
     * Determines whether the task has finished.
     *
     * @return whether the task is done
     */
    boolean isFinished();

    /**
     * Gets the duration of the task.
     *
     * @return duration
     */
    int getDuration();
}
