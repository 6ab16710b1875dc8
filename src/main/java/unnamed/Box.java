package unnamed;

/**
 * Defines a rectangle. Intersection testing and union methods are provided.
 * Instances can be modified in the process.
 */
class Box {

    int left, top, right, bottom; // Coordinates relative to origin

    /**
     * Creates a box with global endpoints.
     *
     * @param left   leftmost X coordinate (inclusive)
     * @param top    top Y coordinate (inclusive)
     * @param right  rightmost X coordinate (exclusive)
     * @param bottom bottom Y coordinate (exclusive)
     */
    Box(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Determines whether the boundaries intersect with this instance.
     *
     * @param otherLeft   leftmost X coordinate (inclusive) in test instance
     * @param otherTop    top Y coordinate (inclusive) in test instance
     * @param otherRight  rightmost X coordinate (exclusive) in test instance
     * @param otherBottom bottom Y coordinate (exclusive) in test instance
     * @return whether the boxes intersect
     */
    boolean intersects(int otherLeft, int otherTop, int otherRight, int otherBottom) {
        // Strict comparisons, so boxes that only share an edge do not intersect. For example,
        // 0..10 and 10..20 do not overlap.
        return left < otherRight && right > otherLeft
                && top < otherBottom && bottom > otherTop;
    }

    /**
     * Determines whether the boundaries intersect with this instance.
     *
     * @param box boundaries of other instance
     * @return whether the boxes intersect
     */
    boolean intersects(Box box) {
        return left < box.right && right > box.left
                && top < box.bottom && bottom > box.top;
    }

    /**
     * Grows this box to cover the given bounds as well.
     *
     * @param otherLeft   leftmost X coordinate (inclusive) of other instance
     * @param otherTop    top Y coordinate (inclusive) of other instance
     * @param otherRight  rightmost X coordinate (exclusive) of other instance
     * @param otherBottom bottom Y coordinate (exclusive) of other instance
     */
    void expand(int otherLeft, int otherTop, int otherRight, int otherBottom) {
        // Grows this box in place to the union. A box never shrinks through expand.
        left = Math.min(left, otherLeft);
        top = Math.min(top, otherTop);
        right = Math.max(right, otherRight);
        bottom = Math.max(bottom, otherBottom);
    }

    /**
     * Grows this box to cover the other box as well.
     *
     * @param box other instance
     */
    void expand(Box box) {
        left = Math.min(left, box.left);
        top = Math.min(top, box.top);
        right = Math.max(right, box.right);
        bottom = Math.max(bottom, box.bottom);
    }

    /**
     * Obtains a simple string representation of the instance.
     *
     * @return left, top, width and height separated by spaces
     */
    public String toString() {
        // Reports width and height, not right and bottom. Box(10, 20, 30, 50) prints "10 20 20
        // 30".
        return new StringBuffer().append(left).append(" ").append(top).append(" ").append(right - left)
                .append(" ")
                .append(bottom - top).toString();
    }
}
