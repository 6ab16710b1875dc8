package unnamed;

/**
 * Builds the menu nodes for TransportController and owns the resources they share: the sound
 * effects, and the loading animation shown while the controller is being set up.
 */
public abstract class ScreenFactory {

    // The running loading animation; null while none is shown.
    private FrameAnimator loading;

    /**
     * Loads the shared resources. Runs before any node is created.
     */
    public void start() {
        // start and stop come in pairs, and the sounds stay loaded in between.
        SoundEffects.loadSounds();
    }

    /**
     * Releases the shared resources.
     */
    public void stop() {
        SoundEffects.releaseSounds();
    }

    /**
     * Shows the loading animation. The default table must be loaded before the source is
     * created, because the source reads its regions.
     */
    public void suspend() {
        getDefaultTable().load();
        loading = createDefaultSource();
        loading.start();
    }

    /**
     * Stops the loading animation, if one runs, and releases the default table.
     */
    public void restore() {
        // With no animation shown, the table is left alone, so restore without a suspend, or a
        // second restore, does nothing.
        if (loading == null) {
            return;
        }

        // The animation stops before its table is released, because the source reads the table's
        // regions.
        loading.stopThread();
        // Clearing this makes a later restore return early.
        loading = null;
        getDefaultTable().release();
    }

    public abstract MenuScreen createMainMenu(TransportController controller);

    public abstract MenuScreen createChaptersMenu(TransportController controller);

    public abstract MenuScreen createSetUpMenu(TransportController controller);

    public abstract MenuScreen createMyScenesInstructions(TransportController controller);

    public abstract MenuScreen createExtrasMenu(TransportController controller);

    public abstract MenuScreen createToolbar(TransportController controller);

    public abstract MenuScreen createToolbarSetUp(TransportController controller);

    public abstract MyScenesMenu createMyScenesMenu(TransportController controller);

    public abstract ClipControls createClipControls(TransportController controller);

    public abstract DashboardMenu createDashboard(TransportController controller,
            ItemModel context);

    /**
     * Called by both suspend and restore. It must return the same table both times, so that
     * release matches load.
     */
    protected abstract Loadable getDefaultTable();

    protected abstract FrameAnimator createDefaultSource();
}
