/*
 * Owns the menu node stack, the playback slots and the bookmark model, and routes keys and
 * navigation between them. initialize() builds every menu and slot, so it must run before input,
 * dispatch or navigation calls, which dereference them. Nodes form a stack linked through parent
 * references: pushNode suspends the old head and activates the new one, while skipForward,
 * popNode, unwindAll and replaceCurrent walk back through parents. Track and sub-track selection
 * lives in the primary slot and is mirrored into GprRegisters by refreshState. applyState turns
 * that selection into a program configuration.
 */
package unnamed;

public class TransportController {
    private GameController platform;
    private ScreenFactory factory;
    /**
     * Static, so each new controller overwrites the value that getTimestamp returns for all of
     * them.
     */
    public static long startTime;
    /**
     * Mark model from the platform; tickForward caps it at MAX_LIMIT entries, and the dashboard is
     * built with it.
     */
    private ItemModel config;
    /**
     * Gate read through getEnabled; several methods clear it around setSelected calls and then
     * restore the saved value.
     */
    private boolean enabled;

    // Node stack
    private MenuScreen head;

    // Singleton nodes
    private MenuScreen mainMenu;
    private MenuScreen chaptersMenu;
    private MenuScreen setUpMenu;
    private MenuScreen myScenesInstructions;
    private MenuScreen extrasMenu;
    private MenuScreen toolbar;
    private MenuScreen toolbarSetUp;
    private MyScenesMenu myScenesMenu;
    /**
     * Menu-playlist timer screen; attach(MenuScreen), showMainMenu and showExtras queue nodes on
     * it, and flush fires it.
     */
    private TimerScreen seekQueue;
    private ChainedItem selectionState;
    /**
     * Feature-playlist handler holding the track, sub-track and sub-track flag that the selection
     * methods read and write.
     */
    private PlaybackHandler primarySlot;
    /**
     * Program that the dispatchNode methods configure and fire, and that finishSlot fires again.
     */
    private ResumableProgram secondarySlot;
    private ClipControls clipControls;
    private DashboardMenu dashboard;
    private CompletionListener idleHandler;
    private DeferredUpdateTask deferredUpdate;

    public static FrameScheduler host;
    /**
     * Callback that restartPlayback schedules on the platform and restartNode cancels.
     */
    public CompletionListener display;
    /**
     * Media time used by restartPlayback; zero until setRestartIndex is called.
     */
    private int restartIndex;

    /**
     * tickForward adds no mark once the model holds this many entries.
     */
    private static final int MAX_LIMIT = 40;

    /**
     * Only the model, callbacks and flags are set here; every menu and slot stays null until
     * initialize().
     */
    public TransportController(GameController platform, ScreenFactory factory, long timestamp) {
        this.platform = platform;
        this.factory = factory;
        startTime = timestamp;

        config = platform.createModel();
        enabled = true;

        head = null;

        mainMenu = null;
        chaptersMenu = null;
        setUpMenu = null;
        myScenesInstructions = null;
        extrasMenu = null;
        toolbar = null;
        toolbarSetUp = null;
        myScenesMenu = null;
        seekQueue = null;
        selectionState = null;
        primarySlot = null;
        secondarySlot = null;
        clipControls = null;
        dashboard = null;
        idleHandler = new IdleCallback(this);
        display = new StopAndDetachCallback(this);
    }

    public void scheduleAt(long mediaTime, CompletionListener callback) {
        platform.schedule(mediaTime, callback);
    }

    public void attach(CompletionListener callback) {
        // Takes the callback off the timer queue, so a pending timer does not fire.
        platform.cancel(callback);
    }

    /**
     * While the menu queue is current, or either slot is current with the player rate at 0, the
     * display callback is rescheduled before the key is routed.
     */
    public void dispatchInput(int keyCode) {
        if (seekQueue.isCurrent()
                || primarySlot.isCurrent() && isPaused()
                || secondarySlot.isCurrent() && isPaused())
            restartPlayback();

        // The key goes to the first current program in the order primary slot, secondary slot,
        // deferred update; only when none is current does the head node receive it.
        if (primarySlot.isCurrent())
            primarySlot.onKey(keyCode);
        else if (secondarySlot.isCurrent())
            secondarySlot.onKey(keyCode);
        else if (deferredUpdate.isCurrent())
            deferredUpdate.onKey(keyCode);
        else
            forwardInput(keyCode);
    }

