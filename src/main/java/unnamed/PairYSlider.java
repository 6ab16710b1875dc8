/*
 * Moves two OffsetGroups vertically in step through a table of y positions, keeping them a fixed
 * offset apart. setRange picks the pair and direction before the sequence runs, and seek places
 * both for each step.
 */
package unnamed;

public class PairYSlider extends Sequencer {

private OffsetGroup[] targets;
private int[] positions;
private boolean ascending;
private int fromIndex;
private int toIndex;
private int offset;

public PairYSlider(FrameScheduler scheduler,
        OffsetGroup[] targets, int[] positions, int offset) {

    super(scheduler, positions.length);
    this.targets = targets;
    this.positions = positions;
    this.ascending = false;
    this.fromIndex = 0;
    this.toIndex = 0;
    this.offset = offset;
}

/**
 * ascending is true only when toIndex is greater than fromIndex; equal indices count as
 * descending.
 */
public void setRange(int fromIndex, int toIndex) {
    this.fromIndex = fromIndex;
    this.toIndex = toIndex;
    this.ascending = toIndex > fromIndex;
}

/**
 * Descending walks the table backwards and gives the offset to fromIndex instead: with 10
 * positions, index 0 puts fromIndex at positions[9] + offset and toIndex at positions[9].
 */
public void seek(int index) {
    if (ascending) {
        targets[fromIndex].setY(positions[index]);
        targets[toIndex].setY(positions[index] + offset);
    }

    else {
        int value = positions.length - index - 1;
        targets[fromIndex].setY(positions[value] + offset);
        targets[toIndex].setY(positions[value]);
    }
}

}
