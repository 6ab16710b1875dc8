package unnamed;

/**
 * Placeholder to extend the duration.
 */
final class SimpleAction extends Sequencer {

    /**
     * Creates a placeholder action.
     * 
     * @param scheduler scheduling manager
     * @param length duration of the action
     */
    SimpleAction(FrameScheduler scheduler, int length) {
        super(scheduler, length);
    }

    // The action performs no operation
    public void seek(int frame) {
        // The action performs no operation
    }
}
