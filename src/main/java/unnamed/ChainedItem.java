package unnamed;

/**
 * Track branch label which can resume playback and activate jump targets.
 */
public class ChainedItem
        extends EmptyEventListener {

    /**
     * Value for "no playlist index".
     */
    public static final int NO_INDEX = -1; // Playlist identifier slot value

    private ChainedItem next; // Optional reference to next jump target
    private int index; // Id of slot to play when activated

    /**
     * Creates a new branching index.
     *
     * @param index playlist slot to start
     */
    public ChainedItem(int index) {
        this.index = index;
        this.next = null;
    }

    /**
     * Determines whether the player is on this item's playlist.
     *
     * @return whether both playlist ids match the index
     */
    public boolean isCurrent() {
        // Both playlist ids reported by the player must equal this index for the item to count as
        // current.
        return BluRayPlayer.getPlayListId() == getIndex() && BluRayPlayer.getCurrentPlayListId() == getIndex();
    }

    /**
     * Sets a secondary jump position.
     *
     * @param next target to fire when this one is cancelled
     */
    public void setNext(ChainedItem next) {
        this.next = next;
    }

    /**
     * Gets secondary jump target.
     *
     * @return target to secondary position
     */
    public ChainedItem getNext() {
        return next;
    }

    /**
     * Attempts activation of current state.
     */
    public void fire() {
        // Starts the playlist at mark 0 and passes this item as the callback, so a failed jump
        // comes back through onCancel.
        BluRayPlayer.playTitleMark(index, 0, this);
    }

    /**
     * Called when resolution of current jump fails.
     */
    public void onCancel() {
        // Falls through to the next target, if one is set. A chain of items is tried in order
        // until one resolves or the chain ends.
        if (next != null) {
            next.fire();
        }
    }

    // Auxiliary methods

    /**
     * Gets playlist index.
     *
     * @return playlist index
     */
    public int getIndex() {
        return index;
    }

    /**
     * Sets playlist index.
     *
     * @param index playlist index
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
