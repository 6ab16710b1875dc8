/*
 * Loads one composite image for the loading display and cuts named regions out of it. load first
 * reads the image from the disc's JAR directory and then builds the regions, so the regions depend
 * on that order. LoadingAnimation reads them through the static instance. release frees only the
 * image.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class LoadingScreen implements Loadable {
    /**
     * LoadingAnimation reads every region through this field, so it must refer to an instance
     * whose load has run.
     */
    public static LoadingScreen instance;
    private Image background;

    public ImageRegion loadingBox01;
    public ImageRegion loadingBox04;
    public ImageRegion loadingText;
    public ImageRegion loadingBox02;
    public ImageRegion loadingBox03;
    public ImageRegion loadingProgress01;
    public ImageRegion loadingProgress02;
    public ImageRegion loadingProgress03;
    public ImageRegion loadingProgress04;
    public ImageRegion loadingProgress05;
    public ImageRegion loadingProgress06;
    public ImageRegion loadingProgress07;
    public ImageRegion loadingProgress08;
    public ImageRegion loadingProgress09;
    public ImageRegion loadingProgress10;
    public ImageRegion loadingProgress11;
    public ImageRegion progressBox01;
    public ImageRegion progressBox04;
    public ImageRegion progressBox02;
    public ImageRegion progressBox03;

    private static final String discId = "00000";
    /**
     * Built once at class load from the bluray.vfs.root system property, followed by BDMV, JAR and
     * discId.
     */
    private static final File jarDirectory = new File(System.getProperty(
                "bluray.vfs.root") + File.separator + "BDMV" + File.separator +
            "JAR" + File.separator + discId);

    public void load() {
        loadBackground();
        createComponents();
        hook();
    }

    /**
     * The regions still hold the released image; call load again before building sprites from
     * them.
     */
    public void release() {
        ImageLoader.release(background);
    }

    protected void loadBackground() {
        // The base directory must be set before loadIfNull, which resolves the file name against it.
        ImageLoader.setBaseDir(jarDirectory);
        background = ImageLoader.loadIfNull(background,
            "LoadingComposite1.png");
    }

    // Cuts the individual regions out of the composite image.
    protected void createComponents() {
// Row y 0 holds the top box piece (300 by 39), the bottom piece at x 300 (300 by 7), and the text
// at x 600.
loadingBox01 = new ImageRegion(background, "loading_box01", 0, 0, 300, 39);
loadingBox04 = new ImageRegion(background, "loading_box04", 300, 0, 300, 7);
loadingText = new ImageRegion(background, "en_loading_loading", 600, 0, 90,
               16);
loadingBox02 = new ImageRegion(background, "loading_box02", 300, 7, 7, 158);
loadingBox03 = new ImageRegion(background, "loading_box03", 0, 39, 7, 158);
// The progress frames form a grid of 73 by 10 cells, with columns at x 7, 80, 153 and 226 and rows
// at y 39, 49 and 59; frames 1 to 4 fill the first row and 9 to 11 the first three cells of the
// last row.
loadingProgress01 = new ImageRegion(background, "loading_progress01", 7, 39,
               73, 10);
loadingProgress02 = new ImageRegion(background, "loading_progress02", 80, 39,
               73, 10);
loadingProgress03 = new ImageRegion(background, "loading_progress03", 153, 39,
               73, 10);
loadingProgress04 = new ImageRegion(background, "loading_progress04", 226, 39,
               73, 10);
loadingProgress05 = new ImageRegion(background, "loading_progress05", 7, 49,
               73, 10);
loadingProgress06 = new ImageRegion(background, "loading_progress06", 80, 49,
               73, 10);
loadingProgress07 = new ImageRegion(background, "loading_progress07", 153, 49,
               73, 10);
loadingProgress08 = new ImageRegion(background, "loading_progress08", 226, 49,
               73, 10);
loadingProgress09 = new ImageRegion(background, "loading_progress09", 7, 59,
               73, 10);
loadingProgress10 = new ImageRegion(background, "loading_progress10", 80, 59,
               73, 10);
loadingProgress11 = new ImageRegion(background, "loading_progress11", 153, 59,
               73, 10);
progressBox01 = new ImageRegion(background, "loading_progressBox01", 7, 69,
               81, 4);
progressBox04 = new ImageRegion(background, "loading_progressBox04", 88, 69,
               81, 4);
// These two 4-by-10 pieces sit at x 226 and 230 on row y 59, the cell left free beside frame 11.
progressBox02 = new ImageRegion(background, "loading_progressBox02", 226, 59,
               4, 10);
progressBox03 = new ImageRegion(background, "loading_progressBox03", 230, 59,
               4, 10);
}

private void hook() {

}
}
