// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package standin;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.media.Control;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.NoPlayerException;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.StartEvent;
import javax.media.StopAtTimeEvent;
import javax.media.StopByRequestEvent;
import javax.media.Time;
import javax.tv.locator.InvalidLocatorException;
import javax.tv.locator.Locator;
import javax.tv.media.AWTVideoSize;
import javax.tv.media.AWTVideoSizeControl;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;
import javax.tv.service.selection.ServiceContentHandler;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleChangeListener;
import org.bluray.media.AngleControl;
import org.bluray.media.InvalidAngleException;
import org.bluray.media.InvalidPlayListException;
import org.bluray.media.PlayListChangeControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.StreamNotAvailableException;
import org.bluray.media.SubtitlingControl;
import org.bluray.net.BDLocator;
import org.dvb.media.SubtitleListener;

/**
 * A player of the disc: a playlist (with its controls) or a sound effect. It decodes nothing; its
 * media time is the wall clock times the rate. Events go out on one player thread, in order.
 */
public class Media implements javax.media.Player, ServiceContentHandler {
    private static final ExecutorService events = Executors.newSingleThreadExecutor(daemon("player-events"));
    private static final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(daemon("player-clock"));
    private static final List<Media> open = new CopyOnWriteArrayList<Media>();
    private static final Pattern PLAYLIST = Pattern.compile("PLAYLIST:(\\d+)(\\.ITEM:(\\d+))?(\\.MARK:(\\d+))?");
    private static final Pattern SOUND = Pattern.compile("SOUND:([0-9a-fA-F]+)");

    static {
        clock.scheduleAtFixedRate(new Runnable() {
            public void run() {
                for (Media m : open) m.tick();
            }
        }, 10, 10, TimeUnit.MILLISECONDS);
    }

    private final String sound; // sound id, null for a playlist player
    private final long soundLength;
    private DiscInfo.PlayList pl;
    private int state = Unrealized;
    private float rate = 1;
    private long base, wallBase; // media time at wall time wallBase
    private long stopTime = -1, last;
    private int lastItem = -1;
    private final List<ControllerListener> listeners = new CopyOnWriteArrayList<ControllerListener>();
    private final List<PlaybackListener> playbackListeners = new CopyOnWriteArrayList<PlaybackListener>();
    private final List<AngleChangeListener> angleListeners = new CopyOnWriteArrayList<AngleChangeListener>();
    private final List<SubtitleListener> subtitleListeners = new CopyOnWriteArrayList<SubtitleListener>();
    private final List<MediaSelectListener> selectListeners = new CopyOnWriteArrayList<MediaSelectListener>();
    private final Control[] controls;

