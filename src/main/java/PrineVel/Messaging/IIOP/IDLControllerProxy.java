package PrineVel.Messaging.IIOP;

import JalvoDor.Agent;
import JalvoDor.AppEnd;
import JalvoDor.AppEndConfig;

import PrineVel.BusinessObject;
import PrineVel.Connectors.ConnStatus;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.AccessRequestProxy;
import PrineVel.Messaging.CwConnectorSubInfo;
import PrineVel.Messaging.CwProperty;
import PrineVel.Messaging.DeliveryProxy;
import PrineVel.Messaging.MetaDataProxy;
import PrineVel.Messaging.ServerProxy;
import PrineVel.ResourceManagement.ResourceAllocationInfo;
import PrineVel.ResourceManagement.ResourceInfo;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;

import PrideTia.ConnectorPropsDef;
import PrideTia.ConnectorSubInfo;
import PrideTia.IConnAgent;
import PrideTia.IConnControllerOperations;
import PrideTia.IControllerWrapper;
import PrideTia.IControllerWrapperOperations;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IResource;
import PrideTia.byteArrayHolder;

import java.io.UnsupportedEncodingException;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;

public class IDLControllerProxy
	extends BaseIDLControllerProxy
	implements ServerProxy, DeliveryProxy, AccessRequestProxy, MetaDataProxy, Runnable 
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	public static final int NOTCONNECTED = 0;
	public static final int CONNECTED = 1;

	// timeouts for connecting to local ORB / Server
	protected static final int LOCAL_BIND_RETRY_INTERVAL = 2000;
	protected static final int BIND_RETRY_INTERVAL = 15000;

	protected int state = NOTCONNECTED;
	protected Thread initThread;
	private boolean stopInitThread = false;
	protected Agent owner;

	protected Object waitForeverSemaphore = new Object();

/**
 * Constructor for IDLControllerProxy.
 */
public IDLControllerProxy(Agent owner) 
{
	this.owner = owner;
	initThread = new Thread(this, "IDLControllerProxy");
}

public IDLControllerProxy()
{

}
/**
 * Keeps trying to connect to the controller until the session is stopped.
 */
public void run()
{
	if(AppEndConfig.traceLevel >= 1)
		trace("IDLControllerProxy thread started");
	try
	{

		while (!stopInitThread)
		{
			try
			{
				if (getConnectedState() == NOTCONNECTED)
				{
					//no exception, means we got the controller
					getController();

					//Successfully connected 
					if(AppEndConfig.traceLevel >= 1)
						trace("Connected to connector controller successfully");
					if (getConnectedState() == CONNECTED)
					{
						if(AppEndConfig.traceLevel >= 1)
							trace("Connected to connector controller successfully");
						owner.connectionEstablished();
					}
				}

				// Exceptions thrown from getController are caught here and the loop tries again
			}

			catch (Exception ie)
			{
			}
		}

	}
	catch (ThreadDeath td)
	{ // Do nothing, the thread is dying as expected...
	}
}

