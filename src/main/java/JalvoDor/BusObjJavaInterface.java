package JalvoDor;

import PrineVel.BOHandlerInterface;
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
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;
import PrineVel.TransactionBusinessObject;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
  * The BusObjJavaInterface allows this connector to process business
  * objects and verb subscriptions through a user-derived class
  */
public class BusObjJavaInterface implements AppSideOperations
{
  private static final String copyright = "(C) Copyright Example Holdings 1997, 2003.";

  private static BusObjJavaInterface theBOJIF;

  // this is the connector message file object
  private CxMsgFormat msgs;

  /** Instance of BusinessObjectManager, which is the central data
	  and event clearinghouse
    */
  private AgentBusinessObjectManager theAgentBOM;

  /**
   * Instance of ConnectorInterface, to route operations through
   * to user-derived class
   */
  private ConnectorInterface theAppConnector;

  /**
   * Instance of the SubscriptionHandler, to handle subscription requests
   */
  public static SubscriptionHandler subHandler;

  /**
    * Instantiates the Java Interface class and the user-derived
    * connector class.
    */
  public BusObjJavaInterface(AgentBusinessObjectManager theAgentBOM)
  {
    this.theAgentBOM = theAgentBOM;

    // subHandler is static, so each construction replaces the handler that getSubMgr returns to
    // every caller.
    this.subHandler = new SubscriptionHandler(this);

    // The instance is published before the user class is loaded, so static callers can reach it
    // even while loading is still in progress.
    theBOJIF = this;

    String className = null;

    // In version mode the class name is taken from the command line
    if(AppEnd.getTheEnd().isConnectorInVersionMode()){
        // In version mode no message file is loaded. Because of that, the load failures below
        // print to standard output instead of logging.
        className = AppEnd.getTheEnd().getCmdLineArg("ClassFileName");
    }
    else{

        // in order to use the context message object, the agent
        // will need to set the value of the Messaging File
        String msgFilename = "";
        msgFilename = JavaConnectorUtil.getConfigProp("MessageFileName");
        // Without a MessageFileName property, msgs stays null and both generateMsg methods use the
        // context message file.
        if(msgFilename != null)
          msgs = new CxMsgFormat(msgFilename, "");

        className = AppEnd.getTheEnd().getClassFileName();
    }

    try
    {      
      /**
       * The fact that we're using Class.newInstance imposes the
       * restriction on the user-derived developer that he or she
       * declare a public constructor with no parameters for the
       * connector class.
       */
      Class userClass = Class.forName(className);
      Object obj;
      obj = userClass.newInstance();
      theAppConnector = (ConnectorInterface) obj;
    }
    catch (ClassNotFoundException e)
    {
        if(AppEnd.getTheEnd().isConnectorInVersionMode()){
            System.out.println("Class " + className +
                              " not found!  Exc text: " + e.toString());
         }else{
           logMsg(CxContext.msgs.generateMsg(17100, 
                                           6, 
                                           className, 
                                           e.toString()).getFormattedMsg(),6);
       }
       // Any failure to load or cast the user class ends the process with exit code -1. Nothing
       // after this runs.
       System.exit(-1);
    }
    catch (InstantiationException e)
    {
        if(AppEnd.getTheEnd().isConnectorInVersionMode()){
            System.out.println("Instantiation exception for " + className +
                               "!  Exc text: " + e.toString());
        }else{
           logMsg(CxContext.msgs.generateMsg(17101, 
                                           6, 
                                           className, 
                                           e.toString()).getFormattedMsg(),6);
       }
       System.exit(-1);
    }
    catch (IllegalAccessException e)
    {
       if(AppEnd.getTheEnd().isConnectorInVersionMode()){
           System.out.println("Illegal Access exception for " + className +
                             "!  Exc text: " + e.toString());
       }else{
           logMsg(CxContext.msgs.generateMsg(17102, 
                                           6, 
                                           className, 
                                           e.toString()).getFormattedMsg(),6); 
       }
       System.exit(-1);
    }
    catch (ClassCastException e)
    {
       if(AppEnd.getTheEnd().isConnectorInVersionMode()){
           System.out.println("Class Cast exception for " + className +
                           "!  Does it implement ConnectorInterface? Exc text: "
                           + e.toString());
       }else{
           logMsg(CxContext.msgs.generateMsg(17103, 
                                           6, 
                                           className, 
                                           e.toString()).getFormattedMsg(),6);       
       }
       System.exit(-1);
    }

    if (AppEndConfig.traceLevel >= 2)
       theAgentBOM.trace("Loaded App Connector: " + className);

    //The connector is started and print out the version and exit
    if(AppEnd.getTheEnd().isConnectorInVersionMode()){
      System.out.println("The version of the application specific part of "+
                     "the connector is "+theAppConnector.getVersion() );
      // Version mode ends here with exit code 0 after printing. The connector never reaches init.
      System.exit(0);
    }
  }

