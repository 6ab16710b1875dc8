/*
 * Turns arrow and enter keys into moves among seventeen item IDs. It also tracks selectedIndex, an
 * absolute position in the deck, which the host shows in blocks of four. IDs 6 to 9 are the four
 * visible rows and 10 to 13 the buttons paired with them, while 14 to 16 toggle icons A, B and C.
 * Navigation of every kind ends in setSelected, which derives selectedIndex from row IDs and
 * updates the host's buttons, icons, progress and list highlight. Enter on a row or item starts
 * playback, removal or transport calls on game.
 */
package unnamed;

public class MyScenesMenu extends MenuScreen {
	
	public static final int ITEM_0 = 0;
	public static final int ITEM_1 = 1;
	public static final int ITEM_2 = 2;
	public static final int ITEM_3 = 3;
	public static final int ITEM_4 = 4;
	public static final int ITEM_5 = 5;
	public static final int ITEM_6 = 6;
	public static final int ITEM_7 = 7;
	public static final int ITEM_8 = 8;
	public static final int ITEM_9 = 9;
	public static final int ITEM_10 = 10;
	public static final int ITEM_11 = 11;
	public static final int ITEM_12 = 12;
	public static final int ITEM_13 = 13;
	public static final int ITEM_14 = 14;
	public static final int ITEM_15 = 15;
	public static final int ITEM_16 = 16;
	
	private ItemModel deck;
	/**
	 * Deck index, not an item ID. blockStart and the row math all derive from it.
	 */
	private int selectedIndex;
	
	public MyScenesMenu(TransportController game, MenuView view) {
		super(game, view);
		
		deck = game.getConfig();
		selectedIndex = 0;
	}
	
	public void onLeft() {
		switch (getSelected()) {
		case ITEM_0:
			game.skipForward();
			break;
		case ITEM_1:
			game.skipForward();
			break;
		case ITEM_2:
			setSelected(ITEM_2);
			break;
		case ITEM_3:
			setSelected(ITEM_2);
			break;
		case ITEM_4:
			selectLastInBlock();
			break;
		case ITEM_5:
			setSelected(ITEM_4);
			break;
		case ITEM_6:
			// pageDown moves to ITEM_3 only when the deck has more than four entries. Otherwise
			// the key does nothing.
			pageDown();
			break;
		case ITEM_7:
			setSelected(ITEM_6);
			break;
		case ITEM_8:
			setSelected(ITEM_7);
			break;
		case ITEM_9:
			setSelected(ITEM_8);
			break;
		case ITEM_10:
			pageDown();
			break;
		case ITEM_11:
			setSelected(ITEM_6);
			break;
		case ITEM_12:
			setSelected(ITEM_7);
			break;
		case ITEM_13:
			setSelected(ITEM_8);
			break;
		case ITEM_14:
			// Together with onRight, which goes 14 to 15 to 16 to 14, the three icon items form a
			// ring.
			setSelected(ITEM_16);
			break;
		case ITEM_15:
			setSelected(ITEM_14);
			break;
		case ITEM_16:
			setSelected(ITEM_15);
			break;
		}
	}
	
	public void onRight() {
		switch (getSelected()) {
		case ITEM_2:
			setSelected(ITEM_3);
			break;
		case ITEM_3:
			// moveBy enters the next row only if that slot holds an entry. Example: with 6 entries
			// and block start 4, moving right from ITEM_7 targets index 6, so the selection goes
			// to ITEM_4.
			moveBy(ITEM_6);
			break;
		case ITEM_4:
			setSelected(ITEM_5);
			break;
		case ITEM_6:
			moveBy(ITEM_7);
			break;
		case ITEM_7:
			moveBy(ITEM_8);
			break;
		case ITEM_8:
			moveBy(ITEM_9);
			break;
		case ITEM_9:
			pageUp();
			break;
		case ITEM_10:
			moveBy(ITEM_7);
			break;
		case ITEM_11:
			moveBy(ITEM_8);
			break;
		case ITEM_12:
			moveBy(ITEM_9);
			break;
		case ITEM_13:
			pageUp();
			break;
		case ITEM_14:
			setSelected(ITEM_15);
			break;
		case ITEM_15:
			setSelected(ITEM_16);
			break;
		case ITEM_16:
			setSelected(ITEM_14);
			break;
		}
	}
	
