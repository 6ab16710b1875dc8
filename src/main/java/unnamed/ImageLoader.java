/*
 * Loads images from a base directory or a URL and blocks on one shared MediaTracker until each is
 * ready. It keeps a running count and an estimated byte total, which it prints to standard output.
 * init must run before any load, since the tracker is null until then, and it clears baseDir, so
 * setBaseDir belongs after init. The interruptible variants return null and keep the thread's
 * interrupt flag set instead of throwing.
 */
package unnamed;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;

public class ImageLoader {

    private static MediaTracker tracker;
    private static File baseDir;
    private static long totalBytes, imageCount;

    public static void addImageStats(Image img) {
        // Estimates memory at four bytes per pixel: a 1920 by 1080 image counts 8294400 bytes.
        long toAdd = img.getWidth(null) * img.getHeight(null) * 4;
        imageCount++;
        totalBytes += toAdd;
        System.out.println(", " + toAdd + " bytes");
        System.out.println(imageCount + " images. " + totalBytes + "bytes");
    }

    public static void removeImageStats(Image img) {
        long toRemove = img.getWidth(null) * img.getHeight(null) * 4;
        imageCount--;
        totalBytes -= toRemove;
        System.out.println("Removing " + toRemove + " bytes.");
        System.out.println(imageCount + " images. " + totalBytes + "bytes");
    }

    public static void init(Component component) {
        tracker = new MediaTracker(component);
        baseDir = null;
    }

    public static void setBaseDir(File baseDir) {
        ImageLoader.baseDir = baseDir;
    }

    /**
     * A null image is loaded by name; any other image is waited on through the tracker and counted
     * like a fresh load.
     */
    public static Image loadIfNull(Image image, String fileName) {
        if (image == null) {
            image = loadFromFile(fileName);
        }
        else {
            waitAndTrack(image);
        }
        return image;
    }

    /**
     * Subtracts the same estimate that addImageStats added, then flushes; null is ignored.
     */
    public static void release(Image img) {
        if (img != null) {
            removeImageStats(img);
            img.flush();
        }
    }

    public static Image loadFromFile(String fileName) {
        File file = new File(baseDir, fileName);

        // A missing file is only reported, and the load below still runs.
        if (!file.exists()) {
            System.err.println("Could not find image " + fileName);
        }
        else {
            // Uses print, not println, because addImageStats ends the line with the byte count.
            System.out.print("Loading " + fileName);
        }

        return loadAndWait(Toolkit.getDefaultToolkit().createImage(file.
                toString()));
    }

    public static Image loadFromUrl(URL url) {
        return loadAndWait(Toolkit.getDefaultToolkit().createImage(url));
    }

    public static void waitAndTrack(Image img) {
        try {
            waitAndTrackException(img);
        }
        catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        }
    }

    private static void waitAndTrackException(Image image) throws
            InterruptedException {
        loadAndWait(image);
    }

    public static Image loadFromFileInterruptible(String fileName) {
        try {
            return loadFromFileException(fileName);
        }
        catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    private static Image loadFromFileException(String fileName) throws
            InterruptedException {
        // An already interrupted thread gets null, and no load starts.
        if (Thread.currentThread().isInterrupted()) {
            return null;
        }
        return loadFromFile(fileName);
    }

    public static Image loadFromUrlInterruptible(URL url) {
        try {
            return loadFromUrlException(url);
        }
        catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    private static Image loadFromUrlException(URL url) throws
            InterruptedException {
        if (Thread.currentThread().isInterrupted()) {
            return null;
        }
        return loadFromUrl(url);
    }

     private static Image loadAndWait(Image image) {
         try {
             // Tracks the image under ID 0, waits for every image under that ID, then removes it
             // so the tracker holds no reference, also when the wait fails.
             tracker.addImage(image, 0);
             tracker.waitForAll();
             tracker.removeImage(image, 0);
             // Counted only after a successful wait, so each release pairs with one addition.
             addImageStats(image);
             return image;
         } catch (Throwable t) {
             tracker.removeImage(image, 0);
             // The call always throws the original Throwable, checked ones included, without
             // wrapping; the throw in front only satisfies the compiler.
             throw ImageLoader.<RuntimeException>rethrow(t);
         }
     }

     // Lets an InterruptedException pass through to the callers unwrapped
     @SuppressWarnings("unchecked")
     private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         throw (T) thrown;
     }
}
