/*
 * Builds the main menu's sprite tree and wires its six animations into inherited fields. Two
 * offset groups carry most sprites: label holds the title image, and subLabel is the parent of the
 * navigation border, background, shade, five menu buttons and back arrow. Each animation is handed
 * one of the fixed position tables below. The show, hide and focus chains pair a step on a group
 * with a step on hoverButton.
 */
package unnamed;

public class MainMenuScreen extends MenuWidget
{

    /**
     * Fifteen positions for subLabel. They step by 41 from -585 to -52, then by 52 to 0, the
     * coordinate subLabel is constructed with.
     */
    private static final int[] coarseOffsets = {
        -585, -544, -503, -462, -421, -380, -339, -298, -257, -216, -175, -134,
        -93, -52, 0
    };
    /**
     * Fifteen positions for label. They run from 1920 with a first step of 59, then steps of 56,
     * ending at 1133, the value label and focusButton are constructed with.
     */
    private static final int[] wideOffsets = {
        1920, 1861, 1805, 1749, 1693, 1637, 1581, 1525, 1469, 1413, 1357,
        1301, 1245, 1189, 1133
    };
    /**
     * Fifteen positions for hoverButton. They start at -253, take a first step of 19, then steps
     * of 18, and end at 0, where hoverButton is constructed.
     */
    private static final int[] fineOffsets = {
        -253, -234, -216, -198, -180, -162, -144, -126, -108, -90, -72, -54,
        -36, -18, 0
    };
    /**
     * Needs exactly ten entries, because LevelSlider reads values[9 - frame] across its ten
     * opacity levels. Frame 0 reads 0 and frame 9 reads -267.
     */
    private static final int[] shortOffsets = {
        -267, -238, -209, -180, -151, -122, -93, -64, -35, 0
    };
    /**
     * Fifteen positions for the focus chains. They step by 22 from -585 to -299, then by 32 to
     * -267, the first value of shortOffsets.
     */
    private static final int[] longOffsets = {
        -585, -563, -541, -519, -497, -475, -453, -431, -409, -387, -365,
        -343, -321, -299, -267
    };

