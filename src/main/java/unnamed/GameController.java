/*
 * Base xlet for a disc menu that routes key presses to a TransportController, starts titles by
 * number and picks the first menu item from the player's audio language. onSetup has the subclass
 * build the controller and initializes it between stop and pause, and onRelease later starts it.
 * onPostInit then chooses an entry path from the GPR register state. Subclasses supply the
 * controller, the command objects and the item layout that the abstract index methods query.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.tv.service.SIManager;
import javax.tv.service.selection.ServiceContextFactory;

import org.bluray.net.BDLocator;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;

public abstract class GameController extends RenderLoopXlet
{

    public static final int FORWARD = 1;
    public static final int BACKWARD = -1;
    // Language codes packed as three ASCII bytes: "eng", "fra" and "spa".
    public static final int CODE_ENG = 6647399;
    public static final int CODE_FRA = 6713953;
    public static final int CODE_SPA = 7565409;
    protected TransportController game;

    public void keyPressed(KeyEvent key)
    {
        // Keys that arrive before onSetup has created the controller are dropped.
        if(game != null)
            game.dispatchInput(key.getKeyCode());
    }

    public ItemModel createModel()
    {
        return new ItemModel(super.context);
    }

    public void selectTitle(int id)
    {
        try
        {
            // Builds a locator for title id, resolves it to a Title and starts it in this xlet's
            // title context; any exception, such as an unknown title, is swallowed.
            Title title = (Title)SIManager.createInstance().getService(new BDLocator(null, id, -1));
            ((TitleContext)ServiceContextFactory.getInstance().getServiceContext(super.context)).start(title, true);
        }
        catch(Exception e) { }
    }

    public abstract ChainedItem wrapCommand(TransportController game, ChainedItem thread);

    public abstract ChainedItem createCommand(TransportController game);

    protected void onSetup()
    {
        TransportController.host = super.scheduler;
        game = createController();
        game.stop();
        try
        {
            game.initialize();
        }
        finally
        {
            // pause runs even when initialize throws, and the controller stays paused until
            // onRelease starts it.
            game.pause();
        }
    }

    protected void onRelease()
    {
        game.start();
    }

    protected void onPostInit()
    {
        prepare();
        // When idle it chooses the initial item and flushes; when ready it advances; when busy it
        // only flushes; in any other state it does nothing.
        if(GprRegisters.isStateIdle())
        {
            selectInitialItem();
            game.flush();
        } else
        if(GprRegisters.isStateReady())
            game.advance();
        else
        if(GprRegisters.isStateBusy())
            game.flush();
    }

    protected abstract TransportController createController();

    protected void selectInitialItem()
    {
        // Falls back to the English item when the audio language has no item (-1).
        int index = indexOf(getAudioLanguage());
        if(index == -1)
            index = indexOf(Language.ENGLISH);
        game.seekTo(index);
        // Stops here if more is queued or the chosen item is not English. Otherwise it jumps to
        // the next item for a non-English audio language that has one, or else plays the next
        // track.
        if(game.hasNextInQueue() || getButtonAt(index) != Language.ENGLISH)
            return;
        int next = nextIndexOf(getAudioLanguage());
        if(next != -1 && getAudioLanguage() != Language.ENGLISH) {
			game.jumpTo(next);
		} else {
			game.playNextTrack();
		}
    }

    protected Language getAudioLanguage()
    {
        return toLanguage(PsrStatus.readAudioLanguage(), Language.ENGLISH);
    }

    protected Language getMenuLanguage()
    {
        return toLanguage(PsrStatus.readMenuLanguage(), Language.ENGLISH);
    }

    protected abstract int indexOf(Language button);

    protected abstract int nextIndexOf(Language button);

    protected abstract int getMenuPlaylist();

    protected abstract int getFeaturePlaylist();

    protected abstract boolean isFocusable(int index);

    protected abstract boolean isSelectable(int index);

    protected abstract Language getButtonAt(int index);

    protected abstract int countOf(Language button);

    protected abstract int firstIndexOf(Language button);

    protected abstract boolean isLocked(int index);

    protected abstract Language getChoiceAt(int index);

    protected abstract int lastIndexOf(Language button);

    protected abstract int rowOf(Language button);

    protected abstract int getIdlePlaylist();

    protected abstract void prepare();

    /**
     * Maps a packed language-code register value to a Language; any other value, including 0,
     * yields defaultValue.
     */
    protected Language toLanguage(int register, Language defaultValue)
    {
        switch(register)
        {
        case CODE_ENG:
            return Language.ENGLISH;

        case CODE_FRA:
            return Language.FRENCH;

        case CODE_SPA:
            return Language.SPANISH;
        }
        return defaultValue;
    }

}
