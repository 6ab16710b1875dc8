/*
 * Draws one string in a given font and color. Its bounds and baseline come from the Screen font
 * metrics, recomputed by updateMetrics whenever the text or position changes.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class TextLabel extends Widget {
	
	private Font font;
	private Color color;
	private String text;
	private int baselineY;
	
	public TextLabel(LayoutListener listener, Font font, Color color, String text, int left, int top, int z) {
		super(listener, z);
		this.font = font;
		this.color = color;
		this.text = text;
		this.left = left;
		this.top = top;
		updateMetrics();
	}
	
	public void setPosition(int left, int top) {
		// Unlike setText, there is no early return here, so an unchanged position still repaints
		// twice.
		repaint();
		this.left = left;
		this.top = top;
		updateMetrics();
		repaint();
	}
	
	public void setText(String text) {
		if (this.text.equals(text)) return;
		repaint();
		this.text = text;
		updateMetrics();
		repaint();
	}
	
	public String getText() {
		return text;
	}
	
	public Color getColor() {
		return color;
	}
	
	public void setColor(Color color) {
		this.color = color;
		// A single repaint is enough because a color change leaves the bounds unchanged.
		repaint();
	}
	
	protected void paintContent(Graphics2D g) {
		g.setColor(color);
		g.setFont(font);
		g.drawString(text, left, baselineY);
	}
	
	private void updateMetrics() {
		// drawString takes a baseline, so the ascent is added to top. Example: top 100 with ascent
		// 18 gives baseline 118.
		baselineY = top + Screen.fontAscent(font);
		right = left + Screen.stringWidth(font, text);
		bottom = top + Screen.fontHeight(font);
	}
	
}
