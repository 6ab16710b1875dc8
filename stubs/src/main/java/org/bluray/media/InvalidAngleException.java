// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.bluray.media;

public class InvalidAngleException extends Exception {
    public InvalidAngleException(String s) {
        super(s);
    }
}