    private static ThreadFactory daemon(final String name) {
        return new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name);
                t.setDaemon(true);
                return t;
            }
        };
    }

    private Media(String sound, long soundLength) {
        this.sound = sound;
        this.soundLength = soundLength;
        controls = sound != null ? new Control[0] : new Control[] { new Subtitles(), new Playback(), new PlayListChange(),
                new Audio(), new Angle(), new VideoSize(), new MediaSelect() };
    }

    /** Manager.createPlayer: a player for a playlist or sound effect of the disc; anything else fails. */
    public static javax.media.Player create(String url) throws NoPlayerException {
        DiscInfo disc = Player.disc();
        Matcher m = SOUND.matcher(url);
        if (m.find()) {
            Long length = disc.sounds.get(Integer.valueOf(m.group(1), 16));
            if (length == null) throw new NoPlayerException("no sound " + m.group(1) + " on the disc: " + url);
            Media media = new Media(m.group(1), length.longValue());
            open.add(media);
            Player.log("created player for sound " + m.group(1));
            return media;
        }
        m = PLAYLIST.matcher(url);
        DiscInfo.PlayList pl = m.find() ? disc.playList(Integer.parseInt(m.group(1))) : null;
        int item = pl == null || m.group(3) == null ? -1 : Integer.parseInt(m.group(3));
        int mark = pl == null || m.group(5) == null ? -1 : Integer.parseInt(m.group(5));
        if (pl == null || item >= pl.items.length || mark >= pl.marks.length)
            throw new NoPlayerException("no such playlist, play item or mark on the disc: " + url);
        Media media = new Media(null, 0);
        Player.log("creating player for " + url);
        synchronized (media) {
            media.select(pl, item, mark);
        }
        open.add(0, media);
        return media;
    }

    /** The open playlist players, the newest first: the title's content handlers. */
    static ServiceContentHandler[] handlers() {
        List<Media> list = new ArrayList<Media>();
        for (Media m : open) if (m.sound == null) list.add(m);
        return list.toArray(new ServiceContentHandler[list.size()]);
    }

    static void closeAll() {
        for (Media m : open) {
            m.stop();
            m.close();
        }
    }

    private String name() {
        return sound != null ? "sound " + sound : "playlist " + pl.id;
    }

    static String clock(long ns) {
        long s = ns / 1000000000L;
        return String.format("%d:%02d:%02d.%03d", s / 3600, s / 60 % 60, s % 60, ns / 1000000L % 1000);
    }

    private long length() {
        return sound != null ? soundLength : pl.length;
    }

    private long now() {
        if (state != Started) return base;
        long t = base + (long) ((System.nanoTime() - wallBase) * (double) rate);
        return Math.max(0, Math.min(t, length()));
    }

    private void rebase(long t) {
        base = t;
        wallBase = System.nanoTime();
    }

    private void send(final ControllerEvent e) {
        events.execute(new Runnable() {
            public void run() {
                for (ControllerListener l : listeners) try {
                    l.controllerUpdate(e);
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /** Delivers an event of a control to its listeners: marks, play items, angles, subtitles, stream selection. */
    private void send(final List<?> to, final EventObject e) {
        events.execute(new Runnable() {
            public void run() {
                for (Object l : to) try {
                    if (e instanceof PlaybackMarkEvent) ((PlaybackListener) l).markReached((PlaybackMarkEvent) e);
                    else if (e instanceof PlaybackPlayItemEvent) ((PlaybackListener) l).playItemReached((PlaybackPlayItemEvent) e);
                    else if (e instanceof AngleChangeEvent) ((AngleChangeListener) l).angleChange((AngleChangeEvent) e);
                    else if (e instanceof MediaSelectEvent) ((MediaSelectListener) l).selectionComplete((MediaSelectEvent) e);
                    else ((SubtitleListener) l).subtitleStatusChanged(e);
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    // ---- playlist position: marks, play items, chapter (PSR 5), play item (PSR 7)

    private void select(DiscInfo.PlayList p, int item, int mark) {
        pl = p;
        long at = mark >= 0 ? p.marks[mark] : item >= 0 ? p.items[item] : 0;
        stopTime = -1;
        lastItem = -1;
        rebase(at);
        last = at;
        rate = 1;
        Registers.setPsr(6, p.id);
        if (p.audio.length > 0) Registers.setPsr(1, Registers.psr(1) & ~0xFF | stream(p.audio, Registers.psr(16)));
        if (p.subtitles.length > 0) Registers.setPsr(2, Registers.psr(2) & ~0xFFF | stream(p.subtitles, Registers.psr(17)));
        Registers.setPsr(3, 1);
        position(at);
        Player.log("playlist " + p.id + " selected at " + clock(at) + " (length " + clock(p.length) + ")");
    }

    /** The number of the stream in the player's preferred language, else 1. */
    private static int stream(String[] languages, int preference) {
        for (int i = 0; i < languages.length; i++) if (Player.pack(languages[i]) == preference) return i + 1;
        return 1;
    }

    private void position(long t) {
        if (sound != null) return;
        Registers.setPsr(5, pl.chapterAt(t));
        int item = pl.itemAt(t);
        Registers.setPsr(7, item);
        if (state == Started && item != lastItem) {
            lastItem = item;
            Player.log(name() + " play item " + item + " reached");
            send(playbackListeners, new PlaybackPlayItemEvent((PlaybackControl) controls[1], item));
        }
    }

    private synchronized void tick() {
        if (state != Started) return;
        long t = now();
        if (sound == null) {
            position(t);
            for (int i = 0; i < pl.marks.length && rate > 0; i++) {
                if (pl.marks[i] > last && pl.marks[i] <= t) {
                    Player.log(name() + " mark " + i + " reached");
                    send(playbackListeners, new PlaybackMarkEvent((PlaybackControl) controls[1], i));
                }
            }
        }
        if (stopTime >= 0 && (rate > 0 ? t >= stopTime : rate < 0 && t <= stopTime && last > stopTime)) {
            rebase(stopTime);
            state = Prefetched;
            stopTime = -1;
            Player.log(name() + " stopped at its stop time " + clock(base));
            send(new StopAtTimeEvent(this, Started, Prefetched, Prefetched, new Time(base)));
        } else if (rate > 0 && t >= length()) {
            rebase(length());
            state = Prefetched;
            Player.log(name() + " ended");
            send(new EndOfMediaEvent(this, Started, Prefetched, Prefetched, new Time(base)));
        } else if (rate < 0 && t <= 0) {
            rebase(0);
            rate = 1;
            Player.log(name() + " reached its start: rate 1.0");
            send(new RateChangeEvent(this, rate));
        }
        last = t;
    }

    // ---- Controller, Clock, Duration, Player

    public synchronized int getState() {
        return state;
    }

    public synchronized void prefetch() {
        int previous = state;
        // Goes straight to Prefetched even from Unrealized and posts only a PrefetchCompleteEvent;
        // a JMF player would first realize and post a RealizeCompleteEvent.
        if (state < Prefetched) state = Prefetched;
        Player.log(name() + " prefetched");
        send(new PrefetchCompleteEvent(this, previous, state, state));
    }

    public synchronized void start() {
        if (state == Started) return;
        int previous = state;
        // Goes to Started from any state, with no realize or prefetch step and none of the
        // RealizeCompleteEvent and PrefetchCompleteEvent that a JMF player posts on the way.
        state = Started;
        wallBase = System.nanoTime();
        Player.log(name() + (sound != null ? " playing (sound effect)" : " started at " + clock(base) + " rate " + rate));
        send(new StartEvent(this, previous, Started, Started, new Time(base), new Time(wallBase)));
    }

    public synchronized void stop() {
        if (state != Started) return;
        rebase(now());
        state = Prefetched;
        Player.log(name() + " stopped at " + clock(base));
        send(new StopByRequestEvent(this, Started, Prefetched, Prefetched, new Time(base)));
    }

    public synchronized void deallocate() {
        // Throws IllegalStateException where JMF throws ClockStartedError, and posts no
        // DeallocateEvent, though a JMF player posts one when deallocation completes.
        if (state == Started) throw new IllegalStateException("deallocate on a started player");
        if (state > Realized) state = Realized;
        Player.log(name() + " deallocated");
    }

    public synchronized void close() {
        if (state == Started) stop();
        // No ControllerClosedEvent is posted here, unlike a JMF player's close.
        state = Unrealized;
        open.remove(this);
        Player.log(name() + " closed");
    }

    public synchronized long getMediaNanoseconds() {
        return now();
    }

    public synchronized void setMediaTime(Time time) {
        long t = Math.max(0, Math.min(time.getNanoseconds(), length()));
        // No MediaTimeSetEvent is posted, though a JMF player posts one after setMediaTime.
        rebase(t);
        last = t;
        position(t);
        Player.log(name() + " seek to " + clock(t));
    }

    public synchronized void setStopTime(Time time) {
        // Replaces a stop time even on a started player that already has one, where JMF throws
        // StopTimeSetError.
        stopTime = time == RESET ? -1 : time.getNanoseconds();
        Player.log(name() + " stop time " + (stopTime < 0 ? "cleared" : clock(stopTime)));
    }

    public synchronized float getRate() {
        return rate;
    }

    public synchronized float setRate(float r) {
        rebase(now());
        if (r != rate) {
            rate = r;
            Player.log(name() + " rate " + r);
            send(new RateChangeEvent(this, r));
        }
        return rate;
    }

    public synchronized Time getDuration() {
        return new Time(length());
    }

    public Control[] getControls() {
        return controls.clone();
    }

    public void addControllerListener(ControllerListener l) {
        listeners.add(l);
    }

    public void removeControllerListener(ControllerListener l) {
        listeners.remove(l);
    }

    // ---- the controls of a playlist player

    private BDLocator locator() {
        try {
            return new BDLocator(null, -1, pl.id);
        } catch (org.davic.net.InvalidLocatorException e) {
            return null;
        }
    }

    class PlayListChange implements PlayListChangeControl {
        public void selectPlayList(BDLocator loc) throws InvalidPlayListException, InvalidLocatorException {
            DiscInfo.PlayList p = Player.disc().playList(loc.getPlayListId());
            if (p == null) throw new InvalidPlayListException("no playlist " + loc.getPlayListId() + " on the disc");
            if (loc.getMarkId() >= p.marks.length || loc.getPlayItemId() >= p.items.length)
                throw new InvalidLocatorException(loc, "no such mark or play item in playlist " + p.id);
            synchronized (Media.this) {
                select(p, loc.getPlayItemId(), loc.getMarkId());
            }
        }

        public BDLocator getCurrentPlayList() {
            synchronized (Media.this) {
                return locator();
            }
        }
    }

    class Playback implements PlaybackControl {
        public void addPlaybackControlListener(PlaybackListener l) {
            playbackListeners.add(l);
        }

        public void removePlaybackControlListener(PlaybackListener l) {
            playbackListeners.remove(l);
        }

        public void skipToMark(int mark) {
            synchronized (Media.this) {
                if (mark < 0 || mark >= pl.marks.length) throw new IllegalArgumentException("no mark " + mark);
                setMediaTime(new Time(pl.marks[mark]));
            }
        }

        public void skipToPlayItem(int item) {
            synchronized (Media.this) {
                if (item < 0 || item >= pl.items.length) throw new IllegalArgumentException("no play item " + item);
                setMediaTime(new Time(pl.items[item]));
            }
        }
    }

    class Audio implements PrimaryAudioControl {
        public int getCurrentStreamNumber() {
            return Registers.psr(1) & 0xFF;
        }

        public void selectStreamNumber(int n) throws StreamNotAvailableException {
            synchronized (Media.this) {
                if (n < 1 || n > pl.audio.length) throw new StreamNotAvailableException("no audio stream " + n);
                Registers.setPsr(1, Registers.psr(1) & ~0xFF | n);
                Player.log(name() + " audio stream " + n + " (" + pl.audio[n - 1] + ")");
                send(selectListeners, new MediaSelectEvent(Media.this, new Locator[] { locator() }) {
                });
            }
        }
    }

    class Subtitles implements SubtitlingControl {
        public void selectStreamNumber(int n) throws StreamNotAvailableException {
            synchronized (Media.this) {
                if (n < 1 || n > pl.subtitles.length) throw new StreamNotAvailableException("no subtitle stream " + n);
                Registers.setPsr(2, Registers.psr(2) & ~0xFFF | n);
                Player.log(name() + " subtitle stream " + n + " (" + pl.subtitles[n - 1] + ")");
                send(subtitleListeners, new EventObject(this));
            }
        }

        public int getCurrentStreamNumber() {
            return Registers.psr(2) & 0xFFF;
        }

        public boolean isSubtitlingOn() {
            return Registers.psr(2) < 0;
        }

        public boolean setSubtitling(boolean on) {
            synchronized (Media.this) {
                boolean was = isSubtitlingOn();
                Registers.setPsr(2, on ? Registers.psr(2) | 0x80000000 : Registers.psr(2) & 0x7FFFFFFF);
                Player.log(name() + " subtitles " + (on ? "on" : "off"));
                send(subtitleListeners, new EventObject(this));
                return was;
            }
        }

        /** This disc has no picture-in-picture video, so there are no PiP subtitles. */
        public boolean setPipSubtitleMode(boolean on) {
            return false;
        }

        public boolean isPipSubtitleMode() {
            return false;
        }

        public void addSubtitleListener(SubtitleListener l) {
            subtitleListeners.add(l);
        }

        public void removeSubtitleListener(SubtitleListener l) {
            subtitleListeners.remove(l);
        }
    }

    class Angle implements AngleControl {
        public int getCurrentAngle() {
            return Registers.psr(3);
        }

        public int getAvailableAngles() {
            synchronized (Media.this) {
                return pl.angles;
            }
        }

        public void selectAngle(int angle) throws InvalidAngleException {
            synchronized (Media.this) {
                if (angle < 1 || angle > pl.angles) throw new InvalidAngleException("no angle " + angle);
                Registers.setPsr(3, angle);
                Player.log(name() + " angle " + angle);
                send(angleListeners, new AngleChangeEvent(this, angle));
            }
        }

        public void addAngleChangeListener(AngleChangeListener l) {
            angleListeners.add(l);
        }

        public void removeAngleChangeListener(AngleChangeListener l) {
            angleListeners.remove(l);
        }
    }

    class VideoSize implements AWTVideoSizeControl {
        public Dimension getSourceVideoSize() {
            return new Dimension(Player.disc().videoWidth, Player.disc().videoHeight);
        }

        public boolean setSize(AWTVideoSize size) {
            // Only logs the size and reports success; no video is scaled or placed, while the real
            // control changes the video's size and position.
            Player.log(name() + " video size " + size);
            return true;
        }
    }

    class MediaSelect implements MediaSelectControl {
        public void addMediaSelectListener(MediaSelectListener l) {
            selectListeners.add(l);
        }

        public void removeMediaSelectListener(MediaSelectListener l) {
            selectListeners.remove(l);
        }
    }
}
