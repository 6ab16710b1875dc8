// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.media;

public class RateChangeEvent extends ControllerEvent {
    public RateChangeEvent(Controller source, float rate) {
        // The rate is dropped in this stub, unlike JMF, whose getRate returns it.
        super(source);
    }
}
