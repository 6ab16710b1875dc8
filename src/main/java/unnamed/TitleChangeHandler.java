package unnamed;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of the object bound over IXC as "TitleChangeHandler"; MenuXlet reaches
 * PlayerCallbacks through it from other titles.
 */
public interface TitleChangeHandler extends Remote {

    /**
     * Each call may fail with RemoteException, which callers have to catch or declare.
     */
    void onTitleStart(int title) throws RemoteException;

    void onTitleStop(int title) throws RemoteException;
}
