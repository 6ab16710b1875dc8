// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.media;

public class PrefetchCompleteEvent extends TransitionEvent {
    public PrefetchCompleteEvent(Controller source, int previous, int current, int target) {
        super(source, previous, current, target);
    }
}