    public MainMenuScreen()
    {
        // Only focusButton is placed in label. hoverButton hangs off the host directly, so it is
        // not a child of either group and every chain gives it its own slider.
        label = new OffsetGroup(TransportController.host, 1133, 726, 622, 229, 1);
        focusButton = new ImageSprite(label, SkinRegions.instance.menuTitle, 1133, 726, 1);
        hoverButton = new ImageSprite(TransportController.host, SkinRegions.instance.globalsMetal, 0, 0, 100);
        subLabel = new OffsetGroup(TransportController.host, 0, 0, 593, 1080, 90);
        selectButton = new ImageSprite(subLabel, SkinRegions.instance.globalsNavBorderTop, 484, 0, 12);
        pressButton = new ImageSprite(subLabel, SkinRegions.instance.globalsNavBorderMid, 472, 350, 12);
        disabledButton = new ImageSprite(subLabel, SkinRegions.instance.globalsNavBorderBtm, 483, 721, 12);
        closeButton = new ImageSprite(subLabel, SkinRegions.instance.globalsBG, 481, 0, 1);
        cursor = new FilledRect(subLabel, 0, 0, 481, 1080, SHADOW_COLOR, 1);
        // Each GridPanel takes parallel three-entry arrays: label regions with two coordinate
        // arrays, then background regions with two more. Entries 1 and 2 share the selected label
        // image and differ only in background and its second coordinate, here 320 against 300.
        leftSprite = new GridPanel(subLabel, new ImageRegion[] {
            SkinRegions.instance.menuPlayNor,
            SkinRegions.instance.menuPlaySel,
            SkinRegions.instance.menuPlaySel
        }, new int[] { 417, 416, 416 }, new int[] { 328, 329, 329 }, new ImageRegion[] {
            SkinRegions.instance.emptyRegion,
            SkinRegions.instance.globalsBtn1LineNSel,
            SkinRegions.instance.globalsBtn1LineNAct
        }, new int[] { 115, 115, 115 }, new int[] { 320, 320, 300 }, 1);
        rightSprite = new GridPanel(subLabel, new ImageRegion[] {
            SkinRegions.instance.menuChaptersNor,
            SkinRegions.instance.menuChaptersSel,
            SkinRegions.instance.menuChaptersSel
        }, new int[] { 328, 329, 329 }, new int[] { 428, 429, 429 }, new ImageRegion[] {
            SkinRegions.instance.emptyRegion,
            SkinRegions.instance.globalsBtn1LineNSel,
            SkinRegions.instance.globalsBtn1LineNAct
        }, new int[] { 105, 105, 105 }, new int[] { 420, 420, 400 }, 1);
        upSprite = new GridPanel(subLabel, new ImageRegion[] {
            SkinRegions.instance.menuSetUpNor,
            SkinRegions.instance.menuSetUpSel,
            SkinRegions.instance.menuSetUpSel
        }, new int[] { 380, 380, 380 }, new int[] { 529, 529, 529 }, new ImageRegion[] {
            SkinRegions.instance.emptyRegion,
            SkinRegions.instance.globalsBtn1LineNSel,
            SkinRegions.instance.globalsBtn1LineNAct
        }, new int[] { 102, 102, 102 }, new int[] { 520, 520, 500 }, 1);
        downSprite = new GridPanel(subLabel, new ImageRegion[] {
            SkinRegions.instance.menuMyScenesNor,
            SkinRegions.instance.menuMyScenesSel,
            SkinRegions.instance.menuMyScenesSel
        }, new int[] { 302, 303, 303 }, new int[] { 628, 629, 629 }, new ImageRegion[] {
            SkinRegions.instance.emptyRegion,
            SkinRegions.instance.globalsBtn1LineNSel,
            SkinRegions.instance.globalsBtn1LineNAct
        }, new int[] { 105, 105, 105 }, new int[] { 620, 620, 600 }, 1);
        iconSprite = new GridPanel(subLabel, new ImageRegion[] {
            SkinRegions.instance.menuExtrasNor,
            SkinRegions.instance.menuExtrasSel,
            SkinRegions.instance.menuExtrasSel
        }, new int[] { 368, 368, 368 }, new int[] { 728, 729, 729 }, new ImageRegion[] {
            SkinRegions.instance.emptyRegion,
            SkinRegions.instance.globalsBtn1LineNSel,
            SkinRegions.instance.globalsBtn1LineNAct
        }, new int[] { 115, 115, 115 }, new int[] { 720, 720, 700 }, 1);
        backButton = new ImageSprite(subLabel, SkinRegions.instance.globalsLeftArrowSel, 438, 526, 3);
        // The five menu buttons in on-screen order. The focus chains and both the intro and idle
        // animations receive this same array, and LevelSlider fades each entry.
        buttons = (new FrameSequenceSprite[] {
            leftSprite, rightSprite, upSprite, downSprite, iconSprite
        });
        // backButton is not in this list. LevelSlider hides it on reset and shows it again on
        // finish.
        widgets = (new Drawable[] {
            label, focusButton, subLabel, selectButton, pressButton, disabledButton,
            hoverButton, closeButton, cursor, leftSprite, rightSprite, upSprite,
            downSprite, iconSprite
        });
        // A separate ButtonSelector for label over wideOffsets, distinct from the instance placed
        // inside showChain.
        scroller = new ButtonSelector(TransportController.host, label, wideOffsets, false);
        ChainScheduler showChain = new ChainScheduler(TransportController.host);
        showChain.addAt(new ButtonSelector(TransportController.host, subLabel, coarseOffsets, false), 0);
        showChain.addAt(new SpriteXSlider(TransportController.host, hoverButton, fineOffsets, false), 0);
        showChain.addAt(new ButtonSelector(TransportController.host, label, wideOffsets, false), 0);
        // The hide chain repeats the subLabel and hoverButton steps with the flag set to true but
        // has no step for label.
        ChainScheduler hideChain = new ChainScheduler(TransportController.host);
        hideChain.addAt(new ButtonSelector(TransportController.host, subLabel, coarseOffsets, true), 0);
        hideChain.addAt(new SpriteXSlider(TransportController.host, hoverButton, fineOffsets, true), 0);
        // The two focus chains mirror each other. Each uses the hoverButton table with the flag
        // false or true and pairs it with FocusNavigator or HighlightSequence over subLabel, the
        // buttons and backButton on longOffsets.
        ChainScheduler focusAwayChain = new ChainScheduler(TransportController.host);
        focusAwayChain.addAt(new SpriteXSlider(TransportController.host, hoverButton, fineOffsets, false), 0);
        focusAwayChain.addAt(new FocusNavigator(TransportController.host, subLabel, buttons, backButton, longOffsets), 0);
        ChainScheduler focusBackChain = new ChainScheduler(TransportController.host);
        focusBackChain.addAt(new SpriteXSlider(TransportController.host, hoverButton, fineOffsets, true), 0);
        focusBackChain.addAt(new HighlightSequence(TransportController.host, subLabel, buttons, backButton, longOffsets), 0);
        showAnim = showChain;
        hideAnim = hideChain;
        // Over ten frames LevelSlider sets subLabel's X from 0 down to -267 while every button's
        // opacity drops from 90 to 0.
        introAnim = new LevelSlider(TransportController.host, subLabel, buttons, backButton, shortOffsets);
        // The idle animation receives exactly the intro's arguments, including the ten-entry
        // shortOffsets table.
        idleAnim = new MultiValueAdjuster(TransportController.host, subLabel, buttons, backButton, shortOffsets);
        outroAnim = focusAwayChain;
        bannerAnim = focusBackChain;
    }

    /**
     * Calls the idle animation's start and then its stop before the inherited showWidgets runs, so
     * that sequence completes before the widgets are shown.
     */
    public void showWidgets()
    {
        idleAnim.start();
        idleAnim.stop();
        super.showWidgets();
    }

}
