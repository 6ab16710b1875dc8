package unnamed;

/**
 * A stack of rectangles.
 */
class RectStack {

    // The initial capacity of the list.
    private static final int INITIAL_CAPACITY = 20;

    // The capacity increment.
    private static final int GROWTH = 5;

    // The next index to set.
    private int size;

    // The list of items.
    private Box[] items;

    /**
     * Creates a new {@link RectStack stack} with a default capacity.
     */
    RectStack() {
        size = 0;

        // Boxes are preallocated and reused, so add() writes into existing objects instead of
        // allocating.
        Box[] items = new Box[INITIAL_CAPACITY];
        for (int i = 0, length = items.length; i < length; i++) {
            items[i] = new Box(0, 0, 0, 0);
        }
        this.items = items;
    }

    /**
     * Adds the specified rectangle to the stack.
     *
     * @param x1 the left bound of the rectangle
     * @param y1 the top bound of the rectangle
     * @param x2 the right bound of the rectangle
     * @param y2 the bottom bound of the rectangle
     */
    public void add(int x1, int y1, int x2, int y2) {
        // Capacity grows while the index is still in range, so items[size] always exists.
        ensureCapacity(size + 1);

        Box item = items[size];
        item.left = x1;
        item.top = y1;
        item.right = x2;
        item.bottom = y2;
        size++;
    }

    /**
     * Removes the entry at the specified index.
     *
     * @param index the index of the entry to remove
     */
    public void removeAt(int index) {
        // An out-of-range index still runs the loop and the tail clear.
        Box removed = (index >= 0 && index < size) ? items[index] : null;

        for (int i = index, limit = size - 1; i < limit; i++) {
            items[i] = items[i + 1];
        }

        // Keep the removed box in the pool so no box is shared by two slots
        if (removed != null)
            items[size - 1] = removed;

        // Erase the tail
        items[size].left = 0;
        // items[size] is valid because capacity always stays above size.
        items[size].top = 0;
        items[size].right = 0;
        items[size].bottom = 0;
        size--;
    }

    public void clear() {
        // Old boxes stay allocated for reuse.
        size = 0;
    }

    /**
     * Returns the rectangle at the specified index.
     *
     * @param index the index of the rectangle
     *
     * @return a rectangle held in the specified index
     */
    public Box get(int index) {
        if (index >= 0 && index < count()) {
            return items[index];
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Returns the number of items in the list.
     *
     * @return the number of rectangles in the stack
     */
    public int count() {
        return size;
    }

    /**
     * Indicates whether the stack is empty.
     *
     * @return true if the stack contains no items, false otherwise
     */
    public boolean isEmpty() {
        return size == 0;
    }

    // Resizes the list if it isn't larger than the specified capacity. The old list is
    // copied into the new one, and the new slots are filled with empty rectangles.
    private void ensureCapacity(int newCapacity) {
        Box[] items = this.items;

        // The array stays strictly larger than the requested size. This keeps items[size] valid
        // after an add.
        if (items.length > newCapacity)
            return;

        // For example, reaching 20 items grows the array to 25 slots.
        Box[] newItems = new Box[newCapacity + GROWTH];
        System.arraycopy(items, 0, newItems, 0, items.length);
        for (int i = items.length, limit = newItems.length; i < limit; i++) {
            newItems[i] = new Box(0, 0, 0, 0);
        }

        this.items = newItems;
    }
}
