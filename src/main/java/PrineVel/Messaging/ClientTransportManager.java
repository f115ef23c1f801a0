package PrineVel.Messaging;

import JalvoDor.Agent;
import JalvoDor.AgentBusinessObjectManager;
import JalvoDor.AppEndConfig;
import JalvoDor.EventMsgInterface;

import PrineVel.BenchMark.BenchAdminProxy;
import PrineVel.Connectors.ConnectorConstants;
import PrineVel.Connectors.ConnectorManager;
import PrineVel.CxContext;
import PrineVel.CxLogging;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.IIOP.BaseIDLControllerProxy;
import PrineVel.Messaging.IIOP.IDLAgentServer;
import PrineVel.Messaging.IIOP.IDLControllerProxy;
import PrineVel.Messaging.IIOP.IDLMasterControllerProxy;
import PrineVel.Messaging.jms.CMEProxy;

/**
 * <p>Title: ClientTransportManager.java</p>
 * <p>Description: The ClientTransportManager performs client side transport
 * responsibilities. It is the complement to the ServerTransportManager.
 *
 * @see ServerTransportManager
 */

public class ClientTransportManager
{
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
	private int deliveryTransport;
	private ServerProxy serverProxy;
	private DeliveryProxy deliveryProxy;
	private CMEProxy cmeProxy;
	private AccessRequestProxy accessRequestProxy;
	private MetaDataProxy metadataProxy;
	private BenchAdminProxy benchmarkCmdObject;
	private ConnectorManager owner;
	private Object listener;
	private boolean isAgentSlave = false;

	/**
	 * Constructor for the ClientTransportManager type object. Note: There is a
	 * ServerTransportManager.java object to match up with this object. The
	 * DeliveryProxy isn't used by agentslave, so the param deliveryProxyRequired
	 * tells this object if the DeliveryProxy is needed.
	 */
	public ClientTransportManager(Agent theOwner, int theDeliveryTransport, boolean deliveryProxyRequired, boolean isAgentSlave) throws TransportException
	{
		owner = theOwner;
		deliveryTransport = theDeliveryTransport;
		this.isAgentSlave = isAgentSlave;

		if (AppEndConfig.traceLevel >= 5)
		{
			if (theOwner != null)
			{
				theOwner.trace("Creating ClientTransportManger for connector "+ theOwner.getName() + " for delivery transport " + ConnectorConstants.getTransportString(deliveryTransport)+". And isAgentSlave = "+isAgentSlave);
			}
		}

		// Only transports 0, 1 and 4 are set up here. Any other value leaves every proxy null, so
		// all the getters below return null.
		switch (deliveryTransport)
		{
    		case 0 :
			{
				accessRequestProxy = new IDLControllerProxy( (Agent) owner);
				if (isAgentSlave == true)
				{
					serverProxy = new IDLMasterControllerProxy( (Agent) owner);
				}
				else
				{
					// In non-slave mode one IDLControllerProxy object fills both the
					// access-request and server roles. The casts below require serverProxy to be
					// an IDLControllerProxy and a BaseIDLControllerProxy.
					serverProxy = (IDLControllerProxy)accessRequestProxy;
				}

				if (deliveryProxyRequired == true)
				{
					// For this cast to work, the owner must also be an AgentBusinessObjectManager.
					deliveryProxy = new EventMsgInterface( (AgentBusinessObjectManager) owner);
				}

				metadataProxy = (IDLControllerProxy)serverProxy;
				benchmarkCmdObject = (BaseIDLControllerProxy)serverProxy;
				break;
			}

			case 1 :
			{
				accessRequestProxy = new IDLControllerProxy( (Agent) owner);
				if (isAgentSlave == true)
				{
					serverProxy = new IDLMasterControllerProxy( (Agent) owner);
				}
				else
				{
					serverProxy = (IDLControllerProxy)accessRequestProxy;
				}

				if (deliveryProxyRequired == true)
				{
					// An agent slave gets its own IDLControllerProxy for delivery. Otherwise
					// delivery shares the server proxy object.
					if (isAgentSlave == true)
					{
						deliveryProxy = new IDLControllerProxy( (Agent) owner);
					}
					else
					{
						deliveryProxy = (IDLControllerProxy)serverProxy;
					}
				}
				benchmarkCmdObject = (BaseIDLControllerProxy)serverProxy;
				metadataProxy = (IDLControllerProxy)serverProxy;
				break;
			}

			case 4 :
			{
				// As an agent slave, control requests still go through IIOP proxies; only delivery
				// and CME use the formatter.
				if (isAgentSlave == true)
				{
					accessRequestProxy = new IDLControllerProxy( (Agent) owner);
					serverProxy = new IDLMasterControllerProxy( (Agent) owner);
					benchmarkCmdObject = (BaseIDLControllerProxy)serverProxy;
					metadataProxy = (IDLControllerProxy)serverProxy;
					if (deliveryProxyRequired == true)
					{
						// The formatter is created only when delivery is required. Without it,
						// deliveryProxy and cmeProxy stay null.
						deliveryProxy = new  ClientPacketSyncDrvFormatter((Agent) owner, deliveryTransport);
						cmeProxy = (ClientPacketSyncDrvFormatter)deliveryProxy;
					}
				}
				else
				{
					// In non-slave mode a single ClientPacketSyncDrvFormatter fills the server,
					// delivery, CME, metadata and access-request roles. benchmarkCmdObject is left
					// null.
					serverProxy = new ClientPacketSyncDrvFormatter( (Agent) owner, deliveryTransport);
					if (deliveryProxyRequired == true)
					{
						deliveryProxy = (ClientPacketSyncDrvFormatter)serverProxy;
						cmeProxy = (ClientPacketSyncDrvFormatter)serverProxy;
					}
					metadataProxy = (ClientPacketSyncDrvFormatter)serverProxy;
					accessRequestProxy = (ClientPacketSyncDrvFormatter)serverProxy;
				}
				break;
			}
		}
	}

