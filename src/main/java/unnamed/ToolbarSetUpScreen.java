/*
 * Builds the set-up page of the pop-up menu under one root group. The group holds a header,
 * navigation border, background, shade, audio and subtitle section headers with their badges, and
 * seven selectable rows. The rows are three audio tracks, three subtitle tracks and an off entry.
 * They are kept both as GridPanel sequences and as radio sprites, in the same order. The page
 * moves root across one twenty-entry table, with the flag false to show and true to hide.
 */
package unnamed;

/**
 * Menu page that contains the main audio and subtitle selectors.
 */
public class ToolbarSetUpScreen extends ButtonScreen {
	
    /**
     * Sprites owned by this page only. Root, background, shade, widgets, both buttons arrays and
     * regions are inherited.
     */
    private ImageSprite header, headerBackground, navTop, navMid, navBottom;
    private ImageSprite audioHeader, dtsHdItem, dtsItem, dtsItemAlt, subHeader, sdhLabel;
    private GridPanel audioEnGrid, audioEsGrid, audioFrGrid, subEnGrid, subEsGrid, subFrGrid, offGrid;

    /**
     * Creates a screen preview.
     */
    public ToolbarSetUpScreen() {
        // Every sprite below takes root as parent. Root starts at 0, the last value of the slide
        // table.
        root = new OffsetGroup(TransportController.host,
                0, 0, 799, 1080, 0);
        header = new ImageSprite(root,
        		SkinRegions.instance.setupHeader, 325, 159,
                2);
        headerBackground = new ImageSprite(root,
        		SkinRegions.instance.globalsHeaderBG1Line, 284, 141,
                2);
        navTop = new ImageSprite(root,
        		SkinRegions.instance.globalsNavBorderTop, 690, 0,
                12);
        navMid = new ImageSprite(root,
        		SkinRegions.instance.globalsNavBorderMid, 678, 350,
                12);
        navBottom = new ImageSprite(root,
        		SkinRegions.instance.globalsNavBorderBtm, 689, 721,
                12);
        background = new ImageSprite(root,
        		SkinRegions.instance.globalsBG, 686, 0,
                0);
        // The shade spans 686 wide from 0, ending exactly where background is placed.
        shade = new FilledRect(root, 0, 0, 686,
                1080, SHADOW_COLOR, 0);
        audioHeader = new ImageSprite(root,
        		SkinRegions.instance.setupAudHeader, 325, 249, 
                1);
        // Three badges, each on the row of one audio entry: Y 278, 318 and 358 beside rows at 281,
        // 321 and 365. The last two share one image.
        dtsHdItem = new ImageSprite(root,
        		SkinRegions.instance.setupAudDTSHDbug, 526, 278,
                2);
        dtsItem = new ImageSprite(root,
        		SkinRegions.instance.setupAudDTSbug, 535, 318,
                2);
        dtsItemAlt = new ImageSprite(root,
        		SkinRegions.instance.setupAudDTSbug, 543, 358, 
                2);
        subHeader = new ImageSprite(root,
                SkinRegions.instance.setupSubHeader, 325, 435, 
                1);
        // Each row takes parallel three-entry arrays: label images with two coordinate arrays,
        // then backgrounds with two more. Unlike the toolbar bars, entries 1 and 2 here share the
        // same selected background at the same position.
        audioEnGrid = new GridPanel(root, new ImageRegion[] {
        		SkinRegions.instance.setupAudEn51HDNor, SkinRegions.instance.setupAudEn51HDSel, SkinRegions.instance.setupAudEn51HDSel }, new int[] {
                    366, 365, 365 }, new int[] { 281, 282, 282 },
                new ImageRegion[] { SkinRegions.instance.emptyRegion,
                		SkinRegions.instance.globalsBtn1LineWSel, SkinRegions.instance.globalsBtn1LineWSel },
                new int[] {233, 233, 233 }, new int[] { 276, 276, 276 },
                1);
        audioEsGrid = new GridPanel(root, new ImageRegion[] {
                SkinRegions.instance.setupAudEs51Nor, SkinRegions.instance.setupAudEs51Sel, SkinRegions.instance.setupAudEs51Sel }, new int[] {
                    366, 365, 365 }, new int[] { 321, 322, 322 },
                new ImageRegion[] { SkinRegions.instance.emptyRegion,
                		SkinRegions.instance.globalsBtn1LineWSel, SkinRegions.instance.globalsBtn1LineWSel },
                new int[] {227, 227, 227 }, new int[] { 316, 316, 316 },
                1);
        audioFrGrid = new GridPanel(root, new ImageRegion[] {
                SkinRegions.instance.setupAudFr51Nor, SkinRegions.instance.setupAudFr51Sel, SkinRegions.instance.setupAudFr51Sel }, new int[] {
                    366, 365, 365 }, new int[] { 365, 364, 364 },
                new ImageRegion[] { SkinRegions.instance.emptyRegion,
                		SkinRegions.instance.globalsBtn1LineWSel, SkinRegions.instance.globalsBtn1LineWSel },
                new int[] {222, 222, 222 }, new int[] { 356, 356, 356 },
                1);
        subEnGrid = new GridPanel(root, new ImageRegion[] {
        		SkinRegions.instance.setupSubEnSDHNor, SkinRegions.instance.setupSubEnSDHSel, SkinRegions.instance.setupSubEnSDHSel }, new int[] {
                    366, 365, 365 }, new int[] { 466, 467, 467 },
                new ImageRegion[] { SkinRegions.instance.emptyRegion,
                		SkinRegions.instance.globalsBtn1LineWSel, SkinRegions.instance.globalsBtn1LineWSel },
                new int[] {215, 215, 215 }, new int[] { 463, 463, 463 },
                1);
        subEsGrid = new GridPanel(root, new ImageRegion[] {
                SkinRegions.instance.setupSubEsNor, SkinRegions.instance.setupSubEsSel, SkinRegions.instance.setupSubEsSel }, new int[] {
                    366, 365, 365 }, new int[] { 506, 507, 507 },
                new ImageRegion[] { SkinRegions.instance.emptyRegion,
                		SkinRegions.instance.globalsBtn1LineWSel, SkinRegions.instance.globalsBtn1LineWSel },
                new int[] {213, 213, 213 }, new int[] { 500, 500, 500 },
                1);
        subFrGrid = new GridPanel(root, new ImageRegion[] {
                SkinRegions.instance.setupSubFrNor, SkinRegions.instance.setupSubFrSel, SkinRegions.instance.setupSubFrSel }, new int[] {
                    366, 365, 365 }, new int[] { 550, 549, 549 },
                new ImageRegion[] { SkinRegions.instance.emptyRegion,
                		SkinRegions.instance.globalsBtn1LineWSel, SkinRegions.instance.globalsBtn1LineWSel },
                new int[] {213, 213, 213 }, new int[] { 540, 540, 540 },
                1);
        offGrid = new GridPanel(root, new ImageRegion[] {
        		SkinRegions.instance.globalsOffNor, SkinRegions.instance.globalsOffSel, SkinRegions.instance.globalsOffSel }, new int[] {
                    364, 364, 364 }, new int[] { 586, 587, 587 },
                new ImageRegion[] { SkinRegions.instance.emptyRegion,
                		SkinRegions.instance.globalsBtn1LineWSel, SkinRegions.instance.globalsBtn1LineWSel },
                new int[] {214, 214, 214 }, new int[] { 580, 580, 580 },
                1);
        sdhLabel = new ImageSprite(root,
        		SkinRegions.instance.setupSDH, 325, 803,
                1);
        
        // Stores drawables, grid states, buttons and regions for highlights
        widgets = new Drawable[] { root, 
            header, headerBackground, navTop, navMid, navBottom, audioHeader, 
            dtsHdItem, dtsItem, dtsItemAlt, background, shade,
            audioEnGrid, audioEsGrid, audioFrGrid, subHeader, subEnGrid,
            subEsGrid, subFrGrid, offGrid, sdhLabel
        };
        // Seven selectable entries in order: three audio tracks, three subtitle tracks, and
        // subtitles off. This order matches the indexes in SettingsMenu.onEntered.
        ((MenuView) this).buttons = new FrameSequenceSprite[] { audioEnGrid,
        		audioEsGrid, audioFrGrid, subEnGrid, subEsGrid, subFrGrid,
                offGrid };
        // The cast above sends the first assignment to MenuView's buttons field. This unqualified
        // name resolves to the buttons field of the nearest declaring class. Y values 283 to 588
        // put one radio sprite beside each of the seven rows, in the same order as the GridPanels.
        buttons = new ImageSprite[] {
        		new ImageSprite(root, SkinRegions.instance.globalsRadioOff, 325, 283,
                        2), 
        		new ImageSprite(root, SkinRegions.instance.globalsRadioOff, 325, 323,
                        2), 
        		new ImageSprite(root, SkinRegions.instance.globalsRadioOff, 325, 363,
                        2),
        		new ImageSprite(root, SkinRegions.instance.globalsRadioOff, 325, 468,
                        2), 
        		new ImageSprite(root, SkinRegions.instance.globalsRadioOff, 325, 508,
                        2), 
        		new ImageSprite(root, SkinRegions.instance.globalsRadioOff, 325, 548,
                        2),
        		new ImageSprite(root, SkinRegions.instance.globalsRadioOff, 325, 588,
                        2)
        };
        // Two regions, off first and on second. Every radio sprite above is created with the off
        // image.
        this.regions = new ImageRegion[] {
        		SkinRegions.instance.globalsRadioOff, SkinRegions.instance.globalsRadioOn
        };
        
        // Evaluates movement based on the menu offsets
        int[] offsets = new int[] {
            -796, -755, -714, -673,
            -632, -591, -550, -509,
            -468, -427, -386, -345,
            -304, -263, -222, -181,
            -140, -99, -58, 0
        };
        
        // Creates the sequences
        this.showAnim = new ButtonSelector(TransportController.host, root, offsets, 
                false);
        // Show and hide share one table that steps by 41 from -796 to -58, then by 58 to 0. The
        // hide instance differs only in its flag, set to true.
        this.hideAnim = new ButtonSelector(TransportController.host, root,
                offsets, true);
    }

}
