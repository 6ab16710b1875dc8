/*
 * Holds a FeatureProgram state machine with a track, a sub track and an on/off flag, and copies
 * them into GprRegisters through syncStateToRegisters, so resumeSavedState, resolveCurrentLanguage
 * and fillPlaybackState can read the saved values back while the current track is locked.
 * initializeControllers must run before the rest: it creates the state machine, builds the
 * navigator chain that ends in it, and gives it a fallback chain ending in the root navigator.
 * startPlayback and togglePlayback then fire either the state machine or one of those chains.
 * Subclasses supply the language tables through the abstract lookups, and onComplete forwards to
 * onPrepare.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.tv.service.SIManager;
import javax.tv.service.Service;
import javax.tv.service.selection.ServiceContext;
import javax.tv.service.selection.ServiceContextFactory;

import org.bluray.net.BDLocator;

/**
 * Keeps the track, sub track and on/off state in a FeatureProgram and mirrors them into GprRegisters
 * so they can be restored later.
 */
public abstract class BasePlaybackController extends RenderLoopXlet implements CompletionListener
{
    public static final int MODE_SINGLE = 1;
    
    /**
     * Constant to indicate that the track or subtrack is invalid.
     */
    public static final int INVALID_INDEX = -1;
    
    /**
     * Value indicating that there is no current selection of any kind.
     */
    public static final int NO_SELECTION = -1;

	/**
	 * Null until initializeControllers runs; isNotReady and isPendingEntryValid read this field
	 * directly, so they need that call first as well.
	 */
	private FeatureProgram stateMachine;
	
	/**
	 * Head of the navigator chain built by buildNavigatorChain.
	 */
	private ChainedItem navigator;
	
	/**
	 * Delay passed when scheduling the completion callback.
	 */
	private static long delayMillis = 20000;
	
	
	/**
	 * The event is not inspected, so every key press schedules another completion.
	 */
	public void keyPressed(KeyEvent e)
	{
		scheduleCompletion();
	}

	/**
	 * Schedules this controller's completion callback after delayMillis.
	 */
	public void scheduleCompletion() {
		// Passes this controller as the CompletionListener, so the scheduler's callback lands in
		// onComplete and from there in onPrepare.
		schedule(delayMillis, this);
	}
	
	
	public FeatureProgram getStateMachine() 
	{
		return stateMachine;
	}
	
	/**
     * Attempt to change to a different service or service selections
     * @param serviceId The ID of the service to change to.
     */
    public void tuneToService( int serviceId )
    {
        // Any failure in lookup or selection is swallowed, and the caller gets no signal either
        // way.
        try
        {
            // The locator has no disc id, the service id as its title number and -1 for the
            // playlist.
            Service svc = SIManager.createInstance().getService( new BDLocator( null, serviceId, -1 ) );

            ServiceContextFactory factory = ServiceContextFactory.getInstance();
            ServiceContext ctx = factory.getServiceContext( super.context );
            ctx.select(svc);
        }
        catch (Exception ex)
        {
        }
    }
    
	
    /**
     * Sets the track, then may call advance twice: first when the sub track is off or is playable,
     * then again when the sub track is on and valid and the track is not locked. The first advance
     * can turn the sub track on through selectIndex, which can make the second test pass in the
     * same call.
     */
    public void onIndexChanged( int track ) 
    {
    	setIndex(track);
    	
    	if (isNotReady() 
    			|| isPendingEntryValid())
    	{
    		advance();
    	}
    	if (hasFallbackLanguage()
    			&& !isCurrentSkipped())
    	{
    		advance();
    	}
    }
      
    /**
     * Selects the given sub track and turns it on.
     * @param x sub track index
     */
    public void selectIndex( int x )    
    {
    	getStateMachine().setSubTrack(x);
    	getStateMachine().setSubTrackOn(true);
    	
    	// Because the flag is now on, this sync writes the title index and menu flag only when the
    	// new sub track is not valid.
    	syncStateToRegisters();
    }
    
    /**
     * Looks up a sub track for the current track's language; with a hit it is selected and turned
     * on, otherwise resetSelection turns it off and parks it at 1.
     */
    public void advance() 
    {   
    	int track = findSecondaryIndex(
    			getTrackLanguage(
    					getStateMachine().getTrack() ) );
    	if (track != INVALID_INDEX)
    	{
    		selectIndex(track);
    	}
    	else 
    	{
    		resetSelection();
    	}
    	
    	// Covers the resetSelection branch, which writes no registers itself.
    	syncStateToRegisters();
    }
    
    public void togglePlayback() 
    {
        // With nothing to resume the toggle goes to the navigator chain; otherwise the state
        // machine resumes.
        if (getStateMachine().isComplete())
        {
            getNavigator().fire();
        }
        else
        {
            getStateMachine().fire();
        }            
    }

    public void setPendingIndex(int x) 
    {
    	getStateMachine().setPendingTrack(x);
    }

    /**
     * A locked track means the registers, not the state machine, hold the track to restore.
     */
    public boolean isCurrentSkipped() 
    {
    	return isEntryLocked( getStateMachine().getTrack() );
    }    
    
