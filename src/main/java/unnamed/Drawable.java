package unnamed;

import java.awt.Graphics2D;

/**
 * Element with visibility, a z index and a rectangle test over x, y, width and height.
 */
public interface Drawable {

    public void setVisible(boolean visible);

    public boolean isVisible();

    public boolean intersects(int x, int y, int w, int h);

    public void paint(Graphics2D gx);

    public int getZIndex();
}
