/*
 * Holds one Playable with its priority and a done flag, which starts false, for its owning
 * ChainScheduler.
 */
package unnamed;

class QueueEntry
{
    public Playable item;
    public int priority;           
    public boolean done;           

    public QueueEntry(ChainScheduler owner, Playable item, int priority)
    {
        this.owner = owner;
        this.item = item;
        this.priority = priority;
        this.done = false;
    }
    

    private final ChainScheduler owner;
}