    public void playDefault() 
    {
    	selectAndPlay( getDefaultIndex() );
    }
    
    /**
     * Does nothing while the current track is locked. Otherwise it records which language to keep
     * before switching: the current track's language, except for English, where it is the
     * alternate language of an on sub track, or null when the sub track is off. Example: English
     * track with sub track off gives null, so after the switch resetSelection runs.
     */
    public void selectAndPlay(int track) 
    {
    	if (isCurrentSkipped()) return;
    	
    	syncStateToRegisters();

    	Language x = getTrackLanguage(
    			getStateMachine().getTrack() );
    	Language y = x;
    	
    	if (x == Language.ENGLISH) 
    	{
	    	if (getStateMachine().isSubTrackOn())
	    	{
	    		y = getAlternateLanguage(
	    				getStateMachine().getSubTrack() );
	    	}
	    	else 
	    	{
	    		y = null;
	    	}
    	}
    	
    	onIndexChanged(track);
    	
    	// getPlayIndex is only asked when a language was kept; otherwise the selection is reset.
    	int subTrack = (y != null ? getPlayIndex(y) : NO_SELECTION);
    	if (subTrack != NO_SELECTION)
    	{
    		selectIndex(subTrack);
    	}
    	else 
    	{
    		resetSelection();
    	}
    }
    
    /**
     * Runs only while the current track is locked. With the menu-open register set, the saved
     * title index becomes the sub track, otherwise advance picks one; then the saved sub index is
     * restored as the track.
     */
    public void resumeSavedState() 
    {
    	if (!isCurrentSkipped()) return;
    	
    	if (GprRegisters.isMenuOpen()) 
    	{
        	selectIndex( GprRegisters.getTitleIndex() );
    	}
    	else
    	{
    		advance();
    	}    	
    	onIndexChanged( GprRegisters.getSubIndex() );
    }
    
    /**
     * Uses the live state, or the registers when the track is locked. With no primary index for
     * the track's language, menuIdx becomes 1 and a secondary index, if any, becomes mainId with
     * bEnglish set; an on sub track that is not playable can then replace mainId with its
     * alternate language's secondary index. Example: primary NO_SELECTION and secondary 3 gives
     * configure(1, 3, true).
     */
    public void fillPlaybackState(PlaybackProgram playback)
    {
        int extended = getStateMachine().getTrack();
        int menu = getStateMachine().getSubTrack();
        boolean popup = getStateMachine().isSubTrackOn();

        if (isEntryLocked(extended))
        {
            extended = GprRegisters.getSubIndex();
            menu = GprRegisters.getTitleIndex();
            popup = GprRegisters.isMenuOpen();
        }
        
        Language langFromTrack = getTrackLanguage(extended);
        int menuIdx = getPrimaryIndex(langFromTrack);        

        int mainId = 1;
        boolean bEnglish = false;
        if (menuIdx == NO_SELECTION) 
        {
            menuIdx = 1;
            if (getSecondaryIndex(langFromTrack) != NO_SELECTION)
            {
                mainId = getSecondaryIndex(langFromTrack);
                bEnglish = true;
            }
        }

        if (popup && !isEntryPlayable(menu))
        {
            Language langFromMenu = getAlternateLanguage(menu);
            if (getSecondaryIndex(langFromMenu) != NO_SELECTION)
            {
                mainId = getSecondaryIndex(langFromMenu);
                bEnglish = true;
            }            
        }
        
        playback.configure(menuIdx, mainId, bEnglish);
    }

    
    /**
     * The controllers are built first because every branch below uses them. The default language
     * is chosen when the state register is idle or the overlay flag is not set; only the ready
     * state fires the state machine, and any other state fires the root navigator.
     */
    protected void startPlayback() 
    {
    	initializeControllers();
    	
    	if (GprRegisters.isStateIdle() 
    			|| !GprRegisters.isOverlayShown())
    	{
        	selectDefaultLanguage();
    	}
    	if (GprRegisters.isStateReady()) 
    	{
    		getStateMachine().fire();
    	}
    	else 
    	{
	    	getRootNavigator().fire();
    	}    	
    }
    
    /**
     * While the track is locked, the language comes from the saved sub index register.
     */
    protected Language resolveCurrentLanguage() 
    {
    	if (isCurrentSkipped()) 
    	{
    		return getTrackLanguage( GprRegisters.getSubIndex() );
    	}
    	else 
    	{
    		return getTrackLanguage( getStateMachine().getTrack() );
    	}
        
    }
    
    protected ChainedItem createPrimaryNavigator() 
    {
    	return new PrevItemNode(this, 0);
    }
    protected ChainedItem createFallbackNavigator() 
    {
    	return new NextItemNode(this, 0);
    }
    protected ChainedItem createRemoteNavigator() 
    {
    	return new ChapterTrack(this, getChapterTrackValue());
    }
    
    protected void onStop() 
    {
    }

    protected void onDestroy() 
    {
    }