	public void onUp() {
		switch (getSelected()) {
		case ITEM_1:
			setSelected(ITEM_0);
			break;
		case ITEM_2:
			// Leaving the rows for ITEM_1 hides iconG and iconE first.
			hideMarkHighlights();
			setSelected(ITEM_1);
			break;
		case ITEM_3:
			hideMarkHighlights();
			setSelected(ITEM_1);
			break;
		case ITEM_4:
			hideMarkHighlights();
			setSelected(ITEM_1);
			break;
		case ITEM_5:
			hideMarkHighlights();
			setSelected(ITEM_1);
			break;
		case ITEM_6:
			hideMarkHighlights();
			setSelected(ITEM_1);
			break;
		case ITEM_7:
			hideMarkHighlights();
			setSelected(ITEM_1);
			break;
		case ITEM_8:
			hideMarkHighlights();
			setSelected(ITEM_1);
			break;
		case ITEM_9:
			hideMarkHighlights();
			setSelected(ITEM_1);
			break;
		case ITEM_10:
			setSelected(ITEM_6);
			break;
		case ITEM_11:
			setSelected(ITEM_7);
			break;
		case ITEM_12:
			setSelected(ITEM_8);
			break;
		case ITEM_13:
			setSelected(ITEM_9);
			break;
		case ITEM_14:
			// With entries, up goes to the first row. On an empty deck, where rows have nothing to
			// show, it goes to ITEM_1.
			if (deck.size() > 0) {
				setSelected(ITEM_6);
				clearHighlights();
			} else {
				hideMarkHighlights();
				setSelected(ITEM_1);
			}
			break;
		case ITEM_15:
			if (deck.size() > 0) {
				setSelected(ITEM_6);
				clearHighlights();
			} else {
				hideMarkHighlights();
				setSelected(ITEM_1);
			}
			break;
		case ITEM_16:
			if (deck.size() > 0) {
				setSelected(ITEM_6);
				clearHighlights();
			} else {
				hideMarkHighlights();
				setSelected(ITEM_1);
			}
			break;
		}
	}
	
	public void onDown() {
		switch (getSelected()) {
		case ITEM_0:
			setSelected(ITEM_1);
			break;
		case ITEM_1:
			selectFirstNonEmpty();
			break;
		case ITEM_2:
			setSelected(ITEM_14);
			break;
		case ITEM_3:
			setSelected(ITEM_14);
			break;
		case ITEM_4:
			setSelected(ITEM_16);
			break;
		case ITEM_5:
			setSelected(ITEM_16);
			break;
		case ITEM_6:
			setSelected(ITEM_10);
			break;
		case ITEM_7:
			setSelected(ITEM_11);
			break;
		case ITEM_8:
			setSelected(ITEM_12);
			break;
		case ITEM_9:
			setSelected(ITEM_13);
			break;
		case ITEM_10:
			setSelected(ITEM_14);
			break;
		case ITEM_11:
			setSelected(ITEM_15);
			break;
		case ITEM_12:
			setSelected(ITEM_15);
			break;
		case ITEM_13:
			setSelected(ITEM_16);
			break;
		}
	}
	
	public void onEntered() {
		switch (getSelected()) {
		case ITEM_0:
			commitDeck();
			break;
		case ITEM_1:
			showDeck();
			break;
		case ITEM_2:
			selectFirst();
			break;
		case ITEM_3:
			stepBackward();
			break;
		case ITEM_4:
			cycleBlock();
			break;
		case ITEM_5:
			selectLast();
			break;
		case ITEM_6:
			selectSlot(0);
			break;
		case ITEM_7:
			selectSlot(1);
			break;
		case ITEM_8:
			selectSlot(2);
			break;
		case ITEM_9:
			selectSlot(3);
			break;
		case ITEM_10:
			removeItemAt(0);
			break;
		case ITEM_11:
			removeItemAt(1);
			break;
		case ITEM_12:
			removeItemAt(2);
			break;
		case ITEM_13:
			removeItemAt(3);
			break;
		case ITEM_14:
			game.flush();
			break;
		case ITEM_15:
			game.tickForward();
			break;
		case ITEM_16:
			game.tickBackward();
			break;
		}
	}
	
	public void hideMarkHighlights() {
		getHost().iconG.setVisible(false);
		getHost().iconE.setVisible(false);
	}
	
