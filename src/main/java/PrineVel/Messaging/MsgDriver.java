/*
 * Chooses and opens the messaging session for the configured messaging subsystem. createSession
 * reads the MESSAGING_TYPE attribute through getMsgDrvType and builds a TIBCOSession or a
 * CxMQSession. It opens that session and keeps it in session so that recoverEvents can act on it
 * later. It also fills the shared static myTrace, which MsgUtil reads. getMessaging and
 * getWIPStorageType answer configuration questions without opening anything, and each of them
 * treats a failed messaging type lookup as MQSERIES.
 */
package PrineVel.Messaging;

import PrineVel.Configurable;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxUpgradeFailureException;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Messaging.MQSeries.CxMQSession;
import PrineVel.Messaging.Tibco.TIBCOSession;
import PrineVel.Tracing.TraceObject;

/**
 * This class is responsible for invoking the appropriate data communication
 * subsystem.
 */
public class MsgDriver implements Configurable{
	private static final String copyright =
			"(C) Copyright IBM Corporation 1997, 2003.";
	public static final String SUBSYSTEM_NAME = "MESSAGING";
	public static final String MESSAGING_TYPE = "MESSAGING_TYPE";
	
	public static final String MQSERIES_PERSISTENCE = "MQSERIES.PERSISTENCE_TYPE";
	public static final String MQSERIES_PERSISTENT_STORAGE = "PERSISTENT_STORAGE";
    public static final String MQSERIES_MESSAGING_QUEUE = "MESSAGING_QUEUE";
	
	public static final String TIBCO = "TIB/RV";
	public static final String MQSERIES = "MQSERIES";
	private static final int UNKNOWN_MESSAGING_TYPE = 0;
	private static final int TIBCO_TYPE = 1;
	private static final int MQSERIES_TYPE = 2;

	private DataCommSession theMsgDriver;

	/**
	 * Constructor for MsgDriver
	 */
	public MsgDriver() throws MsgDrvException{
    }
	
	/**
	 * Precondition: createSession must already have run on this instance, because session is only
	 * assigned there.
	 */
	public void recoverEvents() throws MsgDrvException{
        session.recoverEvents();
	}

    DataCommSession session;

	/**
	 * Instantiate the correct <code>DataCommSession</code> object
     * based on the driver specified in the Configuration Manager.
     *
	 * @return The <code>DataCommSession</code> object instantiated
	 * @exception MsgDrvException Thrown if something goes wrong.
	 */
	public DataCommSession createSession(String name) throws MsgDrvException {
		// Opens a non-transactional session with sync mode 0 through the full overload.
		return createSession(name, false, 0);
    }

    public DataCommSession createSession(String name, boolean isTransactional, int syncMode) throws MsgDrvException {
        // myTrace is static and is filled lazily on the first session creation. The trace methods
        // in MsgUtil read it, so a createSession call must happen before they are used.
        if(null == myTrace){
            myTrace = CxContext.trace.getMyTraceObject(SUBSYSTEM_NAME);
        }

        int msgDrvType = UNKNOWN_MESSAGING_TYPE;
        DataCommSession theMsgDriver = null;
		// getMsgDrvType returns only TIBCO_TYPE or MQSERIES_TYPE, or it throws, so one of the
		// cases below always assigns theMsgDriver before it is used.
		msgDrvType = getMsgDrvType();
		switch (msgDrvType) {
		case TIBCO_TYPE:
			if (myTrace.isEnabled()) {
				CxContext.trace.write(SUBSYSTEM_NAME, "   ",
                    CxContext.msgs.generateMsg(9023, 4, TIBCO, name).getMsg());
			}
			theMsgDriver = new TIBCOSession();
			break;
		case MQSERIES_TYPE:
			if (myTrace.isEnabled()) {
				CxContext.trace.write(SUBSYSTEM_NAME, "   ",
                    CxContext.msgs.generateMsg(9023, 4, MQSERIES, name).getMsg());
            }
		    theMsgDriver = new CxMQSession();
		    break;
		}
       
        // The driver object is only constructed above. The session is opened here with the
        // caller's name, transaction flag and sync mode, and only after that is it stored for
        // recoverEvents.
        theMsgDriver.createSession(name, isTransactional, syncMode);
        session = theMsgDriver;

        return theMsgDriver;	
    }

	/**
	 * Retrieve the currently configured Messaging Driver type.
	 *
	 * @exception MsgDrvException Thrown if there is a problem with the adapter
     * driver specified, or if there is a logic error in determining the driver
     * type.
	 */
    private static int getMsgDrvType() throws MsgDrvException {
       String msgDrvName = null;
       try {
           // A failed config lookup falls back to MQSERIES_TYPE and logs a message. A value
           // matching neither constant raises MsgDrvException message 9000 carrying the bad value.
           // String.equals is case-sensitive, so "mqseries" in lower case is rejected.
           msgDrvName = CxContext.config.getAttrValue(SUBSYSTEM_NAME, MESSAGING_TYPE);
       } catch (CxConfigException cfe) {
           // By default we choose MQSeries
           CxContext.log.logMsg(CxContext.msgs.generateMsg(9024, 1));
           return MQSERIES_TYPE;
       }
       if (msgDrvName.equals(TIBCO)) {
           return TIBCO_TYPE;
       } else if (msgDrvName.equals(MQSERIES)) {
           return MQSERIES_TYPE;
       } else {
           // Unknown messaging type configured
           throw new MsgDrvException(CxContext.msgs.generateMsg(
						9000, 9, msgDrvName));
        }
    }

    /**
     * Returns the raw configured string without validating it. Unlike getMsgDrvType, it passes an
     * unknown value through instead of rejecting it.
     */
    public static final String getMessaging() {
        try{
            return CxContext.config.getAttrValue(SUBSYSTEM_NAME,MESSAGING_TYPE);
        } catch (CxConfigException cfe) {
            return MQSERIES; // Defaults to MQSeries
        }
    }

   public final void upgradeConfig(CxVersion fromVersion, CxVersion toVersion)
     throws CxUpgradeFailureException {
   }

    /**
     * Returns true only for MQSERIES_TYPE when the PERSISTENCE_TYPE attribute is missing or
     * differs from PERSISTENT_STORAGE. For example, a value of PERSISTENT_STORAGE gives false, an
     * absent attribute gives true, and TIBCO_TYPE gives false.
     */
    public static boolean getWIPStorageType(){
        int msgDriverType;
        try{
            msgDriverType = getMsgDrvType();
        }catch(MsgDrvException me){
            // An unrecognised messaging type makes getMsgDrvType throw, and that case is reported
            // as false.
            return false;
        }

        if(msgDriverType == TIBCO_TYPE){
            return false;
        } else if(msgDriverType == MQSERIES_TYPE){
            String type = null;
            try{
                type = CxContext.config.getAttrValue(MsgDriver.SUBSYSTEM_NAME, MsgDriver.MQSERIES_PERSISTENCE);
            } catch (CxConfigException cfe) {
                return true;
            }

            if(type.equals(MQSERIES_PERSISTENT_STORAGE)){
                return false;
            } else{
                return true;
            }
        }else{
            return false;
        }
    }

    public static TraceObject myTrace = null;
}
