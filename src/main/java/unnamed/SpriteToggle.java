/*
 * Shows frame 2 of its sprite on reset and frame 1 on finish. setSprite must be called before
 * either runs.
 */
package unnamed;

public class SpriteToggle extends Sequencer {
	
	private FrameSequenceSprite sprite;
	
	public SpriteToggle(FrameScheduler scheduler, int steps) {
		super(scheduler, steps);
	}
	
	public void setSprite(FrameSequenceSprite sprite) {
		this.sprite = sprite;
	}
	
	public void onReset() {
		sprite.setFrame(2);
	}
	
	public void seek(int i) {}
	
	public void onFinish() {
		sprite.setFrame(1);
	}
	
}