    /**
     * With an empty stack the key is dropped.
     */
    public void forwardInput(int keyCode) {
        if (head != null)
            head.handleKey(keyCode);
    }

    public void initialize() {
        factory.start();

        mainMenu = factory.createMainMenu(this);
        chaptersMenu = factory.createChaptersMenu(this);
        setUpMenu = factory.createSetUpMenu(this);
        myScenesInstructions = factory.createMyScenesInstructions(this);
        extrasMenu = factory.createExtrasMenu(this);
        toolbar = factory.createToolbar(this);
        toolbarSetUp = factory.createToolbarSetUp(this);
        myScenesMenu = factory.createMyScenesMenu(this);
        clipControls = factory.createClipControls(this);

        // The order matters. createQueue() reads mainMenu, the primary bridge reads primarySlot,
        // and the secondary bridge is set on primarySlot after it exists.
        seekQueue = createQueue();
        primarySlot = createPrimarySlot();
        selectionState = createPrimaryBridge();
        primarySlot.setNext(createSecondaryBridge());
        secondarySlot = createAltSlot();

        deferredUpdate = new DeferredUpdateTask(this);

        // The dashboard is given the same model that tickForward and tickBackward edit.
        dashboard = factory.createDashboard(this, config);
    }

    public void start() {
        factory.stop();
    }

    public void stop() {
        factory.suspend();
    }

    public void pause() {
        factory.restore();
    }

    public void flush() {
        seekQueue.fire();
    }

    /**
     * Overload of attach(CompletionListener): a node is queued on the menu timer screen, whereas a
     * callback is cancelled on the platform.
     */
    public void attach(MenuScreen node) {
        seekQueue.accept(node);
    }

    /**
     * The return target is the primary slot while it is current, otherwise the menu queue.
     */
    public void dispatchNode(int mode, MenuScreen node) {
        if (isSlotActive())
            dispatchNodeWith(mode, node, primarySlot);
        else
            dispatchNodeWith(mode, node, seekQueue);
    }

    public void dispatchNodeWith(int mode, MenuScreen node, ActionCallback slot) {
        secondarySlot.setIndex(mode);
        secondarySlot.setAction(node, slot);
        // Mode and target are set before the state is applied, and fire() runs last so it sees
        // the configured program.
        applyState(secondarySlot);
        secondarySlot.fire();
    }

    public void dispatchNodeFlag(int mode, MenuScreen node, boolean flag) {
        if (isSlotActive())
            dispatchNodeFull(mode, node, primarySlot, flag);
        else
            dispatchNodeFull(mode, node, seekQueue, flag);
    }

    public void dispatchNodeFull(int mode, MenuScreen node, ActionCallback slot, boolean flag) {
        secondarySlot.setIndex(mode);
        secondarySlot.setAction(node, slot);

        // A true flag skips applyState and uses the fixed configuration of applyDefaults: max 2,
        // selected 1, no alternate.
        if (flag)
            applyDefaults(secondarySlot);
        else
            applyState(secondarySlot);

        secondarySlot.fire();
    }

    public void applyDefaults(PlaybackProgram state) {
        state.configure(2, 1, false);
    }

    public int getCount() {
        return secondarySlot.getAudio();
    }

    /**
     * Same sequence as dispatchNodeWith but on the deferred update task, which attaches the
     * pending node on a key only if neither slot was running when it fired.
     */
    public void insertNode(int mode, MenuScreen node) {
        deferredUpdate.setIndex(mode);
        deferredUpdate.setPending(node);
        applyState(deferredUpdate);
        deferredUpdate.fire();
    }

    public void appendNode(MenuScreen node) {
        primarySlot.accept(node);
    }

