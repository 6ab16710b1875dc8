// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.media;

import java.util.EventObject;

public class ControllerEvent extends EventObject {
    public ControllerEvent(Controller source) {
        super(source);
    }
}
