package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Start-up on first play, and the language tables that pick the streams from PSR 16. */
public class StartUpTest {

	@Test
	public void firstPlayKeepsLanguagesAndShowsMenuAtMark1() throws Exception {
		DiscRun run = new DiscRun("--audio", "fra");
		try {
			// French audio: GPR 1013 is 6, the audio stream 3 plus 3.
			run.await("GPR 1012 = 3", 5000);
			run.await("GPR 1013 = 6", 1000);
			run.await("GPR 1014 = 1", 1000);
			run.await("playlist 5 started at 0:00:00.000", 3000);
			// Mark 1 is at 6 s, so 8 s leaves room.
			run.await("playlist 5 mark 1 reached", 8000);
			// the main menu's own sound comes with it, not before the mark
			run.await("sound 02 playing", 1000);
			// kept for the later visits, which start the background at mark 1
			assertEquals(1, DiscRun.gpr(1011));
		} finally {
			run.close();
		}
	}

	/** PSR 16 → GPR 1012 (audio stream) and 1013 (its subtitle stream, on); fra is in the test above. */
	@Test
	public void audioLanguageChoosesStreams() throws Exception {
		String[] audio = { "eng", "spa", "deu" };
		int[] stream = { 1, 2, 1 };
		for (int i = 0; i < audio.length; i++) {
			DiscRun run = new DiscRun("--audio", audio[i]);
			try {
				// GPR 1014 is set after 1012 and 1013, so both are set once it appears.
				run.await("GPR 1014 = 1", 5000);
				assertEquals(audio[i], stream[i], DiscRun.gpr(1012));
				// The subtitle stream is always the audio stream plus 3: deu gives 1 and 4, as eng
				// does.
				assertEquals(audio[i], stream[i] + 3, DiscRun.gpr(1013));
			} finally {
				run.close();
			}
		}
	}
}
