package unnamed;

/**
 * Every callback does nothing. Use it where a ButtonHandler is required but no reaction is wanted.
 */
public class EmptyEventListener implements ButtonHandler {

    public void onStop() {
    }

    public void onStart() {
    }

    public void onAdvance() {
    }

    public void handleIndex(int index) {
    }

    public void onTimerTick(int index) {
    }

    public void handleKey(int keyCode) {
    }

    public void setEnabled(int index, boolean enabled) {
    }

    public void onTick() {
    }

    public void handleCode(int code) {
    }

    public void onPause() {
    }

    public void onReset() {
    }
}
