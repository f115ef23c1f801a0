/*
 * Connects the app-side connector to one agent slave process through a ServerTransportManager. The
 * constructor opens an admin session, and for request slaves also a request session, then starts
 * accepting agent connections. Admin operations are forwarded over the admin proxy, and each
 * TransportException is rewrapped as AgentSlaveControllerException. Business objects go through
 * sendRequestToSlave, which reports failures as status codes instead of throwing. Connect and drop
 * callbacks reach back into the owning AgentSlaveConnection to reset or respawn the slave, and the
 * shuttingDown flag set by shutdown suppresses respawning on drop.
 */
package JalvoDor;

import Connector.AgentProxyConsumer;
import Connector.Controller;

import PrineVel.BusinessObject;
import PrineVel.Connectors.ConnStatus;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxProperty;
import PrineVel.CxVersion;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.AppResponseTimeoutException;
import PrineVel.Exceptions.BusObjSpecSessionException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Exceptions.UnableToLoginToAppException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.ClientProxy;
import PrineVel.Messaging.CwConnectorMonitorInfo;
import PrineVel.Messaging.CwConnectorSubInfo;
import PrineVel.Messaging.CwProperty;
import PrineVel.Messaging.IIOP.IDLSlaveAgentProxy;
import PrineVel.Messaging.RequestProxy;
import PrineVel.Messaging.ServerTransportManager;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.TransactionBusinessObject;


/**
 * Holds the logic to distribution and handling of requests on the appside
 * connector
 */
public class AgentSlaveController implements Controller, AgentProxyConsumer
{
	private final static String copyright = 
			"(C) Copyright Sample Vendor 1997, 2003.";

	/**
	 * The connection that created this controller: its retry count is reset when the agent
	 * connects, and it is asked to respawn the slave after a drop, a response timeout or a login
	 * failure.
	 */
	AgentSlaveConnection owningConnection;
	
	/**
	 * Created in the constructor for every slave and used by all admin methods; sendKeyToSlave and
	 * isSlaveConnected cast it to IDLSlaveAgentProxy, so the transport manager must hand out that
	 * type for those calls to work.
	 */
	protected ClientProxy adminProxy;
	/**
	 * Set only when the slave name contains "_Request_Slave_"; on other slaves it stays null, and
	 * a send then falls into the generic catch of sendRequestToSlave with status -1.
	 */
	private RequestProxy requestProxy;
	private ServerTransportManager transportManager; 
	private AppEndConfig appEndConfig;
	private String agentSlaveName;
	
    /**
     * Shared manager whose connection state decides the status that connectionEstablished passes
     * to initDone.
     */
    AgentBusinessObjectManager agentBOM = 
                AgentBusinessObjectManager.getTheMgr();
	/**
	 * Set only by shutdown and never cleared; connectionDropped reads it to decide whether to
	 * respawn.
	 */
	private boolean shuttingDown;
	
	// constructor
	public AgentSlaveController( AgentSlaveConnection owningConnection, String agentSlaveName ) throws AgentSlaveControllerException
	{
		this.owningConnection = owningConnection;
		this.agentSlaveName = agentSlaveName;

		// make a local reference to the appEndConfig
		this.appEndConfig = AppEndConfig.getConfig();

		// Creation is traced only at trace level 5 or higher.
		if (AppEndConfig.traceLevel >= 5)
		    trace("Creating AgentSlaveController for agent slave " + agentSlaveName );

        // init the new Transport Manager
        try
        {
			// create a new transport manager.
			transportManager = new ServerTransportManager( this, this, 1, appEndConfig.isThisAMasterWithSlaves());

			// create an ADMIN proxy
			adminProxy = transportManager.getClientProxy();
			// The admin session is opened for every slave. Connections are accepted only after the
			// admin session, and any request session, exists.
			adminProxy.createSession();

            // Check if its a slave for request processing
            if (agentSlaveName.indexOf("_Request_Slave_") >= 0) // request port
            {
				// create a REQUEST proxy
				requestProxy = transportManager.getRequestProxy();
	            requestProxy.createSession();
			}
			
			// start listening on the agent port for connection requests
			transportManager.startAcceptConnections();
        }
        catch (TransportException e)
        {
            // Any transport failure during setup aborts construction, carrying the transport's
            // exception object.
            throw new AgentSlaveControllerException(e.getExceptionObject());
        }
	}

