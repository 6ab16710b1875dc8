package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * In title 2, MenuXlet finds the title xlet's TitleChangeHandler over IXC on its start;
 * on its destroy (back to title 1) the title xlet stops and releases its playlist player.
 */
public class TitleChangeTest {

	@Test
	public void menuXletReportsStartAndStop() throws Exception {
		DiscRun disc = new DiscRun();
		try {
			disc.await("playlist 5 started", 10000);
			// Title 2 starts MenuXlet, which logs its IXC lookup and what it found.
			disc.player.title(2);
			// The lookup found the title xlet's PlayerCallbacks.
			assertTrue(disc.await("startXlet: lookup(", 2000).indexOf("= unnamed.PlayerCallbacks@") > 0);
			disc.player.title(1);
			assertTrue(disc.await("destroyXlet: lookup(", 2000).indexOf("= unnamed.PlayerCallbacks@") > 0);
			disc.await("playlist 5 stopped", 2000);
			disc.await("playlist 5 deallocated", 2000);
			disc.await("playlist 5 closed", 2000);
			// After the release the player holds no media.
			assertNull(disc.player.media());
		} finally {
			disc.close();
		}
	}
}
