/*
 * Wraps a remote bench controller reached over CORBA, so that benchmark sync, unsync and property
 * queries look like local calls to users of BenchAdminProxy. getServerBenchAdminObjReference asks
 * connectorController for the bench admin object and stores it in idlBenchAdmin, and sync and
 * unsync then call through it. Every remote call turns a server exception's number, flags and text
 * into a message and rethrows it as a local exception. Sync and unsync also turn CORBA system
 * failures into TransportException. setBenchTraceLevel sets how much each step writes to the
 * trace, and the component type and name used there.
 */
package PrineVel.Messaging.IIOP;

import PrineVel.BenchMark.BenchAdminProxy;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.BenchMarkSyncFailedException;
import PrineVel.Exceptions.BenchmarkUnsyncFailedException;
import PrineVel.Exceptions.TransportException;

import PrideTia.BenchProperty;
import PrideTia.IBenchAdmin;
import PrideTia.IBenchAdminOperations;
import PrideTia.IConnController;
import PrideTia.IConnControllerOperations;
import PrideTia.ICwServerException;

public abstract class BaseIDLControllerProxy implements BenchAdminProxy
{
	private	static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
    protected IConnController connectorController;
	protected JalvoDor.Agent owner;
	/**
	 * Null until getServerBenchAdminObjReference or a subclass sets it, and sync and unsync
	 * dereference it directly.
	 */
	protected IBenchAdmin idlBenchAdmin;

	/**
	 * Compared against fixed thresholds: above 2 traces each call, above 3 adds sample sets and
	 * property counts, and above 4 also dumps the received properties. It is zero by default, so
	 * nothing is traced until setBenchTraceLevel runs.
	 */
	protected int benchTraceLevel;
	/**
	 * Both stay null until setBenchTraceLevel assigns them. They label trace lines and fill the
	 * component slot of transport error messages.
	 */
	protected String benchComponentType;
	protected String benchComponentName;

	protected BaseIDLControllerProxy()
	{
	}


	public void sync(boolean isSampleProvider) throws BenchMarkSyncFailedException, TransportException
	{

	    try
	    {
			((IBenchAdminOperations) idlBenchAdmin).Isync(isSampleProvider);
		}
		catch (ICwServerException serverException)
		{
			// A server-side refusal: its number, flags and text become the message carried by the
			// sync exception, so callers see the server's own error code and severity.
			int errNumber= serverException.IerrorNumber;
			String errMsg = serverException.IerrorMessage;
			int severityLevel=serverException.IexceptionFlags;
			CxExceptionObject exceptionObject = CxContext.msgs.generateMsg(errNumber,severityLevel,errMsg);
			throw new BenchMarkSyncFailedException(exceptionObject);
		}
		catch(org.omg.CORBA.SystemException se)
		{
			// A communication failure rather than a server refusal. It is reported with a fixed
			// message number, severity 6, the component name and the CORBA text, and thrown as
			// TransportException so callers can tell transport problems from sync refusals.
			CxExceptionObject	exceptionObject	= CxContext.msgs.generateMsg(45051,
						6, benchComponentName, se.getMessage());
			throw new TransportException(exceptionObject);
		}

	    // Reached only after a successful call, since both failure paths throw first.
	    if (benchTraceLevel > 2)
	    {
	        CxContext.trace.write(benchComponentType,benchComponentName,"synced with controller");
	    }
	}

	public void unsync(double[] sampleSet) throws BenchmarkUnsyncFailedException, TransportException
	{
		try
		{
			((IBenchAdminOperations) idlBenchAdmin).Iunsync(sampleSet);
		}
		catch (ICwServerException serverException)
		{
			int errNumber= serverException.IerrorNumber;
			String msg = serverException.IerrorMessage;
			int severityLevel = serverException.IexceptionFlags;
			CxExceptionObject exceptionObject = CxContext.msgs.generateMsg(errNumber,severityLevel,msg);
			throw new BenchmarkUnsyncFailedException(exceptionObject);
		}
		catch(org.omg.CORBA.SystemException se)
		{
			// Same mapping as in sync, but with its own message number, so logs show which
			// operation lost the connection.
			CxExceptionObject	exceptionObject	= CxContext.msgs.generateMsg(45053,
				6, benchComponentName, se.getMessage());
			throw new TransportException(exceptionObject);
	   	}

		if (benchTraceLevel > 2)
	    {
	        CxContext.trace.write(benchComponentType,benchComponentName,"unsynced from controller");
	    }

		if (benchTraceLevel > 3)
	    {
	        CxContext.trace.write(benchComponentType,benchComponentName,"unsynced from controller with sample set : " + sampleSet.toString());
	    }
	}


	public BenchProperty[] getBenchProperties() throws TransportException
	{

	    if (benchTraceLevel > 2)
	    {
	        CxContext.trace.write(benchComponentType,benchComponentName,"Getting benchmark properties ");
	    }

		BenchProperty [] idlBenchProperties = null;

		BenchProperty [] localBenchProperties = null;

	    try
	    {
			idlBenchProperties = ((IConnControllerOperations) connectorController).IgetBenchProperties();
		}
		catch (ICwServerException serverException)
		{
	 		int errNumber= serverException.IerrorNumber;
			String msg = serverException.IerrorMessage;
			int severity = serverException.IexceptionFlags;
			CxExceptionObject exceptionObject = CxContext.msgs.generateMsg(errNumber,severity,msg);
	    	throw new TransportException(exceptionObject);
		}

		// A null array from the controller is treated as no properties, so this method never
		// returns null.
		if (idlBenchProperties == null)
		{
	            idlBenchProperties = new BenchProperty[0];
		}

	    // The caller gets a new array holding the same elements, so replacing entries in it leaves
	    // the array from the remote call alone. The BenchProperty objects themselves are shared.
	    localBenchProperties = new BenchProperty[idlBenchProperties.length];
	    System.arraycopy(idlBenchProperties, 0, localBenchProperties, 0, idlBenchProperties.length);


		if (benchTraceLevel > 3)
	    {
	        CxContext.trace.write(benchComponentType,benchComponentName," got "+idlBenchProperties.length+
	        						" properties from controller.");
	    }

		if (benchTraceLevel > 4)
	    {
	        CxContext.trace.write(benchComponentType,benchComponentName,"properties received from controller : " + localBenchProperties.toString());
	    }

	    return localBenchProperties;
	}

	public void getServerBenchAdminObjReference() throws TransportException
	{
		if (benchTraceLevel > 2)
	    {
	        CxContext.trace.write(benchComponentType,benchComponentName," getting handle to Server Benchmark Admin corba object");
	    }

	    try
	    {
		   	// Replaces any earlier reference; sync and unsync use whatever is stored here.
		   	idlBenchAdmin = ((IConnControllerOperations) connectorController).IgetBenchAdmin();
		}
		catch (ICwServerException serverException)
		{
	 		int errNumber= serverException.IerrorNumber;
			String msg = serverException.IerrorMessage;
			int severity = serverException.IexceptionFlags;
			CxExceptionObject exceptionObject = CxContext.msgs.generateMsg(errNumber,severity,msg);
			throw new TransportException(exceptionObject);
		}
	}

	public void setBenchTraceLevel(int traceLevel)
	{
		// Type and name both get the same fixed label, which then appears in every trace line and
		// transport message from this proxy.
		benchTraceLevel = traceLevel;
	    benchComponentType="BenchMark";
	    benchComponentName="BenchMark";
	}
 }
