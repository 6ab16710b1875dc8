package unnamed;

import org.junit.Test;

/** At the feature's end playlist 4 plays, then the Extras page opens over the main menu. */
public class EndOfFeatureTest {

	@Test
	public void featureEndPlays4ThenExtrasOverMainMenu() throws Exception {
		// A later visit, so after the feature the background starts at mark 1 (6 s).
		DiscRun run = new DiscRun("--disc", MainMenuTest.laterVisit());
		try {
			run.await("sound 02 playing", 5000);
			MyScenesTest.play(run);
			MainMenuTest.skipToEnd(run);
			// skipToEnd leaves 0.3 s, well within the 3 s wait.
			run.await("playlist 10 ended", 3000);
			run.await("playlist 4 started", 1000);
			MainMenuTest.skipToEnd(run);
			run.await("playlist 4 ended", 3000);
			// the menu background from mark 1, the main menu (02), the Extras page (01)
			run.await("playlist 5 started at 0:00:06.000", 1000);
			run.await("sound 02 playing", 2000);
			run.await("sound 01 playing", 1000);
			// the keys are the Extras page's: Enter plays its first item
			run.press(10);
			run.await("playlist 20 started", 3000);
		} finally {
			run.close();
		}
	}
}
