package unnamed;

public class MainMenu extends MenuScreen {

private final int PLAY = 0;
private final int CHAPTERS = 1;
private final int SET_UP = 2;
private final int MY_SCENES = 3;
private final int EXTRAS = 4;

public MainMenu(TransportController player,
        MenuWidget view) {
    super(player, view);
    transition = SoundEffects.soundEffect2;
}

/**
 * Only left is ignored; right is left to the base class.
 */
public void onLeft() {
}

/**
 * Maps each row to one game call. PLAY resets the slot before beginning.
 */
public void onEntered() {
    switch (getSelected()) {
    case PLAY:
        game.resetSlot();
        game.advance();
        break;
    case CHAPTERS:
        game.openChapters();
        break;
    case SET_UP:
        game.openSetUp();
        break;
    case MY_SCENES:
        game.openMyScenesInstructions();
        break;
    case EXTRAS:
        game.openExtras();
        break;
    }
}

/**
 * Only CHAPTERS changes the widget on cancel, and this happens before the base cancel runs.
 */
public void cancel() {
    switch (getSelected()) {
    case CHAPTERS:
        getController().setHighlighted(true);
        getController().setPlaying(false);
        break;
    }

    super.cancel();
}

public void showInfo() {
    // The opposite of cancel: info on CHAPTERS sets playing, and cancel clears it.
    switch (getSelected()) {
    case CHAPTERS:
        getController().setPlaying(true);
        break;
    }

    super.showInfo();
}

public void open(boolean fromStart) {
    // CHAPTERS is left out, so opening on it keeps the widget's playing state.
    switch (getSelected()) {
    case PLAY:
    case SET_UP:
    case MY_SCENES:
    case EXTRAS:
        getController().setPlaying(false);
        break;
    }

    super.open(fromStart);
}

/**
 * Entering again on show is skipped for the PLAY row.
 */
public void onShow() {
    if (getSelected() != PLAY) {
        onEnter();
    }
}

private MenuWidget getController() {
    return (MenuWidget) view;
}
}
