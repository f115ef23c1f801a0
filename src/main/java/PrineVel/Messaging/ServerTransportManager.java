/*
 * Picks and holds the proxies a server controller uses to talk to agents, keyed by an integer
 * delivery transport code. The constructor checks the master flag and builds the client and
 * request proxies. startAcceptConnections then builds the IDLController and the recovery proxy,
 * and initDone starts event flow, so the calls must come in that order. The exported objects and
 * recoveryProxy stay null until startAcceptConnections has run. Codes other than 1 and 4 get a
 * MsgDrvInterface once connections are accepted.
 */
package PrineVel.Messaging;

import Connector.AgentProxyConsumer;
import Connector.Controller;
import Connector.MsgDrvInterface;
import Connector.NonOptimizedWIPRecovery;
import Connector.RecoveryProxy;

import PrineVel.Connectors.ConnectorConstants;
import PrineVel.Connectors.ConnectorManager;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxLogging;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.IIOP.IDLAgentProxy;
import PrineVel.Messaging.IIOP.IDLController;
import PrineVel.Messaging.IIOP.IDLSlaveAgentProxy;
import PrineVel.Tracing.TraceLevelChecker;

/**
 * This class manages the particular transports available to the Server
 * Controller.
 */
public class ServerTransportManager {
    private static final String copyright =
            "(C) Copyright IBM Corporation 1997, 2003.";
    private int deliveryTransport;
    private ClientProxy clientProxy;
    private RequestProxy requestProxy;
    private RecoveryProxy recoveryProxy;
    private ConnectorManager owner;
    private AgentProxyConsumer agentProxyConsumer;

    private IDLController idlController;
    private MsgDrvInterface msgDrvInterface;
    private TraceLevelChecker config;

    /**
     * Set once in the constructor; true selects the slave agent proxy variant.
     */
    boolean isAgentMaster;
    
    /**
     * ServerTransportManager constructor.
     *
     * @param controller controller that owns this object
     * @param deliveryTransport transport for event delivery
     */
    public ServerTransportManager(Controller controller, AgentProxyConsumer agentProxyConsumer,
    								int deliveryTransport, boolean isAgentMaster) throws TransportException {
    	// Master/slave communication is only possible over transport 1 (IIOP)
    	if(isAgentMaster && (deliveryTransport != 1)){
    		// The check runs before any field is set, so a rejected master request leaves nothing
    		// half built.
    		throw new TransportException(CxContext.msgs.generateMsg("Agent master/slave communication only supports IIOP transport",6));
    	}	
    	
        owner = controller;
        // The owner's config is cast to TraceLevelChecker, and every trace call in this class is
        // gated on its isTraceEnabled.
        config = (TraceLevelChecker)(owner.getConfig());
        this.agentProxyConsumer = agentProxyConsumer;
        this.deliveryTransport = deliveryTransport;
        this.isAgentMaster = isAgentMaster;

        if(config.isTraceEnabled()){
            trace("Creating ServerTransportManager for connector " + owner.getName() + " with delivery transport = " + ConnectorConstants.getTransportString(deliveryTransport));
        }

        try{
            switch ( deliveryTransport ) {
                case 4:
                    // For transport 4 the same formatter instance serves both roles. This is why
                    // startAcceptConnections and initDone can later cast clientProxy back to
                    // ServerPacketSyncDrvFormatter.
                    clientProxy = new ServerPacketSyncDrvFormatter((Controller)owner, agentProxyConsumer, deliveryTransport);
                    requestProxy = (ServerPacketSyncDrvFormatter)clientProxy;
                    break;
                default:
                	// Every code other than 4, including 0 and 1, gets an IDL agent proxy here,
                	// and the master flag picks the slave variant. The proxy must also implement
                	// RequestProxy for the cast below.
                	if(isAgentMaster){
                        clientProxy = new IDLSlaveAgentProxy((Controller)owner, agentProxyConsumer);
                	}else{
                		clientProxy = new IDLAgentProxy((Controller)owner, agentProxyConsumer);
                	}
                    requestProxy = (RequestProxy)clientProxy;
                    break;
            }
        }catch(Throwable e){
          // Any failure while building a proxy, even an Error, is rewrapped as a
          // TransportException. It uses message 14315 and carries the exception text without its
          // stack trace.
          String stackTrace = CxLogging.getExceptionStringWithoutStackTrace(e);
          throw new TransportException( CxContext.msgs.generateMsg( 14315, 6, stackTrace ));
        }
    }

