package unnamed;

import java.awt.Graphics2D;

/**
 * Element with visibility, a z index and a rectangle test over half-open edges: left and top
 * inclusive, right and bottom exclusive.
 */
public interface Drawable {

    public void setVisible(boolean visible);

    public boolean isVisible();

    public boolean intersects(int left, int top, int right, int bottom);

    public void paint(Graphics2D gx);

    public int getZIndex();
}
