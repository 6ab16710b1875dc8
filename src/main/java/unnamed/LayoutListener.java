package unnamed;

/**
 * Interface for parent components, which are notified of layout changes.
 */

public interface LayoutListener
{
  public void addChild(Drawable child, int zOrder);

  public void removeChild(Drawable child);

  /**
   * Marks a rectangle invalid for repainting.
   */
  public void invalidateRect(int left, int top, int right, int bottom);
}
