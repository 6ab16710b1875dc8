// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package standin;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.havi.ui.HScene;
import org.havi.ui.event.HRcEvent;

/**
 * The graphics plane (1920x1080): an image that the xlets draw into through getGraphics(). With a
 * display it is shown in a window whose keyboard is the remote; headless it stays off-screen.
 */
public class Plane extends HScene {
    public static final int WIDTH = 1920, HEIGHT = 1080;
    final BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
    private Frame window;
    private boolean titleKey;
    private int shots;

    /** The plane's pixels are ARGB, also for images made compatible with it. */
    private static final GraphicsConfiguration CONFIG = new GraphicsConfiguration() {
        // Returns null, while a real configuration gives the device it belongs to.
        public GraphicsDevice getDevice() {
            return null;
        }

        public ColorModel getColorModel() {
            return ColorModel.getRGBdefault();
        }

        public ColorModel getColorModel(int transparency) {
            return ColorModel.getRGBdefault();
        }

        public AffineTransform getDefaultTransform() {
            return new AffineTransform();
        }

        public AffineTransform getNormalizingTransform() {
            return new AffineTransform();
        }

        public Rectangle getBounds() {
            return new Rectangle(0, 0, WIDTH, HEIGHT);
        }
    };

    Plane() {
        setSize(WIDTH, HEIGHT);
        if (!GraphicsEnvironment.isHeadless()) showWindow();
    }

    public Graphics getGraphics() {
        // Each call returns a new Graphics on the off-screen image rather than on a component on
        // the screen; the window shows this image only through its refresh thread.
        return image.createGraphics();
    }

    public GraphicsConfiguration getGraphicsConfiguration() {
        return CONFIG;
    }

    /** A remote key: pressed and released to the key listeners of the scene. */
    void press(int code) {
        Player.log("remote key " + code);
        long when = System.currentTimeMillis();
        KeyEvent down = new HRcEvent(this, KeyEvent.KEY_PRESSED, when, 0, code, KeyEvent.CHAR_UNDEFINED);
        KeyEvent up = new HRcEvent(this, KeyEvent.KEY_RELEASED, when, 0, code, KeyEvent.CHAR_UNDEFINED);
        // Listeners run on the caller's thread in a direct call, not on the AWT event dispatch
        // thread that delivers a real scene's key events, and focus is not checked.
        for (KeyListener l : getKeyListeners()) l.keyPressed(down);
        for (KeyListener l : getKeyListeners()) l.keyReleased(up);
    }

    BufferedImage snapshot() {
        BufferedImage copy = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        copy.createGraphics().drawImage(image, 0, 0, null);
        return copy;
    }

    void writePng(File file) throws IOException {
        ImageIO.write(snapshot(), "png", file);
        Player.log("plane written to " + file);
    }

    void close() {
        if (window != null) window.dispose();
    }

    /** Keyboard to remote: arrows, Enter, digits, P pop-up, R G Y B colour keys, S stop, T+digit title, F12 PNG. */
    private int remote(KeyEvent e) {
        int k = e.getKeyCode();
        if (k >= KeyEvent.VK_NUMPAD0 && k <= KeyEvent.VK_NUMPAD9) k = k - KeyEvent.VK_NUMPAD0 + KeyEvent.VK_0;
        switch (k) {
        case KeyEvent.VK_P: return 461;
        case KeyEvent.VK_R: return HRcEvent.VK_COLORED_KEY_0;
        case KeyEvent.VK_G: return HRcEvent.VK_COLORED_KEY_1;
        case KeyEvent.VK_Y: return HRcEvent.VK_COLORED_KEY_2;
        case KeyEvent.VK_B: return HRcEvent.VK_COLORED_KEY_3;
        case KeyEvent.VK_S: return HRcEvent.VK_STOP;
        case KeyEvent.VK_UP: case KeyEvent.VK_DOWN: case KeyEvent.VK_LEFT: case KeyEvent.VK_RIGHT: case KeyEvent.VK_ENTER:
            return k;
        }
        return k >= KeyEvent.VK_0 && k <= KeyEvent.VK_9 ? k : -1;
    }

    private void showWindow() {
        window = new Frame("Blu-ray player (stand-in)") {
            public void paint(Graphics g) {
                // behind the graphics: the scene's background, or the video plane (nothing is decoded)
                Color bg = Plane.this.getBackground();
                g.setColor(getBackgroundMode() == BACKGROUND_FILL && bg != null ? bg : Color.black);
                g.fillRect(0, 0, getWidth(), getHeight());
                g.drawImage(image, getInsets().left, getInsets().top, getWidth() - getInsets().left - getInsets().right,
                        getHeight() - getInsets().top - getInsets().bottom, null);
            }

            public void update(Graphics g) {
                paint(g);
            }
        };
        window.setSize(WIDTH / 2, HEIGHT / 2 + 30);
        window.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                int k = e.getKeyCode();
                if (titleKey && k >= KeyEvent.VK_0 && k <= KeyEvent.VK_9) {
                    titleKey = false;
                    Player.changeTitle(k - KeyEvent.VK_0);
                    return;
                }
                titleKey = k == KeyEvent.VK_T;
                if (k == KeyEvent.VK_F12) {
                    try {
                        writePng(new File("plane-" + (++shots) + ".png"));
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                } else if (remote(e) >= 0) {
                    press(remote(e));
                }
            }
        });
        window.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                Player.powerOff();
                System.exit(0);
            }
        });
        window.setVisible(true);
        Thread refresh = new Thread("plane-refresh") {
            public void run() {
                while (window.isDisplayable()) {
                    window.repaint();
                    try {
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        refresh.setDaemon(true);
        refresh.start();
    }
}
