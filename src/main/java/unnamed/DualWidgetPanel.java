/*
 * Runs as a 24-step Sequencer that shows an image and a text label together on reset and hides
 * both on finish. applyValue rewrites the label text, and seek ignores the step number.
 */
package unnamed;

public class DualWidgetPanel extends Sequencer {

	private ImageSprite primaryWidget;
	private TextLabel secondaryWidget;

	public DualWidgetPanel(FrameScheduler scheduler, ImageSprite primary, TextLabel secondary) {
		super(scheduler, 24);
		this.primaryWidget = primary;
		this.secondaryWidget = secondary;
		centerSecondary();
	}

	private void centerSecondary() {
		// Example: image width 100 and label width 40 give offset 30. The label keeps its own top.
		// Centering runs only here, so later text changes keep the original left.
		int offset = (primaryWidget.getWidth() - secondaryWidget.getWidth()) / 2;
		secondaryWidget.setPosition(primaryWidget.getLeft() + offset, secondaryWidget.getTop());
	}

	public void applyValue(long value, boolean isHover) {
		// The value, a media time in nanoseconds, is converted to milliseconds and formatted for
		// display.
		secondaryWidget.setText(Tables.formatTime(Tables.nanosToMillis(value)));
	}

	public void onReset() {
		primaryWidget.setVisible(true);
		secondaryWidget.setVisible(true);
	}

	public void seek(int i) {}

	public void onFinish() {
		primaryWidget.setVisible(false);
		secondaryWidget.setVisible(false);
	}
	
}
