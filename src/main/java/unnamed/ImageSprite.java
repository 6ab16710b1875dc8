/*
 * Draws one ImageRegion at left and top, either at its natural size or scaled to an override width
 * and height. Each axis can be overridden on its own, with -1 meaning no override. Every setter
 * repaints before and after its change, so both the old and the new area are redrawn. updateBounds
 * turns the image and the overrides into right and bottom.
 */
package unnamed;

import java.awt.Graphics2D;

public class ImageSprite extends Widget {
	
	private ImageRegion image;
	private int overrideX;
	private int overrideY;
	/**
	 * Being the sentinel, -1 cannot itself be used as an override size.
	 */
	private static final int NO_OVERRIDE = -1;
	
	public ImageSprite(LayoutListener listener, ImageRegion image, int left, int top, int z) {
		super(listener, z);
		this.image = image;
		this.left = left;
		this.top = top;
		overrideX = NO_OVERRIDE;
		overrideY = NO_OVERRIDE;
		updateBounds();
	}
	
	public void setPosition(int left, int top) {
		if (left == this.left && top == this.top) return;
		repaint();
		this.left = left;
		this.top = top;
		updateBounds();
		repaint();
	}
	
	public void setOverrideSize(int overrideX, int overrideY) {
		if (this.overrideX == overrideX && this.overrideY == overrideY) return;
		repaint();
		this.overrideX = overrideX;
		this.overrideY = overrideY;
		updateBounds();
		repaint();
	}
	
	public void clearOverride() {
		if (overrideX == NO_OVERRIDE && overrideY == NO_OVERRIDE) return;
		repaint();
		overrideX = NO_OVERRIDE;
		overrideY = NO_OVERRIDE;
		updateBounds();
		repaint();
	}
	
	/**
	 * Changes position and override together under one repaint pair instead of two.
	 */
	public void setBoundsOverride(int left, int top, int overrideX, int overrideY) {
		if (this.left == left && this.top == top
				&& this.overrideX == overrideX && this.overrideY == overrideY) return;
		repaint();
		this.left = left;
		this.top = top;
		this.overrideX = overrideX;
		this.overrideY = overrideY;
		updateBounds();
		repaint();
	}
	
	public void setImage(ImageRegion image) {
		if (this.image == image) return;
		repaint();
		this.image = image;
		updateBounds();
		repaint();
	}
	
	protected void paintContent(Graphics2D g) {
		// Scaling happens only when at least one axis is overridden; an axis still at -1 keeps the
		// image's own extent, as in the bounds.
		if (overrideX == NO_OVERRIDE && overrideY == NO_OVERRIDE) {
			image.draw(g, left, top);
		} else {
			// The width and height passed here are exactly what updateBounds computed, overrides
			// included.
			image.drawScaled(g, left, top, right - left, bottom - top);
		}
	}
	
	private void updateBounds() {
		// Example: left 10 with an image 100 wide gives right 110. With overrideX 50, right is 60.
		if (overrideX == NO_OVERRIDE) {
			right = left + image.getWidth();
		} else {
			right = left + overrideX;
		}
		if (overrideY == NO_OVERRIDE) {
			bottom = top + image.getHeight();
		} else {
			bottom = top + overrideY;
		}
	}
	
}
