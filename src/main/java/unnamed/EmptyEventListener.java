package unnamed;

/**
 * Every callback does nothing, except that the end of the media hands on to onCancel. Use it where
 * a PlaylistCallback is required but no reaction is wanted.
 */
public class EmptyEventListener implements PlaylistCallback {

    public void activate() {
    }

    public void exit() {
        onCancel();
    }

    public void refresh() {
    }

    public void handleKey(int index) {
    }

    public void handleIndex(int index) {
    }

    public void handleCode(int keyCode) {
    }

    public void setEnabled(int index, boolean enabled) {
    }

    public void reset() {
    }

    public void select(int code) {
    }

    public void hide() {
    }

    public void confirm() {
    }

    public void onCancel() {
    }
}
