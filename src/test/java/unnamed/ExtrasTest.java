package unnamed;

import org.junit.Test;

/**
 * An item of the Extras page plays its playlist (20 to 23) with the streams that
 * applyState gives; on the pop-up key, or at its end, the Extras page comes back: over the main
 * menu when opened from there, over the resumed feature when opened from the pop-up.
 */
public class ExtrasTest {

	@Test
	public void extraPlaysWithChosenStreamsThenThePageReturns() throws Exception {
		// Spanish audio: extra 23 then plays audio 1 (eng) with Spanish subtitles, stream 2, on.
		DiscRun run = new DiscRun("--audio", "spa");
		try {
			run.await("sound 02 playing", 10000);
			// Up wraps to Extras; on its page Up wraps to the last item, 23
			run.press(38, 10);
			run.await("sound 01 playing", 2000);
			run.press(38, 10);
			run.await("playlist 23 started", 3000);
			run.await("playlist 23 audio stream 1 (eng)", 1000);
			run.await("playlist 23 subtitle stream 2 (spa)", 1000);
			run.await("playlist 23 subtitles on", 1000);
			// the pop-up key brings the page back over the main menu
			run.press(461);
			// Over the main menu the background starts again at mark 1 before the page returns.
			run.await("playlist 5 started at 0:00:06.000", 3000);
			run.await("sound 01 playing", 4000);
			// Left to the main menu, Down (wraps) to Play
			run.press(37, 40);
			MyScenesTest.play(run);
			// pop-up, Up wraps to Extras, Enter plays the first item to its end
			run.press(461, 38, 10);
			run.await("sound 01 playing", 2000);
			run.press(10);
			// Opened from the pop-up, the feature stops before the extra starts and starts again
			// at the extra's end.
			run.await("playlist 10 stopped", 3000);
			run.await("playlist 20 started", 3000);
			MainMenuTest.skipToEnd(run);
			run.await("playlist 20 ended", 2000);
			run.await("playlist 10 started", 3000);
			run.await("sound 01 playing", 3000);
			run.press(10);
			run.await("playlist 20 started", 3000);
		} finally {
			run.close();
		}
	}
}
