package unnamed;

/**
 * Jumps to an index looked up for the current language.
 */
class NextItemNode
        extends ChainedItem {

    private final BasePlaybackController track; // Subject which handles resumption

    /**
     * Creates a new item.
     *
     * @param track current controller instance
     * @param index video chapter to play
     */
    NextItemNode(BasePlaybackController track, int index) {
        super(index);
        this.track = track;
    }

    /**
     * Looks up the index and fires, or cancels when there is none.
     */
    public void fire() {
        Language currentLanguage = track
                .getTrackLanguage(track.getStateMachine().getTrack());
        // The index for the current language replaces the one given at construction. -1 means none
        // was found.
        int nextIndex = track.findLanguageIndex(currentLanguage);
        if (nextIndex != -1) {
            setIndex(nextIndex);
            super.fire();
        } else {
            // Without an index, control passes to the next chained target, if any.
            onCancel();
        }
    }
}
