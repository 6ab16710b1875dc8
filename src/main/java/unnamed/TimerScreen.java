/*
 * Plays one of two marks of its title according to the overlay state. It brings up a menu when
 * that playback reports index 1 or when a scheduled wait completes. showPrimary pushes
 * primaryScreen, or makes the screen given to accept current instead; fire clears that choice
 * first.
 */
package unnamed;

public class TimerScreen extends ChainedItem implements CompletionListener,
        ActionCallback {

    private TransportController player;
    private MenuScreen primaryScreen;
    private MenuScreen secondaryScreen;
    private static final int MODE_HIDDEN = 0;
    private static final int MODE_SHOWN = 1;
    /**
     * Shares the value 1 with MODE_SHOWN. handleIndex compares its argument to it.
     */
    private static final int MODE_ACTIVE = 1;

    public TimerScreen(int appId, TransportController player,
                       MenuScreen primaryScreen) {
        super(appId);
        this.player = player;
        this.primaryScreen = primaryScreen;
    }

    public void onRefresh() {
        updateTimer();
    }

    /**
     * If the overlay is already shown while the primary screen is inactive, this object is
     * scheduled one second ahead, before the overlay is shown again.
     */
    public void activate() {
        Screen.waitForHdScreen();

        if (GprRegisters.isOverlayShown() && !primaryScreen.isActive()) {
            player.scheduleAt(1000, this);
        }

        GprRegisters.showOverlay();
    }

    public void exit() {
        // exit always plays mark 1, while updateTimer chooses 0 or 1 from the overlay state.
        BluRayPlayer.playTitleMark(getIndex(), 1, this);
    }

    public void fire() {
        setSecondary(null);
        updateTimer();
    }

    /**
     * Stores the screen and replays the mark at once.
     */
    public void accept(MenuScreen screen) {
        secondaryScreen = screen;
        updateTimer();
    }

    private void updateTimer() {
        if (GprRegisters.isOverlayShown()) {
            BluRayPlayer.playTitleMark(getIndex(), MODE_SHOWN, this);
        }
        else {
            BluRayPlayer.playTitleMark(getIndex(), MODE_HIDDEN, this);
        }
    }

    public void handleIndex(int appId) {
        if ((appId == MODE_ACTIVE) && !primaryScreen.isActive()) {
            showPrimary();
        }
    }

    /**
     * Playback is restarted before either screen appears.
     */
    private void showPrimary() {
        player.restartPlayback();

        if (secondaryScreen == null) {
            player.pushNode(primaryScreen);
        }
        else {
            player.setCurrentNode(secondaryScreen);
        }
    }

    public void onComplete() {
        showPrimary();
    }

    /**
     * Unwinds every node, then attaches the player's display and this object.
     */
    public void confirm() {
        player.unwindAll();
        player.attach(player.display);
        player.attach(this);
    }

    public void setSecondary(MenuScreen screen) {
        secondaryScreen = screen;
    }
}
