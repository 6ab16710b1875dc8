/*
 * Holds up to ten one-shot timers in parallel arrays, where each slot pairs a due time in
 * milliseconds with a callback and -1 marks a free slot. fireExpired must be called repeatedly,
 * and it clears each due slot before running its callback.
 */
package unnamed;

public class TimerQueue
{
  private long[] schedule;
  private CompletionListener[] callbacks;

  public TimerQueue()
  {
    schedule = new long[10];
    callbacks = new CompletionListener[10];
    for (int i = 0, n = schedule.length; i < n; i++)
      schedule[i] = -1;
  }

  public void addTimer(long interval, CompletionListener callback)
  {
    // Adding the same callback again reuses its slot and replaces its due time.
    int slot = indexOf(callback);
    if (slot == -1)
      slot = indexOf(null);
    if (slot == -1)
      throw new RuntimeException("Too many timers");
    // An interval of 0 makes the timer due on the next fireExpired call.
    schedule[slot] = System.currentTimeMillis() + interval;
    callbacks[slot] = callback;
  }

  public void cancel(CompletionListener callback)
  {
    int slot = indexOf(callback);
    if (slot != -1)
    {
      schedule[slot] = -1;
      callbacks[slot] = null;
    }
  }

  public void fireExpired()
  {
    long now = System.currentTimeMillis();
    CompletionListener callback;
    for (int i = 0, n = schedule.length; i < n; i++)
    {
      if (schedule[i] > 0 && now >= schedule[i])
      {
        callback = callbacks[i];
        // Because the slot is cleared before onComplete runs, a callback may re-add itself safely.
        schedule[i] = -1;
        callbacks[i] = null;
        callback.onComplete();
      }
    }
  }

  private int indexOf(CompletionListener callback)
  {
    for (int i = 0, n = schedule.length; i < n; i++)
    {
      // Callbacks are compared by identity. indexOf(null) returns the first free slot.
      if (callbacks[i] == callback)
        return i;
    }
    return -1;
  }
}
