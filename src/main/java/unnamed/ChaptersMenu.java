/*
 * Drives a chapter picker with two input modes over 20 chapters, arranged as 5 pages of
 * visibleCount items, plus a sixth bar entry. In item mode (state 0), Left and Right move subStep
 * within a page and roll over into the previous or next reelPosition. In bar mode (state 1), they
 * move symbolIndex across the pages and the extra entry 5. Down switches to bar mode and Up
 * switches back. Enter either selects chapter reelPosition*visibleCount+subStep or, on entry 5,
 * calls skipForward. activate rebuilds the indices from game.getCurrentValue() each time, while
 * open redraws the saved indices and mode.
 */
package unnamed;

public class ChaptersMenu extends MenuScreen {

    // ─── Field declarations ─────────────────────────────────────────
    private int subStep = 0;
    /**
     * Pressed entry in bar mode: values 0..4 follow reelPosition, and 5 (reelCount) is the extra
     * entry that Enter turns into skipForward.
     */
    private int symbolIndex = 0;

    /**
     * Mode values compared against state; because they are finals set from constants, they can
     * also be case labels in open's switch.
     */
    private final int idleStep = 0;
    private final int spinState = 1;
    /**
     * Starts at 0, which is item mode; afterwards only activate, applyRunning and applyPaused
     * change it.
     */
    private int state;

    /**
     * Current page, kept within initialReel..lastReel (0..4) by advanceReel and rewindReel, which
     * wrap at either end.
     */
    private int reelPosition = 0;

    private final int initialReel = 0;
    private final int lastReel = 4;
    /**
     * One more than lastReel, so symbolIndex takes six values, 0..5, and the last one is not a
     * page.
     */
    private final int reelCount = 5;

    // — Constructor —
    public ChaptersMenu(TransportController controller, ChaptersPanel panel) {
        super(controller, panel);
    }

    // — Input handlers —

    public void onLeft() {
        if (state == spinState) {
            stepDown();
        } else if (state == idleStep) {
            spinDown();
        }
    }

    public void onUp() {
        if (state == spinState) {
            applyRunning();
        }
    }

    public void onRight() {
        if (state == spinState) {
            stepUp();
        } else if (state == idleStep) {
            spinUp();
        }
    }

    public void onDown() {
        if (state == idleStep) {
            applyPaused();
        }
    }

    public void onEnter() {
        if (state == 0) {
            // Example: reelPosition 2 and subStep 1 with visibleCount 4 give chapter 9, which
            // activate later splits back into 2 and 1.
            int index = reelPosition * getPanel().visibleCount + subStep;
            game.unwindAll();
            game.setSpeed(index);
        } else if (state == 1 && symbolIndex == 5) {
            // Reached only in bar mode with the extra entry pressed; Enter on entries 0..4 does
            // nothing.
            game.skipForward();
        }
    }

    public void onStop() {
    }

    public void onDigit(int digit) {
    }

    public void onKey(int key) {
    }

    // ─── State-specific handlers ────────────────────────────────────

    private void stepDown() {
        // subStep is reset so that the next switch to item mode starts at the page's first item.
        getPanel().resetItem(symbolIndex);
        subStep = 0;

        if (symbolIndex > 0) {
            // From the extra entry while already on page 4, moving to entry 4 needs no page
            // change, because reelPosition already equals 4.
            if (symbolIndex == reelCount && reelPosition == lastReel) {
                symbolIndex--;
                playTransition(SoundEffects.cursorMove);
                getPanel().pressItem(symbolIndex);
            } else {
                symbolIndex--;
                playTransition(SoundEffects.cursorMove);
                getPanel().pressItem(symbolIndex);
                // rewindReel moves the page back one and copies it into symbolIndex, so entry 3 on
                // page 3 becomes entry 2 on page 2.
                rewindReel();
            }
        } else {
            // Left of entry 0 wraps to entry 5 without moving reelPosition; the next Left goes
            // through rewindReel, which from page 0 wraps to page 4.
            symbolIndex = reelCount;
            playTransition(SoundEffects.cursorMove);
            getPanel().selectItem(initialReel);
            getPanel().pressItem(symbolIndex);
        }
    }

    private void spinDown() {
        getPanel().resetItem(symbolIndex);
        getPanel().unfocusItem(subStep);

        // Both branches of this test run the same steps, so page 0 behaves like any other page and
        // its wrap comes from reelNavigator.
        if (reelPosition == initialReel) {
            if (subStep > initialReel) {
                subStep--;
            } else {
                int reelNavigator = reelPosition;
                if (reelPosition > initialReel) {
                    reelNavigator--;
                } else {
                    reelNavigator = lastReel;
                }

                getPanel().selectItem(reelNavigator);
                rewindReel();
                // Lands on the last item of the previous page: page 0 item 0 wraps to page 4 item
                // 3, which is chapter 19.
                subStep = lastReel - 1;
            }
        } else {
            if (subStep > initialReel) {
                subStep--;
            } else {
                int reelNavigator = reelPosition;
                if (reelPosition > initialReel) {
                    reelNavigator--;
                } else {
                    reelNavigator = lastReel;
                }

                getPanel().selectItem(reelNavigator);
                rewindReel();
                subStep = lastReel - 1;
            }
        }

        playTransition(SoundEffects.cursorMove);
        getPanel().focusItem(subStep);
        getPanel().selectItem(symbolIndex);
    }

