package unnamed;

/**
 * Receives the end of a timer or of a timed action; the render loop's TimerQueue calls it under
 * BluRayPlayer.LOCK.
 */
public interface CompletionListener {

    /**
     * Blocking here keeps BluRayPlayer.LOCK held and so stalls the render loop.
     */
    void onComplete();
}
