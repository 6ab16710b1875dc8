/*
 * Slides a label through a table of x positions while a highlight image is shown. onReset places
 * the label at entry 14 and sets every option to frame 0. seek reads the table backwards from 14,
 * so frame must stay in 0 to 14, and the table must hold at least 15 entries.
 */
package unnamed;

public class HighlightSequence extends Sequencer 
{
	private OffsetGroup label;
	private FrameSequenceSprite[] options;
	private ImageSprite highlight;
	private int[] frameOffsets;
		
	public HighlightSequence(
			FrameScheduler scheduler,
			OffsetGroup label,
			FrameSequenceSprite[] options,
			ImageSprite highlight,
			int[] frameOffsets)
	{
		super(scheduler, frameOffsets.length);
		this.label = label;
		this.options = options;
		this.highlight = highlight;
		this.frameOffsets = frameOffsets;
	}

	public void onReset() 
	{
		highlight.setVisible(true);
		label.setX( frameOffsets[ 14 ] );

		for (int i = 0, count = options.length; i < count; ++i)
		{
            options[i].setFrame(0);
		}
	}

	public void seek(int frame) 
	{
		label.setX( frameOffsets[ 14 - frame ] );
	}

	public void onFinish() 
	{
		highlight.setVisible(false);
	}


}
