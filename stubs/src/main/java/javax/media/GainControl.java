// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.media;

public interface GainControl extends Control {
    void setMute(boolean mute);

    boolean getMute();

    float setLevel(float level);

    float getLevel();
}
