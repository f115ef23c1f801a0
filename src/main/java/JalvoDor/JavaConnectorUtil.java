package JalvoDor;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxContext;
import PrineVel.CxObjectBase;
import PrineVel.CxObjectContainer;
import PrineVel.CxObjectContainerInterface;
import PrineVel.CxProperty;
import PrineVel.CxVersion;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.IllegalLocaleException;
import PrineVel.Exceptions.SetDefaultFailedException;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
* This class represents the Java compatible utilities that can be used by
* Java Connectors.
*/
public class JavaConnectorUtil
{
	private static final String copyright =
	"(C) Copyright Example Software Group 1997, 2003.";

	// Message File Constants
    public static int CONNECTOR_MESSAGE_FILE         = 0;
    public static int INFRASTRUCTURE_MESSAGE_FILE    = 1;

    // Trace Levels for generateMsg, traceWrite, logMsg
    public static final int XRD_WARNING = 1;
    public static final int XRD_TRACE   = 4;
    public static final int XRD_INFO    = 5;
    public static final int XRD_ERROR   = 6;
    /**
     * XRD_FATAL is 7, the msgFormat value for which EventMsgInterface.checkStatus calls
     * System.exit after logging a negative status.
     */
    public static final int XRD_FATAL   = 7;

    //  Trace Levels which are valid for traceWrite
    public static final int LEVEL1  = 1;
    public static final int LEVEL2  = 2;
    public static final int LEVEL3  = 3;
    public static final int LEVEL4  = 4;
    public static final int LEVEL5  = 5;

    /*  public method: getConfigProp()
     *
     *  This method returns the value of a specified property from the
     *  connector configuration.
     *
     *  @param  propName String The name of the setup property, whose
     *                          value is being requested.
     *
     *  @returns String the value of a setup property.
     *   */
    static public final String getConfigProp(String propName)
    {
        AppEndConfig appEndConfig = AppEndConfig.getConfig();
        // A slave looks up MasterName when asked for ConnectorName; every other name passes
        // through unchanged. propName must not be null, because equals is called on it.
        if(propName.equals("ConnectorName") && appEndConfig.isThisASlave())
            propName ="MasterName";
        return appEndConfig.getConfigProp(propName);
    } // end getConfigProp

    /*  public method: getOneConfigProp()
     *
     *  This method returns a configuration property for a property name
     *
     *  @param  propName String The name of the setup property, whose
     *                          value is being requested.
     *
     *  @returns CxProperty
     */
    static public final CxProperty getOneConfigProp(String propName)
    {
        AppEndConfig appEndConfig = AppEndConfig.getConfig();
        // Same ConnectorName-to-MasterName substitution as getConfigProp, so both lookups return
        // the same property on a slave.
        if(propName.equals("ConnectorName") && appEndConfig.isThisASlave())
            propName ="MasterName";
        return appEndConfig.getOneConfigProp(propName);
    } // end getOneConfigProp

    /*  public method: getAllConnectorAgentProperties()
     *
     *  This method returns a mapping of connector agent property
     *
     *  @returns Hashtable the mapping of connector agent property
     */
    static public final Hashtable getAllConnectorAgentProperties()
    {
        return AppEndConfig.getConfig().getAllConnectorAgentProperties();
    } // end getAllConnectorAgentProperties

    /*  public method: getAllConfigProp()
     *
     *  This method returns all the configuration properties from the
     *  connector configuration.
     *
     *  @returns CxProperty[] array of connector configuration properties
     */
    static public final CxProperty [] getAllConfigProp()
    {
        return AppEndConfig.getConfig().getAllConfigProperties();
    } // end getAllConfigProp

    /*  public method: getAllStandardProperties()
     *
     *  This method returns all standard configuration properties.
     *
     *  @returns CxProperty[] array of standard connector configuration properties
     */
    static public final CxProperty [] getAllStandardProperties()
    {
        return AppEndConfig.getConfig().getAllStandardProperties();
    } // end getAllStandardProperties

    /*  public method: getAllUserProperties()
     *
     *  This method returns all user-defined configuration properties.
     *
     *  @returns CxProperty[] array of user configuration properties
     */
    static public final CxProperty [] getAllUserProperties()
    {
        return AppEndConfig.getConfig().getAllUserProperties();
    } // end getAllUserProperties

