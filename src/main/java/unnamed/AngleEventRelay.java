/*
 * Forwards each Blu-ray angle change event to BluRayPlayer while holding BluRayPlayer.LOCK for the
 * call.
 */
package unnamed;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleChangeListener;

class AngleEventRelay implements AngleChangeListener {

    public void angleChange(AngleChangeEvent evt) {
        synchronized (BluRayPlayer.LOCK) {
            BluRayPlayer.forwardAngleEvent(evt);
        }
    }
}
