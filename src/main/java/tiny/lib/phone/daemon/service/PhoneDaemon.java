package tiny.lib.phone.daemon.service;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The daemon's interface: events are subscribed to by action and delivered by starting the
 * subscriber's intent; commands are intents dispatched to the phone's handlers.
 */
public interface PhoneDaemon extends IInterface {
    int getVersion() throws RemoteException;

    void exit() throws RemoteException;

    /** Starts filter, with the event's extras, on each event of action; a null filter unsubscribes. */
    void subscribe(String action, Intent filter, int id) throws RemoteException;

    void dispatchIntent(Intent intent, int slot, int phantomThreshold) throws RemoteException;

    void setLogFlags(int newLevel, int newStderrLevel) throws RemoteException;

    void runInBackground() throws RemoteException;

    int getQueueSize() throws RemoteException;

    int getPid() throws RemoteException;

    int getRefCount(int id) throws RemoteException;
}
