/*
 * Moves target along x through the positions in indexMap, one per step, always with y at 0. When
 * reversed, step i reads entry getDuration() - i - 1.
 */
package unnamed;

public class SpriteXSlider extends Sequencer {
	
	private int[] indexMap;
	private boolean reversed;
	private ImageSprite target;
	
	public SpriteXSlider(FrameScheduler scheduler, ImageSprite target, int[] indexMap, boolean reversed) {
		super(scheduler, indexMap.length);
		this.target = target;
		this.indexMap = indexMap;
		this.reversed = reversed;
	}
	
	public void seek(int i) {
		if (reversed)
			i = getDuration() - i - 1;
		target.setPosition(indexMap[i], 0);
	}
	
}
