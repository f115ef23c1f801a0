package PrineVel.Messaging.Tibco;

import COM.TIBCO.Rendezvous.RvException;
import COM.TIBCO.Rendezvous.RvListener;
import COM.TIBCO.Rendezvous.RvMsg;
import COM.TIBCO.Rendezvous.RvSender;
import COM.TIBCO.Rendezvous.RvSession;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.MsgDriver;
import PrineVel.Messaging.MsgUtil;
import PrineVel.Messaging.ReceiverCallback;
import PrineVel.Messaging.UntypedMsgObject;
import PrineVel.WIPServices.WIPObject;

/**
 * TIBCO session implementation.  This class implements the DataCommSession
 * interface to perform TIBCO-specific tasks to establish a session.
 */
public class TIBCOSession implements DataCommSession {

  private static final String copyright =
    "(C) Copyright Sample Vendor 1997, 2003.";

  /** Session name, passed to the listener. */
  private String sessionName;

  /** Transactional status of message delivery */
  private boolean isTransactional;

  /** Synchronous or Asynchronous Mode (not used for TIBCO) */
  private int syncMode;

  /** Utilities */
  private MsgUtil util = new MsgUtil();

  /**
   * Set only by createSession. subscribe and publish use it, so createSession must be called
   * first.
   */
  public RvSession session;

  private RvSender sender;

  private RvListener listener;

  private TIBCOMapping TheMap;

  private TIBCOListener listenHandler;

  /**
   * TIBCOSession constructor
   * @exception PrineVel.Exceptions.MsgDrvException Thrown if a general error occurs.
   */
   public TIBCOSession() throws MsgDrvException {
   }

   /**
    * Lets the listener deliver the outstanding events again.
    * @exception PrineVel.Exceptions.MsgDrvException Message driver specific exception.
    */
    public void recoverEvents() throws MsgDrvException {
      // listenHandler is created in subscribe, so subscribe must be called before this.
      listenHandler.recoverEvents();
    }

   /**
    * Creates a messaging session.  Transactional sessions are not supported.
    */
    public void createSession(String sessionName, boolean isTransactional, int syncMode) throws MsgDrvException {
      this.sessionName = sessionName;

      //If we're trying to be transactional for TIBCO, that's bad because we
      //do not support it.  Inform the system as such.
      if(true == isTransactional) {
        throw new MsgDrvException(
          CxContext.msgs.generateMsg(9020, 7, "TIB/RV"));
        }

        //Here we ignore the synchronous/asychronous stuff since it's really not
        //applicable to TIBCO.
        this.syncMode = syncMode;
        // Always false at this point, because a transactional request has already thrown.
        this.isTransactional = isTransactional;

        //Create the Rendezvous session
        try {
          // Each call creates a new RvSession. Later subscribe and publish calls use the newest
          // one.
          session = new RvSession();
          } catch (RvException rve) {
          CxVector param = new CxVector(1);
          param.addElement("TIB/RV");
          throw new MsgDrvException(
            CxContext.msgs.generateMsg(9002, 7, param, rve.getMessage()));
          }
        }

      /**
       * Creates a non-transactional messaging session with sync mode 0.
       */
      public void createSession(String sessionName) throws MsgDrvException {
        createSession(sessionName, false, 0);
      }

      /**
       * Subscribes to a given Rendezvous subject.
       * This is equivalent to the listen method used in other implementations.
       */
      public void subscribe(String subj, ReceiverCallback callback)
      throws MsgDrvException {
        // Each subscribe replaces the handler used by recoverEvents. The session name is passed as
        // the queue name, which TIBCOListener only hands on to CommonListener.
        listenHandler = new TIBCOListener(sessionName, callback);
        try {
          // listenHandler is the RvDataCallback, so its onData receives every message published on
          // subj.
          listener = session.newListener(subj, listenHandler);
          if(MsgDriver.myTrace.isEnabled()) {
            CxContext.trace.write("MESSAGING", "   ", CxContext.msgs.generateMsg(9026, 4, subj).getMsg());
            }

          } catch(RvException rve) {
            CxVector param = new CxVector(1);
            param.addElement(subj);
            throw new MsgDrvException(CxContext.msgs.generateMsg(9004, 7, param, rve.getMessage()));
          }
        }

