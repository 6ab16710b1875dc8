package unnamed;

import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.media.Clock;
import javax.media.Time;

import org.junit.Test;

/** The main menu's cursor and Play's chain: intro of the menu language, 36, the feature. */
public class MainMenuTest {

	@Test
	public void playRunsIntroThen36ThenFeatureWithChosenStreams() throws Exception {
		// A later visit, Spanish audio and a French menu.
		DiscRun run = new DiscRun("--disc", laterVisit(), "--audio", "spa", "--menu", "fra");
		try {
			run.await("playlist 5 started at 0:00:06.000", 5000);
			run.await("sound 02 playing", 3000);
			// Down moves the cursor, which plays sound 00.
			run.press(40);
			run.await("sound 00 playing", 1000);
			// Down then Up is back on Play; Enter chooses it
			run.press(38, 10);
			// With the French menu the intro is playlist 3; with the default menu
			// MyScenesTest.play waits for playlist 1.
			run.await("playlist 3 started", 3000);
			// the menu stays closed once Play is chosen: a key during the intro reaches no menu
			Thread.sleep(1200);
			run.press(40);
			Thread.sleep(300);
			assertFalse(run.saw("sound 00 playing"));
			skipToEnd(run);
			run.await("playlist 36 started", 3000);
			skipToEnd(run);
			run.await("playlist 10 started at 0:00:00.000", 3000);
			run.await("audio stream 2 (spa)", 1000);
			// 5 is GPR 1013's value for Spanish: audio stream 2 plus 3, as StartUpTest checks.
			run.await("subtitle stream 5 (spa)", 1000);
			run.await("subtitles on", 1000);
		} finally {
			run.close();
		}
	}

	/** The disc with GPR 1011 set, as on a later visit: the menu background starts at mark 1. */
	static String laterVisit() throws Exception {
		File disc = File.createTempFile("disc", ".properties");
		disc.deleteOnExit();
		Files.copy(Paths.get("stubs/disc.properties"), disc.toPath(), StandardCopyOption.REPLACE_EXISTING);
		FileWriter w = new FileWriter(disc, true);
		// The leading newline keeps the line apart if the copied file does not end with one.
		w.write("\ngpr.1011 = 1\n");
		w.close();
		return disc.getPath();
	}

	/** Saves the test the wait through a four-second page. */
	static void skipToEnd(DiscRun run) {
		Clock clock = (Clock) run.player.media();
		// 300000000 ns is 0.3 s before the end, so a four-second page ends within a few tenths.
		clock.setMediaTime(new Time(run.player.media().getDuration().getNanoseconds() - 300000000L));
	}
}
