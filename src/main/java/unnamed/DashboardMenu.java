/*
 * Handles directional and enter keys for a DashboardScreen. In button mode, left and right cycle
 * the three options, shown by one of iconA to iconC, and enter flushes the player or ticks it
 * forward or back. Down switches to browse mode if chapterList has items; there, left and right
 * move selectedIndex, and enter seeks the active slot to that item's sorted start time. Up returns
 * to button mode on PLAY, and activate resets the selection and the browse position.
 */
package unnamed;

/**
 * Has two modes. MODE_BUTTONS cycles the play, skip and back buttons. MODE_BROWSE browses the chapters in
 * chapterList.
 */
public class DashboardMenu extends MenuScreen {
public static final int OPTION_PLAY = 0;
public static final int OPTION_SKIP = 1;
public static final int OPTION_BACK = 2;
public static final int OPTION_NONE = 3;

/**
 * The current mode is held in mode; activate and onUp set MODE_BUTTONS, and onDown sets
 * MODE_BROWSE.
 */
private final int MODE_BROWSE = 0;
private final int MODE_BUTTONS = 1;

protected TransportController player;
private ItemModel chapterList;
/**
 * Position in chapterList while browsing; onLeft and onRight keep it between 0 and size - 1.
 */
private int selectedIndex = 0;
private int mode;

/**
 * Starts false; onEntered sets it true in browse mode just before seeking, and other code reads
 * and clears it through hasJumped and setJumped.
 */
private boolean jumped;

public DashboardMenu(TransportController player,
    ItemModel model, DashboardScreen view) {
    super(player, view);
    this.player = player;
    chapterList = model;
    jumped = false;
}

public DashboardScreen getMenu() {
    return (DashboardScreen) view;
}

public void activate() {
    setSelected(OPTION_PLAY);
    getMenu().iconG.setVisible(false);
    getMenu().iconE.setVisible(false);
    mode = MODE_BUTTONS;
    // Browsing starts at the first mark again: marks may have been deleted since the last visit.
    selectedIndex = 0;
    super.activate();
}

/**
 * clearHighlights runs first so that at most one of iconA to iconC stays visible; OPTION_NONE, or
 * any other value, leaves all three hidden.
 */
public void setSelected(int index) {
    super.setSelected(index);
    clearHighlights();
    switch (index) {
    case OPTION_PLAY:
        getMenu().iconA.setVisible(true);
        break;
    case OPTION_SKIP:
        getMenu().iconB.setVisible(true);
        break;
    case OPTION_BACK:
        getMenu().iconC.setVisible(true);
        break;
    }
}

/**
 * Browsing stops at the last item without wrapping, while the buttons wrap PLAY to SKIP to BACK
 * and back to PLAY.
 */
public void onRight() {
    switch (mode) {
    case MODE_BROWSE:
        if (selectedIndex < (chapterList.size() - 1)) {
            ++selectedIndex;
            showChapter(selectedIndex);
        }
        break;
    case MODE_BUTTONS:
        switch (getSelected()) {
        case OPTION_PLAY:
            setSelected(OPTION_SKIP);
            break;
        case OPTION_SKIP:
            setSelected(OPTION_BACK);
            break;
        case OPTION_BACK:
            setSelected(OPTION_PLAY);
            break;

        }
        break;
    }
}

/**
 * Mirrors onRight: browsing stops at index 0, and the buttons wrap PLAY to BACK to SKIP to PLAY.
 */
public void onLeft() {
    switch (mode) {
    case MODE_BROWSE:
        if (selectedIndex > 0) {
            --selectedIndex;
            showChapter(selectedIndex);
        }
        break;
    case MODE_BUTTONS:
        switch (getSelected()) {
        case OPTION_PLAY:
            setSelected(OPTION_BACK);
            break;
        case OPTION_SKIP:
            setSelected(OPTION_PLAY);
            break;
        case OPTION_BACK:
            setSelected(OPTION_SKIP);
            break;

        }
        break;
    }
}

/**
 * With an empty chapterList, down in button mode calls finishLoop instead of entering browse mode.
 * In browse mode it calls finishLoop without changing the mode.
 */
public void onDown() {
    switch (mode) {
    case MODE_BROWSE:
        getMenu().iconG.setVisible(false);
        getMenu().iconE.setVisible(false);
        player.finishLoop();
        break;
    case MODE_BUTTONS:
        if (chapterList.size() > 0) {
            clearHighlights();
            mode = MODE_BROWSE;
            getMenu().iconG.setVisible(false);
            getMenu().iconE.setVisible(false);
            showChapter(selectedIndex);
        } else {
            player.finishLoop();
        }
        break;
    }
}

/**
 * Only browse mode reacts; in button mode, up does nothing.
 */
public void onUp() {
    switch (mode) {
    case MODE_BROWSE:
        mode = MODE_BUTTONS;
        getMenu().iconG.setVisible(false);
        getMenu().iconE.setVisible(false);
        setSelected(OPTION_PLAY);
        break;
    }
}

public void onEntered() {
    switch (mode) {
    case MODE_BROWSE:
        setJumped(true);
        // Sets jumped first so that any code reacting to the seek sees it.
        player.getActiveSlot().seek(chapterList.sortedStartTime(selectedIndex));
        break;
    case MODE_BUTTONS:
        switch (getSelected()) {
        case OPTION_PLAY:
            player.flush();
            break;
        case OPTION_SKIP:
            player.tickForward();
            break;
        case OPTION_BACK:
            player.tickBackward();
            break;
        }
        break;
    }
}

public void clearHighlights() {
    getMenu().iconA.setVisible(false);
    getMenu().iconB.setVisible(false);
    getMenu().iconC.setVisible(false);
}

/**
 * Updates the view's TimelineWidget, not the ItemModel held in chapterList here.
 */
public void showChapter(int index) {
    getMenu().chapterList.selectAlternate(index);
}

public boolean hasJumped() {
    return jumped;
}

public void setJumped(boolean value) {
    jumped = value;
}

}
