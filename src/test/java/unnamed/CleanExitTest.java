package unnamed;

import static org.junit.Assert.assertNull;

import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

/**
 * Powering off destroys the title xlet: its render thread ends and it releases the skin,
 * the graphics, the playlist player, the IXC binding and its key listener.
 */
public class CleanExitTest {

	@Test
	public void powerOffReleasesTheXlet() throws Exception {
		DiscRun disc = new DiscRun();
		try {
			disc.await("playlist 5 started", 10000);
		} finally {
			disc.close();
		}
		// These messages come after close returns, each with its own one second limit.
		disc.await("0 images. 0bytes", 1000);
		disc.await("playlist 5 deallocated", 1000);
		disc.await("ixc unbind /7fff0a01/4000/TitleChangeHandler", 1000);
		// the scene given back, with the key dispatcher on it
		disc.await("scene disposed", 1000);
		assertNull(DrawBuffer.graphics);
		Map threads = Thread.getAllStackTraces();
		for (Iterator i = threads.keySet().iterator(); i.hasNext();) {
			Thread thread = (Thread) i.next();
			StackTraceElement[] stack = (StackTraceElement[]) threads.get(thread);
			// The test's own thread is skipped, since it runs unnamed.* code itself.
			for (int j = 0; thread != Thread.currentThread() && j < stack.length; j++) {
				String name = stack[j].getClassName();
				// Any frame from these packages means some thread still runs xlet code.
				if (name.startsWith("unnamed.") || name.startsWith("title.")) {
					throw new AssertionError(thread + " still runs the xlet: " + stack[j]);
				}
			}
		}
	}
}
