// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.tv.media;

import java.util.EventObject;

import javax.media.Controller;
import javax.tv.locator.Locator;

public abstract class MediaSelectEvent extends EventObject {
    /**
     * The selection is ignored here, unlike JavaTV, which keeps it for getSelection.
     */
    public MediaSelectEvent(Controller source, Locator[] selection) {
        super(source);
    }
}
