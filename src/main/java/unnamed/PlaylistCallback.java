package unnamed;

/**
 * Callbacks the player makes while playing the playlist it was asked to play.
 */
public interface PlaylistCallback
{

    /**
     * Runs once the player reports that the playlist has started. PlaybackProgram selects its
     * streams here.
     */
    void activate();

    void exit();

    void refresh();

    void handleKey(int key);

    void handleIndex(int index);

    void handleCode(int code);

    void setEnabled(int index, boolean enabled);

    void reset();

    void select(int index);

    void hide();

    void confirm();

}
