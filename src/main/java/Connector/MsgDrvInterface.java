/*
 * Connects a controller to a messaging session. The constructor creates a session named after the
 * controller and subscribes to the listen queue with this object as the receiver callback.
 * Incoming business-object messages go to controller.deliverBusObj. Incoming untyped messages are
 * parsed as acknowledgements and passed to agentProxyConsumer.deliverAcknowledge. Outgoing
 * business objects are serialized, wrapped and sent on the same session. The listener thread is
 * started only later, when initDone runs init, so construction must come first.
 */
package Connector;

import JalvoDor.StringBucket;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.MsgDriver;
import PrineVel.Messaging.ReceiverCallback;
import PrineVel.Messaging.RequestProxy;
import PrineVel.Messaging.TransactionBusObjMsgObject;
import PrineVel.Messaging.UntypedMsgObject;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;
import PrineVel.TransactionBusinessObject;

import Server.InterchangeServerMain;

import java.util.StringTokenizer;

public class MsgDrvInterface implements ReceiverCallback, RequestProxy, RecoveryProxy {
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  protected String listenQ; 
  protected String sendQ;   

  protected Controller controller;
  protected AgentProxyConsumer agentProxyConsumer;
  protected DataCommSession hDataCommSess;
  
  private ControllerEndConfig config = null; 

  protected MsgDrvInterface() {
    
  }
  
  public MsgDrvInterface(BusObjManager theMgr)
    throws InterchangeExceptions
  {
    // The manager acts as both the controller and the acknowledgement consumer, and fixed queue
    // names are used.
    this(theMgr, theMgr, "AP/BusinessObject", "IC/BusinessObject");
  }
  
  public MsgDrvInterface(Controller controller,
                         AgentProxyConsumer agentProxyConsumer)
     throws InterchangeExceptions

  {
    // Queue names combine the controller and server names; a controller "C1" on server "S" listens
    // on "AP/C1/S" and sends on "IC/S/C1".
    this(controller, agentProxyConsumer,
      "AP/" + controller.getName() + "/" + InterchangeServerMain.getServerName(),
      "IC/" + InterchangeServerMain.getServerName() + "/" + controller.getName());
  } 
                       

  public MsgDrvInterface(Controller controller,
                         AgentProxyConsumer agentProxyConsumer,
                         String listenQ,
                         String sendQ)
    throws InterchangeExceptions
{
  this.controller = controller;
  this.agentProxyConsumer = agentProxyConsumer;
  this.listenQ = listenQ;
  this.sendQ = sendQ;

  
  // The config must be a ControllerEndConfig, or the cast throws; every trace check in this class
  // reads it.
  config = (ControllerEndConfig) controller.getConfig();

  MsgDriver driver = new MsgDriver();
  hDataCommSess = driver.createSession( controller.getName() );
  try {
    controller.logMsg (CxContext.msgs.generateMsg(14100, 5, listenQ));

    // After this call the session can invoke the receiverCallback methods for messages arriving on
    // listenQ.
    hDataCommSess.subscribe(listenQ, this); 
  }
  catch(MsgDrvException me) {
    // On failure the handle is cleared and the exception propagates, so the object is never
    // returned to a caller.
    hDataCommSess = null;
    throw me;
  }
  catch(Exception e) {
    hDataCommSess = null;
    // Any other exception is wrapped in a MsgDrvException, so callers only see the declared
    // exception type.
    throw new MsgDrvException(CxContext.msgs.generateMsg(14300, 6,e.toString()));
  }
} 

