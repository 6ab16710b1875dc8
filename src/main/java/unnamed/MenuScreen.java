package unnamed;

import java.awt.event.KeyEvent;

import org.havi.ui.event.HRcEvent;

/**
 * A menu page: one node of the TransportController's stack. It turns the stack events into the
 * show and hide animations of its view, keeps the selected entry highlighted and routes the remote
 * keys to the on* handlers that subclasses override.
 */
public class MenuScreen {

    protected TransportController game;
    protected MenuView view;
    /**
     * Played when the page opens or closes. Subclasses may set their own sound.
     */
    protected MediaPlayerWrapper transition;

    /**
     * The node below this one on the stack, or null for the bottom node; open() walks this chain
     * so ancestors are drawn first.
     */
    private MenuScreen parent;
    // True while the node is on the stack, shown or covered by a child.
    private boolean active;
    // True while close() has hidden the view of a node that is still on the stack.
    private boolean hidden;
    /**
     * Index into the view's buttons. It may lie outside them, as on a screen with no buttons;
     * markSelected and unmarkSelected then draw nothing, but getSelected still reports it.
     */
    private int selected;

    public MenuScreen(TransportController game, MenuView view) {
        this.game = game;
        this.view = view;
        transition = SoundEffects.screenChange;

        parent = null;
        active = false;
        hidden = false;
        selected = 0;
    }

    // ======== Stack events, sent by TransportController =========

    /**
     * The node was pushed as the new head. The selection is kept, so subclasses may set it before
     * calling this.
     */
    public void activate() {
        // open() returns early for a node that is already active, so activating it again only runs
        // onShow.
        open(true);
        onShow();
    }

    /**
     * The head is closed: the selection goes back to the first entry and the view slides out.
     */
    public void deactivate() {
        // The selection moves to the first entry while the view is still shown. resetSelection
        // plays the transition sound, so closing sounds the same as opening.
        resetSelection();
        view.hideAll();
        setActive(false);
    }

    /**
     * A child is pushed over this node, which steps back behind it.
     */
    public void suspend() {
        view.playIntro();
        showInfo();
    }

    /**
     * The child was popped, so this node comes forward again with its entry highlighted.
     */
    public void resume() {
        // A view hidden by close() comes back through its show animation; otherwise only the idle
        // animation plays.
        if (hidden) {
            hidden = false;
            view.showWidgets();
        } else {
            view.playIdle();
        }
        markSelected();
        cancel();
    }

    /**
     * The stack is unwound below a closed head. The selection is kept for the next visit.
     */
    public void confirm() {
        cancel();
        view.playBanner();
        view.hideWidgets();
        setActive(false);
    }

    /**
     * Hides the view at once, with no animation, and takes the node off the stack.
     */
    public void hideInfo() {
        view.hideWidgets();
        setActive(false);
    }

    /**
     * Draws the node, its parents first. A parent (head false) is drawn stepped back behind its
     * child. A node already on the stack is left as it is.
     * 
     * @param head true for the node that takes the keys
     */
    public void open(boolean head) {
        // The parent chain is walked before the active check, so every open() climbs to the bottom
        // of the stack even when this node is already drawn; each active ancestor then stops at
        // its own check.
        if (parent != null) {
            parent.open(false);
        }

        if (isActive()) {
            return;
        }

        // Cleared on every fresh open, or a later resume() would treat the drawn view as hidden
        // and replay the show animation.
        hidden = false;
        if (head) {
            view.showWidgets();
        } else {
            view.showWidgetsAnimated();
        }
        markSelected();
        playTransition(transition);
        setActive(true);
        onOpened();
    }

    /**
     * Hides the view at once; the node stays on the stack, and resume() shows it again.
     */
    public void close() {
        hidden = true;
        view.hideWidgets();
    }

    public void setParent(MenuScreen parent) {
        this.parent = parent;
    }

    public MenuScreen getParent() {
        return parent;
    }

