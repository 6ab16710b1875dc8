package unnamed;

import java.util.ArrayList;

/**
 * Collects dirty rectangles and repaints only those areas, drawing layers ordered by depth.
 */
public class RegionRenderer implements LayoutListener
{
	/**
	 * ArrayList&lt;Drawable>
	 */
	private ArrayList layers;
	private RectStack regions;
	private boolean fullScreen;
	
	/**
	 * Number of pixels to add to padding sides of regions.
	 */
	private static final int PADDING = 20;
    
	
	public RegionRenderer()
	{
		layers = new ArrayList();
		regions = new RectStack();
		fullScreen = false;
	}

    public void setFullScreen(boolean fills)
	{
	    fullScreen = fills;
	}
	
	public void addChild(Drawable layer, int z)
	{
	    // A layer is inserted before the first layer of greater depth, so equal depths keep the
	    // order they were added in.
	    layers.add(findLayerIndex(z), layer);
	}
	public void removeChild(Drawable layer)
	{
	    layers.remove(layer);
	}
	
	public void repaint()
	{
		// Skips the redraw and the screen sync when nothing is dirty.
		if (regions.isEmpty())
		{
			return;
		}
		
		// Regions grown by invalidateRect may have come to overlap; they are joined first.
		mergeRegions();
	    redrawAll();
	    
		regions.clear();
	    Screen.sync();
	}
	
	public void invalidateRect(int left, int top, int right, int bottom)
	{
	    final RectStack rects = regions;
	    
	    // clip provided rect to screen
		left = Math.max(0, left);
		top = Math.max(0, top);
		// Coordinates are clipped to a 1920 by 1080 screen.
		right = Math.min(1920, right);
		bottom = Math.min(1080, bottom);
		// A rect wholly off-screen is empty or inverted after clipping and is dropped.
		if (left >= right || top >= bottom)
		{
			return;
		}
		
		/*
		 * React to a rect invalidation by checking each existing region to see if 
		 * all or a portion can be merged in to that region's bounds. If no fit is
		 * found, add a new region with the given bounds.
		 */
		int count = rects.count();
		for (int i = 0; i < count; ++i)
		{
			Box current = rects.get(i);
			// Rects within PADDING pixels of an existing region are merged into it rather than
			// stored as a new region, trading a little overdraw for fewer blits. Only the first
			// matching region grows.
			if (current.intersects(
					left - PADDING, 
					top - PADDING, 
					right + PADDING, 
					bottom + PADDING))
			{
				current.expand(left, top, right, bottom);
				return;
			}
		}

		rects.add(left, top, right, bottom);
	}
	
	/**
	 * Iterate through the dirty regions and redraw the area clipped by each.
	 */
	private void redrawAll()
	{
	    final int count = regions.count();
	    for (int i = 0; i < count; ++i)
	    {
	    	redrawRegion(
	    			getRegion(i) );
	    }
	}
	
	/**
	 * Quadratic loop where any intersecting regions are merged together into 
	 * a wider bounding rect. No merging occurs for disjunct rect areas. 
	 */
	private void mergeRegions()
	{
		final RectStack rects = regions;
		
		for (int i = 0; i < rects.count(); ++i)
		{
			Box current = rects.get(i);
			
			int j = i + 1;
			// j is not advanced after a removal, because the next rect has shifted down into slot
			// j.
			while (j < rects.count())
			{
				Box compare = rects.get(j);
				
				if (current.intersects(compare))
				{
					current.expand(compare);
					rects.removeAt(j);
					continue;
				}
				++j;
			}
		}
	}
	
	private Box getRegion(int i)
	{
		return regions.get(i);
	}
	
	private void redrawRegion(Box rect)
	{
		// Each region is grown by one pixel on every side and clamped to the screen.
		final int left = Math.max(0, rect.left - 1);
		final int right = Math.min(1920, rect.right + 1);
		final int top = Math.max(0, rect.top - 1);
		final int bottom = Math.min(1080, rect.bottom + 1);
		final int w = right - left;
		final int h = bottom - top;

		final ArrayList layerList = layers;
		
		if (layerList.size() == 0)
		{
		    Screen.clearArea(left, top, w, h);
		    return;
		}
		
		if (!fullScreen)
		{
	        // Outside full-screen mode the buffer is offset so the region is drawn at its origin,
	        // and the offset is undone before the blit.
	        DrawBuffer.translate(-left, -top);
    	    DrawBuffer.setClipArea(left, top, w, h);
		}
	    else
	    {
            DrawBuffer.setClipArea(0, 0, 1920, 1080);
	    }

        DrawBuffer.clearArea(left, top, w, h);

	    DrawBuffer.useSourceOver();
        		
		// iterate through layer list and draw all layers in area
		for (int i = 0, size = layerList.size(); i < size; ++i)
		{
		    Drawable current = (Drawable) layerList.get(i);
		    if (current.intersects(left, top, right, bottom))
		    {
		        current.paint(
		                DrawBuffer.graphics);
		    }
		}

        // The composite goes back to SRC after the layers are painted with source-over.
        DrawBuffer.useSrc();
        DrawBuffer.resetClip();
        
		if (!fullScreen)
		{
	        DrawBuffer.translate(left, top);
	        DrawBuffer.blitArea(left, 
		    		top, 
		    		w, 
		    		h);
		}
		else 
		{
            DrawBuffer.copyArea(left, 
            		top, 
                    w, 
                    h);		    
		}

	}
	
	private int findLayerIndex(int z)
	{
	    final ArrayList layerList = layers;
	    for (int i = 0, size = layerList.size(); i < size; ++i)
	    {
	        if (((Drawable)layerList.get(i)).getZIndex() > z)
	        {
	            return i;
	        }
	    }
	    return layerList.size();
	}

}