    public void finishSlot() {
        secondarySlot.fire();
    }

    /**
     * Fires the primary slot until it reports completion, then fires the selection bridge built
     * around it.
     */
    public void advance() {
        if (!primarySlot.isComplete())
            primarySlot.fire();
        else
            selectionState.fire();
    }

    public PlaybackHandler getActiveSlot() {
        return primarySlot;
    }

    /**
     * Empty here means the sub-track flag is off, whatever track is set.
     */
    public boolean isEmpty() {
        return !primarySlot.isSubTrackOn();
    }

    public boolean canPlayNext() {
        return primarySlot.isSubTrackOn() && platform.isSelectable(primarySlot.getSubTrack());
    }

    public boolean canPlayPrevious() {
        return platform.isFocusable(primarySlot.getTrack());
    }

    /**
     * Worked case: after the track is set, playNextTrack runs once if no sub-track is on or the
     * current one is locked, and may run again when a sub-track is then selectable while the track
     * is not focusable.
     */
    public void seekTo(int index) {
        selectIndex(index);

        if (isEmpty())
            playNextTrack();
        else if (hasNextInQueue())
            playNextTrack();

        if (canPlayNext() && !canPlayPrevious())
            playNextTrack();
    }

    /**
     * An index of -1 leaves the track and the registers untouched.
     */
    protected void selectIndex(int index) {
        if (index != -1) {
            primarySlot.setTrack(index);
            refreshState();
        }
    }

    /**
     * Copies the slot's selection into GprRegisters only where the platform rejects it: the sub
     * index when the track is not focusable, and the title index and menu flag when the sub-track
     * is off or not selectable.
     */
    protected void refreshState() {
        int position = primarySlot.getTrack();
        int index = primarySlot.getSubTrack();
        boolean active = primarySlot.isSubTrackOn();

        if (!platform.isFocusable(position))
            GprRegisters.setSubIndex(position);

        if (!platform.isSelectable(index) || !active) {
            GprRegisters.setTitleIndex(index);
            GprRegisters.setMenuOpen(active);
        }
    }

    public int getPosition() {
        return primarySlot.getTrack();
    }

    /**
     * The sub-track language is captured before seekTo changes the track: an ENGLISH button keeps
     * the current choice, or none when the sub-track is off, and any other button language is used
     * as is.
     */
    public void playFrom(int index) {
        refreshState();

        Language choiceType = platform.getButtonAt(primarySlot.getTrack());
        if (choiceType.equals(Language.ENGLISH)) {
            if (primarySlot.isSubTrackOn())
                choiceType = platform.getChoiceAt(primarySlot.getSubTrack());
            else
                choiceType = null;
        }

        seekTo(index);

        // With no language or no match (-1), the sub-track is cleared instead of restored.
        int prevTrack = (choiceType != null) ? platform.lastIndexOf(choiceType) : -1;
        if (prevTrack != -1)
            jumpTo(prevTrack);
        else
            resetSelection();
    }

    /**
     * Turns the sub-track off and parks its index at 1.
     */
    protected void resetSelection() {
        primarySlot.setSubTrackOn(false);
        primarySlot.setSubTrack(1);
    }

    /**
     * Acts only when the current track is focusable; the sub-track then comes from the registers
     * if their menu flag is set, else from the next-track rule, and the track is re-sought from
     * the register sub index.
     */
    public void onTrackEnd(int index) {
        if (!canPlayPrevious())
            return;

        if (GprRegisters.isMenuOpen())
            selectAndPlay(GprRegisters.getTitleIndex());
        else
            playNextTrack();

        seekTo(GprRegisters.getSubIndex());
    }

    public void jumpTo(int index) {
        if (index == -1)
            resetSelection();
        else
            selectAndPlay(index);
    }

    /**
     * The index is set before the flag so refreshState sees both.
     */
    protected void selectAndPlay(int index) {
        primarySlot.setSubTrack(index);
        primarySlot.setSubTrackOn(true);
        refreshState();
    }

