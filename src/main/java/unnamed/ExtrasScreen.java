/*
 * Builds the Extras page as one 799-wide panel at the left edge of the screen. The constructor
 * lists the panel's widgets in drawing order in widgets. It hands the four featurette rows to
 * MenuView's button array and to frames, so selection and showWidgets act on them. Each row is a
 * GridPanel with three states of a title image plus a highlight image behind it. The highlight's
 * first state is the empty region, so the highlight shows only in the other two states.
 */
package unnamed;

/**
 * The Extras page: four featurettes, laid out like the pop-up Set Up page.
 */
public class ExtrasScreen extends BaseScreen {

    /**
     * Each widget below takes root as its first argument, and both animations act on root alone.
     */
    public ExtrasScreen() {
        // Container 799 wide and full height, the same panel as the Set Up pages.
        root = new OffsetGroup(TransportController.host,
                0, 0, 799, 1080, 0);
        logo = new ImageSprite(root,
                SkinRegions.instance.extrasHeader, 325, 159, 2);
        cornerLeft = new ImageSprite(root,
                SkinRegions.instance.globalsHeaderBG1Line, 284, 141, 1);
        cornerRight = new ImageSprite(root,
                SkinRegions.instance.globalsNavBorderTop, 690, 0, 12);
        footer = new ImageSprite(root,
                SkinRegions.instance.globalsNavBorderMid, 678, 350, 12);
        divider = new ImageSprite(root,
                SkinRegions.instance.globalsNavBorderBtm, 689, 721, 12);
        accent = new ImageSprite(root,
                SkinRegions.instance.globalsBG, 686, 0, 0);
        // The shade spans x 0 to 686, ending exactly where the accent image starts at x 686.
        shade = new FilledRect(root, 0, 0, 686, 1080, SHADOW_COLOR, 0);

        // One row per featurette, in the order of ExtrasMenu's rows (nodes 20 to 23). The third
        // title takes two lines, so it gets the two-line button.
        firstSprites = new GridPanel(root, new ImageRegion[] {
                SkinRegions.instance.extras01SecretsNor, SkinRegions.instance.extras01SecretsSel, SkinRegions.instance.extras01SecretsSel },
                new int[] { 366, 366, 366 }, new int[] { 281, 281, 281 },
                new ImageRegion[] { SkinRegions.instance.emptyRegion,
                        SkinRegions.instance.globalsBtn1LineWSel, SkinRegions.instance.globalsBtn1LineWSel },
                new int[] { 233, 233, 233 }, new int[] { 276, 276, 276 },
                1);
        // Rows are spaced 40 pixels apart (281, 321, 361). Each highlight sits 5 pixels above its
        // title.
        secondSprites = new GridPanel(root, new ImageRegion[] {
                SkinRegions.instance.extras02MarkedNor, SkinRegions.instance.extras02MarkedSel, SkinRegions.instance.extras02MarkedSel },
                new int[] { 366, 366, 366 }, new int[] { 321, 321, 321 },
                new ImageRegion[] { SkinRegions.instance.emptyRegion,
                        SkinRegions.instance.globalsBtn1LineWSel, SkinRegions.instance.globalsBtn1LineWSel },
                new int[] { 233, 233, 233 }, new int[] { 316, 316, 316 },
                1);
        // The two-line highlight sits 7 pixels above its title instead of 5.
        thirdSprites = new GridPanel(root, new ImageRegion[] {
                SkinRegions.instance.extras03GuysNor, SkinRegions.instance.extras03GuysSel, SkinRegions.instance.extras03GuysSel },
                new int[] { 366, 366, 366 }, new int[] { 361, 361, 361 },
                new ImageRegion[] { SkinRegions.instance.emptyRegion,
                        SkinRegions.instance.globalsBtn2LineWSel, SkinRegions.instance.globalsBtn2LineWSel },
                new int[] { 233, 233, 233 }, new int[] { 354, 354, 354 },
                1);
        // This row sits 70 pixels below the third instead of 40, leaving room for the third row's
        // second line.
        fourthSprites = new GridPanel(root, new ImageRegion[] {
                SkinRegions.instance.extras04WattsNor, SkinRegions.instance.extras04WattsSel, SkinRegions.instance.extras04WattsSel },
                new int[] { 366, 366, 366 }, new int[] { 431, 431, 431 },
                new ImageRegion[] { SkinRegions.instance.emptyRegion,
                        SkinRegions.instance.globalsBtn1LineWSel, SkinRegions.instance.globalsBtn1LineWSel },
                new int[] { 233, 233, 233 }, new int[] { 426, 426, 426 },
                1);

        // MenuView's buttons field is a FrameSequenceSprite array, and a separate ImageSprite
        // buttons field is emptied below. The cast is what picks MenuView's field.
        widgets = new Drawable[] { root,
            cornerLeft, logo, cornerRight, footer, divider, accent, shade,
            firstSprites, secondSprites, thirdSprites, fourthSprites
        };
        ((MenuView) this).buttons = new FrameSequenceSprite[] {
                firstSprites, secondSprites, thirdSprites, fourthSprites };
        // The rows are the frames, so showWidgets brings them back to full opacity.
        frames = new ImageSprite[] {
                firstSprites, secondSprites, thirdSprites, fourthSprites };
        // The page has no choice to mark.
        buttons = new ImageSprite[0];

        // The panel slides in from the left, like the Set Up pages.
        int[] offsets = new int[] {
            -796, -755, -714, -673,
            -632, -591, -550, -509,
            -468, -427, -386, -345,
            -304, -263, -222, -181,
            -140, -99, -58, 0
        };
        // The table has 20 offsets. The first 19 climb in steps of 41 pixels from -796 to -58, and
        // the last step of 58 lands the panel at x 0.
        showAnim = new ButtonSelector(TransportController.host, root, offsets,
                false);
        // This uses the same offset table as showAnim, with the last flag set to true instead of
        // false.
        hideAnim = new ButtonSelector(TransportController.host, root,
                offsets, true);
    }
}
