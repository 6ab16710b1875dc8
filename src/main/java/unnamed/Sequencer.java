package unnamed;

/**
 * Runs frames 0 to finish - 1 while registered with the owner; position equal to finish marks it
 * finished.
 */
public abstract class Sequencer implements Playable
{

    private FrameScheduler owner;
    private int finish;
    private int position;

    public Sequencer(FrameScheduler owner, int finish)
    {
        this.owner = owner;
        this.finish = finish;
        this.position = 0;
    }

    public void start()
    {
        stop();
        position = 0;
        onReset();
        owner.addObserver(this);
    }

    public void stop()
    {
        // Only a running sequencer completes, so onFinish never fires twice and a stopped one is
        // left alone.
        if(!owner.hasObserver(this)) {
            return;
        }
        // Seeks the last frame before unregistering so the final state is always shown.
        seek(finish - 1);
        position = finish;
        owner.removeObserver(this);
        onFinish();
    }

    /**
     * Shows the current frame and moves on; once running, skips ahead by the
     * skipped frame count, but never past the last frame.
     */
    public void update(int skipped, int elapsed)
    {
        // The first step always shows frame 0; later steps add skipped, clamped to the last
        // frame.
        if(position > 0) {
            position = Math.min(position + skipped, finish - 1);
        }
        seek(position);
        position++;
    }

    public boolean isFinished()
    {
        return position == finish;
    }

    public int getDuration()
    {
        return finish;
    }

    public void onReset()
    {
    }

    public abstract void seek(int index);

    public void onFinish()
    {
    }

}
