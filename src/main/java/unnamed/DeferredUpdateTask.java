package unnamed;

/**
 * Performs an action on playback updates.
 */
public class DeferredUpdateTask extends PlaybackProgram {

    private TransportController controller;

    // Playback properties.
    private boolean wasPlaying;
    private long lastTime;
    private int lastValue;
    private MenuScreen pending;
    private boolean armed;

    // Whether the secondary slot was running.
    private boolean wasPaused;

    public DeferredUpdateTask(TransportController controller) {
        // Also registers itself as its own listener.
        super(-1);
        this.controller = controller;
        lastTime = -1;
        lastValue = -1;
        pending = null;
        armed = false;

        setListener(this);
    }

    /**
     * Sets the pending action.
     * 
     * @param pending the node to attach when no slot was running
     */
    public void setPending(MenuScreen pending) {
        this.pending = pending;
    }

    /**
     * Records which slots are running and refreshes the program.
     */
    public void fire() {
        // Records which slot runs at refresh time, which decides the action applyPending takes
        // later.
        wasPlaying = controller.isSlotActive();
        wasPaused = controller.isSecondaryActive();

        super.fire();
    }    

    /*
     * @see PlaybackProgram#activate
     */
    public void activate() {
        super.activate();
        // Arming happens after the superclass activation.
        armed = true;
    }

    /*
     * @see PlaybackProgram#onEnter
     */
    public void onEnter() {
        fire();
    }

    /*
     * @see PlaybackProgram#onExit
     */
    public void onExit() {
        stop();
    }

    /**
     * Disarms the handler and records the current step and media time.
     */
    public void confirm() {
        armed = false;
        lastValue = getIndex();
        lastTime = BluRayPlayer.getMediaTime();
    }

    /**
     * Applies the pending action while the handler is armed.
     */
    public void onKey(int keyCode) {
        if (!armed)
            return;

        // The pending action runs on every key while armed and running; confirm() disarms it.
        applyPending();
    }

    private void applyPending() {
        if (!isCurrent())
            return;

        // A running primary slot takes precedence, then the secondary slot, else the pending node
        // is attached.
        if (wasPlaying)
            controller.advance();
        else if (wasPaused)
            controller.finishSlot();
        else
            controller.attach(pending);
    }
}
