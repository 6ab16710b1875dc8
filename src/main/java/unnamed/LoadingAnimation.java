/*
 * Builds the sprites of the loading box and its progress bar from the regions of
 * LoadingScreen.instance. It collects eleven progress frames for the animator and places the text,
 * the bar and the border pieces at fixed screen positions. The loading screen must already have
 * cut its regions before this constructor runs.
 */
package unnamed;

public class LoadingAnimation extends FrameAnimator {

public LoadingAnimation() {
    // Frame order is the playback order, loadingProgress01 to loadingProgress11.
    frames = new ImageRegion[] {
        LoadingScreen.instance.loadingProgress01,
        LoadingScreen.instance.loadingProgress02,
        LoadingScreen.instance.loadingProgress03,
        LoadingScreen.instance.loadingProgress04,
        LoadingScreen.instance.loadingProgress05,
        LoadingScreen.instance.loadingProgress06,
        LoadingScreen.instance.loadingProgress07,
        LoadingScreen.instance.loadingProgress08,
        LoadingScreen.instance.loadingProgress09,
        LoadingScreen.instance.loadingProgress10,
        LoadingScreen.instance.loadingProgress11
    };

    // The last argument looks like a layer: the text and progress sprite use 2, the box pieces use
    // 1. The progress bar starts on frame 0 of the eleven progress frames.
    label = new ImageSprite(TransportController.host,
        LoadingScreen.instance.loadingText, 868, 543, 2);
    // 977 and 546 are the inner corner of the bar border: the left edge at 973 is 4 wide and the
    // top edge at 542 is 4 tall. The 73-pixel frame then ends at 1050, where the right edge
    // starts.
    progressBar = new ImageSprite(TransportController.host,
        frames[0], 977, 546, 2);

    // Pieces fit together: the 39-pixel top piece at y 435 ends at 474, where both 158-pixel sides
    // start; 474 + 158 gives 632 for the bottom; the right side at 1103 is 810 + 300 - 7.
    boxEdges = new ImageSprite[] {
        new ImageSprite(TransportController.host,
        LoadingScreen.instance.loadingBox01, 810, 435, 1),
        new ImageSprite(TransportController.host,
        LoadingScreen.instance.loadingBox02, 810, 474, 1),
        new ImageSprite(TransportController.host,
        LoadingScreen.instance.loadingBox03, 1103, 474, 1),
        new ImageSprite(TransportController.host,
        LoadingScreen.instance.loadingBox04, 810, 632, 1)
    };

    barEdges = new ImageSprite[] {
        new ImageSprite(TransportController.host,
        LoadingScreen.instance.progressBox01, 973, 542, 1),
        new ImageSprite(TransportController.host,
        LoadingScreen.instance.progressBox02, 973, 546, 1),
        new ImageSprite(TransportController.host,
        LoadingScreen.instance.progressBox03, 1050, 546, 1),
        new ImageSprite(TransportController.host,
        LoadingScreen.instance.progressBox04, 973, 556, 1),
    };

    // Each override repeats the sprite's position and the size of its region, 81 by 4 for the top
    // and bottom pieces and 4 by 10 for the sides.
    barEdges[0].setBoundsOverride(973, 542, 81, 4);
    barEdges[1].setBoundsOverride(973, 546, 4, 10);
    barEdges[2].setBoundsOverride(1050, 546, 4, 10);
    barEdges[3].setBoundsOverride(973, 556, 81, 4);
}
}
