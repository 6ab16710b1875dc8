// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.tv.locator;

public class InvalidLocatorException extends Exception {
    private final Locator locator;

    public InvalidLocatorException(Locator locator) {
        this(locator, null);
    }

    public InvalidLocatorException(Locator locator, String reason) {
        super(reason);
        this.locator = locator;
    }

    public Locator getInvalidLocator() {
        return locator;
    }
}
