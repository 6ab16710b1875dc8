// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.tv.service.selection;

public class ServiceContextException extends Exception {
    public ServiceContextException(String s) {
        super(s);
    }
}
