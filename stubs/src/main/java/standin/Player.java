// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package standin;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.tv.locator.InvalidLocatorException;
import javax.tv.locator.Locator;
import javax.tv.service.Service;
import javax.tv.service.selection.ServiceContentHandler;
import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.bluray.net.BDLocator;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;
import org.dvb.io.ixc.IxcRegistry;

/**
 * The power-on of the stand-in Blu-ray player: reads the disc description and the settings, sets
 * the player's registers and properties and starts the first-play title. It runs the xlets of each
 * title and changes titles. Usage:
 *
 * java standin.Player [--disc FILE] [--root DIR] [--audio LANG] [--subtitle LANG] [--menu LANG]
 * [--region A|B|C] [--profile 1.0|1.1|2.0] [--persistent DIR]
 *
 * Headless, each line of standard input is a remote key (up, down, left, right, enter, 0-9, popup,
 * red, green, yellow, blue, stop, or a key code), "title N" or "png FILE"; end of input powers off.
 * Tests use start(...), then press, title, image, media and shutdown.
 */
public class Player {
    private static final ExecutorService lifecycle = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "player-titles");
        t.setDaemon(true);
        return t;
    });
    private static final List<App> running = new CopyOnWriteArrayList<App>();
    private static DiscInfo disc;
    private static Plane plane;
    private static int title = -1;

    /** A running xlet and its context. */
    private static class App implements XletContext {
        final DiscInfo.AppDef def;
        Xlet xlet;

        App(DiscInfo.AppDef def) {
            this.def = def;
        }

        public Object getXletProperty(String key) {
            if (key.equals("dvb.org.id")) return def.org;
            if (key.equals("dvb.app.id")) return def.app;
            if (key.equals("javax.tv.xlet.args")) return def.args.clone();
            return null;
        }

        public String toString() {
            return "xlet " + def;
        }
    }

    /** A title of the disc, as SIManager gives it. */
    private static class DiscTitle implements Title {
        final int number;

        DiscTitle(int number) {
            this.number = number;
        }
    }

    /** The title context of the player: title selection and the playlist players of the title. */
    private static final TitleContext CONTEXT = new TitleContext() {
        public void start(Title t, boolean restart) {
            if (restart || ((DiscTitle) t).number != title) changeTitle(((DiscTitle) t).number);
        }

        public void select(Service s) {
            start((Title) s, true);
        }

        public ServiceContentHandler[] getServiceContentHandlers() {
            return Media.handlers();
        }
    };

    private Player() {
    }

    public static void log(String s) {
        System.out.println("[player] " + s);
    }

    public static void main(String[] args) throws Exception {
        Player p = start(args);
        if (!java.awt.GraphicsEnvironment.isHeadless()) return; // the window's close powers off
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            String[] w = line.trim().split("\\s+");
            try {
                if (w[0].equals("title")) p.title(Integer.parseInt(w[1]));
                else if (w[0].equals("png")) plane().writePng(new File(w[1]));
                else if (w[0].length() > 0) p.press(keyCode(w[0]));
            } catch (Exception e) {
                log("bad input " + line + ": " + e);
            }
        }
        powerOff();
        System.exit(0);
    }

    private static int keyCode(String name) {
        String[] names = { "left", "up", "right", "down", "enter", "popup", "red", "green", "yellow", "blue", "stop" };
        int[] codes = { 37, 38, 39, 40, 10, 461, 403, 404, 405, 406, 413 };
        for (int i = 0; i < names.length; i++) if (names[i].equals(name)) return codes[i];
        return name.length() == 1 ? '0' + Integer.parseInt(name) : Integer.parseInt(name);
    }

    /** Powers on with the options of the command line and returns when the first-play title runs. */
    public static synchronized Player start(String... args) throws Exception {
        String discFile = "stubs/disc.properties", root = "disc", audio = "eng", subtitle = null, menu = "eng";
        String region = "A", profile = "2.0";
        String persistent = System.getProperty("java.io.tmpdir") + File.separator + "bd-persistent";
        for (int i = 0; i + 1 < args.length; i += 2) {
            String v = args[i + 1];
            if (args[i].equals("--disc")) discFile = v;
            else if (args[i].equals("--root")) root = v;
            else if (args[i].equals("--audio")) audio = v;
            else if (args[i].equals("--subtitle")) subtitle = v;
            else if (args[i].equals("--menu")) menu = v;
            else if (args[i].equals("--region")) region = v;
            else if (args[i].equals("--profile")) profile = v;
            else if (args[i].equals("--persistent")) persistent = v;
            else throw new IllegalArgumentException("unknown option " + args[i]);
        }
        if (args.length % 2 != 0) throw new IllegalArgumentException("option without value: " + args[args.length - 1]);
        int regionCode = "ABC".indexOf(region);
        String[] profiles = { "1.0", "1.1", "2.0" };
        int[] psr31 = { 0x00000100, 0x00010110, 0x00030200 };
        int p = java.util.Arrays.asList(profiles).indexOf(profile);
        if (regionCode < 0 || region.length() != 1 || p < 0) throw new IllegalArgumentException("region A|B|C, profile 1.0|1.1|2.0");

        disc = new DiscInfo(new File(discFile));
        log("power on: disc " + disc.getId() + " in " + new File(root).getAbsolutePath());
        System.setProperty("bluray.vfs.root", new File(root).getAbsolutePath());
        new File(persistent).mkdirs();
        System.setProperty("dvb.persistent.root", new File(persistent).getAbsolutePath());
        System.setProperty("bluray.profile.1", "YES");
        System.setProperty("bluray.p1.version.major", "1");
        System.setProperty("bluray.p1.version.minor", p == 0 ? "0" : "1");
        System.setProperty("bluray.profile.2", p == 2 ? "YES" : "NO");
        System.setProperty("bluray.p2.version.major", p == 2 ? "2" : "0");
        System.setProperty("bluray.p2.version.minor", "0");

        Registers.reset();
        Registers.setPsr(1, 0xFF);
        Registers.setPsr(2, (subtitle != null ? 0x80000000 : 0) | 0xFFF);
        Registers.setPsr(3, 1);
        Registers.setPsr(5, 0xFFFF);
        Registers.setPsr(13, 0xFF);
        Registers.setPsr(16, pack(audio));
        Registers.setPsr(17, pack(subtitle != null ? subtitle : audio));
        Registers.setPsr(18, pack(menu));
        Registers.setPsr(20, 1 << regionCode);
        Registers.setPsr(31, psr31[p]);
        for (Integer n : disc.gprs.keySet()) Registers.setGpr(n.intValue(), disc.gprs.get(n).intValue());

        plane();
        title = -1;
        changeTitle(disc.firstPlay).get();
        return new Player();
    }

    /** ISO 639-2 code packed one byte a letter: "eng" is 0x656E67. */
    static int pack(String language) {
        if (language.length() != 3) throw new IllegalArgumentException("language code of 3 letters: " + language);
        return language.charAt(0) << 16 | language.charAt(1) << 8 | language.charAt(2);
    }

    public static DiscInfo disc() {
        return disc;
    }

    public static Plane plane() {
        synchronized (running) {
            if (plane == null) plane = new Plane();
            return plane;
        }
    }

    public static TitleContext titleContext() {
        return CONTEXT;
    }

    public static boolean isRunning(XletContext ctx) {
        return running.contains(ctx);
    }

    /** SIManager.getService: the title that a locator "bd://N" names. */
    public static Title title(Locator locator) throws InvalidLocatorException {
        int n = locator instanceof BDLocator ? ((BDLocator) locator).getTitleNumber() : -1;
        if (!disc.titles.containsKey(Integer.valueOf(n))) throw new InvalidLocatorException(locator, "no such title");
        return new DiscTitle(n);
    }

    /**
     * Title change, on the player's title thread: xlets of the old title that the new one does not
     * run are destroyed; PSR 4 follows; the new title's xlets that are not running start.
     */
    static Future<?> changeTitle(final int n) {
        return lifecycle.submit(() -> {
            List<DiscInfo.AppDef> apps = disc.titles.get(Integer.valueOf(n));
            if (apps == null) {
                log("no title " + n + " on the disc");
                return;
            }
            log("title " + (title < 0 ? "start " : title + " -> ") + n);
            for (App a : running) if (!apps.contains(a.def)) destroy(a);
            title = n;
            Registers.setPsr(4, n);
            List<DiscInfo.AppDef> now = new ArrayList<DiscInfo.AppDef>();
            for (App a : running) now.add(a.def);
            for (DiscInfo.AppDef d : apps) if (!now.contains(d)) launch(d);
        });
    }

    private static void launch(DiscInfo.AppDef def) {
        App a = new App(def);
        running.add(a);
        try {
            a.xlet = (Xlet) Class.forName(def.cls).getDeclaredConstructor().newInstance();
            log("initXlet " + a);
            a.xlet.initXlet(a);
            log("startXlet " + a);
            a.xlet.startXlet();
        } catch (Throwable e) {
            log(a + " failed to start: " + e);
            e.printStackTrace();
            running.remove(a);
            IxcRegistry.unbindAll(a);
        }
    }

    private static void destroy(App a) {
        log("destroyXlet " + a);
        try {
            a.xlet.destroyXlet(true);
        } catch (Throwable e) {
            log(a + " failed in destroyXlet: " + e);
            e.printStackTrace();
        }
        running.remove(a);
        IxcRegistry.unbindAll(a);
    }

    /** Destroys the running xlets, closes the players and the window. */
    static synchronized void powerOff() {
        try {
            lifecycle.submit(() -> {
                for (int i = running.size() - 1; i >= 0; i--) destroy(running.get(i));
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Media.closeAll();
        synchronized (running) {
            if (plane != null) plane.close();
            plane = null;
        }
        log("power off");
    }

    // ---- for tests (headless, in-process)

    /** Presses a remote key (a java.awt.event.KeyEvent code, or 403-406 colour keys, 461 pop-up, 413 stop). */
    public void press(int code) {
        plane().press(code);
    }

    /** Changes title as the remote's title key does and returns when the title's xlets run. */
    public void title(int n) throws Exception {
        changeTitle(n).get();
    }

    /** The graphics plane as the xlets drew it. */
    public BufferedImage image() {
        return plane().image;
    }

    /** The newest open playlist player (null when none), e.g. to seek near its end. */
    public javax.media.Player media() {
        ServiceContentHandler[] h = Media.handlers();
        return h.length == 0 ? null : (javax.media.Player) h[0];
    }

    public void shutdown() {
        powerOff();
    }
}
