package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Up during the feature opens the dashboard; its Bookmark and Clip buttons mark the feature,
 * Down browses the marks in time order (from the first, also after marks were deleted) and Enter
 * jumps to the lit one; Up is back on the buttons, where MM goes to the main menu. (A jump
 * to a bookmark from the My Scenes page leaves no return behind for the main menu's Play.)
 */
public class DashboardTest {

	@Test
	public void buttonsMarkAndMarksJumpInTimeOrder() throws Exception {
		DiscRun run = new DiscRun();
		try {
			MyScenesTest.toFeature(run);
			MyScenesTest.seek(run, 20000);
			run.press(404);
			// dashboard: Right lights Bookmark, then Clip
			run.press(38, 39);
			MyScenesTest.seek(run, 5500);
			run.press(10, 39);
			MyScenesTest.seek(run, 9000);
			run.press(10);
			// The file keeps the order of making: the mark at 20 s (end -1), then the clip of 5.5
			// to 9 s.
			int[] marks = MyScenesTest.marks(MyScenesTest.list(run.persistent));
			assertEquals(4, marks.length);
			assertEquals(-1, marks[1]);
			// 9 s minus 5.5 s gives 3500 ms; the 100 ms allows for seek and key timing.
			assertEquals(3500, marks[3] - marks[2], 100);
			// in time order the mark at 20 s, made first, is the second one
			run.press(40, 39, 10);
			run.await("playlist 10 seek to 0:00:20.0", 1000);
			// pop-up, My Scenes, Enter on the first mark (the bookmark at 20 s): a jump, nothing to return to
			run.press(461, 40, 40, 40, 10, 40, 40, 10);
			// await only looks past the line found above, so this needs a second seek.
			run.await("playlist 10 seek to 0:00:20.0", 1000);
			// pop-up, My Scenes, Delete Clips, back to the feature; Green marks it again
			run.press(461, 40, 40, 40, 10, 40, 10, 37, 37);
			MyScenesTest.seek(run, 30000);
			run.press(404);
			// browsing starts at the one mark left
			run.press(38, 40, 10);
			run.await("playlist 10 seek to 0:00:30.0", 1000);
			// Up is back on the buttons, where MM is lit
			run.press(38, 10);
			run.await("playlist 5 started", 2000);
			// Play: the menu background stops, with no seek back to where the jump was made
			run.await("sound 02 playing", 2000);
			run.press(10);
			// The prefix matches a seek as well as a stop, so the assert fails if a seek comes
			// before the stop.
			String next = run.await("playlist 5 s", 2000);
			assertTrue(next, next.contains("stopped"));
		} finally {
			run.close();
		}
	}
}
