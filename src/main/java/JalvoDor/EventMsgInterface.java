package JalvoDor;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.DeliveryProxy;
import PrineVel.Messaging.MsgDriver;
import PrineVel.Messaging.ReceiverCallback;
import PrineVel.Messaging.TransactionBusObjMsgObject;
import PrineVel.Messaging.UntypedMsgObject;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;

public class EventMsgInterface implements ReceiverCallback, DeliveryProxy
{
    private static final String copyright =
    "(C) Copyright Example Software Group 1997, 2003.";

    // Variables used in generic, app-specific functionality.
    protected String    ListenQ;
    protected String    SendQ;
    protected DataCommSession dvrSession;
    protected Agent     agentBOM;
    private   boolean   initFailed = true;

    // Flags and commands for receiverCallback and related functions.
    private static final int SENDBUSOBJ = 1;
    private static final int SENDSTATUS = -1;

    // Exit flags for different shutdown conditions.
    private static int FAILURE_EXIT_STATUS = -1;

    private boolean messageTransportFailed = false;

    protected EventMsgInterface ()
    {}  // end Constructor without arguments

    public EventMsgInterface (Agent agentBOM)
    {
        this.agentBOM = agentBOM;
    }

    public void startQueues() throws MsgDrvException
    {
        startPublisher ();
    }

    public void createSession() throws TransportException
    {
        if (!initFailed)  // there is already a Session
            return;
        // Set up Messaging.
        try
        {
            initMessaging();

            // Start receiving messages from the Connector.
            startQueues();
        }
        catch(MsgDrvException e)
        {
            initFailed = true;
            throw new TransportException(e.getExceptionObject());
        }
    } // end createSession

    protected void initMessaging() throws MsgDrvException
    {
        // Initialize the listenQ and sendQ names.
        ListenQ = AppEndConfig.getConfig().getConfigProp("ListenQueue");
        SendQ   = AppEndConfig.getConfig().getConfigProp("SendQueue");

        // Load the messaging driver.
        MsgDriver dvr = new MsgDriver();

        // create a default session
        dvrSession =
            dvr.createSession(AppEnd.getTheEnd().getConnectorName());

    }  // end initMessaging()

    // Publish to the sendQ.
    private void startPublisher() throws MsgDrvException
    {
        agentBOM.logMsg(CxContext.msgs.generateMsg(17053,
                5, SendQ).getFormattedMsg(),
                5);

        try
        {
            dvrSession.publish(SendQ);
            initFailed = false;
        }
        catch(MsgDrvException e)
        {
            initFailed = true;
            throw e;
        }
    }  // end startPublisher()


    public void receiverCallback (BusObjMsgObject typedMsg)
    {
        String flat = (String) typedMsg.getMsg();
        String tag = typedMsg.getTag();
        boolean typeTranObject = false;
        if (typedMsg instanceof TransactionBusObjMsgObject)
            typeTranObject = true;

        // Business objects are only handled while the connector is not inactive.
        if (agentBOM.getConnState() != 6)
        {
            gotBusObj (flat, typedMsg.getMagicId(), typeTranObject, tag);
        }
        else if(AppEndConfig.traceLevel >= 2)
            agentBOM.trace ("Business Object ignored - currently inactive.");
    } // end receiverCallback(BusObjMsgObject)


    public void receiverCallback (UntypedMsgObject untypedMsg)
    {
        String flat = (String) untypedMsg.getMsg();
        String itemName = untypedMsg.getName();

        if(AppEndConfig.traceLevel >= 2)
        {
            agentBOM.trace ("Untyped Message ignored - " +itemName);
        } // end if
    }   // end receiverCallback (UntypedMsgObject)



    // A Received BusObj request from the InterchangeServer. Send
    //  request to respective handling functions.
    private void gotBusObj (String flat, String cookie, boolean typeTranObject, String tag)
    {
        int    status;
        StringBucket theItem = new StringBucket (flat);
        ReturnStatusDescriptor rtnObj = new ReturnStatusDescriptor();

        // Flag of what type of update we're dealing with, ack or BusObj.
        int      sendType;

        if (AppEndConfig.traceLevel >= 3)
            agentBOM.trace ("Received BusObj from Message Queue.");

        // The connector is inactive: acknowledge and drop the request.
        if (agentBOM.getConnState() == 6)
        {
            status = SENDSTATUS;                 // Post an acknowledgment.
            postAckWithCookie (Integer.toString(status), cookie, null);
            agentBOM.logMsg (CxContext.msgs.generateMsg(17055, 7, flat).getFormattedMsg(), 7);
            return;
        }

        status = agentBOM.DoVerbFor (theItem, cookie, typeTranObject, tag, rtnObj);
        sendType = checkStatus (status, 6, "DoVerbFor()");

        if (sendType == SENDSTATUS)             // Post an acknowledgment.
        {
            if(rtnObj.getErrorString()!=null && !rtnObj.getErrorString().equals(""))
                postAckWithCookie (Integer.toString(status), cookie, rtnObj);
            else
                postAckWithCookie (Integer.toString(status), cookie, null);
            if (AppEndConfig.traceLevel >= 3)
                agentBOM.trace ("Returning Ack to Interchange for BusObj, Status from Connector: "+status);
        }
        else                                    // Post the BusObj.
        {

            if (AppEndConfig.traceLevel >= 3)
                agentBOM.trace ("Returning BusObj to Interchange for BusObj, Status from Connector: "+status);
            rtnObj.setStatus(status);
            postBusObj (rtnObj, theItem.content, cookie);
        } // end if(sendType)

            // if connector wants to terminate
        if (status == -2)
        {    // the reply has already been sent, so end the application.
            System.exit (FAILURE_EXIT_STATUS);
        }
    }   // end gotBusObj()

