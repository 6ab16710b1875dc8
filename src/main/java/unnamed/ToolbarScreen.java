package unnamed;

/**
 * Toolbar whose entries open the menu pages.
 */
public class ToolbarScreen extends MenuScreen {

    public static final int MAIN_MENU = 0, CHAPTERS = 1, SETUP = 2, MY_SCENES = 3, EXTRAS = 4; // Toolbar item positions

    /**
     * Creates a screen deferring to a controller.
     * 
     * @param controller playback controller
     * @param game screen to delegate to
     */
    public ToolbarScreen(TransportController controller, MenuView game) {
        super(controller, game);
    }

    // Redirects to the page of the selected entry
    public void onEntered() {
        // Selections outside 0 to 4 do nothing.
        switch (getSelected()) {
            case MAIN_MENU:
                game.showMainMenu();
                break;
            case CHAPTERS:
                game.openChapters();
                break;
            case SETUP:
                game.openToolbarSetUp();
                break;
            case MY_SCENES:
                game.openMyScenes();
                break;
            case EXTRAS:
                game.openExtras();
                break;
        }
    }

    // Closes unless the first entry is selected
    public void onOpened() {
        // Opening with any entry but the first selected closes the toolbar at once.
        if (getSelected() != MAIN_MENU) {
            close();
        }
    }

    // Allows exit from toolbar
    public void onLeft() {
        super.onLeft();
        // Leaving the toolbar hands control back to the menu.
        game.finishTransition();
    }
}
