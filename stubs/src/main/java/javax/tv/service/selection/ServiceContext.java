// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.tv.service.selection;

import javax.tv.service.Service;

public interface ServiceContext {
    void select(Service service) throws SecurityException;

    ServiceContentHandler[] getServiceContentHandlers() throws SecurityException;
}
