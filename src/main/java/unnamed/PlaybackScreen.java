package unnamed;

import java.awt.Color;
import java.awt.Font;

public class PlaybackScreen extends GameScreen {
private static final Font titleFont = new Font("Arial", 0, 20);

/**
 * Ten x positions that step down by 18 from 1080. Both selectors share this array, and one of them
 * walks it in reverse.
 */
private static final int[] TICK_POSITIONS = { 1080, 1062, 1044, 1026, 1008,
        990, 972, 954, 936, 918 };

public PlaybackScreen(TransportController player) {

    viewport = new OffsetGroup(TransportController.host,
        219, 918, 1500, 941, 1);

    // Each button repeats the same region for all three frames, so changing frames does not change
    // its look.
    leftButton = new FrameSequenceSprite(viewport, new ImageRegion[] {
        SkinRegions.instance.dashboardLegendMm,
        SkinRegions.instance.dashboardLegendMm,
        SkinRegions.instance.dashboardLegendMm
        }, new int[] {548, 548, 548},
        new int[] {947, 947, 947},
        2);

    rightButton = new FrameSequenceSprite(viewport, new ImageRegion[] {
        SkinRegions.instance.dashboardLegendBkmrk,
        SkinRegions.instance.dashboardLegendBkmrk,
        SkinRegions.instance.dashboardLegendBkmrk
        }, new int[] {779, 779, 779},
        new int[] {944, 944, 944},
        2);

    okButton = new FrameSequenceSprite(viewport, new ImageRegion[] {
        SkinRegions.instance.dashboardLegendClip,
        SkinRegions.instance.dashboardLegendClip,
        SkinRegions.instance.dashboardLegendClip
        }, new int[] {1048, 1048, 1048},
        new int[] {944, 944, 944},
        2);

    rightBar = new ImageSprite(viewport, SkinRegions.instance
            .dashboardCurrentTimePlate, 435, 978, 5);

    topBar = new ImageSprite(viewport, SkinRegions.instance.dashboardLegend04Sel,
        1251, 943, 1);

    sound = new TextLabel(viewport, titleFont, Color.white, "00:00:00:00", 1256,
        948, 4);

    gauge = new ImageSprite(viewport, SkinRegions.instance.dashboardLegend01Sel,
        523, 939, 1);

    highlight = new ImageSprite(viewport, SkinRegions.instance.dashboardLegend02Sel,
        754, 939, 1);

    cursor = new ImageSprite(viewport, SkinRegions.instance.dashboardLegend03Sel,
        1022, 939, 1);

    leftBar = new ImageSprite(viewport, SkinRegions.instance.dashboardSkin,
        389, 928, 0);

    preview = new ImageSprite(viewport, SkinRegions.instance.dashboardMeterCapLeft,
        429, 991, 5);

    label = new ImageSprite(viewport, SkinRegions.instance.dashboardMeterCapRight,
        1478, 991, 5);

    status = new ImageSprite(viewport, SkinRegions.instance.dashboardMeterMidTile,
        441, 991, 4);

    // The fill starts at width 0 and is widened later to show progress.
    panel = new FilledRect(viewport, 441, 992, 0, 7,
            new Color(58, 146, 186, 255), 2);

    title = new ImageSprite(viewport, SkinRegions.instance.dashboardBkmrkNor,
        426, 989, 3);

    frame = new ImageSprite(viewport, SkinRegions.instance.dashboardClipNor,
        424, 981, 3);

    // Each selected sprite shares its position with the normal sprite it covers, one layer higher
    // (4 instead of 3).
    counter = new ImageSprite(viewport, SkinRegions.instance.dashboardBkmrkSel,
        426, 989, 4);

    icon = new ImageSprite(viewport, SkinRegions.instance.dashboardClipSel,
        424, 981, 4);

    timing = new TimelineWidget(viewport, 4, title, frame, counter, icon,
        player.getConfig(), SkinRegions.instance.dashboardBkmrkNor, SkinRegions.instance
            .dashboardClipNor);

    // Order of drawing, assuming later entries are drawn on top: the bar background comes before
    // the meter, and the timeline and text come last.
    layers = new Drawable[] {
        viewport, leftButton, rightButton, okButton, leftBar,
        preview, label, status, panel, rightBar, timing, topBar, sound
    };

    buttonSprites = new FrameSequenceSprite[] {
        leftButton, rightButton, okButton
    };

    // baseY is worked out from getLeft plus the width, not from a vertical coordinate.
    baseX = panel.getLeft() - 5;
    baseY = panel.getLeft() + panel.getWidth();

    music = new ValueSequencer(TransportController.host, this);
    forwardSelector = new IndexedSelector(TransportController.host, viewport,
        TICK_POSITIONS, false);

    reverseSelector = new IndexedSelector(TransportController.host, viewport,
        TICK_POSITIONS, true);

}

}