    /**
     * Accessor method for client proxy.
     */
    public ClientProxy getClientProxy(){
      return clientProxy;
    }

    /**
     * Accessor method for requestProxy.
     */
    public RequestProxy getRequestProxy(){ 
      return requestProxy; 
    }

    /**
     * Accessor method for delivery transport.
     * @return delivery transport
     */
    public int getTypeForDeliveryTransport(){ 
      return deliveryTransport; 
    }

    /**
     * Accessor method for recovery proxy.
     * @return recovery proxy
     */
    public RecoveryProxy getRecoveryProxy(){ 
      // Null until startAcceptConnections has run.
      return recoveryProxy; 
    }

    /**
     * Delivery transport method to stop accepting connections (from agent or app); currently does nothing.
     */
    public void stopAcceptConnections() throws TransportException{
    }

    /**
     * Delivery transport method to start accepting connections (from agent or app).
     */
    public void startAcceptConnections() throws TransportException{
        if(config.isTraceEnabled()) trace("Processing startAcceptConnection");

        try{
            switch(deliveryTransport){
                case 1:
                    // Transports 1 and 4 recover through NonOptimizedWIPRecovery and have no
                    // MsgDrvInterface.
                    idlController = new IDLController((Controller)owner);
                    msgDrvInterface = null;
                    recoveryProxy = new NonOptimizedWIPRecovery((Controller)owner);
                    break;
                case 4:
                    idlController = new IDLController((Controller)owner);
                    msgDrvInterface = null;
                    recoveryProxy = new NonOptimizedWIPRecovery((Controller)owner);
                    // Start the formatter here.
                    ((ServerPacketSyncDrvFormatter)clientProxy).startAcceptConnections();
                    break;
                default:
                    idlController = new IDLController((Controller)owner);
                    // For the remaining codes, one MsgDrvInterface serves as both the delivery
                    // object and the recovery proxy.
                    msgDrvInterface = new MsgDrvInterface((Controller)owner, agentProxyConsumer);
                    recoveryProxy = msgDrvInterface;
                    break;
            }
        }catch(InterchangeExceptions e){
            // InterchangeExceptions are rewrapped as a TransportException that keeps their
            // exception object. Other exceptions are not caught here.
            throw new TransportException(e.getExceptionObject());
        }
    }
    
    public void initDone(){
        switch(deliveryTransport){
            case 0:
                // Relies on startAcceptConnections having created msgDrvInterface; for code 0 the
                // default branch there does so.
                msgDrvInterface.initDone();
                break;
            case 4:
                ((ServerPacketSyncDrvFormatter)clientProxy).initEventFlow();
                break;
            default:
                break;
        }
    }

    public Object getDeliveryExportedObject(){
        Object returnValue = null;
        if(config.isTraceEnabled()) trace("Processing getDeliveryExportedObject");

        // Transports 1 and 4 export the IDLController, which handles both delivery and responses.
        // Any other code exports the MsgDrvInterface.
        switch(deliveryTransport){
            // We use the idlController object to do delivery and responses for these transports
            case 1:
            case 4:
                returnValue = idlController;
                break;
            default:
                returnValue = msgDrvInterface;
                break;
        }

        return returnValue;
    }

    public Object getAdminExportedObject(){
        if(config.isTraceEnabled()) trace("Processing getAdminExportedObject");
        // Returned for every transport, so it is null before startAcceptConnections.
        return idlController;
    }

    private void trace(String msg){
        ((Controller)owner).trace(msg);
    }

    private void logMsg(CxExceptionObject msg){
        ((Controller)owner).logMsg(msg);
    }

    public boolean verifyAgentAndControllerDeliveryTransports(int agentTransport){
        // Only an exact code match passes. For example, an agent on transport 4 against a
        // controller on transport 1 gives false.
        if(agentTransport == this.deliveryTransport){
            return true;
        }else{
            return false;
        }
    }
}