    public void logAgentMsg(String msg)
    {
		// Delegates with a fixed severity of -1.
		logAgentMsgWithSeverity( msg, -1 );
    }
	
    public void logAgentMsgWithSeverity(String msg, int severity)
    {
		// Messages are tagged with this slave's name so the manager can tell slaves apart.
		appEndConfig.getManager().logMsg(agentSlaveName, msg, severity);
    }

    /**
     * Returns the serialized business object specs held by appEndConfig
     */
    public String[] getAllSerializedSpecs() throws BusObjSpecSessionException
    {
		// Specs come from the shared configuration, not from the agent.
		return appEndConfig.getBusObjSpecArray();
    }
    
    /**
     * Returns the delta support properties held by appEndConfig
     */
    public CwProperty[] getDeltaSupportForAgentBOs()
    {
		return appEndConfig.getDeltaPropArray();
    }
    
    /**
     * Returns the subscriptions restored by appEndConfig
     */
    public CwConnectorSubInfo[] getConnectorSubInfo()
    {
		// Returns whatever subscriptions the configuration restores.
		return appEndConfig.restoreSubs();
    }

	/**
	 * Get the name of this agent slave
	 */
	public String getName()
	{
		return agentSlaveName;
	}
	
	/**
	 * Log an exception object
	 */
	public void logMsg(CxExceptionObject msg)
	{
		// always route the message through the app level agent
		agentBOM.logMsg(msg.getFormattedMsg());
	}

	/**
	 * Write a trace message, with colPrefix overidden to be the configname.
	 */
	public void trace(String msg)
	{
		// Uses a three-space indent and no filter name.
		trace("   ", msg, null);
	}

	/**
	 * Write a trace message, with colPrefix overidden to be the configname.
	 */
	public void trace(String indent, String msg, String filterName)
	{
		// Each trace line is written under the ConnectorName config property and the
		// "ConnectorAgent" component, with the message prefixed by ":".
		CxContext.trace.write(
			appEndConfig.getConfigProp("ConnectorName"),
			"ConnectorAgent",
			indent,
			":" + msg, 
			filterName);
	}

	//==========================================================================
	// Controller & AgentProxyConsumer methods
	//

	/**
	 * Returns the transportManager.
	 */
	public Object getTransportManager()
	{
		return transportManager;
	}

	/**
	 * Returns the active configuration currently held by appEndConfig
	 */
	public Object getConfig()
	{
		return appEndConfig;
	}
	
	/**
	 * Resets the owner's retry count, then sends initDone with the manager's connection state.
	 * Example: state 9 is first changed to 4, so initDone(4) is sent; any other state is sent
	 * unchanged.
	 */
	public void connectionEstablished()
	{
		if (appEndConfig.isTraceEnabled())
		    trace("Connection established in the controller to the agent ");
	    
	    owningConnection.resetRetryCount();

		// must do an init done to get the agent in the right state.
		if (agentBOM.getConnState() == 9)
		{
			agentBOM.setConnState( 4 );
		}
	
		// call INIT done with the correct state		
        if (appEndConfig.isTraceEnabled())
		    trace("Calling the init done on the agent with status " + agentBOM.getConnState());
		try
		{
			adminProxy.initDone( agentBOM.getConnState() );
		}
		catch (TransportException e)
		{
		    // A failed initDone is only traced, not thrown, because this method is a transport
		    // callback.
		    if (appEndConfig.isTraceEnabled())
		    	trace("Connection to agent lost in init done");
		}
	}

