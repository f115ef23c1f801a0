/*
 * Serves the engine's remote operations by delegation. An instance wraps an IEngineOperations
 * object, and each operation method passes its arguments straight to that delegate, then returns
 * the delegate's result or lets its exception propagate unchanged. Because the class extends
 * IEnginePOA, it can be activated as a servant while the actual logic lives in the separate
 * delegate object. Its only state is the delegate and an optional POA, and a delegate must be set
 * before the first operation is called.
 */
package PrideTia;

import GalnoBex.IconnectionCache;
import GalnoBex.ItIProcessTestDriver;

import org.omg.PortableServer.POA;

/**
* IEnginePOATie.java 
* Tie class for IEngineOperations implementation 
*/
public class IEnginePOATie extends IEnginePOA
{
	/**
	 * Receives every forwarded call. The one-argument _delegate method can replace it at runtime,
	 * and each later call goes to whichever delegate is set at that moment.
	 */
	private IEngineOperations _delegate;
	/**
	 * Optional POA. It stays null when the one-argument constructor is used, and _default_POA then
	 * falls back to the inherited choice.
	 */
	private POA _poa;
	public IEnginePOATie(IEngineOperations delegate)
	{
		this._delegate = delegate;
	}
	/**
	 * Pins the servant to the given POA, which _default_POA then returns instead of the inherited
	 * default.
	 */
	public IEnginePOATie(IEngineOperations delegate, POA poa)
	{
		this._delegate = delegate;
		this._poa = poa;
	}
	public IEngineOperations _delegate()
	{
		return _delegate;
	}
	/**
	 * The new delegate takes effect from the next forwarded call; calls already running keep the
	 * object they started with.
	 */
	public void _delegate(IEngineOperations delegate)
	{
		this._delegate = delegate;
	}
	/**
	 * Returns the POA passed to the two-argument constructor when there is one, and otherwise the
	 * POA the superclass would pick.
	 */
	public POA _default_POA()
	{
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}
	public void testAlive()
	{
		_delegate.testAlive();
	}
	public String IgetServerVersion()
	{
		return _delegate.IgetServerVersion();
	}
	/**
	 * The brackets after the parameter list are the older Java way of declaring an array return
	 * type, so this returns IInterchangeObject[] exactly as the delegate produced it.
	 */
	public IInterchangeObject IfindRunningObjects()[]
	{
		return _delegate.IfindRunningObjects();
	}
	/**
	 * From here on, methods that declare ICxServerError or ICwServerException rethrow the
	 * delegate's exception as it is; the tie adds no wrapping or translation.
	 */
	public void IobjectIsUpdated(String s)
	throws ICxServerError
	{
		_delegate.IobjectIsUpdated(s);
	}
	public IInterchangeObject IgetInterchangeObject(String xmlString)
	throws ICxServerError
	{
		return _delegate.IgetInterchangeObject(xmlString);
	}
	public void Iload(String uknObject)
	throws ICxServerError
	{
		_delegate.Iload(uknObject);
	}
	public void Iunload(String uknObject)
	throws ICxServerError
	{
		_delegate.Iunload(uknObject);
	}
	public void Irelease(org.omg.CORBA.Object releaseObj)
	throws ICxServerError
	{
		_delegate.Irelease(releaseObj);
	}
	/**
	 * Credentials reach the delegate exactly as given; nothing is checked or stored in the tie.
	 */
	public IReposSession IgetRepositorySession(String userName, String password)
	throws ICxServerError
	{
		return _delegate.IgetRepositorySession(userName, password);
	}
	public IBusObjSpecSession IgetBusObjSpecSession(String username, String password)
	throws ICwServerException
	{
		return _delegate.IgetBusObjSpecSession(username, password);
	}
	public IRelationshipServices IgetRelationshipServices(String userName, String password)
		throws ICwServerException
	{
		return _delegate.IgetRelationshipServices(userName, password);
	}
	public IUtilityService IgetUtilityService()
	throws ICxServerError
	{
		return _delegate.IgetUtilityService();
	}
	public ITracingEnumeration IgetAllTraceObjects()
		throws ICxServerError
	{
		return _delegate.IgetAllTraceObjects();
	}
	public IInterchangeTraceInfo IgetTraceObject(String arg1, String arg2)
		throws ICxServerError
	{
		return _delegate.IgetTraceObject(arg1, arg2);
	}
	public ICollaboration IloadCollaboration(String name)
	throws ICxServerError
	{
		return _delegate.IloadCollaboration(name);
	}
	public ICollaboration IgetCollaboration(String name)
	throws ICxServerError
	{
		return _delegate.IgetCollaboration(name);
	}
	public IRunTimeEntity IgetRunTimeEntity(String name)
	throws ICxServerError
	{
		return _delegate.IgetRunTimeEntity(name);
	}
	public IConnector IgetConnector(String name)
	throws ICxServerError
	{
		return _delegate.IgetConnector(name);
	}
	public IDomainStateManager IgetDomainStateManager()
	throws ICxServerError
	{
		return _delegate.IgetDomainStateManager();
	}
	public IMonitorManager IgetMonitorManager()
	throws ICxServerError
	{
		return _delegate.IgetMonitorManager();
	}
	public ITransportSession IgetSOAPSession(String name, String password)
	throws ICwServerException
	{
		return _delegate.IgetSOAPSession(name, password);
	}
	public void IunloadCollaboration(ICollaboration name, boolean force)
	throws ICxServerError
	{
		_delegate.IunloadCollaboration(name, force);
	}
	public IStringEnumeration IgetCollaborations()
	throws ICxServerError
	{
		return _delegate.IgetCollaborations();
	}
	public ISubmission IgetSubmissionManager()
		throws ICxServerError
	{
		return _delegate.IgetSubmissionManager();
	}
	public ICxConfig IgetCxConfig()
		throws ICwServerException
	{
		return _delegate.IgetCxConfig();
	}
	public ICxFlowTracing IgetFlowTracing()
		throws ICwServerException
	{
		return _delegate.IgetFlowTracing();
	}
	public IMapService IgetMapService()
		throws ICxServerError
	{
		return _delegate.IgetMapService();
	}
	/**
	 * The three shutdown calls only forward. Whether a graceful shutdown waits, and what
	 * IshutdownComplete reports, is decided by the delegate.
	 */
	public void IshutdownGraceful()
	{
		_delegate.IshutdownGraceful();
	}
	