    /**
     * Sized by the subclass's entry count, with a ControllerRunner wrapping this controller.
     */
    protected FeatureProgram createStateMachine() 
    {
    	return new FeatureProgram(
                getEntryCount(), 
                new ControllerRunner(this));
    }
    
    public void onComplete() 
    {
    	onPrepare();
    }
	
	
	
    // Switch Menu
    
    protected void initializeControllers() 
	{
		// The state machine must exist first, because buildNavigatorChain links its last node to
		// getStateMachine().
		stateMachine = createStateMachine();
        navigator = buildNavigatorChain();
        stateMachine.setNext( buildFallbackChain() );
	}
    
    /**
     * With a track for the preferred language, it switches to it and advances. Otherwise it
     * switches to the English track and, if the preferred language has an alternate index, selects
     * that as the sub track. setIndex ignores NO_SELECTION, so a missing English track leaves the
     * track unchanged.
     */
    protected void selectDefaultLanguage() 
    {
        int trackId = findPreferredIndex(
    			getPreferredLanguage()
    			);

        if (trackId != NO_SELECTION)
        {
    		onIndexChanged(trackId);
            advance();
        }
        else 
        {
            // fall back to English
        	onIndexChanged( findPreferredIndex( Language.ENGLISH ) );
            
        	// then try the alternate index for the preferred language
        	int x = findAlternateIndex(getPreferredLanguage()); 
        			
        	if (x != NO_SELECTION)
        	{
        		selectIndex(x);
        	}
        }
    }
    
    /**
     * Fallback node followed by the root navigator; initializeControllers attaches it as the state
     * machine's next.
     */
    protected ChainedItem buildFallbackChain()
    {
        ChainedItem fallback = createFallbackNavigator();
        fallback.setNext(getRootNavigator());
        return fallback;
    }

    /**
     * Order is remote, middle, primary, then the state machine, so the head returned is the remote
     * node.
     */
    protected ChainedItem buildNavigatorChain()
    {
        ChainedItem root = createRemoteNavigator();
        
        ChainedItem middle = createMiddleNavigator();
        ChainedItem list = createPrimaryNavigator();
        root.setNext( middle );
        middle.setNext( list );
        list.setNext( getStateMachine() );
        
        return root;
    }

    abstract protected void onPrepare();

    public abstract void onActivate();

    public abstract void onDeactivate();
    
    protected ChainedItem getNavigator() {
    	return navigator;
    }
    
    protected void setIndex(int x) 
    {
    	if (x != NO_SELECTION) 
    	{
	    	getStateMachine().setTrack(x);
	    	syncStateToRegisters();
    	}
    }
    
    /**
     * The saved sub index is written only for an unlocked track, so a locked track keeps the
     * previous saved value. The title index and menu flag are written only when the sub track is
     * not valid or is off; a valid sub track that is on leaves both registers as they were.
     */
    protected void syncStateToRegisters() 
    {
        int track = getStateMachine().getTrack();
        int popup = getStateMachine().getSubTrack();
        boolean menu = getStateMachine().isSubTrackOn();
        
        if (!isEntryLocked(track))
        {
        	GprRegisters.setSubIndex(track);
        }
        if (!isEntryValid(popup)
        		|| !menu)
        {
        	GprRegisters.setTitleIndex(popup);
        	GprRegisters.setMenuOpen(menu);
        }
    }
    
    
    protected boolean isNotReady()
    {
        return !stateMachine.isSubTrackOn();
    }
    protected boolean isPendingEntryValid()
    {
        return stateMachine.isSubTrackOn()
        		&& isEntryPlayable( stateMachine.getSubTrack() );
    }
    protected boolean hasFallbackLanguage()
    {
        return isEntryValid(getStateMachine().getSubTrack())
        		&& getStateMachine().isSubTrackOn();
    }    
    protected void resetSelection()
    {
    	getStateMachine().setSubTrackOn(false);
    	getStateMachine().setSubTrack(1);    	
    }

    abstract protected ChainedItem createMiddleNavigator();
    abstract protected ChainedItem getRootNavigator();

    abstract protected int getEntryCount();

    abstract protected int findEntryIndex(Language lang);
    abstract protected int findLanguageIndex(Language lang);

    abstract protected Language getPreferredLanguage();    
    abstract protected Language getTrackLanguage(int track);
    abstract protected Language getAlternateLanguage(int track);
	
    abstract protected int findPreferredIndex(Language lang);
    abstract protected int findAlternateIndex(Language lang);
    
    abstract protected boolean isEntryLocked(int track);
    abstract protected boolean isEntryValid(int track);

    abstract protected int getPlayIndex(Language lang);
    abstract protected int getDefaultIndex();
    abstract protected boolean isEntryPlayable(int track);
    abstract protected int findSecondaryIndex(Language from);

    
    abstract protected int getPrimaryIndex(Language lang);
    abstract protected int getSecondaryIndex(Language lang);
    abstract protected int getChapterTrackValue();
    abstract protected int getTrackIndexOf(Language lang);
    abstract protected int getAlternateIndex(Language lang);
}
