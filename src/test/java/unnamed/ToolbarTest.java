package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * During the feature the pop-up key or Right opens the pop-up; Left closes it and the
 * feature plays on; its entries open the pages that ToolbarScreen routes to (Main Menu plays the
 * menu background); a minute without a key closes it with what is open over it.
 */
public class ToolbarTest {

	@Test
	public void popupOpensRoutesAndClosesItself() throws Exception {
		DiscRun run = new DiscRun();
		try {
			run.await("sound 02 playing", 10000);
			MyScenesTest.play(run);
			// The running xlet's controller, from which isNormal and getHead are read below.
			TransportController game = DiscRun.game();
			run.press(461);
			Thread.sleep(500);
			assertTrue("pop-up key opens", game.isNormal());
			run.press(37);
			Thread.sleep(500);
			assertFalse("Left closes", game.isNormal());
			// Right opens; Set Up, My Scenes, Extras, each then Left back; Chapters stays open
			run.press(39, 40, 40, 10);
			Thread.sleep(500);
			assertEquals(ToolbarSetUpMenu.class, game.getHead().getClass());
			run.press(37, 40, 10);
			Thread.sleep(500);
			assertEquals(MyScenesMenu.class, game.getHead().getClass());
			run.press(37, 40, 10);
			Thread.sleep(500);
			assertEquals(ExtrasMenu.class, game.getHead().getClass());
			run.press(37, 38, 38, 38, 10);
			Thread.sleep(500);
			assertEquals(ChaptersMenu.class, game.getHead().getClass());
			// The minute the pop-up waits without a key.
			Thread.sleep(60000);
			// Up to 5 s more while the pages slide out.
			for (int i = 0; i < 50 && game.getHead() != null; i++) {
				Thread.sleep(100); // the pages slide out one after another
			}
			assertNull("a minute without a key closes all", game.getHead());
			// The timeout closes the pop-up but leaves the feature playing.
			assertFalse(run.saw("playlist 10 stopped"));
			// Main Menu: the menu background plays
			run.press(39, 10);
			run.await("playlist 5 started at 0:00:06.000", 3000);
		} finally {
			run.close();
		}
	}
}