	public void activate() {
		selectedIndex = 0;
		hideMarkHighlights();
		// selectedIndex is reset before showChapter, so the host shows entry 0. The super call
		// comes last.
		getHost().showChapter(deck, selectedIndex);
		super.activate();
	}
	
	public void open(boolean firstTime) {
		getHost().showChapter(deck, selectedIndex);
		super.open(firstTime);
	}
	
	public void setSelected(int i) {
		super.setSelected(i);
		
		// Icons A to C are hidden first, so at most one of them is visible after the icon branch
		// below.
		clearHighlights();
		
		if (i >= ITEM_10 && i <= ITEM_13) {
			// blockStart still uses the old selectedIndex, so the selection stays in the same
			// block. Example: index 5 and ITEM_12 give 4 + 2 = 6.
			selectedIndex = blockStart() + (i - ITEM_10);
			getHost().updateProgress(deck.startTime(selectedIndex), TransportController.startTime);
			highlightIndex(selectedIndex);
		} else if (i >= ITEM_6 && i <= ITEM_9) {
			int index = i - ITEM_6;
			// Releases the button paired with the old row before the index changes, then resets
			// all four and presses the one for the new row. Example: new index 6 presses ITEM_12.
			getHost().resetButton(selectedIndex % 4 + ITEM_10);
			selectedIndex = blockStart() + index;
			for (int j = ITEM_10; j <= ITEM_13; j++)
				getHost().resetButton(j);
			getHost().pressButton(index + ITEM_10);
			getHost().updateProgress(deck.startTime(selectedIndex), TransportController.startTime);
			highlightIndex(selectedIndex);
		} else if (i >= ITEM_14 && i <= ITEM_16) {
			hideMarkHighlights();
			switch (i) {
			case ITEM_14:
				getHost().iconA.setVisible(true);
				break;
			case ITEM_15:
				getHost().iconB.setVisible(true);
				break;
			case ITEM_16:
				getHost().iconC.setVisible(true);
				break;
			}
		} else {
			// Any other item only releases the button paired with the current row.
			getHost().resetButton(selectedIndex % 4 + ITEM_10);
		}
	}
	
	public void clearHighlights() {
		getHost().iconA.setVisible(false);
		getHost().iconB.setVisible(false);
		getHost().iconC.setVisible(false);
	}
	
	public void refreshDeck() {
		clearHighlights();
		// Selects the newest entry. Example: 7 entries give index 6, which selectRow maps to 6 % 4
		// + ITEM_6 = ITEM_8.
		selectedIndex = deck.size() - 1;
		getHost().showChapter(deck, selectedIndex);
		getHost().chapterList.refresh();
		selectRow(selectedIndex);
	}
	
	private void selectRow(int index) {
		setSelected(index % 4 + ITEM_6);
	}
	
	public void showMarkAdded(long time) {
		getHost().seekForward(time);
	}
	
	public void showMarkClosed(long time) {
		getHost().seekBackward(time);
	}
	
	public DashboardScreen getHost() {
		return (DashboardScreen) view;
	}
	
	public void showDeck() {
		getHost().selectPanel(getSelected());
		
		// The host panel is selected with the current item ID before the deck is emptied.
		deck.clear();
		selectedIndex = 0;
		getHost().chapterList.refresh();
		getHost().showChapter(deck, selectedIndex);
	}
	
	public void removeItemAt(int i) {
		int index = blockStart() + i;
		deck.removeEntry(index);
		// Example: 5 entries with index 4 selected, removing slot 0 of block 4 leaves 4 entries.
		// The index drops to 3, blockStart becomes 0, and ITEM_13 is selected. An empty deck
		// returns to ITEM_0.
		if (selectedIndex >= deck.size()) selectedIndex--;
		
		if (deck.size() > 0)
			setSelected(ITEM_10 + selectedIndex - blockStart());
		else {
			selectedIndex = 0;
			setSelected(ITEM_0);
		}
		
		getHost().chapterList.refresh();
		getHost().showChapter(deck, selectedIndex);
	}
	
	public void selectFirst() {
		if (deck.size() == 0) return;
		int oldIndex = selectedIndex;
		selectedIndex = 0;
		// The host is asked to show the pair only when the index really changes.
		if (oldIndex != selectedIndex)
			getHost().showPair(deck, oldIndex, selectedIndex);
		setSelected(ITEM_6);
	}
	