    public int getIndex() {
        return primarySlot.getSubTrack();
    }

    /**
     * The row for the current track's button language becomes the sub-track; -1 from rowOf clears
     * it instead, and refreshState then runs for either path.
     */
    public void playNextTrack() {
        Language nextState = platform.getButtonAt(primarySlot.getTrack());
        int nextTrack = platform.rowOf(nextState);
        if (nextTrack != -1) {
            selectAndPlay(nextTrack);
        } else {
            resetSelection();
        }
        refreshState();
    }

    public boolean isPlaying() {
        return primarySlot.isSubTrackOn();
    }

    public boolean hasNextInQueue() {
        return primarySlot.isSubTrackOn() && platform.isLocked(primarySlot.getSubTrack());
    }

    /**
     * A node that already reports itself active is ignored, so it is not suspended or relinked.
     */
    public void pushNode(MenuScreen node) {
        if (node.isActive())
            return;

        if (head != null)
            head.suspend();

        // The old head becomes the parent link that the pop methods follow back.
        node.setParent(head);
        head = node;
        head.activate();
    }

    /**
     * Replaces the head without suspending the old one or linking a parent; null is ignored.
     */
    public void setCurrentNode(MenuScreen node) {
        if (node == null)
            return;

        head = node;
        head.open(true);
    }

    /**
     * Needs a non-null head; the parent, if any, is resumed rather than reactivated.
     */
    public void skipForward() {
        head.deactivate();
        head = head.getParent();
        if (head != null)
            head.resume();
    }

    /**
     * The top node is deactivated, every node below it is confirmed rather than resumed, and the
     * stack ends empty.
     */
    public void unwindAll() {
        if (head == null)
            return;

        head.deactivate();
        head = head.getParent();

        while (head != null) {
            head.confirm();
            head = head.getParent();
        }

        head = null;
    }

    /**
     * Needs a non-empty stack; each node only hides its info, without the deactivation or
     * confirmation that unwindAll performs.
     */
    public void disposeAll() {
        head.hideInfo();
        head = head.getParent();

        while (head != null) {
            head.hideInfo();
            head = head.getParent();
        }

        head = null;
    }

    public void toggleLoop() {
        // When the toolbar is active, the stack is unwound and play is left; otherwise the
        // dashboard is closed and play is entered.
        if (toolbar.isActive()) {
            unwindAll();
            primarySlot.scheduleIdle();
            // A fast-forwarding primary slot gets the dashboard pushed back on after the unwind.
            if (primarySlot.isFastForwarding()) {
                playAfter();
            }
        } else {
            dashboard.setJumped(false);
            finishLoop();
            playNormal();
            primarySlot.scheduleTimeout();
        }
    }

    public void playNormal() {
        // The toolbar opens on its first row, selected with the gate closed as in
        // showMainMenu().
        boolean enabled = this.enabled;
        this.enabled = false;
        toolbar.setSelected(0);
        this.enabled = enabled;

        pushNode(toolbar);
    }

    public boolean isNormal() {
        return toolbar.isActive();
    }

    /**
     * The dashboard is pushed only while the toolbar is not active.
     */
    public void playAfter() {
        if (!toolbar.isActive())
            pushNode(dashboard);
    }

    public void finishLoop() {
        // Pops the dashboard only when it is active with no jump made from it; in every other case
        // it just clears the jumped flag.
        if (!dashboard.isActive() || dashboard.hasJumped())
            dashboard.setJumped(false);
        else
            skipForward();
    }

    public boolean isSlotActive() {
        return primarySlot.isCurrent();
    }

