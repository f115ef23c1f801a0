/*
 * Exposes a local connector agent to remote CORBA callers: each remote operation is handled by
 * forwarding to the wrapped Agent, to its AppEndConfig, or, for master and slave queries, to the
 * same object cast to AgentBusinessObjectManager. Calls that must return a remote object, such as
 * an application session, a slave controller wrapper or a process test driver, build a servant
 * around local state and turn it into a reference through the root POA. Local checked exceptions
 * are either logged, leaving a null or unchanged result, or rethrown as ICwServerException so they
 * can cross the IDL boundary. The servant keeps no state of its own beyond the agent and the
 * owning IDLAgentServer, so every call acts on the agent's current state.
 */
package PrineVel.Messaging.IIOP;

import JalvoDor.ActionFailedException;
import JalvoDor.Agent;
import JalvoDor.AgentBusinessObjectManager;
import JalvoDor.AgentMaster;
import JalvoDor.AgentMasterException;
import JalvoDor.AgentRequestDispatcher;
import JalvoDor.AgentSlaveConnection;
import JalvoDor.AgentSlavePool;
import JalvoDor.AppEnd;
import JalvoDor.AppEndConfig;
import JalvoDor.StringBucket;

import Connector.IdlControllerWrapper;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.CxProperty;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.ClientTransportManager;
import PrineVel.Messaging.CwConnectorMonitorInfo;
import PrineVel.Messaging.ServerProxy;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;
import PrineVel.XMLServices.CxPropertyXMLDocHandler;

import PrideTia.AgentSubInfo;
import PrideTia.IConnAgentApplicationSession;
import PrideTia.IConnAgentApplicationSessionHelper;
import PrideTia.IConnAgentPOA;
import PrideTia.IControllerWrapper;
import PrideTia.IControllerWrapperHelper;
import PrideTia.ICwServerException;
import PrideTia.byteArrayHolder;
import PrideTia.perfMonitorInfo;

import GalnoBex.ItIProcessTestDriver;
import GalnoBex.ItIProcessTestDriverHelper;

import WelnoRel.ProcessTestDriver;

import java.io.UnsupportedEncodingException;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * Servant for the agent interface; it must be activated in a POA, through startExporting or by its
 * owner, before remote calls reach it.
 */
public class IDLAgent extends IConnAgentPOA {
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    /**
     * Null when built with the two-argument constructor; operations that delegate to it need an
     * agent to have been given.
     */
    private Agent theAgent;
    /**
     * The server thread that created this servant and passed itself in.
     */
    public IDLAgentServer owner;

    IDLAgent(String name, Agent theAgent, IDLAgentServer owner) {
        this.owner = owner;
        this.theAgent = theAgent;
        // Tracing happens at trace level 1 or higher, and only when an agent was given, because
        // trace goes through the agent.
        if (AppEndConfig.traceLevel >= 1) {
            this.trace("IDLAgent constructor");
        }
    }
    
    IDLAgent(String name, IDLAgentServer owner) {
        this(name, null, owner);
    }
    
    public void IinitDone(int desiredStatus) {
        if (AppEndConfig.traceLevel >= 1) {
            this.trace("IinitDone");
        }
        
        // The status requested by the caller is passed straight to the agent's initDone without
        // any check here.
        this.theAgent.initDone(desiredStatus);
    }
    
    public void Isuspend() {
        if (AppEndConfig.traceLevel >= 1) {
            this.trace("Isuspend");
        }
        
        this.theAgent.suspend();
    }
    
    public void testAlive() {
    }
    
    public void Iresume() {
        if (AppEndConfig.traceLevel >= 1) {
            this.trace("Iresume");
        }
        
        // A connection state of 8 selects resume on the existing agent, and any other state starts
        // it through activate; Iactivate applies the same rule, so both remote calls have the same
        // effect.
        if (this.theAgent.getConnState() == 8) {
            this.theAgent.resume();
        } else {
            this.theAgent.activate();
        }
    }
    
    public void Ideactivate() {
        if (AppEndConfig.traceLevel >= 1) {
            this.trace("Ideactivate");
        }
        
        this.theAgent.deactivate();
    }
    
