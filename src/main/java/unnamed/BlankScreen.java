package unnamed;

/**
 * A view with nothing to draw and no buttons, for a node that only takes keys.
 */
public class BlankScreen extends MenuView {

    public BlankScreen() {
        // Empty arrays rather than null, so this view has nothing to draw or select.
        widgets = new Drawable[0];
        buttons = new FrameSequenceSprite[0];
    }
}
