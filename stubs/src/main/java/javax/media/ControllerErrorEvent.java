// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.media;

public class ControllerErrorEvent extends ControllerEvent {
    public ControllerErrorEvent(Controller source) {
        super(source);
    }
}
