/*
 * Keeps an array of button sprites that show one of two shared images: regions[0] when unselected
 * and regions[1] when selected. showWidgets and hideAll extend the MenuView versions so the
 * buttons' visibility changes too. selectButton never resets the other buttons, so a single
 * highlight needs deselectAll first and then selectButton.
 */
package unnamed;

/**
 * Base class for screens with a set of button images that show either the
 * first or the second of the given regions.
 */

public class ButtonScreen extends MenuView
{
  private int buttonCount;

  protected OffsetGroup root;
  protected OffsetGroup[] canvases;
  protected ClipGroup clipArea;
  protected ImageSprite headerImage;
  protected ImageSprite footerImage;
  protected ImageSprite logoImage;
  protected ImageSprite iconImage;
  protected ImageSprite hintImage;
  protected ImageSprite background;
  protected FilledRect shade;

  protected FrameSequenceSprite spriteA, spriteB;
  protected ImageSprite imageA, imageB, imageC, imageD;
  protected FrameSequenceSprite spriteC, spriteD, spriteE;
  protected ImageSprite imageE;
  protected FrameSequenceSprite spriteF, spriteG;
  protected ImageSprite imageF;
  protected FrameSequenceSprite spriteH, spriteI, spriteJ, spriteK;
  protected ImageSprite imageG;
  protected FrameSequenceSprite spriteL, spriteM, spriteN;
  protected ImageSprite imageH;
  protected FrameSequenceSprite spriteO, spriteP;
  protected ImageSprite imageI;

  /**
   * buttons and regions must both be set before any method below runs, and regions needs at least
   * two entries.
   */
  protected ImageSprite[] buttons;
  protected PairYSlider rangeSelector;
  protected ImageRegion[] regions;

  public void showWidgets()
  {
    for (int i = 0; i < buttons.length; i++)
    	buttons[i].setVisible(true);
    super.showWidgets();
  }

  public void hideAll()
  {
    super.hideAll();
    for (int i = 0; i < buttons.length; i++)
      buttons[i].setVisible(false);
  }

  public void deselectAll()
  {
    // Every button gets regions[0], which clears any earlier selection.
    for (int i = 0; i < buttons.length; i++)
      buttons[i].setImage(regions[0]);
  }

  public void selectButton(int buttonIndex)
  {
    // -1 means no selection and leaves every button unchanged; any other index outside the array
    // throws.
    if (buttonIndex == -1)
      return;
    buttons[buttonIndex].setImage(regions[1]);
  }

}
