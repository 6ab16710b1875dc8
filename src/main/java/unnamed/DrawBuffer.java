package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;

/**
 * Off-screen back buffer of the screen. RegionRenderer draws each dirty region into it and copies
 * the region to the scene, so no half-drawn frame is ever shown.
 */
public class DrawBuffer {

    /** Fully transparent, so cleared areas show the video. */
    private static final Color CLEAR = new Color(0, 0, 0, 0);

    /**
     * Graphics of the buffer, handed to each Drawable.paint. The composite is an AlphaComposite
     * singleton, which Widget's opacity relies on.
     */
    public static Graphics2D graphics;

    private static Image image;

    /**
     * Must run before any other method here, as they all use graphics or image. With Src, paint
     * replaces pixels, alpha included, until useSourceOver is called.
     */
    public static void createBuffer(int width, int height) {
        image = Screen.createBuffer(width, height);
        graphics = (Graphics2D) image.getGraphics();
        graphics.setComposite(AlphaComposite.Src);
        clearArea(0, 0, width, height);
    }

    /**
     * A second call returns at once, since graphics is then null.
     */
    public static void dispose() {
        if (graphics == null) {
            return;
        }
        graphics.dispose();
        image.flush();
        graphics = null;
        image = null;
    }

    /**
     * Translations add up, so undoing one takes the negated amounts.
     */
    public static void translate(int dx, int dy) {
        graphics.translate(dx, dy);
    }

    /**
     * Clips to the area, given in the current (translated) coordinates.
     */
    public static void setClipArea(int x, int y, int width, int height) {
        graphics.setClip(x, y, width, height);
    }

    /**
     * Removes the clip. Works while translated, as it sets no rectangle.
     */
    public static void resetClip() {
        graphics.setClip(null);
    }

    /**
     * Clears the area to transparent, whatever the composite in use.
     */
    public static void clearArea(int x, int y, int width, int height) {
        Composite composite = graphics.getComposite();
        graphics.setComposite(AlphaComposite.Src);
        graphics.setColor(CLEAR);
        graphics.fillRect(x, y, width, height);
        // The earlier composite is restored, so a caller that was in SrcOver stays in SrcOver.
        graphics.setComposite(composite);
    }

    public static void useSourceOver() {
        graphics.setComposite(AlphaComposite.SrcOver);
    }

    public static void useSrc() {
        graphics.setComposite(AlphaComposite.Src);
    }

    /**
     * Copies the area drawn at the buffer's origin to the given place on the scene.
     */
    public static void blitArea(int x, int y, int width, int height) {
        // For example, a region at 100, 50 drawn after translate(-100, -50) lands back at 100, 50
        // on the scene.
        Screen.graphics().drawImage(image, x, y, x + width, y + height, 0, 0, width, height, null);
    }

    /**
     * Copies the area to the same place on the scene.
     */
    public static void copyArea(int x, int y, int width, int height) {
        // The region must have been drawn untranslated, at its own coordinates in the buffer.
        Screen.graphics().drawImage(image, x, y, x + width, y + height, x, y, x + width, y + height,
                null);
    }
}
