/*
 * Each method is a remote call and so declares RemoteException; a client can ask for the server
 * name and tracing state, set the trace directory and the time limit in seconds, and start or stop
 * tracing.
 */
package PrineVel.dynamicaspects.tesupport;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The trace support as a remote client sees it (bound as "TEAgent" in its RMI
 * registry): it sets where traces go and starts and stops tracing.
 */
public interface RemoteTESupport extends Remote
{
    String getServerName() throws RemoteException;

    boolean isTraceing() throws RemoteException;

    void setTraceDirectory(String dirname) throws RemoteException;

    void startTrace() throws RemoteException;

    void stopTrace() throws RemoteException;

    void setTraceTimeLimit(int seconds) throws RemoteException;
}
