package unnamed;

/**
 * Sprite that shows one of several frames, picked by index.
 */
public interface FrameSelectable {

    public void setFrame(int index);

    public int getFrame();
}
