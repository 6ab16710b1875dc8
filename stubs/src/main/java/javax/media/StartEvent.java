// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.media;

public class StartEvent extends TransitionEvent {
    private final Time mediaTime, timeBaseTime;

    public StartEvent(Controller source, int previous, int current, int target, Time mediaTime, Time timeBaseTime) {
        super(source, previous, current, target);
        this.mediaTime = mediaTime;
        this.timeBaseTime = timeBaseTime;
    }

    public Time getMediaTime() {
        return mediaTime;
    }

    public Time getTimeBaseTime() {
        return timeBaseTime;
    }
}
