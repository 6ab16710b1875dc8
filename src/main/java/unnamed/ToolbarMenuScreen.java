/*
 * Builds the first level of the pop-up menu: a focusRect group that is the parent of the
 * navigation border, background, shade, five menu bars and a status arrow, plus a playButton
 * placed on the host beside it. The position tables hold the same values as the main menu screen's
 * tables. The forward and reverse chains step focusRect and playButton with the flag false or
 * true. The stop chains instead pair the playButton step with FocusNavigator or HighlightSequence.
 * The intro animation slides focusRect and fades the bars, and the idle animation receives the
 * same arguments.
 */
package unnamed;

/**
 * Sprite groups for the first level of the pop-up menu
 */
public class ToolbarMenuScreen extends MenuComponents {

    /**
     * Fifteen focusRect positions. They step by 41 from -585 to -52, then by 52 to 0, the
     * coordinate focusRect is constructed with.
     */
    private static final int[] mainOffsets = { // Offsets to move the main controls
            -585, -544, -503, -462, -421, -380, -339, -298,
            -257, -216, -175, -134, -93, -52, 
            0
    };
    /**
     * Fifteen playButton positions ending at 0, where playButton is constructed. After a first
     * step of 19, each step is 18.
     */
    private static final int[] selectorOffsets = {  // Offsets for the background sprite
            -253, -234, -216, -198, -180, -162, -144, -126, 
            -108, -90, -72, -54, -36, -18, 
            0
    };
    
    /**
     * Needs exactly ten entries to match LevelSlider's ten opacity levels. LevelSlider reads
     * values[9 - frame], so frame 0 uses 0 and frame 9 uses -267.
     */
    private static final int[] levelOffsets = { // Offsets for the level slider
            -267, -238, -209, -180, -151, -122, -93, -64, 
            -35, 
            0
    };
    
    /**
     * Fifteen positions for the stop chains. They step by 22 from -585 to -299, then by 32 to
     * -267, the first value of levelOffsets.
     */
    private static final int[] highlightOffsets = { // Offsets for the menu bar
            -585, -563, -541, -519, -497, -475, -453, -431,
            -409, -387, -365, -343, -321, -299, -267
    };
    
