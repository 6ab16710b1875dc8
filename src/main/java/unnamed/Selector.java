/*
 * Chooses an item by index from a set whose size getCount reports.
 */
package unnamed;

public interface Selector {

    public void select(int index);

    public int getCount();
}
