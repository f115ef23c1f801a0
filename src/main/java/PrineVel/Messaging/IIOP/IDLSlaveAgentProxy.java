/*
 * Client-side proxy that forwards a slave connector's keystrokes and business objects to the
 * agent-side server over CORBA, and mirrors its connection state onto the owning connection.
 * Business objects travel as UTF-8 bytes in an in/out holder. The server's return code decides
 * whether the bucket is overwritten, an exception is raised, or the code is handed back. A CORBA
 * system failure drops the state to 0, after which key sends return quietly while posts throw.
 */
package PrineVel.Messaging.IIOP;

import JalvoDor.AgentSlaveController;
import JalvoDor.AppEndConfig;
import JalvoDor.StringBucket;

import Connector.AgentProxyConsumer;
import Connector.Controller;

import PrineVel.BusinessObject;
import PrineVel.CachingServices.OperationFailedException;
import PrineVel.CxContext;
import PrineVel.Exceptions.AppResponseTimeoutException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.TransportException;
import PrineVel.Exceptions.UnableToLoginToAppException;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;

import PrideTia.IConnAgent;
import PrideTia.IConnAgentOperations;
import PrideTia.byteArrayHolder;

import java.io.UnsupportedEncodingException;

import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;

public class IDLSlaveAgentProxy extends IDLAgentProxy
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
        /**
         * AgentProxy Constructor
         */
        public IDLSlaveAgentProxy(Controller theController, AgentProxyConsumer theAgentProxyConsumer)
        {
                super();
                this.theController  = theController;
                this.theAgentProxyConsumer = theAgentProxyConsumer;
                // The controller's configuration is cast to AppEndConfig and kept for the trace
                // checks in the send methods.
                this.config         = (AppEndConfig)theController.getConfig();
                // The keep-alive thread is only created here, not started; a controller named C1
                // gives the thread name "SlaveKeepAlive - C1".
                this.initThread     = new Thread(this,KEEPALIVE_THREAD_PREFIX + " - " + theController.getName());
     }

        /**
     * Returns the name of the AgentFactory at the agent side
     * The agent side is the server in IDL terms
     */
    protected String agentFactoryNameToBind()
    {
        // InterchangeName + ConnectorName + "Agent"
        String name = AppEndConfig.getConfig().getConfigProp("InterchangeName") +
                      theController.getName()                                      + "Agent";
        // Plain concatenation with no separators, read from the global config rather than the
        // instance config: InterchangeName "IC" and controller "C1" yield "ICC1Agent".
        return name;
    }
    /**
     * Sends a single keystroke to the IDL server
     *
     * @param keystroke the character to send to IDL server
     */
    public void sendKeyToSlave(char keystroke) throws TransportException
    {
        // Unlike postBusObj, a key sent in state 0 is dropped without an exception.
        if (getConnectedState() == 0) {
            if (config.isTraceEnabled())
                this.myTrace("sendKeyToSlave: Not connected");
            return;
        }
        if (config.isTraceEnabled())
            this.myTrace("Processing sendKeyToSlave: " + keystroke);
        try{
            ((IConnAgentOperations)connectorAgent[0]).IsendPollKey(keystroke);
        }
        catch(SystemException idlEx){
            if (config.isTraceEnabled())
                this.myTrace("IDL error processing sendKeyToSlave: " + idlEx.toString());
            // A CORBA system failure marks the proxy disconnected before throwing, so later sends
            // are refused.
            setConnectedState(0);
            throw new TransportException(CxContext.msgs.generateMsg(
                9047,
                6,
                "sendKeyToSlave",
                idlEx.toString()));

        }
   }


    /**
     * Posts a business object to the slave agent; fails when not connected.
     */
    public int postBusObj(StringBucket boStrBucket, String szCookie,
                       boolean isXReq, String strTag, int dataHandlerItem) throws TransportException
    {
        if (getConnectedState() == 0) {
            if (config.isTraceEnabled())
                this.myTrace("postBusObj: Not connected");
            throw new TransportException(CxContext.msgs.generateMsg(
                                    14240, 6));
        }

        return processPostBusObj(boStrBucket, szCookie, isXReq, strTag);
    }

    /**
     * Sends the business object to the IDL server and maps its return code.
     */
    protected int processPostBusObj(StringBucket boStrBucket,
                                 String szCookie,
                                 boolean isXReq,
                                 String strTag) throws TransportException
    {
        int rc = 0;
        byteArrayHolder boStrHld;
        try
        {
            // The content goes as UTF-8 bytes in a holder because the server may write a changed
            // object back into it.
            boStrHld = new byteArrayHolder(boStrBucket.content.getBytes("UTF8"));
        }
        catch (UnsupportedEncodingException e)
        {
            CxContext.log.logMsg(e.getMessage());
            // An encoding failure is logged and reported as -1, not thrown.
            return -1;
        }

        StringHolder rtnStatDescHld;
        ReturnStatusDescriptor rtnStatDesc = new ReturnStatusDescriptor();
        // The status holder starts as the string form of a fresh ReturnStatusDescriptor and is
        // passed in/out.
        rtnStatDescHld = new StringHolder(rtnStatDesc.toStringMessage().toString());

        //pass the info to the IDL server
        try
        {
            // The post uses the client connection, not connectorAgent[0] as sendKeyToSlave does.
            rc = ((IConnAgent)clientConnection.getClientConnection()).IpostBusObj(
                        boStrHld, szCookie, isXReq, strTag, rtnStatDescHld);
        }
        catch(SystemException idlEx)
        {
            BusinessObject item = null;
            String oeid = null;
            // indicate that we're no longer connected
            setConnectedState(0);
            // The original content is parsed only to name the event in the failure message; if
            // parsing fails the id becomes "Unknown".
            try
            {
                item = new BusinessObject(new StringMessage(boStrBucket.content, true));
                oeid = item.getObjectEventId();
            }
            catch( InterchangeExceptions ie ){
                oeid = "Unknown" ;
            }

            // generate an exception so that the event can be failed properly
            if(idlEx instanceof OBJECT_NOT_EXIST)
                throw new TransportException(
                                CxContext.msgs.generateMsg(
                                        14321, 6));

            throw new TransportException(
                          CxContext.msgs.generateMsg(
                              14201, 6,
                              "ObjectEventId = "+ oeid));
        }

        // update the new Bus Obj if it changed
        if ((rc == 1) || (rc == -5)) {
            // For codes 1 and -5 the bucket is replaced from the bytes returned in the holder, and
            // the code is still passed back, so -5 reaches the caller after the update.
            try{
                boStrBucket.content = new String(boStrHld.value, "UTF8");
            }
            catch (UnsupportedEncodingException e)
            {
                CxContext.log.logMsg(e.getMessage());
                return -1;
            }
        }

        // throw the appropriate exceptions
        if (rc == -2)
            throw new AppResponseTimeoutException(
                                     CxContext.msgs.generateMsg(
                                      14200, 6,
                                      "AppResponseTimeout"));
        // Only -2 and -3 become exceptions; every other code is returned unchanged.
        if( rc == -3 )
            throw new UnableToLoginToAppException(
                                     CxContext.msgs.generateMsg(
                                      14200, 6,
                                      "UnableToLogin"));

        return rc;
    }


    /**
     * Each state change, including the drops to 0 in the send paths, is also pushed to the owning
     * connection's status; theController must be an AgentSlaveController.
     */
    protected void setConnectedState(int state)
    {
        super.setConnectedState(state);
        try
        {
            ((AgentSlaveController)theController).getOwningConnection().setStatus(state);
        }
        catch(OperationFailedException ofe)
        {
            // A failed status update is ignored, and the proxy's own state has already changed.
            ;
        }
    }

    public static final String KEEPALIVE_THREAD_PREFIX = "SlaveKeepAlive";
}
