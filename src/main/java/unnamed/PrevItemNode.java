package unnamed;

/**
 * Jumps to an entry index looked up for the current language.
 */
class PrevItemNode
        extends ChainedItem {

    private final BasePlaybackController track; // Associated viewer

    /**
     * Creates a new item.
     *
     * @param track current controller instance
     * @param index video chapter to play
     */
    PrevItemNode(BasePlaybackController track, int index) {
        super(index);
        this.track = track;
    }

    /**
     * Looks up the index and fires, or cancels when there is none.
     */
    public void fire() {
        Language lang = track
                .getTrackLanguage(track.getStateMachine().getTrack());
        // The entry index for the current language replaces the stored index. -1 falls through to
        // the next chained target.
        int beg = track.findEntryIndex(lang);
        if (beg != -1) {
            setIndex(beg);
            super.fire();
        } else {
            onCancel();
        }
    }
}
