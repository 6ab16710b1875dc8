// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.davic.net;

public class Locator implements javax.tv.locator.Locator {
    protected String url;

    public Locator(String url) {
        this.url = url;
    }

    public String toString() {
        return url;
    }
}