	public void IshutdownImmediate()
	{
		_delegate.IshutdownImmediate();
	}
    
    public boolean IshutdownComplete()
    {
        return _delegate.IshutdownComplete();
    }

	public boolean IserverUp()
	{
		return _delegate.IserverUp();
	}
	public IControllerWrapper IgetConnController(String name)
		throws ICxServerError
	{
		return _delegate.IgetConnController(name);
	}
	/**
	 * Memory figures and the uptime string are whatever the delegate reports, passed through
	 * without conversion.
	 */
	public long IfreeMemory()
	{
		return _delegate.IfreeMemory();
	}
	public long ItotalMemory()
	{
		return _delegate.ItotalMemory();
	}
	public String Iuptime()
	{
		return _delegate.Iuptime();
	}
	public String IgetLocale()
	{
		return _delegate.IgetLocale();
	}
	public String IgetConfiguredMessaging()
	{
		return _delegate.IgetConfiguredMessaging();
	}
	/**
	 * The test driver and connection cache types come from the GalnoBex package, not PrideTia.
	 */
	public ItIProcessTestDriver ItIgetProcessTestDriver()
	{
		return _delegate.ItIgetProcessTestDriver();
	}
	public IconnectionCache IgetConnectionCache()
	{
		return _delegate.IgetConnectionCache();
	}
	
	public IBOFormatter IgetBOFormatter()
	        throws ICxServerError
	{
	        return _delegate.IgetBOFormatter();
	}

	/**
	 * Unlike most of the lookups above, this one declares ICwServerException rather than
	 * ICxServerError, so callers must handle that type.
	 */
	public IBenchCoordinator IgetBenchCoordinator(String name)
		throws ICwServerException 
	{
		return _delegate.IgetBenchCoordinator(name);
	}	
	
}
