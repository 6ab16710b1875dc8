/*
 * Plain int key codes, with 0 standing for no key.
 */
package unnamed;

public class KeyCodes
{
	public static final int ALT = 18;
	public static final int CTRL = 17;
	public static final int ENTER = 13;
	public static final int BACKSPACE = 8;
    public static final int NONE = 0;
}
