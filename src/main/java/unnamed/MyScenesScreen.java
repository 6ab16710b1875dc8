/*
 * Builds the scene-list screen. It has a full-screen shade, a topBar group holding headers,
 * instructions, two GridPanel buttons, legend sprites, scroll arrows and a meter, and a 2432-wide
 * strip of eight bookmark slots nested in a 900-wide group. The constructor only creates widgets,
 * panels and animations and assigns them to fields inherited from DashboardScreen. Two steps
 * depend on order: labels are recentred over their icons only after both exist, and baseOffset and
 * fillRight are read from the progress fill at the very end.
 */
package unnamed;

public class MyScenesScreen extends DashboardScreen
{
  /**
   * An alpha of 153 out of 255 gives black at about 60% opacity.
   */
  private static final java.awt.Color      SHADE_COLOR =
    new java.awt.Color(0, 0, 0, 153);
  /**
   * Timecode text uses size 20. The two clapboard labels below use the size-23 LABEL_FONT.
   */
  private static final java.awt.Font       TIMECODE_FONT =
    new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 20);
  private static final java.awt.Font       LABEL_FONT =
    new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 23);
  /**
   * There are twenty x positions for topBar. Each step is 78 pixels except the last, which is 96
   * (123 to 219). The final value 219 equals the x that topBar is created at.
   */
  private static final int[]               DIAL_POSITIONS =
    new int[] {
      -1281, -1203, -1125, -1047, -969, -891, -813, -735, -657, -579,
      -501,  -423,  -345,  -267,  -189, -111,  -33,   45,   123,   219
    };
  /**
   * There are ten x positions for bottomBar, falling by 140 each step from 415 to -845. The first
   * value 415 is the x that bottomBar is created at.
   */
  private static final int[]               BAR_POSITIONS =
    new int[] {
      415, 275, 135, -5, -145, -285, -425, -565, -705, -845
    };
  private static final int CONTENT_WIDTH = 1260;

  public MyScenesScreen(TransportController controller)
  {
    // The shade covers the full 1920x1080 and sits on the host directly, so it stays still when
    // topBar moves.
    shade = new FilledRect(TransportController.host,
      0, 0, 1920, 1080, SHADE_COLOR, 0);
    // topBar is 1500x941 at (219, 80). Most widgets below are its children and move with it.
    topBar = new OffsetGroup(TransportController.host,
      219, 80, 1500, 941, 1);
    buttonD = new ImageSprite(topBar, SkinRegions.instance.myScenesHeader,
      325, 159, 1);
    buttonE = new ImageSprite(topBar, SkinRegions.instance.myScenesHeaderBG1Line,
      286, 141, 1);
    buttonF = new ImageSprite(topBar, SkinRegions.instance.globalsHeaderBG1Line,
      284, 141, 1);
    buttonG = new ImageSprite(topBar, SkinRegions.instance.myScenesClapboard,
      523, 120, 1);
    buttonH = new ImageSprite(topBar, SkinRegions.instance.myScenesInstr01,
      290, 248, 1);
    buttonI = new ImageSprite(topBar, SkinRegions.instance.myScenesInstr02,
      290, 369, 1);
    buttonJ = new ImageSprite(topBar, SkinRegions.instance.myScenesInstr03,
      290, 489, 1);
    // Each of the three arrays holds three entries, with matching x and y arrays. The overlay's
    // first entry is emptyRegion, and its third y (626) is 20 pixels above the other two (646).
    // barA below follows the same layout with 702 and 682.
    barB = new GridPanel(topBar,
      new ImageRegion[] {
        SkinRegions.instance.myScenesPlayClipsNor,
        SkinRegions.instance.myScenesPlayClipsSel,
        SkinRegions.instance.myScenesPlayClipsSel
      },
      new int[] {324, 323, 323}, new int[] {655, 656, 656},
      new ImageRegion[] {
        SkinRegions.instance.emptyRegion,
        SkinRegions.instance.globalsBtn1LineNSel,
        SkinRegions.instance.globalsBtn1LineNAct
      },
      new int[] {224, 224, 224}, new int[] {646, 646, 626}, 1);
    barA = new GridPanel(topBar,
      new ImageRegion[] {
        SkinRegions.instance.myScenesDeleteClipsNor,
        SkinRegions.instance.myScenesDeleteClipsSel,
        SkinRegions.instance.myScenesDeleteClipsSel
      },
      new int[] {309, 310, 310}, new int[] {712, 712, 712},
      new ImageRegion[] {
        SkinRegions.instance.emptyRegion,
        SkinRegions.instance.globalsBtn1LineNSel,
        SkinRegions.instance.globalsBtn1LineNAct
      },
      new int[] {229, 229, 229}, new int[] {702, 702, 682}, 1);
    // All three frames use the same region and position, so this sprite looks the same whichever
    // frame it shows. The same holds for thumbB and thumbC.
    thumbA = new FrameSequenceSprite(topBar,
      new ImageRegion[] {
        SkinRegions.instance.dashboardLegendMm,
        SkinRegions.instance.dashboardLegendMm,
        SkinRegions.instance.dashboardLegendMm
      },
      new int[] {548, 548, 548}, new int[] {947, 947, 947}, 2);
    thumbB = new FrameSequenceSprite(topBar,
      new ImageRegion[] {
        SkinRegions.instance.dashboardLegendBkmrk,
        SkinRegions.instance.dashboardLegendBkmrk,
        SkinRegions.instance.dashboardLegendBkmrk
      },
      new int[] {779, 779, 779}, new int[] {944, 944, 944}, 2);
    thumbC = new FrameSequenceSprite(topBar,
      new ImageRegion[] {
        SkinRegions.instance.dashboardLegendClip,
        SkinRegions.instance.dashboardLegendClip,
        SkinRegions.instance.dashboardLegendClip
      },
      new int[] {1048, 1048, 1048}, new int[] {944, 944, 944}, 2);
    iconA = new ImageSprite(topBar, SkinRegions.instance.dashboardLegend01Sel,
      523, 939, 1);
    iconB = new ImageSprite(topBar, SkinRegions.instance.dashboardLegend02Sel,
      754, 939, 1);
    iconC = new ImageSprite(topBar, SkinRegions.instance.dashboardLegend03Sel,
      1022, 939, 1);
    // progressSlider is 900 wide at (510, 798), while bottomBar, its child, is 2432 wide. Moving
    // bottomBar with the scroll animations moves every slot label and icon inside it together.
    progressSlider = new ClipGroup(topBar, 510, 798, 900, 99, 1);
    bottomBar = new OffsetGroup(progressSlider,
      415, 798, 2432, 99, 1);
    // There are eight timecode labels per row, with labelsA at y 809 and labelsB at y 829. The x
    // given here is replaced by the recentring loop below.
    labelsA = new TextLabel[] {
      new TextLabel(bottomBar, TIMECODE_FONT, java.awt.Color.white, "00:00:00:00", 590, 809, 1),
      new TextLabel(bottomBar, TIMECODE_FONT, java.awt.Color.white, "00:00:00:00", 802, 809, 1),
      new TextLabel(bottomBar, TIMECODE_FONT, java.awt.Color.white, "00:00:00:00", 1014, 809, 1),
      new TextLabel(bottomBar, TIMECODE_FONT, java.awt.Color.white, "00:00:00:00", 1226, 809, 1),
      new TextLabel(bottomBar, TIMECODE_FONT, java.awt.Color.white, "00:00:00:00", 1850, 809, 1),
      new TextLabel(bottomBar, TIMECODE_FONT, java.awt.Color.white, "00:00:00:00", 2062, 809, 1),
      new TextLabel(bottomBar, TIMECODE_FONT, java.awt.Color.white, "00:00:00:00", 2274, 809, 1),
      new TextLabel(bottomBar, TIMECODE_FONT, java.awt.Color.white, "00:00:00:00", 2486, 809, 1)
    };
    labelsB = new TextLabel[] {
      new TextLabel(bottomBar, TIMECODE_FONT, java.awt.Color.white, "00:00:00:00", 590, 829, 1),
      new TextLabel(bottomBar, TIMECODE_FONT, java.awt.Color.white, "00:00:00:00", 802, 829, 1),
      new TextLabel(bottomBar, TIMECODE_FONT, java.awt.Color.white, "00:00:00:00", 1014, 829, 1),
      new TextLabel(bottomBar, TIMECODE_FONT, java.awt.Color.white, "00:00:00:00", 1226, 829, 1),
      new TextLabel(bottomBar, TIMECODE_FONT, java.awt.Color.white, "00:00:00:00", 1850, 829, 1),
      new TextLabel(bottomBar, TIMECODE_FONT, java.awt.Color.white, "00:00:00:00", 2062, 829, 1),
      new TextLabel(bottomBar, TIMECODE_FONT, java.awt.Color.white, "00:00:00:00", 2274, 829, 1),
      new TextLabel(bottomBar, TIMECODE_FONT, java.awt.Color.white, "00:00:00:00", 2486, 829, 1)
    };
    // There are eight slots in two groups of four, spaced 212 apart (559 to 1195, then 1819 to
    // 2455), with a 624-pixel jump between the groups. Frames two and three are both the Sel
    // image.
    barsA = new FrameSequenceSprite[] {
      new FrameSequenceSprite(bottomBar,
        new ImageRegion[] {
          SkinRegions.instance.myScenesBookmarkIconNor,
          SkinRegions.instance.myScenesBookmarkIconSel,
          SkinRegions.instance.myScenesBookmarkIconSel
        }, 559, 797, 1),
      new FrameSequenceSprite(bottomBar,
        new ImageRegion[] {
          SkinRegions.instance.myScenesBookmarkIconNor,
          SkinRegions.instance.myScenesBookmarkIconSel,
          SkinRegions.instance.myScenesBookmarkIconSel
        }, 771, 797, 1),
      new FrameSequenceSprite(bottomBar,
        new ImageRegion[] {
          SkinRegions.instance.myScenesBookmarkIconNor,
          SkinRegions.instance.myScenesBookmarkIconSel,
          SkinRegions.instance.myScenesBookmarkIconSel
        }, 983, 797, 1),
      new FrameSequenceSprite(bottomBar,
        new ImageRegion[] {
          SkinRegions.instance.myScenesBookmarkIconNor,
          SkinRegions.instance.myScenesBookmarkIconSel,
          SkinRegions.instance.myScenesBookmarkIconSel
        }, 1195, 797, 1),
      new FrameSequenceSprite(bottomBar,
        new ImageRegion[] {
          SkinRegions.instance.myScenesBookmarkIconNor,
          SkinRegions.instance.myScenesBookmarkIconSel,
          SkinRegions.instance.myScenesBookmarkIconSel
        }, 1819, 797, 1),
      new FrameSequenceSprite(bottomBar,
        new ImageRegion[] {
          SkinRegions.instance.myScenesBookmarkIconNor,
          SkinRegions.instance.myScenesBookmarkIconSel,
          SkinRegions.instance.myScenesBookmarkIconSel
        }, 2031, 797, 1),
      new FrameSequenceSprite(bottomBar,
        new ImageRegion[] {
          SkinRegions.instance.myScenesBookmarkIconNor,
          SkinRegions.instance.myScenesBookmarkIconSel,
          SkinRegions.instance.myScenesBookmarkIconSel
        }, 2243, 797, 1),
      new FrameSequenceSprite(bottomBar,
        new ImageRegion[] {
          SkinRegions.instance.myScenesBookmarkIconNor,
          SkinRegions.instance.myScenesBookmarkIconSel,
          SkinRegions.instance.myScenesBookmarkIconSel
        }, 2455, 797, 1)
    };
    // Delete icons share the x positions of barsA at y 861. Their first frame is emptyRegion.
    barsB = new FrameSequenceSprite[] {
      new FrameSequenceSprite(bottomBar,
        new ImageRegion[] {
          SkinRegions.instance.emptyRegion,
          SkinRegions.instance.myScenesBookmarkDeleteSel,
          SkinRegions.instance.myScenesBookmarkDeleteNor
        }, 559, 861, 1),
      new FrameSequenceSprite(bottomBar,
        new ImageRegion[] {
          SkinRegions.instance.emptyRegion,
          SkinRegions.instance.myScenesBookmarkDeleteSel,
          SkinRegions.instance.myScenesBookmarkDeleteNor
        }, 771, 861, 1),
      new FrameSequenceSprite(bottomBar,
        new ImageRegion[] {
          SkinRegions.instance.emptyRegion,
          SkinRegions.instance.myScenesBookmarkDeleteSel,
          SkinRegions.instance.myScenesBookmarkDeleteNor
        }, 983, 861, 1),
      new FrameSequenceSprite(bottomBar,
        new ImageRegion[] {
          SkinRegions.instance.emptyRegion,
          SkinRegions.instance.myScenesBookmarkDeleteSel,
          SkinRegions.instance.myScenesBookmarkDeleteNor
        }, 1195, 861, 1),
      new FrameSequenceSprite(bottomBar,
        new ImageRegion[] {
          SkinRegions.instance.emptyRegion,
          SkinRegions.instance.myScenesBookmarkDeleteSel,
          SkinRegions.instance.myScenesBookmarkDeleteNor
        }, 1819, 861, 1),
      new FrameSequenceSprite(bottomBar,
        new ImageRegion[] {
          SkinRegions.instance.emptyRegion,
          SkinRegions.instance.myScenesBookmarkDeleteSel,
          SkinRegions.instance.myScenesBookmarkDeleteNor
        }, 2031, 861, 1),
      new FrameSequenceSprite(bottomBar,
        new ImageRegion[] {
          SkinRegions.instance.emptyRegion,
          SkinRegions.instance.myScenesBookmarkDeleteSel,
          SkinRegions.instance.myScenesBookmarkDeleteNor
        }, 2243, 861, 1),
      new FrameSequenceSprite(bottomBar,
        new ImageRegion[] {
          SkinRegions.instance.emptyRegion,
          SkinRegions.instance.myScenesBookmarkDeleteSel,
          SkinRegions.instance.myScenesBookmarkDeleteNor
        }, 2455, 861, 1)
    };

    // The inset is half the difference between icon width and label width, rounded toward zero by
    // integer division. For example, a 100-wide icon and a 77-wide label give 11. Only index 0 is
    // measured, which is enough because all the icons share one region set and all the labels
    // share one font and text.
    labelInset = (barsA[0].getWidth() - labelsA[0].getWidth()) / 2;

    // labelsA, labelsB and barsA all have eight entries. Both label rows line up to barsA, whose x
    // positions match barsB, and each label keeps its own top.
    for (int i = 0; i < labelsA.length; i++)
    {
      labelsA[i].setPosition(labelInset + barsA[i].getLeft(), labelsA[i].getTop());
      labelsB[i].setPosition(labelInset + barsA[i].getLeft(), labelsB[i].getTop());
    }

    // For each scroll control the third frame repeats the Nor image of the first.
    barC = new FrameSequenceSprite(topBar,
      new ImageRegion[] {
        SkinRegions.instance.myScenesScrollBeginningNor,
        SkinRegions.instance.myScenesScrollBeginningSel,
        SkinRegions.instance.myScenesScrollBeginningNor
      }, 460, 816, 1);
    barD = new FrameSequenceSprite(topBar,
      new ImageRegion[] {
        SkinRegions.instance.myScenesScrollLeftNor,
        SkinRegions.instance.myScenesScrollLeftSel,
        SkinRegions.instance.myScenesScrollLeftNor
      }, 495, 816, 1);
    barE = new FrameSequenceSprite(topBar,
      new ImageRegion[] {
        SkinRegions.instance.myScenesScrollRightNor,
        SkinRegions.instance.myScenesScrollRightSel,
        SkinRegions.instance.myScenesScrollRightNor
      }, 1408, 817, 1);
    barF = new FrameSequenceSprite(topBar,
      new ImageRegion[] {
        SkinRegions.instance.myScenesScrollEndNor,
        SkinRegions.instance.myScenesScrollEndSel,
        SkinRegions.instance.myScenesScrollEndNor
      }, 1438, 816, 1);
    progressMarker = new ImageSprite(topBar, 
      SkinRegions.instance.dashboardCurrentTimePlate, 435, 978, 5);
    leftMarker = new ImageSprite(topBar, 
      SkinRegions.instance.emptyRegion, 329, 954, 1);
    rightMarker = new ImageSprite(topBar, 
      SkinRegions.instance.dashboardSkin, 389, 928, 0);
    buttonA = new ImageSprite(topBar, 
      SkinRegions.instance.dashboardMeterCapLeft, 429, 991, 5);
    buttonB = new ImageSprite(topBar, 
      SkinRegions.instance.dashboardMeterCapRight, 1478, 991, 5);
    // The mid tile starts at x 441, the same left edge as the progress fill, between the caps at
    // 429 and 1478.
    buttonC = new ImageSprite(topBar, 
      SkinRegions.instance.dashboardMeterMidTile, 441, 991, 4);
    // Progress fill starts with width 0 and is widened later; its left edge also derives
    // baseOffset and fillRight below.
    progressFill = new FilledRect(topBar, 441, 992, 0, 7,
      new java.awt.Color(58, 146, 186, 255), 3);
    bottomIcon = new ImageSprite(topBar, 
      SkinRegions.instance.dashboardLegend04Sel, 1251, 943, 1);
    timeLabel = new TextLabel(topBar, TIMECODE_FONT, java.awt.Color.white,
      "00:00:00:00", 1256, 948, 4);
    // Both clapboard markers sit on the host with z 100 rather than in topBar, so they do not
    // slide with it. Each one is reused in a DualWidgetPanel below.
    markerF = new ImageSprite(TransportController.host,
      SkinRegions.instance.clapboardIn, 518, 730, 100);
    markerG = new ImageSprite(TransportController.host,
      SkinRegions.instance.clapboardOut, 1212, 730, 100);

    iconD = new ImageSprite(topBar,
      SkinRegions.instance.dashboardBkmrkNor, 426, 989, 1);
    iconF = new ImageSprite(topBar,
      SkinRegions.instance.dashboardClipNor, 424, 981, 1);
    iconE = new ImageSprite(topBar,
      SkinRegions.instance.dashboardBkmrkSel, 426, 989, 4);
    iconG = new ImageSprite(topBar,
      SkinRegions.instance.dashboardClipSel, 424, 981, 1);
    chapterList = new TimelineWidget(topBar, 4,
      iconD, iconF, iconE, iconG, controller.getConfig(),
      SkinRegions.instance.dashboardBkmrkNor,
      SkinRegions.instance.dashboardClipNor);

    // widgets holds the groups and fixed pieces. The slot labels, slot icons, scroll controls,
    // clapboard markers and the four icons passed to chapterList are not listed here.
    widgets = new Drawable[] {
      shade, topBar, progressSlider, bottomBar,
      buttonD, buttonE, buttonF, buttonG, buttonH, buttonI, buttonJ,
      barA, barB, rightMarker, thumbA, thumbB, thumbC,
      progressFill,
      buttonA, buttonB, buttonC,
      progressMarker, chapterList,
      bottomIcon, timeLabel
    };
    // The index map is 0 barB, 1 barA, 2 to 5 barC to barF, 6 to 9 the first four barsA, 10 to 13
    // the first four barsB, and 14 to 16 thumbA to thumbC. Reordering changes which sprite each
    // index refers to.
    buttons = new FrameSequenceSprite[] {
      barB, barA,
      barC, barD, barE, barF,
      barsA[0], barsA[1], barsA[2], barsA[3],
      barsB[0], barsB[1], barsB[2], barsB[3],
      thumbA, thumbB, thumbC
    };

    focusPanel = new SpriteToggle(TransportController.host, 20);
    showAnim = new ButtonSelector(TransportController.host,
      topBar, DIAL_POSITIONS, false);
    hideAnim = new ButtonSelector(TransportController.host,
      topBar, DIAL_POSITIONS, true);
    // Both scroll animations move bottomBar over BAR_POSITIONS and differ only in the final flag.
    scrollForwardAnim = new ButtonSelector(TransportController.host, bottomBar,
      BAR_POSITIONS, false);
    scrollBackAnim = new ButtonSelector(TransportController.host,
      bottomBar, BAR_POSITIONS, true);

    // Each panel pairs a clapboard marker with a timecode label 10 pixels left of the marker and
    // 127 below it (518/730 to 508/857, 1212/730 to 1202/857).
    fastForward = new DualWidgetPanel(TransportController.host, markerF,
      new TextLabel(TransportController.host, LABEL_FONT,
        java.awt.Color.white, "00:00:00:00", 508, 857, 1000));
    rewind = new DualWidgetPanel(TransportController.host, markerG,
      new TextLabel(TransportController.host, LABEL_FONT,
        java.awt.Color.white, "00:00:00:00", 1202, 857, 1000));
    delayedAction = new TimeUpdater(TransportController.host, this);
    // baseOffset sits 5 pixels left of the fill; fillRight is the fill's right edge, equal to its
    // left while the width is still 0.
    baseOffset = progressFill.getLeft() - 5;
    // With the fill's left edge at 441, this gives baseOffset 436 and fillRight 441.
    fillRight = progressFill.getLeft() + progressFill.getWidth();
  }

}
