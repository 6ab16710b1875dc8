/*
 * Builds an instructions screen: a shade, nav border images, a background, a header and five
 * instruction images, all placed inside one 717-wide offset group, plus show and hide animations
 * that move that group. All fields are inherited from SettingsScreen and only assigned here. The
 * button-named fields hold plain images, and the buttons array is empty, so this screen has
 * nothing selectable.
 */
package unnamed;

public class MyScenesInstructionsScreen extends SettingsScreen
{
  /**
   * An alpha of 153 out of 255 makes the black about 60% opaque.
   */
  private static final java.awt.Color      SHADE_COLOR =
    new java.awt.Color(0, 0, 0, 153);
  /**
   * There are twenty offsets, from -717 to 0. The first steps are 52, 49 and 45 pixels, then 35
   * each, and the last step is 46. -717 equals the negated width of the group and 0 is the x the
   * group is created at.
   */
  private static final int[]               DIAL_POSITIONS =
    new int[] {
      -717, -665, -616, -571, -536, -501, -466, -431, -396, -361,
      -326,  -291, -256, -221, -186, -151, -116, -81,  -46,    0
    };

  public MyScenesInstructionsScreen()
  {
    // Every other widget is a child of this group, so moving the group with the animations moves
    // them all together.
    canvas = new OffsetGroup(TransportController.host,
      0, 0, 717, 1080, 0);
    // The shade is 606 wide, and audioButton's background image starts at x 606, right where the
    // shade ends.
    title = new FilledRect(canvas, 0, 0, 606, 1080, SHADE_COLOR, 0);
    subtitleButton = new ImageSprite(canvas,
      SkinRegions.instance.globalsNavBorderTop, 608, 0, 12);
    menuButton = new ImageSprite(canvas,
      SkinRegions.instance.globalsNavBorderMid, 596, 350, 12);
    exitButton = new ImageSprite(canvas,
      SkinRegions.instance.globalsNavBorderBtm, 607, 721, 12);
    audioButton = new ImageSprite(canvas,
      SkinRegions.instance.globalsBG, 606, 0, 0);
    rightButton = new ImageSprite(canvas,
      SkinRegions.instance.globalsHeaderBG1Line, 284, 141, 1);
    leftButton = new ImageSprite(canvas,
      SkinRegions.instance.myScenesHeader, 325, 159, 1);
    upButton = new ImageSprite(canvas,
      SkinRegions.instance.mySceneInstrInstr01, 288, 250, 1);
    downButton = new ImageSprite(canvas,
      SkinRegions.instance.mySceneInstrInstr02, 291, 370, 1);
    confirmButton = new ImageSprite(canvas,
      SkinRegions.instance.mySceneInstrInstr03, 288, 579, 1);
    cancelButton = new ImageSprite(canvas,
      SkinRegions.instance.mySceneInstrInstr04, 273, 700, 1);
    helpButton = new ImageSprite(canvas,
      SkinRegions.instance.mySceneInstrInstr05, 299, 882, 1);

    // The group comes first in widgets, followed by its children.
    widgets = new Drawable[] {
      canvas, title, subtitleButton, menuButton, exitButton, audioButton,
      rightButton, leftButton,
      upButton, downButton, confirmButton, cancelButton, helpButton
    };
    buttons = new FrameSequenceSprite[] {
    };
    // Both animations take the same group and positions and differ only in the final flag, false
    // here and true for hideAnim.
    showAnim = new ButtonSelector(TransportController.host,
      canvas, DIAL_POSITIONS, false);
    hideAnim = new ButtonSelector(TransportController.host,
      canvas, DIAL_POSITIONS, true);
  }
}
