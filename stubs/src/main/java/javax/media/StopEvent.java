// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.media;

public class StopEvent extends TransitionEvent {
    public StopEvent(Controller source, int previous, int current, int target, Time mediaTime) {
        // The media time is dropped in this stub, unlike JMF, which keeps it.
        super(source, previous, current, target);
    }
}
