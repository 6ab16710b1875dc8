package unnamed;

/**
 * Playback implementation.
 */
public interface Playable {
    /**
     * Initializes playback.
     */
    void run();

    /**
     * Stops playback.
     */
    void stop();

    /**
     * Processes playback updates.
     *
     * @param id     setup identifier
     * @param status current status
     */
    void tick(int id, int status);

    /**
     * Determines whether the task has finished.
     *
     * @return whether the task is done
     */
    boolean isDone();

    /**
     * Gets the duration of the task.
     *
     * @return duration
     */
    int getDuration();
}
