/*
 * Holds a z-sorted list of Drawable children, paints them inside its own rectangle, and forwards
 * dirty areas to the canvas after cropping them to that rectangle. Every geometry setter follows
 * the same order: repaint the old area, change the fields, call updateBounds, then repaint the new
 * area. This way both the vacated region and the newly covered region get redrawn. The right and
 * bottom edges are derived values that only updateBounds keeps in step with left, top, width and
 * height. paintContent and invalidateRect both read those two edges.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

public class ClipGroup extends Widget implements LayoutListener {
	
	private int width;
	private int height;
	/**
	 * Raw list of Drawable, kept in ascending z order by addChild. paintContent walks it front to
	 * back, so a later, higher-z child paints over an earlier one.
	 */
	private ArrayList children;
	/**
	 * Reused on every paint to receive the caller's clip, so paintContent allocates no Rectangle.
	 */
	private Rectangle clipBounds;
	
	public ClipGroup(LayoutListener listener, int left, int top, int width, int height, int z) {
		super(listener, z);
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		children = new ArrayList();
		this.clipBounds = new Rectangle();
		// Must run before any repaint or invalidateRect, since those use right and bottom.
		updateBounds();
	}
	
	public void setPosition(int left, int top) {
		if (this.left == left && this.top == top) return;
		// The early return above means an unchanged position costs no repaint. The first repaint
		// marks the old area, and the second marks the new one.
		repaint();
		this.left = left;
		this.top = top;
		updateBounds();
		repaint();
	}
	
	public void setSize(int width, int height) {
		if (this.width == width && this.height == height) return;
		repaint();
		this.width = width;
		this.height = height;
		updateBounds();
		repaint();
	}
	
	public void setBounds(int left, int top, int width, int height) {
		if (this.left == left && this.top == top && this.width == width && this.height == height) return;
		repaint();
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		updateBounds();
		repaint();
	}
	
	public void setX(int left) {
		if (this.left == left) return;
		repaint();
		this.left = left;
		updateBounds();
		repaint();
	}
	
	public void setY(int top) {
		if (this.top == top) return;
		repaint();
		this.top = top;
		updateBounds();
		repaint();
	}
	
	public void setWidth(int width) {
		if (this.width == width) return;
		repaint();
		this.width = width;
		updateBounds();
		repaint();
	}
	
	public void setHeight(int height) {
		if (this.height == height) return;
		repaint();
		this.height = height;
		updateBounds();
		repaint();
	}
	
	protected void paintContent(Graphics2D g) {
		// Children are painted inside this group's area; the previous clip is restored afterwards.
		g.getClipBounds(clipBounds);
		// clipRect intersects with the caller's clip rather than replacing it. Nothing is
		// translated, so children draw in the same coordinates as the group.
		g.clipRect(left, top, width, height);
		
		for (int i = 0; i < children.size(); i++)
			childAt(i).paint(g);
		
		g.setClip(clipBounds);
	}
	
	public void addChild(Drawable d, int z) {
		// Duplicates are not rejected. Example: children with z 1, 2, 2, 5 and a new child of z 2
		// gives insert index 3, after the existing 2s.
		children.add(findInsertIndex(z), d);
	}
	
	public void removeChild(Drawable d) {
		// Removes the first equal element only. Nothing changes if the child is absent.
		children.remove(d);
	}
	
	public void invalidateRect(int left, int top, int right, int bottom) {
		// Only the part of the dirty area inside this group is passed on.
		int clippedLeft = Math.max(this.left, left);
		int clippedRight = Math.min(this.right, right);
		int clippedTop = Math.max(this.top, top);
		int clippedBottom = Math.min(this.bottom, bottom);
		
		// Example: group spanning x 10..110 and a dirty area spanning x 100..200 gives 100..110.
		// Areas that only touch the edge, or lie outside, send nothing.
		if (clippedLeft >= clippedRight || clippedTop >= clippedBottom) return;
		canvas.invalidateRect(clippedLeft, clippedTop, clippedRight, clippedBottom);
	}
	
	// Keeps the children ordered by z-order.
	private int findInsertIndex(int z) {
		for (int i = 0; i < children.size(); i++)
			if (childAt(i).getZIndex() > z)
				return i;
		return children.size();
	}
	
	private Drawable childAt(int i) {
		return (Drawable) children.get(i);
	}
	
	/**
	 * Called after every change to position or size, since right and bottom are never computed
	 * anywhere else.
	 */
	private void updateBounds() {
		right = left + width;
		bottom = top + height;
	}
	
}
