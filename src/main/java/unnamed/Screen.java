package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.event.KeyListener;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HScreen;

/**
 * The xlet's full-screen scene: its graphics plane, its key input and the frame timing. All
 * drawing goes straight to the scene with the SRC composite, so transparent pixels show the video.
 */
public class Screen {

    /**
     * The scene size, which is also the plane resolution that waitForHdScreen waits for.
     */
    private static final int WIDTH = 1920;
    private static final int HEIGHT = 1080;

    /** Fully transparent, so cleared areas show the video. */
    private static final Color CLEAR = new Color(0, 0, 0, 0);

    /** Longest wait for the HD graphics plane, in steps of HD_WAIT_STEP milliseconds. */
    private static final int HD_WAIT_STEPS = 40;
    /**
     * 40 steps of 50 ms give a cap of 2000 ms.
     */
    private static final long HD_WAIT_STEP = 50;

    private static HScene scene;
    private static Graphics2D graphics;
    private static KeyDispatcher dispatcher;

    /**
     * Start of the current frame, one per thread: the render thread, the key thread running an
     * animation and the loading workers each pace their own frames.
     */
    private static final ThreadLocal frameStart = new ThreadLocal() {
        protected Object initialValue() {
            // A one-element array lets markTime update the value in place. Before the first
            // markTime it holds 0, so sleepRemaining does not sleep and returns a very large
            // lateness.
            return new long[1];
        }
    };

    /**
     * Takes the default scene, sizes it to the whole screen and routes its keys through the
     * dispatcher. Calling it again does nothing.
     */
    public static void init() {
        if (scene != null) {
            return;
        }
        scene = HSceneFactory.getInstance().getDefaultHScene();
        scene.setLayout(null);
        scene.setBounds(0, 0, WIDTH, HEIGHT);
        // No background fill, so the scene never paints over the video behind it.
        scene.setBackgroundMode(HScene.NO_BACKGROUND_FILL);
        dispatcher = new KeyDispatcher();
        // Listeners are added to the dispatcher, not to the scene, so they can change without
        // touching the scene.
        scene.addKeyListener(dispatcher);
        // The image loader tracks its images against the scene.
        ImageLoader.init(scene);
    }

    /**
     * Shows the scene, gives it the key focus and clears it to transparent. The graphics are taken
     * here, as they are only valid once the scene is visible.
     */
    public static void show() {
        scene.setVisible(true);
        scene.requestFocus();
        if (graphics != null) {
            // Releases the context from an earlier show, so only one graphics context is held at a
            // time.
            graphics.dispose();
        }
        graphics = (Graphics2D) scene.getGraphics();
        // SRC replaces the alpha as well. Under the default SrcOver, filling with the transparent
        // CLEAR would leave the pixels unchanged.
        graphics.setComposite(AlphaComposite.Src);
        clearArea(0, 0, WIDTH, HEIGHT);
        sync();
    }

    /**
     * Clears and hides the scene and gives it back. Safe to call when init failed or after an
     * earlier shutdown.
     */
    public static void shutdown() {
        if (graphics != null) {
            // The plane is cleared before the context is released, so nothing drawn stays on
            // screen.
            clearArea(0, 0, WIDTH, HEIGHT);
            sync();
            graphics.dispose();
            graphics = null;
        }
        if (scene != null) {
            scene.setVisible(false);
            scene.removeKeyListener(dispatcher);
            HSceneFactory.getInstance().dispose(scene);
            scene = null;
        }
        // With the dispatcher gone, addKeyListener and removeKeyListener do nothing until init
        // runs again.
        dispatcher = null;
    }

    public static void addKeyListener(KeyListener listener) {
        // A listener added before init or after shutdown is dropped, not kept for later.
        if (dispatcher != null) {
            dispatcher.addListener(listener);
        }
    }

    public static void removeKeyListener(KeyListener listener) {
        if (dispatcher != null) {
            dispatcher.removeListener(listener);
        }
    }

    /**
     * Marks the start of a frame for the calling thread.
     */
    public static void markTime() {
        ((long[]) frameStart.get())[0] = System.currentTimeMillis();
    }

    /**
     * Sleeps until the period has passed since the calling thread's markTime.
     *
     * @return the time in milliseconds by which the frame overran the period, or 0
     */
    public static long sleepRemaining(long period) {
        long end = ((long[]) frameStart.get())[0] + period;
        long wait = end - System.currentTimeMillis();
        if (wait > 0) {
            sleep(wait);
        }
        // Example: mark at 1000, period 40, so end is 1040. If the call comes at 1055, there is no
        // sleep and it returns 15. Oversleeping also counts as lateness.
        long late = System.currentTimeMillis() - end;
        return late > 0 ? late : 0;
    }

    /**
     * Sleeps for the given time. An interrupt ends the sleep and stays set on the thread, so the
     * loops that check it still stop.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Sends what was drawn to the graphics plane.
     */
    public static void sync() {
        Toolkit.getDefaultToolkit().sync();
    }

    /**
     * Waits, at most about two seconds, until the graphics plane is back at 1920 by 1080 and the
     * scene is visible, so that what is drawn next reaches the screen.
     */
    public static void waitForHdScreen() {
        // Returns once the plane is ready. After the cap it returns without an error, and drawing
        // goes ahead anyway.
        for (int i = 0; i < HD_WAIT_STEPS && !isHdScreen(); i++) {
            sleep(HD_WAIT_STEP);
        }
    }

    private static boolean isHdScreen() {
        Dimension size = HScreen.getDefaultHScreen().getDefaultHGraphicsDevice()
                .getCurrentConfiguration().getPixelResolution();
        // After shutdown the scene is null, so the wait runs to its full cap.
        return size.width == WIDTH && size.height == HEIGHT && scene != null && scene.isVisible();
    }

    /**
     * The drawing methods need show to have run. graphics is null before show and after shutdown.
     */
    public static void setColor(Color color) {
        graphics.setColor(color);
    }

    public static void drawString(String text, int x, int y) {
        graphics.drawString(text, x, y);
        // Only drawString syncs on its own. After drawImageAt and clearArea, the caller must call
        // sync.
        sync();
    }

    public static int stringWidth(Font font, String text) {
        return scene.getFontMetrics(font).stringWidth(text);
    }

    public static int fontHeight(Font font) {
        return scene.getFontMetrics(font).getHeight();
    }

    public static int fontAscent(Font font) {
        return scene.getFontMetrics(font).getAscent();
    }

    /**
     * Creates an off-screen image with an alpha channel, drawn to through a Graphics2D.
     */
    public static Image createBuffer(int width, int height) {
        return scene.getGraphicsConfiguration().createCompatibleImage(width, height,
                Transparency.TRANSLUCENT);
    }

    public static void drawImageAt(Image image, int x, int y) {
        graphics.drawImage(image, x, y, null);
    }

    /**
     * Clears an area of the scene to transparent; the color in use is kept.
     */
    public static void clearArea(int x, int y, int width, int height) {
        Color color = graphics.getColor();
        graphics.setColor(CLEAR);
        graphics.fillRect(x, y, width, height);
        graphics.setColor(color);
    }

    /**
     * The scene's graphics, for DrawBuffer's copies.
     */
    static Graphics2D graphics() {
        // Null before show and after shutdown.
        return graphics;
    }
}
