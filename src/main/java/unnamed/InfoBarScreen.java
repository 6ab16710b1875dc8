/*
 * Builds an info bar in fixed screen coordinates. A bar group at y 911 holds the time labels and a
 * thumb. A cursor group, centered on the chapter marker, holds the chapter labels and the single
 * chapterBar button. showAnim and hideAnim slide the bar group over progressSteps, and a
 * SeekBarUpdater is created for this screen.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;

public class InfoBarScreen extends ChapterSeekBar {

    private static final Font labelFont = new Font("SansSerif", Font.PLAIN, 17);
    /**
     * Y positions from 1080 down to 911, the bar group's own top, in steps of 18 with a last step
     * of 25; only the boolean given to GroupYSlider differs between show and hide.
     */
    private static final int[] progressSteps = {
        1080, 1062, 1044, 1026, 1008, 990, 972, 954, 936, 911
    };

    public InfoBarScreen() {

        leftBar = new OffsetGroup(
                TransportController.host, 253, 911, 1421, 128, 0);

        // The cursor group is at least as wide as its widest text, so that label fits inside it.
        int cursorWidth = Math.max(
                SkinRegions.instance.emptyRegion.getWidth(),
                Screen.stringWidth(labelFont, "CURRENT TIME"));

        // centre the cursor group on the chapter marker
        int cursorX = (SkinRegions.instance.emptyRegion.getWidth() -
                cursorWidth) / 2 + 1020;

        // Example: a region 40 wide and text 120 wide give cursorX = (40 - 120) / 2 + 1020 = 980,
        // so the group spans 980 to 1100, centered like the region at 1020 to 1060.
        cursor = new OffsetGroup(leftBar, cursorX, 911,
                cursorWidth,
                128, 3);

        barEnd = new ImageSprite(leftBar, SkinRegions.instance.emptyRegion,
                253, 959,
                1);

        slider = new ClipGroup(leftBar, 377, 966, 0, 23, 2);
        thumb = new ImageSprite(leftBar, SkinRegions.instance.emptyRegion, 377,
                966, 2);

        barStart = new ImageSprite(cursor,
                SkinRegions.instance.emptyRegion, 1020, 911, 3);

        chapterBar = new FrameSequenceSprite(cursor,
                new ImageRegion[]{
                    SkinRegions.instance.emptyRegion,
                    SkinRegions.instance.emptyRegion,
                    SkinRegions.instance.emptyRegion,
                    SkinRegions.instance.emptyRegion,
                },
                new int[]{1082, 1080, 1077, 1085},
                new int[]{916, 914, 915, 916}, 4);

        labelA = new TextLabel(leftBar, labelFont, Color.white, "00:00:00",
                273, 966, 4);

        labelB = new TextLabel(leftBar, labelFont, Color.white,
                Tables.formatTime(
                        Tables.nanosToMillis(TransportController.startTime)),
                1574, 966, 4);

        labelC = new TextLabel(cursor, labelFont, Color.white,
                "CHAPTER 01", 1040, 934, 4);

        labelD = new TextLabel(cursor, labelFont, Color.white,
                "CURRENT TIME", 1033, 996, 4);


        labelE = new TextLabel(cursor, labelFont, Color.white,
                "01:04:25", 1060, 1015, 4);

        labelD.setPosition(barStart.getLeft() +
                ((barStart.getWidth() - labelD.getWidth()) / 2),
                labelD.getTop());

        // Only chapterBar is a button, so the button methods of MenuView affect it alone.
        buttons = new FrameSequenceSprite[]{
                chapterBar
        };

        widgets = new Drawable[]{
                leftBar, cursor, chapterBar, barStart,
                thumb, barEnd, labelA,
                labelB, labelC, labelD, labelE, slider
        };

        // The bar bounds are taken from the thumb as laid out here.
        barLeft = thumb.getLeft();
        barRight = thumb.getLeft() + thumb.getWidth();

        showAnim = new GroupYSlider(
                TransportController.host, leftBar,
                progressSteps, false);

        hideAnim = new GroupYSlider(
                TransportController.host, leftBar,
                progressSteps, true);

        seekHandler = new SeekBarUpdater(TransportController.host, this);
    }
}