	/**
	 * Respawns only if shutdown has not been called and no retry is already running, so one drop
	 * does not start a second spawn.
	 */
	public void connectionDropped()
	{
		if( !shuttingDown && !owningConnection.isRetryingInProgress() )
			owningConnection.retrySpawningSlave();
	}
	
	public void sendKeyToSlave(char c) throws AgentSlaveControllerException
	{
		try
		{
			((IDLSlaveAgentProxy)adminProxy).sendKeyToSlave(c);
		}
		catch (TransportException e)
		{
			throw new AgentSlaveControllerException(e.getExceptionObject());
		}
	}
    /**
     * Returns postBusObj's result unchanged on success. On failure it fills rtnObj and returns the
     * same code it stores there: -2 for a response timeout, -3 for a failed application login, and
     * -1 with the exception's message for any other exception.
     */
    public int sendRequestToSlave( StringBucket item, String cookie, boolean isTranBO, ReturnStatusDescriptor rtnObj) throws AgentSlaveControllerException
	{
		int ret = -1;
		BusinessObject theObj = null;
		TransactionBusinessObject theTranObj = null;

		try
		{
			ret = requestProxy.postBusObj( item, cookie, isTranBO, "", 0);
			return ret;
		}
		catch (TransportException te)
		{
			// The timeout case is checked before the login case; any other TransportException
			// falls through to the -1 path.
			if (te instanceof AppResponseTimeoutException)
			{
				// the application did not respond in time, so spawn up another request slave
				rtnObj.setErrorString("Timed out waiting for Application response");
				rtnObj.setStatus(-2);
				
                // Here retrySpawningSlave is called directly, without the shuttingDown and
                // retry-in-progress checks used in connectionDropped.
                owningConnection.retrySpawningSlave();
				return -2;
			}
			if (te instanceof UnableToLoginToAppException)
			{
				// the login to the application failed, so spawn up another slave
				rtnObj.setErrorString("Unable to login to application");
				rtnObj.setStatus(-3);
				
				owningConnection.retrySpawningSlave();
				return -3;
			}
			rtnObj.setErrorString( te.getMessage() );
			rtnObj.setStatus( -1 );
			return -1;
		}
		catch (Exception e)
		{
			rtnObj.setErrorString( e.getMessage() );
			rtnObj.setStatus( -1 );
			return -1;
		}
	}
    
    /**
     * This method and the admin methods below through updateConfigProp share one shape: forward to
     * the admin proxy and rewrap any TransportException with its exception object.
     */
    public void initDone(int state) throws AgentSlaveControllerException
    {
    	try
    	{
			adminProxy.initDone( state );
    	}
		catch (TransportException te)
		{
			throw new AgentSlaveControllerException(te.getExceptionObject());
		}
    }
    
    public void activate() throws AgentSlaveControllerException
	{
		try
		{
			adminProxy.activate();
		}
		catch (TransportException te)
		{
			throw new AgentSlaveControllerException(te.getExceptionObject());
		}
	}
	public void deactivate() throws AgentSlaveControllerException
	{
		try
		{
			adminProxy.deactivate();
		}
		catch (TransportException te)
		{
			throw new AgentSlaveControllerException(te.getExceptionObject());
		}
	}
	public void suspend() throws AgentSlaveControllerException
	{
		try
		{
			adminProxy.suspend();
		}
		catch (TransportException te)
		{
			throw new AgentSlaveControllerException(te.getExceptionObject());
		}
	}
	public void resume() throws AgentSlaveControllerException
	{
		try
		{
			adminProxy.resume();
		}
		catch (TransportException te)
		{
			throw new AgentSlaveControllerException(te.getExceptionObject());
		}
	}
	