  private void init(){
    if (config.isTraceEnabled()) 
      controller.trace("MsgDrvInterface init()");

    // The listener is started only when the session reports false from getInitStatus and actually
    // has a listener thread.
    if(!hDataCommSess.getInitStatus()) {
      Thread listener = hDataCommSess.getListenerThread();
      if(listener !=null)
        listener.start();
    }
  }

  
  public void receiverCallback(BusObjMsgObject msg) {
    gotBusObj(msg); 
  } 

  
  public void receiverCallback(UntypedMsgObject msg) {
    gotAck(msg);
  } 

  
  public void gotBusObj(BusObjMsgObject item) {
    if (config.isTraceEnabled())
      controller.trace("MsgDrvInterface gotBusObj()"); 

    // Only a -1 result is logged, with the message id and body; any other result is ignored here.
    if ( controller.deliverBusObj(item) == -1) { 
       controller.logMsg (CxContext.msgs.generateMsg(14108, 8, item.getMagicId(), (String) item.getMsg() ));
    }
  } 

  
  public void postBusObj(String boStr, String cookie, String requestTag,int protocol) {

  }

 
  public void postBusObj(BusinessObject bo, String cookie, String requestTag, int protocol) { 
    if (config.isTraceEnabled()) 
      controller.trace("MsgDrvInterface postBusObj()");

    try {
      BusObjMsgObject msgToSend; 
      // Transactional objects get the transaction message subtype; both kinds carry the serialized
      // object and the caller's cookie.
      if (bo instanceof TransactionBusinessObject ) {
        msgToSend = new TransactionBusObjMsgObject(bo.toStringMessage().toString(),cookie);
      }
      else 
        msgToSend = new BusObjMsgObject(bo.toStringMessage().toString(),cookie); 

      ReturnStatusDescriptor rtnObj = new ReturnStatusDescriptor();
      // A fresh return descriptor is attached before sending, with the literal string "null" as
      // its error text.
      rtnObj.setErrorString("null");
      msgToSend.setReturnObj(rtnObj);

      hDataCommSess.send(msgToSend); 
    }
    catch(MsgDrvException me) {

      // Send failures are logged and not rethrown, so the caller gets no failure signal.
      controller.logMsg(CxContext.msgs.generateMsg(14104, 6, me.getMessage()));
    }

  } 

  
  public void initDone(){
    // PausedState.start calls this for the MQ transport only after event recovery has run.
    init();
  } 
  
  private void gotAck(UntypedMsgObject msg) {
    if (config.isTraceEnabled() ) 
      controller.trace("MsgDrvInterface gotAck()");

    // Ack layout: "ACK", status, error flag and an optional serialized error, separated by char 3
    String item = (String)msg.getMsg();
    // The message must hold at least three tokens; StringTokenizer.nextToken throws
    // NoSuchElementException when a token is missing.
    StringTokenizer strToker = new StringTokenizer(item, (char)3 + "");

    
    // A message whose first token is not "ACK" is logged and dropped, without any delivery.
    if (!(strToker.nextToken()).equals ("ACK")) {
      controller.logMsg (CxContext.msgs.generateMsg(14107, 8));
      return;
    } 
   
   String status =  strToker.nextToken();
    if (config.isTraceEnabled() ) 
        controller.trace("MsgDrvInterface: Received ack, status =" + status); 

    ReturnStatusDescriptor rtnObj = null;
        
    // If the third token is anything other than "ErrorMsgPresent", rtnObj stays null and the ack
    // is delivered with no descriptor.
    if ((strToker.nextToken()).equals ("ErrorMsgPresent") ) {  
    
        // The fourth token is itself a message delimited by char 4, deserialized into the return
        // descriptor; a format error drops the whole ack.
        StringMessage temp = new StringMessage (strToker.nextToken(), (char)4 + ""); 
        try {
          rtnObj = new ReturnStatusDescriptor (temp);
        }
        catch (SerializationVersionFormatException se) {
            controller.logMsg (CxContext.msgs.generateMsg(202, 8));
            return;
	}
    }

    String cookie = msg.getMagicId();

    // Acks whose magic id is the literal "cookie" are not delivered; a nonzero delivery result is
    // only traced.
    if(!(cookie.equals("cookie"))){ 
      int retcode = agentProxyConsumer.deliverAcknowledge(status, cookie,  rtnObj);
      if (retcode != 0) {
         if ( config.isTraceEnabled() )
           controller.trace("MsgDrvInterface: deliver Ack failed for cookie: " + cookie);
      }
      
      
    }

  } 
  
  public void benchSync(Object t){} 
  public void benchSync(Object t, boolean killThread) {} 
  public DataCommSession getSessionHdl(){ return hDataCommSess; }
 
  public void deactivate() { hDataCommSess.suspendMessaging(); }
 
  public void activate() { hDataCommSess.resumeMessaging(); }

  public void createSession() throws TransportException { 
    throw new TransportException(null);
  }
 
  public void stopSession() throws TransportException { 
    throw new TransportException(null);     
  }
 
  public void recoverEvents() throws TransportException { 
    if (config.isTraceEnabled() ) 
      controller.trace("MsgDrvInterface: recovering events");
	
    try { 
      // Recovery is skipped when no session exists; driver errors become TransportException naming
      // the controller.
      if (hDataCommSess != null) 
        hDataCommSess.recoverEvents();
    }
    catch(MsgDrvException e) {
      throw new TransportException(CxContext.msgs.generateMsg(14313, 6, controller.getName(), e.getMessage()));
    }
  }

  public int postBusObj(StringBucket boStrBucket, String cookie, boolean isTranBO, String requestTag, int protocol)
    throws TransportException
  {
    return 0;
  }

}
