// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.bluray.media;

public class InvalidPlayListException extends Exception {
    public InvalidPlayListException(String s) {
        super(s);
    }
}
