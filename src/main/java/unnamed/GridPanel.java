/*
 * Draws a sprite in which each frame comes with a second image, and the two are placed at separate
 * positions per frame. The constructor sizes the sprite to the box that covers every frame image
 * and every grid image, and stores all positions relative to that box's top-left corner. Painting
 * draws the grid image for the current frame, shifts left and top by the frame's offset so the
 * superclass draws the frame image there, then shifts them back.
 */
package unnamed;

import java.awt.Graphics2D;

public class GridPanel extends FrameSequenceSprite {

    private int[] childShiftX;
    private int[] childShiftY;
    private int[] childOffsetX;
    private int[] childOffsetY;
    private int maxRight;
    private int maxBottom;
    private ImageRegion[] components;

    /**
     * x, y and images are parallel arrays, as are colOffsetX, colOffsetY and grid; each must be
     * non-empty and indexable by every frame number. For example, x = {10, 30} and colOffsetX =
     * {0, 20} give left 0, childShiftX {10, 30} and childOffsetX {0, 20}.
     */
    public GridPanel(LayoutListener listener, ImageRegion images[], int x[], int y[], ImageRegion grid[], int colOffsetX[], int colOffsetY[], int anchor) {
        super(listener, images, x[0], y[0], anchor);
        components = grid;
        left = minOfPair(x, colOffsetX);
        right = maxRight = maxRightEdge(x, images, colOffsetX, grid);
        top = minOfPair(y, colOffsetY);
        bottom = maxBottom = maxBottomEdge(y, images, colOffsetY, grid);
        childShiftX = shiftOffsets(x, left);
        childShiftY = shiftOffsets(y, top);
        childOffsetX = shiftOffsets(colOffsetX, left);
        childOffsetY = shiftOffsets(colOffsetY, top);
    }

    public void setFrame(int index) {
        super.setFrame(index);
        // Reapplies the union bounds computed in the constructor after the superclass call.
        right = maxRight;
        bottom = maxBottom;
        repaint();
    }

    protected void paintContent(Graphics2D g) {
        int index = getFrame();
        components[index].draw(g, left + childOffsetX[index], top + childOffsetY[index]);
        left += childShiftX[index];
        top += childShiftY[index];
        super.paintContent(g);
        // Undoes the shift so that left and top stay at the box origin between paints.
        left -= childShiftX[index];
        top -= childShiftY[index];
    }

    private static int[] shiftOffsets(int values[], int origin) {
        int result[] = new int[values.length];
        int length = result.length;
        for (int n = 0; n < length; n++) result[n] = values[n] - origin;
        return result;
    }

    private static int minOfPair(int x[], int colOffsetX[]) {
        return Math.min(minValue(x), minValue(colOffsetX));
    }

    private static int minValue(int values[]) {
        int min = values[0];
        int length = values.length;
        for (int n = 1; n < length; n++) min = Math.min(min, values[n]);
        return min;
    }

    private static int maxRightEdge(int x[], ImageRegion images[], int colOffsetX[], ImageRegion grid[]) {
        return Math.max(rightEdge(x, images), rightEdge(colOffsetX, grid));
    }

    private static int rightEdge(int positions[], ImageRegion images[]) {
        int max = positions[0] + images[0].getWidth();
        int length = positions.length;
        for (int n = 1; n < length; n++) max = Math.max(max, positions[n] + images[n].getWidth());
        return max;
    }

    private static int maxBottomEdge(int y[], ImageRegion images[], int colOffsetY[], ImageRegion grid[]) {
        return Math.max(bottomEdge(y, images), bottomEdge(colOffsetY, grid));
    }

    private static int bottomEdge(int positions[], ImageRegion images[]) {
        int max = positions[0] + images[0].getHeight();
        int length = positions.length;
        for (int n = 1; n < length; n++) max = Math.max(max, positions[n] + images[n].getHeight());
        return max;
    }
}