	/**
	 * The flag is set before terminate, so a connectionDropped arriving during or after
	 * termination does not respawn the slave; it stays set even if terminate throws.
	 */
	public void shutdown() throws AgentSlaveControllerException
	{
		shuttingDown = true;
		try
		{
			adminProxy.terminate();
		}
		catch (TransportException te)
		{
			throw new AgentSlaveControllerException(te.getExceptionObject());
		}
	}
    public void postNewSub(String BOName, String BOVerb, int perfTraceLevel ) throws AgentSlaveControllerException
	{
		try
		{
			adminProxy.postNewSub( BOName, BOVerb, perfTraceLevel );
		}
		catch (TransportException te)
		{
			throw new AgentSlaveControllerException(te.getExceptionObject());
		}
	}
    public CwConnectorMonitorInfo[] getPerfMonitors() throws AgentSlaveControllerException
    {
    	try
		{
			// The monitors are fetched from the agent over the admin session.
			return adminProxy.getSerializedAgentPerfMonitors();
		}
		catch (TransportException te)
		{
			throw new AgentSlaveControllerException(te.getExceptionObject());
		}
    }
    public void postUpdateSub(String BOName, String BOVerb, int status, int perfTraceLevel ) throws AgentSlaveControllerException
	{
		try
		{
			adminProxy.postUpdateSub( BOName, BOVerb, status, perfTraceLevel );
		}
		catch (TransportException te)
		{
			throw new AgentSlaveControllerException(te.getExceptionObject());
		}
	}
    public void cancelSub(String BOName, String BOVer, String BOVerb) throws AgentSlaveControllerException
	{
		try
		{
			// Only the name and verb reach the agent; BOVer is not forwarded.
			adminProxy.cancelSub( BOName, BOVerb );
		}
		catch (TransportException te)
		{
			throw new AgentSlaveControllerException(te.getExceptionObject());
		}
	}
    public void updateConfigProp(String propName, CxProperty prop) throws AgentSlaveControllerException
    {
		try
		{
			// This overload sends a CxProperty; the one below sends a plain string value.
			adminProxy.updateAgentConfigProp(propName, prop );
		}
		catch (TransportException te)
		{
			throw new AgentSlaveControllerException(te.getExceptionObject());
		}
    }
    public void updateConfigProp(String propName, String value) throws AgentSlaveControllerException
    {
		try
		{
			adminProxy.updateAgentConfigProp(propName, value );
		}
		catch (TransportException te)
		{
			throw new AgentSlaveControllerException(te.getExceptionObject());
		}
    }

    public AgentSlaveConnection getOwningConnection()
    {
		return owningConnection;
    }

    //==========================================================================
    // AgentProxyConsumer methods - to receive delivery of messages
	//
    public int deliverBusObj(BusObjMsgObject msgObj )
    {
		// The slave controller consumes no deliveries: this returns 0 and the consumer callbacks
		// below do nothing or return null or 0.
		return 0;
    }

    public void consumeSync(String collabName, DeliveryItem d, ReturnStatusDescriptor rtnStatusDescr)
    {
		;
    }
    
    public String[] getCollabNames()
    {
		return null;
    }
    
    /**
     * No-op for the slave controller
     */
    public void setAgentDomainState(int state)
    {
    	;
    }
    
    /**
     * No-op for the slave controller
     */
    public void setAppDomainState(int state)
    {
    	;
    }
    /**
     * Not supported by the slave controller, always returns null
     */
    public ConnStatus getStatus()
    {
    	return null;
    }
    
    public int deliverAcknowledge(String status, String cookie, ReturnStatusDescriptor rtnObj)
    {
    	// Returns 0 without touching rtnObj.
    	return 0;
    }
    
    /**
     * Empty body, so it never throws despite its signature.
     */
    public void retryRequest(BusinessObject bo, String cookie,
    		int protocol) throws TransportException
    {
    }
    
    public CxVersion getVersion()
    {
    	return null;
    }
    
    public boolean isSlaveConnected()
    {
    	// Returns true only when the admin proxy reports connected state 1; every other value
    	// counts as not connected.
    	int state = ((IDLSlaveAgentProxy)adminProxy).getConnectedState();
    	if( state == 1 )
   			return true;
   		else
   			return false;
   	}
    public boolean isShuttingDown()
    {
    	return shuttingDown;
   	}
	public int getNextWIPIndex() {return -1;} // no-op for the slave controller
}
