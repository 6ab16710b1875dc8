/*
 * Builds the playback dashboard inside one OffsetGroup, topBar. It creates the legend, meter,
 * marker, time label and timeline sprites and registers them as widgets and selectable buttons. It
 * also sets the offsets that DashboardScreen uses to place progressMarker and progressFill. Show
 * and hide slide topBar vertically through one table of y values.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;

public class PlaybackScreen extends DashboardScreen {
private static final Font titleFont = new Font("Arial", 0, 20);

/**
 * Ten y values falling by 18 from 1080 to 918; the last matches the second argument given to
 * topBar. The show slider gets false and the hide slider gets true over this same table.
 */
private static final int[] TICK_POSITIONS = { 1080, 1062, 1044, 1026, 1008,
        990, 972, 954, 936, 918 };

public PlaybackScreen(TransportController player) {

    topBar = new OffsetGroup(TransportController.host,
        219, 918, 1500, 941, 1);

    // Each of the three legend sprites repeats one region and position in all three frames, so
    // changing its frame does not change what is drawn.
    thumbA = new FrameSequenceSprite(topBar, new ImageRegion[] {
        SkinRegions.instance.dashboardLegendMm,
        SkinRegions.instance.dashboardLegendMm,
        SkinRegions.instance.dashboardLegendMm
        }, new int[] {548, 548, 548},
        new int[] {947, 947, 947},
        2);

    thumbB = new FrameSequenceSprite(topBar, new ImageRegion[] {
        SkinRegions.instance.dashboardLegendBkmrk,
        SkinRegions.instance.dashboardLegendBkmrk,
        SkinRegions.instance.dashboardLegendBkmrk
        }, new int[] {779, 779, 779},
        new int[] {944, 944, 944},
        2);

    thumbC = new FrameSequenceSprite(topBar, new ImageRegion[] {
        SkinRegions.instance.dashboardLegendClip,
        SkinRegions.instance.dashboardLegendClip,
        SkinRegions.instance.dashboardLegendClip
        }, new int[] {1048, 1048, 1048},
        new int[] {944, 944, 944},
        2);

    progressMarker = new ImageSprite(topBar, SkinRegions.instance
            .dashboardCurrentTimePlate, 435, 978, 5);

    bottomIcon = new ImageSprite(topBar, SkinRegions.instance.dashboardLegend04Sel,
        1251, 943, 1);

    // The initial text is replaced by updateTime.
    timeLabel = new TextLabel(topBar, titleFont, Color.white, "00:00:00:00", 1256,
        948, 4);

    iconA = new ImageSprite(topBar, SkinRegions.instance.dashboardLegend01Sel,
        523, 939, 1);

    iconB = new ImageSprite(topBar, SkinRegions.instance.dashboardLegend02Sel,
        754, 939, 1);

    iconC = new ImageSprite(topBar, SkinRegions.instance.dashboardLegend03Sel,
        1022, 939, 1);

    rightMarker = new ImageSprite(topBar, SkinRegions.instance.dashboardSkin,
        389, 928, 0);

    buttonA = new ImageSprite(topBar, SkinRegions.instance.dashboardMeterCapLeft,
        429, 991, 5);

    buttonB = new ImageSprite(topBar, SkinRegions.instance.dashboardMeterCapRight,
        1478, 991, 5);

    buttonC = new ImageSprite(topBar, SkinRegions.instance.dashboardMeterMidTile,
        441, 991, 4);

    // Starts at width 0; updateTime widens it to match the marker offset.
    progressFill = new FilledRect(topBar, 441, 992, 0, 7,
            new Color(58, 146, 186, 255), 2);

    iconD = new ImageSprite(topBar, SkinRegions.instance.dashboardBkmrkNor,
        426, 989, 3);

    iconF = new ImageSprite(topBar, SkinRegions.instance.dashboardClipNor,
        424, 981, 3);

    iconE = new ImageSprite(topBar, SkinRegions.instance.dashboardBkmrkSel,
        426, 989, 4);

    iconG = new ImageSprite(topBar, SkinRegions.instance.dashboardClipSel,
        424, 981, 4);

    // iconD to iconG are given to the timeline rather than listed in widgets; activate and onDown
    // in DashboardMenu hide iconE and iconG.
    chapterList = new TimelineWidget(topBar, 4, iconD, iconF, iconE, iconG,
        player.getConfig(), SkinRegions.instance.dashboardBkmrkNor, SkinRegions.instance
            .dashboardClipNor);

    // The shown widgets; iconA to iconC are absent from this list and are toggled directly by
    // DashboardMenu.
    widgets = new Drawable[] {
        topBar, thumbA, thumbB, thumbC, rightMarker,
        buttonA, buttonB, buttonC, progressFill, progressMarker, chapterList, bottomIcon, timeLabel
    };

    // selectPanel indexes this array, so it accepts 0 to 2.
    buttons = new FrameSequenceSprite[] {
        thumbA, thumbB, thumbC
    };

    // baseOffset is 5 pixels left of the fill's left edge, which is where updateTime places the
    // marker at time 0; fillRight is the fill's right edge at the current width.
    baseOffset = progressFill.getLeft() - 5;
    fillRight = progressFill.getLeft() + progressFill.getWidth();

    delayedAction = new TimeUpdater(TransportController.host, this);
    showAnim = new GroupYSlider(TransportController.host, topBar,
        TICK_POSITIONS, false);

    hideAnim = new GroupYSlider(TransportController.host, topBar,
        TICK_POSITIONS, true);

}

}
