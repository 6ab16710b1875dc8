package unnamed;

/**
 * Advance widths of character pairs, consulted by BitmapFont before a glyph's own advance.
 */
public interface KerningTable {

    /**
     * Returns the horizontal advance (in pixels) of a character when followed by another.
     *
     * @param ch   character being drawn
     * @param next the following character, or '\0' for the last character
     * @return the advance, or -1 when the table has no entry for the pair
     */
    public int kerning(char ch, char next);
}
