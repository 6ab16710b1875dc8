/*
 * On each subtitle status change, polls BluRayPlayer while holding BluRayPlayer.LOCK for it.
 */
package unnamed;

import java.util.EventObject;

import org.dvb.media.SubtitleListener;

class SubtitleEventRelay implements SubtitleListener {

    public void subtitleStatusChanged(EventObject evt) {
        synchronized (BluRayPlayer.LOCK) {
            BluRayPlayer.poll();
        }
    }
}