  /**
   * This resets the connector message object for this current object
   */
 public void setMessagingFile()
 {
    // in order to use the context message object, the agent
    // will need to set the value of the Messaging File
    String msgFilename = "";
    msgFilename = JavaConnectorUtil.getConfigProp("MessageFileName");
    msgs = null;
    msgs = new CxMsgFormat(msgFilename,"");
    msgFilename = null ;
 }

  /**
    * Calls the subscription handler to subscribe application for a
    * a particular business object/verb
    * @param name name of the business object subscribed to
    * @param verb name of the verb for the business object
    * @return int value of the status of the subscription
	*/
  public int SubscribeTo(String name, String verb, int perfTraceLevel)
  {
    if (AppEndConfig.traceLevel >= 2)
       theAgentBOM.trace("Received Subscription Request.");

    return subHandler.subscribeTo(name, verb, perfTraceLevel);
	}

  /**
	* Calls the subscription handler to update the perform trace level for a subscription 
	* of particular business object/verb
	* @param name name of the business object
	* @param verb name of the verb for the business object
	* @param status status of the subscription
	* @param perfTraceLevel performance tracing level for the busobj/verb pair
	* @return int value indicating the status of the processing
	*/
	public int updateSubscription(String name, String verb, int status, int perfTraceLevel)
	{
		if (AppEndConfig.traceLevel >= 2)
			 theAgentBOM.trace("Received sbscription update request.");

		return subHandler.updateSubscription(name, verb, status, perfTraceLevel);
    
	}

    /**
     * Calls the Subscription handler to Cancel a subscription from an application 
     * @param name name of business object being cancelled
     * @param ver version of the busobj
     * @param verb verb for busobj being cancelled
     * @return int value of the status of the update
     */
    public int CancelSub(String name, String ver, String verb)
    {
       if (AppEndConfig.traceLevel >= 2)
          theAgentBOM.trace("Received Subscription Cancellation.");

       return subHandler.cancelSub(name, ver, verb);
    }

  /**
    * Expands the serialized BusinessObject and calls the doVerb method
    * on the expanded object, then returns the serialized string version
    * of the results in the same StringBucket.
    * @param item	StringBucket containing the serialized BusinessObject
    * @param cookie not used
    * @param typeTranObject if true then the item is a Transactional
    * BusObj else it is a plain BO
    * @param rtnObj the ReturnStatusDescriptor for rtn of error/time info
    * @return the status int as per BusinessObjectInterface
    */
  public int DoVerbFor(StringBucket item, String cookie,
                       boolean typeTranObject, 
                       ReturnStatusDescriptor rtnObj)
  {
    int ret = -1;
    if (AppEndConfig.traceLevel >= 2)
       theAgentBOM.trace("Calling App Connector doVerbFor Operation.");

    BusinessObject theObj = null;
    TransactionBusinessObject theTranObj = null;

    try
    {
      // create BO or TransactionBO as different for the
      // TransactionBusinessObject and BusinessObject

      if (typeTranObject == true)          // creates it either Tranobj
      {
        theObj = new TransactionBusinessObject(
                                         new StringMessage(item.content, true));
      }
      else       // creates it to be a bus Obj
      {     
        theObj = new BusinessObject(new StringMessage(item.content, true));
      }

      ret = theObj.doVerbFor(rtnObj);
      // Only statuses 1 and -5 serialize the object back into the bucket. On any other status,
      // item.content keeps the input.
      if (ret == 1 || ret == -5)
      {
         // put the business object's values (with possibly
         // new values for attrs) back into the StringBucket
         item.content = theObj.toStringMessage().toString();
      }

    }
    catch (BusObjSpecNameNotFoundException e)
    {
        logMsg((CxContext.msgs.generateMsg(63, 
                                          6, 
                                          e.getMessage()).getFormattedMsg()), 6);
        // An unknown spec name returns -1 at once. The other handlers fall through and return ret.
        return -1;
    }
    catch (CxObjectInvalidAttrException e)
    {
      logMsg((CxContext.msgs.generateMsg(17020, 
                                       6, 
                                       "unknown", 
                                       e.getMessage()).getFormattedMsg()), 6);
    }
    catch(Exception e)
    {
      // if receive an invalid description as a StringMessage, unable to
      // generate BO - bad configuration on receiving side
      logMsg((CxContext.msgs.generateMsg(17104, 
                                      6, 
                                       theObj != null ? theObj.getName() : "unknown", 
                                       e.toString()).getFormattedMsg()), 6);
    }
    // ret is -1 if the object could not be built. If serializing the result threw, ret keeps the
    // doVerbFor status.
    return ret;
  }

