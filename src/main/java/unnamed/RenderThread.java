package unnamed;

/**
 * Encapsulates a simple render thread.
 */
class RenderThread
        extends Thread {

    private final RenderLoopXlet app; // Application to delegate calls to

    /**
     * Creates a new thread.
     *
     * @param app application instance
     */
    RenderThread(RenderLoopXlet app) {
        this.app = app;
    }

    // Delegates rendering loop to the application
    public void run() {
        // Interruption is the normal way to stop this thread, so it ends quietly instead of
        // reporting an error.
        try {
            // Lets the compiler accept the catch below
            if (false) {
                // Never runs; it only lets the catch clause below compile, since the loop call
                // declares no InterruptedException.
                throw (InterruptedException) null;
            }
            app.runLoop();
        } catch (InterruptedException expected) {
            // Return normally
        }
    }
}
