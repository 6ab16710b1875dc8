// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.media;

public interface Duration {
    Time DURATION_UNBOUNDED = new Time(Long.MAX_VALUE);
    Time DURATION_UNKNOWN = new Time(Long.MAX_VALUE - 1);

    Time getDuration();
}
