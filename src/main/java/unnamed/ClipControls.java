/*
 * Runs the play/pause and exit options of clip playback on an OptionPanel. The panel's toggles are
 * redrawn from game.isPaused whenever the screen opens and after each toggle, and they are cleared
 * when the selection is reset.
 */
package unnamed;

public class ClipControls extends MenuScreen {
public static final int PLAY_PAUSE = 0;
public static final int EXIT = 1;

public ClipControls(TransportController player,
        OptionPanel view) {
    super(player, view);
}

/**
 * PLAY_PAUSE pauses or resumes playback, then redraws the toggles from the new rate. EXIT
 * closes the clip playback.
 */
public void onEntered() {
    switch (getSelected()) {
    case PLAY_PAUSE:
        refreshOptions();
        break;
    case EXIT:
        game.resetSlot();
        break;
    }
}

/**
 * The toggle must come before updateSelection, so that the panel shows the state after the change.
 */
private void refreshOptions() {
    game.togglePause();
    updateSelection();
}

public void updateSelection() {
    getDialog().setToggles(game.isPaused());
}

/**
 * Left and right keys do nothing on this screen.
 */
public void onLeft() {
}

public void onRight() {
}

/**
 * Syncs the toggles with the current pause state before the base open shows the view.
 */
public void open(boolean fromStart) {
    getDialog().setToggles(game.isPaused());
    super.open(fromStart);
}

/**
 * Forces the toggles to the unpaused look before the base reset runs.
 */
public void resetSelection() {
    getDialog().setToggles(false);
    super.resetSelection();
}

private OptionPanel getDialog() {
    return (OptionPanel) view;
}
}
