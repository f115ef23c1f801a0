package PrineVel.Messaging;

import JalvoDor.StringBucket;

import Connector.AgentProxyConsumer;
import Connector.BusObjManager;
import Connector.Controller;
import Connector.ControllerEndConfig;

import PrineVel.Base64;
import PrineVel.BenchMark.BenchAdminProxy;
import PrineVel.BusObjSpec;
import PrineVel.BusinessObject;
import PrineVel.Connectors.AppStatus;
import PrineVel.Connectors.ConnStatus;
import PrineVel.Connectors.ConnectorConstants;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxLogging;
import PrineVel.CxProperty;
import PrineVel.DelimBasedStringMessage;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.ConnectorPropertyNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.jms.JMSTransportUtil;
import PrineVel.Messaging.jms.LoggerTracer;
import PrineVel.Messaging.jms.SessionMgr;
import PrineVel.PersistentServices.PersistentFailedEventKeys;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.ResourceManagement.ResourceInfo;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.TransactionBusinessObject;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPObject;
import PrineVel.WIPServices.WIPTran;
import PrineVel.XMLServices.CxPropertyXMLDocHandler;

import Server.InterchangeServerMain;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;

/**
 * This is the basic implementation of the ServerSyncDriverFormatter class. <br>
 * This is used by controller to load and run the connector agent
 * <br>It sets up a communication channel
 * <br> It implements all calls for getting and setting AgentProperties, Sending
 * business objects, getting status etc. to/from connector agent.
 *
 *
 * @see AgentProxyConsumer
 * @see SyncDriverCallback
 */

