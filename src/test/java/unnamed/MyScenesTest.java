package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Properties;

import javax.media.Clock;
import javax.media.Time;

import org.junit.Test;

/**
 * The main menu's My Scenes shows the instructions page; a clip kept from an earlier run is
 * on the list at power-on; Green and Blue mark another during the feature, with the clapboard
 * notice; the My Scenes page (pop-up) plays both clips with the controller and comes back to where
 * the run began; Delete Clips empties the list.
 */
public class MyScenesTest {

	@Test
	public void clipsPlayWithControllerThenDeleted() throws Exception {
		File persistent = Files.createTempDirectory("persistent").toFile();
		File list = list(persistent);
		list.getParentFile().mkdirs();
		// a clip from 1:00 to 1:03.5, kept from an earlier run
		DataOutputStream out = new DataOutputStream(new FileOutputStream(list));
		out.writeInt(1);
		out.writeInt(60000);
		out.writeInt(63500);
		out.close();
		DiscRun run = new DiscRun(persistent);
		try {
			toMenu(run);
			// the main menu's My Scenes opens the instructions page, whose shade ends at x 606 (the
			// list's covers the screen); Left is back, Up three times on Play
			run.press(40, 40, 40, 10);
			BufferedImage plane = run.player.image();
			assertTrue("instructions", drawn(plane, 560, 500, 561, 501) && !drawn(plane, 1000, 500, 1001, 501));
			run.press(37, 38, 38, 38);
			play(run);
			seek(run, 120000);
			run.press(404);
			assertTrue("clapboard notice", drawn(run.player.image(), 480, 850, 760, 900));
			seek(run, 123500);
			// Blue at 123.5 s closes the mark made at 120 s: a 3.5 s clip, like the kept one.
			run.press(406);
			// pop-up, My Scenes, then Play Clips
			run.press(461, 40, 40, 40, 10);
			// The feature's time when Play Clips is chosen; the run must come back near it.
			long began = run.player.media().getMediaNanoseconds() / 1000000;
			run.press(10);
			run.await("playlist 10 seek to 0:01:00.000", 2000);
			// the controller: Play/Pause pauses and plays again
			run.press(10);
			run.await("playlist 10 rate 0.0", 1000);
			run.press(10);
			run.await("playlist 10 rate 1.0", 1000);
			// 63.2 s is 0.3 s before the first clip ends at 63.5 s; the run then seeks to the
			// second clip at 2:00.
			seek(run, 63200);
			run.await("playlist 10 seek to 0:02:00.0", 2000);
			// 0.3 s before the second clip ends: the run then seeks back to where it began.
			seek(run, 123200);
			String back = run.await("playlist 10 seek to", 2000);
			// (the run takes its start time once the page has slid away)
			long at = millis(back.substring(back.lastIndexOf(' ') + 1));
			assertTrue(back, at >= began && at < began + 2000);
			// back on the My Scenes page: Delete Clips
			run.press(40, 10);
			assertEquals(0, marks(list).length);
		} finally {
			run.close();
		}
	}

	/** Chooses Play on the main menu and skips the pages before the feature. */
	static void toFeature(DiscRun run) throws Exception {
		toMenu(run);
		play(run);
	}

	static void toMenu(DiscRun run) throws Exception {
		run.await("playlist 5 started", 5000);
		// 5.5 s, just before the background's mark 1 at 6 s, where the main menu comes.
		seek(run, 5500);
		run.await("sound 02 playing", 2000);
	}

	/** Play from the main menu, through the pages before the feature to its start. */
	static void play(DiscRun run) throws Exception {
		run.press(10);
		// the two four-second pages before the feature, near their ends
		run.await("playlist 1 started", 3000);
		// 3.7 s into a four-second page: it ends within 0.3 s.
		seek(run, 3700);
		run.await("playlist 36 started", 3000);
		seek(run, 3700);
		run.await("playlist 10 started", 3000);
		Thread.sleep(300);
	}

	static void seek(DiscRun run, long millis) throws Exception {
		((Clock) run.player.media()).setMediaTime(new Time(millis * 1000000L));
		// Waits for the player's log of the seek, so the next step sees the new time.
		run.await("seek to", 1000);
	}

	/** The title's list of marks in the player's persistent storage. */
	static File list(File persistent) throws Exception {
		Properties disc = new Properties();
		disc.load(new FileInputStream("stubs/disc.properties"));
		// The same path parts as MarkRulesTest's XletContext gives: 7fff0a01, 4000, then the
		// disc's id and the list named Feature.
		return new File(persistent, "7fff0a01/4000/" + disc.getProperty("id") + "/Feature");
	}

	/** The marks in the list file: start and end (ms; -1 for none) of each. */
	static int[] marks(File list) throws Exception {
		DataInputStream in = new DataInputStream(new FileInputStream(list));
		try {
			// A count of n gives 2n ints; readInt throws EOFException if the file holds fewer.
			int[] marks = new int[in.readInt() * 2];
			for (int i = 0; i < marks.length; i++) {
				marks[i] = in.readInt();
			}
			return marks;
		} finally {
			in.close();
		}
	}

	/** h:mm:ss.fff in ms. */
	private static long millis(String clock) {
		// "0:01:00.000" splits into 0, 01, 00 and 000: ((0 * 60 + 1) * 60 + 0) * 1000 + 0 = 60000.
		String[] f = clock.split("[:.]");
		return ((Long.parseLong(f[0]) * 60 + Long.parseLong(f[1])) * 60 + Long.parseLong(f[2])) * 1000
				+ Long.parseLong(f[3]);
	}

	private static boolean drawn(BufferedImage plane, int left, int top, int right, int bottom) {
		for (int y = top; y < bottom; y++) {
			for (int x = left; x < right; x++) {
				// Any pixel in the box with alpha above 0 counts as drawn; right and bottom are
				// exclusive.
				if ((plane.getRGB(x, y) >>> 24) != 0) {
					return true;
				}
			}
		}
		return false;
	}
}
