/*
 * Drives Playable animations on a fixed frame period on top of RegionRenderer's repaint.
 * runAnimation starts one Playable and loops until it finishes; each pass turns the time carried
 * over into whole frame steps, calls advanceFrame and repaints. advanceFrame updates each
 * registered observer with the step count and the player's media time in milliseconds, then stops
 * each one that has finished.
 */
package unnamed;

import java.util.ArrayList;

public class FrameScheduler extends RegionRenderer
{
    private ArrayList observers;
    /**
     * Refilled from observers at the start of each advanceFrame, so updates that add or remove
     * observers do not disturb the loop over this list.
     */
    private ArrayList snapshot;
    private int framePeriod;

    private static final long NANOS_PER_MILLI = 1000000;
    
    public FrameScheduler(int period)
    {
        framePeriod = period;
        observers = new ArrayList();
        snapshot = new ArrayList();
    }
    
    public void addObserver(Playable obj) 
    {
        observers.add(obj);
    }

    public void removeObserver(Playable obj) 
    {
        observers.remove(obj);
    }

    public boolean hasObserver(Playable obj) 
    {
        return observers.contains(obj);
    }
    
    
    public boolean hasObservers()
    {
        return !observers.isEmpty();
    }
    
    
    
    
    
    public void advanceFrame(int steps)
    {
        // Media time is divided by one million to get milliseconds, then narrowed to int.
        int time = (int) (BluRayPlayer.getMediaTime() / NANOS_PER_MILLI);
        
        copyObservers();
        for (int i = 0; i < snapshot.size(); i++)
        {
            Playable pa = (Playable)snapshot.get(i);
            
            // An observer removed by an earlier update in the same pass is not updated.
            if (hasObserver(pa))
            {
                pa.update(steps, time);
            }
        }
        
        for (int i = 0; i < snapshot.size(); i++)
        {
            Playable pa = (Playable)snapshot.get(i);
            
            if (pa.isFinished())
            {
                pa.stop();
            }
        }
    }
    
    public int getFramePeriod() 
    {
        return framePeriod;
    }
    
    private void copyObservers()
    {
        snapshot.clear();
        snapshot.addAll(observers);
    }

    public void runAnimation(Playable pa)
    {
        long timeRemaining = 0;
        
        pa.start();
        
        while (!pa.isFinished())
        {
            Screen.markTime();
            
            int steps;
            
            // turn the time carried over into whole frame-rate steps
            if (timeRemaining > framePeriod)
            {
                steps = (int) (timeRemaining / framePeriod);
                timeRemaining -= steps * framePeriod;
            }
            else
            {
                steps = 0;
            }
            
            advanceFrame(steps);
            repaint();
            timeRemaining += Screen.sleepRemaining(framePeriod);
        }
    }    
}
