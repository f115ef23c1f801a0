package Connector;

import PrineVel.Connectors.AppStatus;
import PrineVel.Connectors.ConnStatus;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.Exceptions.TransportException;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.MemberStatus;
import PrineVel.SystemManagement.SystemManagementUtil;

import Server.RepositoryServices.ReposConnector;

/**
 * Class helper to manage the status of the connector in a domain.
 *  
 */

public class BOMDomainState {
    private static final String copyright =
            "(C) Copyright Example Vendor 1997, 2003.";

    protected ConnStatus theControllerStatus;

    protected ConnStatus theAgentStatus;

    protected AppStatus theAppStatus;

    private String appName;

    protected DomainMember myControllerIdentity;

    private DomainMember myAgentIdentity;

    private DomainMember myAppIdentity;

    private static String VERSION_UNKNOWN = "UNKNOWN";
    
    private BusObjManager bom = null;

    /**
     * bom must be set before the identities are built, because the controller identity is created
     * from it. appName must be set before the application identity uses it.
     */
    public BOMDomainState(ReposConnector myConfig, BusObjManager bom) {
        this.bom = bom;
        appName = myConfig.getApplicationName();
        initDomainMemberIdentities(myConfig);
        theControllerStatus = new ConnStatus();
        theAgentStatus = new ConnStatus();
        theAppStatus = new AppStatus();
    }

    /**
     * Sets the memory value for the status of the controller.
     * 
     * @param status
     *            int
     */
    public void setControllerStatus(int status) {
        theControllerStatus.setStatus(status);
    }

    /**
     * Sets the memory value for the status of the agent, and modify the domain
     * state if necessary.
     * 
     * @param status
     *            int
     */
    public void setAgentStatus(int status) {
        // This does the same as setAgentDomainState(int): message 17064 of type 5, with the mapped
        // status string as its only parameter.
        CxVector params = new CxVector();
        params.addElement(SystemManagementUtil
                .getStatusString(getDomainStatusForConn(status)));
        setAgentDomainState(
                17064,
                status,
                5,
                params);
    }

    /**
     * Sets the memory value for the status of the application, and modify the
     * domain state if necessary.
     * 
     * @param status
     *            int
     */
    public void setApplicationStatus(int status) {
        // Message 17065 takes two parameters in this order: the application name, then the mapped
        // status string.
        CxVector params = new CxVector();
        params.addElement(appName);
        params.addElement(SystemManagementUtil
                .getStatusString(getDomainStatusForApp(status)));
        setAppDomainState(
                17065,
                status,
                5,
                params);
    }

    /**
     * Initializes the 3 identities for the domain instrumentation for the
     * application: Controller, Agent, Applicaton
     * 
     * @param myConfig
     *            The Configuration properties of this connector.
     */
    private void initDomainMemberIdentities(ReposConnector myConfig) {
        MemberStatus memStatus = null;
        String version = null;
        // A missing entity version is reported as UNKNOWN. The application identity always uses
        // UNKNOWN.
        if (myConfig.getEntityVersion() == null)
            version = VERSION_UNKNOWN;
        else
            version = myConfig.getEntityVersion().toString();

        CxExceptionObject excpObj = CxContext.msgs
                .generateMsg(
                        155,
                        5,
                        myConfig.getEntityName());
        // One MemberStatus instance, initial status 6 with message 155, is given to both the agent
        // and the application identity.
        memStatus = new MemberStatus(6, excpObj);

        //Controller's identity
        myControllerIdentity = new ConnectorMonitorHandler(bom);
        // Each identity is registered with the domain state manager as soon as it is created.
        CxContext.domainStateManager.addMember(myControllerIdentity);

        //Agent's identity
        myAgentIdentity =
                new DomainMember(
                        myConfig.getEntityName(),
                        version,
                        3,
                        memStatus);
        CxContext.domainStateManager.addMember(myAgentIdentity);

        //Application's identity
        myAppIdentity =
                new DomainMember(
                        appName,
                        VERSION_UNKNOWN,
                        5,
                        memStatus);
        CxContext.domainStateManager.addMember(myAppIdentity);
    }

    /**
     * Sets the status of this controller to the one provided, logging the
     * message and updating the domain status.
     */
    protected void setDomainState(
            int status,
            CxExceptionObject reason,
            CxExceptionObject msgToLog) {
        // With a reason, the logged text is the message, then " : ", then the reason, so msgToLog
        // must be non-null. Without a reason, the message itself is logged and also stored as the
        // reason.
        if (reason != null)
            logMsg(msgToLog.getMsg() + " : " + reason.getMsg());
        else {
            logMsg(msgToLog);
            reason = msgToLog;
        }
        // Logging happens either way, but the controller status is updated only when an identity
        // exists.
        if (myControllerIdentity != null) {
            MemberStatus memStatus = new MemberStatus(status, reason);
            myControllerIdentity.update(memStatus);
        }
    }

    /**
     * Sets the domain state in the memory structure, then logs the given
     * message.
     * 
     * @param msgNum
     *            The number of the message to generate.
     * @param status
     *            A valid status, as per DomainMember.memberStatus.
     * @param msgType
     *            A valid value for a message type.
     * @param params
     *            Any parameters necessary to complete the message.
     */
    protected void setDomainState(
            int msgNum,
            int status,
            int msgType,
            CxVector params) {
        CxExceptionObject excpObj = null;
        // A null params vector selects the generateMsg overload that takes no parameters.
        if (params != null)
            excpObj = CxContext.msgs.generateMsg(msgNum, msgType, params);
        else
            excpObj = CxContext.msgs.generateMsg(msgNum, msgType);
        setDomainState(status, null, excpObj);
    }

