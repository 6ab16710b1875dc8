// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.tv.media;

import java.util.EventObject;

import javax.media.Controller;
import javax.tv.locator.Locator;

public abstract class MediaSelectEvent extends EventObject {
    private final Locator[] selection;

    public MediaSelectEvent(Controller source, Locator[] selection) {
        super(source);
        this.selection = selection;
    }

    public Controller getController() {
        return (Controller) getSource();
    }

    public Locator[] getSelection() {
        return selection;
    }
}
