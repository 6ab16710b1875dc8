package unnamed;

/**
 * The feature's program. A change of track, sub track or sub track switch reaches the player at
 * once while the feature plays. The media time at which the feature was stopped is remembered, so
 * firing it again resumes there.
 */
public class FeatureProgram extends PlaybackProgram {

    private long resumeTime; // Media time to resume from, or -1
    private int pendingTrack; // Track taken at the next start, or -1

    /**
     * Creates the feature program.
     *
     * @param index feature playlist
     * @param delegate receiver of the player events, or null for the program itself
     */
    public FeatureProgram(int index, EmptyEventListener delegate) {
        super(index);
        setListener(delegate);
        this.resumeTime = -1;
        this.pendingTrack = -1;
    }

    public int getTrack() {
        return audio;
    }

    /**
     * When the feature is not current, the track is only stored.
     */
    public void setTrack(int track) {
        audio = track;
        if (isCurrent()) {
            BluRayPlayer.selectAudio(track);
        }
    }

    public int getSubTrack() {
        return subtitle;
    }

    public void setSubTrack(int subTrack) {
        subtitle = subTrack;
        if (isCurrent()) {
            BluRayPlayer.selectSubtitle(subTrack);
        }
    }

    public boolean isSubTrackOn() {
        return subtitlesOn;
    }

    public void setSubTrackOn(boolean on) {
        subtitlesOn = on;
        if (isCurrent()) {
            BluRayPlayer.setSubtitling(on);
        }
    }

    /**
     * Unlike setTrack, this never reaches the player directly; activate takes it once and then
     * clears it.
     */
    public void setPendingTrack(int track) {
        pendingTrack = track;
    }

    /**
     * Takes the pending track, if any, before the streams are selected.
     */
    public void activate() {
        if (pendingTrack != -1) {
            audio = pendingTrack;
            pendingTrack = -1;
        }
        super.activate();
    }

    /**
     * Reports whether there is no stopped position to resume.
     *
     * @return true when the feature would start from the beginning
     */
    public boolean isComplete() {
        return resumeTime == -1;
    }

    /**
     * Forgets the position to resume, so the next start is from the beginning.
     */
    public void close() {
        resumeTime = -1;
    }

    /**
     * Remembers the current media time as the position to resume.
     */
    public void onRefresh() {
        // Overwrites any position remembered earlier.
        resumeTime = BluRayPlayer.getMediaTime();
    }

    /**
     * Resumes from the remembered position, or starts from the beginning.
     */
    public void fire() {
        // resumeTime is cleared after either branch, so a second fire starts from the beginning
        // unless onRefresh runs in between.
        if (resumeTime != -1) {
            BluRayPlayer.playTitleFrom(getIndex(), resumeTime, handler);
        } else {
            super.fire();
        }
        resumeTime = -1;
    }

    /**
     * Plays the feature from the given chapter, counted from 0.
     *
     * @param chapter chapter mark to start at
     */
    public void playChapter(int chapter) {
        // Starting at a chapter discards any remembered position.
        BluRayPlayer.playTitleMark(getIndex(), chapter, handler);
        resumeTime = -1;
    }

    /**
     * Gets the chapter being played, counted from 0 as playChapter takes it.
     *
     * @return current chapter
     */
    public int getChapter() {
        // The counter starts at 1 where playChapter counts from 0, so a counter value of 3 gives
        // chapter 2 here.
        return PsrStatus.readCounter() - 1;
    }
}