protected void getController() throws TransportException
{

	if(AppEndConfig.traceLevel >= 1)
		trace("getController called");

	int retries = 0;
	String connectorname = null;
	int LOG_MSG_AFTER_RETRIES = 3;

	String ixName = AppEndConfig.getConfig().getConfigProp("InterchangeName");

	if(AppEndConfig.getConfig().isThisASlave())
		connectorname = AppEndConfig.getConfig().getConfigProp("MasterName");
	else
		connectorname = AppEndConfig.getConfig().getConfigProp("ConnectorName");
	
	while (true)
	{
		try
		{

			if(AppEndConfig.traceLevel >= 1)
				trace("Binding to " + ixName);

			IEngine serverEngine =
				(IEngine) CxCorbaConfig.cxBind(ixName,
				PrideTia.IEngineHelper.class);

			IControllerWrapper connWrapper = ((IEngineOperations) serverEngine).IgetConnController(connectorname);
			
			connectorController = ((IControllerWrapperOperations) connWrapper).IgetIdlController();
			setConnectedState(CONNECTED);
	
			// finally, all went well, return.

			break;

		}
		catch (SystemException e)
		{

			retries++;
			CxExceptionObject ce =
				CxContext.msgs.generateMsg(17001, 5, ixName, e.toString());

			trace(ce.getFormattedMsg());
			if (retries > LOG_MSG_AFTER_RETRIES)
			{
				throw new TransportException(ce);
			}
		}
		catch (ICxServerError e)
		{

			retries++;
			CxExceptionObject ce =
				CxContext.msgs.generateMsg(17021, 5, connectorname, e.toString());

			trace(ce.getFormattedMsg());
			if (retries > LOG_MSG_AFTER_RETRIES)
			{
				throw new TransportException(ce);
			}
		}
		try
		{
			Thread.sleep(BIND_RETRY_INTERVAL);
		}
		catch (InterruptedException e)
		{
		}
	}
}

public synchronized int getConnectedState()
{
	return state;
}

protected synchronized void setConnectedState(int state)
{
	this.state = state;
}

private static final String LOGMESSAGE = "logMsg";


public void logMsg(String msg, int level) throws TransportException
{

	if(AppEndConfig.traceLevel >= 1)
		trace("Entering logMsgWithSeverity");

	if (getConnectedState() == NOTCONNECTED)
	{
		if(AppEndConfig.traceLevel >= 1)
			trace("logMsg: Not connected");
		return;
	}

	try
	{
		((IConnControllerOperations) connectorController).IlogMsgWithSeverity(msg, level);
    }
	catch (SystemException e)
	{
		if(AppEndConfig.traceLevel >= 1)
			trace("IDL error encountered when processing logMsg: " + e.toString());
		setConnectedState(NOTCONNECTED);
		throw new TransportException(CxContext.msgs.generateMsg(9047, 6, LOGMESSAGE, msg, e.toString()));
    }
}


public int deliverBusObj(String boStr) throws TransportException
{
	if(AppEndConfig.traceLevel >= 1)
		trace("Entering deliverBusObj");

	int rc = -1;

	if (getConnectedState() == NOTCONNECTED)
	{
		if(AppEndConfig.traceLevel >= 1)
			trace("deliverBusObj: Not connected");
		return -1;
	}
	try
	{

		try {
			((IConnControllerOperations) connectorController).IdeliverBusObj(boStr.getBytes("UTF8"),
			 																	"SubscriptionDelivery");
			rc = 0;
		}
		catch (UnsupportedEncodingException e) {
			CxContext.log.logMsg(e.getMessage());
			rc = -1;
		}
	}
	catch (SystemException e)
	{
		if(AppEndConfig.traceLevel >= 1)
			trace("IDL error encoutered while processing deliverBusObj: " + e.toString());
		setConnectedState(NOTCONNECTED);
		throw new TransportException(
			CxContext.msgs.generateMsg(9047, 6, "DeliverBusObj", boStr, e.toString()));

    }
	return rc;
}

public int deliverBusObj(BusinessObject bo, int deliverMode) throws TransportException
{
    return deliverBusObj(bo.toStringMessage().toString());
}

private static final String CONSUMESYNC = "consumeSync";