    /**
     * Mediator notification of intent to shutdown, used in parallel
     * Connector processing
     */
    public void IshutdownImmediate() {
        // Unlike Iterminate, a failed shutdown is not reported back to the caller; the process
        // exits with -1, so the remote call may never return.
        try {
            this.theAgent.shutDown();
        } catch (ActionFailedException e) {
            // Shutdown failed; exit the process directly
            System.exit(-1);
        }
    }
    
    public void Iactivate() {
        if (AppEndConfig.traceLevel >= 1) {
            this.trace("Iactivate");
        }
        
        if (this.theAgent.getConnState() == 8) {
            this.theAgent.resume();
        } else {
            this.theAgent.activate();
        }
    }
    
    public void IpostNewSubBOSpec(String boSpecStr) {
    }
    
    public void IpostNewSub(String BOName, String BOVerb, int perfTraceLevel) {
        if (AppEndConfig.traceLevel >= 1) {
            this.trace("IpostNewSub");
        }
        
        this.theAgent.SubscribeTo(BOName, BOVerb, perfTraceLevel);
    }
    
    public void IpostUpdateSub(String BOName, String BOVerb, int status, int perfTraceLevel) {
        if (AppEndConfig.traceLevel >= 1) {
            this.trace("IpostUpdateSub " + BOName + "." + BOVerb);
        }
        
        this.theAgent.updateSubscription(BOName, BOVerb, status, perfTraceLevel);
    }
    
    public void IcancelSub(String BOName, String BOVer, String BOVerb) {
        if (AppEndConfig.traceLevel >= 1) {
            this.trace("IcancelSub");
        }
        
        this.theAgent.CancelSub(BOName, BOVer, BOVerb);
    }
    
    /**
     * Both holders are input and output: bo carries the business object bytes in and the possibly
     * changed object out, and rtnStatusDescrStr carries a serialized status descriptor in and the
     * updated one out.
     */
    public int IpostBusObj(byteArrayHolder bo, String cookie, boolean isTranBO, String requestTag,
                            StringHolder rtnStatusDescrStr) { 
        if (AppEndConfig.traceLevel >= 1) {
            this.trace("IpostBusObj");
        }
        
        // The descriptor string must parse before anything else happens; on a format error the
        // call returns -1 and neither holder is touched.
        StringMessage rtnStatusDescrStrMsg = new StringMessage(rtnStatusDescrStr.value);
        ReturnStatusDescriptor rtnStatusDescr;
        try {
            rtnStatusDescr = new ReturnStatusDescriptor(rtnStatusDescrStrMsg);
        } catch (SerializationVersionFormatException se) {
            CxContext.log.logMsg(se.getMessage());
            return -1;
        }
        StringBucket item;
        
        try {
            // Bytes are decoded here and re-encoded below as UTF-8, so the verb processing works
            // on text and the caller gets UTF-8 bytes back.
            item = new StringBucket(new String(bo.value, "UTF8"));
        } catch (UnsupportedEncodingException e) {
            CxContext.log.logMsg(e.getMessage());
            return -1; 
        }
        
        // DoVerbFor may replace item.content; its return code becomes both the descriptor status
        // and the return value, so a return code of 0 gives a descriptor with status 0 and a
        // result of 0.
        int rc = this.theAgent.DoVerbFor(item, cookie, isTranBO, requestTag, rtnStatusDescr);
        
        try {
            // If re-encoding fails here the verb has already run, yet -1 is returned and the
            // status holder keeps its input value.
            bo.value = item.content.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            CxContext.log.logMsg(e.getMessage());
            return -1;
        }
        
        // The status is set only after the verb ran and its output was encoded, so the serialized
        // descriptor reflects rc.
        rtnStatusDescr.setStatus(rc);
        rtnStatusDescrStr.value = rtnStatusDescr.toStringMessage().toString();
        
        // Prepare for finalization
        item.content = null;
        item = null;
        
        rtnStatusDescr = null;
        rtnStatusDescrStrMsg = null;
        
        return(rc);
    }
    
    public void IgetStatus(IntHolder connState, IntHolder appState) {
        connState.value = this.theAgent.getConnState();
        appState.value = this.theAgent.getAppState();
    }
    
    public void Iterminate() throws ICwServerException {
        try {
            this.theAgent.shutDown();
        } catch (ActionFailedException e) {
            // A failed shutdown becomes an ICwServerException carrying the original message
            // number, with the fixed values 2 and 0 for the remaining fields.
            throw new ICwServerException(e.getMessage(),
                        e.getExceptionObject().getMsgNumber(),
                        2,
                        0);
        }
    }
    