    public boolean isSecondaryActive() {
        return secondarySlot.isCurrent();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Pops the top node, confirms the nodes between it and the nearest main menu or toolbar, then
     * selects the given row there and resumes that node.
     */
    public void replaceCurrent(int state) {
        head.deactivate();
        head = head.getParent();

        // This walks down until the main menu or the toolbar. One of them must be on the stack, or head
        // becomes null and the next call throws.
        while (head != mainMenu && head != toolbar) {
            head.confirm();
            head = head.getParent();
        }

        head.setSelected(state);
        head.resume();
    }

    public void openSetUp() {
        pushNode(setUpMenu);
    }

    public void openChapters() {
        pushNode(chaptersMenu);
    }

    public void openMyScenesInstructions() {
        pushNode(myScenesInstructions);
    }

    public void openExtras() {
        pushNode(extrasMenu);
    }

    public void openToolbarSetUp() {
        pushNode(toolbarSetUp);
    }

    public void openMyScenes() {
        pushNode(myScenesMenu);
    }

    public void openClipControls() {
        pushNode(clipControls);
    }

    public void openDashboard() {
        pushNode(dashboard);
    }

    public boolean isAheadActive() {
        return dashboard.isActive();
    }

    /**
     * Both selections are made with the gate closed, and the main menu is left on row 4 for when
     * the stack returns to it.
     */
    public void showExtras() {
        extrasMenu.view.setButtonsOpacity(100);

        boolean enabled = this.enabled;
        this.enabled = false;
        extrasMenu.setSelected(0);
        mainMenu.setSelected(4);
        this.enabled = enabled;

        // The Extras page is linked under the main menu before it is queued.
        extrasMenu.setParent(mainMenu);
        seekQueue.accept(extrasMenu);
    }

    /**
     * The main menu is queued on its first row, selected with the gate closed.
     */
    public void showMainMenu() {
        boolean enabled = this.enabled;
        this.enabled = false;
        mainMenu.setSelected(0);
        this.enabled = enabled;

        seekQueue.accept(mainMenu);
    }

    /**
     * Same steps as the toolbar branch of toggleLoop, without unwinding the stack.
     */
    public void finishTransition() {
        primarySlot.scheduleIdle();
        if (primarySlot.isFastForwarding())
            playAfter();
    }

    public long getTimestamp() {
        return startTime;
    }

    /**
     * Adds a mark at the current media time unless 40 entries exist; when addMark accepts it, an
     * active My Scenes menu redraws its deck, otherwise a notice for the new mark is shown, and an
     * active dashboard refreshes its chapter list in either case.
     */
    public void tickForward() {
        if (config.size() >= MAX_LIMIT)
            return;

        long timestamp = BluRayPlayer.getMediaTime();

        if (config.addMark(timestamp)) {
            if (myScenesMenu.isActive())
                myScenesMenu.refreshDeck();
            else
                myScenesMenu.showMarkAdded(timestamp);
        }

        if (isAheadActive())
            dashboard.getMenu().chapterList.refresh();
    }

    /**
     * No size check here; closeLastEntry decides whether anything changed before the same
     * refreshes run.
     */
    public void tickBackward() {
        long timestamp = BluRayPlayer.getMediaTime();

        if (config.closeLastEntry(timestamp)) {
            if (myScenesMenu.isActive())
                myScenesMenu.refreshDeck();
            else
                myScenesMenu.showMarkClosed(timestamp);
        }

        if (isAheadActive())
            dashboard.getMenu().chapterList.refresh();
    }

    public void configure(ItemModel config, MenuScreen node) {
        primarySlot.addMarkers(this.config, node);
    }

    public void scheduleRange(long start, long end, MenuScreen callback) {
        primarySlot.scheduleRange(start, end, callback);
    }

    public void setSpeed(int speed) {
        primarySlot.playChapter(speed);
    }

    /**
     * Returns 0 when the primary slot is not current.
     */
    public int getCurrentValue() {
        if (primarySlot.isCurrent())
            return primarySlot.getChapter();
        else
            return 0;
    }

    public ItemModel getConfig() {
        return config;
    }

    public ClipControls getClipControls() {
        return clipControls;
    }

    public void popNode() {
        head.deactivate();
        head = head.getParent();
    }

    // ======== Overridable methods =========

    protected TimerScreen createQueue() {
        // mainMenu is read here, so initialize() must create it before calling this.
        return new TimerScreen(platform.getMenuPlaylist(), this, mainMenu);
    }

    protected PlaybackHandler createPrimarySlot() {
        return new PlaybackHandler(platform.getFeaturePlaylist(), this);
    }

    protected ChainedItem createPrimaryBridge() {
        return platform.wrapCommand(this, primarySlot);
    }

    protected ChainedItem createSecondaryBridge() {
        return platform.createCommand(this);
    }

    protected ResumableProgram createAltSlot() {
        return new ResumableProgram(this);
    }

    /**
     * A rate of exactly 0 counts as paused; any other rate leads to pause().
     */
    public void togglePause() {
        if (BluRayPlayer.getRate() == 0f)
           BluRayPlayer.resume();
        else
           BluRayPlayer.pause();
    }

    public boolean isPaused() {
        return BluRayPlayer.getRate() == 0f;
    }

    public void resetSlot() {
        primarySlot.close();
    }

    public void scheduleRangeLater(long start, long end, MenuScreen callback) {
        primarySlot.scheduleRange(start, end, callback);
    }

    public void configureLater(ItemModel config, MenuScreen node) {
        primarySlot.addMarkers(config, node);
    }

    public void onIdle() {
    }

    public void setPlatformLevel(int level) {
        platform.selectTitle(level);
    }

    /**
     * Builds the (max, selected, alt) triple for a program from the slot's selection, or from
     * GprRegisters when the slot's track is focusable. Example: countOf gives -1, so max becomes
     * 1, and if the button language has a first index, selected takes it with alt set. An active,
     * unlocked sub-track whose choice language has a first index then overrides selected, using
     * the choice language only when the button is ENGLISH.
     */
    public void applyState(PlaybackProgram state) {
        int position = primarySlot.getTrack();
        int index = primarySlot.getSubTrack();
        boolean active = primarySlot.isSubTrackOn();

        if (platform.isFocusable(position)) {
            position = GprRegisters.getSubIndex();
            index = GprRegisters.getTitleIndex();
            active = GprRegisters.isMenuOpen();
        }

        Language subtitleType = platform.getButtonAt(position);
        int max = platform.countOf(subtitleType);
        int selected = 1;
        boolean alt = false;

        if (max == -1) {
            max = 1;

            if (platform.firstIndexOf(subtitleType) != -1) {
                selected = platform.firstIndexOf(subtitleType);
                alt = true;
            }
        }

        if (active && !platform.isLocked(index)) {
            Language choiceType = platform.getChoiceAt(index);
            int found = platform.firstIndexOf(choiceType);
            if (found != -1) {
                if (subtitleType == Language.ENGLISH) {
                    selected = platform.firstIndexOf(choiceType);
                } else {
                    selected = platform.firstIndexOf(subtitleType);
                }
                alt = true;
            }
        }

        state.configure(max, selected, alt);
    }

    /**
     * Returns the head of the node stack.
     * 
     * @return the first node in the stack
     */
    public MenuScreen getHead() {
        return head;
    }

    /**
     * Closes the primary slot, unwinds the node stack and hands the former head
     * to the deferred update, which plays the platform's total playlist until a key.
     */
    public void stopAndDetach() {
        // The head is captured before close() and unwindAll() clear it, so the old top node can
        // still be handed on.
        MenuScreen head = this.head;
        primarySlot.close();
        unwindAll();

        if (primarySlot.isCurrent())
            this.head = null;

        // The idle playlist becomes the deferred task's step index, and the former head is
        // attached on a key if no slot was running when the task fired.
        insertNode(platform.getIdlePlaylist(), head);
    }

    /**
     * Sets the time at which {@link #restartPlayback()} schedules the
     * {@link TransportController#display display} action.
     * 
     * @param chapterIndex the time to schedule at
     */
    public void setRestartIndex(int chapterIndex) {
        restartIndex = chapterIndex;
    }

    /**
     * Hands the display callback to the platform scheduler at restartIndex; restartNode cancels it
     * through attach(CompletionListener).
     */
    public void restartPlayback() {
        scheduleAt(restartIndex, display);
    }

    public void restartNode() {
        attach(display);
    }
}