public void consumeSync(String collabName, BusinessObject bo, ReturnStatusDescriptor rtnStatus) throws TransportException
{
	if(AppEndConfig.traceLevel >= 1)
		trace("consumeSync");

	if (getConnectedState() == NOTCONNECTED)
	{
		rtnStatus.setStatus(-1);
		if(AppEndConfig.traceLevel >= 1)
			trace("consumeSync: Not connected");
		return;
	}

	rtnStatus.setStatus(0); // success
	rtnStatus.setErrorString("");

	String boStr = bo.toStringMessage().toString();
	byteArrayHolder boStrHld;
	try
	{
		boStrHld = new byteArrayHolder(boStr.getBytes("UTF8"));
	}
	catch(UnsupportedEncodingException e)
	{
		rtnStatus.setStatus(-1);
		rtnStatus.setErrorString(e.toString());
		throw new TransportException(
			CxContext.msgs.generateMsg(9047, 6, CONSUMESYNC, (collabName + "." + boStr), e.toString()));
	}
	StringHolder rtnStatDescHld = new StringHolder(rtnStatus.toStringMessage().toString());
	try
	{
		((IConnControllerOperations) connectorController).IconsumeSync(collabName, boStrHld, rtnStatDescHld);
	}
	catch (SystemException e)
	{
		if(AppEndConfig.traceLevel >= 1)
			trace("IDL error processing consumeSync: " + e.toString());
		setConnectedState(NOTCONNECTED);
		rtnStatus.setStatus(-1);
		rtnStatus.setErrorString(e.toString());
		throw new TransportException(
			CxContext.msgs.generateMsg(9047, 6, CONSUMESYNC, (collabName + "." + boStr), e.toString()));
    }

	StringMessage boStrMsg;
	try
	{
		boStrMsg = new StringMessage(new String(boStrHld.value, "UTF8"), true);
    }
	catch(UnsupportedEncodingException e)
	{
		rtnStatus.setStatus(-1);
		rtnStatus.setErrorString(e.toString());
		throw new TransportException(
			CxContext.msgs.generateMsg(9047, 6, CONSUMESYNC, (collabName + "." + boStr), e.toString()));
	}

	StringMessage rtnStatusDescrStrMsg;
	ReturnStatusDescriptor rtnStatusResult;
	try
	{
		rtnStatusDescrStrMsg = new StringMessage(rtnStatDescHld.value, "\u0004");
		rtnStatusResult = new ReturnStatusDescriptor(rtnStatusDescrStrMsg);

		rtnStatus.setStatus(rtnStatusResult.getStatus());
		rtnStatus.setErrorString(rtnStatusResult.getErrorString());

		BusinessObject tempBO = new BusinessObject(boStrMsg);
		tempBO.copy(bo);
		tempBO = null;
    }
	catch (Exception e)
	{
		if(AppEndConfig.traceLevel >= 1)
			trace("Malformed business object string: " + boStrMsg);
		rtnStatus.setStatus(-1);
		rtnStatus.setErrorString(e.toString());
		return;
    }
}

/** @undoc
 * Local method called to inform the controller of the local
 * state of the client domain.
 * @param state the state of the client domain
 */
public void setClientDomainState(int state)
	throws TransportException
{
	if(AppEndConfig.traceLevel >= 1)
		trace("setClientDomainState");
	if (connectorController == null)
	{
		throw new TransportException(
			CxContext.msgs.generateMsg(9046, 6, "setClientDomainState", ConnStatus.getStatusString(state)));
	}

	try
	{
		((IConnControllerOperations) connectorController).IsetAgentDomainState(state);
	}
	catch (SystemException e)
	{
		setConnectedState(NOTCONNECTED);
		throw new TransportException(
			CxContext.msgs.generateMsg(9047, 6, "setClientDomainState",ConnStatus.getStatusString(state), e.toString()));
    }
	catch (NullPointerException e)
	{
		setConnectedState(NOTCONNECTED);
		throw new TransportException(
			CxContext.msgs.generateMsg(9047, 6, "setClientDomainState",ConnStatus.getStatusString(state), e.toString()));
	}
}

/** @undoc
 * Local method called to inform the controller of the local
 * state of the Application's domain.
 * @param state the state of the application domain
 */
