package unnamed;

/**
 * Item that plays its playlist with a chosen audio stream, subtitle stream and subtitle switch.
 * The streams are selected once the player reports that the playlist has started.
 */
public class PlaybackProgram extends ChainedItem {

    protected int audio; // Audio stream number
    protected int subtitle; // Subtitle stream number
    protected boolean subtitlesOn; // Whether subtitles are shown
    protected PlaylistCallback handler; // Receiver of the player events while this item plays

    /**
     * Creates a new program.
     *
     * @param index playlist to play
     */
    public PlaybackProgram(int index) {
        super(index);
        // The program is its own callback until setListener names another one.
        this.handler = this;
    }

    /**
     * Sets the streams used the next time the program starts.
     *
     * @param audio audio stream number
     * @param subtitle subtitle stream number
     * @param subtitlesOn whether subtitles are shown
     */
    public void configure(int audio, int subtitle, boolean subtitlesOn) {
        this.audio = audio;
        this.subtitle = subtitle;
        this.subtitlesOn = subtitlesOn;
    }

    /**
     * Gets the configured audio stream.
     *
     * @return audio stream number
     */
    public int getAudio() {
        return audio;
    }

    /**
     * Sets the receiver of the player events; null means the program itself.
     *
     * @param listener event receiver
     */
    public void setListener(PlaylistCallback listener) {
        // A null listener falls back to this, so fire never passes a null handler to the player.
        this.handler = (listener != null) ? listener : this;
    }

    /**
     * Starts the playlist at mark 0 with the handler as the player callback.
     */
    public void fire() {
        BluRayPlayer.playTitleMark(getIndex(), 0, handler);
    }

    /**
     * Selects the configured streams once the playlist has started; the subtitle stream only
     * when subtitles are shown.
     */
    public void activate() {
        BluRayPlayer.selectAudio(audio);
        if (subtitlesOn) {
            BluRayPlayer.selectSubtitle(subtitle);
        }
        // The switch is set in both cases. With subtitles off, the selected subtitle stream stays
        // unchanged and is only hidden.
        BluRayPlayer.setSubtitling(subtitlesOn);
    }

    /**
     * Stops the player while it is on this program's playlist.
     */
    public void stop() {
        // Playback of another item's playlist is left running.
        if (isCurrent()) {
            BluRayPlayer.stop();
        }
    }
}
