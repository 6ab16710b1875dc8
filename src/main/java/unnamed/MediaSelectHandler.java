/*
 * Runs BluRayPlayer's selection poll under its shared LOCK whenever a media selection completes;
 * the constructor argument is ignored.
 */
package unnamed;

import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;

class MediaSelectHandler implements MediaSelectListener {

    private MediaSelectHandler() {
    }

    public void selectionComplete(MediaSelectEvent event) {
        synchronized (BluRayPlayer.LOCK) {
            BluRayPlayer.poll();
        }
    }

    MediaSelectHandler(Bootstrap bootstrap) {
        this();
    }
}