public class ServerPacketSyncDrvFormatter extends BaseServerPacketSyncDrvFormatter implements RequestProxy, ClientProxy,
		SyncDriverCallback, LoggerTracer,Runnable,ExceptionListener{

	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	/** NOERROR used for indicating error status */
	private static final int NOERROR = 0;

	/** ERROR used for indicating error status */
	private static final int ERROR = -1;

	/**
	 * errorStatus: used to pass error from synchronous thread to its parent thread
	 */
        private int errorStatus = NOERROR ;

	/**  state: used to indicate STOPPED = 0 RUNNING=1 */
	private int state = 0;

	/**
	 * Reference to the Controller class
	 * @see Controller
	 */
	private Controller controller;

	/**
	 * Reference to the AgentProxyConsumer class
	 * @see AgentProxyConsumer
	 */
	private AgentProxyConsumer agentProxyConsumer;

	/** Used for storing the transport */
	private int transport;

	/** First field of the message header */
	private static String Valredor = "ValreDor";

	/** Second field of the message header */
	private static String CONTROLLER = "Controller";

	/** Used for sending a True string to the connector agent */
	private static final String TRUE = "true";

	/** Used for sending a False string to the connector agent */
	private static final String FALSE = "false";

	/**  connConfig  */
	private ControllerEndConfig connConfig;

	/** constants used for tracing */
	private static final int TRACELEVEL1 = 1;
	private static final int TRACELEVEL2 = 2;
	private static final int TRACELEVEL3 = 3;
	private static final int TRACELEVEL4 = 4;
	private static final int TRACELEVEL5 = 5;


    /**
     * These two monitors hand control between the connection thread and the agent's request
     * thread. The connection thread waits on waitForAgentStartSemaphore and the agent thread waits
     * on wakeUpSleepingAgent. Each side wakes the other by notifying the monitor it is not waiting
     * on.
     */
    private   Object waitForAgentStartSemaphore = new Object();
    private   Object wakeUpSleepingAgent = new Object();
    private   Thread  connectionThread;
    private   boolean isMaintainConnectionThreadReady = false;

/**
   * Constructor.
   *
   * @param controller Controller class associated with this agent
   * @param agentProxyConsumer Listener for inbound connections to this agent
   * @param transport Transport of agent communication
   */
	public ServerPacketSyncDrvFormatter(Controller controller,
									   AgentProxyConsumer agentProxyConsumer,
									   int transport) {
		this.controller = controller;
		this.agentProxyConsumer = agentProxyConsumer;
		this.transport = transport;

		// The header is the first field of every outgoing message. For a controller named Orders
		// it reads "ValreDor;Controller;Orders".
		headerInfo = new StringBuffer().append(Valredor).append(";").
			append(CONTROLLER).append(";").
			append(controller.getName()).toString();

		// The constructor needs a ControllerEndConfig; any other config type fails this cast.
		connConfig = (ControllerEndConfig )controller.getConfig();


                //create the connection thread
                connectionThread = new Thread(this,"ServerPacketSyncDrvFormatter" + controller.getName());
                connectionThread.start();

                // By the time this flag is true, the connection thread holds
                // waitForAgentStartSemaphore and is about to wait on it. Any notify needs that
                // same monitor, so an agent start notification cannot slip in before the wait and
                // be lost.
                if(connConfig.isTraceEnabled(TRACELEVEL1)){
                  trace("Wait for MaintainConnectionThread to be ready ...");
                }

                //make sure we do not proceed until the maintain connection thread is ready
                while(!isMaintainConnectionThreadReady ){
                  try {
                        Thread.sleep(100); //Do not do any intense work in this loop
                  } catch (InterruptedException ex) {
                  }
                }


                if(connConfig.isTraceEnabled( TRACELEVEL1 )){
                  trace("MaintainConnection Thread is ready!");
                }


                // Try to obtain Controller's Bench Admin Obj. reference. If controller
                // does not support it, log a warning.

		try {
			// If the controller does not implement BenchAdminProxy, the cast throws
			// ClassCastException. That is logged below and construction still completes.
			myBenchAdminProxy = (BenchAdminProxy) controller;
		} catch (Exception e) {
                    CxExceptionObject exceptionObj = CxContext.msgs.generateMsg(getClass().getName() +
                                " : Unable to get  BenchAdminProxy : may result in problems during " +
                                "benchmark run" + e.toString(),
                                1);

                    CxContext.log.logMsg(exceptionObj);
                }

	}

	/**
	 * Tell the agent that controller initialization is complete
	 *
	 * @see PrineVel.Connectors.ConnectorConstants
	 */
	public void initDone(int connState) throws TransportException {
		// Every outgoing request below returns without sending while the state is 0.
		if (getConnectedState() == 0)return;

		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			controller.trace(new StringBuffer("In initdone() sending status ").
							 append(connState).toString());
		}

		DelimBasedStringMessage subString = new DelimBasedStringMessage();

		subString.appendField(headerInfo);
		subString.appendField(Integer.toString(connState));

		UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),
			"cookie", "InitDone");

		// Unlike the other requests, a failed InitDone marks the connection stopped before the
		// exception is rethrown. This also wakes the parked agent thread.
		try{
			syncGenericDriver.send(untypedMsg);
		}
                catch (TransportException tex ){
                    setConnectedState(0);
                    throw tex;
                }
	}

	/**
	 * Tell the agent to suspend event processing
	 * @see ConnectorStateClientProxy
	 */
	public void suspend() throws TransportException {
		if (getConnectedState() == 0)return;

		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			controller.trace("In suspend() ");
		}

		DelimBasedStringMessage subString = new DelimBasedStringMessage();

		subString.appendField(headerInfo);

		UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),
			"cookie", "Suspend");

		syncGenericDriver.send(untypedMsg);
	}

	/**
	 * Tell the agent to resume event processing
	 * @see ConnectorStateClientProxy
	 */
	public void resume() throws TransportException {
		if (getConnectedState() == 0)return;

		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			controller.trace("In resume()");
		}

		DelimBasedStringMessage subString = new DelimBasedStringMessage();

		subString.appendField(headerInfo);

		UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),
			"cookie", "Resume");

		syncGenericDriver.send(untypedMsg);
	}

	/**
	 * Tell the agent to deactivate
	 * @see ConnectorStateClientProxy
	 */
	public void deactivate() throws TransportException {
		if (getConnectedState() == 0)return;

		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			controller.trace("In deactivate()");
		}

		DelimBasedStringMessage subString = new DelimBasedStringMessage();

		subString.appendField(headerInfo);

		UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),
			"cookie", "Deactivate");

		syncGenericDriver.send(untypedMsg);
	}


	/**
	 * Tell the agent to activate
	 * @see ConnectorStateClientProxy
	 */
	public void activate() throws TransportException {
		if (getConnectedState() == 0)return;

		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			controller.trace("In activate()");
		}

		DelimBasedStringMessage subString = new DelimBasedStringMessage();

		subString.appendField(headerInfo);

		UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),
			"cookie", "Activate");

		syncGenericDriver.send(untypedMsg);
	}

	/**
	 * Tell the agent to terminate
	 * @see ConnectorStateClientProxy
	 */
	public void terminate() throws TransportException {

   // Check if endpoint have been stopped
		 if (getConnectedState() == 0)return;

		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			controller.trace("In terminate()");
		}

		DelimBasedStringMessage subString = new DelimBasedStringMessage();

		subString.appendField(headerInfo);

		UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),
			"cookie", "Terminate");

		// The state is cleared only after the Terminate send succeeds. If the send throws, the
		// state stays running.
		syncGenericDriver.send(untypedMsg);


	// OK! We can now set the stop flag
                setConnectedState(0);

	}

	/**
	 * Post a new business object specification to connector
	 *
	 * @param item specification object is serialized
	 * @exception TransportException The exception occurred
	 * @see TransportException
	 */
	public void postNewBusObjSpec(BusObjSpec item) throws TransportException {
		if (getConnectedState() == 0)return;

		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			controller.trace("Posting new business object spec ");
		}

		DelimBasedStringMessage subString = new DelimBasedStringMessage();

		subString.appendField(headerInfo);

		subString.appendField(item.toStringMessage().toString());

		UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),
	        "cookie", "NewBusObjSpec");

		syncGenericDriver.send(untypedMsg);
	}

	public void stopSession() throws TransportException{}
	/**
	 * Post a new subscription object  to connector
	 *
	 * @param boName business object name of the subscription
	 * @param boVerb verb of the subscription
	 * @param perfTraceLevel performance trace level
	 * @exception TransportException The exception occurred
	 * @see TransportException
	 */
	public void postNewSub(String boName, String boVerb, int perfTraceLevel) throws TransportException {
		if (getConnectedState() == 0)return;

		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer().append("Posting new subscription for business object ").
												append(boName).append(" verb ").append(boVerb).toString();
			controller.trace(traceMsg);
			traceMsg = null;
		}

		DelimBasedStringMessage subString = new DelimBasedStringMessage();

		subString.appendField(headerInfo);

		subString.appendField(boName);
		subString.appendField(boVerb);
		subString.appendField(Integer.toString(perfTraceLevel));

		UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),
	        "cookie", "Subscribe");

		syncGenericDriver.send(untypedMsg);
	}

	/**
	 * Post a update subscription object  to connector
	 *
	 * @param boName business object name of the subscription
	 * @param boVerb verb of the subscription
	 * @param status new subscription status
	 * @param perfTraceLevel performance trace level
	 * @exception TransportException The exception occurred
	 * @see TransportException
	 */
	public void postUpdateSub(String boName, String boVerb, int status, int perfTraceLevel) throws TransportException
	{
		if (getConnectedState() == 0)return;

		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer().append("Posting new subscription for business object ").
					append(boName).append(" verb ").append(boVerb).append(" status ").append(status).toString();
			controller.trace(traceMsg);
			traceMsg = null;
		}

		DelimBasedStringMessage subString = new DelimBasedStringMessage();

		subString.appendField(headerInfo);

		subString.appendField(boName);
		subString.appendField(boVerb);
		subString.appendField(Integer.toString(status));
		subString.appendField(Integer.toString(perfTraceLevel));

		UntypedMsgObject untypedMsg =  new UntypedMsgObject(subString.toString(), "cookie", "UpdateSubscription");

		syncGenericDriver.send(untypedMsg);
	}

	/**
	 * Cancels subscription for specified business object and verb from
	 * connector
	 * 
	 * @param boName is business object name to be cancelled.
	 * @param boVerb is verb name to be cancelled.
	 * @exception TransportException The exception occurred
	 * @see TransportException
	 */
	public void cancelSub(String boName, String boVerb) throws TransportException {
		if (getConnectedState() == 0)return;

		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer("Posting Cancel subscription for business object ").
					
					append(boName).append(" verb ").append(boVerb).toString();
			controller.trace(traceMsg);
			traceMsg = null;
		}

		DelimBasedStringMessage subString = new DelimBasedStringMessage();

		subString.appendField(headerInfo);

		subString.appendField(boName);
		subString.appendField(boVerb);


		UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),
	                                            "cookie", "CancelSub");

		syncGenericDriver.send(untypedMsg);
	}

	/**
	 * Requests the connector status from connector agent
	 * @param tempStatus status holder
	 *
	 */
	public void getAppConnStatus(ConnStatus tempStatus) throws TransportException {
		if (getConnectedState() == 0)return;

		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			controller.trace("In getAppConnStatus()");
		}

		DelimBasedStringMessage subString = new DelimBasedStringMessage();

		subString.appendField(headerInfo);

		UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),
			"cookie", "GetAppConnStatus");

		syncGenericDriver.send(untypedMsg);
	}

	/**
	 * This method requests a connector agent property specified by the name. <br>
	 * It sends a GetAgentConfigProp message to the connector agent.
	 *
	 * @param  name - Name of agent property
	 */
	public String getAgentConfigProp(String name) throws TransportException {
		if (getConnectedState() == 0)return null;

		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer().
				append("Getting agent config property ").append(name).
				toString();

			controller.trace(traceMsg);

			traceMsg = null;
		}

		DelimBasedStringMessage subString = new DelimBasedStringMessage();

		subString.appendField(headerInfo);
		subString.appendField(name);

		UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),
			"cookie", "GetAgentConfigProp");

		syncGenericDriver.send(untypedMsg);
		// TODO: need to sent back the message received above...

		return null;
	}

	/**
	 * Updates a connector agents property specified by the name.<br>
	 * It sends an UpdateAgentConfigProp message to the connector agent.
	 *
	 * @param  name - Name of connector agent property
	 * @param  p  - CxProperty
	 */
	public void updateAgentConfigProp(String name, CxProperty p) throws TransportException {
		if (getConnectedState() == 0)return;

		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer().append("Update agent config property ").
												 append(name).toString();
			controller.trace(traceMsg);
			traceMsg = null;
		}

		DelimBasedStringMessage subString = new DelimBasedStringMessage();

		subString.appendField(headerInfo);
		subString.appendField(name);

		CxPropertyXMLDocHandler xmlHandler = new CxPropertyXMLDocHandler();

		subString.appendField(xmlHandler.prop2XMLstring(p, false));

		UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),
			"cookie", "UpdateAgentConfigProp");

		syncGenericDriver.send(untypedMsg);
	}

	/**
	 * Updates a connector agents property specified by the name.<br>
	 * It sends an UpdateAgentConfigProp message to the connector agent.
	 *
	 * @param  name - Name of connector agent property
	 * @param  value  - new value of connector agent property
	 */
	public void updateAgentConfigProp(String name, String value) throws TransportException {
		if (getConnectedState() == 0)return;

		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer().
				append("Update agent config property ").append(name).
				append(" with value: " ).append(value).toString();


			controller.trace(traceMsg);
			traceMsg = null;
		}

		DelimBasedStringMessage subString = new DelimBasedStringMessage();



		subString.appendField(headerInfo);
		subString.appendField(name);
		// an empty value is sent as the empty-string tag
		if(value != null && value.equals("")){
			subString.appendField(ConnectorConstants.CW_EMPTY_STRING);
		} else {
			subString.appendField(value);
		}

    UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),
			"cookie", "UpdateAgentConfigProp");

		syncGenericDriver.send(untypedMsg);
	}



	/**
	 * Deletes a connector agent property specified by the name.<br>
	 * It sends a DeleteAgentConfigProp message to the connector agent.
	 *
	 * @param  name - Name of connector agent property
	 */
	public void deleteAgentConfigProp(String name) throws TransportException {
		if (getConnectedState() == 0)return;

		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer().
				append("Delete agent config property ").append(name).
				toString();

			controller.trace(traceMsg);

			traceMsg = null;
		}

		DelimBasedStringMessage subString = new DelimBasedStringMessage();

		subString.appendField(headerInfo);
		subString.appendField(name);

		UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),
			"cookie", "DeleteAgentConfigProp");

		syncGenericDriver.send(untypedMsg);

	}
	/**
	 * Posting a business object given as a string is not supported here.
	 */
	public void postBusObj(String boStr, String cookie, String requestTag,
                                    int protocol) {

            // STUB METHOD
	}

	/**
	 * Sends a business object to the connector agent and, for synchronous
	 * requests, hands the returned status to the AgentProxyConsumer.
	 *
	 * @param item business object to send
	 */
	public void postBusObj(BusinessObject item, String cookie, String requestTag,
	                             int protocol) throws TransportException {

		// Only synchronous calls (protocol 0) are dropped while disconnected. Protocols 1 and 2
		// are handed to the driver whatever the state.
		if (protocol == 0 && getConnectedState() == 0) return;

		if (connConfig.isTraceEnabled(TRACELEVEL3)) {
			String traceMsg = new StringBuffer().append("Sending business object ").
					append(item.getName()).append(" with cookie ").append(cookie).toString();
			controller.trace(traceMsg);
			traceMsg = null;
		}

                if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer().append("Sending business object ").
					append(item.dump()).append(" with cookie ").append(cookie).toString();
			controller.trace(traceMsg);
			traceMsg = null;
		}

		DelimBasedStringMessage subString = new DelimBasedStringMessage();

		subString.appendField(headerInfo);

		BusObjMsgObject msgToSend = null;

		msgToSend = new BusObjMsgObject(item.toStringMessage().toString(),
			cookie, requestTag);
		
		// item is declared as BusinessObject, so the TransactionBusinessObject test has to come
		// first. The second branch matches every other non-null item.
		if (item instanceof TransactionBusinessObject)
		    msgToSend.setTranObj(true);
		else if (item instanceof BusinessObject)
		    msgToSend.setTranObj(false);
                               


		// Protocols 1 and 2 both send asynchronously, passing true and false respectively to
		// sendAsyncRequest. Any other value, 0 included, falls through to the blocking send below.
		if (protocol == 1) {
			syncGenericDriver.sendAsyncRequest(msgToSend, true);

			return; //No need to wait for response back from the connector agent.
                        //Response comes thru receiver callback.
		}
                else if (protocol == 2) {
			syncGenericDriver.sendAsyncRequest(msgToSend, false);

			return;
                }

                // Blocking send. Afterwards the status, the returned cookie and the return
                // descriptor are read back from the same message object.
                syncGenericDriver.send(msgToSend);

                int status = msgToSend.getStatus();

                String rtnCookie = msgToSend.getMagicId();

                ReturnStatusDescriptor rtnObj = msgToSend.getReturnObj();
                if (rtnObj != null)
                    rtnObj.getStatus();

                if (connConfig.isTraceEnabled(TRACELEVEL3)) {
                    String traceMsg = new StringBuffer().append(" Status returned is ").
                                              append(status).append(" cookie ").
                                              append(rtnCookie).toString();

                    controller.trace(traceMsg);

                    traceMsg = null;
                }

                  // Status 1000 becomes a TransportException with message 17310. It carries the
                  // agent's error string, or a fixed text when no descriptor came back.
                  if (status == 1000) {
                    String errMsg = " Error status not returned ";

                    if (rtnObj != null)
                        errMsg = rtnObj.getErrorString();

                    throw new TransportException(CxContext.msgs.generateMsg(
                                               17310, 6,
                                               errMsg));
                    }

                 // Statuses -2, -3, 1 and -5 go back to the consumer as a business object, and -8
                 // asks the consumer to retry with the same item, cookie and protocol. Anything
                 // else is passed on as an acknowledgement; for example, status 0 reaches
                 // deliverAcknowledge as the string "0".
                 if ((status == -2) ||
                    (status == -3) ||
                    (status == 1) ||
                    (status == -5)) {
                    // hand the object with its status back to the consumer
                    msgToSend.getReturnObj().setStatus(status);

                    agentProxyConsumer.deliverBusObj(msgToSend);

                    return;
                }
                if (status == -8) {
                    agentProxyConsumer.retryRequest(item,rtnCookie,protocol);
                    return;
                }

                // send the status information to the requester
                //   which is the consumer
                agentProxyConsumer.deliverAcknowledge(Integer.toString(
                                                    status), rtnCookie, rtnObj);

	}

	/**
	 * Handles a business object message received from the connector agent.
	 * The cookie decides whether it is consumed synchronously, treated as
	 * an asynchronous response, or stored and delivered to the controller.
	 *
	 * @param item message received from connector agent
	 */
	public int receiverCallback(BusObjMsgObject item) throws TransportException {
		// The cookie decides the path. "ConsumeSync" must match whole, ignoring case, while the
		// other two are case-sensitive prefix matches. A cookie such as "ConsumeAsyncRequest42"
		// therefore takes the second branch.
		String cookie = item.getMagicId();

		if (cookie.equalsIgnoreCase("ConsumeSync")) {
			try {
                            String collabName = item.getTag();
                            // The descriptor is attached before the call so that consumeSync can
                            // fill it in. The collaboration name travels in the message tag.
                            ReturnStatusDescriptor rtnStatusDescr = new ReturnStatusDescriptor();
                            item.setReturnObj(rtnStatusDescr);
			 	DeliveryItem di = new DeliveryItem();
				di.setStatus(0);
				di.setContent(item.getBusinessObject());
				controller.consumeSync(collabName, di,rtnStatusDescr);

				/** 
				 * Set the item displayed in the event monitor to the output of the collaboration. 
				 */				
				item.setMsg(di.getBusinessObject().toStringMessage().toString());
				item.setReturnObj(rtnStatusDescr);
				return 0;

			} catch (Exception e) {
				if (connConfig.isTraceEnabled(TRACELEVEL5)) {

				    controller.trace(new StringBuffer().
						append("Error consuming business object from connector agent: ").
								 append(item.toString()).append(". Exception:").append(e.toString()
								 ).toString());
				}
				// On failure, a fresh descriptor replaces the one given to consumeSync. It carries
				// status -1 and the exception text, and -1 is also returned.
				ReturnStatusDescriptor rtnStatusDescr = new ReturnStatusDescriptor();
				rtnStatusDescr.setStatus(-1);
				rtnStatusDescr.setErrorString(e.toString());
				item.setReturnObj(rtnStatusDescr);

				return -1;
			}
		} else if (cookie.startsWith("ConsumeAsyncRequest")) {
			int status = item.getStatus();


			if (connConfig.isTraceEnabled(TRACELEVEL3)) {
				String traceMsg = new StringBuffer().
					append(" Status returned is ").append(status).append(
					" cookie ").append(cookie).toString();

				controller.trace(traceMsg);

			}

			// The status reported by the agent is copied into the return descriptor before the
			// item is stored and delivered.
			item.getReturnObj().setStatus(status);

			item.setCookieContext( new MsgCookieContext(cookie) );
                        // Status 12 is assigned before storeEventPersistently runs, so it is
                        // already in place when the object is saved.
                        item.setWIPObjectStatus(12);
			storeEventPersistently(item);
			return controller.deliverBusObj(item);
		} else if (cookie.startsWith("ConsumeAsyncOutbound")) {
			// Outbound asynchronous responses are answered with 0 and are neither stored nor
			// delivered.
			return 0;
		}
  // Store the event on disk even before anything to do with event is initialized

			storeEventPersistently( item );

                        // storeEventPersistently can leave the WIP status at 9. Such an event is
                        // answered with 0 and is not delivered to the controller.
                        int objStatus =  item.getWIPObjectStatus();
                        
                        // duplicate event
                        if (objStatus  == 9 )
                            return 0;
 	 			
			return controller.deliverBusObj(item);
	}

	/**
	 * Dispatches an untyped message received from the connector agent
	 * to the handler for its name.
	 *
	 * @param untypedMsg message received from connector agent
	 */
	public int receiverCallback(UntypedMsgObject untypedMsg) throws TransportException {

            // Handlers given the whole UntypedMsgObject answer by replacing its message text, so
            // the caller finds the reply in the same object. Handlers given only the text produce
            // no reply this way.
            String item = (String) untypedMsg.getMsg();
            String itemName = untypedMsg.getName();

            if (itemName.equals("LogMsgSeverity")) {
                gotLogMsg(item);
            }
            else if (itemName.equals("GetBusObjSpecs")) {
                getBusObjSpecs(untypedMsg);
            }
            else if (itemName.equals("SubscriptionListRequest")) {
                getSubscriptions(untypedMsg);
            }
            else if (itemName.equals("GetDeltaProperties")) {
                getDeltaProperties(untypedMsg);
            }
            else if (itemName.equals("SetAppDomainState")) {
                setAppDomainState(item);
            }
            else if (itemName.equals("SetClientDomainState")) {
                setClientDomainState(item);
            }
            else if (itemName.equals("GetAllProperties")) {
                getAllProperties(untypedMsg);
            }
            else if (itemName.equals("GetAllResources")) {
                // The following steps set up the data for transmission to the
                // connector-side server:

                getAllResources(untypedMsg);

            }
            else if (itemName.equals("PassPhrase")) {
                gotAgentPassPhrase(item);
            }else if (itemName.equals("MaintainConnection")) {
                // Only a BusObjManager controller takes part in the keep-alive handshake. For any
                // other controller the request is ignored and 0 is returned.
                if(controller instanceof BusObjManager) {
                   maintainControllerConnection();
                }
            }
            else if (itemName.equals("Sync")) {
                // Remember the incoming "sync" request. It will be used by
                // "sendSynchronously" method, called by the currently executing
                // BusinessObjProcessor to reply back.

                incomingRequest = untypedMsg;
                performSync(item);
            }
            else if (itemName.equals("Unsync")) {
                // Remember the incoming "unsync" request. It will be used by
                // "sendSynchronously" method, called by the currently executing
                // BusinessObjProcessor to reply back.

                incomingRequest = untypedMsg;
                performUnsync(item);
            }
            else if (itemName.equals("GetBenchProperties")) {

                incomingRequest = untypedMsg;
                getBenchProperties();
            }
            else if (itemName.equals("GetBenchAdminObjectRef")) {

                incomingRequest = untypedMsg;
                getServerBenchAdminObjReference();
            }
            else if (itemName.equals("SetBenchTraceLevel")) {

                incomingRequest = untypedMsg;
                performTraceLevelSetting(item);
	    } else if (itemName.equals("GetCollabNames")) {
            getCollabNames(untypedMsg);
	    } else {
                // Otherwise, the message showing up is definitely not the one
                // expected. Log it!
                controller.logMsg(CxContext.msgs.generateMsg(
				      17301,
                                      6,itemName));
            }

            // Every name, recognised or not, returns 0. An unknown name is only logged as message
            // 17301.
            return 0;
        }

	public void maintainConnection(){
          if (getConnectedState() == 0) {
               return;
          }

          if(connConfig.isTraceEnabled(TRACELEVEL5)){
            String traceMsg = "Start maintaining connection to the agent. ";
            controller.trace(traceMsg);
            traceMsg = null;
          }


          try{

		DelimBasedStringMessage subString = new DelimBasedStringMessage();

		subString.appendField(headerInfo);

		UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),
				                                             "cookie", "MaintainConnection");
        // The loop has no normal exit. It ends only when a TransportException escapes, and that is
        // how a lost agent connection is detected.
        while(true){
                errorStatus = NOERROR;

                if (connConfig.isTraceEnabled(TRACELEVEL5)) {
                    String traceMsg = "Sending maintain connection to the agent.";
                    controller.trace(traceMsg);
                    traceMsg = null;
                }


                this.syncGenericDriver.maintainConnection(untypedMsg);

          	// Releases the agent thread parked on wakeUpSleepingAgent. It then waits on
          	// waitForAgentStartSemaphore until the agent's next MaintainConnection notifies it or
          	// 60000 ms (one minute) pass, whichever comes first.
          	wakeUpAgentAndPutControllerToWait(60000);

                 if(connConfig.isTraceEnabled(TRACELEVEL5)){
                    String traceMsg = "Came out of the wakeupagentandputcontrollertowait.";
                    controller.trace(traceMsg);
                    traceMsg = null;
                 }

          }

          }catch(TransportException  tex){
             // This must be set before the wake-ups below. The agent thread checks errorStatus
             // right after it is notified and throws message 17315 back to the agent when it sees
             // ERROR.
             errorStatus = ERROR;
             //let agent know we are terminating

             controller.connectionDropped();
             controller.setAgentDomainState(10);
             setConnectedState(0);
             stopRequests();
       	     // A time of 0 only notifies wakeUpSleepingAgent and returns at once. This thread then
       	     // goes straight back to run() to wait for the next agent start.
       	     wakeUpAgentAndPutControllerToWait(0);
          }

	}


        public void createSession()throws TransportException{
         //for jms transport exchange pass phrase and handshake info
         if(transport == 4){
           exchangePassPhrase();
         }
        }

        /**
         * Only a SessionMgr driver has requests to stop. Any other driver is left alone.
         */
        void stopRequests(){
          if (syncGenericDriver instanceof SessionMgr)
                ((SessionMgr)syncGenericDriver).stopRequests();
        }


	/**
	 * Stores the event business object persistently as a WIP object.
	 * For a duplicate event the keys are also written to the persistent store.
	 */
	private void storeEventPersistently( BusObjMsgObject bomo  ) throws TransportException {


		// The event sequence key is the Java hashCode of the lock key string, so two different
		// keys can share a value.
		int eventSeqKey =  bomo.getLockObject().getKeyStr().hashCode();

		WIPObject            busObj    = bomo;
		WIPTran         wipTran   = new WIPTran();

		try {
                   String busObjStr = (String)busObj.getWIPObject();
      WIPKey          wipkey = new WIPKey( controller.getName(),
                                              controller.getNextWIPIndex(),
                                              (DataCommSession) null,
                                              BusinessObject.getSpecNameFromBusObjString(busObjStr),
                                              BusinessObject.getVerbFromBusObjString(busObjStr)  );

                   wipkey.setEventSeqKey( eventSeqKey );
	           busObj.setWIPKey(wipkey);
  	           // The object is enqueued and saved in one WIP transaction. A WIPException at any
  	           // step is logged as message 9035 and calls IshutdownImmediate on the engine, so
  	           // processing does not go on with an unstored event.
  	           wipTran.beginWIPTran();
	           wipTran.enqueue(busObj);
                   wipTran.save(busObj);
                   wipTran.commitWIPTran();
                   wipTran = null;

                  } catch (WIPException  wipe) {
                      CxContext.log.logMsg(CxContext.msgs.generateMsg(
                                              9035, 7,
                                              wipe.getMessage()));
                      EngineGlobals.getEngine().IshutdownImmediate();
                  }

                  // This is the WIP status left after the save. For status 9 the event's WIP key
                  // is written as a failed-event key.
                  int objStatus =  bomo.getWIPObjectStatus();

                  // duplicate event
                  if (objStatus  == 9 ) {
                      // Write the event keys to the persistent store
                       PersistentSession ps  =  null;
                  try {
                        // Failures while writing the keys are only logged. The session is released
                        // in the finally block whether or not the write succeeds.
                        ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);
                        PersistentFailedEventKeys failedeventkeyHelper = new PersistentFailedEventKeys("Write Failed Event Keys : ");
                        failedeventkeyHelper.write( ps, bomo.getWIPKey() );
                   }catch(Exception pfeke) {
                               CxContext.log.logMsg(pfeke.getMessage());
                   } finally {
                       if (ps  != null)
                       {
                            ps.release();
                            ps  = null;
                       }
                   }
                }
	}


	/**
	 *  This method logs the messages that are sent over from the agent side into the admin
	 * console and the log/working repository. This method is called from within the
	 * receiverCallback method of this class
	 *
	 *  @param msg  -- String message that contains the log information and severity.
	 */

	private void gotLogMsg(String msg) {
		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer().append("Got log msg from agent: ").
				append(msg).toString();
			controller.trace(traceMsg);
			traceMsg = null;
		}

		DelimBasedStringMessage strMsg = new DelimBasedStringMessage(msg);
		String message, sevLevel;

                // The agent sends three fields: a leading field that is skipped, the message text,
                // then the severity as a decimal string. A severity that is not a number makes the
                // Integer constructor throw NumberFormatException out of this method.
                strMsg.nextToken();
		message = strMsg.nextToken();
		sevLevel = strMsg.nextToken();

                int intSevLevel =  (new Integer(sevLevel)).intValue();


		controller.logAgentMsgWithSeverity(message, intSevLevel);
	}


	/**
	 *
	 *  @param msg  -- String message that contains the passphrase sent from the agent.
	 */
	private void gotAgentPassPhrase(String msg) throws TransportException {
		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = "In gotAgentPassPhrase: ";
			controller.trace(traceMsg);
			traceMsg = null;
		}


                DelimBasedStringMessage strMsg = new DelimBasedStringMessage(msg);

		strMsg.nextToken();

                strMsg.nextToken();
	}

	/**
	 *  This method fetches the connector agent's supported business object
	 *  specifications and returns them to the connector agent. This method is called
	 *  from the receiverCallback method in this class
	 *
	 *  @param msg -- UntypedMsgObject
	 */

	private void getBusObjSpecs(UntypedMsgObject msg)throws TransportException {
		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = "In getBusObjSpecs: ";
			controller.trace(traceMsg);
			traceMsg = null;
		}


		DelimBasedStringMessage busObjSpecs = new DelimBasedStringMessage();

		char delim = 0x0002;
		//set delimiter for passing special busobjspecs containing commas.
		busObjSpecs.setDelimiter(delim);
		// The request text is cleared first. If getAllSerializedSpecs throws, the message then
		// carries no text instead of echoing the request.
		msg.setMsg(null);

                //
                //  Turn the exception into a TransportException so that it is easily
                //    processed at the high levels.
                //
                String[] specs;
                try {
                  specs = controller.getAllSerializedSpecs();
                }
                catch (InterchangeExceptions exc) {
                  // A repository failure is passed on as a TransportException carrying the same
                  // exception object.
                  throw new TransportException(exc.getExceptionObject());
                }

		int length = specs.length;

		if (length == 0) {
                        busObjSpecs.appendField(Integer.toString(length));
                        msg.setMsg(busObjSpecs.toString());
			return;
		}


		// The reply is a count field followed by one field per spec, so two specs give three
		// fields. With no specs, only the count "0" is sent.
		busObjSpecs.appendField(Integer.toString(length));

		for (int i = 0; i < length; i++) {
		   busObjSpecs.appendField(specs[i]);


		}

		String msgToSend = busObjSpecs.toString();

		msg.setMsg(msgToSend);

	}

	/**
	 * This method fetches the connector agent's deployed collaboration names
	 * and returns them to the connector agent. This method is called
	 * from the receiverCallback method in this class
	 *
	 *  @param msg -- UntypedMsgObject
	 */
	private void getCollabNames(UntypedMsgObject msg) throws TransportException {
		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = "In getCollabNames: ";
			controller.trace(traceMsg);
			traceMsg = null;
		}

		DelimBasedStringMessage collaborationNames = new DelimBasedStringMessage();

		char delim = 0x0002;
		//set delimiter for passing special collaboration names containing commas.
		collaborationNames.setDelimiter(delim);
		msg.setMsg(null);

		String[] names = controller.getCollabNames();

		int length = names.length;

		if (length == 0) {
                    collaborationNames.appendField(Integer.toString(length));
                    msg.setMsg(collaborationNames.toString());
                    return;
		}


		// Same layout as the spec reply: the count, then one field per collaboration name.
		collaborationNames.appendField(Integer.toString(length));

        for (int i = 0; i < length; i++) {
            collaborationNames.appendField(names[i]);
        }

		String msgToSend = collaborationNames.toString();

		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer().append("Sending collaboration names to agent: ").
				append(msgToSend).toString();
			controller.trace(traceMsg);
			traceMsg = null;
		}


		msg.setMsg(msgToSend);
	}


	private void getSubscriptions(UntypedMsgObject msg) {
		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer().append("In getSubscriptions: ").append(msg.getMsg()).toString();
			controller.trace(traceMsg);
			traceMsg = null;
		}

		String item = (String)msg.getMsg();
		DelimBasedStringMessage itemMsg = new DelimBasedStringMessage(item);
		// The first token of the request is read and discarded. No other part of the request is
		// used.
		itemMsg.nextToken();
		msg.setMsg(null);

		DelimBasedStringMessage connSubs = new DelimBasedStringMessage();
		char delim = 0x0002;
		//set delimiter for passing subscriptions
		connSubs.setDelimiter(delim);
		CwConnectorSubInfo[] connSubscriptions = controller.getConnectorSubInfo();
		int attrNum = connSubscriptions.length;

		if (attrNum == 0) {
			connSubs.appendField(Integer.toString(attrNum));
			msg.setMsg(connSubs.toString());
			return;
		}

		// The count is the number of subscriptions, but each one adds two fields, name then verb.
		// Three subscriptions therefore give 1 + 6 = 7 fields.
		connSubs.appendField(Integer.toString(attrNum));

		for (int i=0; i<attrNum; i++) {
			connSubs.appendField(connSubscriptions[i].boName);
			connSubs.appendField(connSubscriptions[i].verb);
		}

		String msgToSend = connSubs.toString();

		if(connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer().append("Sending subscriptions to agent: ").append(msgToSend).toString();
			controller.trace(traceMsg);
			traceMsg = null;
		}

		msg.setMsg(msgToSend);
	}

	private void getDeltaProperties(UntypedMsgObject msg) {
		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer().append("In getDeltaProperties: ").append(msg.getMsg()).toString();
			controller.trace(traceMsg);
			traceMsg = null;
		}

		String item = (String)msg.getMsg();
		DelimBasedStringMessage itemMsg = new DelimBasedStringMessage(item);
		itemMsg.nextToken();
		msg.setMsg(null);

		DelimBasedStringMessage connProps = new DelimBasedStringMessage();
		char delim = 0x0002;

		//Setting delimiter since the values may contain other delimiters.
		connProps.setDelimiter(delim);
		CwProperty[] connProperties = controller.getDeltaSupportForAgentBOs();
		// A null array is answered exactly like an empty one, with a single "0" field.
		if (connProperties == null) {
			connProps.appendField(Integer.toString(0));
			msg.setMsg(connProps.toString());
			return;
		}

		int attrNum = connProperties.length;

		if (attrNum == 0){
			connProps.appendField(Integer.toString(attrNum));
			msg.setMsg(connProps.toString());
			return;
		}

		// Name and value alternate after the count, so n properties give 2n + 1 fields.
		connProps.appendField(Integer.toString(attrNum));

		for (int i=0; i<attrNum; i++) {
			connProps.appendField(connProperties[i].name);
			connProps.appendField(connProperties[i].value);
		}

		String msgToSend = connProps.toString();

		if(connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer().append("Sending connector delta Properties to agent: ").append(msgToSend).toString();
			controller.trace(traceMsg);
			traceMsg = null;
		}
		msg.setMsg(msgToSend);

	}

	/**
	 *  This method sets the application domain state of the agent.
	 */

	private void setAppDomainState(String msg) {
		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer().append("In setAppDomainState: ").append(msg).toString();
			controller.trace(traceMsg);
			traceMsg = null;
		}

		DelimBasedStringMessage strMsg = new DelimBasedStringMessage(msg);
		String sevLevel;

		// The first field is skipped and the second holds the state as a decimal integer. A
		// non-numeric value throws NumberFormatException.
		strMsg.nextToken();
		sevLevel = strMsg.nextToken();

                int intSevLevel =  (new Integer(sevLevel)).intValue();


		controller.setAppDomainState(intSevLevel);
	}

	/**
	 *  This method sets the connector agent domain state of the controller.
	 */
	private void setClientDomainState(String msg) {
		if (connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer().append("In setClientDomainState: ").append(msg).toString();
			controller.trace(traceMsg);
			traceMsg = null;
		}

		DelimBasedStringMessage strMsg = new DelimBasedStringMessage(msg);
		String sevLevel;

		// The same layout as setAppDomainState: a skipped field, then the state as a decimal
		// integer.
		strMsg.nextToken();
		sevLevel = strMsg.nextToken();


                int intSevLevel =  (new Integer(sevLevel)).intValue();


        	controller.setAgentDomainState(intSevLevel);
	}

	/**
	 *  This method gets the connector agent properties and returns them to the
	 *  connector agent. This method is called from the receiverCallback method within
	 *  this class.
	 *
	 *  @param msg -- UntypedMsgObject
	 */

	private void getAllProperties(UntypedMsgObject msg) throws TransportException {
        if (connConfig.isTraceEnabled(TRACELEVEL5)) {
            String traceMsg = new StringBuffer().append("In getAllProperties: ").append(msg.getMsg()).toString();
            controller.trace(traceMsg);
            traceMsg = null;
        }

		String item = (String)msg.getMsg();
		DelimBasedStringMessage itemMsg = new DelimBasedStringMessage(item);
		// Two leading tokens are skipped. Nothing else in the request is used.
		itemMsg.nextToken();
		itemMsg.nextToken();
		msg.setMsg(null);

		DelimBasedStringMessage connProps = new DelimBasedStringMessage();
		char delim = 0x0002;

		//Setting delimiter since the values may contain other delimiters.
		connProps.setDelimiter(delim);
                String connPropXMLString = null;
		connPropXMLString = ((ControllerEndConfig) controller.getConfig()).getConfigInfo();
		// A null or empty configuration string is sent as CW_EMPTY_STRING, so the reply always has
		// exactly one field.
		if(connPropXMLString != null && !connPropXMLString.equalsIgnoreCase("")){
                connProps.appendField(connPropXMLString);

		} else {
                connProps.appendField(ConnectorConstants.CW_EMPTY_STRING);
		}

		String msgToSend = connProps.toString();

		if(connConfig.isTraceEnabled(TRACELEVEL5)) {
			String traceMsg = new StringBuffer().append("Sending connector Properties to agent: ").append(msgToSend).toString();
			controller.trace(traceMsg);
			traceMsg = null;
		}

		msg.setMsg(msgToSend);

	}

    private void getAllResources(UntypedMsgObject msg) throws TransportException {

        String item = (String) msg.getMsg();

        if (connConfig.isTraceEnabled(TRACELEVEL5)) {
            controller.trace(new StringBuffer().
                    append("In getResources: ").
                    append(item).
                    toString());
        }


        // Parse the incoming message:

        DelimBasedStringMessage itemMsg = new DelimBasedStringMessage(item);
        itemMsg.nextToken();

        msg.setMsg(null);

        ResourceInfo[] resInfoArray = null;

        try {
            // Retrieve the resources from the properties of the connector:

            resInfoArray = ((ControllerEndConfig) controller.getConfig()).
                    getAllResourceInfo();
        } catch (RepositoryException repEx) {

            // If something is wrong with resources, then "pass through" the
            // reported problem back to the caller:

            throw new TransportException(repEx.getExceptionObject());
        }

        int resNum = resInfoArray.length;

        // If there are no resources specified for the connector, nothing is sent.
        if (resNum == 0) {
            // With no resources, the reply text stays null from the clearing above.
            return;
        }

        ByteArrayOutputStream bos = null;
        ObjectOutputStream oos = null;
        byte[] bytes;

        try {
            // Now, serialize the array of objects into a byte[]:

            bos = new ByteArrayOutputStream();
            // The whole array goes out as one Java-serialized object. The reading side needs a
            // compatible ResourceInfo class to restore it.
            oos = new ObjectOutputStream(bos);

            oos.writeObject(resInfoArray);

            bytes = bos.toByteArray();

            // Now, close the open streams:

            oos.close();
            bos.close();
        } catch (IOException ioe) {
            // An IOException while serializing is reported as message 17310 with the exception
            // text.
            throw new TransportException(CxContext.msgs.generateMsg(
                    17310, 6,
                    ioe.getMessage()));
        }

        // A Base64 representation of the serialized object is created & sent
        // back as the message:
        String msgToSend = Base64.encode(bytes, true);

        if (connConfig.isTraceEnabled(TRACELEVEL5)) {
            String traceMsg =
                    new StringBuffer().append("Sending connector resources to agent: ").
                    append(msgToSend).toString();
            controller.trace(traceMsg);
            traceMsg = null;
        }

        msg.setMsg(msgToSend);
    }


               public void run(){
                    if (connConfig.isTraceEnabled(TRACELEVEL5))
                            trace("ServerPacketSyncDrvFormatter thread started");
                    try{

                 		       // Runs for the life of the formatter. While stopped, it blocks in
                 		       // getAgentServer until an agent starts. It then stays in
                 		       // maintainConnection until the connection fails and the state
                 		       // returns to 0.
                 		       while(true){
                 			       // Connect to agent so long as state indicates the
                			       // thread should be running

     	                                   if (getConnectedState() == 0) {
       				                   getAgentServer();
                                                   if (connConfig.isTraceEnabled(TRACELEVEL1))
                                                      trace("Connected to connector agent successfully");

                                                   maintainConnection();
                            		   }

         			    }

                  }catch (java.lang.OutOfMemoryError oomError) {
           			// On OutOfMemoryError the process exits with -1 after a best-effort log. A
           			// second OutOfMemoryError while logging is swallowed so that the exit still
           			// happens.
           			try{
           				CxContext.log.logMsg(oomError);
                 		   }catch (java.lang.OutOfMemoryError oome){
                		   ;}
           	                    while(true) System.exit(-1);
           	   } catch(Throwable t){
           			  // Any other Throwable is logged and ends this thread, after which nothing
           			  // here reconnects to the agent.
           			  CxContext.log.logMsg(t);

           	   }
            }

           /**
            * Blocks until the agent announces itself. It then waits for the driver to exist before
            * marking the connection running, because every outgoing request goes through
            * syncGenericDriver.
            */
           private void  getAgentServer(){
             if (connConfig.isTraceEnabled(TRACELEVEL5))
                     trace("getAgentServer");
             //wait for the agent to start
             waitforAgentStart();

            //At this point agent contacted the server but has gone back to sleep.
            //ideally we should be waiting on the return thread of maintain connection
            //but since we don't have hooks into the driver we poll on the sync driver.

            while(syncGenericDriver == null ){
                // Polls every 100 ms. The driver is assigned by another thread; for transport 4
                // that happens in exchangePassPhrase.
                try{
                   Thread.sleep(100);
                }catch(InterruptedException ie){
                }
             }
             setConnectedState(1);
             controller.logMsg( CxContext.msgs.generateMsg( 17029, 5,
                                                                               controller.getName()) );
        	 controller.connectionEstablished();
            }



        /**
         * 0 means stopped and 1 means running. Most outgoing requests return without sending while
         * it is 0.
         */
        public int getConnectedState(){
          return state;
        }

        protected void setConnectedState(int connectedState){
                     // The state must be stored before the status query below. getAppConnStatus
                     // returns at once while the state is 0, so assigning it later would skip the
                     // request.
                     state = connectedState ;
                     // Dropping to 0 wakes the agent thread parked in maintainControllerConnection
                     // so that it can return or throw. It also resets the agent domain state to 6
                     // and the application domain state to 0.
                     if(connectedState == 0){
                       synchronized(wakeUpSleepingAgent){
                         wakeUpSleepingAgent.notify();
                       }
                       controller.setAgentDomainState(6);
                       controller.setAppDomainState(0);
                     }else{
                       ConnStatus agentStatus = new ConnStatus();
                       AppStatus appStat = new AppStatus();

                       try{
                         getAppConnStatus(agentStatus);
                       }catch( TransportException e){
                         controller.setAgentDomainState(6);
                         controller.setAppDomainState(0);
                       }

                       controller.setAgentDomainState(agentStatus.getStatus());
                       controller.setAppDomainState(agentStatus.getStatus());
                    }
         }



      /**
        * This method has the controller wait until the agent signals that it has started.
      */
      public void waitforAgentStart(){
             if(connConfig.isTraceEnabled(TRACELEVEL1)){
               trace("waitforAgentStart: Beginning wait for Agent to Start");
             }
             synchronized(waitForAgentStartSemaphore){
                    // The flag is set inside the monitor so that the constructor, which spins on
                    // it, returns only once this thread owns waitForAgentStartSemaphore. A
                    // notifier has to wait until the wait() below releases the monitor.
                    isMaintainConnectionThreadReady = true;
                    try{
                       // Waits with no time limit. Only a notify from maintainControllerConnection
                       // or an interrupt ends it.
                       waitForAgentStartSemaphore.wait();
                    }catch(InterruptedException ex){
                      if(connConfig.isTraceEnabled()){
                        trace("Serverpacketsyncdrvformatter waitforAgentStart interrupted");
                      }
                     }
             }

            if(connConfig.isTraceEnabled()){
              trace("waitforAgentStart: Agent connected to the controller. ");
            }
       }


      /**
       * Called on the agent's MaintainConnection request. It first wakes the connection thread
       * waiting in waitforAgentStart or wakeUpAgentAndPutControllerToWait. It then parks the
       * calling thread on wakeUpSleepingAgent until the controller side notifies it, either on the
       * next keep-alive round or when the connection is dropped.
       */
      public void maintainControllerConnection() throws TransportException{

          if(connConfig.isTraceEnabled(TRACELEVEL1)){
             trace("maintainControllerConnection : Agent " + controller.getName() +
                                    " start notification "  );
          }


          synchronized(wakeUpSleepingAgent){

                 synchronized(waitForAgentStartSemaphore){
                    waitForAgentStartSemaphore.notify();
                 }



                 //now put our self to be asleep untill another agent is connected
                 //or exception is thrown


                 try{
                   // An interrupt while parked is reported to the agent as message 13200.
                   wakeUpSleepingAgent.wait();
                 }catch(InterruptedException interex){
                    //throw back a TransportException to the agent.
                   throw new TransportException(CxContext.msgs.generateMsg(
                                                13200, 6));
                 }
           }//synchronized

                //if we were asked to stop

                if(errorStatus == ERROR){
                  if(connConfig.isTraceEnabled(TRACELEVEL1)){
                     trace("maintainControllerConnection : Agent " + controller.getName() +
                                    " throwing back an exception to the agent." );
                   }

                   // The flag is reset before throwing, so exactly one parked agent call consumes
                   // the failure.
                   errorStatus = NOERROR;
                   throw new TransportException(CxContext.msgs.generateMsg(
                                                17315, 6));

                 }
                if(connConfig.isTraceEnabled(TRACELEVEL5)){
                   trace("maintainControllerConnection : Agent " + controller.getName() +
                                    " returning back to the agent." );
                }

      }


     public void wakeUpAgentAndPutControllerToWait(int time){

          if(connConfig.isTraceEnabled(TRACELEVEL1)){
            trace("maintainControllerConnection : Agent " + controller.getName() +
                                    " start notification "  );
          }


          // The agent thread is notified first and only then does this thread sleep, so each
          // keep-alive round hands control to the agent before waiting.
          synchronized(wakeUpSleepingAgent){
             wakeUpSleepingAgent.notify();
          }

          synchronized(waitForAgentStartSemaphore){


                 //now put ourself to be asleep untill another agent is connected
                 //a negative time waits without limit, zero does not wait
                 try{
                      if(time < 0)
                          waitForAgentStartSemaphore.wait();
                      else{
                          if(time == 0){
                                return ;
                          }
                          else{
                                waitForAgentStartSemaphore.wait(time);
                          }
                      }
                 }catch(InterruptedException interex){
                   return;
                 }
                 return;
           }//synchronized

      }

	/**
	 * This methods performs pass phrase exchange using jms transport.<br>
	 * It setups a jms session if one is already not created.
	 *
	 */
        public void exchangePassPhrase() throws TransportException{

            if(connConfig.isTraceEnabled(TRACELEVEL1)){
               trace("exchangePassPhrase()");
            }

            try{

                 // A session is created only once. Later calls, and any transport other than 4,
                 // leave syncGenericDriver as it is.
                 if (syncGenericDriver == null) {
                       HashMap jmsPropMap = null;

                       switch (transport) {
                         case 4:
                              if (syncGenericDriver == null){

                                  jmsPropMap = initJMSProp();

                                  JMSTransportUtil jmsTransportUtil = new JMSTransportUtil(jmsPropMap);
                                  // The utility is added to the map after it is built from that
                                  // map, so the map handed to SessionMgr.getSession contains it.
                                  jmsPropMap.put("JMSTransportUtil", jmsTransportUtil);

                                  syncGenericDriver = SessionMgr.getSession(jmsPropMap, this);

                               }
                           break;
                      }//switch
                   }//if

           } catch (Exception ex) {
                    // Any exception, not only a TransportException, is wrapped as message 17303
                    // with the exception text.
                    ex.printStackTrace();
                    String stackTrace =  CxLogging.getExceptionStringWithoutStackTrace(ex);
                    throw new TransportException(CxContext.msgs.generateMsg(
                                           17303, 6,
                                           stackTrace));
           }

        }


    // Builds the JMS session properties from the connector configuration.
    private HashMap initJMSProp()
    {
        HashMap propMap = new HashMap(25);

        Boolean isBrokerSession = new Boolean(true);
        // The connector name is uppercased before it becomes the "src" entry.
        String connectorName = controller.getName().toUpperCase();

        String ownerName = InterchangeServerMain.getServerName().toUpperCase();

        String adminOutQN   = null;
        String adminInQN    = null;
        String requestQN    = null;
        String responseQN   = null;
        String deliveryQN   = null;
        String syncRequestQN = null;
        String syncResponseQN = null;
        String faultQN  = null;

        String factoryClassName = null;
        String brokerName = null;
        String userName = null;
        String password = null;
        String numThreadsStr = null;
        String traceLevel = null;
        // A missing property is logged and stays null, but is still put into the map.
        try {

            adminOutQN = getJMSProperty("AdminOutQueue");
            adminInQN = getJMSProperty("AdminInQueue");
            requestQN = getJMSProperty("RequestQueue");
            responseQN = getJMSProperty("ResponseQueue");
            deliveryQN = getJMSProperty("DeliveryQueue");
            syncRequestQN = getJMSProperty("SynchronousRequestQueue");
            syncResponseQN = getJMSProperty("SynchronousResponseQueue");
            faultQN = getJMSProperty("FaultQueue");
            factoryClassName = getJMSProperty("jms.FactoryClassName");
            brokerName = getJMSProperty("jms.MessageBrokerName");
            userName = getJMSProperty("jms.UserName");
            password = getJMSProperty("jms.Password");
            traceLevel = connConfig.getProperty("ControllerTraceLevel");
        }
        catch (ConnectorPropertyNotFound  exc) {
            CxContext.log.logMsg(exc);
        }

        propMap.put("isBrokerSession", isBrokerSession);

        propMap.put("adminInQN", adminInQN);
        propMap.put("adminOutQN", adminOutQN);
        propMap.put("deliveryQN", deliveryQN);
        propMap.put("requestQN", requestQN);
        propMap.put("responseQN", responseQN);
        propMap.put("faultQN", faultQN);
        propMap.put("syncRequestQN", syncRequestQN);
        propMap.put("syncResponseQN", syncResponseQN);

        propMap.put("factoryClassName", factoryClassName);
        propMap.put("brokerName", brokerName);
        propMap.put("userName", userName);
        propMap.put("password", password);

        propMap.put("src", connectorName);
        propMap.put("wireFormat", "CwBO");

        propMap.put("logTrace", this);
        propMap.put("traceLevel", traceLevel);
        // Registering this object as ExceptionListener routes JMS connection exceptions to
        // onException.
        propMap.put("ExceptionListener", this);

        return propMap;
    }

    // Reads one connector property; a missing one is logged and read as null.
    private String getJMSProperty(String name) {
        try {
            return connConfig.getProperty(name);
        } catch (ConnectorPropertyNotFound exc) {
            CxContext.log.logMsg(exc);
            return null;
        }
    }



        //LoggerTracer
       public boolean isTraceEnabled(int traceLevel){
         return connConfig.isTraceEnabled(traceLevel);
       }

       /**
        * Trace output is dropped while there is no controller.
        */
       public void trace(String msg){
         if( controller != null){
           controller.trace(msg);
         }
       }

       public void log(String message, int severity){
           if( controller != null){
                 // The text is wrapped in a CxExceptionObject with message number 0 and the given
                 // severity.
                 CxExceptionObject exptObj = new CxExceptionObject(null, 0, severity, message);

                 controller.logMsg(exptObj);
           }

        }
	/**
	 * This method requests the agent monitors from the connector agent and
	 * Base64 decodes the returned message into the serialized byte array.
	 *
	 */
	public byte[] getSerializedAgentMonitors() throws TransportException {
	  	// Returns null, not an empty array, while disconnected.
	  	if (getConnectedState() == 0) {
	  		if (isTraceEnabled(TRACELEVEL5)) {
				trace("getSerializedAgentMonitors: Not connected");
			}
	  		return null;
	  	}
		
		DelimBasedStringMessage subString = new DelimBasedStringMessage();
		subString.appendField(headerInfo);
	
		UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),"cookie", "GetAgentMonitors");
		syncGenericDriver.send(untypedMsg);
	
		// During send, the agent's reply replaces the message text as Base64 text. The decoded
		// bytes are returned as they are.
		byte[] serializedMonByteArray = Base64.decode((String)untypedMsg.getMsg(),false);
		return serializedMonByteArray;
	}

	public CwConnectorMonitorInfo[] getSerializedAgentPerfMonitors() throws TransportException{

		CwConnectorMonitorInfo[] temp = null;
	
		if (getConnectedState() == 0) {
			if (isTraceEnabled(TRACELEVEL5)) {
				trace("getSerializedPerfAgentMonitors: Not connected");
			}
			return null;
		}
	
		 DelimBasedStringMessage subString = new DelimBasedStringMessage();
		 subString.appendField(headerInfo);
	
		 UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),"cookie", "GetPerfAgentMonitors");
		 syncGenericDriver.send(untypedMsg);
	
		 return temp;
	}
	
	/**
	 * This method updates the server resources,
	 * it converts it into a Base64 encoded byte array and send it over the
	 * Sockets. On the receiver end, these resources gets instantiated again.
	 *
	 */
	public void updateResources( byte[] serializedResources ) throws TransportException {
	 if (getConnectedState() == 0) {
	   if (isTraceEnabled(TRACELEVEL5)) {
	      trace("updateResources: Not connected");
	   }
	   return;
	 }

	 DelimBasedStringMessage subString = new DelimBasedStringMessage();
	 subString.appendField(headerInfo);
	 // The serialized bytes travel Base64-encoded as the second field, after the header.
	 subString.appendField( Base64.encode((serializedResources),true));

	 UntypedMsgObject untypedMsg = new UntypedMsgObject(subString.toString(),"cookie", "UpdateResources");
	 syncGenericDriver.send(untypedMsg);
	}


    public int postBusObj(StringBucket boStrBucket, String cookie, boolean isTranBO, String requestTag, int protocol)
     throws TransportException{
         return 0;
    }



     public void onException(JMSException jmse){
                    try {
                      int currentStatus =   ((BusObjManager) controller).getStatus().getStatus();
                      // Only status 4 or 8 leads to deactivation with message 17056; in any other
                      // state the JMS exception has no effect here. If reading the status throws
                      // InterchangeExceptions, the controller is deactivated with true instead.
                      if (  currentStatus == 4  || currentStatus == 8) {
                            CxContext.log.logMsg( CxContext.msgs.generateMsg(17056, 6).getFormattedMsg());
			    ((BusObjManager)controller).deactivate(CxContext.msgs.generateMsg( 17056, 6));
                       }
                     }
                    catch (InterchangeExceptions ie) {
                       ((BusObjManager)controller).deactivate(true);
                    }
     }


   public void startAcceptConnections() throws TransportException{
      syncGenericDriver.startConnection();
    }


    /**
     * This assumes the driver is a SessionMgr; any other driver fails the cast.
     */
    public void initEventFlow(){
      ((SessionMgr)syncGenericDriver).initEventFlow();
    }

       public void log(CxExceptionObject msg){
         if( controller != null)
            controller.logMsg(msg);
       }

} //ServerPacketSyncDrvFormatter
