/*
 * Base for menu screens. Widgets are shown and hidden together, buttons move between frames 0, 1
 * and 2, and six animation slots each run through TransportController.host.runAnimation. widgets
 * and buttons stay null here, so subclasses must fill them before any of these methods run.
 */
package unnamed;

import java.awt.Color;

public class MenuView {

    public static final int FRAME_NORMAL = 0;
    public static final int FRAME_HIGHLIGHTED = 1;
    public static final int FRAME_PRESSED = 2;
    protected Drawable[] widgets;
    protected FrameSequenceSprite[] buttons;
    protected Playable showAnim = NO_ANIM;
    protected Playable hideAnim = NO_ANIM;
    protected Playable introAnim = NO_ANIM;
    protected Playable idleAnim = NO_ANIM;
    protected Playable outroAnim = NO_ANIM;
    protected Playable bannerAnim = NO_ANIM;
    protected static final Color SHADOW_COLOR = new Color(0, 0, 0, 153);
    /**
     * Static, so it exists before the instance fields that default to it are initialized; every
     * slot a subclass leaves alone runs this one SimpleAction.
     */
    protected static final Playable NO_ANIM = new SimpleAction(
            TransportController.host, 1);

    public void resetAll() {
        int buttonCount = buttons.length;

        for (int i = 0; i < buttonCount; i++) {
            resetButton(i);
        }
    }

    public void resetButton(int index) {
        buttons[index].setFrame(FRAME_NORMAL);
    }

    public void highlightButton(int index) {
        buttons[index].setFrame(FRAME_HIGHLIGHTED);
    }

    public void pressButton(int index) {
        buttons[index].setFrame(FRAME_PRESSED);
    }

    public void showWidgets() {
        int widgetCount = widgets.length;

        for (int i = 0; i < widgetCount; i++) {
            widgets[i].setVisible(true);
        }

        TransportController.host.runAnimation(showAnim);
    }

    /**
     * hideAnim is started before the widgets are hidden, the reverse order of showWidgets.
     */
    public void hideAll() {
        TransportController.host.runAnimation(hideAnim);
        hideWidgets();
    }

    public void playIdle() {
        TransportController.host.runAnimation(idleAnim);
    }

    /**
     * Same reveal as showWidgets, but it runs outroAnim instead of showAnim.
     */
    public void showWidgetsAnimated() {
        int widgetCount = widgets.length;

        for (int i = 0; i < widgetCount; i++) {
            widgets[i].setVisible(true);
        }

        TransportController.host.runAnimation(outroAnim);
    }

    public void playBanner() {
        TransportController.host.runAnimation(bannerAnim);
    }

    public void hideWidgets() {
        int widgetCount = widgets.length;

        for (int i = 0; i < widgetCount; i++) {
            widgets[i].setVisible(false);
        }
    }

    public void playIntro() {
        TransportController.host.runAnimation(introAnim);
    }

    /**
     * Counts these buttons, not the radio buttons that ButtonScreen and BaseScreen keep under the
     * same name; the two arrays can have different lengths.
     */
    public int getButtonCount() {
        return buttons.length;
    }

    /**
     * Opacity is applied to buttons only, not to other widgets.
     */
    public void setButtonsOpacity(int opacity) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setOpacity(opacity);
        }
    }
}
