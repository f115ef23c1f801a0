package JalvoDor;

import PrineVel.BusObjSpec;
import PrineVel.BusinessObject;
import PrineVel.ConnectorFrameworkVersion;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxMsgFormat;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class BusObjNativeInterface implements AppSideOperations {
    static private final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private CxMsgFormat msgs;
    private int idNum = 0;
    private AgentBusinessObjectManager theAgentBOM;
    private static String javaJNIInterfaceVersion = "4.1.1.0";

    public BusObjNativeInterface(AgentBusinessObjectManager theAgentBOM) {
        this.theAgentBOM = theAgentBOM;

        String dllName = null;
        if (AppEnd.getTheEnd().isConnectorInVersionMode())
            dllName = AppEnd.getTheEnd().getCmdLineArg("DLLFileName");
        else
            dllName = AppEnd.getTheEnd().getDLLFileName();

        try {
            // first load the CwConnector support dll
            System.loadLibrary("CwConnector");
            System.loadLibrary(dllName);
        } catch(UnsatisfiedLinkError e) {
            if (AppEnd.getTheEnd().isConnectorInVersionMode())
                System.out.println("Unable to load " + dllName + ". " +
                                   e.getMessage());
            else
                logMsg(CxContext.msgs.generateMsg(17015, 7, dllName,
                        e.getMessage()).getFormattedMsg(), 7);
            System.exit(-1);
        }

        if (AppEndConfig.traceLevel >= 2) {
            this.theAgentBOM.trace("Loaded App Connector: " + dllName);
        }
        // if in version mode print the connector version (held in the .dll)
        if (AppEnd.getTheEnd().isConnectorInVersionMode()) {
            System.out.println("The version of the application specific part"
                               + " of the connector is " + this.n_getVersion());
            System.exit(0);
        }
        String msgFilename = AppEndConfig.getConfig().getConfigProp("MessageFileName");
        if (msgFilename != null) {
            msgs = new CxMsgFormat(msgFilename, "");
            msgFilename = null;
        }
    }

/* Reloads the connector message file named by the MessageFileName property.
*/
    public void setMessagingFile(){
          String msgFilename = AppEndConfig.getConfig().getConfigProp("MessageFileName");
          msgs = null;
          msgs = new CxMsgFormat(msgFilename, "");
          msgFilename = null;
    }


    public String getPerfMonitors(){
       return this.n_getPerfMonitors();
    }

    protected native String n_getPerfMonitors();

    /*************************************
     Subscription Manager Calls to C++
    *************************************/

    public int SubscribeTo(String name, String verb, int perfTraceLevel) {
        if (AppEndConfig.traceLevel >= 2)
            theAgentBOM.trace("Received Subscription Request.");
        return n_SubscribeTo(name, verb, perfTraceLevel);
    }

    protected synchronized native int n_SubscribeTo (String name, String verb, int perfTraceLevel);

    public boolean isSubscribed (String name, String verb) {
        if (AppEndConfig.traceLevel >= 2)
            theAgentBOM.trace("Checking if subscribed to BO=" + name + ", Verb=" + verb);
        return this.n_isSubscribed(name, verb);
    }

    private synchronized native boolean n_isSubscribed (String name, String verb);


    private String getCDKVersion()
    {
      return(n_CDKVersion());
    }
    private String getCJNIVersion()
    {
      return(n_CJNIVersion());
    }

    protected synchronized native String n_CDKVersion();
    protected synchronized native String n_CJNIVersion();

    public int updateSubscription(String name, String verb, int status, int perfTraceLevel) {
        if (AppEndConfig.traceLevel >= 2)
            theAgentBOM.trace("Received Update Subscription Request.");
        return n_UpdateSubscription(name, verb, status, perfTraceLevel);
    }

    protected synchronized native int n_UpdateSubscription(String name, String verb, int status, int perfTraceLevel);

    public int CancelSub(String name, String ver, String verb) {
        if (AppEndConfig.traceLevel >= 2)
            theAgentBOM.trace("Received Subscription Cancellation.");
        if (ver == null)
            ver = CxVersion.LATESTVERSION.toString();
        return n_CancelSub(name, ver, verb);
    }

    protected synchronized native int n_CancelSub(String name, String ver, String verb);

    public int DoVerbFor(StringBucket item, String cookie, boolean type, ReturnStatusDescriptor rtnObj) {
        if (AppEndConfig.traceLevel >= 2)
            theAgentBOM.trace("Calling App Connector doVerbFor Operation.");
        return n_DoVerbFor(item, type, rtnObj);
    }

    protected synchronized native int n_DoVerbFor(StringBucket item, boolean type, ReturnStatusDescriptor rtnObj);

    public int GotEventFromApp(String item) {
        int ret = -1;
        if (AppEndConfig.traceLevel >= 2)
            theAgentBOM.trace("Received BusObj from App Connector.");
        if (theAgentBOM.getConnState() != 4) {
            logMsg(CxContext.msgs.generateMsg(80007, 6, (Vector) null, (String) null).getFormattedMsg(), 6);
            ret = -9;
        } else {
            if (AppEndConfig.traceLevel >= 2)
                theAgentBOM.trace("Posting to Interchange.");
            try {
                StringMessage boStrMsg = new StringMessage(item, true);
                BusinessObject bo = new BusinessObject(boStrMsg);
                ret = theAgentBOM.deliverBusObj(bo);
            } catch (BusObjSpecNameNotFoundException e) {
                logMsg(CxContext.msgs.generateMsg(
                63,
                6,
                e.getMessage()).getFormattedMsg(),
                6);
                return -1;
            }  catch (CxObjectInvalidAttrException e) {
                logMsg(CxContext.msgs.generateMsg(
                17020,
                6,
                "unknown",
                e.getMessage()).getFormattedMsg(),
                6);
            } catch (SerializationVersionFormatException e) {
                logMsg(CxContext.msgs.generateMsg(
                17020,
                6,
                "unknown",
                e.getMessage()).getFormattedMsg(),
                6);
            }
        }
        return ret;
    }

    public int init(CxVersion version) {
        Enumeration specList = CxContext.getSpecDir().getSpecList();
        if (AppEndConfig.traceLevel >= 2)
            theAgentBOM.trace("Initializing App Connector.");

        //
        // First, check the native interface version this java code talks to.
        //

        String versionCJNIString = this.getCJNIVersion();
        if (!javaJNIInterfaceVersion.equalsIgnoreCase(versionCJNIString))
          // Log an error
        {
                logMsg (CxContext.msgs.generateMsg(17200,
                                                   6,
                                                   javaJNIInterfaceVersion,versionCJNIString).getFormattedMsg(),
                                                   6);
                return(-1);
        }
        else
        {
                if (AppEndConfig.traceLevel >= 2)
                {
                    logMsg (CxContext.msgs.generateMsg(17201,
                                               5,
                                               javaJNIInterfaceVersion,versionCJNIString).getFormattedMsg(),
                                                   5);
                }
        }


        //
        // The versions agree.  Now initialize the DLL specific native part.
        //

        String versionCdkString = this.getCDKVersion();
        int status = n_init(versionCdkString,AppEnd.getTheEnd().getDLLFileName());
        if (status == 0) {
            logMsg(CxContext.msgs.generateMsg(17016, 5,
                        AppEnd.getTheEnd().getConnectorName(),
                        this.n_getVersion(),
                        ConnectorFrameworkVersion.getVersion().toString(),
                        versionCdkString).getFormattedMsg(),
                5);

            BusObjSpec BOSpecCur;
            while (specList.hasMoreElements()) {
                  BOSpecCur = (BusObjSpec)specList.nextElement();
                  this.gotBusObjSpec(BOSpecCur.toStringMessage().toString());
            }
            return (status);
        }
        return (status);
    }

    protected synchronized native int n_init(String cdkVersion,String dllName);
    protected synchronized native String n_getVersion();


    public void gotBusObjSpec(String specDescriptor) {
        this.n_gotBusObjSpec(specDescriptor);
    }

    private synchronized native void n_gotBusObjSpec(String specDescriptor);

    public int terminate() {
        if (AppEndConfig.traceLevel >= 2)
            theAgentBOM.trace("Terminating App Connector.");
        return n_terminate();
    }

    protected synchronized native int n_terminate();

    public int poll() {
        if (AppEndConfig.traceLevel >= 2)
            theAgentBOM.trace("Polling App Connector.");
        return n_poll();
    }

    protected synchronized native int n_poll();

    public static String getConfigProp(String prop) {
        AppEndConfig appEndConfig = AppEndConfig.getConfig();
        if (AppEndConfig.traceLevel >= 2)
            CxContext.trace.write(AppEnd.getTheEnd().getConnectorName(),
                                  "ConnectorAgent",
                                  "      ",
                                  "App Connector requests config property: " + prop);
        if ((prop.equals("ConnectorName")) &&
            (appEndConfig.isThisASlave()))
            prop = "MasterName";
        return appEndConfig.getConfigProp(prop);
    }

    public String getLocale() {
        return CxContext.getLocale().toString();
    }
   
    // Get encoding value 
    public String getEncoding() {
        return CxContext.getEncoding();
    }

    public static String getDeltaSupport(String busObjName) {
        if (AppEndConfig.traceLevel >= 2)
            CxContext.trace.write(AppEnd.getTheEnd().getConnectorName(),
                            "ConnectorAgent",
                            "      ",
                            "      ",
                            "App Connector requests delta support property for: " +
                            busObjName);
        return AppEndConfig.getConfig().getDeltaSupport(busObjName);
    }

    public void logMsg(String info) {
        this.theAgentBOM.logMsg(info);
    }

    public void logMsg(String info, int severity) {
        this.theAgentBOM.logMsg(info, severity);
    }

    public String generateMsg(int msgID, int msgType, String info, int isGlobal, int argCount, String msg) {
        if (AppEndConfig.traceLevel >= 2) {
            String strMsgType;
            if (isGlobal == 1)
                strMsgType = "generic";
            else
                strMsgType = "connector-specific";

            if (AppEndConfig.traceLevel >= 1)
                theAgentBOM.trace("App Connector requests message number: " + msgID + ". Message type: " + strMsgType);
        }

        // build params vector from the comma-separated arguments in msg
        StringTokenizer strToker = new StringTokenizer(msg, ",");
        CxExceptionObject exc = null;
        CxVector params = new CxVector(argCount);
        String s;

        try {
            while ((s = strToker.nextToken()) != null) {
                params.addElement(s);
            }
        } catch (NoSuchElementException e) {

        }


        if((this.msgs != null) && (isGlobal != 1)){
          if(AppEnd.COMMONMESSAGEFILENAME.equalsIgnoreCase(this.msgs.getMsgFileName())){
            if(AgentBusinessObjectManager.commonMsgFile != null)
              exc = AgentBusinessObjectManager.commonMsgFile.generateMsg(msgID, msgType, params, info);
            else
              exc = this.msgs.generateMsg(msgID, msgType, params, info);

          }
          else{
            if(!this.msgs.msgExists(msgID) && AgentBusinessObjectManager.commonMsgFile != null)
              exc = AgentBusinessObjectManager.commonMsgFile.generateMsg(msgID, msgType, params, info);
            else
             exc = this.msgs.generateMsg(msgID, msgType, params, info);
          }
          }
           else
             exc =  CxContext.msgs.generateMsg(msgID, msgType, params, info);
        msg = exc.getFormattedMsg();
        return msg;
    }

    public AgentBusinessObjectManager getTheMsgInterface() {
        return (this.theAgentBOM);
    }

    public ConnectorInterface getAppConnector() {
        return (null);
    }

    public void suspend() {
        this.n_suspend();
    }

    protected synchronized native void n_suspend();

    public void resume() {
        this.n_resume();
    }

    protected synchronized native void n_resume();

    public void consumeSync(String collabName, StringBucket boStr, StringBucket rtnStatusStr) {
        if (AppEndConfig.traceLevel >= 2)
            theAgentBOM.trace("Received Consume BusObj from App Connector.  Posting to Interchange.");
        try {
            StringMessage boStrMsg = new StringMessage(boStr.content, true);
            BusinessObject bo = new BusinessObject(boStrMsg);

            StringMessage rtnStatusStrMsg = new StringMessage(rtnStatusStr.content, "\u0004");
            ReturnStatusDescriptor rtnStatus = new ReturnStatusDescriptor(rtnStatusStrMsg);

            theAgentBOM.consumeSync(collabName, bo, rtnStatus);

            boStr.content = bo.toStringMessage().toString();
            rtnStatusStr.content = rtnStatus.toStringMessage().toString();

        } catch (BusObjSpecNameNotFoundException e) {
            if (AppEndConfig.traceLevel >= 2)
                theAgentBOM.trace("BusObjNativeInterface.consumeSync error:" + e.toString());
            rtnStatusStr.content = new ReturnStatusDescriptor(-1, e.toString()).toStringMessage().toString();
        } catch (CxObjectInvalidAttrException e) {
            if (AppEndConfig.traceLevel >= 2)
                theAgentBOM.trace("BusObjNativeInterface.consumeSync error:" + e.toString());
            rtnStatusStr.content = new ReturnStatusDescriptor(-1, e.toString()).toStringMessage().toString();
        } catch (SerializationVersionFormatException e) {
            if (AppEndConfig.traceLevel >= 2)
                theAgentBOM.trace("BusObjNativeInterface.consumeSync error:" + e.toString());
            rtnStatusStr.content = new ReturnStatusDescriptor(-1, e.toString()).toStringMessage().toString();
        }
    }

    public String getCollabNames() {
        if (AppEndConfig.traceLevel >= 2)
            theAgentBOM.trace("getCollabNames called");
        String[] names = theAgentBOM.getCollabNames();

        StringMessage namesStrMsg =  new StringMessage();
        if(names != null)
           for(int i =0; i < names.length; i++)
             namesStrMsg.appendField(names[i]);

        return namesStrMsg.toString();
    }

    public void setTraceLevel(String newLevel) {
        if (AppEndConfig.traceLevel >= 2)
            theAgentBOM.trace("Updating trace level.");
        n_setTraceLevel(new Integer(newLevel).intValue());
    }

    private synchronized native void n_setTraceLevel(int level);

    public void TraceWrite(String name, int level, String indent, String info, String filterName) {
        if (AppEndConfig.traceLevel >= level)
            theAgentBOM.trace(indent, info, filterName);
    }

    public boolean isAgentCapableOfPolling() {
        AppEndConfig appEndConfig = AppEndConfig.getConfig();
        return ((appEndConfig.isThisAMasterWithoutSlaves()) ||
                (appEndConfig.isThisAPollingSlave()));
    }

}
