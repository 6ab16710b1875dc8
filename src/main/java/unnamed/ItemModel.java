/*
 * Keeps a list of scene marks for the current disc in persistent storage. Each entry holds a start
 * in milliseconds in value and an end in index; an entry with an unset end counts as a bookmark,
 * any other as a clip. Every change is written straight to the file as a count followed by start
 * and end ints, and a successful write refreshes a second list sorted in descending order. Any
 * read or write failure deletes the file, and a failed load starts with an empty list.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import javax.tv.xlet.XletContext;

import org.bluray.ti.DiscManager;

public class ItemModel {

    private File storageFile;
    private ArrayList entries;
    private ArrayList sortedEntries;
    protected TransportController player;

    public ItemModel(XletContext context) {
        this(context, "myscenes");
    }

    public ItemModel(XletContext context, String listName) {
        this.storageFile = resolveFile(context, listName);
        // Creates the org, app and disc directories before the first read or write.
        this.storageFile.getParentFile().mkdirs();
        this.entries = load();
        this.sortedEntries = new ArrayList();
        refreshSorted();
    }

    /**
     * Sorts by ItemRank's natural ascending order, then reverses to give the descending view.
     */
    public void refreshSorted() {
        sortedEntries.clear();
        sortedEntries.addAll(entries);
        Collections.sort(sortedEntries);
        Collections.reverse(sortedEntries);
    }

    public boolean addMark(long mediaTime) {
        ItemRank last = lastEntry();

        // ignore a new mark within two seconds after the previous one
        if ((last != null) && (Tables.nanosToMillis(mediaTime) - last.value <= 2000)) {
            // Only a gap of 0 to 2000 ms is rejected: with the last mark at 10000 ms, 11500 is
            // ignored, 12001 is added, and 9000, which lies before it, is added too.
            if (Tables.nanosToMillis(mediaTime) - last.value >= 0) {
                return false;
            }
        }

        entries.add(new ItemRank(Tables.nanosToMillis(mediaTime)));
        save();
        return true;
    }

    /**
     * Sets the end of the last-added entry only if that end is -1 and the time lies more than two
     * seconds past its start. Start 10000 ms closed at 12500 ms succeeds, while closing at 11000
     * ms fails; the list is saved either way.
     */
    public boolean closeLastEntry(long mediaTime) {
        ItemRank last = lastEntry();

        if (last == null) {
            return false;
        }

        if ((last.index == -1) &&
                (mediaTime > Tables.millisToNanos(last.value + 2000))) {

            last.index = Tables.nanosToMillis(mediaTime);
            save();
            return true;
        }

        save();
        return false;
    }

    public void clear() {
        entries.clear();
        save();
    }

    /**
     * Indices here and in startTime, endTime and isBookmark follow insertion order, not the sorted
     * view.
     */
    public void removeEntry(int index) {
        entries.remove(index);
        save();
    }

    public int size() {
        return entries.size();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public boolean hasClip() {
        for (int i = 0; i < entries.size(); i++) {
            if (!isBookmark(i)) {
                return true;
            }
        }

        return false;
    }

    public long startTime(int index) {
        return Tables.millisToNanos(entryAt(index).value);
    }

    public long sortedStartTime(int index) {
        return Tables.millisToNanos(sortedEntryAt(index).value);
    }

    public long endTime(int index) {
        return Tables.millisToNanos(entryAt(index).index);
    }

    public long sortedEndTime(int index) {
        return Tables.millisToNanos(sortedEntryAt(index).index);
    }

    public String startLabel(int index) {
        return Tables.formatTime(entryAt(index).value);
    }

    public String endLabel(int index) {
        ItemRank entry = entryAt(index);

        if (entry.isUnset()) {
            return "";
        }
        else {
            return Tables.formatTime(entry.index);
        }
    }

    public boolean isBookmark(int index) {
        return entryAt(index).isUnset();
    }

    public boolean isSortedBookmark(int index) {
        return sortedEntryAt(index).isUnset();
    }

    /**
     * On failure the file is deleted while the in-memory list keeps the change, and the sorted
     * view stays as it was.
     */
    private void save() {
        try {
            DataOutputStream os = new DataOutputStream(new FileOutputStream(
                    storageFile));
            try {
                os.writeInt(size());
                int listSize = size();

                for (int i = 0; i < listSize; i++) {
                    ItemRank e = entryAt(i);
                    os.writeInt(e.value);
                    os.writeInt(e.index);
                }
                refreshSorted();
            }
            finally {
                os.close();
            }
        }
        catch (Throwable t) {
            storageFile.delete();
        }
    }

    /**
     * A truncated file or a negative count throws, which deletes the file and yields an empty
     * list.
     */
    private ArrayList load() {
        try {
            DataInputStream is = new DataInputStream(new FileInputStream(
                    storageFile));

            try {
                int count = is.readInt();
                ArrayList list = new ArrayList(count);

                while (count > 0) {
                    int start = is.readInt();
                    int end = is.readInt();
                    list.add(new ItemRank(start, end));
                    count--;
                }
                return list;
            }
            finally {
                is.close();
            }

        }
        catch (Throwable t) {
            storageFile.delete();
            return new ArrayList();
        }
    }

    /**
     * The path is the persistent root, then the organisation id, application id, disc id and
     * listName, joined by File.separator.
     */
    private File resolveFile(XletContext context, String listName) {
        StringBuffer path = new StringBuffer();
        path.append(System.getProperty("dvb.persistent.root"));
        path.append(File.separator);
        path.append(context.getXletProperty("dvb.org.id"));
        path.append(File.separator);
        path.append(context.getXletProperty("dvb.app.id"));
        path.append(File.separator);
        path.append(DiscManager.getDiscManager().getCurrentDisc().getId());
        path.append(File.separator);
        path.append(listName);
        return new File(path.toString());
    }

    private ItemRank entryAt(int index) {
        return (ItemRank) entries.get(index);
    }

    public ItemRank sortedEntryAt(int index) {
        return (ItemRank) sortedEntries.get(index);
    }

    /**
     * Returns the live sorted list, which the next save rebuilds in place.
     */
    public ArrayList getSortedList() {
        return sortedEntries;
    }

    /**
     * Last in insertion order, not the latest time.
     */
    private ItemRank lastEntry() {
        if (size() == 0) {
            return null;
        }
        else {
            return (ItemRank) entries.get(size() - 1);
        }
    }
}