    /*  public method: logMsg
     *
     *  This method writes a message to the log, if the Java interface
     *  is available.
     *
     *  @param  msg          String The message which is to be logged.
     *          messageLevel int    The severity of the message.
     */
    public static final void logMsg( String msg, int messageLevel )
    {
        // With no BusObjJavaInterface the message is dropped without any error or fallback.
        if ( BusObjJavaInterface.getBOJavaIF() != null )
            BusObjJavaInterface.getBOJavaIF().logMsg(msg, messageLevel);

    } // end logMsg()


    /*  public method: logMsg
     *
     *  This method writes a message to the log, if the Java interface
     *  is available, using the interface's default severity.
     *
     *  @param  msg     String The message which is to be logged.
     */
    public static final void logMsg( String msg )
    {
        // Same as the two-argument form: nothing is logged when the Java interface is absent.
        if ( BusObjJavaInterface.getBOJavaIF() != null )
            BusObjJavaInterface.getBOJavaIF().logMsg(msg);

    } // end logMsg()


    /*  public method: traceWrite
     *
     *  This method writes a message to the trace if the given level does
     *  not exceed the agent's configured trace level.
     *
     *  @param  trace_Level Int   The trace level of the message.
     *          msg         String The message that is to be written to trace.
     */
    static public final void traceWrite(int trace_Level, String msg)
    {
          // confirm that the trace level is set ok.
    	String traceLevelOfAgent = AppEndConfig.getConfig().getConfigProp("AgentTraceLevel");
        // A missing or non-numeric AgentTraceLevel makes the Integer constructor throw, so the
        // level falls back to 0 and only levels 0 and below are written.
        int setLevel = 0;
        try
        {
            setLevel = (new Integer(traceLevelOfAgent)).intValue();
        }
        catch (Exception e)
        {
            // default to 0 which is TRACE_OFF
        	setLevel = 0;
        }

    	// Inclusive comparison: with AgentTraceLevel set to 3, levels 1 to 3 are written and
    	// levels 4 and 5 are dropped.
    	if (trace_Level <= setLevel)
    	{
    		if (BusObjJavaInterface.getBOJavaIF() != null)
    		{
            	// The interface is preferred whenever it exists; trace_Level is not passed on,
            	// only the message.
            	BusObjJavaInterface.getBOJavaIF().trace(msg);
    	     }
    	     else
    	     {
    	     	// Without the interface the message goes to the common trace at a fixed level 3
    	     	// under the connector name, whatever trace_Level was.
    	     	CxContext.trace.write(3,AppEnd.getTheEnd().getConnectorName(),msg);
    	     }
    	}

    } //end traceWrite()


    /*  public method: generateMsg
     *
     *  This method generates the true execution message based on
     *  the mesage template and mesage parameters collected.
     *
     *  @param  trace_Level int     Identifies the trace level of
     *                                  the requested tracing.
     *          nMessageId int      Number identifying the template that
     *                                  is updated with variable data
     *                                  provided by sa name/value pair list.
     *          nType int           The type of mesage.
     *          isGlobal int        Selects the message file to use.
     *          nCount int          The number of pairs passed in through
     *                                  the txMessageParamsList.
     *          txMessageParamsList Vector  Name [0]/value [1] pairs of
     *                                  String objects. Used to populate
     *                                  the [NAME] fields in the
     *                                  msgTxBuffer message fields.
     * @returns String containing message
     *           null is returned if the Java interface is not available.
     */
    public static final String generateMsg(int trace_Level, int nMessageId, int nType, int isGlobal, int nCount, Vector txMessageParamsList )
    {
        String returnValue = null;
        // Returns null when the Java interface is absent, so callers must handle a null message.
        if ( BusObjJavaInterface.getBOJavaIF() != null )
            returnValue = BusObjJavaInterface.getBOJavaIF().generateMsg(nMessageId, nType, isGlobal, nCount, txMessageParamsList, trace_Level);
        return returnValue;
    } //end generateMsg()

    /*  public method: generateMsg
     *
     *  This method generates the true execution message based on
     *  the message template and mesage parameters collected.
     *
     *  @param  nMessageId int      Number identifying the template that
     *                                  is updated with variable data
     *                                  provided by the name/value pair list.
     *          nType int           The type of mesage.
     *          isGlobal int        Selects the message file to use.
     *          nCount int          The number of pairs passed in through
     *                                  the txMessageParamsList.
     *          txMessageParamsList Vector  Name [0]/value [1] pairs of
     *                                  String objects. Used to populate
     *                                  the [NAME] fields in the
     *                                  msgTxBuffer message fields.
     * @returns String containing message
     *           null is returned if the Java interface is not available.
     */
    public static final String generateMsg( int nMessageId, int nType, int isGlobal, int nCount, Vector txMessageParamsList )
    {
        String returnValue = null;
        if ( BusObjJavaInterface.getBOJavaIF() != null )
            returnValue = BusObjJavaInterface.getBOJavaIF().generateMsg(nMessageId, nType, isGlobal, nCount, txMessageParamsList, 0);
        return returnValue;
    } //end generateMsg()


