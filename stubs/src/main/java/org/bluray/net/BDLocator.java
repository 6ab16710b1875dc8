// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.bluray.net;

import org.davic.net.InvalidLocatorException;
import org.davic.net.Locator;

/** "bd://[disc.][title.]PLAYLIST:nnnnn[.ITEM:nnnnn][.MARK:nnnnn]"; the title number is hex, -1 leaves a part out. */
public class BDLocator extends Locator {
    protected int titleNum, playList, playItem, mark;

    public BDLocator(String disc, int title, int playList) throws InvalidLocatorException {
        this(disc, title, playList, -1, -1, null);
    }

    /**
     * componentTags is ignored, so no stream part ever enters the URL or the fields; the BD-J
     * BDLocator builds its locator from the given component tags as well.
     */
    public BDLocator(String disc, int title, int playList, int playItem, int mark, String[] componentTags)
            throws InvalidLocatorException {
        super(url(disc, title, playList, playItem, mark));
        this.titleNum = title;
        this.playList = playList;
        this.playItem = playItem;
        this.mark = mark;
    }

    private static String url(String disc, int title, int playList, int playItem, int mark) throws InvalidLocatorException {
        if (title < -1 || title > 0xFFFF || playList < -1 || playList > 99999 || playItem < -1 || playItem > 99999
                || mark < -1 || mark > 99999 || (playList < 0 && (playItem >= 0 || mark >= 0)))
            throw new InvalidLocatorException("title " + title + " playlist " + playList + " item " + playItem + " mark " + mark);
        StringBuffer b = new StringBuffer("bd://");
        if (disc != null) b.append(disc).append('.');
        if (title >= 0) b.append(Integer.toHexString(title)).append('.');
        if (playList >= 0) b.append("PLAYLIST:").append(five(playList));
        if (playItem >= 0) b.append(".ITEM:").append(five(playItem));
        if (mark >= 0) b.append(".MARK:").append(five(mark));
        if (b.charAt(b.length() - 1) == '.') b.setLength(b.length() - 1);
        return b.toString();
    }

    private static String five(int n) {
        String s = "0000" + n;
        return s.substring(s.length() - 5);
    }

    public int getTitleNumber() {
        return titleNum;
    }

    public int getPlayListId() {
        return playList;
    }

    public int getPlayItemId() {
        return playItem;
    }

    public int getMarkId() {
        return mark;
    }
}