    public IConnAgentApplicationSession IgetApplicationSession() {
        // Stays null when the reference cannot be made; the failure is only logged, so callers
        // must be ready for a null session.
        IConnAgentApplicationSession session = null;
        
        IdlConnAgentApplicationSession sessionImpl = 
                        new IdlConnAgentApplicationSession(this.theAgent);
        
        // Export the session object so that it becomes return value of this 
        // method.
        try {
            // The root POA produces a reference for the new session servant, and narrow converts
            // it to the session interface type.
            session =
                IConnAgentApplicationSessionHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(sessionImpl));                            
        } catch (ServantNotActive e) {
            CxContext.log.logMsg(e.getMessage()); 
        } catch (WrongPolicy e) {
            CxContext.log.logMsg(e.getMessage());
        }
        return session;
    }
    
    public void IupdateConfigProp(String name, String value) {
        // The agent's configuration is cast to AppEndConfig, so any other configuration type would
        // raise ClassCastException.
        AppEndConfig appEndConfig = (AppEndConfig) this.theAgent.getConfig();
        appEndConfig.updateConfigProp(name, value);
    }
    
    /**
     * If the XML cannot be parsed, the error is only logged and the configuration is left as it
     * was, since the IDL operation declares no exception to report it with.
     */
    public void IupdateConfigProperty(String name, String propInXML) {
        CxPropertyXMLDocHandler xmlHandler = new CxPropertyXMLDocHandler();
        CxProperty p = null;
        try {
            p = xmlHandler.xmlString2Property(propInXML);
        } catch (Exception e) {   
            CxContext.log.logMsg(e.getMessage());
            return;
        }
        
        AppEndConfig appEndConfig = (AppEndConfig) this.theAgent.getConfig();
        // Unlike IupdateConfigProp, this stores the parsed property object rather than a plain
        // string value.
        appEndConfig.updateConfigProp(name, p);
    }
    
    public String IgetConfigProp(String name) {
        AppEndConfig appEndConfig = (AppEndConfig) this.theAgent.getConfig();
        return appEndConfig.getConfigProp(name);
    }
    
    public void IdeleteConfigProp(String name) {
        AppEndConfig appEndConfig = (AppEndConfig) this.theAgent.getConfig();
        appEndConfig.deleteConfigProp(name);
    }
    
    public void ImaintainAgentConnection() throws ICwServerException {
        // The transport manager must be a ClientTransportManager; the request goes to its server
        // proxy, and a TransportException comes back with only its message kept.
        ClientTransportManager ctm = 
                (ClientTransportManager)this.theAgent.getTransportManager();
        ServerProxy serverProxy = ctm.getServerProxy();
        
        try {
            serverProxy.maintainAgentConnection();
        } catch (TransportException e) {
            throw new ICwServerException(e.getMessage(),
                        0,
                        0,
                        0);       
        }
    }
    
    public AgentSubInfo[] IgetAllSubscriptions() {
        // Subscription listing, polling and the slave lookups below all rely on the agent also
        // being an AgentBusinessObjectManager.
        return ((AgentBusinessObjectManager) this.theAgent).getAgentSubInfo();
    }
    
    public int IPoll() {    
        return ((AgentBusinessObjectManager) this.theAgent).poll();
    }
    
    /**
     * Nothing is written when no agent was given, since traces go through the agent.
     */
    private void trace(String msg) {
        if (this.theAgent != null) {
            this.theAgent.trace(msg);
        }
    }

    public IControllerWrapper IgetSlaveController(String slaveName)
                                   throws ICwServerException {

        IControllerWrapper connWrapper = null;
        // The slave's controller is wrapped in an IdlControllerWrapper servant so it can be
        // returned as a remote reference; as with the session, an export failure is only logged
        // and yields null.
        IDLController slaveController = 
                ((AgentBusinessObjectManager) this.theAgent).getSlaveIDLController(slaveName);
        
        IdlControllerWrapper connWrapperImpl = 
                new IdlControllerWrapper(slaveController);

        // Export the controller wrapper object so that it becomes 
        // return value of this method
        try {
            connWrapper =
                IControllerWrapperHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(connWrapperImpl));
        } catch (ServantNotActive e) {
            CxContext.log.logMsg(e.getMessage()); 
        } catch (WrongPolicy e) {
            CxContext.log.logMsg(e.getMessage());
        }
        return connWrapper;
    }
    
    public void IsendPollKey(char c) {
        // Uses the process-wide AppEnd instance rather than the wrapped agent, passing the key
        // together with the polling thread to the polling handler.
        AppEnd appEnd = AppEnd.getTheEnd();
        appEnd.getAppPolling().gotKey(appEnd.getAppPollingThread(), c);
    }
    
    /**
     * Fetches a Sequence of Agent Monitors from this Process.
     *
     */
    public byte[] IgetSerializedAgentMonitors() throws ICwServerException {
        byte[] serializedAgentMonitors = new byte[0];
        
        // An empty array is returned if this process is not a master
        // with slaves, because then it has no AgentMaster
        AppEndConfig aec = (AppEndConfig)theAgent.getConfig();
        if(!aec.isThisAMasterWithSlaves()) 
            return serializedAgentMonitors;
        
        try {
            AgentBusinessObjectManager tempAbom = 
                (AgentBusinessObjectManager)this.theAgent;       
            
            AgentMaster tempAM = tempAbom.getAgentMaster();
            // The serialized form comes from the AgentMaster as is; an AgentMasterException is
            // rethrown with only its message kept.
            serializedAgentMonitors = tempAM.getSerializedAgentMonitors();
            
        } catch (AgentMasterException ame) {
            throw new ICwServerException(ame.getMessage(),
                        0,
                        0,
                        0);
        }
        return serializedAgentMonitors;
    }
    
    /**
     * Fetches array of performance monitors from the agent.
     */
    public perfMonitorInfo[] IgetSerializedAgentPerfMonitors() throws ICwServerException {
        CwConnectorMonitorInfo[] serializedAgentMonitors  = null;
        perfMonitorInfo[] returnMonitorInfo = null;
        try {
            // Any Throwable, errors included, is converted; toString keeps the exception class
            // name in the message sent to the caller.
            serializedAgentMonitors = this.theAgent.getSerializedAgentPerfMonitors();
        } catch (Throwable ame) {
            throw new ICwServerException(ame.toString(),
                                         0,
                                         0,
                                         0);
        }
        
        // Create a new perfMonitorInfo object for each element in the array
        returnMonitorInfo = new perfMonitorInfo[serializedAgentMonitors.length];
        // Copies element by element, so the result keeps length and order; three agent monitors
        // give a three-element array whose element 1 wraps the second one's agentMonitor.
        for (int i = 0; i < serializedAgentMonitors.length; i++) {
            perfMonitorInfo tempMonitorInfo = 
                new perfMonitorInfo(serializedAgentMonitors[i].agentMonitor);
            returnMonitorInfo[i] = tempMonitorInfo;
        }
        return returnMonitorInfo;
    }
    
    public void IupdateResources(byte[] serializedResources) 
        throws ICwServerException {
        
        AppEndConfig appEndConfig = (AppEndConfig) this.theAgent.getConfig();
        
        try {
            // Any exception from applying the serialized resources reaches the caller with its
            // message and zeros for the other fields.
            appEndConfig.updateResources(serializedResources);
        } catch (Exception e) {
            throw new ICwServerException(e.getMessage(),
                        0,
                        0,
                        0);
        }
    }

    public void startExporting() {
        try { 
            // Activates this servant in the root POA under an id the POA assigns; a second call
            // only logs ServantAlreadyActive.
            CxCorbaConfig.getRootPOA().activate_object(this);
        } catch (WrongPolicy e) {
            CxContext.log.logMsg(e.getMessage());
        } catch (ServantAlreadyActive e) {
            CxContext.log.logMsg(e.getMessage());
        }      
    }
    
    public ItIProcessTestDriver ItIgetProcessTestDriver() 
        throws SystemException {
        
        // A new ProcessTestDriver servant is made on every call, so each caller gets its own
        // driver object.
        ProcessTestDriver processTestDriverImpl =
            new ProcessTestDriver();
        
        ItIProcessTestDriver processTestDriver = null;
        
        
        // Export the driver object so that it becomes return value of this method
        try {
            
            processTestDriver =
                ItIProcessTestDriverHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(processTestDriverImpl));
            
        } catch (ServantNotActive e) {
            // Export failures here go to standard error rather than the context log, and the
            // method returns null.
            System.err.println(e.getMessage());
        } catch (WrongPolicy e) {
            System.err.println(e.getMessage());
        }
        return processTestDriver;
    }

    public String IgetAgentSlaveName() 
        throws ICwServerException {
        
        AppEndConfig appEndConfig = (AppEndConfig) this.theAgent.getConfig();
        // Only a slave process can answer; its slave name is its ConnectorName configuration
        // property.
        if (!appEndConfig.isThisASlave())
            throw new ICwServerException("This connector agent process is not a slave.",
                        0,
                        0,
                        0);
        else 
            return appEndConfig.getConfigProp("ConnectorName");
    }
    
    public String IgetResourceClassName(String slaveName) 
        throws ICwServerException {
        
        AppEndConfig appEndConfig = (AppEndConfig) this.theAgent.getConfig();
        // Each slave query first requires this process to be a master with slaves, because only
        // then is there an AgentMaster to look the slave up in.
        if (!appEndConfig.isThisAMasterWithSlaves())
            throw new ICwServerException("This connector agent process is not a parallel master.",
                        0,
                        0,
                        0);
        else {
            AgentBusinessObjectManager tempAbom = (AgentBusinessObjectManager)this.theAgent;
            AgentMaster tempAM = tempAbom.getAgentMaster();
            
            AgentSlaveConnection agentSlaveConnection = 
                tempAM.getSlaveConnection(slaveName);
            
            // An unknown slave name gives a null connection and is reported as an exception rather
            // than returned.
            if (agentSlaveConnection == null) {
                throw new ICwServerException("The specified connector agent slave " + 
                            slaveName + " was not found.",
                            0,
                            0,
                            0);
            }
            
            AgentSlavePool agentSlavePool = agentSlaveConnection.getOwnerPool();
            
            // A slave with no owner pool has no resource class to report, so that case is also an
            // exception.
            if (agentSlavePool == null) {
                throw new ICwServerException("The specified connector agent slave " + 
                            slaveName + " is a polling slave and is not associated with a" +
                            " resource class.",
                            0,
                            0,
                            0);
            }            
            
            return agentSlavePool.getResourceClassName();      
        }        

    }
    
    public int IgetCurrentRestartRetryNumber(String slaveName) 
        throws ICwServerException {
        
        AppEndConfig appEndConfig = (AppEndConfig) this.theAgent.getConfig();
        
        if (!appEndConfig.isThisAMasterWithSlaves())
            throw new ICwServerException("This connector agent process is not a parallel master.",
                        0,
                        0,
                        0);
        else {
            AgentBusinessObjectManager tempAbom = (AgentBusinessObjectManager)this.theAgent;
            AgentMaster tempAM = tempAbom.getAgentMaster();
                        
            AgentSlaveConnection agentSlaveConnection = 
                tempAM.getSlaveConnection(slaveName);
            
            if (agentSlaveConnection == null) {
                throw new ICwServerException("The specified connector agent slave " + 
                            slaveName + " was not found.",
                            0,
                            0,
                            0);
            }
            
            // Reports the named slave connection's current retry count, after the same master and
            // lookup checks as IgetResourceClassName.
            return agentSlaveConnection.getCurrentRetryCount();      
        }
    }
    
    public boolean IcheckIfAnySubscriptionsWereObtained() {
        return ((AgentBusinessObjectManager) this.theAgent).anySubscriptionsObtained();
    }
    
    public boolean IcheckIfRequestProcessedDuringMetadataSync() 
        throws ICwServerException{
        
        AppEndConfig appEndConfig = (AppEndConfig) this.theAgent.getConfig();
        
        if (!appEndConfig.isThisAMasterWithSlaves())
            throw new ICwServerException("This connector agent process is not a parallel master.",
                        0,
                        0,
                        0);
        else {
            // The answer comes from the process-wide request dispatcher, not from the agent; the
            // master check above is the only precondition.
            AgentRequestDispatcher finalDispatcher = 
                AgentRequestDispatcher.getRequestDispatcher();
            
            return finalDispatcher.wasRequestEverProcessedDuringMetaDataSync();
        }        
    }
}
