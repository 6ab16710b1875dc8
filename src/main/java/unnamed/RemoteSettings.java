package unnamed;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of the object bound over IXC as "TitleChangeHandler"; MenuXlet reaches
 * PlayerCallbacks through it from other titles.
 */
public interface RemoteSettings extends Remote {

    void setVolume(int value) throws RemoteException;

    void setBrightness(int value) throws RemoteException;
}