	public void selectLast() {
		if (deck.size() == 0) return;
		int oldIndex = selectedIndex;
		selectedIndex = deck.size() - 1;
		int row = selectedIndex - blockStart();
		if (oldIndex != selectedIndex)
			getHost().showPairReversed(deck, oldIndex, selectedIndex);
		setSelected(ITEM_6 + row);
	}
	
	public void stepBackward() {
		if (deck.size() == 0) return;
		int oldIndex = selectedIndex;
		// From the first block this wraps around to the last item.
		selectedIndex = hasRoomBefore() ? deck.size() - 1 : selectedIndex - 1;
		// Example: index 6 moves to 5, row 1, ITEM_7. Index 4 moves to 3 in block 0, which gives
		// ITEM_9.
		int row = selectedIndex - blockStart();
		if (oldIndex != selectedIndex)
			getHost().showPair(deck, oldIndex, selectedIndex);
		setSelected(ITEM_6 + row);
	}
	
	public void selectFirstNonEmpty() {
		if (deck.size() > 0)
			setSelected(ITEM_6);
		else {
			setSelected(ITEM_14);
		}
	}
	
	public void pageDown() {
		if (deck.size() <= 4) return;
		setSelected(ITEM_3);
	}
	
	public void pageUp() {
		if (deck.size() <= 4) return;
		setSelected(ITEM_4);
	}
	
	private boolean hasRoomBefore() {
		return selectedIndex < 4;
	}
	
	public void cycleBlock() {
		int oldIndex = selectedIndex;
		// Moves to the next block of four, or back to the start after the last block.
		selectedIndex = isLastBlock() ? 0 : blockStart() + 4;
		int row = isLastBlock() ? selectedIndex - blockStart() : 0;
		if (oldIndex != selectedIndex) {
			// The reversed form is used when the move lands in the last block or the first block.
			if (isLastBlock() || hasRoomBefore())
				getHost().showPairReversed(deck, oldIndex, selectedIndex);
			else
				getHost().showPair(deck, oldIndex, selectedIndex);
		}
		setSelected(ITEM_6 + row);
	}
	
	private boolean isLastBlock() {
		// Example: 8 entries with block start 4 gives 8 >= 8, so this is the last block. With 4 or
		// fewer entries, block 0 is always the last one.
		return blockStart() + 4 >= deck.size();
	}
	
	// Items are shown four at a time; this is the first index of the current block.
	public int blockStart() {
		return (selectedIndex / 4) * 4;
	}
	
	public void moveBy(int i) {
		// A slot past the end jumps to ITEM_4 only when there are more than four entries.
		// Otherwise the selection moves only if the slot holds an entry.
		if (slotOffset(i) + blockStart() >= deck.size() && deck.size() > 4)
			setSelected(ITEM_4);
		else if (slotOffset(i) + blockStart() < deck.size())
			setSelected(i);
	}
	
	public void selectLastInBlock() {
		// Example: 6 entries with block start 4 gives min(6, 8) - 1 = 5, so ITEM_7 is selected. An
		// empty deck gives -1, which selects ITEM_3.
		int index = Math.min(deck.size(), blockStart() + 4) - 1;
		if (index == -1)
			setSelected(ITEM_3);
		else
			setSelected(index - blockStart() + ITEM_6);
	}
	
	public void commitDeck() {
		getHost().selectPanel(getSelected());
		// Nothing is scheduled for an empty deck or when hasClip reports false.
		if (deck.isEmpty() || !deck.hasClip()) return;
		// Pending work is unwound before the deck is handed over for configuration.
		game.unwindAll();
		game.configureLater(deck, this);
	}
	
	public void selectSlot(int i) {
		int index = blockStart() + i;
		game.unwindAll();
		// Plays the start-to-end range of the entry shown in that row of the current block.
		game.scheduleRangeLater(deck.startTime(index), deck.endTime(index), this);
	}
	
	public void highlightIndex(int i) {
		getHost().chapterList.select(i);
	}
	
	private int slotOffset(int i) {
		// Maps row and button IDs to slots 0 to 3. Any other ID counts as slot 0.
		if (i >= ITEM_6 && i <= ITEM_9) return i - ITEM_6;
		if (i >= ITEM_10 && i <= ITEM_13) return i - ITEM_10;
		return 0;
	}
	
}