    /** public method: isTraceEnabled
	 *
	 *  This method tests whether the given trace level is enabled by the
	 *  agent's configured trace level.
	 *
	 *  @param  trace_Level int      The trace level need to be tested
	 *
	 *  @returns true if trace level does not exceed the configured level; otherwise return false
	 */
    public static final boolean isTraceEnabled(int trace_Level)
    {
    	// The property is looked up and parsed on every call; nothing is cached here.
    	String traceLevelOfAgent = AppEndConfig.getConfig().getConfigProp("AgentTraceLevel");
        int traceLevelOfAgentInt = 0;
        try
        {
            // Same fallback as traceWrite: an unparsable or missing level counts as 0.
            traceLevelOfAgentInt = (new Integer(traceLevelOfAgent)).intValue();
        }
        catch (Exception e)
        {
            // default to 0 TRACE_OFF
        	traceLevelOfAgentInt = 0;
        }

    	// Same rule as traceWrite: enabled when trace_Level is at most the configured level, e.g.
    	// level 2 against a configured 3 returns true.
    	if (trace_Level > traceLevelOfAgentInt)
    		return false;
    	else
    		return true;
    } //end isTraceEnabled()

    /*  public method: getBlankValue
     *
     *  This method returns the BLANK_VALUE constant.
     *
     *  @returns String the value of BLANK_VALUE.
     */
  	static public String getBlankValue() {
	   return CxObjectBase.BLANK_VALUE;
	}  // end getBlankValue()

	/*  public method: isBlankValue
	 *
	 * This method returns true if the specified value is BLANK_VALUE;
	 * otherwise returns false
	 *
	 *  @param  value Object the value to test
	 *
	 *  @returns boolean The result of the test.
	 *
	 */
	static public boolean isBlankValue(Object value) {
	   // null is never the blank value; after the identity check, value's own equals decides
	   // whether a distinct object matches.
	   if (value == null) return false;
	   if (value==CxObjectBase.BLANK_VALUE || value.equals(CxObjectBase.BLANK_VALUE))
		  return true;
	   else return false;
	}  // end isBlankValue()

	/*  public method: getIgnoreValue
	 *
	 *  This method returns the IGNORE_VALUE constant.
	 *
	 *  @returns String the value of IGNORE_VALUE.
	 */
    static public String getIgnoreValue() {
       // The ignore value is the NULL_VALUE constant, not a separate constant.
       return CxObjectBase.NULL_VALUE;
    }  // end getIgnoreValue()

    /*  public method: isIgnoreValue
     *
     *  This method returns true if the specified value is IGNORE_VALUE;
     *  otherwise returns false
     *
     *  @param  value Object the value to test
     *
     *  @returns boolean The result of the test.
     */
    static public boolean isIgnoreValue(Object value) {
       // Identity comparison only, unlike isBlankValue: an equal but distinct object is not
       // treated as the ignore value.
       if (value==CxObjectBase.NULL_VALUE)
          return true;
       else return false;
    }  // end isIgnoreValue()

    /*  public method: createBusinessObject
     *
     *  This method creates a BusinessObject (from BusinessObjectInterface)
     *  for the specified Business Object Definition.
     *
     *  @param  name         String        Name of the Business Object Definition
     *
     *  @returns BusinessObjectInterface   Allocated Business Object
     *
     *  @exception  BusObjSpecNameNotFoundException
     */
    public static BusinessObjectInterface createBusinessObject(String name)
         throws BusObjSpecNameNotFoundException
    {
    	// A null name is reported as a missing definition, carrying the literal "Null" as the
    	// name, rather than failing later.
    	if (name==null) throw new BusObjSpecNameNotFoundException(
           CxContext.msgs.generateMsg(64, 6, CxVersion.LATESTVERSION.toString(), "Null"));

    	return  new BusinessObject(name);
    }  // end createBusinessObject()

