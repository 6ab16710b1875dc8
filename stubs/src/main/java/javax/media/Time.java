// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.media;

public class Time {
    public static final long ONE_SECOND = 1000000000L;
    protected long nanoseconds;

    public Time(long nanoseconds) {
        this.nanoseconds = nanoseconds;
    }

    public long getNanoseconds() {
        return nanoseconds;
    }

    public double getSeconds() {
        return nanoseconds / (double) ONE_SECOND;
    }
}
