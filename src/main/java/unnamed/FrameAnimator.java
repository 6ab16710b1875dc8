package unnamed;

/**
 * Shows the sprites, then cycles the progress bar on its own thread until stopThread interrupts it.
 */
public abstract class FrameAnimator implements Runnable {

    private Thread worker;

    protected ImageSprite label;
    protected ImageSprite progressBar;
    protected ImageSprite[] boxEdges;
    protected ImageSprite[] barEdges;
    protected ImageRegion[] frames;

    public void start() {
        label.setVisible(true);

        for (int i = 0; i < boxEdges.length; i++) {
            boxEdges[i].setVisible(true);
        }

        for (int i = 0; i < barEdges.length; i++) {
            barEdges[i].setVisible(true);
        }

        progressBar.setVisible(true);
        // Called after each group of visibility changes, including each frame, so it comes after
        // the sprites are set.
        TransportController.host.repaint();

        worker = new Thread(this);
        worker.start();
    }

    public void run() {
        int active = 0;
        // cycles the progress bar through the frames until interrupted
        while (!Thread.currentThread().isInterrupted()) {
            Screen.markTime();
            progressBar.setImage(frames[active]);
            // Wraps the frame index so the frames loop; an empty frames array would divide by zero
            // here.
            active = (active + 1) % frames.length;
            TransportController.host.repaint();
            // Each frame lasts about 150 ms measured from markTime, so the time spent drawing is
            // included.
            Screen.sleepRemaining(150L);
        }
        // Runs on the worker thread after interruption, so the sprites are hidden before join
        // returns.
        turnOff();
    }

    public void turnOff() {
        label.setVisible(false);

        for (int i = 0; i < boxEdges.length; i++) {
            boxEdges[i].setVisible(false);
        }

        for (int i = 0; i < frames.length; i++) {
            progressBar.setVisible(false);
        }

        for (int i = 0; i < barEdges.length; i++) {
            barEdges[i].setVisible(false);
        }

        TransportController.host.repaint();
    }

    /**
     * Waits for the worker to finish turnOff; if the waiting thread is interrupted, its interrupt
     * flag is set again.
     */
    public void stopThread() {
        worker.interrupt();
        try {
            worker.join();
        } catch (InterruptedException exit) {
            Thread.currentThread().interrupt();
        }
    }
}
