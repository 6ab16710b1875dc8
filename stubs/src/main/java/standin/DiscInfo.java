// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarFile;

import javax.tv.xlet.Xlet;

import org.bluray.ti.Disc;

/** The disc in the tray, read from its description (disc.properties, the stand-in's own format). */
public class DiscInfo implements Disc {

    /** An xlet of a title, as a BD-J object file would give it. */
    static class AppDef {
        String cls, org, app;
        String[] args;

        public boolean equals(Object o) {
            return o instanceof AppDef && toString().equals(o.toString());
        }

        public int hashCode() {
            return toString().hashCode();
        }

        public String toString() {
            return "/" + org + "/" + app + " " + cls;
        }
    }

    static class PlayList {
        int id;
        long length;
        long[] items, marks; // start times in ns
        String[] audio, subtitles;
        int angles;

        int itemAt(long t) {
            int i = 0;
            while (i + 1 < items.length && items[i + 1] <= t) i++;
            return i;
        }

        /** Chapter (1-based) that the entry marks give for time t; 0xFFFF without marks. */
        int chapterAt(long t) {
            int c = 0;
            while (c < marks.length && marks[c] <= t) c++;
            return marks.length == 0 ? 0xFFFF : Math.max(c, 1);
        }
    }

    final String id;
    final int firstPlay;
    final Map<Integer, List<AppDef>> titles = new HashMap<Integer, List<AppDef>>();
    final Map<Integer, PlayList> playLists = new HashMap<Integer, PlayList>();
    final Map<Integer, Long> sounds = new HashMap<Integer, Long>();
    final Map<Integer, Integer> gprs = new HashMap<Integer, Integer>();
    final int videoWidth, videoHeight;

    DiscInfo(File file) throws IOException {
        Properties p = new Properties();
        InputStream in = new FileInputStream(file);
        try {
            p.load(in);
        } finally {
            in.close();
        }
        id = need(p, "id");
        firstPlay = Integer.parseInt(need(p, "firstplay"));
        String[] video = need(p, "video").split("x");
        videoWidth = Integer.parseInt(video[0].trim());
        videoHeight = Integer.parseInt(video[1].trim());
        for (Enumeration e = p.propertyNames(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            String[] k = key.split("\\.");
            String v = p.getProperty(key).trim();
            if (k[0].equals("title")) titles.put(Integer.valueOf(k[1]), apps(v));
            else if (k[0].equals("sound")) sounds.put(Integer.valueOf(k[1], 16), Long.valueOf(time(v)));
            else if (k[0].equals("gpr")) gprs.put(Integer.valueOf(k[1]), Integer.decode(v));
            else if (k[0].equals("playlist") && k[2].equals("items")) playLists.put(Integer.valueOf(k[1]), playList(p, k[1]));
        }
        if (!titles.containsKey(Integer.valueOf(firstPlay))) throw new IOException("no first play title " + firstPlay);
    }

    /**
     * The id is the trimmed "id" value of disc.properties, not an identifier read from the disc's
     * own data as on a real player.
     */
    public String getId() {
        return id;
    }

    PlayList playList(int id) {
        return playLists.get(Integer.valueOf(id));
    }

    private static String need(Properties p, String key) throws IOException {
        String v = p.getProperty(key);
        if (v == null) throw new IOException("disc description lacks " + key);
        return v.trim();
    }

    private static PlayList playList(Properties p, String n) throws IOException {
        PlayList pl = new PlayList();
        pl.id = Integer.parseInt(n);
        String[] items = words(need(p, "playlist." + n + ".items"));
        pl.items = new long[items.length];
        for (int i = 0; i < items.length; i++) {
            pl.items[i] = pl.length;
            pl.length += time(items[i]);
        }
        String[] marks = words(p.getProperty("playlist." + n + ".marks", ""));
        pl.marks = new long[marks.length];
        for (int i = 0; i < marks.length; i++) pl.marks[i] = time(marks[i]);
        pl.audio = words(p.getProperty("playlist." + n + ".audio", ""));
        pl.subtitles = words(p.getProperty("playlist." + n + ".subtitles", ""));
        pl.angles = Integer.parseInt(p.getProperty("playlist." + n + ".angles", "1").trim());
        return pl;
    }

    private static String[] words(String s) {
        s = s.trim();
        return s.length() == 0 ? new String[0] : s.split("[\\s,]+");
    }

    /** "h:mm:ss.fff", "m:ss" or seconds, to nanoseconds. */
    static long time(String s) {
        double t = 0;
        for (String part : s.trim().split(":")) t = t * 60 + Double.parseDouble(part);
        return Math.round(t * 1e9);
    }

    private static List<AppDef> apps(String v) throws IOException {
        List<AppDef> list = new ArrayList<AppDef>();
        for (String one : v.split(";")) {
            String[] w = words(one);
            AppDef a = new AppDef();
            a.cls = w[0].endsWith(".*") ? findXlet(w[0].substring(0, w[0].length() - 2)) : w[0];
            a.org = w[1];
            a.app = w[2];
            a.args = new String[w.length - 3];
            System.arraycopy(w, 3, a.args, 0, a.args.length);
            list.add(a);
        }
        return list;
    }

    /** "package.*" names the one xlet class in that package of the disc's jar (the class path here). */
    private static String findXlet(String pkg) throws IOException {
        String dir = pkg.replace('.', '/') + "/";
        List<String> names = new ArrayList<String>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File f = new File(entry);
            if (f.isDirectory()) {
                String[] files = new File(f, dir).list();
                if (files != null) for (String name : files) names.add(dir + name);
            } else if (f.isFile()) {
                JarFile jar = new JarFile(f);
                for (Enumeration e = jar.entries(); e.hasMoreElements();) names.add(e.nextElement().toString());
                jar.close();
            }
        }
        for (String name : names) {
            if (!name.startsWith(dir) || !name.endsWith(".class") || name.indexOf('/', dir.length()) >= 0) continue;
            String cls = name.substring(0, name.length() - 6).replace('/', '.');
            try {
                Class c = Class.forName(cls, false, DiscInfo.class.getClassLoader());
                if (Xlet.class.isAssignableFrom(c) && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())) return cls;
            } catch (Throwable e) {
                // not loadable: not the xlet
            }
        }
        throw new IOException("no xlet class in package " + pkg);
    }
}
