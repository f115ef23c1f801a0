/*
 * The callback side of remote tracing: traceFileCreated receives each written File, which crosses
 * RMI by serialization.
 */
package PrineVel.dynamicaspects.tesupport;

import java.io.File;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A remote trace client, found in the trace support's RMI registry as "TraceListener";
 * it is told of each trace file written.
 */
public interface RemoteTraceListener extends Remote
{
    void traceFileCreated(File file) throws RemoteException;
}
