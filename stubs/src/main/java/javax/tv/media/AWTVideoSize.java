// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.tv.media;

import java.awt.Rectangle;

public class AWTVideoSize {
    private final Rectangle source;
    private final Rectangle destination;

    public AWTVideoSize(Rectangle source, Rectangle destination) {
        this.source = new Rectangle(source);
        this.destination = new Rectangle(destination);
    }

    public String toString() {
        return source.x + "," + source.y + " " + source.width + "x" + source.height + " -> "
                + destination.x + "," + destination.y + " " + destination.width + "x" + destination.height;
    }
}
