/*
 * Exportable RMI listener that forwards every traceFileCreated notification to the wrapped
 * listener; the UnicastRemoteObject constructor exports it and can throw RemoteException.
 */
package PrineVel.dynamicaspects.tesupport;

import java.io.File;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class
    TraceListenerImpl
    extends UnicastRemoteObject
    implements RemoteTraceListener
{
    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    private RemoteTraceListener listener;

    public TraceListenerImpl(RemoteTraceListener listener)
        throws RemoteException
    {
        this.listener = listener;
    }

    public void traceFileCreated(File filename)
	throws RemoteException
    {
	listener.traceFileCreated(filename);
    }
}