    /**
     * Updates the memory value for the status of the agent, and modify the
     * domain state if necessary
     * 
     * @param agentStatus
     */
    public void setAgentDomainState(int agentStatus) {
        CxVector params = new CxVector();
        params.addElement(SystemManagementUtil
                .getStatusString(getDomainStatusForConn(agentStatus)));
        setAgentDomainState(
                17064,
                agentStatus,
                5,
                params);
    }

    /**
     * Sets the domain status of the agent.
     * 
     * @param status
     *            The number of the message to generate.
     * @param protocol
     *            The connector state of the agent.
     * @param msgType
     *            A valid value for a message type.
     * @param params
     *            Any parameters necessary to complete the message.
     */
    public void setAgentDomainState(
            int status,
            int protocol,
            int msgType,
            CxVector params) {
        // The first argument is used as the message number and the second as the status stored in
        // theAgentStatus. While there is no agent identity, nothing changes, not even the stored
        // status.
        CxExceptionObject excpObj = null;
        if (myAgentIdentity != null) {
            theAgentStatus.setStatus(protocol);
            excpObj = CxContext.msgs.generateMsg(status, msgType, params);
            setAgentDomainState(protocol, excpObj);
        }
    }

    /**
     * Sets the domain state of the agent. @param status The connector state
     * of the agent, mapped to a domain member status. @param reason Any
     * important details detailing the nature of the connection for the status.
     */
    public void setAgentDomainState(int status, CxExceptionObject reason) {
        // The connector state is mapped before the agent identity is updated; for example, 10
        // becomes 11.
        MemberStatus memStatus =
                new MemberStatus(getDomainStatusForConn(status), reason);
        myAgentIdentity.update(memStatus);
    }

    /**
     * Updates the memory value for the status of the application, and modify the
     * domain state if necessary
     * 
     * @param appStatus
     */
    public void setAppDomainState(int appStatus) {
        CxVector params = new CxVector();
        params.addElement(appName);
        params.addElement(SystemManagementUtil
                .getStatusString(getDomainStatusForApp(appStatus)));
        setAppDomainState(
                17065,
                appStatus,
                5,
                params);
    }

    /**
     * Sets the domain status of the application.
     * 
     * @param status
     *            The number of the message to generate.
     * @param protocol
     *            The status of the application.
     * @param msgType
     *            A valid value for a message type.
     * @param params
     *            Any parameters necessary to complete the message.
     */
    public void setAppDomainState(
            int status,
            int protocol,
            int msgType,
            CxVector params) {
        CxExceptionObject excpObj = null;
        // With no application identity, the stored application status is left unchanged.
        if (myAppIdentity != null) {
            theAppStatus.setStatus(protocol);
            excpObj = CxContext.msgs.generateMsg(status, msgType, params);
            MemberStatus
                    memStatus =
                            new MemberStatus(
                                    getDomainStatusForApp(protocol),
                                    excpObj);
            myAppIdentity.update(memStatus);
        }
    }

    /**
     * Returns an entry defined in the DomainMember.memberStatus enumeration for
     * the given application status.
     * 
     * @param status
     *            the application status.
     * @return an entry defined in the DomainMember.memberStatus enumeration.
     */
    public int getDomainStatusForApp(int status) {
        // Application status 0 maps to 6 and 1 maps to 4. Any other value maps to 11.
        switch (status) {
            case 0 :
                return 6;
            case 1 :
                return 4;
            default :
                return 11;
        }
    }

    /**
     * Returns an entry defined in the DomainMember.memberStatus enumeration for
     * the given connector state.
     * 
     * @param status
     *            an internal type status for BOM.
     * @return an entry defined in the DomainMember.memberStatus enumeration.
     */
    public int getDomainStatusForConn(int status) {
        // 4, 6 and 8 map to themselves. 10 and any unknown code map to 11.
        switch (status) {
            case 4 :
                return 4;
            case 6 :
                return 6;
            case 8 :
                return 8;
            case 10 :
                return 11;
            default :
                return 11;
        }
    }

    public ConnStatus getStatusOfController() {
        return theControllerStatus;
    }

    /**
     * Returns the status of the agent. If no agent proxy is set, the agent
     * and application domain states are updated accordingly.
     * 
     * @return ConnStatus
     */
    public ConnStatus getStatusOfAgent() {
        // With no agent proxy, the returned status is 10. The agent domain state is set to 6, and
        // the application state to 0, which maps to 6.
        ConnStatus tempStatus = new ConnStatus();
        // Need to check to see if the Agent is set
        if (bom.agentProxy == null) {
            tempStatus.setStatus(10);
            setAgentDomainState(6);
            setAppDomainState(0);
        } else {
	        // Ask the Agent to find out what the state of the App is.
	        try {
	            // A TransportException is ignored, so the caller gets a freshly constructed
	            // ConnStatus.
	            bom.agentProxy.getAppConnStatus(tempStatus);
	        } catch (TransportException ect) {} // status is returned as created
        }
        return tempStatus;
    }

    public int getControllerStatus() {
        return theControllerStatus.getStatus();
    }

    public int getAgentStatus() {
		return theAgentStatus.getStatus();
	}

    /**
     * Logs any message from the Controller through the owning bus object
     * manager.
     * 
     * @param msg
     *            The message to be logged.
     */
    private void logMsg(String msg) {
        bom.logMsg(msg);
    }

    /**
     * Logs any message from the Controller through the owning bus object
     * manager.
     * 
     * @param msg
     *            The message to be logged.
     */
    private void logMsg(CxExceptionObject msg) {
        bom.logMsg(msg);
    }

    /**
     * Returns application name.
     * 
     * @return application name
     */
    public String getApplicationName() {
        return appName;
    }

}
