// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.media;

public interface Clock {
    /** Given to setStopTime: no stop time. */
    Time RESET = new Time(Long.MAX_VALUE);

    void stop();

    void setStopTime(Time time);

    void setMediaTime(Time time);

    long getMediaNanoseconds();

    float getRate();

    float setRate(float rate);
}
