package unnamed;

/**
 * View which provides access to the main settings
 */
public class SettingsMenu extends SettingsMenuBase {

    /**
     * These match the case values 7 and 8 in onEntered, so the toggle mark lines up with
     * the selectable entries.
     */
    public static final int VALUE_ON = 7, VALUE_OFF = 8; // Positions for toggle values

    /**
     * Creates a settings menu with an integrated view.
     *
     * @param controller playback controller
     * @param help       help screen
     */
    public SettingsMenu(TransportController controller, ButtonScreen help) {
        super(controller, help);
    }

    // Activates menu item based on current selection index
    public void onEntered() {
        // Positions 0 to 2 pick audio tracks 1 to 3 and positions 3 to 5 pick subtitle tracks 1 to
        // 3. Track numbers start at 1, one past the position in each group. Any other index does
        // nothing.
        switch (getSelected()) {
            case 0:
                selectAudioTrack(1);
                break;
            case 1:
                selectAudioTrack(2);
                break;
            case 2:
                selectAudioTrack(3);
                break;
            case 3:
                selectSubtitleTrack(1);
                break;
            case 4:
                selectSubtitleTrack(2);
                break;
            case 5:
                selectSubtitleTrack(3);
                break;
            case 6:
                disableSubtitles();
                break;
            case 7:
                setToggle(true);
                break;
            case 8:
                setToggle(false);
                break;
        }
    }

    // Refreshes values and marks the current toggle position
    public void refreshValues() {
        super.refreshValues();
        // Marks the entry for the current toggle state after the base refresh, so the base refresh
        // cannot overwrite the mark.
        getWidget().selectButton(stepToRight());
    }

    // Returns the menu position matching the current toggle state
    protected int stepToRight() {
        return game.getEnabled() ?
                VALUE_ON : VALUE_OFF;
    }
}
