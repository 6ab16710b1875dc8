// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.media;

public class TransitionEvent extends ControllerEvent {
    private final int previous, current;

    /**
     * The target is ignored here, unlike JMF, which keeps it for getTargetState.
     */
    public TransitionEvent(Controller source, int previous, int current, int target) {
        super(source);
        this.previous = previous;
        this.current = current;
    }

    public String toString() {
        return getClass().getName() + "[" + previous + "->" + current + "]";
    }
}