  /**
    * Processes the BusObj from the connector and sends it to the interchange
    * @param theObj BusinessObject to send to interchange
    * @return the status int as per BusinessObjectInterface
    */
  public int GotObjectFromApp(BusinessObject theObj)
  {
    int ret = -1;
    if (AppEndConfig.traceLevel >= 2)
       theAgentBOM.trace("Received BusObj from App Connector.");

    // 4 is the connected state
    if(theAgentBOM.getConnState() != 4)
    {
      logMsg((CxContext.msgs.generateMsg(80007, 
                                      6, 
                                      (Vector)null, 
                                      (String)null).getFormattedMsg()), 6);

      // -9 is returned before the subscription check, so nothing is delivered while not connected.
      return -9;
    }

    if ( !(subHandler.isSubscribed((theObj).getSpecFor().getName(), 
                                   (theObj).getVerb())) )
    {
        Vector vParams = new Vector(2);
        vParams.add((theObj).getSpecFor().getName());
        vParams.add((theObj).getVerb());

        logMsg((CxContext.msgs.generateMsg(80008, 
                                           6, 
                                           vParams).getFormattedMsg()), 6);

        // Objects whose spec name and verb pair has no subscription are refused with -10 and never
        // delivered.
        return -10;
    }

    if (AppEndConfig.traceLevel >= 2)
        theAgentBOM.trace("Posting BusObj to Interchange.");

    try
    {
       ret = theAgentBOM.deliverBusObj(theObj);
    }
    catch ( Exception e )
    {
       e.printStackTrace();
       logMsg((CxContext.msgs.generateMsg(17106, 
                                         6, 
                                         e.toString(), theObj.dump()).getFormattedMsg()), 6);
    }
    // If delivery throws, ret stays -1.
    return ret;
  }

  /**
    * Initializes the user-derived class and sets the business object
    * handlers for the business object specs.
    * @param version CxVersion of this connector
    * @return 0 for success, -1 for failure
    */
  public int init(CxVersion version)
  {
    Enumeration specList = CxContext.getSpecDir().getSpecList();
    BusObjSpec BOSpecCur;
    int status = -1;

    if (AppEndConfig.traceLevel >= 2)
		 theAgentBOM.trace("Initializing App Connector.");

    // if the framework versions don't match - don't allow connector
    // to proceed - otherwise connector will fail in unexpected ways
    if(!version.equals(ConnectorFrameworkVersion.getVersion()))
    {
      // On a framework version mismatch, the user init is never called and no verb handlers are
      // bound.
      logMsg((CxContext.msgs.generateMsg(17017, 
                                       1).getFormattedMsg()), 1);

      status = -1;      // check the connector's status
    }
    else
    {
      try
      {
        // Error code 9999 is returned by init() and terminate() when they
        // are not implemented by the user class - then the old init is performed.
        status = theAppConnector.init();

        if (status == 9999)
        {
           // init() is not implemented so call init with version
           status = theAppConnector.init(this, version);
        }
        // Handlers are bound only when init returns 0. Every spec in the directory is visited, not
        // only the subscribed ones.
        if(status == 0)
        {
								// print the version information to the console
													if (AppEndConfig.traceLevel >= 1)
														theAgentBOM.trace(CxContext.msgs.generateMsg(17016
																					,4
																					,AppEnd.getTheEnd().
																							getConnectorName()
																				,theAppConnector.getVersion()
																				,ConnectorFrameworkVersion.getVersion().toString()
																				,ConnectorFrameworkVersion.getVersion().toString()
																				).getFormattedMsg());
													// need to get the handlers for every one of the subscriptions...
                    while(specList.hasMoreElements())
                    {
                       BOSpecCur = (BusObjSpec) specList.nextElement();
                       Object theHdlr = theAppConnector.getBOHandlerForBO(BOSpecCur.getName());
                       // A null handler, or one that is not a BOHandlerInterface, is only logged.
                       // That spec gets no handler here, and the loop continues.
                       if (theHdlr == null)
                       {
                          logMsg((CxContext.msgs.generateMsg(17107, 
                                                               6, 
                                                               BOSpecCur.getName()).getFormattedMsg()), 6);
                       }
		       else if (theHdlr instanceof BOHandlerInterface)
                          BOSpecCur.setVerbHandler((BOHandlerInterface)theHdlr);
		       else
                       {
                          logMsg((CxContext.msgs.generateMsg(17108, 
                                                               6, 
                                                               BOSpecCur.getName(), theHdlr.getClass().getName()).getFormattedMsg()), 6);
                       }
                    }
        }
      }
      catch (Exception e)
      {
           // An exception thrown partway through the handler loop still returns the status from
           // init. That can be 0, with some specs left unbound.
           logMsg((CxContext.msgs.generateMsg(17109, 
                                             6, 
                                             "BusObjJavaInterface::init",                                        
                                             e.toString()).getFormattedMsg()), 6);
           e.printStackTrace();
      }
    }
    return status;
  }

