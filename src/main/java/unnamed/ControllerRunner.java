package unnamed;

/**
 * Forwards item events to the playback controller.
 */
class ControllerRunner extends EmptyEventListener {

    private final BasePlaybackController controller; // View to delegate to
                                                    
    /**
     * Creates a new state initializer.
     * 
     * @param controller current controller instance
     */
    ControllerRunner(BasePlaybackController controller) {
        this.controller = controller;
    }
    
    // Forwards activation to the controller
    public void activate() {
        // Activation calls onStop on the controller, and cancellation calls onDestroy.
        controller.onStop();
    }

    // Forwards cancellation to the controller
    public void onCancel() {
        controller.onDestroy();
    }
}
