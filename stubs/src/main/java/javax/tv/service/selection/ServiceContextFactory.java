// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package javax.tv.service.selection;

import javax.tv.xlet.XletContext;

/** Gives each running xlet the title context of the player. */
public abstract class ServiceContextFactory {
    private static final ServiceContextFactory INSTANCE = new ServiceContextFactory() {
        public ServiceContext getServiceContext(XletContext ctx) throws ServiceContextException {
            if (!standin.Player.isRunning(ctx)) throw new ServiceContextException("xlet not running: " + ctx);
            return standin.Player.titleContext();
        }
    };

    protected ServiceContextFactory() {
    }

    public static ServiceContextFactory getInstance() {
        return INSTANCE;
    }

    public abstract ServiceContext getServiceContext(XletContext ctx) throws SecurityException, ServiceContextException;
}