public void setAppDomainState(int state)
	throws TransportException
{
	if(AppEndConfig.traceLevel >= 1)
		trace("setAppDomainState");
	if (connectorController == null)
	{
		throw new TransportException(
			CxContext.msgs.generateMsg(9046, 6, "setAppDomainState", ConnStatus.getStatusString(state)));
	}

	try
	{
		((IConnControllerOperations) connectorController).IsetAppDomainState(state);
	}
	catch (SystemException e)
	{
		setConnectedState(NOTCONNECTED);
		throw new TransportException(
			CxContext.msgs.generateMsg(9047, 6, "setAppDomainState",ConnStatus.getStatusString(state), e.toString()));
	}
	catch (NullPointerException e)
	{
		setConnectedState(NOTCONNECTED);
		throw new TransportException(
			CxContext.msgs.generateMsg(9047, 6, "setAppDomainState", ConnStatus.getStatusString(state), e.toString()));
    }
}

protected void trace(String msg)
{
	if(owner == null)
		CxContext.log.logMsg(3, AppEnd.getTheEnd().getConnectorName(), msg);
	else
		owner.trace(msg);
}

/** @undoc
 * local method to get the list of all collaboration templates
 * that belong to the controller that we've bound to
 */
public String[] getCollabNames()
	throws TransportException
{
	if(AppEndConfig.traceLevel >= 1)
		trace("getCollabNames");
	if (connectorController == null)
	{
		throw new TransportException(
			CxContext.msgs.generateMsg(9046, 6, "getCollabNames", "none"));
	}

	try
	{
		return ((IConnControllerOperations) connectorController).IgetCollabNames();
	}
	catch (SystemException e)
	{
		if(AppEndConfig.traceLevel >= 1)
			trace("IDL error processing getCollabNames: " + e.toString());
		setConnectedState(NOTCONNECTED);
		throw new TransportException(
			CxContext.msgs.generateMsg(9047, 6, "getCollabNames", "none", e.toString()));
	}
}

/**
 * Method maintainConnection.
 */
public void maintainConnection(int transport)
{
	boolean connectorAgentRunning = false;
	boolean logBindError = true;

	String ixName = AppEndConfig.getConfig().getConfigProp("InterchangeName");

	String name = ixName+owner.getName()+ "Agent";

	while(!connectorAgentRunning)
	{
		try
		{
			IConnAgent connectorAgent =  
				(IConnAgent)CxCorbaConfig.cxBind(name,
													PrideTia.IConnAgentHelper.class);
			connectorAgentRunning = true;
		}
		catch (SystemException e)
		{
			if(logBindError == true)
			{
				logMyMsg(CxContext.msgs.generateMsg(17126, 1, name, null).getFormattedMsg(), 1);
				logBindError = false;
			}
			connectorAgentRunning = false;
			if(AppEndConfig.traceLevel >= 1)
				trace("IDLControllerProxy waitforControllerExit:  Waiting for AgentServer to be activated ");
			try
			{
				Thread.sleep(LOCAL_BIND_RETRY_INTERVAL);
			}
			catch(InterruptedException e1) {}
		}
	}

	if( AppEndConfig.traceLevel >= 1)
		trace("Successfully pinged the local exported object. Calling ImaintainControllerConnection");

	try
	{
		while(true)
		{
			((IConnControllerOperations) connectorController).ImaintainControllerConnection(transport);
		}
    }
	catch (NO_IMPLEMENT e)
	{
		if(AppEndConfig.traceLevel >= 1)
			trace("waitForControllerExit: Controller " + owner.getName() + " Exited");

		if(this instanceof IDLMasterControllerProxy)
		{
			System.exit(0);
		}
	}
	catch (SystemException e)
	{
		if(AppEndConfig.traceLevel >= 1)
			trace("waitForControllerExit: IDL error processing waitforControllerExit: " + e.toString());
    }
	catch (ICxServerError e)
	{
		if(e.IerrorNumber == -1)
		{
			logMyMsg(e.IerrorMessage, 1);
			System.exit(-1);
		}
		if(AppEndConfig.traceLevel >= 1)
			trace("waitForControllerExit: Restarting the controller-agent handshake. " + e.toString());
	}

	setConnectedState(NOTCONNECTED);
	if(AppEndConfig.traceLevel >= 1)
		trace("Informing owner that the connection has been dropped");
	owner.connectionDropped();
	// Now wake up the corba thread and return as we terminate the controller-agent handshake...
	synchronized(waitForeverSemaphore)
	{
		if(AppEndConfig.traceLevel >= 1)
			trace("Waking up the controller corba thread to return");
		waitForeverSemaphore.notify();
	}
}