    /*  public method: createBusinessObject
     *
     *  This method creates a BusinessObject (from BusinessObjectInterface)
     *  for the specified Business Object Definition and locale.
     *
     *  @param  name     String        Name of the Business Object Definition
     *
     *  @param  loc      Locale        locale of the Business Object
     *
     *  @returns BusinessObjectInterface   Allocated Business Object
     *
     *  @exception  BusObjSpecNameNotFoundException
     */
    public static BusinessObjectInterface createBusinessObject(String name, Locale loc)
         throws BusObjSpecNameNotFoundException
    {
    	// Same null-name check as the single-argument form; loc is passed on unchecked.
    	if (name==null) throw new BusObjSpecNameNotFoundException(
           CxContext.msgs.generateMsg(64, 6, CxVersion.LATESTVERSION.toString(), "Null"));

    	return  new BusinessObject(name, loc);
    }  // end createBusinessObject()

    /*  public method: createBusinessObject
     *
     *  This method creates a BusinessObject (from BusinessObjectInterface)
     *  for the specified Business Object Definition and locale name.
     *
     *  @param  name     String        Name of the Business Object Definition
     *
     *  @param  locale   String locale name
     *
     *  @returns BusinessObjectInterface   Allocated Business Object
     *
     *  @exception IllegalLocaleException, BusObjSpecNameNotFoundException
     */
    public static BusinessObjectInterface createBusinessObject(String name, String locale)
            throws BusObjSpecNameNotFoundException, IllegalLocaleException
    {
    	// Same null-name check; an invalid locale string is left for the BusinessObject
    	// constructor to reject.
    	if (name==null) throw new BusObjSpecNameNotFoundException(
           CxContext.msgs.generateMsg(64, 6, CxVersion.LATESTVERSION.toString(), "Null"));

    	return new BusinessObject(name, locale);
    }  // end createBusinessObject()


    /*  public method: createContainer
     *
     *  This method creates an Empty CxObject ContainerInterface for the specified name.
     *
     *  @param  name     String        Name of the Business Object Definition
     *
     *  @returns CxObjectContainerInterface   Allocated CxObjectContainer
     *
     *  @exception BusObjSpecNameNotFoundException
     */
    public static CxObjectContainerInterface  createContainer(String name)
         throws BusObjSpecNameNotFoundException
    {
    	// A null container name gets the same missing-definition exception as a null business
    	// object name.
    	if (name==null) throw new BusObjSpecNameNotFoundException(
           CxContext.msgs.generateMsg(64, 6, CxVersion.LATESTVERSION.toString(), "Null"));

    	return new CxObjectContainer(name);
    }  // end createContainer()

    /*  public method: initAndValidateAttributes()
     *
     *  Initializes and validates the attributes of the business object,
     *  using default values if the "UseDefaults" property is "true".
     *
     *  @param  busObj     BusinessObjectInterface
     *
     *  @exception BusObjSpecNameNotFoundException, SetDefaultFailedException
     */
    public static void initAndValidateAttributes(BusinessObjectInterface busObj)
    	throws BusObjSpecNameNotFoundException, SetDefaultFailedException
    {
    	// A null busObj is reported with the same missing-definition exception as a null name.
    	if (busObj==null) throw new BusObjSpecNameNotFoundException(
                CxContext.msgs.generateMsg(64, 6, CxVersion.LATESTVERSION.toString(), "Null"));

	    // busObj must actually be a BusinessObject, since it is cast below; other implementations
	    // of the interface throw ClassCastException.
	    boolean useDefaults = false;
    	//look into config file to see if defaults are specified
        String defaults = getConfigProp("UseDefaults");

    	// Defaults apply only when UseDefaults equals "true" ignoring case; a missing property or
    	// any other value means false.
    	if (defaults == null) useDefaults = false;
    	else if(defaults.equalsIgnoreCase("true"))
    		 useDefaults = true;

    	((BusinessObject)busObj).initAndValidateAttributes(useDefaults);
    } // end initAndValidateAttributes()

        /**
         *   returns the list of business objects that is currently supported by this connector
         */
        public static String[] getSupportedBusObjNames()
        {
            AppEndConfig appEndConfig = AppEndConfig.getConfig();
            return appEndConfig.getSupportedBusObjNames();
        }

    /**
     * getLocale
     * returns the locale of the current context
     * @return     java.lang.String
     */
    public static String getLocale() {
       return CxContext.getLocale().toString();
    }  // end getLocale()

    /**
     * getEncoding
     * returns the encoding of the current context
     * @return     java.lang.String
     */
    public static String getEncoding() {
       return CxContext.getEncoding();
    }  // end getEncoding()

}  // end class
