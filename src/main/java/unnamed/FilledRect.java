/*
 * Paints a solid-colored rectangle and keeps the inherited right and bottom edges in step with its
 * position and size. Every setter returns early when nothing changes. Otherwise it calls repaint()
 * before changing the fields, which covers the old bounds, and again after updateExtent, which
 * covers the new bounds, so both the area left behind and the area now covered get redrawn.
 */
package unnamed;

import java.awt.Graphics2D;

public class FilledRect extends Widget
{
  /** Size. */
  private int          width, height;
  /** Fill color. */
  private java.awt.Color  color;

  public FilledRect(LayoutListener parent,
    int left, int top, int width, int height, java.awt.Color color, int zOrder)
  {
    super(parent, zOrder);
    this.left = left;
    this.top = top;
    this.width = width;
    this.height = height;
    // right and bottom are computed before the first paint. The constructor requests no repaint.
    updateExtent();
    this.color = color;
  }

  public int getLeft()
  {
    return left;
  }

  public void setLeft(int left)
  {
    if (this.left == left)
      return;
    repaint();
    this.left = left;
    updateExtent();
    repaint();
  }

  public int getTop()
  {
    return top;
  }

  public void setTop(int top)
  {
    if (this.top == top)
      return;
    repaint();
    this.top = top;
    updateExtent();
    repaint();
  }

  public int getWidth()
  {
    return width;
  }

  public void setWidth(int width)
  {
    if (this.width == width)
      return;
    repaint();
    this.width = width;
    updateExtent();
    repaint();
  }

  public int getHeight()
  {
    return height;
  }

  public void setHeight(int height)
  {
    if (this.height == height)
      return;
    repaint();
    this.height = height;
    updateExtent();
    repaint();
  }

  public void setBounds(int left, int top, int width, int height)
  {
    // The non-short-circuit & evaluates all four comparisons but gives the same result as &&.
    if (this.left == left & this.top == top &
      this.width == width & this.height == height)
    {
      return;
    }
    repaint();
    this.left = left;
    this.top = top;
    this.width = width;
    this.height = height;
    updateExtent();
    repaint();
  }

  public void setPosition(int left, int top)
  {
    if (this.left == left & this.top == top)
      return;
    repaint();
    this.left = left;
    this.top = top;
    updateExtent();
    repaint();
  }

  public void setSize(int width, int height)
  {
    if (this.width == width & this.height == height)
      return;
    repaint();
    this.width = width;
    this.height = height;
    updateExtent();
    repaint();
  }

  protected void paintContent(Graphics2D graphics)
  {
    graphics.setColor(color);
    // A zero or negative width or height fills nothing, as Graphics.fillRect does.
    graphics.fillRect(left, top, width, height);
  }

  /** Caches the lower-right corner of the bounding box. */
  private void updateExtent()
  {
    // For example, left 441 and width 0 give right 441.
    right = left + width;
    bottom = top + height;
  }
}