	/**
	 * Constructor for the ClientTransportManager type object. Use this one if
	 * you want the DeliveryProxy and do not want ClientTansportManager to be
	 * an agentslave.
	 */
	public ClientTransportManager(Agent theOwner, int theDeliveryTransport) throws TransportException
	{
		// Same as the full constructor, with delivery proxy required and agent slave mode off.
		this(theOwner, theDeliveryTransport, true, false);
	}

	/**
	 * This returns the transport specific implementation of the CMEProxy.
	 * @return CMEProxy
	 */
	public CMEProxy getCMEProxy()
	{
		return cmeProxy;
	}

	/**
	 * This returns the transport specific ServerProxy.
	 * @return ServerProxy
	 */
	public ServerProxy getServerProxy()
	{
		return serverProxy;
	}

	/**
	 * This returns the transport specific AccessRequestProxy.
	 * @return AccessRequestProxy  <-- The returned object must be cast to a transport specific object
	 */
	public AccessRequestProxy getAccessRequestProxy()
	{
		return accessRequestProxy;
	}

	/**
	 * This returns the transport specific DeliveryProxy
	 * @return DeliveryProxy
	 */
	public DeliveryProxy getDeliveryProxy()
	{
		return deliveryProxy;
	}

	/**
	 * This returns the transport specific MetaDataProxy.
	 * @return MetaDataProxy <-- The returned object must be cast to a transport specific object
	 */
	public MetaDataProxy getMetaDataProxy()
	{
		return metadataProxy;
	}

	/**
	 * This returns the configured delivery transport for this agent.
	 * @return int
	 */
	public int getTypeForDeliveryTransport()
	{
		return deliveryTransport;
	}

	/**
	 * This returns the connector manager to the caller.
	 * @return ConnectorManager
	 */
	public ConnectorManager getOwner()
	{
		return owner;
	}

	/**
	 * This method is responsible for setting up the ClientTransportManager to get
	 * into a wait loop waiting for delivery connections to come in.
	 */
	public Object startAcceptConnections() throws TransportException
	{
		if (AppEndConfig.traceLevel >= 5)
		{
			owner.trace("Processing startAcceptConnections");
		}
		try
		{
			switch (deliveryTransport)
			{
				default :
				{
					// The switch has only a default branch, so every transport uses an
					// IDLAgentServer. Repeated calls after the first start nothing new, and the
					// method always returns null.
					if (listener == null)
					{
						// create and start the listener only once
						listener = new IDLAgentServer( (Agent) owner);
						( (IDLAgentServer) listener).start();
					}
					break;
				}
			}

			return  null;
		}
		catch (Throwable e)
		{
			// Any Throwable, including Errors, becomes a TransportException carrying the exception
			// text without the stack trace.
			String stackTrace = CxLogging.getExceptionStringWithoutStackTrace(e);

			throw new TransportException(CxContext.msgs.generateMsg(17300, 6, stackTrace));
		}
	}

	/**
	 * This method is responsible for causing the ClientTransportManager to stop
	 * allowing connections for delivery.
	 */
	public void stopAcceptConnections() throws TransportException
	{
		if (AppEndConfig.traceLevel >= 5)
		{
			owner.trace("Processing stopAcceptConnections");
		}
		switch (deliveryTransport)
		{
			case 4 :
			case 5 :
			{
				// The listener is deactivated before the packet session is stopped.
				if (listener != null)
				{
					( (IDLAgentServer) listener).deactivate();
				}

				// The formatter is serverProxy in non-slave mode; as an agent slave it is
				// deliveryProxy, which exists only when delivery was required.
				ClientPacketSyncDrvFormatter cpsdf = (ClientPacketSyncDrvFormatter) ((serverProxy instanceof ClientPacketSyncDrvFormatter) ? serverProxy : deliveryProxy);

				if (cpsdf != null)
				{
					cpsdf.stopSession();
				}
				break;
			}

			default :
			{
				if (listener != null)
				{
					( (IDLAgentServer) listener).deactivate();
				}
				break;
			}
		}
	}

	public Object getListener()
	{
		return listener;
	}

	/**
	 * getBenchAdminProxy
	 *
	 * @return BenchAdminProxy
	 *
	 * This method is used to retrieve the correct
	 * bench admin command object.
	 *
	 */
	public BenchAdminProxy getBenchAdminProxy()
	{
		// The proxy type is chosen from metadataProxy's runtime class and used only to fetch the
		// server bench admin reference. On a TransportException the error is logged and null
		// returned; on success the result is benchmarkCmdObject, or proxyObj when that is null.
		BenchAdminProxy proxyObj = null;
		if(metadataProxy instanceof IDLControllerProxy)
			proxyObj = (IDLControllerProxy) metadataProxy;
		else if(metadataProxy instanceof ClientPacketSyncDrvFormatter)
		{
			proxyObj = (BaseClientPacketSyncDrvFormatter) metadataProxy;
		}
		try
		{
			proxyObj.getServerBenchAdminObjReference();
		}
		catch(TransportException txe)
		{
			CxContext.log.logMsg(txe);
			return null;
		}
		return (benchmarkCmdObject != null) ? benchmarkCmdObject : proxyObj;
	}
}
