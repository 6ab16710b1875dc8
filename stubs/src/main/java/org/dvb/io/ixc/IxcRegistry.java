// Part of the stand-in for a Blu-ray player (stubs/): not the real BD-J API, only what this project calls.
package org.dvb.io.ixc;

import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.tv.xlet.XletContext;

import standin.Player;

/** Inter-xlet communication: objects are published under "/<org id>/<app id>/<name>" of the xlet that binds them. */
public class IxcRegistry {
    private static final Map<String, Remote> registry = new HashMap<String, Remote>();

    private static String path(XletContext ctx, String name) {
        return "/" + ctx.getXletProperty("dvb.org.id") + "/" + ctx.getXletProperty("dvb.app.id") + "/" + name;
    }

    public static void bind(XletContext ctx, String name, Remote obj) throws AlreadyBoundException {
        String path = path(ctx, name);
        synchronized (registry) {
            if (registry.containsKey(path)) throw new AlreadyBoundException(path);
            registry.put(path, obj);
        }
        Player.log("ixc bind " + path);
    }

    public static void unbind(XletContext ctx, String name) throws NotBoundException {
        String path = path(ctx, name);
        synchronized (registry) {
            if (registry.remove(path) == null) throw new NotBoundException(path);
        }
        Player.log("ixc unbind " + path);
    }

    /**
     * Returns the bound object itself, unlike BD-J, which hands out a stub that copies non-remote
     * arguments.
     */
    public static Remote lookup(XletContext ctx, String path) throws NotBoundException, RemoteException {
        Remote obj;
        synchronized (registry) {
            obj = registry.get(path);
        }
        Player.log("ixc lookup " + path + (obj == null ? " not bound" : " found"));
        if (obj == null) throw new NotBoundException(path);
        return obj;
    }

    /** What a destroyed xlet left bound goes with it. */
    public static void unbindAll(XletContext ctx) {
        String prefix = path(ctx, "");
        synchronized (registry) {
            registry.keySet().removeIf(p -> p.startsWith(prefix));
        }
    }
}