    private void rewindReel() {
        getPanel().resetItem(reelPosition);

        if (reelPosition > initialReel) {
            reelPosition--;
        } else {
            reelPosition = lastReel;
        }

        // Keeps symbolIndex equal to the new page.
        symbolIndex = reelPosition;
        getPanel().animateOut(reelPosition);
    }

    private void stepUp() {
        getPanel().resetItem(symbolIndex);
        subStep = 0;

        if (symbolIndex < reelCount) {
            symbolIndex++;
            playTransition(SoundEffects.cursorMove);
            // Entering the extra entry selects page 4 while reelPosition stays put; stepDown's
            // wrap to entry 5 selects page 0 the same way.
            if (symbolIndex == reelCount) {
                getPanel().selectItem(lastReel);
            }

            getPanel().pressItem(symbolIndex);

            // The extra entry is not a page, so it is the one case that skips advanceReel.
            if (symbolIndex != reelCount) {
                advanceReel();
            }
        } else {
            symbolIndex = initialReel;
            playTransition(SoundEffects.cursorMove);
            getPanel().pressItem(symbolIndex);

            // From entry 5 back to entry 0, advanceReel runs unless the page is already 0; from
            // page 4 it wraps reelPosition to 0.
            if (reelPosition != initialReel) {
                advanceReel();
            }
        }
    }

    private void spinUp() {
        getPanel().resetItem(symbolIndex);
        getPanel().unfocusItem(subStep);

        // Both branches run the same steps, as in spinDown.
        if (reelPosition == lastReel) {
            if (subStep < lastReel - 1) {
                subStep++;
            } else {
                int reelNavigator = reelPosition;

                if (reelPosition < lastReel) {
                    reelNavigator++;
                } else {
                    reelNavigator = initialReel;
                }

                getPanel().selectItem(reelNavigator);
                advanceReel();
                // Example: page 4 item 3 (chapter 19) wraps to page 0 item 0 (chapter 0).
                subStep = initialReel;
            }
        } else {
            if (subStep < lastReel - 1) {
                subStep++;
            } else {
                int reelNavigator = reelPosition;

                if (reelPosition < lastReel) {
                    reelNavigator++;
                } else {
                    reelNavigator = initialReel;
                }

                getPanel().selectItem(reelNavigator);
                advanceReel();
                subStep = initialReel;
            }
        }

        playTransition(SoundEffects.cursorMove);
        getPanel().focusItem(subStep);
        getPanel().selectItem(symbolIndex);
    }

    private void advanceReel() {
        getPanel().resetItem(reelPosition);

        if (reelPosition < lastReel) {
            reelPosition++;
        } else {
            reelPosition = initialReel;
        }

        symbolIndex = reelPosition;
        // Moving forward uses animateIn, while rewindReel uses animateOut.
        getPanel().animateIn(reelPosition);
    }

    private void applyRunning() {
        // Returns to item mode at the unchanged subStep and redraws the page selection and focus.
        state = idleStep;
        playTransition(SoundEffects.cursorMove);
        getPanel().selectItem(symbolIndex);
        getPanel().focusItem(subStep);
    }

    private void applyPaused() {
        state = spinState;
        // Bar mode always starts on the current page's entry, which drops any earlier selection of
        // entry 5.
        symbolIndex = reelPosition;
        playTransition(SoundEffects.cursorMove);
        getPanel().pressItem(symbolIndex);
        getPanel().unfocusItem(subStep);
    }

    // ─── Init / Show / Hide ──────────────────────────────────────────
    public void activate() {
        playTransition(SoundEffects.screenChange);
        this.state = idleStep;
        // Example: value 9 with visibleCount 4 gives reelPosition 2 and, below, subStep 1.
        int index = game.getCurrentValue();
        this.reelPosition = index / getPanel().visibleCount;
        this.symbolIndex = reelPosition;
        getPanel().setBackgroundVisible(game.isSlotActive());
        getPanel().highlight(reelPosition);
        getPanel().showFrame(reelPosition);
        getPanel().showWidgets();
        // subStep is set after showWidgets, so the item highlight is drawn on the shown panel.
        this.subStep = index % getPanel().visibleCount;
        playTransition(SoundEffects.cursorMove);
        getPanel().focusItem(subStep);
        setActive(true);
    }

    public void open(boolean fromBack) {
        if (getParent() != null) {
            // The parent is reopened with false even when this screen is already active.
            getParent().open(false);
        }

        // If already active, the show steps and sounds below are not repeated.
        if (isActive()) return;

        // Unlike activate, open does not reread the indices from game; it redraws the saved
        // reelPosition, subStep and symbolIndex.
        getPanel().setBackgroundVisible(game.isSlotActive());
        getPanel().highlight(reelPosition);
        getPanel().showFrame(reelPosition);
        playTransition(SoundEffects.screenChange);
        getPanel().showWidgets();

        // Restores the cursor for the current mode: the focused item in item mode, or the pressed
        // bar entry in bar mode.
        switch (state) {
            case idleStep:
                getPanel().focusItem(subStep);
                break;
            case spinState:
                getPanel().pressItem(symbolIndex);
                break;
        }

        setActive(true);
    }

    public void deactivate() {
        playTransition(SoundEffects.screenChange);
        setActive(false);
        // The view is hidden after setActive(false), so the screen is marked inactive before its
        // panel slides out.
        view.hideAll();
    }

    public ChaptersPanel getPanel() {
        // Every panel call in this class goes through this cast of view.
        return ((ChaptersPanel) view);
    }
}
