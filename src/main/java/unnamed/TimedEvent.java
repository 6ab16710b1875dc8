package unnamed;

import java.util.Arrays;

/**
 * Calls apply() with the index of the last time point reached as the owner's
 * position changes. Time points must be in ascending order.
 */
public abstract class TimedEvent implements Playable
{
  /** The scheduler that calls update(). */
  private FrameScheduler owner;
  /** Times at which apply() is triggered. */
  private int[] timePoints;
  /** Index of last signaled action. */
  private int currentIndex;

  /**
   * @param owner scheduler delivering position updates
   * @param timePoints ascending times at which apply() is triggered
   */
  public TimedEvent(FrameScheduler owner, int[] timePoints)
  {
    this.owner = owner;
    this.timePoints = timePoints;
    currentIndex = -1;
  }

  /**
   * Resets the index and registers this event with its owner.
   */
  public void start()
  {
    stop();
    currentIndex = -1;
    onEnter();
    owner.addObserver(this);
  }

  /**
   * Unregisters this event from its owner, if registered, and calls onExit().
   */
  public void stop()
  {
    if (!owner.hasObserver(this))
      return;
    owner.removeObserver(this);
    onExit();
  }

  /**
   * Hook called when the event is started.
   */
  public void onEnter()
  {
  }

  /**
   * Triggers the effect for one time point.
   */
  public abstract void apply(int index);

  /**
   * Hook called when the event is stopped.
   */
  public void onExit()
  {
  }

  public boolean isRepeating()
  {
    return false;
  }

  public int getRepeatLimit()
  {
    return Integer.MAX_VALUE;
  }

  /**
   * A jump forward past one or more points, or backward past the current point, looks the index up
   * by binary search; moving within the current interval does nothing.
   */
  public void update(int previousPos, int currentPos)
  {
    // Step by one when only the next time point was reached; otherwise
    // look the index up.
    if (currentPos < startOfNext())
    {
      if (currentPos < startOfCurrent())
        setIndex(findIndex(currentPos));
    }
    else if (currentPos < startOfAfterNext())
    {
      // Exactly one more point was reached, so it steps by one without searching.
      setIndex(currentIndex + 1);
    }
    else
    {
      setIndex(findIndex(currentPos));
    }
  }

  private int findIndex(int pos)
  {
    int index = Arrays.binarySearch(timePoints, pos);
    // Not found: -(insertion point) - 1 becomes the last index at or below pos, -1 if pos precedes
    // every point.
    if (index < 0)
      index = Math.abs(index + 1) - 1;
    return index;
  }

  private void setIndex(int newIndex)
  {
    currentIndex = newIndex;
    apply(currentIndex);
  }

  /**
   * Returns the time of the current index.
   */
  private int startOfCurrent()
  {
    if (currentIndex < 0)
      return Integer.MIN_VALUE;
    if (currentIndex >= timePoints.length)
      return Integer.MAX_VALUE;
    return timePoints[currentIndex];
  }

  /**
   * Returns the time of the next event, or Integer.MAX_VALUE if there is none.
   */
  private int startOfNext()
  {
    // At the last index there is no next point, so nothing later can trigger a forward step.
    if (currentIndex == timePoints.length - 1)
      return Integer.MAX_VALUE;
    return timePoints[currentIndex + 1];
  }

  /**
   * Returns the time of the event after next, or Integer.MAX_VALUE if there is
   * none.
   */
  private int startOfAfterNext()
  {
    // When the next point is the last, a forward step takes only one index.
    if (currentIndex + 1 == timePoints.length - 1)
      return Integer.MAX_VALUE;
    return timePoints[currentIndex + 2];
  }
}
