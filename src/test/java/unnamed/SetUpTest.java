package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.media.Clock;
import javax.media.Time;

import org.junit.Test;

/** Set Up's Button Sounds, and its audio and subtitle choice, from the next playback and at once. */
public class SetUpTest {

	@Test
	public void choicesChangeStreamsAndSounds() throws Exception {
		DiscRun run = new DiscRun();
		try {
			// the menu comes at the background's mark 1 (6 s): the test skips most of the wait
			run.await("playlist 5 started", 5000);
			((Clock) run.player.media()).setMediaTime(new Time(5500000000L));
			run.await("sound 02 playing", 2000);
			// Set Up opens on English audio; Up wraps to Button Sounds Off, Enter
			run.press(40, 40, 10, 38, 10);
			// The keys are logged, so these waits make sure both were handled before sounds are
			// checked.
			run.await("remote key 38", 1000);
			run.await("remote key 10", 1000);
			run.press(38);
			// With Button Sounds off, Up plays no cursor sound.
			assertFalse(run.saw("sound 00 playing"));
			// Enter on On, then Down: the cursor sound is back
			run.press(10, 40);
			run.await("sound 00 playing", 1000);
			// Spanish audio, then Spanish subtitles: the page closes on the main menu's Play
			run.press(40, 40, 10, 38, 38, 10);
			// Audio and subtitles are kept in GPR 1012 and 1013: 2 for Spanish in both.
			run.await("GPR 1012 = 2", 1000);
			run.await("GPR 1013 = 2", 1000);
			// GPR 1014 keeps the 1 it gets at start-up.
			assertEquals(1, DiscRun.gpr(1014));
			// Chapters, scene 1: the feature plays with the chosen streams
			run.press(40, 10, 10);
			run.await("audio stream 2 (spa)", 3000);
			run.await("subtitle stream 2 (spa)", 1000);
			// the pop-up's Set Up: French audio changes the stream at once
			run.press(461, 40, 40, 10, 40, 10);
			run.await("audio stream 3 (fra)", 1000);
			// The pop-up's choice is kept too: 3 for French.
			assertEquals(3, DiscRun.gpr(1012));
		} finally {
			run.close();
		}
	}
}
