/*
 * Servant that lets an object implement only IRTEDebuggerCallbackOperations: each of the three
 * event calls dispatched by the POA is forwarded unchanged to the current delegate. The delegate
 * can be swapped at any time through _delegate(delegate), and a POA given to the constructor
 * overrides the default POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IRTEDebuggerCallbackPOATie extends IRTEDebuggerCallbackPOA
{
    /**
     * Must be set before requests arrive, because every forwarded call dereferences it.
     */
    private IRTEDebuggerCallbackOperations _delegate;
    private POA _poa;

    public IRTEDebuggerCallbackPOATie(IRTEDebuggerCallbackOperations delegate)
    {
        _delegate = delegate;
    }

    public IRTEDebuggerCallbackPOATie(IRTEDebuggerCallbackOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }

    public IRTEDebuggerCallbackOperations _delegate()
    {
        return _delegate;
    }

    public void _delegate(IRTEDebuggerCallbackOperations delegate)
    {
        _delegate = delegate;
    }

    /**
     * Falls back to Servant's default POA when none was supplied, as with the one-argument
     * constructor.
     */
    public POA _default_POA()
    {
        return _poa != null ? _poa : super._default_POA();
    }

    public void IexceptionEvent(String serverName, String encodedFormat, String errorText)
    {
        _delegate.IexceptionEvent(serverName,encodedFormat,errorText);
    }

    public void IprintToConsole(String serverName, String encodedFormat, String text)
    {
        _delegate.IprintToConsole(serverName,encodedFormat,text);
    }

    public void IbreakpointEvent(String stopPointHandle, String clientCallbackId, String timeStamp, String rteObjName, String rteObjInstanceId, String rteMethodName, String serverDiagramPath, int graphicId)
    {
        _delegate.IbreakpointEvent(stopPointHandle,clientCallbackId,timeStamp,rteObjName,rteObjInstanceId,rteMethodName,serverDiagramPath,graphicId);
    }
}
