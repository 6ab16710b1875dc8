package unnamed;

class ExitCommand extends ChainedItem
{

    private final TransportController game;
    private final AbstractScreen owner;

    ExitCommand(AbstractScreen owner, int index, TransportController game)
    {
        super(index);
        this.owner = owner;
        this.game = game;
    }

    public void exit()
    {
        // Leaving this item returns to the Extras page.
        game.showExtras();
    }

}
