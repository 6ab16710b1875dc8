// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.media;

public class RateChangeEvent extends ControllerEvent {
    private final float rate;

    public RateChangeEvent(Controller source, float rate) {
        super(source);
        this.rate = rate;
    }

    public float getRate() {
        return rate;
    }

    public String toString() {
        return getClass().getName() + "[rate " + rate + "]";
    }
}
