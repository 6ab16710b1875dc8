/*
 * Settings menu whose entries 0 to 2 select audio tracks 1 to 3, entries 3 to 5 select subtitle
 * tracks 1 to 3 and entry 6 turns subtitles off; any other selection does nothing.
 */
package unnamed;

public class ToolbarSetUpMenu extends SettingsMenuBase
{

    public ToolbarSetUpMenu(TransportController context, ButtonScreen previous)
    {
        super(context, previous);
    }

    public void onEntered()
    {
        switch(getSelected())
        {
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
        }
    }
}
