package unnamed;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bluray.system.RegisterAccess;

import standin.Player;

/**
 * Test helper: the disc in the stand-in player, headless, as the README starts it. Reads the
 * player's log (one line a device action) and presses remote keys.
 */
public class DiscRun {
	/**
	 * Every line printed to System.out by all runs in this JVM; this list is also the monitor that
	 * await waits on.
	 */
	private static final List lines = new ArrayList();

	static {
		final PrintStream out = System.out;
		// Set once per class load: each byte still reaches the console, and each finished line is
		// added and its waiters woken.
		System.setOut(new PrintStream(new OutputStream() {
			private final StringBuffer line = new StringBuffer();

			public void write(int b) {
				out.write(b);
				if (b != '\n') {
					line.append((char) b);
					return;
				}
				synchronized (lines) {
					lines.add(line.toString());
					lines.notifyAll();
				}
				line.setLength(0);
			}
		}, true));
	}

	public final Player player;
	public final File persistent;
	private int seen;

	/** Powers on with these options; a fresh persistent folder unless one is given. */
	public DiscRun(String... options) throws Exception {
		this(Files.createTempDirectory("persistent").toFile(), options);
	}

	public DiscRun(File persistent, String... options) throws Exception {
		this.persistent = persistent;
		// The persistent folder always goes last, after the given options.
		String[] args = new String[options.length + 2];
		System.arraycopy(options, 0, args, 0, options.length);
		args[options.length] = "--persistent";
		args[options.length + 1] = persistent.getPath();
		synchronized (lines) {
			// Lines from earlier runs are skipped: a run only searches what is printed after its
			// start.
			seen = lines.size();
		}
		player = Player.start(args);
	}

	/** Waits for the next log line that holds the text, after the last one found. */
	public String await(String text, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		synchronized (lines) {
			while (true) {
				// seen passes every line checked, so a line is found at most once and later awaits
				// never look behind it.
				for (; seen < lines.size(); seen++) {
					String line = (String) lines.get(seen);
					if (line.indexOf(text) >= 0) {
						// return skips the loop's increment, so step past the found line here.
						seen++;
						return line;
					}
				}
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					throw new AssertionError("no line with \"" + text + "\" in " + millis + " ms");
				}
				// wait can wake early, so the loop checks new lines and the time left again.
				lines.wait(left);
			}
		}
	}

	/** Whether a line with the text came after the last one found, without waiting. */
	public boolean saw(String text) {
		synchronized (lines) {
			// Unlike await, this leaves seen where it is.
			for (int i = seen; i < lines.size(); i++) {
				if (((String) lines.get(i)).indexOf(text) >= 0) {
					return true;
				}
			}
			return false;
		}
	}

	/** Presses the keys one after another, as a viewer does. */
	public void press(int... keys) throws InterruptedException {
		for (int i = 0; i < keys.length; i++) {
			player.press(keys[i]);
			// A fixed 150 ms gap between keys.
			Thread.sleep(150);
		}
	}

	public static int gpr(int n) {
		return RegisterAccess.getInstance().getGPR(n);
	}

	public static int psr(int n) {
		return RegisterAccess.getInstance().getPSR(n);
	}

	public void close() {
		player.shutdown();
	}

	/** The running title xlet's TransportController, for the code's own setters (the player's xlet list). */
	public static TransportController game() throws Exception {
		// Reads Player's private static running list and each entry's xlet field; null when no
		// GameController runs.
		java.lang.reflect.Field running = Player.class.getDeclaredField("running");
		running.setAccessible(true);
		for (Object app : (List) running.get(null)) {
			java.lang.reflect.Field xlet = app.getClass().getDeclaredField("xlet");
			xlet.setAccessible(true);
			if (xlet.get(app) instanceof GameController) {
				return ((GameController) xlet.get(app)).game;
			}
		}
		return null;
	}
}
