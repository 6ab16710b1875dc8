// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.media;

public interface Controller extends Clock, Duration {
    int Unrealized = 100;
    int Realized = 300;
    int Prefetched = 500;
    int Started = 600;

    int getState();

    void prefetch();

    void deallocate();

    void close();

    Control[] getControls();

    void addControllerListener(ControllerListener listener);

    void removeControllerListener(ControllerListener listener);
}