  /**
    * Terminates the CE
    * calls the terminate operation of the user-derived class.
    * @return 0 for success, -1 for failure
    */
  public int terminate()
  {
    int status = -1;

    if (AppEndConfig.traceLevel >= 2)
       theAgentBOM.trace("Terminating App Connector.");

    try
    {
       // Error code 9999 is returned by terminate() when it is not
       // implemented by the user class.
       status = theAppConnector.terminate();

       // subHandler is cleared only when terminate does not throw. Since it is static, getSubMgr
       // returns null afterwards.
       this.subHandler = null;
    }
    catch (Exception e)
    {
        logMsg((CxContext.msgs.generateMsg(17109, 
                                          6, 
                                          "BusObjJavaInterface::terminate", e.toString()).getFormattedMsg()),6);
    }

    return status;
  }

  /**
    * Calls the 'poll' operation on the user-derived class.
    * @return 0 for success, something else for failure
    */
  public int poll()
  {
    if (AppEndConfig.traceLevel >= 2)
	 theAgentBOM.trace("Polling App Connector.");

    try
    {
      return theAppConnector.pollForEvents();
    }
    catch (Exception e)
    {
      logMsg((CxContext.msgs.generateMsg(17109, 
                                          6, "BusObjJavaInterface::poll", e.toString()).getFormattedMsg()), 6);
    }
    // Reached only when pollForEvents throws.
    return -1;
  }

  /**
    * Retrieves the delta support property from the connector configuration.
    * @param busObjName name of the business object that we need to determine if delta 
    *                   support is required for
    * @return String value of delta support property "true", "false"
	 */
  static public String getDeltaSupport(String busObjName)
  {
    if (AppEndConfig.traceLevel >= 2)
       CxContext.trace.write(AppEnd.getTheEnd().getConnectorName(),
                            "ConnectorAgent",
                            "      ",
                            "App Connector requests delta support property for: " + busObjName);

    return AppEndConfig.getConfig().getDeltaSupport(busObjName);
  }

  /**
    * Calls the logger method on the BusinessObjectManager
    * @param msg The message string to be logged
	 */
  public void logMsg(String msg)
  {
     theAgentBOM.logMsg(msg);
  }

   /**
    * Calls the logger method on the BusinessObjectManager
    * @param info The message string to be logged
    * @param severity severity of the message
	 */
  public void logMsg(String info, int severity)
  {
     theAgentBOM.logMsg(info, severity);
  }

  /**
    * Calls the trace method on the BusinessObjectManager
	 * @param msg the string to be traced
	 */
  public void trace(String msg)
  {
    theAgentBOM.trace(msg);
  }

  // Static method to get the instance of this object.

  static public BusObjJavaInterface getBOJavaIF()
  {
     return theBOJIF;
  }

  // Static method to get the subscription handler.

  static public SubscriptionHandler getSubMgr()
  {
     return subHandler;
  }

  // Get the connector's configuration object
  static public AppEndConfig getConfig()
  {
     return AppEndConfig.getConfig();
  }

	/**
	 * Get the performance monitor information
	 * @return string - the performance monitor report data
	 */
	public String getPerfMonitors()
	{
		// This is a fixed placeholder string; no monitor data is collected.
		return "not implemented";
	}

