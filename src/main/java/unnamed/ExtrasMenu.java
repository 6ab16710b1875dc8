/*
 * Menu screen with four options, each of which dispatches its own node through the
 * TransportController when entered. Every activation, reset or open also refreshes the buttons of
 * the view, which getPanel treats as a BaseScreen.
 */
package unnamed;

public class ExtrasMenu extends MenuScreen
{

    public static final int OPTION_FIRST = 0;
    public static final int OPTION_SECOND = 1;
    public static final int OPTION_THIRD = 2;
    public static final int OPTION_FOURTH = 3;

    public ExtrasMenu(TransportController context, MenuView view)
    {
        super(context, view);
    }

    public void activate()
    {
        refreshPanel();
        super.activate();
    }

    public void resetSelection()
    {
        refreshPanel();
        super.resetSelection();
    }

    public void onEntered()
    {
        // A selection outside 0 to 3 dispatches nothing.
        switch(getSelected())
        {
        case 0:
            game.dispatchNode(20, this);
            break;

        case 1:
            game.dispatchNode(21, this);
            break;

        case 2:
            game.dispatchNode(22, this);
            break;

        case 3:
            game.dispatchNode(23, this);
            break;
        }
    }

    protected void refreshPanel()
    {
        getPanel().refreshButtons();
    }

    public BaseScreen getPanel()
    {
        // The cast throws ClassCastException if the view given at construction is not a
        // BaseScreen.
        return (BaseScreen)view;
    }

    public void open(boolean transition)
    {
        // Only an opening with a transition forces the view's buttons to full opacity (100), and
        // it does so before the base open runs.
        if(transition)
            view.setButtonsOpacity(100);
        super.open(transition);
        refreshPanel();
    }

}
