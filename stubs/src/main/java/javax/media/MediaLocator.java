// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.media;

public class MediaLocator {
    private final String url;

    public MediaLocator(String url) {
        this.url = url;
    }

    public String toExternalForm() {
        return url;
    }
}
