/*
 * Wraps one JMF player for disc playback behind static methods, so every caller shares one player,
 * its bound controls and one playlist callback. A player comes from adoptServicePlayer or from the
 * first play request through prepare; setPlayer then registers fresh listener objects on the
 * player's controls and blocks in prefetch until prefetching ends. A new playlist request stores a
 * pending locator with start and stop times, waits in stopAndWait for the player to stop, then
 * applies them in resumeAfterStop. The blocking waits and the event handlers meet on LOCK through
 * the prefetched and stopped flags.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.rmi.NotBoundException;

import javax.media.Clock;
import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerErrorEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.Duration;
import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.StartEvent;
import javax.media.StopAtTimeEvent;
import javax.media.StopEvent;
import javax.media.Time;
import javax.tv.media.AWTVideoSize;
import javax.tv.media.AWTVideoSizeControl;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectListener;
import javax.tv.service.SIManager;
import javax.tv.service.selection.ServiceContentHandler;
import javax.tv.service.selection.ServiceContext;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.xlet.XletContext;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleChangeListener;
import org.bluray.media.AngleControl;
import org.bluray.media.AsynchronousPiPControl;
import org.bluray.media.AudioControl;
import org.bluray.media.PiPControl;
import org.bluray.media.PlayListChangeControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.PrimaryGainControl;
import org.bluray.media.SecondaryAudioControl;
import org.bluray.media.SecondaryGainControl;
import org.bluray.media.SubtitlingControl;
import org.bluray.net.BDLocator;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;
import org.davic.media.SubtitlingLanguageControl;
import org.davic.net.InvalidLocatorException;
import org.davic.net.Locator;
import org.dvb.io.ixc.IxcRegistry;
import org.dvb.media.SubtitleListener;
import org.dvb.media.SubtitlingEventControl;

public class BluRayPlayer {

    /**
     * The single shared player; null until adopted or created, and set back to null by teardown.
     */
    private static Player player;
    private static SubtitlingControl subtitleControl;
    private static PlaybackControl playbackControl;
    private static PlayListChangeControl playListControl;
    private static AudioControl audioControl;
    /**
     * Playlist number last requested, -1 when none; event handlers compare it with
     * getCurrentPlayListId and ignore events that belong to another playlist.
     */
    private static int playListId;
    /**
     * Receiver of playlist events for the current request; replaced by each playLocator call and
     * cleared by release.
     */
    private static PlaylistCallback callback;
    private static PlaybackListener playbackListener;
    /**
     * Request waiting to be applied by resumeAfterStop; null when nothing is pending.
     */
    private static BDLocator pendingLocator;
    /**
     * Start position in nanoseconds for the pending request; a negative value means no seek.
     */
    private static long pendingStartTime;
    /**
     * Stop position in nanoseconds; a negative value makes resumeAfterStop clear any stop time
     * with Clock.RESET.
     */
    private static long pendingStopTime;
    private static ControllerListener controllerListener;
    private static AngleControl angleControl;
    private static AWTVideoSizeControl videoSizeControl;
    private static PiPControl pipControl;
    private static SecondaryAudioControl secondaryAudioControl;
    private static SecondaryGainControl secondaryGainControl;
    private static PrimaryGainControl primaryGainControl;
    private static AsynchronousPiPControl asyncPipControl;
    private static AngleChangeListener angleChangeListener;
    private static SubtitleListener subtitleListener;
    private static MediaSelectControl mediaSelectControl;
    private static MediaSelectListener mediaSelectListener;

    /**
     * Monitor that prefetch and stopAndWait wait on and that the event handlers notify after
     * setting their flag; it is also held around title notifications and selection polling.
     */
    public static final Object LOCK = new Object();
    /**
     * Set by onPrefetchComplete and cleared at the start of each prefetch.
     */
    private static boolean prefetched;
    /**
     * Set by onStopEvent and cleared at the start of each stopAndWait.
     */
    private static boolean stopped;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_FOUR = 4;
    /**
     * Value of register 1 taken at the last matching StartEvent; -1 disables pollSelectionState
     * until the next start.
     */
    private static int lastState1;
    /**
     * Value of register 2 taken at the last matching StartEvent; -1 also disables polling.
     */
    private static int lastState2;
    private static XletContext xletContext;
    private static TitleListener titleListener;

    static {
        prefetched = false;
        stopped = false;
        lastState1 = -1;
        lastState2 = -1;
    }

    public BluRayPlayer() {
    }

    /**
     * Takes over the player already serving this xlet's service context instead of creating one;
     * playListId becomes -1 because no playlist was requested.
     */
    public static void adoptServicePlayer(XletContext context) {
        setPlayer(findContentPlayer(context), -1);
    }

    /**
     * Returns the first content handler of the service context that is a JMF Player, or null when
     * there is none or the lookup throws.
     */
    private static Player findContentPlayer(XletContext context) {
        try {
            ServiceContext ctx = ServiceContextFactory.getInstance().getServiceContext(context);
            ServiceContentHandler[] handlers = ctx.getServiceContentHandlers();
            for (int i = 0; i < handlers.length; i++) {
                if (handlers[i] instanceof Player) return (Player) handlers[i];
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Must run before playback and before release: it resets playListId and publishes a
     * PlayerCallbacks object through IXC under the name "TitleChangeHandler", which release later
     * unbinds.
     */
    public static void init(XletContext context, TitleListener listener) {
        playListId = -1;
        xletContext = context;
        titleListener = listener;
        bindHandler();
    }

    private static void bindHandler() {
        try {
            IxcRegistry.bind(xletContext, "TitleChangeHandler", new PlayerCallbacks());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only NotBoundException is caught here, so any other unbind failure propagates to release.
     */
    private static void unbindHandler() {
        try {
            IxcRegistry.unbind(xletContext, "TitleChangeHandler");
        } catch (NotBoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a player only when none exists; a creation failure is printed and leaves player
     * null, so the caller's next dereference throws.
     */
    private static void prepare(int title) {
        try {
            // An existing player is reused whatever number is asked for; the requested playlist is
            // chosen later by resumeAfterStop through selectPlayList.
            if (player != null) {
                return;
            } else {
                setPlayer(Manager.createPlayer(new MediaLocator(locatorUrl(title))), title);
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    /**
     * Order matters: the listeners must exist before bindControls registers them, and the
     * controller listener must be attached before prefetch so the completion event that wakes
     * prefetch reaches dispatchControllerEvent.
     */
    private static void setPlayer(Player p, int title) {
        player = p;
        playListId = title;
        // New listener instances are built for each player, and teardown removes exactly these
        // instances.
        controllerListener = new ControllerEventForwarder(null);
        playbackListener = new PlaybackEventListener(null);
        angleChangeListener = new AngleEventRelay();
        subtitleListener = new SubtitleEventRelay();
        mediaSelectListener = new MediaSelectHandler(null);
        bindControls();
        ((Controller) player).addControllerListener(controllerListener);
        prefetch();
    }

    /**
     * Blocks the caller until prefetching ends, unless the player already reports the Prefetched
     * state right after the call.
     */
    private static void prefetch() {
        prefetched = false;
        ((Controller) player).prefetch();
        // 500 is Controller.Prefetched
        if (((Controller) player).getState() == 500) {
            return;
        }
        synchronized (LOCK) {
            // Loop guards against spurious wakeups; onPrefetchComplete sets the flag and notifies,
            // also when the player posts an error instead of completing.
            while (!prefetched) {
                try {
                    LOCK.wait();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * The int goes into the playlist slot of the BDLocator (disc null, title -1), so the URL names
     * a playlist; a null string or an invalid number yields a fixed fallback playlist URL instead.
     */
    private static String locatorUrl(int title) {
        Locator xleticLoc;
        try {
            xleticLoc = new BDLocator(null, -1, title);
            if (xleticLoc.toString() == null) return "bd://PLAYLIST:00000";
            else return xleticLoc.toString();
        } catch (InvalidLocatorException ex) {
            return "bd://PLAYLIST:00000";
        }
    }

    /**
     * The callback and title listener are dropped before the player is torn down and the IXC name
     * is unbound.
     */
    public static void release() {
        callback = null;
        titleListener = null;
        teardown();
        unbindHandler();
    }

    /**
     * Listeners are removed before stop so the stop and close post nothing to this class; then the
     * JMF stop, deallocate and close sequence frees the player, and resetting player and
     * playListId makes the next prepare build a new one.
     */
    private static void teardown() {
        if (player == null) return;
        if (mediaSelectControl != null) mediaSelectControl.removeMediaSelectListener(mediaSelectListener);
        ((SubtitlingEventControl) subtitleControl).removeSubtitleListener(subtitleListener);
        angleControl.removeAngleChangeListener(angleChangeListener);
        playbackControl.removePlaybackControlListener(playbackListener);
        ((Controller) player).removeControllerListener(controllerListener);
        ((Clock) player).stop();
        ((Controller) player).deallocate();
        ((Controller) player).close();
        player = null;
        playListId = -1;
    }

    /**
     * Calls the callback's hide before starting, in the same order that resumeAfterStop uses.
     */
    public static void play() {
        if (callback != null) callback.hide();
        player.start();
    }

    /**
     * Calls confirm on the callback before stopping; the StopEvent that follows sets stopped
     * through onStopEvent.
     */
    public static void stop() {
        log("Stop");
        if (callback != null) callback.confirm();
        ((Clock) player).stop();
    }

    /**
     * Unlike locatorUrl, the int goes into the title slot of the BDLocator, and that title is
     * started through the xlet's TitleContext; any failure is only printed.
     */
    public static void jumpToTitle(int title) {
        try {
            SIManager manager = SIManager.createInstance();
            Title service = (Title) manager.getService(new BDLocator(null, title, -1));
            TitleContext context = (TitleContext) ServiceContextFactory.getInstance().getServiceContext(xletContext);
            context.start(service, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Media time in nanoseconds; returns 0 when there is no player or on any exception.
     */
    public static long getMediaTime() {
        long result;
        try {
            if (player == null) return 0L;
            result = ((Clock) player).getMediaNanoseconds();
            return result;
        } catch (Exception ex) {
            return 0L;
        }
    }

    /**
     * time is in nanoseconds because Time(long) takes nanoseconds; for example, 5000000000 seeks
     * to 5 seconds.
     */
    public static void seek(long time) {
        try {
            ((Clock) player).setMediaTime(new Time(time));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setStopTime(Time time) {
        try {
            ((Clock) player).setStopTime(time);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unbounded, unknown and failing durations all report 0, so a caller cannot tell them apart
     * from a zero-length clip.
     */
    public static long getDuration() {
        long result;
        try {
            Time duration = ((Duration) player).getDuration();
            if (Duration.DURATION_UNBOUNDED.equals(duration)) return 0L;
            if (Duration.DURATION_UNKNOWN.equals(duration)) return 0L;
            result = duration.getNanoseconds();
            return result;
        } catch (Exception ex) {
            return 0L;
        }
    }

    public static void setSubtitling(boolean enabled) {
        try {
            ((SubtitlingLanguageControl) subtitleControl).setSubtitling(enabled);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void selectSubtitle(int stream) {
        try {
            subtitleControl.selectStreamNumber(stream);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requires a player whose controls included a SubtitlingControl; the same holds for
     * isSubtitlingOn.
     */
    public static int getSubtitleStream() {
        return subtitleControl.getCurrentStreamNumber();
    }

    public static boolean isSubtitlingOn() {
        return ((SubtitlingLanguageControl) subtitleControl).isSubtitlingOn();
    }

    /**
     * Requires bindControls to have set audioControl, either from a PrimaryAudioControl or from a
     * generic AudioControl.
     */
    public static int getAudioStream() {
        return audioControl.getCurrentStreamNumber();
    }

    public static void selectAudio(int stream) {
        try {
            audioControl.selectStreamNumber(stream);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Pausing is done with rate 0 instead of stop, and resume sets rate 1; each change goes
     * through setRate, so onRateChange runs whenever the player posts a RateChangeEvent.
     */
    public static void pause() {
        setRate(0.0F);
    }

    public static void resume() {
        setRate(1.0F);
    }

    public static void setRate(float rate) {
        try {
            ((Clock) player).setRate(rate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reports 1.0 when there is no player or on any exception.
     */
    public static float getRate() {
        float result;
        try {
            if (player == null) return 1.0F;
            result = ((Clock) player).getRate();
            return result;
        } catch (Exception ex) {
            return 1.0F;
        }
    }

    public static void skipToMark(int mark) {
        try {
            playbackControl.skipToMark(mark);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void skipToPlayItem(int item) {
        try {
            playbackControl.skipToPlayItem(item);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The four play methods differ only in the locator fields: a play item with mark -1, a mark,
     * or mark 0 with a start time and an optional stop time; -1 times mean no seek and no stop
     * time.
     */
    public static void playTitleSegment(int title, int item, PlaylistCallback handler) {
        playLocator(title, item, -1, -1L, -1L, handler);
    }

    public static void playTitleMark(int title, int mark, PlaylistCallback handler) {
        playLocator(title, -1, mark, -1L, -1L, handler);
    }

    public static void playTitleFrom(int title, long time, PlaylistCallback handler) {
        playLocator(title, -1, 0, time, -1L, handler);
    }

    /**
     * For example, playTitleRange(3, 1000000000, 5000000000, h) selects playlist 3, seeks to 1
     * second and sets the stop time to 5 seconds.
     */
    public static void playTitleRange(int title, long startTime, long stopTime, PlaylistCallback handler) {
        playLocator(title, -1, 0, startTime, stopTime, handler);
    }

    public static int getPlayListId() {
        return playListId;
    }

    /**
     * Scales the whole source picture down by divisor and places it at (dx, dy); a 1920x1080
     * source with divisor 2 becomes a 960x540 rectangle. Integer division truncates, and divisor 0
     * throws ArithmeticException.
     */
    public static void setVideoScale(int dx, int dy, int divisor) {
        Dimension videoSize = videoSizeControl.getSourceVideoSize();
        int effectiveWidth = videoSize.width / divisor;
        int effectiveHeight = videoSize.height / divisor;
        Rectangle srcRect = new Rectangle(0, 0, videoSize.width, videoSize.height);
        Rectangle destRect = new Rectangle(dx, dy, effectiveWidth, effectiveHeight);
        AWTVideoSize newSize = new AWTVideoSize(srcRect, destRect);
        videoSizeControl.setSize(newSize);
    }

    /**
     * Maps the whole source picture into any rectangle; w and h need not keep the source aspect
     * ratio.
     */
    public static void setVideoViewport(int x, int y, int w, int h) {
        Dimension videoSize = videoSizeControl.getSourceVideoSize();
        Rectangle srcRect = new Rectangle(0, 0, videoSize.width, videoSize.height);
        Rectangle destRect = new Rectangle(x, y, w, h);
        AWTVideoSize newSize = new AWTVideoSize(srcRect, destRect);
        videoSizeControl.setSize(newSize);
    }

    /**
     * Keep the steps in this order: prepare makes sure a player exists, the baselines are cleared
     * so polling stays quiet until the next StartEvent, and the old callback is confirmed only
     * while playback is running (600). Then the request is stored, the player is stopped, and only
     * after that is the request applied. Any exception is printed only.
     */
    private static void playLocator(int title, int item, int mark, long startTime, long stopTime, PlaylistCallback handler) {
        try {
            prepare(title);
            lastState1 = -1;
            lastState2 = -1;
            if ((callback != null) && (((Controller) player).getState() == 600)) callback.confirm();
            pendingLocator = new BDLocator(null, -1, title, item, mark, null);
            playListId = title;
            callback = handler;
            pendingStartTime = startTime;
            pendingStopTime = stopTime;
            stopAndWait();
            resumeAfterStop();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns at once when the player is no longer Started after stop; otherwise it waits on LOCK
     * until onStopEvent sets stopped.
     */
    private static void stopAndWait() {
        stopped = false;
        log("Stopping");
        ((Clock) player).stop();
        // 600 is Controller.Started
        if (((Controller) player).getState() != 600) {
            log("Stopped");
            return;
        }
        synchronized (LOCK) {
            while (!stopped) {
                try {
                    log("Waiting");
                    LOCK.wait();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Each matched control keeps only the last instance found, except a generic AudioControl,
     * which is used only when no PrimaryAudioControl was taken; a SecondaryAudioControl is kept
     * apart from it.
     */
    private static void bindControls() {
        Control controls[] = ((Controller) player).getControls();
        // Each listener is attached at the moment its control is bound, so a control missing from
        // the player never gets one.
        for (int i = 0; i < controls.length; i++) if (controls[i] instanceof SubtitlingControl) {
            subtitleControl = (SubtitlingControl) controls[i];
            ((SubtitlingEventControl) subtitleControl).addSubtitleListener(subtitleListener);
        } else if (controls[i] instanceof PlaybackControl) {
            playbackControl = (PlaybackControl) controls[i];
            playbackControl.addPlaybackControlListener(playbackListener);
        } else if (controls[i] instanceof PlayListChangeControl) playListControl = (PlayListChangeControl) controls[i];
        else if (controls[i] instanceof PrimaryAudioControl) audioControl = (AudioControl) controls[i];
        else if (controls[i] instanceof AudioControl && !(controls[i] instanceof SecondaryAudioControl)) {
            if (audioControl == null) audioControl = (AudioControl) controls[i];
        } else if (controls[i] instanceof AngleControl) {
            angleControl = (AngleControl) controls[i];
            angleControl.addAngleChangeListener(angleChangeListener);
        } else if (controls[i] instanceof AWTVideoSizeControl) videoSizeControl = (AWTVideoSizeControl) controls[i];
        else if (controls[i] instanceof PiPControl && !(controls[i] instanceof AsynchronousPiPControl)) pipControl = (PiPControl) controls[i];
        else if (controls[i] instanceof PrimaryGainControl) primaryGainControl = (PrimaryGainControl) controls[i];
        else if (controls[i] instanceof SecondaryAudioControl) secondaryAudioControl = (SecondaryAudioControl) controls[i];
        else if (controls[i] instanceof SecondaryGainControl) secondaryGainControl = (SecondaryGainControl) controls[i];
        else if (controls[i] instanceof AsynchronousPiPControl) asyncPipControl = (AsynchronousPiPControl) controls[i];
        else if (controls[i] instanceof MediaSelectControl) {
            mediaSelectControl = (MediaSelectControl) controls[i];
            mediaSelectControl.addMediaSelectListener(mediaSelectListener);
        }
    }

    public static void selectAngle(int angle) {
        try {
            angleControl.selectAngle(angle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds a caller's listener next to angleChangeListener; teardown removes only
     * angleChangeListener.
     */
    public static void addAngleListener(AngleChangeListener listener) {
        angleControl.addAngleChangeListener(listener);
    }

    public static int getAngle() {
        return angleControl.getCurrentAngle();
    }

    public static int getAngleCount() {
        return angleControl.getAvailableAngles();
    }

    /**
     * When no PiPControl was bound, the PiP getters return false or -1 and the setters do nothing.
     */
    public static boolean isPipDisplay() {
        if (pipControl == null) return false;
        return pipControl.getDisplay();
    }

    public static void setPipDisplay(boolean display) {
        try {
            if (pipControl != null) pipControl.setDisplay(display);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isPipFullScreen() {
        if (pipControl == null) return false;
        return pipControl.getFullScreen();
    }

    public static void setPipFullScreen(boolean fullscreen) {
        try {
            if (pipControl != null) pipControl.setFullScreen(fullscreen);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static int getPipStream() {
        if (pipControl == null) return -1;
        return pipControl.getCurrentStreamNumber();
    }

    public static void selectPipStream(int stream) {
        try {
            if (pipControl != null) pipControl.selectStreamNumber(stream);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setPipSubtitleMode(boolean enabled) {
        try {
            subtitleControl.setPipSubtitleMode(enabled);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isPipSubtitleMode() {
        if (subtitleControl == null) return false;
        return subtitleControl.isPipSubtitleMode();
    }

    /**
     * asyncPipControl is used through its PiPControl view for display, full screen and stream
     * selection; start and stop are its own methods.
     */
    public static boolean isAsyncPipDisplay() {
        if (asyncPipControl == null) return false;
        return ((PiPControl) asyncPipControl).getDisplay();
    }

    public static void setAsyncPipDisplay(boolean display) {
        try {
            if (asyncPipControl != null) ((PiPControl) asyncPipControl).setDisplay(display);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isAsyncPipFullScreen() {
        if (asyncPipControl == null) return false;
        return ((PiPControl) asyncPipControl).getFullScreen();
    }

    public static void startAsyncPip() {
        try {
            if (asyncPipControl != null) asyncPipControl.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void stopAsyncPip() {
        try {
            if (asyncPipControl != null) asyncPipControl.stop();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setAsyncPipFullScreen(boolean fullscreen) {
        try {
            if (asyncPipControl != null) ((PiPControl) asyncPipControl).setFullScreen(fullscreen);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static int getAsyncPipStream() {
        if (asyncPipControl == null) return -1;
        return ((PiPControl) asyncPipControl).getCurrentStreamNumber();
    }

    public static void selectAsyncPipStream(int stream) {
        try {
            if (asyncPipControl != null) ((PiPControl) asyncPipControl).selectStreamNumber(stream);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void selectSecondaryAudio(int stream) {
        try {
            if (secondaryAudioControl != null) ((AudioControl) secondaryAudioControl).selectStreamNumber(stream);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static int getSecondaryAudioStream() {
        if (secondaryAudioControl == null) return -1;
        else return ((AudioControl) secondaryAudioControl).getCurrentStreamNumber();
    }

    public static void setSecondaryMute(boolean mute) {
        try {
            if (secondaryGainControl != null) ((GainControl) secondaryGainControl).setMute(mute);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A missing gain control reads as muted; a missing control reads volume 0 for the secondary
     * track but 1 for the primary.
     */
    public static boolean isSecondaryMuted() {
        if (secondaryGainControl == null) return true;
        else return ((GainControl) secondaryGainControl).getMute();
    }

    public static float getSecondaryVolume() {
        if (secondaryGainControl != null) return ((GainControl) secondaryGainControl).getLevel();
        else return 0.0F;
    }

    public static void setSecondaryVolume(float level) {
        try {
            if (secondaryGainControl != null) ((GainControl) secondaryGainControl).setLevel(level);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static float getPrimaryVolume() {
        if (primaryGainControl != null) return ((GainControl) primaryGainControl).getLevel();
        else return 1.0F;
    }

    public static void setPrimaryVolume(float level) {
        try {
            if (primaryGainControl != null) ((GainControl) primaryGainControl).setLevel(level);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean isPrimaryMuted() {
        if (primaryGainControl == null) return true;
        else return ((GainControl) primaryGainControl).getMute();
    }

    public static void setPrimaryMute(boolean mute) {
        try {
            if (primaryGainControl != null) ((GainControl) primaryGainControl).setMute(mute);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stops playback and informs the listener while holding LOCK, then tears the player down
     * outside the lock.
     */
    public static void notifyTitleStop(int title) {
        synchronized (LOCK) {
            if (player != null) stop();
            if (titleListener != null) titleListener.onTitleStop(title);
        }
        teardown();
    }

    public static void notifyTitleStart(int title) {
        synchronized (LOCK) {
            if (titleListener != null) titleListener.onTitleStart(title);
        }
    }

    /**
     * The test order matters: in JMF, EndOfMediaEvent and StopAtTimeEvent extend StopEvent, so
     * they are matched first and only other stop events set stopped; a ControllerErrorEvent also
     * ends the prefetch wait.
     */
    private static void dispatchControllerEvent(ControllerEvent e) {
        if (e instanceof StartEvent) onStart();
        else if (e instanceof EndOfMediaEvent) onEndOfMedia();
        else if (e instanceof StopAtTimeEvent) onStopAtTime();
        else if (e instanceof StopEvent) onStopEvent(e);
        else if (e instanceof PrefetchCompleteEvent || e instanceof ControllerErrorEvent) onPrefetchComplete();
        else if (e instanceof RateChangeEvent) onRateChange();
    }

    /**
     * When there is no playlist control or no current playlist, getCurrentPlayListId returns
     * playListId, so this check passes.
     */
    private static void onAngleChange(AngleChangeEvent event) {
        if (playListId != getCurrentPlayListId()) return;
        if (callback != null) callback.select(event.getAngle());
    }

    /**
     * Reports changes in registers 1 and 2 since the last StartEvent. A change in 1 sends the
     * audio stream to handleCode, and a change in 2 sends the subtitle stream and on/off state to
     * setEnabled. Each baseline is then updated, so a change is reported once. Skipped when there
     * is no callback or a baseline is -1.
     */
    private static void pollSelectionState() {
        if (playListId != getCurrentPlayListId()) return;
        if ((callback == null) || (lastState1 == -1) || (lastState2 == -1)) return;
        int state1 = readState1();
        if (lastState1 != state1) {
            callback.handleCode(getAudioStream());
            lastState1 = state1;
        }
        int state2 = readState2();
        if (state2 != lastState2) {
            callback.setEnabled(getSubtitleStream(), isSubtitlingOn());
            lastState2 = state2;
        }
    }

    /**
     * Reads register 1 through PsrStatus; readState2 reads register 2 the same way.
     */
    private static int readState1() {
        return PsrStatus.readRegister(1);
    }

    private static int readState2() {
        return PsrStatus.readRegister(2);
    }

    /**
     * Wakes stopAndWait by setting stopped under LOCK before notifyAll.
     */
    private static void onStopEvent(ControllerEvent e) {
        log(String.valueOf(e));
        synchronized (LOCK) {
            stopped = true;
            log("Notifty stopped");
            LOCK.notifyAll();
        }
    }

    private static void onStopAtTime() {
        if (playListId != getCurrentPlayListId()) return;
        if (callback != null) callback.refresh();
    }

    private static void onRateChange() {
        if (playListId != getCurrentPlayListId()) return;
        if (callback != null) callback.reset();
    }

    /**
     * Sets the flag under LOCK before notifyAll, so a waiter that checks the flag inside the same
     * lock cannot miss the wake-up.
     */
    private static void onPrefetchComplete() {
        synchronized (LOCK) {
            prefetched = true;
            LOCK.notifyAll();
        }
    }

    private static void onPlayItemEvent(PlaybackPlayItemEvent event) {
        if (playListId != getCurrentPlayListId()) return;
        if (callback != null) callback.handleKey(event.getPlayItem());
    }

    private static void onMarkEvent(PlaybackMarkEvent event) {
        if (playListId != getCurrentPlayListId()) return;
        if (callback != null) callback.handleIndex(event.getMark());
    }

    /**
     * The register baselines are taken only after a matching start, and this is what enables
     * pollSelectionState.
     */
    private static void onStart() {
        if (playListId != getCurrentPlayListId()) return;
        if (callback != null) callback.activate();
        lastState1 = readState1();
        lastState2 = readState2();
    }

    /**
     * Falls back to playListId when there is no control or no current playlist, so the playlist
     * checks in the handlers pass by default.
     */
    public static int getCurrentPlayListId() {
        if ((playListControl == null) || (playListControl.getCurrentPlayList() == null)) return playListId;
        return playListControl.getCurrentPlayList().getPlayListId();
    }

    /**
     * The baselines are cleared before the playlist check, so polling stops even for the end of
     * another playlist.
     */
    private static void onEndOfMedia() {
        lastState1 = -1;
        lastState2 = -1;
        if (playListId != getCurrentPlayListId()) return;
        if (callback != null) callback.exit();
    }

    /**
     * Does nothing unless a request is pending. The pending fields are cleared before start so a
     * later call cannot apply them again; failures are printed and also passed to logError.
     */
    private static void resumeAfterStop() {
        try {
            log(new StringBuffer().append("onStop ").append(pendingLocator).toString());
            if (pendingLocator != null) {
                playListControl.selectPlayList(pendingLocator);
                if (pendingStartTime >= 0L) seek(pendingStartTime);
                if (pendingStopTime >= 0L) ((Clock) player).setStopTime(new Time(pendingStopTime));
                else ((Clock) player).setStopTime(Clock.RESET);
                pendingLocator = null;
                pendingStartTime = -1L;
                pendingStopTime = -1L;
                if (callback != null) callback.hide();
                player.start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            logError(ex);
        }
    }

    /**
     * log and logError have empty bodies, so their messages are dropped.
     */
    public static void log(String string) {
    }

    public static void logError(Exception ex) {
    }

    /**
     * Package-level entry points that hand polls and events to the private handlers.
     */
    static void poll() {
        pollSelectionState();
    }

    static void forwardControllerEvent(ControllerEvent e) {
        dispatchControllerEvent(e);
    }

    static void forwardMarkEvent(PlaybackMarkEvent event) {
        onMarkEvent(event);
    }

    static void forwardPlayItemEvent(PlaybackPlayItemEvent event) {
        onPlayItemEvent(event);
    }

    static void forwardAngleEvent(AngleChangeEvent event) {
        onAngleChange(event);
    }
}
