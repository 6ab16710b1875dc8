package unnamed;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * A sub-rectangle of a larger image, addressed by its own x, y, width and height.
 */
public class ImageRegion 
{
    
	private Image image;
	private String name;
	private int x;
	private int y;
	private int width;
	private int height;
	
	public ImageRegion( Image image )
	{
		// getWidth and getHeight with a null observer return -1 if the image is not loaded yet.
		this(image, "", 0, 0, image.getWidth(null), image.getHeight(null));
	}
	
	public ImageRegion(
			Image image, 
			String name, 
			int x, 
			int y, 
			int width, 
			int height )
	{
		this.image = image;
		this.name = name;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Draws the image region using the specified graphics context at the coordinates
	 * specified by x and y.
	 * 
	 * @param g the graphics 
	 * @param x the x coordinate in `g` where the top-left of this image region will be
	 * @param y the y coordinate in `g` where the top-left of this image
	 * region will be
	 */
	public void draw( Graphics g, int x, int y )
	{
		int destX1 = x;
		int destY1 = y;
		int destX2 = x + width;
		int destY2 = y + height;
		int sourceX1 = this.x;
		int sourceY1 = this.y;
		// Source and destination have the same size, so the region is drawn unscaled.
		int sourceX2 = this.x + width;
		int sourceY2 = this.y + height;
		g.drawImage(
			image,
			destX1, destY1, destX2, destY2,
			sourceX1, sourceY1, sourceX2, sourceY2,
			null);
	}
	
	/**
	 * Draws a scaled image region using the specified graphics context at the
	 * coordinates specified by x and y.
	 * 
	 * @param g the graphics 
	 * @param x the x coordinate in `g` where the top-left of this image region will be
	 * @param y the y coordinate in `g` where the top-left of this image
	 * region will be
	 */
	public void drawScaled( Graphics g, int x, int y, int width, int height )
	{
		int destX1 = x;
		int destY1 = y;
		int destX2 = x + width;
		int destY2 = y + height;
		int sourceX1 = this.x;
		int sourceY1 = this.y;
		// The full region is stretched to the given width and height.
		int sourceX2 = this.x + this.width;
		int sourceY2 = this.y + this.height;
		g.drawImage(
			image,
			destX1, destY1, destX2, destY2,
			sourceX1, sourceY1, sourceX2, sourceY2,
			null);
	}
	
	/**
	 * Draws the part of this region between the given source corners, which are
	 * offsets from the region's top-left, into the given destination corners.
	 * 
	 * @param g the graphics 
	 */
	public void drawSourceRect( Graphics g,
			int destX, int destY, int destX2, int destY2,
			int srcX, int srcY, int srcX2, int srcY2)
	{
		// Source corners are offsets from the region's origin; for a region at 100, 50, srcX 10
		// reads from x 110.
		g.drawImage(
			image,
			destX, destY, destX2, destY2,
			this.x + srcX, this.y + srcY, this.x + srcX2, this.y + srcY2,
			null);
	}
	
	public Rectangle getBounds() 
	{
		return new Rectangle( x, y, width, height );
	}
	
	public String getName()
	{
		return name;
	}
	
	public int getRight() 
	{
		return x + width;
	}
	
	public int getBottom() 
	{
		return y + height;
	}
	
	public int getX()
	{
		return x;
	}
	
	public int getY()
	{
		return y;
	}
	
	public int getWidth()
	{
		return width;
	}
	
	public int getHeight()
	{
		return height;
	}
}