	 /**
	 **  This method generates a message from the exception object
	 ** @param msgID  the msgId of the message
	 ** @param msgType message type
	 ** @param info info
	 ** @param isGlobal if 1 the message is taken from the context message
	 ** file, otherwise from the connector message file
	 ** @param argCount number of arguments in the msg
	 ** @param msg the comma separated arguments that has to be put
	 ** @return String - messageString
	 **/
	public String generateMsg(int msgID,
      	        							               int msgType,
      	        									           String info,
      	        									           int isGlobal,
      	        									           int argCount,
      	        									           String msg)
	{
	 // Arguments are split on commas, and empty tokens between adjacent commas are dropped.
	 // argCount only sets the initial capacity; it does not limit the count. For example, "a,,b"
	 // gives two params.
	 StringTokenizer strToker = new StringTokenizer(msg,",");
	 CxVector params = new CxVector(argCount);
    CxExceptionObject exc;
		try {
				String s;
				// nextToken never returns null. The loop ends when it throws
				// NoSuchElementException, which is swallowed here.
				while( (s = strToker.nextToken()) != null)
					params.addElement(s);
		}catch(NoSuchElementException e ){}

		// The context file is used when isGlobal is 1 or no connector file is loaded. Otherwise
		// the connector file is used, except that an ID it lacks goes to the common file when one
		// is loaded.
		if(msgs == null || isGlobal == 1){
          exc = CxContext.msgs.generateMsg(msgID,msgType,params,info);
		}else{

        if(!msgs.msgExists(msgID) && 
           AgentBusinessObjectManager.commonMsgFile != null)
				   exc = AgentBusinessObjectManager.commonMsgFile.
						             generateMsg(msgID,msgType,params,info);
     		  else              
		         exc = msgs.generateMsg(msgID,msgType,params,info);
	   }
     msg = exc.getFormattedMsg(); 
     return msg;
	 }
	 

	 /**
	 **  This method generates a message from the arguments
	 ** @param msgID  the msgId of the message
	 ** @param msgType message type
	 ** @param isGlobal if 1 the message is taken from the context message
	 ** file, otherwise from the connector message file
	 ** @param argCount number of arguments in the msg
	 ** @param params the arguments
	 ** @param traceLevel level of message
	 ** @return String - messageString
	 **/
	 public String generateMsg(int msgID,
      	        						    int msgType,
      	        								 int isGlobal,
      	        								 int argCount,
      	        								 Vector params,
                                   int traceLevel)
	 {

    int traceLevelForAgent;  
    CxExceptionObject exc = null;
    String val = null;
    val = JavaConnectorUtil.getConfigProp(
                                 "AgentTraceLevel");
    // AgentTraceLevel must parse as an integer, or this throws NumberFormatException. With an
    // agent level of 3 and a traceLevel of 4, null is returned and no message is built.
    traceLevelForAgent = (Integer.valueOf(val)).intValue();
    if(traceLevelForAgent < traceLevel)
       return null ;

		if(msgs == null || isGlobal == 1){
          exc = CxContext.msgs.generateMsg(msgID,msgType,params,null);
		}else{

			 // When the connector file is the common message file, the common file object is used
			 // directly without checking msgExists.
			 if(AppEnd.COMMONMESSAGEFILENAME.equalsIgnoreCase(msgs.getMsgFileName()))
       {
				   if(AgentBusinessObjectManager.commonMsgFile != null)
					{
				      exc = AgentBusinessObjectManager.commonMsgFile.generateMsg(msgID,msgType,params,null);
					}
					else
					{
					   exc = msgs.generateMsg(msgID,msgType,params,null);
					}
			 }
			 else if(!msgs.msgExists(msgID) &&
			         AgentBusinessObjectManager.commonMsgFile != null)
			 {
				     exc = AgentBusinessObjectManager.commonMsgFile.generateMsg(msgID,msgType,params,null);
				}
				else
				{
					 exc = msgs.generateMsg(msgID,msgType,params,null);
        }
	   }
      val = exc.getFormattedMsg(); 
		return val;
   }
	 public CxMsgFormat getMsgs()
	 {
	 	 return msgs;
	 }

  public SubscriptionHandler getSubHandler()
  {
    return subHandler;
  }

  public void setSubHandler(SubscriptionHandler _newsub)
  {
    subHandler = _newsub;
  }

  public ConnectorInterface getAppConnector()
  {
    return theAppConnector;
  }

  /**
   * Suspend and resume do nothing at this layer.
   */
  public void suspend() 
  {
  	return;
  }

  public void resume() 
  {
  	return;
  }

  public void consumeSync(String collabName, BusinessObject bo, ReturnStatusDescriptor rtnStatus)
  {
     theAgentBOM.consumeSync(collabName, bo, rtnStatus);
  }


  public String[] getCollabNames()
  {
     return theAgentBOM.getCollabNames();
  }    
}
