/*
 * Converts between hours, milliseconds and nanoseconds, and formats milliseconds as a signed
 * HH:MM:SS:FF string built in one static buffer.
 */
package unnamed;

public class Tables {

    private static StringBuffer timeBuffer = new StringBuffer(9);
    private static final int MILLIS_PER_SECOND = 1000;
    private static final int SECONDS_PER_HOUR = 3600;
    private static final int SECONDS_PER_MINUTE = 60;

    /**
     * Multiplied in long from the seconds on: 1 h 2 min 3 s gives 3723 s, that is 3723000000000
     * ns.
     */
    public static long timeOf(int hours, int minutes, int seconds) {
        return (((hours * SECONDS_PER_HOUR) + (minutes * SECONDS_PER_MINUTE) +
                 seconds) * 1000L) * 1000L * 1000L;
    }

    public static long millisToNanos(int millis) {
        return millis * 1000L * 1000L;
    }

    /**
     * Truncates toward zero: 1999999 ns gives 1 ms.
     */
    public static int nanosToMillis(long nanos) {
        return (int) (nanos / (1000 * 1000));
    }

    /**
     * Example: -3723500 ms gives 3723 s, so 1 h, 2 min and 3 s, with 500 / 42 = 11 frames,
     * producing -01:02:03:11; hours above 99 print more digits.
     */
    public static String formatTime(int timeMs) {
        int t = timeMs;
        boolean negative = t < 0;

        t = Math.abs(t);
        t /= MILLIS_PER_SECOND;

        int hours = t / SECONDS_PER_HOUR;
        int minutes = (t % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE;
        int seconds = t % SECONDS_PER_MINUTE;

        // frame within the current second, at roughly 24 frames per second
        int frames =
                (Math.abs(timeMs) % MILLIS_PER_SECOND) / 42;
        // The buffer is cleared and reused on each call, and toString returns a new string each
        // time.
        timeBuffer.delete(0, timeBuffer.length());

        if (negative) {
            timeBuffer.append("-");
        }

        if (hours < 10) {
            timeBuffer.append('0');
        }

        timeBuffer.append(hours);

        timeBuffer.append(':');

        if (minutes < 10) {
            timeBuffer.append('0');
        }

        timeBuffer.append(minutes);
        timeBuffer.append(':');

        if (seconds < 10) {
            timeBuffer.append('0');
        }

        timeBuffer.append(seconds);
        timeBuffer.append(':');
        if (frames < 10) {
            timeBuffer.append('0');
        }
        timeBuffer.append(frames);

        return timeBuffer.toString();
    }
}
