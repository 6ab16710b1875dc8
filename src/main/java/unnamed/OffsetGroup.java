package unnamed;

import java.awt.Graphics2D;
import java.util.ArrayList;

/**
 * Groups Drawables together and draws them shifted by how far the group has moved from its origin.
 */
public class OffsetGroup extends Widget 
                         implements LayoutListener {

    // The drawable elements
    private ArrayList children;

    // The origin of the sub-viewport (for alignment)
    private int originX;
    private int originY;

    /**
     * The group starts at its origin, so the draw offset is zero until it is moved.
     */
    public OffsetGroup(LayoutListener parent,
                           int x, int y,
                           int width, int height,
                           int zIndex) {
        super(parent, zIndex);

        children = new ArrayList();

        left = x;
        top = y;
        right = x + width;
        bottom = y + height;

        originX = x;
        originY = y;
    }

    public void setX(int newX) {
        if (left == newX)
            return;

        int width = right - left;
        // Repainting both before and after the move invalidates the old area and the new one.
        repaint();
        left = newX;
        right = newX + width;
        repaint();
    }

    public void setY(int newY) {
        if (top == newY)
            return;

        int height = bottom - top;
        repaint();
        top = newY;
        bottom = newY + height;
        repaint();
    }

    public void setPosition(int x, int y) {
        if (left == x && top == y)
            return;

        int width = right - left;
        int height = bottom - top;
        repaint();
        left = x;
        top = y;
        right = x + width;
        bottom = y + height;
        repaint();
    }

    /**
     * Draws the child drawable elements bound to this sub-viewport.
     *
     * @param g the graphics to draw to
     */
    protected void paintContent(Graphics2D g) {
        // Children are drawn in origin coordinates, shifted by how far the group moved. For
        // example, moving from 100 to 130 shifts them by 30.
        int offsetX = left - originX;
        int offsetY = top - originY;
        g.translate(offsetX, offsetY);

        ArrayList children = this.children;
        int length = children.size();
        for (int i = 0; i < length; i++) {
            ((Drawable)children.get(i)).paint(g);
        }

        // The translation is undone so later drawing with the same graphics is unaffected.
        g.translate(-offsetX, -offsetY);
    }

    /**
     * Adds a Drawable to the list of children.
     * 
     * @param child the Drawable to add.
     * @param zIndex the Z-index at which to add the Drawable
     */
    public void addChild(Drawable child, int zIndex) {
        // Children stay sorted by z. An equal z is inserted after existing ones, so they draw
        // later and on top.
        children.add(indexForZ(zIndex), child);
    }

    /**
     * Removes a Drawable from the list of children. 
     * 
     * @param child the Drawable to remove
     */
    public void removeChild(Drawable child) {
        children.remove(child);
    }

    /**
     * @see LayoutListener#invalidateRect
     */
    public void invalidateRect(int x1, int y1, int x2, int y2) {
        // Child rectangles are shifted by the same offset used when drawing, before being passed
        // on.
        int offsetX = this.left - originX;
        int offsetY = this.top - originY;
        canvas.invalidateRect(x1 + offsetX, y1 + offsetY, x2 + offsetX, y2 + offsetY);
    }

    /**
     * Returns the index at which to add a Drawable at the specified z-index.
     *
     * @param z the Z-index of the Drawable
     *
     * @return the index at which to add the Drawable
     */
    private int indexForZ(int z) {
        ArrayList children = this.children;
        int length = children.size();

        for (int i = 0; i < length; i++) {
            Drawable child = (Drawable)children.get(i);
            if (child.getZIndex() > z)
                return i;
        }
        return children.size();
    }
}
