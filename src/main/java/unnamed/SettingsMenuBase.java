/*
 * Maps game state to option codes for the two sides of a ValueStepper. On the left, positions 1 to
 * 3 give OFF, FIRST and SECOND, and anything else gives OFF. On the right, while playing, indices
 * 1 to 3 give THIRD to FIFTH; any other index, or not playing, gives SIXTH.
 */
package unnamed;

public abstract class SettingsMenuBase extends ValueStepper 
{
	public static final int OPTION_OFF = 0;
	public static final int OPTION_FIRST = 1;
	public static final int OPTION_SECOND = 2;
	public static final int OPTION_THIRD = 3;
    public static final int OPTION_FOURTH = 4;
    public static final int OPTION_FIFTH = 5;
    public static final int OPTION_SIXTH = 6;
    
    public SettingsMenuBase(TransportController rm, ButtonScreen screen) 
    {
        super(rm, screen);
    }
    
    protected int getLeftValue()
    {
        switch (game.getPosition())
        {
            case 1:	return OPTION_OFF;
            case 2: return OPTION_FIRST;
            case 3: return OPTION_SECOND;
            default: return OPTION_OFF;
        }
    }
    
    protected int getRightValue()
    {
        if (game.isPlaying())
        {
            switch (game.getIndex())
            {
                case 1:	return OPTION_THIRD;
                case 2: return OPTION_FOURTH;
                case 3: return OPTION_FIFTH;
                default: return OPTION_SIXTH;
            }
        }
        return OPTION_SIXTH;
    }
}
