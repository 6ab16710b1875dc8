// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.tv.service;

import javax.tv.locator.InvalidLocatorException;
import javax.tv.locator.Locator;

/** Finds the titles of the disc in the player. */
public abstract class SIManager {
    protected SIManager() {
    }

    public static SIManager createInstance() {
        return new SIManager() {
            public Service getService(Locator locator) throws InvalidLocatorException {
                return standin.Player.title(locator);
            }
        };
    }

    public abstract Service getService(Locator locator) throws InvalidLocatorException, SecurityException;
}
