/*
 * Timeline bar that places a mark for each item of an ItemModel at an x derived from its start
 * time, drawing bookmarks with one image and other items with another. Selecting an item, by model
 * index or by sorted index, hides both highlight sprites and then shows either the marker or the
 * track sprite at that item's position. refresh hides both sprites and repaints.
 */
package unnamed;

import java.awt.Graphics2D;

public class TimelineWidget extends Widget
{

    long values[];
    long currentValue;
    int selectedIndex;
    ItemModel data;
    ImageSprite highlightSprite;
    ImageSprite markerSprite;
    ImageSprite barSprite;
    ImageSprite trackSprite;
    ImageSprite extraSprite;
    TransportController context;
    public int spacing;
    ImageRegion fillImage;
    ImageRegion emptyImage;
    private static final int scaleFactor = 1037;
    private static final int baseY = 981;
    private static final int markerY = 989;

    public TimelineWidget(LayoutListener canvas, int layer, ImageSprite highlightSprite, ImageSprite barSprite, ImageSprite markerSprite, ImageSprite trackSprite, ItemModel data, ImageRegion fillImage, ImageRegion emptyImage)
    {
        super(canvas, layer);
        this.data = data;
        this.barSprite = barSprite;
        this.trackSprite = trackSprite;
        this.highlightSprite = highlightSprite;
        this.markerSprite = markerSprite;
        // The bounds are fixed screen pixels, whatever sprites are passed in.
        left = 389;
        right = 1530;
        top = 948;
        bottom = 1042;
        this.fillImage = fillImage;
        this.emptyImage = emptyImage;
    }

    protected void paintContent(Graphics2D graphics)
    {
        // The start times are rebuilt into values on every paint, so they follow changes in the
        // model.
        values = new long[data.size()];
        for(int index = 0; index < data.size(); index++)
        {
            values[index] = data.startTime(index);
            int x = toScreenX(values[index]);
            // Bookmark images sit 10 pixels left of x at markerY and other images sit at x on
            // baseY, matching the sprite positions that select uses.
            if(data.isBookmark(index))
                fillImage.draw(graphics, x - 10, markerY);
            else
                emptyImage.draw(graphics, x, baseY);
        }

    }

    public void select(int index)
    {
        currentValue = data.startTime(index);
        trackSprite.setVisible(false);
        markerSprite.setVisible(false);
        if(data.isBookmark(index))
        {
            markerSprite.setPosition(toScreenX(currentValue) - 10, markerY);
            markerSprite.setVisible(true);
        } else
        {
            trackSprite.setPosition(toScreenX(currentValue), baseY);
            trackSprite.setVisible(true);
        }
    }

    public void selectAlternate(int index)
    {
        currentValue = data.sortedStartTime(index);
        trackSprite.setVisible(false);
        markerSprite.setVisible(false);
        if(data.isSortedBookmark(index))
        {
            markerSprite.setPosition(toScreenX(currentValue) - 10, markerY);
            markerSprite.setVisible(true);
        } else
        {
            trackSprite.setPosition(toScreenX(currentValue), baseY);
            trackSprite.setVisible(true);
        }
    }

    /**
     * Scales a time value onto the 1037 pixel wide track starting at x 441.
     */
    protected int toScreenX(long time)
    {
        // Multiplies before dividing to keep precision: a time equal to
        // TransportController.startTime maps to 1478 and time 0 maps to 441. A startTime of zero
        // makes the long division throw ArithmeticException.
        return (int)((time * scaleFactor) / TransportController.startTime) + 441;
    }

    public void refresh()
    {
        trackSprite.setVisible(false);
        markerSprite.setVisible(false);
        repaint();
    }
}
