package unnamed;

import static org.junit.Assert.assertFalse;

import javax.media.Clock;
import javax.media.Time;

import org.junit.Test;

/** Scene Selection, from the main menu and from the pop-up toolbar, plays the feature from the scene. */
public class ChaptersTest {

	@Test
	public void sceneStartsFeatureAtItsChapter() throws Exception {
		DiscRun run = new DiscRun();
		try {
			// the menu comes at the background's mark 1 (6 s): the test skips most of the wait
			run.await("playlist 5 started", 5000);
			((Clock) run.player.media()).setMediaTime(new Time(5500000000L));
			run.await("sound 02 playing", 2000);
			// Chapters, then Return on the group bar (Down, Left, Enter) is back on the main menu,
			// with none of the page's scenes left visible
			run.press(40, 10);
			ChaptersPanel panel = ((ChaptersMenu) DiscRun.game().getHead()).getPanel();
			// AWT key codes: 40 Down, 37 Left, 39 Right, 38 Up, 10 Enter.
			run.press(40, 37, 10);
			Thread.sleep(1000);
			// Eight scene slots on the page; all four parts of each must be hidden.
			for (int i = 0; i < 8; i++) {
				assertFalse("scene " + i, panel.cellBars[i].isVisible() || panel.cellLabels[i].isVisible()
						|| panel.bannerCells[i].isVisible() || panel.cellGrid[0][i].isVisible());
			}
			// Chapters again: Right four times slides to group 2 (scene 5); Down, Right: group 3;
			// Up: its scene 9; Right: scene 10
			run.press(10, 39, 39, 39, 39, 40, 39, 38, 39, 10);
			run.await("playlist 10 started at 0:45:00.000", 3000);
			// from the pop-up it opens on the playing scene's group: Right is scene 11
			run.press(461, 40, 10, 39, 10);
			run.await("playlist 10 started at 0:50:00.000", 3000);
		} finally {
			run.close();
		}
	}
}
