/*
 * Widget that draws a possibly multi-line string in a BitmapFont at a top-left point and keeps its
 * bounds in step with the text. Each change repaints the old bounds, updates state and bounds,
 * then repaints the new bounds, so both areas are redrawn; unchanged values return early.
 */
package unnamed;

import java.awt.Graphics2D;

public class TextWidget extends Widget
{

    private BitmapFont font;
    private String text;
    private int lineCount;

    public TextWidget(LayoutListener canvas, BitmapFont font, String text, int left, int top, int layer)
    {
        super(canvas, layer);
        this.font = font;
        this.text = text;
        this.left = left;
        this.top = top;
        lineCount = countLines();
        updateBounds();
    }

    public void setPosition(int x, int y)
    {
        if(this.left == x && top == y)
        {
            return;
        } else
        {
            repaint();
            this.left = x;
            top = y;
            updateBounds();
            repaint();
            return;
        }
    }

    public void setText(String newText)
    {
        if(text.equals(newText))
        {
            return;
        } else
        {
            repaint();
            text = newText;
            lineCount = countLines();
            updateBounds();
            repaint();
            return;
        }
    }

    protected void paintContent(Graphics2D graphics)
    {
        font.drawString(graphics, text, left, top);
    }

    private void updateBounds()
    {
        right = left + font.measure(text);
        // Height is line spacing times line count, and width is the font's measure of the whole
        // text; for example, spacing 30 with two lines gives 60.
        bottom = top + font.getLineSpacing() * lineCount;
    }

    private int countLines()
    {
        int lines = 1;
        int length = text.length();
        for(int index = 0; index < length; index++)
            if(text.charAt(index) == '\n')
                lines++;

        return lines;
    }
}