/**
 * Method createSession.
 */
public void createSession() throws TransportException
{
	// Check & Start a thread to establish the connection with the engine
	if (initThread == null && stopInitThread)
	{
		stopInitThread = false;
		initThread = new Thread(this, "IDLControllerProxy");
	}
	if (!initThread.isAlive())
	{
		initThread.start();
	}
}

/**
 * Method stopSession.
 */
public void stopSession() throws TransportException
{
	if (initThread != null && initThread.isAlive())
	{
		stopInitThread = true;
		Thread stopThread = initThread;	
		initThread = null;
		stopThread.interrupt();
	}
	// Wake up the mainconnectcorba thread so that we can return on this thread 
	synchronized(waitForeverSemaphore)
	{
		waitForeverSemaphore.notify();
	}

}

/**
 * Method connect.
 */
public void connect() throws TransportException
{
	this.getController();

}

/**
 * Method disconnect.
 */
public void disconnect() throws TransportException
{
	connectorController = null;
	
}

/** @undoc
 * */
public CwConnectorSubInfo[] getAllSubscriptions() throws TransportException
{
	if (this.getConnectedState() == NOTCONNECTED)
	{
		if(AppEndConfig.traceLevel >= 1)
			trace("getAllSubscriptions: Not connected");
		return null;
	}

	ConnectorSubInfo[] corbaConnSubInfo = null;
	try
	{
		corbaConnSubInfo =((IConnControllerOperations) connectorController).IgetAllSubscriptions();
	}
	catch (SystemException e)
	{
		setConnectedState(NOTCONNECTED);
		throw new TransportException(
			CxContext.msgs.generateMsg(9047, 6, "getAllSubscriptions", "none", e.toString()));
	}

	if (corbaConnSubInfo == null)
	{
		return null;
	}

	CwConnectorSubInfo[] cwConnSubInfo = new CwConnectorSubInfo[corbaConnSubInfo.length];

	for (int i = 0; i < corbaConnSubInfo.length; i++)
	{
		cwConnSubInfo[i] = new CwConnectorSubInfo(1, corbaConnSubInfo[i]);
	}
	return cwConnSubInfo;
}

//////////////////////Get Meta Data Interface Implementation///////////////////////////////////

public String getAllProperties(String param) throws TransportException
{
	if(getConnectedState() == NOTCONNECTED)
	{
		if(AppEndConfig.traceLevel >= 1)
			trace("getAllProperties: Not connected");
		return null;
	}

	try
	{
		String xmlDocOfProps = ((IConnControllerOperations) connectorController).IgetAllProperties(param);
		return xmlDocOfProps;
	}
	catch (ICwServerException e)
	{
		trace("IDL error processing getAllProperties: " + e.toString());

		throw new TransportException(
			CxContext.msgs.generateMsg(9046, 6, "getAllProperties", "none", e.IerrorMessage));
	}
	catch (SystemException e)
	{
		trace("IDL error processing getAllProperties: " + e.toString());

		throw new TransportException(
			CxContext.msgs.generateMsg(9046, 6, "getAllProperties", "none", e.toString()));
	}

}

