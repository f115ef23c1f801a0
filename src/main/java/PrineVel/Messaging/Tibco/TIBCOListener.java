package PrineVel.Messaging.Tibco;

import COM.TIBCO.Rendezvous.RvDataCallback;
import COM.TIBCO.Rendezvous.RvListener;
import COM.TIBCO.Rendezvous.RvMsg;
import COM.TIBCO.Rendezvous.RvSender;

import PrineVel.CxContext;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.CommonListener;
import PrineVel.Messaging.CxMsgHeader;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.MsgDriver;
import PrineVel.Messaging.MsgUtil;
import PrineVel.Messaging.ReceiverCallback;
import PrineVel.Messaging.TransactionBusObjMsgObject;
import PrineVel.Messaging.UntypedMsgObject;

/**
 * TIBCO/RV Listener implementation.  This class extends
 * CommonListener to perform TIBCO/RV specific tasks for
 * receiving Rendezvous messages and handling WIP (store & forward) functionality.
 */

public class TIBCOListener extends CommonListener
implements RvDataCallback {
  private static final String copyright =
    "(C) Copyright Sample Vendor 1997, 2003.";

  /** Individual Rendezvous listener */
  private RvListener listener;

  /** Rendezvous mapping class to map between generic types and
      TIBCO-specific types */
  private TIBCOMapping theMap = new TIBCOMapping();

  /** Utilities */
  private MsgUtil util = new MsgUtil();

  /**
   * TIBCOListener constructor
   * @param queueName Not used for TIBCO.  Passed through to CommonListener.
   * @param callback Reference to the ReceiverCallback which will handle received data.
   */
  public TIBCOListener(String queueName, ReceiverCallback callback) throws MsgDrvException {
    // Received messages arrive through onData, so no DataCommSession is attached.
    super(queueName, callback, (DataCommSession)null);
  }

  /**
   * Delivers the outstanding WIP events again if WIP is enabled.
   * @exception PrineVel.Exceptions.MsgDrvException Message driver specific exception.
   */
  public void recoverEvents() throws MsgDrvException {
    // With WIP disabled there is no event store to recover from, and nothing is redelivered.
    if (wipEnabled)
    {
      //Call common listener to deliver the outstanding WIP events.
      deliverOutstandingEvents(false);
    }
  }

  /**
   * This method is an event handler.  It is the Rendezvous equivalent of an
   * asynchronous callback, invoked when the given subject is "published to."
   *
   * @param subj Not used.
   * @param replySender Also not used.
   * @param data Actually the RvMsg instance received.
   * @param invoker The RvListener delivering the message.
   */
  public void onData(String subj, RvSender replySender, Object data, RvListener invoker) {
    int eventSeqKey;
    // Any payload that is not an RvMsg throws ClassCastException, which the MsgDrvException
    // handler below does not catch.
    RvMsg tibcoMsg = (RvMsg) data;
    try {
      // The header type selects the mapping: 1 is untyped, 2 is business object, 3 is
      // transactional. Any other type is ignored, and no callback is made.
      CxMsgHeader msgHdr = theMap.getHeader(tibcoMsg);

      //TIBCO doesn't give us back a message key.  For the purposes of the WIP
      //driver, we need to create one, which is what we will do using the
      //hash code of the lock object's key string.
      eventSeqKey = 0;

      //
      // If it's a business object message
      //
      if (msgHdr.type == 2) {
        // For this type, the key is computed whether or not WIP is enabled.
        BusObjMsgObject msg = (BusObjMsgObject)theMap.mapToTypedMsg(tibcoMsg, msgHdr);

        //Raise an Unique Int Key for keeping track of WIP Msg Event
        eventSeqKey = msg.getLockObject().getKeyStr().hashCode();

        if (MsgDriver.myTrace.isEnabled())
          util.traceListen(msg);

        //Check to see if it is WIP Enabled
        if (wipEnabled) {
          String magicId = msg.getMagicId();
          try {
            // Only subscription deliveries are stored. Other business object messages go straight
            // to the callback.
            if (magicId.equals ("SubscriptionDelivery")) {
              //put the Busobmessage object into the Event Store
              storeEventPersistently(msg, eventSeqKey);
            }
          } catch (MsgDrvException e) {
            // The process exits here, so an event that could not be stored never reaches the
            // callback.
            CxContext.log.logMsg(e.getExceptionObject());
            //A failure to store the event ends the process
            System.exit (-1);
          }
        }
        // This runs only after any required store has succeeded.
        callback.receiverCallback(msg);

      } else if (msgHdr.type == 3) {
        TransactionBusObjMsgObject msg = (TransactionBusObjMsgObject)theMap.mapToTypedMsg(tibcoMsg, msgHdr);

        if (MsgDriver.myTrace.isEnabled())
          util.traceListen(msg);

        //Check to see if it is WIP Enabled
        if (wipEnabled) {
          String magicId = msg.getMagicId();
          try {
            //Raise an Unique Int Key for keeping track of WIP Msg Event
            eventSeqKey = msg.getLockObject().getKeyStr().hashCode();

            // The key is computed before this check, so it is set for every transactional message
            // when WIP is enabled.
            if (magicId.equals ("SubscriptionDelivery")) {
              //put the transactionally enabled Busobmessage object into the Event Store
              storeEventPersistently (msg, eventSeqKey);
            }
          } catch (MsgDrvException e) {
            CxContext.log.logMsg (e.getExceptionObject());
            //A failure to store the event ends the process
            System.exit (-1);
          }
        }
        callback.receiverCallback(msg);

      } else if (msgHdr.type == 1) {
        UntypedMsgObject msg = theMap.mapToUntypedMsg(tibcoMsg, msgHdr);

        if (MsgDriver.myTrace.isEnabled()) {
          util.traceListen(msg);
        }

        // Untyped messages never go through the WIP event store.
        callback.receiverCallback(msg);
      }    }
    catch(MsgDrvException mse) {
      // Mapping or store failures that are reported as MsgDrvException are logged, and the message
      // is dropped. onData returns normally.
      CxContext.log.logMsg(mse.getExceptionObject());
    }
  }
}
