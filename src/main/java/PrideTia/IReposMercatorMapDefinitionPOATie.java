/*
 * Serves CORBA requests for a Mercator map definition by handing each call to a separate object
 * that implements the operations interface. The class extends the POA skeleton, so the ORB
 * dispatches incoming requests to it, and each operation then forwards its arguments unchanged to
 * `_delegate`. It holds two pieces of state: the delegate, which can be replaced at any time, and
 * an optional POA that overrides the default one. A delegate must be set before any operation is
 * invoked; otherwise the forwarding call throws a NullPointerException.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposMercatorMapDefinitionPOATie
	extends IReposMercatorMapDefinitionPOA
{
	//
	// Construct the object with a delegate
	//
	public IReposMercatorMapDefinitionPOATie(IReposMercatorMapDefinitionOperations delegate)
	{
		// Only the delegate is stored, so `_poa` stays null and `_default_POA` falls back to the
		// superclass's POA.
		_delegate = delegate;
	}

	//
	// Construct the object with a delegate and POA
	//
	public IReposMercatorMapDefinitionPOATie(IReposMercatorMapDefinitionOperations delegate, POA poa)
	{
		_delegate = delegate;
		// Supplying a POA here makes `_default_POA` return it instead of the one the skeleton's
		// base class would pick.
		_poa = poa;
	}

	//
	// Get the servant delegate
	//
	public IReposMercatorMapDefinitionOperations _delegate()
	{
		// Returns the current target of all forwarded operations, which may be null if a null
		// delegate was set.
		return _delegate;
	}

	//
	// Set the servant delegate
	//
	public void _delegate(IReposMercatorMapDefinitionOperations delegate)
	{
		// Swapping the delegate redirects every later request immediately, because each operation
		// reads `_delegate` at call time; a null delegate makes the next forwarded call throw
		// NullPointerException.
		_delegate = delegate;
	}

	//
	// Get the default POA
	//
	public POA _default_POA()
	{
		// A POA passed to the two-argument constructor wins; with the one-argument constructor
		// this falls through to the superclass default.
		if(_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}

	//
	// Implement the IDL operations
	//

	public  void IsetInstanceAttributes(PrideTia.MercatorMapInstanceAttributes entityInstanceAttributes)
		throws ICxServerError
	{
		// Each operation below is a plain pass-through: the argument reaches the delegate
		// unchanged, and its return value or declared exception reaches the caller unchanged.
		_delegate.IsetInstanceAttributes(entityInstanceAttributes);
	}

	//
	// Implement IgetInstanceAttributes
	//
	public  PrideTia.MercatorMapInstanceAttributes IgetInstanceAttributes()
		throws ICxServerError
	{
		return _delegate.IgetInstanceAttributes();
	}

	//
	// Implement IsetName
	//
	public  void IsetName(String name)
		throws ICxServerError
	{
		_delegate.IsetName(name);
	}

	//
	// Implement IgetName
	//
	public  String IgetName()
	{
		// The getters declare no checked exception, so a delegate can only report failure from
		// them through an unchecked exception.
		return _delegate.IgetName();
	}

	//
	// Implement IsetPathToMercMap
	//
	public  void IsetPathToMercMap(String path)
		throws ICxServerError
	{
		_delegate.IsetPathToMercMap(path);
	}

	//
	// Implement IgetPathToMercMap
	//
	public  String IgetPathToMercMap()
	{
		return _delegate.IgetPathToMercMap();
	}

	//
	// Implement IsetStatus
	//
	public  void IsetStatus(int status)
		throws ICxServerError
	{
		_delegate.IsetStatus(status);
	}

	//
	// Implement IgetStatus
	//
	public  int IgetStatus()
	{
		return _delegate.IgetStatus();
	}

	//
	// Implement IsetAuditOpt
	//
	public  void IsetAuditOpt(String auditOpt)
		throws ICxServerError
	{
		_delegate.IsetAuditOpt(auditOpt);
	}

	//
	// Implement IgetAuditOpt
	//
	public  java.lang.String IgetAuditOpt()
	{
		return _delegate.IgetAuditOpt();
	}

	//
	// Implement IsetSrcOverride
	//
	public  void IsetSrcOverride(String srcOverride)
		throws ICxServerError
	{
		_delegate.IsetSrcOverride(srcOverride);
	}

	//
	// Implement IgetSrcOverride
	//
	public  java.lang.String IgetSrcOverride()
	{
		return _delegate.IgetSrcOverride();
	}

	//
	// Implement IsetDestOverride
	//
	public  void IsetDestOverride(String destOverride)
		throws ICxServerError
	{
		_delegate.IsetDestOverride(destOverride);
	}

	//
	// Implement IgetDestOverride
	//
	public  java.lang.String IgetDestOverride()
	{
		return _delegate.IgetDestOverride();
	}

	//
	// Implement IsetOutputOpt
	//
	public  void IsetOutputOpt(String outputOpt)
		throws ICxServerError
	{
		_delegate.IsetOutputOpt(outputOpt);
	}

	//
	// Implement IgetOutputOpt
	//
	public  java.lang.String IgetOutputOpt()
	{
		return _delegate.IgetOutputOpt();
	}

	//
	// Implement IsetInputOpt
	//
	public  void IsetInputOpt(String inputOpt)
		throws ICxServerError
	{
		_delegate.IsetInputOpt(inputOpt);
	}

	//
	// Implement IgetInputOpt
	//
	public  java.lang.String IgetInputOpt()
	{
		return _delegate.IgetInputOpt();
	}

	//
	// Implement IsetTraceOpt
	//
	public  void IsetTraceOpt(String traceOpt)
		throws ICxServerError
	{
		_delegate.IsetTraceOpt(traceOpt);
	}

	//
	// Implement IgetTraceOpt
	//
	public  java.lang.String IgetTraceOpt()
	{
		return _delegate.IgetTraceOpt();
	}

	//
	// Implement IsetODBCDataSrc
	//
	public  void IsetODBCDataSrc(String odbcDataSrc)
		throws ICxServerError
	{
		_delegate.IsetODBCDataSrc(odbcDataSrc);
	}

	//
	// Implement IgetODBCDataSrc
	//
	public  java.lang.String IgetODBCDataSrc()
	{
		return _delegate.IgetODBCDataSrc();
	}

	//
	// Implement IsetODBCUserName
	//
	public  void IsetODBCUserName(String odbcUserName)
		throws ICxServerError
	{
		_delegate.IsetODBCUserName(odbcUserName);
	}

	//
	// Implement IgetODBCUserName
	//
	public  java.lang.String IgetODBCUserName()
	{
		return _delegate.IgetODBCUserName();
	}

	//
	// Implement IsetODBCPassword
	//
	public  void IsetODBCPassword(String odbcPassword)
		throws ICxServerError
	{
		_delegate.IsetODBCPassword(odbcPassword);
	}

	//
	// Implement IgetODBCPassword
	//
	public  java.lang.String IgetODBCPassword()
	{
		return _delegate.IgetODBCPassword();
	}

	//
	// Implement IsetSrcBusObj
	//
	public  void IsetSrcBusObj(String srcBusObj)
		throws ICxServerError
	{
		_delegate.IsetSrcBusObj(srcBusObj);
	}

	//
	// Implement IgetSrcBusObj
	//
	public  String IgetSrcBusObj()
	{
		return _delegate.IgetSrcBusObj();
	}

	//
	// Implement IsetDestBusObj
	//
	public  void IsetDestBusObj(String destBusObj)
		throws ICxServerError
	{
		_delegate.IsetDestBusObj(destBusObj);
	}

	//
	// Implement IgetDestBusObj
	//
	public  String IgetDestBusObj()
	{
		return _delegate.IgetDestBusObj();
	}

	//
	// Implement IsetConsumeFailSupported
	//
	public  void IsetConsumeFailSupported(boolean consumeFailSupported)
		throws ICxServerError
	{
		_delegate.IsetConsumeFailSupported(consumeFailSupported);
	}

	//
	// Implement IgetConsumeFailSupported
	//
	public  boolean IgetConsumeFailSupported()
	{
		return _delegate.IgetConsumeFailSupported();
	}

	//
	// Implement IsetIsConfigured
	//
	public  void IsetIsConfigured(boolean isConfigured)
	{
		// Unlike the other setters, this one declares no ICxServerError, so the delegate cannot
		// throw that checked exception here.
		_delegate.IsetIsConfigured(isConfigured);
	}

	//
	// Implement IgetIsConfigured
	//
	public  boolean IgetIsConfigured()
	{
		return _delegate.IgetIsConfigured();
	}

	//
	// Implement Isave
	//
	public  void Isave()
		throws ICxServerError
	{
		// Persisting is done entirely by the delegate; the tie adds no state of its own to what is
		// saved.
		_delegate.Isave();
	}

	//
	// Implement IsaveInsert
	//
	public  void IsaveInsert(boolean doInsert)
		throws ICwServerException
	{
		// This operation declares ICwServerException rather than the ICxServerError used
		// elsewhere, so callers must handle that exception type for it.
		_delegate.IsaveInsert(doInsert);
	}

	//
	// The delegate
	//
	private IReposMercatorMapDefinitionOperations _delegate;

	/**
	 * Null unless given to the two-argument constructor; `_default_POA` treats null as "use the
	 * superclass default".
	 */
	private POA _poa;
}
