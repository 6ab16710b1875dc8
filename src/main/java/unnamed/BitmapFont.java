package unnamed;

import java.awt.Graphics;

public class BitmapFont
{
  private static java.awt.Image sheet;
  private static java.awt.Graphics2D sheetGraphics;

  /**
   * Shared off-screen sheet for drawScaled, 1920 wide; it must be made before any scaled drawing
   * and is shared by all fonts.
   */
  public static void initSheet(int height)
  {
    sheet = Screen.createBuffer(1920, height);
    sheetGraphics = (java.awt.Graphics2D) sheet.getGraphics();
  }

  public static void releaseSheet()
  {
    sheetGraphics.dispose();
    ImageLoader.release(sheet);
  }

  /**
   * Image containing all characters of the font.
   */
  private ImageRegion glyphSheet;
  /**
   * Width (in pixels) of each character in sheet.
   */
  private int[] glyphWidths;
  /**
   * Width (in pixels) of space character.
   */
  private int spaceWidth;
  /**
   * Height (in pixels) common to all characters.
   */
  private int glyphHeight;
  /**
   * Left edge (in pixels) of each character on the sheet.
   */
  private int[] glyphOffsets;
  /**
   * Characters included in sheet.
   */
  private String glyphChars;
  /**
   * Horizontal advance (in pixels) of each character when followed by
   * another and no kerning table matches.
   */
  private int[] kerningWidths;
  /**
   * Kerning tables (if any). Tables should be ordered by decreasing
   * specificity, as the first one with a match for a given pair of characters
   * will be used.
   */
  private KerningTable[] kerningTables;
  /**
   * Line spacing in pixels.
   */
  private int lineSpacing;
  /**
   * An empty array to avoid redundant allocations.
   */
  private static final KerningTable[] EMPTY_TABLES = new KerningTable[0];

  /**
   * Constructs a font whose glyphs are packed side by side on the sheet.
   */
  public BitmapFont(ImageRegion glyphSheet, int[] glyphWidths, int spaceWidth,
    String glyphChars, int[] kerningWidths)
  {
    // Offsets are derived from widths, e.g. widths {5, 7, 4} give offsets {0, 5, 12}.
    this(glyphSheet, computeOffsets(glyphWidths), glyphWidths, spaceWidth,
      glyphChars, kerningWidths, EMPTY_TABLES, glyphSheet.getHeight());
  }

  public BitmapFont(ImageRegion glyphSheet, int[] glyphOffsets,
    int[] glyphWidths, int spaceWidth, String glyphChars, int[] kerningWidths,
    KerningTable[] kerningTables)
  {
    this(glyphSheet, glyphOffsets, glyphWidths, spaceWidth, glyphChars,
      kerningWidths, kerningTables, glyphSheet.getHeight());
  }

  public BitmapFont(ImageRegion glyphSheet, int[] glyphOffsets,
    int[] glyphWidths, int spaceWidth, String glyphChars, int[] kerningWidths,
    KerningTable[] kerningTables, int lineSpacing)
  {
    this.glyphSheet = glyphSheet;
    this.glyphWidths = glyphWidths;
    this.spaceWidth = spaceWidth;
    glyphHeight = this.glyphSheet.getHeight();
    this.glyphOffsets = glyphOffsets;
    this.glyphChars = glyphChars;
    this.kerningWidths = kerningWidths;
    this.kerningTables = kerningTables;
    this.lineSpacing = lineSpacing;
  }

  /**
   * Draws the content of "s" at (x, y) top-left.
   */
  public void drawString(java.awt.Graphics2D g, String s, int x, int y)
  {
    drawRange(g, s, 0, s.length(), x, y);
  }

  /**
   * Text is drawn unscaled into the shared sheet, then stretched; percent 50 on 200x40 text gives
   * 100x20.
   */
  public void drawScaled(java.awt.Graphics2D g, String s, int x, int y,
    int percent)
  {
    int width = measure(s);
    // Height is one glyph plus one line spacing per extra line, e.g. three lines at spacing 30,
    // glyph height 24: 84.
    int height = getLineSpacing() * (countLines(s) - 1) + glyphHeight;
    // Clears only the area about to be used so earlier text does not bleed into this draw.
    sheetGraphics.setComposite(java.awt.AlphaComposite.Clear);
    sheetGraphics.fillRect(0, 0, width, height);
    sheetGraphics.setComposite(java.awt.AlphaComposite.SrcOver);
    drawString(sheetGraphics, s, 0, 0);
    int scaledW = width * percent / 100;
    int scaledH = height * percent / 100;
    g.drawImage(sheet, x, y, x + scaledW, y + scaledH, 0, 0, width, height,
      null);
  }

