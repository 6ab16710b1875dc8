package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

/**
 * Xlet which runs its render loop in a separate thread.
 */
public class RenderLoopXlet implements
        TitleListener,
        KeyListener, Xlet
{

    protected XletContext context; // Context reference

    protected FrameScheduler scheduler; // Sprite (resource) scheduler

    /**
     * Null until startXlet, so destroyXlet can tell whether there is a thread to stop.
     */
    private Thread thread; // Rendering thread

    private TimerQueue listeners; // Timed listeners

    // The main Xlet methods

    /**
     * Initializes the Xlet.
     *
     * @param context initialization parameters
     */
    public void initXlet(XletContext context) {
        this.context = context;
        this.scheduler = null;
        this.thread = null;
        this.listeners = new TimerQueue();
    }


    /**
     * Starts the main rendering loop in a separate thread.
     */
    public void startXlet() {
        // All setup and drawing happen on the render thread, so startXlet returns at once.
        thread = newThread();
        thread.start();
    }

    /**
     * Not applied by this Xlet.
     */
    public void pauseXlet() {
        // This method is not processed
    }

    /**
     * Terminates the service and stops the main rendering loop.
     *
     * @param unconditional flag to completely destroy the service
     */
    public void destroyXlet(boolean unconditional) {
        // Blocks until the render thread has finished its release sequence.
        stopThread();
        System.gc(); // Requests a garbage collection
    }

    /**
     * Draws the menu during the lifecycle of the Xlet.
     */
    public void runLoop() {
        try {
            initAll();
            renderLoop();
        } finally {
            releaseAll();
        }
    }

    // Main startup sequence

    /**
     * Provides initialization sequence.
     */
    public final void initAll() {
        // Initializes auxiliary graphics components
        Screen.init();
        // The screen must be visible and listening before the player connects. This instance is
        // passed as the title listener.
        Screen.show();
        Screen.addKeyListener(this);

        // Connects to the player and creates the graphics
        BluRayPlayer.init(context, this);
        // Graphics come before the scheduler, and onSetup runs only once both exist.
        setupGraphics();
        createScreen();
        onSetup();
        onPostInit();
    }

    // Cleaning sequence

    /**
     * Provides release sequence.
     */
    public final void releaseAll() {
        // Releases all the menu resources
        onPreRelease();
        onRelease();
        resetGraphics();
        BluRayPlayer.release();

        // Cleans up the key listeners
        Screen.removeKeyListener(this);
        Screen.shutdown();
    }

    // Listener methods

    /**
     * Called when the user hits and releases a key. This implementation provides
     * no action.
     *
     * @param e references the key pressed
     */
    public void keyTyped(KeyEvent e) {
        // This implementation provides no action
    }

    /**
     * Called when the user hits a key. This implementation provides no action.
     *
     * @param e references the key pressed
     */
    public void keyPressed(KeyEvent e) {
        // This implementation provides no action
    }

    /**
     * Called when the user releases a key. This implementation provides no
     * action.
     *
     * @param e references the key pressed
     */
    public void keyReleased(KeyEvent e) {
        // This implementation provides no action
    }

    /**
     * Delegates to timer queue.
     *
     * @param timeout time before the event
     * @param action  event to notify
     */
    public void schedule(long timeout, CompletionListener action) {
        listeners.addTimer(timeout, action);
    }

    /**
     * Delegates to timer queue.
     *
     * @param action event to remove
     */
    public void cancel(CompletionListener action) {
        listeners.cancel(action);
    }

    /**
     * No implementation is provided.
     *
     * @param id unique id of the item
     */
    public void onTitleStart(int id) {
        // No implementation is provided
    }

    /**
     * No implementation is provided.
     *
     * @param id unique id of the item
     */
    public void onTitleStop(int id) {
        // No implementation is provided
    }

    // Private utility methods

    /**
     * Initializes menu state. This method is called after the graphics and
     * the scheduler are set up. No implementation is provided.
     */
    protected void onSetup() {
    }

    /**
     * Releases menu resources. This method is called before resetting the
     * graphics. No implementation is provided.
     */
    protected void onRelease() {
    }

    /**
     * Defines extra initialization. This method is called last during
     * initialization. No implementation is provided.
     */
    protected void onPostInit() {
    }

    /**
     * Defines extra cleanup. This method is called before releasing resources.
     * No implementation is provided.
     */
    protected void onPreRelease() {
        // No implementation arrives here
    }

    /**
     * Draws the menu until the thread is interrupted.
     */
    protected synchronized void renderLoop() {
        // Time carried over between frames
        long timeRemaining = 0;
        // Frame period used for pacing; remaining time is converted into whole steps of this size.
        long fps = scheduler.getFramePeriod();
        // The loop ends only when the thread is interrupted; destroyXlet does this through
        // stopThread.
        while (!Thread.currentThread().isInterrupted()) {
            Screen.markTime();

            // Holds the player lock while updating
            synchronized (BluRayPlayer.LOCK) {
                // Fires due listeners and computes the steps to advance
                updateListeners();
                int steps;
                // Only whole frame periods advance the animation. The remainder carries over, so
                // slow frames catch up later. For example, with a period of 41 and 100 waiting, it
                // takes 2 steps and keeps 18.
                if (timeRemaining > fps) {
                    steps = (int) (timeRemaining / fps);
                    timeRemaining -= steps * fps;
                } else {
                    // At or below one period, no step is taken and the time keeps adding up.
                    steps = 0;
                }
                
                // Draws the current scene
                scheduler.advanceFrame(steps);
                scheduler.repaint();
            }

            // Waits for the rest of the frame
            timeRemaining += Screen.sleepRemaining(fps);
        }
    }

    /**
     * Creates an empty screen scheduler. May be overridden in order to define
     * custom components.
     */
    protected void createScreen() {
        // The scheduler is built with 41; getFramePeriod later gives the frame period used by
        // renderLoop.
        scheduler = new FrameScheduler(
                41);
    }

    /**
     * Initializes the internal drawing tool.
     */
    protected void setupGraphics() {
        // Drawing buffer sized 1920 by 1080.
        DrawBuffer.createBuffer(1920,
                1080);
    }

    /**
     * Releases the internal drawing tool.
     */
    protected void resetGraphics() {
        DrawBuffer.dispose();
    }

    /**
     * Updates notifications for any completed steps.
     */
    protected void updateListeners() {
        listeners.fireExpired();
    }

    // Provides a new thread

    private Thread newThread() {
        return new RenderThread(this);
    }

    // Stops the thread at the running state

    private void stopThread() {
        // Thread hasn't been started yet
        if (thread == null) {
            return;
        }

        // Attempts to stop thread
        thread.interrupt();
        try {
            thread.join();
        } catch (InterruptedException ex) {
            // Restores the interrupt flag, since catching the exception clears it.
            Thread.currentThread().interrupt(); // Propagates thread interruption
        }
    }
}
