/*
 * Relays each controller event from the media player to BluRayPlayer while holding
 * BluRayPlayer.LOCK, so forwarding never runs alongside other code that locks it.
 */
package unnamed;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;

class ControllerEventForwarder implements ControllerListener
{

    private ControllerEventForwarder()
    {
    }

    public void controllerUpdate(ControllerEvent event)
    {
        synchronized(BluRayPlayer.LOCK)
        {
            BluRayPlayer.forwardControllerEvent(event);
        }
    }

    ControllerEventForwarder(Bootstrap dtvxlet)
    {
        this();
    }
}
