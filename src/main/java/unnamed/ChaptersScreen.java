/*
 * Lays out the chapter screen by filling inherited ChaptersPanel fields with sprites, groups and
 * image tables at fixed positions on a 1920x1080 area. A left sidebar in container and a pane in
 * groupBase hold the parts. Inside the pane, a clipped viewport shows part of a wide strip,
 * progress, which carries eight thumbnail slots with titles and animated layers; six bar sprites
 * sit below it. Twenty-entry image tables give each chapter three looks, and visibleCount 4 sets
 * the page size that ChaptersMenu divides by. Two ChainScheduler objects queue the 20-step slide
 * runs of both groups in and out.
 */
package unnamed;

import java.awt.Color;
import java.awt.Rectangle;

public class ChaptersScreen extends ChaptersPanel {

    /**
     * Black at alpha 153 of 255, about 60 percent opaque, used for the full-screen overlay.
     */
    private static final Color overlayColor = new Color(0, 0, 0, 153);

    /**
     * Apart from overlayColor, every field assigned here is inherited from ChaptersPanel; the
     * constructor only fills them.
     */
    public ChaptersScreen() {
        // fullscreen translucent overlay
        overlay = new FilledRect(TransportController.host, 0, 0, 1920, 1080, overlayColor, 0);

        // ── Top sidebar group ───────────────────────────────────
        container = new OffsetGroup(TransportController.host, 0, 0, 683, 1080, 1);

        // Three border pieces stacked at y 0, 350 and 721, with x between 562 and 574, along the
        // right edge of the 571-wide backdrop.
        leftIcon    = new ImageSprite(container, SkinRegions.instance.globalsNavBorderTop,  574,   0, 12);
        rightIcon   = new ImageSprite(container, SkinRegions.instance.globalsNavBorderMid, 562, 350, 12);
        focusBorder = new ImageSprite(container, SkinRegions.instance.globalsNavBorderBtm, 573, 721, 12);
        // Placed at x 571, exactly where the backdrop's 0..571 span ends.
        labelBox   = new ImageSprite(container, SkinRegions.instance.globalsBG,      571,   0,   1);
        backdrop    = new FilledRect(container, 0,   0, 571, 1080, SHADOW_COLOR, 1);
        // The header image sits at 325,159, inside the header background placed at 284,141.
        selectButton       = new ImageSprite(container, SkinRegions.instance.chaptersHeader,     325, 159,   1);
        cancelButton       = new ImageSprite(container, SkinRegions.instance.globalsHeaderBG1Line,   284, 141,   1);
        // Empty arrays, so code that loops over extra reels or widgets does nothing for this layout.
        buttons   = new FrameSequenceSprite[0];
        widgets   = new Drawable[0];

        // ── Credit display buttons ───────────────────────────────
        cells = new ImageSprite[]{
                new ImageSprite(TransportController.host, SkinRegions.instance.chaptersSsSelectScene, 677,  751, 1),
                new ImageSprite(TransportController.host, SkinRegions.instance.chaptersSsSelectScene, 947,  751, 1),
                new ImageSprite(TransportController.host, SkinRegions.instance.chaptersSsSelectScene, 1217, 751, 1),
                new ImageSprite(TransportController.host, SkinRegions.instance.chaptersSsSelectScene, 1487, 751, 1)
        };

        // ── Chapters 1–20 thumbnails ─────────────────────────────
        int ch = 20;
        // Twenty entries, matching the 5 pages of 4 items that ChaptersMenu indexes as 0..19;
        // every chapter shares the same black region here.
        iconsNormal = new ImageRegion[ch];
        for (int i = 0; i < ch; i++) iconsNormal[i] = SkinRegions.instance.chaptersThumbsBlack;

        // Entry i is the title region of chapter i+1, in order 01..20.
        iconsFocused = new ImageRegion[]{
                SkinRegions.instance.chaptersTitlesSs01Sel, SkinRegions.instance.chaptersTitlesSs02Sel,
                SkinRegions.instance.chaptersTitlesSs03Sel, SkinRegions.instance.chaptersTitlesSs04Sel,
                SkinRegions.instance.chaptersTitlesSs05Sel, SkinRegions.instance.chaptersTitlesSs06Sel,
                SkinRegions.instance.chaptersTitlesSs07Sel, SkinRegions.instance.chaptersTitlesSs08Sel,
                SkinRegions.instance.chaptersTitlesSs09Sel, SkinRegions.instance.chaptersTitlesSs10Sel,
                SkinRegions.instance.chaptersTitlesSs11Sel, SkinRegions.instance.chaptersTitlesSs12Sel,
                SkinRegions.instance.chaptersTitlesSs13Sel, SkinRegions.instance.chaptersTitlesSs14Sel,
                SkinRegions.instance.chaptersTitlesSs15Sel, SkinRegions.instance.chaptersTitlesSs16Sel,
                SkinRegions.instance.chaptersTitlesSs17Sel, SkinRegions.instance.chaptersTitlesSs18Sel,
                SkinRegions.instance.chaptersTitlesSs19Sel, SkinRegions.instance.chaptersTitlesSs20Sel
        };
        // Entry i is the thumbnail region of chapter i+1, in the same order as iconsFocused.
        iconsPressed = new ImageRegion[]{
                SkinRegions.instance.chaptersThumbsSs01Sel, SkinRegions.instance.chaptersThumbsSs02Sel,
                SkinRegions.instance.chaptersThumbsSs03Sel, SkinRegions.instance.chaptersThumbsSs04Sel,
                SkinRegions.instance.chaptersThumbsSs05Sel, SkinRegions.instance.chaptersThumbsSs06Sel,
                SkinRegions.instance.chaptersThumbsSs07Sel, SkinRegions.instance.chaptersThumbsSs08Sel,
                SkinRegions.instance.chaptersThumbsSs09Sel, SkinRegions.instance.chaptersThumbsSs10Sel,
                SkinRegions.instance.chaptersThumbsSs11Sel, SkinRegions.instance.chaptersThumbsSs12Sel,
                SkinRegions.instance.chaptersThumbsSs13Sel, SkinRegions.instance.chaptersThumbsSs14Sel,
                SkinRegions.instance.chaptersThumbsSs15Sel, SkinRegions.instance.chaptersThumbsSs16Sel,
                SkinRegions.instance.chaptersThumbsSs17Sel, SkinRegions.instance.chaptersThumbsSs18Sel,
                SkinRegions.instance.chaptersThumbsSs19Sel, SkinRegions.instance.chaptersThumbsSs20Sel
        };

        // ── Pay grid (one group of 20 × 3 regions) ──────────────
        iconStates = new ImageRegion[1][20][3];
        // Every cell starts as the empty region; the reel layers below read iconStates[0][0..7] while
        // these values are in place.
        for (ImageRegion[][] group : iconStates)
            for (ImageRegion[] cells : group)
                for (int v = 0; v < 3; v++)
                    cells[v] = SkinRegions.instance.emptyRegion;

        // ── Spin button ──────────────────────────────────────────
        cursor = new ImageSprite(TransportController.host, SkinRegions.instance.chaptersThumbsBlack, 678, 752, 0);

        // ── Reel pane group ──────────────────────────────────────
        groupBase = new OffsetGroup(TransportController.host, 608, 566, 1168, 500, 1);

        // The arrows belong to groupBase, not the clip group, so they draw outside the viewport:
        // 1753 is the clip's right edge (661+1092), and 637 lies 24 left of its left edge.
        rightArrow  = new ImageSprite(groupBase, SkinRegions.instance.globalsRightArrowSel, 1753, 806, 1);
        leftArrow   = new ImageSprite(groupBase, SkinRegions.instance.globalsLeftArrowSel,   637, 806, 1);

        // ── Viewport clip ────────────────────────────────────────
        bounds   = new Rectangle(661, 566, 1092, 500);
        // Uses the same rectangle as bounds: x 661 to 1753, y 566 to 1066.
        selector     = new ClipGroup(groupBase, 661, 566, 1092, 500, 1);
        // At 3174 wide inside a 1092-wide clip, only part of this strip is visible at a time; its
        // x of 649 is also the last value in frameTimes.
        progress  = new OffsetGroup(selector, 649, 566, 3174, 500, 1);

        // Matches the y of every sprite in cellLabels.
        rowY=  902;
        // Four items are shown per page; ChaptersMenu uses this value to split and join reel and
        // item indices.
        visibleCount = 4;

        // ── Bet buttons (row with all symbols) ──────────────────
        bannerCells = new ImageSprite[]{
                new ImageSprite(progress, SkinRegions.instance.chaptersThumbsBlack, 678,  752, 0),
                new ImageSprite(progress, SkinRegions.instance.chaptersThumbsBlack, 948,  752, 0),
                new ImageSprite(progress, SkinRegions.instance.chaptersThumbsBlack, 1218, 752, 0),
                new ImageSprite(progress, SkinRegions.instance.chaptersThumbsBlack, 1488, 752, 0),
                new ImageSprite(progress, SkinRegions.instance.chaptersThumbsBlack, 2007, 752, 0),
                new ImageSprite(progress, SkinRegions.instance.chaptersThumbsBlack, 2278, 752, 0),
                new ImageSprite(progress, SkinRegions.instance.chaptersThumbsBlack, 2549, 752, 0),
                new ImageSprite(progress, SkinRegions.instance.chaptersThumbsBlack, 2820, 752, 0)
        };

        // These use the same positions as bannerCells: the first four slots at x 678..1488, 270
        // apart, and the second four at 2007..2820, about 271 apart and starting 1329 beyond the
        // first. The cellGrid layers sit 91 to the right of and 126 above these slots.
        cellBars = new ImageSprite[]{
                new ImageSprite(progress, SkinRegions.instance.chaptersThumbsSs01Sel, 678,  752, 1),
                new ImageSprite(progress, SkinRegions.instance.chaptersThumbsSs02Sel, 948,  752, 1),
                new ImageSprite(progress, SkinRegions.instance.chaptersThumbsSs03Sel, 1218, 752, 1),
                new ImageSprite(progress, SkinRegions.instance.chaptersThumbsSs04Sel, 1488, 752, 1),
                new ImageSprite(progress, SkinRegions.instance.chaptersThumbsSs05Sel, 2007, 752, 1),
                new ImageSprite(progress, SkinRegions.instance.chaptersThumbsSs06Sel, 2278, 752, 1),
                new ImageSprite(progress, SkinRegions.instance.chaptersThumbsSs07Sel, 2549, 752, 1),
                new ImageSprite(progress, SkinRegions.instance.chaptersThumbsSs08Sel, 2820, 752, 1)
        };

        // Title sprites for the eight slots, all on row y 902, with each slot showing the title
        // region of the matching chapter 01..08.
        cellLabels = new ImageSprite[]{
                new ImageSprite(progress, SkinRegions.instance.chaptersTitlesSs01Sel, 678,  902, 1),
                new ImageSprite(progress, SkinRegions.instance.chaptersTitlesSs02Sel, 956,  902, 1),
                new ImageSprite(progress, SkinRegions.instance.chaptersTitlesSs03Sel, 1234, 902, 1),
                new ImageSprite(progress, SkinRegions.instance.chaptersTitlesSs04Sel, 1523, 902, 1),
                new ImageSprite(progress, SkinRegions.instance.chaptersTitlesSs05Sel, 700,  902, 1),
                new ImageSprite(progress, SkinRegions.instance.chaptersTitlesSs06Sel, 967,  902, 1),
                new ImageSprite(progress, SkinRegions.instance.chaptersTitlesSs07Sel, 1242, 902, 1),
                new ImageSprite(progress, SkinRegions.instance.chaptersTitlesSs08Sel, 1491, 902, 1)
        };

        // ── Reel layers ──────────────────────────────────────────
        cellGrid = new FrameSequenceSprite[][]{{
                new FrameSequenceSprite(progress, iconStates[0][0],  769, 626, 1),
                new FrameSequenceSprite(progress, iconStates[0][1], 1039, 626, 1),
                new FrameSequenceSprite(progress, iconStates[0][2], 1309, 626, 1),
                new FrameSequenceSprite(progress, iconStates[0][3], 1579, 626, 1),
                new FrameSequenceSprite(progress, iconStates[0][4], 2099, 626, 1),
                new FrameSequenceSprite(progress, iconStates[0][5], 2369, 626, 1),
                new FrameSequenceSprite(progress, iconStates[0][6], 2639, 626, 1),
                new FrameSequenceSprite(progress, iconStates[0][7], 2909, 626, 1)
        }};

        // ── Reel states ──────────────────────────────────────────
        leftBar = new FrameSequenceSprite(groupBase,
                new ImageRegion[]{ SkinRegions.instance.chaptersSsGroup01Nor, SkinRegions.instance.chaptersSsGroup01Sel, SkinRegions.instance.chaptersSsGroup01Ind },
                new int[]{ 946, 946, 946 },
                new int[]{ 971, 971, 971 }, 2);
        // Each bar gets three regions, with one x array and one y array holding one entry per
        // region; the entries are identical, so every region draws at the same point. The bars run
        // left to right at x 946, 1022, 1092, 1174, 1270 and 1366, all at y 971.
        rightBar = new FrameSequenceSprite(groupBase,
                new ImageRegion[]{ SkinRegions.instance.chaptersSsGroup02Nor, SkinRegions.instance.chaptersSsGroup02Sel, SkinRegions.instance.chaptersSsGroup02Ind },
                new int[]{ 1022, 1022, 1022 },
                new int[]{ 971, 971, 971 }, 2);
        topBar = new FrameSequenceSprite(groupBase,
                new ImageRegion[]{ SkinRegions.instance.chaptersSsGroup03Nor, SkinRegions.instance.chaptersSsGroup03Sel, SkinRegions.instance.chaptersSsGroup03Ind },
                new int[]{ 1092, 1092, 1092 },
                new int[]{ 971, 971, 971 }, 2);
        bottomBar = new FrameSequenceSprite(groupBase,
                new ImageRegion[]{ SkinRegions.instance.chaptersSsGroup04Nor, SkinRegions.instance.chaptersSsGroup04Sel, SkinRegions.instance.chaptersSsGroup04Ind },
                new int[]{ 1174, 1174, 1174 },
                new int[]{ 971, 971, 971 }, 2);
        dialogBar = new FrameSequenceSprite(groupBase,
                new ImageRegion[]{ SkinRegions.instance.chaptersSsGroup05Nor, SkinRegions.instance.chaptersSsGroup05Sel, SkinRegions.instance.chaptersSsGroup05Ind },
                new int[]{ 1270, 1270, 1270 },
                new int[]{ 971, 971, 971 }, 2);
        // The third region of the return bar repeats its first. With this bar, barItems holds six
        // sprites, the same count as symbolIndex's values 0..5 in ChaptersMenu.
        frameBar = new FrameSequenceSprite(groupBase,
                new ImageRegion[]{ SkinRegions.instance.chaptersSsReturnNor, SkinRegions.instance.chaptersSsReturnSel, SkinRegions.instance.chaptersSsReturnNor },
                new int[]{ 1366, 1366, 1366 },
                new int[]{ 971, 971, 971 }, 2);

        // ── Launch trigger sprite ────────────────────────────────
        hint = new ImageSprite(groupBase, SkinRegions.instance.chaptersSsIndexBG, 928, 971, 1);

        // ── Collect reels ────────────────────────────────────────
        barItems = new FrameSequenceSprite[]{ leftBar, rightBar, topBar, bottomBar, dialogBar, frameBar };

        // ── Slide offsets for panel entrance/exit ────────────────
        stepsAlt = new int[]{ -1115, -1025, -935, -845, -755, -665, -575, -485,
                -395, -305, -215, -125, -35, 55, 145, 235, 325, 415, 505, 608 };
        // Runs from -681 up to 649, ending at the x where progress is created.
        frameTimes  = new int[]{ -681, -607, -538, -469, -400, -331, -262, -193,
                -124, -55, 14, 83, 152, 221, 290, 359, 428, 497, 566, 649 };
        // Rises from -676 to 0 in steps of about 35.6 pixels (676 over 19 gaps). Since container
        // is 683 wide, the sidebar starts almost fully off the left edge.
        steps  = new int[]{ -676, -640, -604, -569, -533, -498, -462, -426,
                -391, -355, -320, -284, -249, -213, -177, -142, -106, -71, -35, 0 };

        // ── Slide schedulers ─────────────────────────────────────
        animator = new ChainScheduler(TransportController.host);
        // A separate chain holds the outgoing runs, so they are queued apart from the incoming
        // ones.
        animatorAlt = new ChainScheduler(TransportController.host);

        // Moves container through steps, finishing at offset 0.
        fadeIn  = new ButtonSelector(TransportController.host, container,  steps, false);
        // Moves groupBase through stepsAlt, which runs from -1115 to 608. Since 608 is the x
        // groupBase is built at, the pane ends at its layout position.
        fadeOut = new ButtonSelector(TransportController.host, groupBase, stepsAlt, false);
        // The two Alt selectors reuse the same targets and offset tables as the pair above and
        // differ only in the true flag; they feed the outgoing chain.
        fadeInAlt = new ButtonSelector(TransportController.host, container,  steps, true);
        fadeOutAlt= new ButtonSelector(TransportController.host, groupBase, stepsAlt, true);

        // queue slide-in chain (pane first, board delayed by 10)
        animator.addAt(fadeIn,  0);
        // container's run is queued at 0 and groupBase's at 10, so the pane starts after the
        // sidebar.
        animator.addAt(fadeOut, 10);

        // queue slide-out chain
        animatorAlt.addAt(fadeOutAlt, 0);
        // Both outgoing runs are queued at 0, so the two groups leave together.
        animatorAlt.addAt(fadeInAlt,  0);
    }
}
