/*
 * Moves one OffsetGroup horizontally through a table of x positions, one position per sequencer
 * step, optionally walking the table from its end.
 */
package unnamed;

public class ButtonSelector extends Sequencer {

private OffsetGroup target;
private int[] positions;
private boolean reversed;

public ButtonSelector(FrameScheduler scheduler,
        OffsetGroup target, int[] positions, boolean reversed) {

    super(scheduler, positions.length);

    this.target = target;
    this.positions = positions;
    this.reversed = reversed;
}

/**
 * With reversed set and five positions, index 0 reads positions[4]. The sequencer is built with
 * positions.length steps, and index must stay below that length.
 */
public void seek(int index) {
    if (reversed) {
        target.setX(positions[positions.length - 1 - index]);
    }

    else {
        target.setX(positions[index]);
    }
}

public void enableReverse() {
    reversed = true;
}

public void disableReverse() {
    reversed = false;
}

}
