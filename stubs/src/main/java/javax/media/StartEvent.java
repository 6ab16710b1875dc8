// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.media;

public class StartEvent extends TransitionEvent {
    public StartEvent(Controller source, int previous, int current, int target, Time mediaTime, Time timeBaseTime) {
        // Both times are dropped in this stub, unlike JMF, which keeps them.
        super(source, previous, current, target);
    }
}
