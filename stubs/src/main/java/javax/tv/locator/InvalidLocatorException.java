// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.tv.locator;

public class InvalidLocatorException extends Exception {
    /**
     * The locator is ignored here, unlike JavaTV, which keeps it for getInvalidLocator.
     */
    public InvalidLocatorException(Locator locator, String reason) {
        super(reason);
    }
}