    /**
     * Only sets the flag; nothing is drawn.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    // ======== Hooks =========

    // Runs after activate() has opened the node
    public void onShow() {
    }

    // Runs at the end of open(), once the node is drawn and active
    public void onOpened() {
    }

    // Runs when a child is pushed over this node
    public void showInfo() {
    }

    // Runs when the child over this node goes away
    public void cancel() {
    }

    // ======== Selection =========

    public int getSelected() {
        return selected;
    }

    /**
     * Moves the highlight to the given entry with the cursor sound.
     * 
     * @param index entry to select
     */
    public void setSelected(int index) {
        // The old entry must be unmarked before the index changes; unmarking afterwards would
        // reset the new entry and leave the old one highlighted.
        unmarkSelected();
        selected = index;
        markSelected();
        playTransition(SoundEffects.cursorMove);
    }

    /**
     * Selects the first entry without the cursor sound and plays the transition sound.
     */
    public void resetSelection() {
        unmarkSelected();
        selected = 0;
        markSelected();
        playTransition(transition);
    }

    private void markSelected() {
        // Screens with no selectable entries, or entries past the view's buttons, draw no
        // highlight.
        if (selected >= 0 && selected < view.getButtonCount()) {
            view.highlightButton(selected);
        }
    }

    private void unmarkSelected() {
        if (selected >= 0 && selected < view.getButtonCount()) {
            view.resetButton(selected);
        }
    }

    /**
     * Plays a sound effect unless the controller's enabled gate is closed (Button Sounds off, or
     * a selection being set silently).
     * 
     * @param sound effect to play; null if the sounds are not loaded
     */
    protected void playTransition(MediaPlayerWrapper sound) {
        if (sound != null && game.getEnabled()) {
            sound.play();
        }
    }

    // ======== Keys =========

    public void handleKey(int key) {
        switch (key) {
        case KeyEvent.VK_LEFT:
            onLeft();
            break;
        case KeyEvent.VK_UP:
            onUp();
            break;
        case KeyEvent.VK_RIGHT:
            onRight();
            break;
        case KeyEvent.VK_DOWN:
            onDown();
            break;
        case KeyEvent.VK_ENTER:
            onEnter();
            break;
        case HRcEvent.VK_STOP:
            onStop();
            break;
        default:
            // VK_0 to VK_9 are consecutive codes, so VK_7 gives digit 7.
            if (key >= KeyEvent.VK_0 && key <= KeyEvent.VK_9) {
                onDigit(key - KeyEvent.VK_0);
            } else {
                onKey(key);
            }
            break;
        }
    }

    // Goes back: this node is popped and its parent resumes
    public void onLeft() {
        game.skipForward();
    }

    public void onRight() {
        // Right acts like Enter unless a subclass overrides it.
        onEnter();
    }

    public void onUp() {
        int count = view.getButtonCount();
        // Wraps from the first entry to the last; with no entries there is nothing to move.
        if (count > 0) {
            // Adding count keeps the left side non-negative, since Java's % takes the sign of the
            // left operand: with 5 entries, 0 gives (0 + 4) % 5 = 4.
            setSelected((selected + count - 1) % count);
        }
    }

    public void onDown() {
        int count = view.getButtonCount();
        if (count > 0) {
            // With 5 entries, 4 gives (4 + 1) % 5 = 0, back to the first.
            setSelected((selected + 1) % count);
        }
    }

    /**
     * Shows the entry pressed, then runs it.
     */
    public void onEnter() {
        // The pressed frame is drawn only for an index inside the view's buttons; onEntered runs
        // in every case.
        if (selected >= 0 && selected < view.getButtonCount()) {
            view.pressButton(selected);
        }
        onEntered();
    }

    // Runs the selected entry
    public void onEntered() {
    }

    public void onStop() {
    }

    public void onDigit(int digit) {
    }

    public void onKey(int key) {
    }
}