        /**
         * Subscribes to a given subject.  Browsing the queue is
         * essentially looking at the messages without retrieving them.
         *
         * Browsing is not supported for TIBCO, so a browse flag of true
         * raises an exception.
         */
         public void subscribe(String subj, ReceiverCallback callback, boolean browse)
         throws MsgDrvException {
           // Browsing is rejected before any listener is created.
           if(true == browse) {
             throw new MsgDrvException(
              CxContext.msgs.generateMsg(9021, 7, "TIB/RV"));
            }
            subscribe(subj, callback);
          }

          public void publish(String subj)
          throws MsgDrvException {
            try {
              // Both send methods use this single sender. publish must be called before send, and
              // a later publish redirects all later sends.
              sender = session.newSender(subj);
              if(MsgDriver.myTrace.isEnabled()) {
                CxContext.trace.write("MESSAGING", "   ", CxContext.msgs.generateMsg(9025, 4, subj).getMsg());
                }
              } catch(RvException rve) {
                CxVector param = new CxVector(1);
                param.addElement(subj);
                throw new MsgDrvException(
                  CxContext.msgs.generateMsg(9003, 7, param, rve.toString()));
                }
              }

            /**
             * Sends a message to the subject given to publish.
             */
            public void send(BusObjMsgObject typedMessage) throws MsgDrvException {
              TIBCOMapping map = new TIBCOMapping();
              // A mapping failure throws before anything is sent.
              RvMsg msgToSend = (RvMsg) map.mapToMsg(typedMessage);
              try {
                sender.send(msgToSend);
                if(MsgDriver.myTrace.isEnabled()) {
                  util.traceSend(typedMessage);
                  }

                } catch(RvException rve) {
                  // The error names the business object when the payload is one, and otherwise its
                  // string form.
                  Object msgObj = typedMessage.getMsg();
                  CxVector param = new CxVector(1);
                  // The message is normally the serialized string form
                  param.addElement(msgObj instanceof BusinessObject
                      ? ((BusinessObject)msgObj).getName() : String.valueOf(msgObj));
                  throw new MsgDrvException(
                    CxContext.msgs.generateMsg(9005, 7, param, rve.toString()));
                  }
                }

              /**
               * Sends a message to the given Rendezvous subject.  The UntypedMsgObject
               * contains the actual message.  This is a non-transactional operation.
               */
              public void send(UntypedMsgObject untypedMessage) throws MsgDrvException {
                RvMsg msgToSend = new RvMsg();
                TIBCOMapping map = new TIBCOMapping();
                // This result replaces the RvMsg created above.
                msgToSend = (RvMsg) map.mapToMsg(untypedMessage);
                try {
                  sender.send(msgToSend);
                  if(MsgDriver.myTrace.isEnabled()) {
                    util.traceSend(untypedMessage);
                    }

                  } catch(RvException rve) {
                    CxVector param = new CxVector(1);
                    // The cast assumes a String body, which mapToMsg also requires.
                    param.addElement((String)untypedMessage.getMsg());
                    throw new MsgDrvException(
                      CxContext.msgs.generateMsg(9006, 7, param, rve.toString()));
                    }
                  }

              /**
               * TIBCO does not support peek.
               */
              public boolean supportsPeek() {
                return false;
              }

              /**
               * TIBCO messages are not persistent.
               */
              public boolean isPersistent() {
                return false;
              }

              /**
               * Messages are not persistent, so there is nothing to dequeue. This method does
               * nothing.
               */
              public void dequeueMsg(WIPObject msgContext) {

              }

              /**
               * Always returns null, because no message state is kept to re-read.
               */
              public WIPObject readThisWIPObject(WIPObject msgContext)
              throws MsgDrvException {
                return null;
              }

              /**
               * Returns the session name.
               */
              public String getSessionName() {
                return sessionName;
              }

              /**
               * TIBCO does not have a listener thread.
               */
              public Thread getListenerThread() {
                // Messages arrive through RvListener callbacks, so callers must accept a null
                // thread.
                return null;
              }

              /**
               * Has no effect. Callbacks continue to be delivered.
               */
              public void suspendMessaging()
              {
              }

              public void resumeMessaging()
              {
              }

              /**
               * Has no effect on the listener or the sender.
               */
              public void stopMessaging()
              {
              }

              /* (non-Javadoc)
               * @see PrineVel.Messaging.DataCommSession#getInitStatus()
               */
              public boolean getInitStatus() {
                // Always reports success. Session setup failures surface as exceptions from
                // createSession instead.
                return true;
              }

            }
