package unnamed;

public class MainMenu extends MenuScreen {

private final int STEP_INIT = 0;
private final int STEP_PLAY = 1;
private final int STEP_PAUSE = 2;
private final int STEP_SEEK = 3;
private final int STEP_DONE = 4;

public MainMenu(TransportController player,
        MenuWidget view) {
    super(player, view);
    transition = SoundEffects.soundEffect2;
}

public void onLeft() {
}

/**
 * Maps each selected step to one game call. INIT resets the game before beginning.
 */
public void onEntered() {
    switch (getSelected()) {
    case STEP_INIT:
        game.resetSlot();
        game.advance();
        break;
    case STEP_PLAY:
        game.openChapters();
        break;
    case STEP_PAUSE:
        game.openSetUp();
        break;
    case STEP_SEEK:
        game.openMyScenesInstructions();
        break;
    case STEP_DONE:
        game.openExtras();
        break;
    }
}

/**
 * Only PLAY changes the widget on cancel, and this happens before the base cancel runs.
 */
public void cancel() {
    switch (getSelected()) {
    case STEP_PLAY:
        getController().setHighlighted(true);
        getController().setPlaying(false);
        break;
    }

    super.cancel();
}

public void showInfo() {
    switch (getSelected()) {
    case STEP_PLAY:
        getController().setPlaying(true);
        break;
    }

    super.showInfo();
}

public void open(boolean fromStart) {
    switch (getSelected()) {
    case STEP_INIT:
    case STEP_PAUSE:
    case STEP_SEEK:
    case STEP_DONE:
        getController().setPlaying(false);
        break;
    }

    super.open(fromStart);
}

/**
 * Entering again on show is skipped for the INIT step.
 */
public void onShow() {
    if (getSelected() != STEP_INIT) {
        onEnter();
    }
}

private MenuWidget getController() {
    return (MenuWidget) view;
}
}
