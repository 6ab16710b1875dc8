// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.davic.net;

public class InvalidLocatorException extends Exception {
    public InvalidLocatorException(String s) {
        super(s);
    }
}