    //-------------------------------------------------

    // This posts a business object to the sendQ with an object itself..
    private int postBusObj (ReturnStatusDescriptor rtnObj, String flat, String cookie)
    {
        if (AppEndConfig.traceLevel >= 3)
            agentBOM.trace ("Posting BusObj to Interchange.");

        try
        {
            BusObjMsgObject typedMsg = new BusObjMsgObject (flat,  cookie);
            if(rtnObj.getErrorString()==null || rtnObj.getErrorString().equals(""))
                rtnObj.setErrorString("null");
            typedMsg.setReturnObj(rtnObj);
            dvrSession.send (typedMsg);
        }
        catch (MsgDrvException me)
        {
            agentBOM.logMsg (me.getMessage(), 6);
            agentBOM.terminate ();
            System.exit (FAILURE_EXIT_STATUS);
        }
        return 0;
    }   // end postBusObj()

    // This posts a business object to the sendQ.
    public int deliverBusObj (BusinessObject bo, int deliverMode)
        throws TransportException
    {
        return postBusObj (bo.toStringMessage().toString(), "SubscriptionDelivery");
    } // end deliverBusObj

    // This posts a business object to the sendQ.
    private int postBusObj (String flat, String cookie) throws TransportException
    {
        if (AppEndConfig.traceLevel >= 3)
            agentBOM.trace ("Posting BusObj to Interchange.");

        try
        {
            BusObjMsgObject typedMsg = new BusObjMsgObject (flat,  cookie);
            //--- provide empty return status descriptor
            //    since it is required by the connector agent interface
            ReturnStatusDescriptor rtnObj = new ReturnStatusDescriptor();
            rtnObj.setErrorString("null");
            typedMsg.setReturnObj(rtnObj);
            dvrSession.send (typedMsg);
        }
        catch (MsgDrvException me)
        {
            agentBOM.logMsg (me.getMessage(), -1);
            setMessageTransportFailed(true);
            throw new TransportException (
                CxContext.msgs.generateMsg(9047,-1,"PostBusObj",me.toString()));
        }
        return 0;
    }   // end postBusObj()


    private void postAckWithCookie (String flat, String cookie, ReturnStatusDescriptor rtnObj)
    {
        if (AppEndConfig.traceLevel >= 3)
            agentBOM.trace ("Posting Ack with cookie "+cookie+" to Interchange.");

        StringMessage myMess = new StringMessage();
        myMess.appendField("ACK");
        myMess.appendField(flat);
        try {
            if(rtnObj == null)
            {
                UntypedMsgObject untypedMsg = new UntypedMsgObject
                         (myMess.toString()+"\u0003"+"ErrorMsgNotPresent", cookie, "ACK");
                dvrSession.send (untypedMsg);
            }
            else // (rtnObj != null)
            {
                UntypedMsgObject untypedMsg = new UntypedMsgObject
                (myMess.toString()+"\u0003"+"ErrorMsgPresent"+"\u0003"+rtnObj.toStringMessage(), cookie, "ACK");
                dvrSession.send (untypedMsg);
            }
        } // end try
        catch (MsgDrvException me)
        {
            agentBOM.logMsg (me.getMessage(), 6);
            agentBOM.terminate ();
            System.exit (FAILURE_EXIT_STATUS);
        }
    }   // end postAckWithCookie()

    // Determine whether to send a BusObj or an Ack, based on the
    //  return code from the connector.
    protected int checkStatus (int status, int msgFormat, String methodName)
    {
        int     sendType;

        sendType = SENDSTATUS;
        if (status == 1 || status == -5)
            sendType = SENDBUSOBJ;

        // If there are any error messages, do appropriate processing.
        if (status < 0)
        {
            switch (status)
            {
                case -5:
                    agentBOM.logMsg (CxContext.msgs.generateMsg(17057, 5).getFormattedMsg(), msgFormat);
                    break;

                case -3:
                {
                    agentBOM.logMsg (CxContext.msgs.generateMsg(17059, msgFormat, methodName).getFormattedMsg(), msgFormat);
                    break;
                }

                case -2:                            // The connector has asked to be terminated.
                    agentBOM.deactivate ();
                    break;

                case -1:
                    break;

                default:
                    agentBOM.logMsg (CxContext.msgs.generateMsg(17060, msgFormat, methodName, Integer.toString(status)).getFormattedMsg(), msgFormat);
                    break;

            } // end switch(status)

            if (msgFormat == 7)
                System.exit (-1);                           // fatal error; terminate program
        } // end if

        return sendType;
    }   // end checkStatus()

    public void benchSync (Object theObject)
    { }

    public void benchSync (Object theObject, boolean terminateConnector)
    { }

    public void deactivate() {
       dvrSession.suspendMessaging();
    }

    public void activate() {
       dvrSession.resumeMessaging();
    }

    public void stopSession() throws TransportException {
       throw new TransportException(null);
    }

    private void setMessageTransportFailed(boolean transportFailed) {
        messageTransportFailed = transportFailed;
    }

    public boolean getMessageTransportFailed() {
        return messageTransportFailed;
    }

} // end class EventMsgInterface
