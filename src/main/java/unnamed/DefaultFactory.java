/*
 * Supplies the concrete menu screens for the transport controller. Each create method pairs a
 * controller-bound menu type with a new view of its own, while the fallback, hold and abort hooks
 * return null. Construction installs fresh shared LoadingScreen and SkinRegions instances, so a
 * factory must exist before anything reads those statics. start() and stop() wrap the base
 * lifecycle with init and release of the skin regions. The loading screen also serves as the
 * default table, and a new LoadingAnimation is the default frame source.
 */
package unnamed;

/**
 * Provide access to menu screens.
 */
public class DefaultFactory extends ScreenFactory {

    /**
     * Each new factory replaces both static instances; code that kept a reference to the earlier
     * ones still holds those.
     */
    public DefaultFactory() {
        LoadingScreen.instance = new LoadingScreen();
        SkinRegions.instance = new SkinRegions();
    }

    /**
     * Starts the factory and the shared skin regions.
     */
    public void start() {
        // The base start runs before the skin regions are initialized, and stop reverses this,
        // releasing them after the base stop.
        super.start();

        SkinRegions.instance.init();
    }

    /**
     * Stops the factory and the shared skin regions.
     */
    public void stop() {
        super.stop();

        SkinRegions.instance.release();
    }

    public MenuScreen createMainMenu(TransportController controller) {
        return new MainMenu(controller, new MainMenuScreen());
    }

    public MenuScreen createChaptersMenu(TransportController controller) {
        return new ChaptersMenu(controller, new ChaptersScreen());
    }

    public MenuScreen createSetUpMenu(TransportController controller) {
        return new SettingsMenu(controller, new SetUpScreen());
    }

    public MenuScreen createMyScenesInstructions(TransportController controller) {
        return new MenuScreen(controller, new MyScenesInstructionsScreen());
    }

    public MenuScreen createExtrasMenu(TransportController controller) {
        return new ExtrasMenu(controller, new ExtrasScreen());
    }

    /**
     * These three hooks give callers null instead of a screen.
     */
    public MenuScreen createFallback(TransportController controller) {
        return null;
    }

    public MenuScreen createHold(TransportController controller) {
        return null;
    }

    public MenuScreen createAbort(TransportController controller) {
        return null;
    }

    public MenuScreen createToolbar(TransportController controller) {
        return new ToolbarScreen(controller, new ToolbarMenuScreen());
    }

    public MenuScreen createToolbarSetUp(TransportController controller) {
        return new ToolbarSetUpMenu(controller, new ToolbarSetUpScreen());
    }

    public MyScenesMenu createMyScenesMenu(TransportController controller) {
        return new MyScenesMenu(controller, new MyScenesScreen(controller));
    }

    public MenuScreen createIdleNode(TransportController controller) {
        return new MenuScreen(controller, new BlankScreen());
    }

    public ClipControls createClipControls(TransportController controller) {
        return new ClipControls(controller, new ClipControlScreen());
    }

    protected Loadable getDefaultTable() {
        return LoadingScreen.instance;
    }

    protected FrameAnimator createDefaultSource() {
        return new LoadingAnimation();
    }

    public DashboardMenu createDashboard(TransportController controller,
                                           ItemModel context) {
        return new DashboardMenu(controller, context, new PlaybackScreen(controller));
    }
}
