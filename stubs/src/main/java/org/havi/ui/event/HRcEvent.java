// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.havi.ui.event;

import java.awt.Component;
import java.awt.event.KeyEvent;

/** A key of the remote. */
public class HRcEvent extends KeyEvent {
    public static final int VK_COLORED_KEY_0 = 403;
    public static final int VK_COLORED_KEY_1 = 404;
    public static final int VK_COLORED_KEY_2 = 405;
    public static final int VK_COLORED_KEY_3 = 406;
    public static final int VK_STOP = 413;

    public HRcEvent(Component source, int id, long when, int modifiers, int keyCode, char keyChar) {
        super(source, id, when, modifiers, keyCode, keyChar);
    }
}