public String[] getAllBusObjSpecs() throws TransportException
{
	if (getConnectedState() == NOTCONNECTED)
	{
		if(AppEndConfig.traceLevel >= 1)
			trace("getAllBusObjSpecs: Not connected");
		return null;
	}
	try
	{
		return ((IConnControllerOperations) connectorController).IgetAllSerializedSpecs();
	}
	catch (SystemException e)
	{
		trace("IDL error processing getbusObjSpecNames: " + e.toString());
		throw new TransportException(
			CxContext.msgs.generateMsg(9046, 7, "IgetAllSerializesSpecs", "none", e.toString()));
	}
	catch (ICwServerException e)
	{
		trace("IDL error processing getbusObjSpecNames: " + e.toString());
		throw new TransportException(
			CxContext.msgs.generateMsg(9046, 7, "IgetAllSerializesSpecs", "none", e.toString()));
	}
}

public CwProperty[] getDeltaSupportForAgentBOs() throws TransportException
{
	// * check if the agent is connected to the controller
	if (getConnectedState() == NOTCONNECTED)
	{
		trace("getDeltaSupportForAgentBOs: Not connected");
		return null;
	}

	CwProperty[] cwDeltaPropertyArray = null;
	int propLength = 0;
	ConnectorPropsDef[] corbaConnectorDeltaProp;

	try
	{
		corbaConnectorDeltaProp = ((IConnControllerOperations) connectorController).IgetDeltaSupportForAgentBOs();
	}

	catch (SystemException e)
	{
		trace("IDL error processing getAlldeltasupportedProperties: " + e.toString());

		throw new TransportException(
			CxContext.msgs.generateMsg(9046, 6, "IgetDeltaSupportProperties", "none", e.toString()));
	}

	if (corbaConnectorDeltaProp == null)
	{
		return null;
	}

	propLength = corbaConnectorDeltaProp.length;
	cwDeltaPropertyArray = new CwProperty[propLength];

	for (int i = 0; i < propLength; i++)
	{
		cwDeltaPropertyArray[i] = new CwProperty(1, corbaConnectorDeltaProp[i]);
	}

	return cwDeltaPropertyArray;

}

public ResourceInfo[] getAllResourceInfo() throws TransportException
{
	// * check if the agent is connected to the controller
	if (getConnectedState() == NOTCONNECTED)
	{
		throw new TransportException(
			CxContext.msgs.generateMsg(9046, 6, "getAllResourceInfo", "none"));
	}

	ResourceInfo[] resInfoArray = null;

	IResource[] resArray = null;

	try
	{
		resArray = ((IConnControllerOperations) connectorController).IgetAllResourceInfo();
		int numResources = resArray.length;
		resInfoArray = new ResourceInfo[numResources];
		// The iterate the resArray and build the resInfoArray from it...
		for(int i=0; i<numResources; i++)
		{
			int numAllocs = resArray[i].allocArray.length;
			ResourceAllocationInfo[] allocArray = new ResourceAllocationInfo[numAllocs];
			for(int j=0; j< numAllocs; j++)
			{
				allocArray[j]  = new ResourceAllocationInfo(resArray[i].allocArray[j].resourceClassName, resArray[i].allocArray[j].resourceTag,
					resArray[i].allocArray[j].minAllocValue, resArray[i].allocArray[j].maxAllocValue);
			}
			resInfoArray[i] = new ResourceInfo(resArray[i].resourceName, resArray[i].resourceValue, allocArray);
		}
		return resInfoArray;
    }
	catch (ICwServerException e)
	{
		throw new TransportException(
			CxContext.msgs.generateMsg(9046, 6, "getAllResourceInfo", "none", e.toString()));
	}
}

protected void logMyMsg(String msg, int sev)
{
	if(owner != null)
	{
		owner.logMsg(msg, sev);
	}
}

///////////////////////////////////////////////////////////////////////////////////////////////

/**
 * Method maintainAgentConnection.
 */
public void maintainAgentConnection()
{
	// Wait up to a minute, or until woken when the session stops
	// or the controller connection is dropped.
	synchronized(waitForeverSemaphore)
	{
		try
		{
			waitForeverSemaphore.wait(60000);
		}
		catch(InterruptedException ie)
		{
		}
	}
}

}