    /**
     * Creates a view with main menu animations.
     */
    public ToolbarMenuScreen() {
        // playButton has the host as parent rather than focusRect. It is therefore outside the
        // group and gets its own slider in every chain.
        playButton = new ImageSprite(TransportController.host,
        		SkinRegions.instance.globalsMetal, 0, 0,
                100);
        focusRect = new OffsetGroup(TransportController.host,
                0, 0, 593, 1080, 99);
        menuButtonA = new ImageSprite(focusRect,
                SkinRegions.instance.globalsNavBorderTop, 484, 0, 12);
        prevButton = new ImageSprite(focusRect,
        		SkinRegions.instance.globalsNavBorderMid, 472, 350, 12);
        nextButton = new ImageSprite(focusRect,
        		SkinRegions.instance.globalsNavBorderBtm, 483, 721, 12);
        exitButton= new ImageSprite(focusRect,
        		SkinRegions.instance.globalsBG, 481, 0, 0);
        progressBar = new FilledRect(focusRect, 0, 0,
                481, 1080, MenuView.SHADOW_COLOR, 0);
        // Each bar takes three-entry parallel arrays: label images with two coordinate arrays,
        // then backgrounds with two more. Entries 1 and 2 share the selected label and differ in
        // background and in its second coordinate, such as 320 against 300.
        itemBar1 = new GridPanel(focusRect, new ImageRegion[] {
        		SkinRegions.instance.menuMainMenuNor, SkinRegions.instance.menuMainMenuSel, SkinRegions.instance.menuMainMenuSel }, new int[] {
                    305, 306, 306 }, new int[] { 328, 329, 329 },
                new ImageRegion[] { SkinRegions.instance.emptyRegion,
                		SkinRegions.instance.globalsBtn1LineNSel, SkinRegions.instance.globalsBtn1LineNAct },
                new int[] {115, 115, 115 }, new int[] { 320, 320, 300 },
                1);
        itemBar2 = new GridPanel(focusRect, new ImageRegion[] {
        		SkinRegions.instance.menuChaptersNor, SkinRegions.instance.menuChaptersSel, SkinRegions.instance.menuChaptersSel },
                new int[] {328, 329, 329 }, new int[] {428, 429, 429 },
                new ImageRegion[] { SkinRegions.instance.emptyRegion,
                		SkinRegions.instance.globalsBtn1LineNSel,
                        SkinRegions.instance.globalsBtn1LineNAct },
                new int[] { 105, 105, 105 }, new int[] { 420, 420, 400 },
                1);
        itemBar3 = new GridPanel(focusRect, new ImageRegion[] {
        		SkinRegions.instance.menuSetUpNor, SkinRegions.instance.menuSetUpSel, SkinRegions.instance.menuSetUpSel },
                new int[] { 380, 380, 380 }, new int[] {529, 529, 529 },
                new ImageRegion[] { SkinRegions.instance.emptyRegion,
                		SkinRegions.instance.globalsBtn1LineNSel,
                        SkinRegions.instance.globalsBtn1LineNAct },
                new int[] {102, 102, 102 }, new int[] { 520, 520, 500 },
                1);
        itemBar4 = new GridPanel(focusRect, new ImageRegion[] {
        		SkinRegions.instance.menuMyScenesNor, SkinRegions.instance.menuMyScenesSel, SkinRegions.instance.menuMyScenesSel },
                new int[] { 302, 303, 303 }, new int[] {628, 629, 629 },
                new ImageRegion[] { SkinRegions.instance.emptyRegion,
                		SkinRegions.instance.globalsBtn1LineNSel,
                        SkinRegions.instance.globalsBtn1LineNAct },
                new int[] {105, 105, 105 }, new int[] { 620, 620, 600 },
                1);
        itemBar5 = new GridPanel(focusRect, new ImageRegion[] {
                SkinRegions.instance.menuExtrasNor, SkinRegions.instance.menuExtrasSel, SkinRegions.instance.menuExtrasSel },
                new int[] { 368, 368, 368 }, new int[] {728, 729, 729 },
                new ImageRegion[] { SkinRegions.instance.emptyRegion,
                		SkinRegions.instance.globalsBtn1LineNSel,
                        SkinRegions.instance.globalsBtn1LineNAct },
                new int[] {115, 115, 115 }, new int[] { 720, 720, 700 },
                1);
        // statusButton is passed to the intro, idle and stop animations but kept out of widgets.
        // LevelSlider hides it on reset and shows it on finish.
        statusButton = new ImageSprite(focusRect,
        		SkinRegions.instance.globalsLeftArrowSel, 435, 526,
                3);
        // The bars' images run Main Menu, Chapters, Set Up, My Scenes and Extras. The buttons
        // array below keeps that order, which matches positions 0 to 4 in ToolbarScreen.
        widgets = new Drawable[] { playButton, focusRect, menuButtonA,
                prevButton, nextButton, exitButton, progressBar, 
        		itemBar1, itemBar2, itemBar3, itemBar4, itemBar5
        };
        // Stores sequences for common playback
        buttons = new FrameSequenceSprite[] {
        		itemBar1, itemBar2, itemBar3, itemBar4, itemBar5 };

        // Chained scheduler instances
        ChainScheduler forwardSeq = new ChainScheduler(
        		TransportController.host);
        forwardSeq.addAt(new ButtonSelector(TransportController.host, focusRect, mainOffsets, false), 0);
        forwardSeq.addAt(new SpriteXSlider(TransportController.host, playButton, selectorOffsets, false), 0);
        ChainScheduler reverseSeq = new ChainScheduler(
        		TransportController.host);
        // The reverse sequence uses the same two targets and tables as the forward one, with the
        // flag set to true.
        reverseSeq.addAt(new ButtonSelector(TransportController.host, focusRect, mainOffsets, true), 0);
        reverseSeq.addAt(new SpriteXSlider(TransportController.host, playButton, selectorOffsets, true), 0);
        ChainScheduler stopSeq = new ChainScheduler(
        		TransportController.host);
        // Both stop sequences reuse the playButton slider, forward here and reversed in
        // stopReverseSeq. Each pairs it with a step over focusRect, the bars and statusButton on
        // highlightOffsets.
        stopSeq.addAt(new SpriteXSlider(TransportController.host, playButton, selectorOffsets, false), 0);
        stopSeq.addAt(new FocusNavigator(TransportController.host, focusRect, buttons,
        		statusButton, highlightOffsets), 0);
        ChainScheduler stopReverseSeq = new ChainScheduler(
        		TransportController.host);
        stopReverseSeq.addAt(new SpriteXSlider(TransportController.host, playButton, selectorOffsets, true), 0);
        stopReverseSeq.addAt(new HighlightSequence(TransportController.host, focusRect,
        		buttons, statusButton, highlightOffsets), 0);
        
        // Main sequences
        showAnim = forwardSeq;
        hideAnim = reverseSeq;
        // Over ten frames LevelSlider sets focusRect's X from 0 down to -267 and lowers every
        // bar's opacity from 90 to 0.
        introAnim = new LevelSlider(TransportController.host,
        		focusRect, buttons, statusButton, levelOffsets);
        // The idle animation takes exactly the intro's arguments, so it shares the ten-entry
        // levelOffsets table.
        idleAnim = new MultiValueAdjuster(TransportController.host,
        		focusRect, buttons, statusButton, levelOffsets);
        outroAnim = stopSeq;
        bannerAnim = stopReverseSeq;
    }
}
