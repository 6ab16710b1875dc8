/*
 * Switches an ImageSprite between frames, each with its own offset, while keeping a shared base
 * position. Offsets are stored relative to frame 0, and applyFrame removes the current frame's
 * offset before adding the new one.
 */
package unnamed;

public class FrameSequenceSprite extends ImageSprite implements FrameSelectable {
	
	private ImageRegion[] frames;
	private int[] offsetsX;
	private int[] offsetsY;
	private int frameIndex;
	
	public FrameSequenceSprite(LayoutListener listener, ImageRegion[] frames, int[] offsetX, int[] offsetY, int z) {
		// The starting position is frame 0's absolute offset. All later moves are relative to it.
		super(listener, frames[0], offsetX[0], offsetY[0], z);
		this.frames = frames;
		this.offsetsX = relativeOffsets(offsetX);
		this.offsetsY = relativeOffsets(offsetY);
		this.frameIndex = 0;
	}
	
	public FrameSequenceSprite(LayoutListener listener, ImageRegion[] frames, int offsetX, int offsetY, int z) {
		// Every offset is the same here, so all relative offsets are 0 and changing frames never
		// moves the sprite.
		this(listener, frames, repeatArray(offsetX, frames.length), repeatArray(offsetY, frames.length), z);
	}
	
	public void setFrame(int index) {
		if (frameIndex == index) return;
		applyFrame(index);
	}
	
	public int getFrame() {
		return frameIndex;
	}
	
	public void setFrames(ImageRegion[] frames) {
		if (this.frames == frames) return;
		this.frames = frames;
		// Reapplies the current index so the new region is shown. The position is unchanged
		// because the index is the same.
		applyFrame(frameIndex);
	}
	
	private void applyFrame(int index) {
		// The base must be computed from the old frameIndex before it is overwritten. Example:
		// offsets 366, 365 become 0, -1, so moving from frame 0 at left 366 to frame 1 gives left
		// 365.
		int left = getLeft() - offsetsX[frameIndex];
		int top = getTop() - offsetsY[frameIndex];
		frameIndex = index;
		setImage(frames[index]);
		setPosition(left + offsetsX[index], top + offsetsY[index]);
	}
	
	private static int[] repeatArray(int value, int count) {
		int[] array = new int[count];
		for (int i = 0; i < count; i++)
			array[i] = value;
		return array;
	}
	
	// Offsets are kept relative to the first frame.
	private static int[] relativeOffsets(int[] offsets) {
		int[] relative = new int[offsets.length];
		int base = offsets[0];
		for (int i = 0; i < relative.length; i++)
			relative[i] = offsets[i] - base;
		return relative;
	}
	
}
