/*
 * Tie servant for IConnController: it inherits request dispatch from the IConnControllerPOA
 * skeleton and forwards each operation unchanged to a held IConnControllerOperations delegate, so
 * the business object can extend some other class. Holders passed to IgetStatus and IconsumeSync
 * go to the delegate as they are, so values it sets reach the reply the skeleton writes
 * afterwards.
 */
package PrideTia;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.PortableServer.POA;

public class IConnControllerPOATie extends IConnControllerPOA
{
    // Constructors	
    public IConnControllerPOATie(IConnControllerOperations delegate) {
        // The one-argument constructor leaves _poa null, so _default_POA falls back to the base
        // Servant's choice.
        this._delegate = delegate;
    }

    public IConnControllerPOATie(IConnControllerOperations delegate, POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }

    public IConnControllerOperations _delegate() {
        return _delegate;
    }

    /**
     * Replacing the delegate redirects calls dispatched afterwards; with a null delegate each
     * forwarded call would throw NullPointerException.
     */
    public void _delegate(IConnControllerOperations delegate) {
        this._delegate = delegate;
    }

    /**
     * A POA given at construction takes precedence over the default the base class reports.
     */
    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        }
        else {
            return super._default_POA();
        }
    }

    public void IlogMsg( String msg)
    {
        _delegate.IlogMsg(msg);
    }

    public void IlogMsgWithSeverity( String wmsg, int severity)
    {
        _delegate.IlogMsgWithSeverity(wmsg, severity);
    }

    public int IdeliverBusObj( byte[] busObj, String cookie)
    {
        // The cookie and the returned int are passed through without inspection.
        return _delegate.IdeliverBusObj(busObj, cookie);
    }

    public void IgetStatus(IntHolder connState)
    {
        _delegate.IgetStatus(connState);
    }

    public void IconsumeSync( String collabName, byteArrayHolder b,
            StringHolder rtnStatusDesc)
    {
        _delegate.IconsumeSync(collabName, b, rtnStatusDesc);
    }

    public String[] IgetCollabNames()
    {
        return _delegate.IgetCollabNames();
    }
    
    public void IsetAgentDomainState(int state) 
    {
        _delegate.IsetAgentDomainState(state);
    }

    public void IsetAppDomainState(int state) 
    {
        _delegate.IsetAppDomainState(state);
    }

    public ConnectorSubInfo[] IgetAllSubscriptions ()
    {
        return _delegate.IgetAllSubscriptions();
    }

    public void ImaintainControllerConnection(int delvieryTransport)
            throws ICxServerError
    {
        // Declared exceptions such as ICxServerError pass straight through, so the skeleton can
        // turn them into exception replies.
        _delegate.ImaintainControllerConnection(delvieryTransport);
    }

    public void IkeepAliveConnection()
    {
        _delegate.IkeepAliveConnection();
    }

    public void IpostPassPhrase(String passPhrase)
        throws ICwServerException
    {
        _delegate.IpostPassPhrase(passPhrase);
    }
    
    public  java.lang.String[] IgetAllSerializedSpecs()
        throws ICwServerException
    {
        return _delegate.IgetAllSerializedSpecs();
    }
    
    public  java.lang.String IgetAllProperties(java.lang.String propName)
        throws ICwServerException
    {
        
        return _delegate.IgetAllProperties(propName);
    }   
     
    public ConnectorPropsDef[] IgetDeltaSupportForAgentBOs ()
    {
        return _delegate.IgetDeltaSupportForAgentBOs();
    }
    
    public IResource[] IgetAllResourceInfo() throws ICwServerException
    {
        return _delegate.IgetAllResourceInfo();
    }

    public IBenchAdmin IgetBenchAdmin() throws ICwServerException
    {
        return _delegate.IgetBenchAdmin();
    }

    public BenchProperty[] IgetBenchProperties() throws ICwServerException
    {
        return _delegate.IgetBenchProperties();
    }

    public void ItraceInMaster( String indent, String msg,
                                   String tm)
    {
        _delegate.ItraceInMaster(indent, msg, tm);
    }
    
    public int IgetMasterConnStatus() 
    {
        return _delegate.IgetMasterConnStatus();
    }
    
    // Data Members

    private IConnControllerOperations _delegate;

    private POA _poa;

}
