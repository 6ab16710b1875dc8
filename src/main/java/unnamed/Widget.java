/*
 * Base for drawable screen elements that keep a rectangle, a layer and an opacity and report dirty
 * areas to a LayoutListener. Becoming visible adds the widget to the canvas at its layer, and
 * becoming hidden removes it. Subclasses draw through paintContent, while paint applies any
 * opacity first and restores the composite afterwards.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;

public abstract class Widget implements Drawable
{

    protected int left;
    protected int right;
    protected int top;
    protected int bottom;
    protected LayoutListener canvas;
    private int layer;
    private boolean visible;
    /** Opacity in percent. */
    private int opacity;

    protected Widget(LayoutListener canvas, int layer)
    {
        this.canvas = canvas;
        this.layer = layer;
        this.visible = false;
        this.opacity = 100;
    }

    public void setVisible(boolean value)
    {
        if(this.visible == value) {
            return;
        }
        // Showing sets visible before repainting, and hiding repaints before clearing it, because
        // repaint reports only while visible; both changes therefore invalidate the area.
        if(value) {
            this.visible = true;
            this.canvas.addChild(this, layer);
            repaint();
        } else {
            this.canvas.removeChild(this);
            repaint();
            this.visible = false;
        }
    }

    public boolean isVisible()
    {
        return visible;
    }

    public boolean intersects(int x1, int y1, int x2, int y2)
    {
        // The comparisons are strict, so rectangles that only touch along an edge do not
        // intersect.
        return left < x2 && right > x1 && top < y2 && bottom > y1;
    }

    public int getZIndex()
    {
        return layer;
    }

    public int getLeft()
    {
        return left;
    }

    public int getTop()
    {
        return top;
    }

    public int getWidth()
    {
        return right - left;
    }

    public int getHeight()
    {
        return bottom - top;
    }

    public int getOpacity()
    {
        return opacity;
    }

    public void setOpacity(int opacity)
    {
        if(this.opacity == opacity) {
            return;
        }
        this.opacity = opacity;
        repaint();
    }

    public void paint(Graphics2D graphics)
    {
        Composite composite = graphics.getComposite();
        if(opacity != 100) {
            applyOpacity(graphics, composite);
        }
        paintContent(graphics);
        if(opacity != 100) {
            graphics.setComposite(composite);
        }
    }

    protected abstract void paintContent(Graphics2D graphics);

    protected void repaint()
    {
        if(visible) {
            // Passes right and bottom as the second corner, not a width and height.
            canvas.invalidateRect(left, top, right, bottom);
        }
    }

    private void applyOpacity(Graphics2D graphics, Composite composite)
    {
        // The cast throws if the current composite is not an AlphaComposite. Opacity 50 on alpha
        // 0.8 gives 0.4. SRC keeps its rule, and every other rule becomes SRC_OVER.
        float alpha = ((AlphaComposite) composite).getAlpha();
        float combined = opacity / 100.0F * alpha;
        if(((AlphaComposite) composite).getRule() == AlphaComposite.SRC) {
            graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, combined));
        } else {
            graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, combined));
        }
    }

}
