package unnamed;

import static org.junit.Assert.assertFalse;

import javax.media.Clock;

import org.junit.Test;

/**
 * In the menus, or paused, with no key for the restart delay (four minutes, shortened
 * here through the code's setRestartIndex), stopAndDetach plays playlist 37; a key before then
 * starts the delay again, and a key during 37 returns.
 */
public class InactivityTest {

	@Test
	public void idleMenuOrPausedFeatureRunsTheRestart() throws Exception {
		DiscRun run = new DiscRun();
		try {
			run.await("sound 02 playing", 10000);
			// The waits below take this as a 3 s delay: 3.5 s after the first key and 1.5 s after
			// the second, 37 must not have started.
			DiscRun.game().setRestartIndex(3000);
			run.press(40);
			Thread.sleep(2000);
			run.press(40);
			Thread.sleep(1500);
			assertFalse("the second key starts the delay again", run.saw("playlist 37"));
			run.await("playlist 37 started", 3500);
			run.await("playlist 37 subtitles off", 1000);
			Thread.sleep(200);
			run.press(40);
			run.await("playlist 5 started at 0:00:06.000", 3000);
			run.await("sound 02 playing", 2000);
			// Play; the feature is then paused by the player, the pop-up closed
			MyScenesTest.play(run);
			((Clock) run.player.media()).setRate(0);
			run.await("playlist 37 started", 3500);
		} finally {
			run.close();
		}
	}
}
