/*
 * Pairs an int value with an index, where -1 means unset, and sorts larger values first.
 */
package unnamed;

class ItemRank implements Comparable {

	int value;

	int index;

	public ItemRank(int value) {
		this(value, -1);
	}

	public ItemRank(int value, int index) {
		this.value = value;
		this.index = index;
	}

	public boolean isUnset() {
		return index == -1;
	}

	/**
	 * Returns the other value minus this one, so values 3 and 7 sort as 7 then 3.
	 */
	public int compareTo(Object o) {
		return ((ItemRank) o).value - value;
	}
}
