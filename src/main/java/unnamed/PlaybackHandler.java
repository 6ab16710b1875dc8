/*
 * Controls feature playback. It maps remote keys to loop, step and dashboard actions, keeps a
 * one-minute idle timeout, and runs jumps over scene ranges. A jump starts in addMarkers, which
 * walks the clips of an ItemModel, or in scheduleRange, which plays one range. Both record
 * startTime, seek through startSeek and arm seekHelper; refresh then advances the walk or ends it.
 * finishSeek seeks back to startTime, clears waiting and restores the MenuScreen held in
 * nextCallback, and waiting pauses the reset loop while a range plays.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.KeyEvent;

import org.havi.ui.event.HRcCapabilities;

public class PlaybackHandler extends FeatureProgram implements CompletionListener,
        ActionCallback, Refreshable {

    private TransportController player;
    private int selectedIndex;
    private long startTime;
    private CompletionListener listener;
    private boolean seeking;
    private boolean scanning;
    private boolean waiting;
    private boolean stopped;
    private ItemModel sceneList;
    private RangeWatcher seekHelper;
    private MenuScreen nextCallback;
    private boolean pendingSeek;
    private MenuScreen pendingCallback;
    private static final long LONG_DELAY_MS = 1000 * 60;
    private static final long SHORT_DELAY_MS = 500;

    public PlaybackHandler(int playlist, TransportController player) {

        super(playlist, null);

        this.player = player;
        this.seekHelper = new RangeWatcher(TransportController.host,
                this, player);
        this.listener = new UpdateListener(this);
        this.waiting = false;
        this.stopped = false;
        // -1 means there is no position to return to when a jump ends.
        this.startTime = -1;
        this.nextCallback = null;
    }

    public void onKey(int keyCode) {
        // Key code 461 toggles looping only while no walk or scan runs.
        if ((keyCode == 461) && (!seeking) && (!scanning)) {
            player.toggleLoop();
            
        } else if ((keyCode == KeyEvent.VK_RIGHT) &&
                (!player.isNormal()) && (!seeking) && (!scanning) &&
                (!player.isAheadActive())) {
            player.finishLoop();
            player.playNormal();
            scheduleTimeout();
            
        } else if (isGreenKey(keyCode)) {
            player.tickForward();
            
        } else if (isBlueKey(keyCode)) {
            player.tickBackward();
            
        } else if ((keyCode == KeyEvent.VK_UP) &&
                (!player.isNormal()) && (!seeking) && (!scanning) &&
                (!player.isAheadActive())) {
            player.openDashboard();
            
        } else {
            player.forwardInput(keyCode);
        }

        // In normal state every key re-arms the one-minute timeout; otherwise it cancels the timer.
        if (player.isNormal()) {
            scheduleTimeout();
        } else {
            scheduleIdle();
        }
    }

    public void reset() {
        
        // Rate 0 is handled by restarting playback, any other rate by restarting the node. In both
        // cases the clip controls tick while seeking or scanning.
        if (BluRayPlayer.getRate() == 0) {
            player.restartPlayback();
            
            if (seeking || scanning) {
                player.getClipControls().updateSelection();
            }
            
        } else {
            player.restartNode();

            if (seeking || scanning) {
                player.getClipControls().updateSelection();
            }
        }

        // While not in normal state and no seek is waiting, the tick re-schedules itself every 500
        // ms. startSeek sets waiting, which pauses this loop until finishSeek clears it.
        // Paused, it stops too, so the restart armed above can run out.
        if ((!player.isNormal()) && (!waiting) && (!player.isPaused())) {
            player.scheduleAt(SHORT_DELAY_MS, listener);
        }
    }

    /**
     * Any rate other than 1 plays on with playAfter, first restarting playback when the rate is 0;
     * at rate 1 the loop is finished instead. Example: rate 2 only calls playAfter.
     */
    public void rewindStep() {
        if (BluRayPlayer.getRate() != 1) {
            if (BluRayPlayer.getRate() == 0) {
                player.restartPlayback();
            }

            player.playAfter();

        } else {
            player.finishLoop();
        }
    }

    /**
     * Rate 0, paused, also counts here.
     */
    public boolean isFastForwarding() {
        return (BluRayPlayer.getRate() != 1);
    }

    /**
     * With a callback deferred by accept, waits for the HD screen plus one second, then restores
     * the callback and clears both fields.
     */
    public void activate() {
        super.activate();
        stopped = true;
        Screen.waitForHdScreen();
        
        if (pendingSeek) {
            Screen.sleep(1000);
            restoreCallback();
            pendingSeek = false;
            pendingCallback = null;
        }
    }

    /**
     * A null callback does nothing; otherwise the timeout is re-armed and every node unwound
     * before the callback becomes current.
     */
    private void restoreCallback() {
        if (pendingCallback != null) {
            scheduleTimeout();
            player.unwindAll();
            player.setCurrentNode(pendingCallback);
        }
    }

    public void exit() {
        
        stopped = false;
        seeking = false;
        scanning = false;

        player.attach(listener);
        player.attach(this);
        seekHelper.stop();
        player.unwindAll();
        pendingSeek = false;
        // All flags and attachments are reset before the base end-of-media handling runs.
        super.exit();
    }

    public void hide() {
    }

    /**
     * Does the same resets as exit plus a node restart and onRefresh, but without the base
     * end-of-media handling.
     */
    public void confirm() {
        stopped = false;
        seeking = false;
        scanning = false;

        player.restartNode();
        player.attach(listener);
        player.attach(this);
        seekHelper.stop();
        onRefresh();
        player.unwindAll();
        pendingSeek = false;
    }

    public void refresh() {
        seekHelper.stop();

        // In a scene walk, advance to the next entry for which isBookmark is false. Reaching
        // size() ends the walk and returns to startTime.
        if (seeking) {
            selectedIndex++;

            while (selectedIndex < sceneList.size() &&
                    sceneList.isBookmark(selectedIndex) == true) {
                selectedIndex++;
            }

            if (selectedIndex == sceneList.size()) {
                seeking = false;
                player.skipForward();
                finishSeek();

            } else {
                startSeek(sceneList.startTime(selectedIndex),
                          sceneList.endTime(selectedIndex));
            }

        } else {
            // A scan covers one range, so its first refresh ends it.
            scanning = false;
            player.skipForward();
            finishSeek();
        }
    }

    /**
     * Stops any jump and returns to the recorded position.
     */
    public void close() {
        super.close();
        seeking = false;
        scanning = false;
        seekHelper.stop();
        player.unwindAll();
        finishSeek();
    }

    /**
     * With startTime 600000000000 ns, playback resumes and seeks there; with -1, no seek happens.
     * The next callback is then restored at once.
     */
    private void finishSeek() {
        if (startTime != -1) {
            BluRayPlayer.resume();
            BluRayPlayer.seek(startTime);
        }
        startTime = -1;
        waiting = false;

        pendingCallback = nextCallback;
        restoreCallback();
        nextCallback = null;
    }

    /**
     * An end of -1000000 ns is millisToNanos(-1), which ItemModel.endTime returns for an entry
     * whose end is -1, so such a jump only seeks and never opens the clip controls.
     */
    public void scheduleRange(long startNanos, long endNanos, MenuScreen nextNode) {
        if (endNanos != -1000000) {
            scanning = true;
            player.openClipControls();
        }

        // The return position is read before the seek moves playback.
        startTime = BluRayPlayer.getMediaTime();
        this.nextCallback = nextNode;
        startSeek(startNanos, endNanos);

        // A bookmark has no end, so no refresh finishes the jump: it leaves nothing to return to.
        if (endNanos == -1000000) {
            startTime = -1;
            nextCallback = null;
            waiting = false;
        }
    }

    /**
     * True while seekHelper is registered as an observer on the host.
     */
    public boolean isReady() {
        return TransportController.host.hasObserver(
                                seekHelper);
    }

    /**
     * Resumes first so a paused stream moves to the new time; the range is handed to seekHelper in
     * milliseconds.
     */
    private void startSeek(long startNanos, long endNanos) {
        BluRayPlayer.resume();
        BluRayPlayer.seek(startNanos);
        waiting = true;

        seekHelper.setRange(Tables.nanosToMillis(startNanos),
                            Tables.nanosToMillis(endNanos));
    }

    public void addMarkers(ItemModel scenes, MenuScreen nextNode) {

        startTime = BluRayPlayer.getMediaTime();
        seeking = true;
        selectedIndex = 0;
        sceneList = scenes;
        nextCallback = nextNode;

        // Leading entries for which isBookmark is true are skipped. If none remain, the walk
        // finishes at once without entering scan mode.
        while ((selectedIndex < scenes.size()) &&
                (scenes.isBookmark(selectedIndex) == true)) {
            selectedIndex++;
        }

        if (selectedIndex < scenes.size()) {
            player.openClipControls();
            startSeek(scenes.startTime(selectedIndex),
                      scenes.endTime(selectedIndex));
        } else {
            seeking = false;
            finishSeek();
        }
    }

    /**
     * Defers the callback to the next activate instead of applying it now.
     */
    public void accept(MenuScreen nextNode) {
        pendingSeek = true;
        pendingCallback = nextNode;
        fire();
    }

    /**
     * Inside the current title, it only seeks and sets rate 1; otherwise it starts this playlist
     * at that time with this object as callback.
     */
    public void seek(long timeNs) {
        if (isCurrent()) {
            BluRayPlayer.seek(timeNs);
            BluRayPlayer.setRate(1);
        } else {
            BluRayPlayer.playTitleFrom(getIndex(), timeNs, this);
        }
    }

    public boolean isGreenKey(int keyCode) {
        return Color.green.equals(
                HRcCapabilities.getRepresentation(keyCode).getColor());
    }

    public boolean isBlueKey(int keyCode) {
        return Color.blue.equals(
                HRcCapabilities.getRepresentation(keyCode).getColor());
    }

    /**
     * Schedules this object for one minute ahead; scheduleIdle only attaches it.
     */
    public void scheduleTimeout() {
        player.scheduleAt(LONG_DELAY_MS, this);
    }

    public void scheduleIdle() {
        player.attach(this);
    }

    /**
     * When the timeout fires, every node is unwound, and play continues with playAfter if the rate
     * is not 1.
     */
    public void onComplete() {
        player.unwindAll();

        if (isFastForwarding()) {
            player.playAfter();
        }
    }
}