  /**
   * Draws the range s[from] inclusive to s[to] exclusive at (x, y) top-left.
   */
  public void drawRange(java.awt.Graphics2D g, String s, int from, int to,
    int x, int y)
  {
    int penX = x;
    int penY = y;
    char ch, next;
    for (int i = from; i < to; i++)
    {
      ch = s.charAt(i);
      if (ch == '\n')
      {
        penY += lineSpacing;
        penX = x;
      }
      else
      {
        // The lookahead reads past to, so the last character of a range is kerned against the next
        // character of the string.
        next = (i < s.length() - 1) ? s.charAt(i + 1) : '\0';
        drawChar(g, ch, penX, penY);
        penX += advance(ch, next);
      }
    }
  }

  /**
   * Returns the horizontal advance (measured in pixels) of a character when
   * followed by another.
   *
   * @param ch character being drawn
   * @param next the following character or '\0' for the last character of the
   * string
   *
   * @return Width from the first kerning table with a match, the character's
   * advance width otherwise.
   */
  public int advance(char ch, char next)
  {
    // A space always advances by spaceWidth, skipping kerning tables; a character not in the font
    // advances 0.
    if (ch == ' ')
      return spaceWidth;
    int value;
    for (int i = 0; i < kerningTables.length; i++)
    {
      value = kerningTables[i].kerning(ch, next);
      // -1 means no entry in that table; the next table is tried.
      if (value != -1)
        return value;
    }
    int index = glyphChars.indexOf(ch);
    if (index == -1)
      return 0;
    return kerningWidths[index];
  }

  /**
   * Draws the characters at (x, y) upper-left.
   */
  public void drawChars(java.awt.Graphics2D g, char[] chars, int x, int y)
  {
    int penX = x;
    int penY = y;
    char ch, next;
    for (int i = 0; i < chars.length; i++)
    {
      ch = chars[i];
      if (ch == '\n')
      {
        penY += lineSpacing;
        penX = x;
      }
      else
      {
        next = (i < chars.length - 1) ? chars[i + 1] : '\0';
        drawChar(g, ch, penX, penY);
        penX += advance(ch, next);
      }
    }
  }

  public void setLineSpacing(int value)
  {
    lineSpacing = value;
  }

  public int getLineSpacing()
  {
    return lineSpacing;
  }

  /**
   * Returns the (uniform) height of one line of text.
   */
  public int getGlyphHeight()
  {
    return glyphHeight;
  }

  /**
   * Returns the width (in pixels) of "s" as drawn by this font.
   */
  public int measure(String s)
  {
    return measure(s, 0, s.length());
  }

  /**
   * Returns the width (in pixels) of the characters as drawn by this font.
   */
  public int measure(char[] string)
  {
    int width = 0;
    // Every pair but the last uses the kerning advance; the last character adds its glyph width
    // instead.
    for (int i = 0; i < string.length - 1; i++)
      width += advance(string[i], string[i + 1]);
    if (string.length > 0)
      width += advance(string[string.length - 1]);
    return width;
  }

  /**
   * Returns the width (in pixels) of the characters from "from" up to "to" (exclusive) of "s" as
   * drawn by this font.
   */
  public int measure(String s, int from, int to)
  {
    int width = 0;
    for (int i = from; i < to - 1; i++)
      width += advance(s.charAt(i), s.charAt(i + 1));
    if (to > from)
      width += advance(s.charAt(to - 1));
    return width;
  }

  /**
   * Returns the drawn width (measured in pixels) of a single character.
   *
   * @param ch character being drawn
   */
  public int advance(char ch)
  {
    if (ch == ' ')
      return spaceWidth;
    int index = glyphChars.indexOf(ch);
    if (index < 0)
      return 0;
    return glyphWidths[index];
  }

  public void drawChar(Graphics g, char ch, int x, int y)
  {
    // Spaces and unknown characters draw nothing.
    if (ch == ' ')
      return;
    int index = glyphChars.indexOf(ch);
    if (index < 0)
      return;
    int width = glyphWidths[index];
    glyphSheet.drawSourceRect(g, x, y, x + width, y + glyphHeight,
      glyphOffsets[index], 0, glyphOffsets[index] + width, glyphHeight);
  }

  private static int countLines(String string)
  {
    int lineCount = 1;
    for (int i = 0, n = string.length(); i < n; i++)
    {
      if (string.charAt(i) == '\n')
        lineCount++;
    }
    return lineCount;
  }

  /**
   * Returns the left edge of each glyph when glyphs are packed side by side.
   */
  private static int[] computeOffsets(int[] widths)
  {
    int[] offsets = new int[widths.length];
    int offset = 0;
    for (int i = 0; i < offsets.length; i++)
    {
      offsets[i] = offset;
      offset += widths[i];
    }
    return offsets;
  }
}
