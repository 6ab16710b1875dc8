package unnamed;

/**
 * Shows the lamps, then cycles the tail lamp on a worker thread until stopThread interrupts it.
 */
public abstract class FrameAnimator implements Runnable {

    private Thread worker;

    protected ImageSprite headLamp;
    protected ImageSprite tailLamp;
    protected ImageSprite[] borderLamps;
    protected ImageSprite[] bodyLamps;
    protected ImageRegion[] frames;

    public void start() {
        headLamp.setVisible(true);

        for (int lamp = 0; lamp < borderLamps.length; lamp++) {
            borderLamps[lamp].setVisible(true);
        }

        for (int lamp = 0; lamp < bodyLamps.length; lamp++) {
            bodyLamps[lamp].setVisible(true);
        }

        tailLamp.setVisible(true);
        // Called after each group of visibility changes, including each frame, so it comes after
        // the lamps are set.
        TransportController.host.repaint();

        worker = new Thread(this);
        worker.start();
    }

    public void run() {
        int active = 0;
        // cycles the tail lamp through the frames until interrupted
        while (!Thread.currentThread().isInterrupted()) {
            Screen.markTime();
            tailLamp.setImage(frames[active]);
            // Wraps the frame index so the frames loop; an empty frames array would divide by zero
            // here.
            active = (active + 1) % frames.length;
            TransportController.host.repaint();
            // Each frame lasts about 150 ms measured from markTime, so the time spent drawing is
            // included.
            Screen.sleepRemaining(150L);
        }
        // Runs on the worker thread after interruption, so the lamps are hidden before join
        // returns.
        turnOff();
    }

    public void turnOff() {
        headLamp.setVisible(false);

        for (int i = 0; i < borderLamps.length; i++) {
            borderLamps[i].setVisible(false);
        }

        for (int i = 0; i < frames.length; i++) {
            tailLamp.setVisible(false);
        }

        for (int i = 0; i < bodyLamps.length; i++) {
            bodyLamps[i].setVisible(false);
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
