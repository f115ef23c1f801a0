package PrineVel;

import PrineVel.Dtp.DtpDate;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.DtpDateException;
import PrineVel.Exceptions.FlowExecContextException;
import PrineVel.Exceptions.IllegalLocaleException;
import PrineVel.Messaging.MQSeries.CxMQTrace;
import PrineVel.PerformanceServices.CwPerfObjectFactory;
import PrineVel.PerformanceServices.CwPerfObjectPool;
import PrineVel.SystemManagement.DomainStateManager;
import PrineVel.ThreadingServices.ThreadPoolThread;
import PrineVel.Tracing.FlowTrace;
import PrineVel.Tracing.Trace;
import PrineVel.WIPServices.WIPHelper;
import PrineVel.xbom.model.BusObjSchema;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Driver;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

public class CxContext
{
    private static final String copyright = "(C) Copyright Example Corp. 1997, 2003.";

    /** The global CxConfig object - using the singleton pattern */
    public static CxConfig config;
    /** The global CxMsgFormat object - using the singleton pattern */
    public static CxMsgFormat msgs;
    /** The global CxMsgFormat for user map error codes */
    public static CxMsgFormat userMapMsgs;
    /** The global CxMsgFormat for generic map error codes */
    public static CxMsgFormat cwGenericMapMsgs;
    /** The global CxLogging object - using the singleton pattern */
    public static CxLogging log;
    /** The global Trace object - using the singleton pattern */
    public static Trace trace;
    /** holds DomainStateManager object */
    public static DomainStateManager domainStateManager;
    /** Holds the userId used to connect to an EIS */
    public static String userId;
    /** Holds the password used to connect to an EIS */
    public static String password;

    /** Holds the reference to the BusinessObjectSpecification Directory
      * associated with an instance of the Integration Manager
      */
    public static BusObjSpecDirectory theSpecDir;
    /** Holds the reference to the WIP Key Coordinator */
    public static WIPHelper wipKeyCoordinator;

    /** Holds the infrastructure's version level */
    public static final String INFRASTRUCTURE_VERSION = "4.2.0";

    /** Default Locale */
    private static Locale locale = Locale.getDefault();
    /**
     * Tracks locale through setGlobalLocale.
     */
    private static String localeName = locale.toString();
    private static final String UNSUPPORTED_LOCALE_FORMAT="Unsupported locale format.";
    /** Holds the type of owner process - USER, COLLABORATION, CONNECTOR, etc */
    public static String ownerType;
    /** Holds the name of the owner process - example: MYSAPCONNECTOR */
    public static String ownerName;

    /** Holds the global instance event queue for a given IM */
    public static InstanceQueue globalInstanceQueue;

    /**
     * Set only by a successful setConsoleLogging.
     */
    public static boolean consoleFileIsSet;

    /** Holds the flow execution contexts, keyed by thread */
    public static Map flowContextTable = null;
    /** Whether the password should be reset */
    public static boolean resetPassword = false;

    /** Holds the database-installation ID  */
    public static String DBInstallID =null;

    /** Holds the transport context mappings based on Agent names */
    public static Hashtable transportCtx = null;

    // This is a private optimization: when "false", we can allow
    // the message service framework to bypass the InstanceQueueing manager,
    // Access requests that don't manipulate state should not be delayed.
    private static boolean sequenceAccessRequestsEnabled;

    public static FlowTrace flowTrace = FlowTrace.getFlowTrace();

    /** Driver initialization */
    public static Driver oracleThinDriver;
    public static Driver merantSQLDriver;
    public static Driver merantSPYDriver;
    public static Driver merantOracleDriver;
    public static Driver db2Driver;
    /** holds unknown flow context object */
    public static final FlowExecContext UNKNOWN_FLOW_CONTEXT = CxConstant.UNKNOWN_FLOW_CONTEXT;
	
  /**
   * contextLocale and defaultLocale are separate from locale. All start from the JVM default, and
   * only setGlobalLocale updates locale and contextLocale together.
   */
  public static Locale contextLocale = Locale.getDefault();
    public static Locale defaultLocale = Locale.getDefault();
    /**
     * Both encodings start as "ASCII" until the setters change them.
     */
    public static String contextEncoding = "ASCII";
    public static String defaultEncoding = "ASCII";

    /**
     * Set the global CxConfig.
     *
     * @param fileName the name of the config file
     * @param targetVersion the version of the infrastructure that should
     *        be referenced for validation
     *
     * @return CxConfig the reference to the global CxConfig
     *
     * @throws CxConfigException if this constructor fails
     */
    public static CxConfig setGlobalConfig(String fileName, String targetVersion) throws CxConfigException
    {
	// Replaces the global config for every user of this class.
	config = new CxConfig(fileName, targetVersion);
	// The sequencing flag is read once from the new config. Later config changes reach
	// isEventSequencingEnabled only when setGlobalConfig runs again.
	cacheSequenceAccessRequestsSetting();
	return config;
    }

    /**
     * Validates the file against INFRASTRUCTURE_VERSION.
     */
    public static CxConfig setGlobalConfig(String fileName) throws CxConfigException
    {
	config = new CxConfig(fileName, getInfrastructureVersion());
	cacheSequenceAccessRequestsSetting();
	return config;
    }

    /**
     * Set the global CxMsgFormat.
     *
     * @param fileName the name of the file that has the the format message
     * @param tag the tag of the file
     *
     * @return CxMsgFormat the reference to the global CxMsgFormat
     */
    public static CxMsgFormat setGlobalMessaging(String fileName, String tag)
    {
        // The flow-context, locale, console and driver methods build their error text from msgs,
        // so set it before calling any of them.
        msgs = new CxMsgFormat(fileName, tag);
        return msgs;
    }

    public static void setMapMessaging()
    {
        // Both map message files resolve under the user's home directory in DLM_MSGS_DIRECTORY,
        // each with an empty tag.
        String usrMapMsgFile = System.getProperty("user.home") + File.separator + CxConstant.DLM_MSGS_DIRECTORY + File.separator + "UserMapMessages.txt";
        userMapMsgs = new CxMsgFormat(usrMapMsgFile, "");
        String cwMapMsgFile = System.getProperty("user.home") + File.separator + CxConstant.DLM_MSGS_DIRECTORY + File.separator + "CwMapMessages.txt";
        cwGenericMapMsgs = new CxMsgFormat(cwMapMsgFile, "");
    }

    /**
     * Set the global CxLogging for connectors.
     *
     * @param fileName the name of the Log file
     *
     * @return CxLogging the reference to the global CxLogging
     */
    public static CxLogging setGlobalLogging(String fileName)
    {
        return setGlobalLogging(fileName, true);
    }
    /**
     * Set the global CxLogging.
     *
     * @param fileName the name of the Log file
     * @param isInterchangeServer flag which shows if the setGlobalLogging method is called for BusinessIntegrationService and not for a connector.
     *
     * @return CxLogging the reference to the global CxLogging
     */
    public static CxLogging setGlobalLogging(String fileName, boolean isInterchangeServer)
    {
        log = new CxLogging(fileName, isInterchangeServer);
	log.initializeEmailProvider();
        return log;
    }

    /**
     * Set the global CxLogging.
     *
     * @param fileName the name of the Log file
     * @param isInterchangeServer flag which shows if the setGlobalLogging is called from BusinessIntegrationService
     * @param aIsInstallerUse flag which shows if it is used by installer
     * @return CxLogging the reference to the global CxLogging
     */
    public static CxLogging setGlobalLogging(String fileName, boolean isInterchangeServer, boolean aIsInstallerUse)
    {
      // Non-installer calls go to the two-argument form. Both paths create a new global logger and
      // initialise its email provider before returning.
      if (!aIsInstallerUse) return setGlobalLogging(fileName, isInterchangeServer);

      log = new CxLogging(fileName, isInterchangeServer, aIsInstallerUse);
	  log.initializeEmailProvider();
      return log;
    }

  /**
   * BusinessIntegrationService will use the directoryPath for creating the filename for logging if needed
   */
 public static CxLogging setGlobalLogging(String directoryPath,String fileName, boolean isInterchangeServer)
    {
	  // "STDOUT" in any case skips all directory handling. An absolute name is used as given, with
	  // only its immediate parent created if missing. A relative name is joined to directoryPath:
	  // "logs" and "ics.log" give "logs/ics.log" on Unix. mkdir results are not checked.
	  if(fileName.equalsIgnoreCase("STDOUT")){
		  return setGlobalLogging(fileName,isInterchangeServer);
		  
	  }
      File absFile = new File(fileName);
      if (absFile.isAbsolute()) {    	 
    	 File absDir = absFile.getParentFile();
    	 if (!absDir.isDirectory()){
    		 absDir.mkdir();
    	 }
    	 return setGlobalLogging(fileName,isInterchangeServer);    
      }
      String fileSeperator = System.getProperty("file.separator");
      File file=new File(directoryPath);
      if (!file.isDirectory()){
    	  file.mkdir();
      }
      String logFileName = directoryPath + fileSeperator + fileName;
      return setGlobalLogging(logFileName,isInterchangeServer);    	  
  }

    /**
     * Set the global Trace.
     *
     * @param subsystemName the name of the subsystem
     *
     * @return Trace the reference to the global Trace
     */
    public static Trace setGlobalTracing(String subsystemName)
    {
        trace = new Trace(subsystemName, true);
        return trace;
    }

    /**
     * Set the global Trace.
     *
     * @return Trace the reference to the global Trace
     */
    public static Trace setGlobalTracing()
    {
	trace = new Trace(true);
	try
	{
            // Requires config to be set already. If MESSAGING_TYPE is missing, MQ tracing is
            // simply not set up.
            if (config.getAttrValue("MESSAGING", "MESSAGING_TYPE").equalsIgnoreCase("MQSERIES"))
            {
	        CxMQTrace.setupMQSeriesTracing();
            }
	}
	catch (CxConfigException cfe){}
        return trace;
    }
    /**
     * Initalize domain state manager for the given service object.
     */
    public static void initGlobalDomainStateManager()
    {
	domainStateManager = new DomainStateManager();
    }
    /**
     * Initalize the main instance queue for a given IM.
     */
    public static void initGlobalInstanceQueue(String signature)
    {
		globalInstanceQueue = new InstanceQueue(signature);
    }
    /**
    * Get the global instance queue for THIS IM.
    */
    public static InstanceQueue getGlobalInstanceQueue()
    {
	return globalInstanceQueue;
    }

    /**
     * Initializes the transport context for an Map agent.
     * Not having this named-specific init, allows for the tt context
     * to be cleared more readily.
     *
     */
    public static void initTransportContext()
    {
        transportCtx = new Hashtable();
    }

    /**
     * Adds a agent-specfic transport context to a collab/connector.
     * This is a <agentName,componentObject> mapping with no usable
     * value/state information.
     */
    public static void addTransportContext(String agentName, Object transportManager)
    {
        // Only add creates the table lazily. update, remove and get assume the table already
        // exists, through initTransportContext or an earlier add. Hashtable rejects a null
        // agentName or transportManager with NullPointerException.
        if(transportCtx == null)
            initTransportContext();

        transportCtx.put(agentName,transportManager);
    }

    /**
     * Updates the object reference associated with a connector, as
     * mapped to an agentname
     */
    public static void updateTransportContext(String agentName, Object transportManager)
    {
        // Replaces any existing mapping for agentName.
        transportCtx.remove(agentName);
        transportCtx.put(agentName,transportManager);
    }

    public static void removeTransportContext(String agentName)
    {
          transportCtx.remove(agentName);
    }

    /**
     * Gets a agent-specific transport context mapping.
     */
    public static Object getTransportContext(String agentName)
    {
        // Hashtable cannot hold null values, so null here always means the agent has no mapping.
        if(transportCtx.containsKey(agentName))
            return transportCtx.get(agentName);
        else
            return null;
    }

    /**
     * Initializes the Flow ID context table for this service object context.
     * Not having it being static/private allows for the FlowId context
     * to be cleared more readily.
     *
     */
    public static void initFlowContextTable() {
        // Calling this again replaces the table and drops the context of every thread. The new
        // table is seeded with the calling thread mapped to UNKNOWN_FLOW_CONTEXT, and a failure
        // while seeding is ignored.
        flowContextTable = Collections.synchronizedMap(new HashMap());

        // initialize the table with an entry for the UNKNOWN_FLOW_CONTEXT
        try
        {
            setFlowContext(UNKNOWN_FLOW_CONTEXT);
        }
        catch (FlowExecContextException fec)
        {
            // ignored
        }
    }

    /** Sets the flow execution context for the current thread.
    * @param fec is the flow execution context
    */
    public static void setFlowContext(FlowExecContext fec) throws FlowExecContextException {
        // Contexts are keyed by the calling Thread object, so a context set here is visible only
        // to this thread. It stays in the table until unsetFlowContext removes it.
        Thread key = getFlowContextKey();
        try {
            putFlowContext(key, fec);
        } catch (FlowExecContextException e) {
            // On failure the thread's entry is reset to UNKNOWN_FLOW_CONTEXT so it does not keep
            // its previous context, and the original exception is then rethrown. Errors from that
            // reset are swallowed. No retry is made when fec already is the unknown context.
            try {
                // try to fix by setting context to UNKNOWN_FLOW_CONTEXT
                // if fec == UnknownFlowContext, then there must be a problem with the table
                if (!isUnknownFlowCtx(fec)) {
                    putFlowContext(key, UNKNOWN_FLOW_CONTEXT);
                }
            } catch (FlowExecContextException fece) {};
            // rethrow the original exception
            throw  e;
        }

    }

    /**
     * Requires flowContextTable to have been created by initFlowContextTable. Any Throwable, a
     * NullPointerException included, is reported as FlowExecContextException with message 26600,
     * so msgs must be set. Every table access is synchronized on the table itself.
     */
    private static void putFlowContext(Thread key, FlowExecContext fec)
      throws FlowExecContextException {
        try {
            if(flowContextTable.containsKey(key)) {
                flowContextTable.put(key, fec);
            } else {
                synchronized(flowContextTable) {
                    flowContextTable.put(key, fec);
                }
            }
        }
        catch (Throwable e) {
            throw (new FlowExecContextException(msgs.generateMsg(26600, 1, Thread.currentThread().toString(), e.toString())));
        }
    }

    /** Clears flow context information from the current thread.
    * @return the flow context that was removed from the current thread
    */
    public static FlowExecContext unsetFlowContext() {
        // Returns null when the thread had no entry. It never throws. On failure it sets the
        // unknown context for this thread and logs message 26602, except on ThreadPoolThread
        // instances.
        Thread key = getFlowContextKey();
        FlowExecContext ctx = null;
        try {
            ctx = removeFlowContext(key);
        } catch (FlowExecContextException fec) {
            // Don't let problems in flow context processing escape into the application:
            // fall back to the unknown flow context and log it, except on pool threads
            try {
                setFlowContext(UNKNOWN_FLOW_CONTEXT);
            } catch (FlowExecContextException fec2) {}
            Thread currentThread =Thread.currentThread();
            if (!(currentThread instanceof ThreadPoolThread))
              log.logMsg(msgs.generateMsg(26602, 1, Thread.currentThread().toString()));
        }
        return ctx;
    }

    /**
     * The lock is taken only when the key is present; a thread with no entry returns null without
     * locking.
     */
    private static FlowExecContext removeFlowContext(Thread key)
      throws FlowExecContextException {
        FlowExecContext removedCtx = null;
        try {
            if (flowContextTable.containsKey(key))
                synchronized(flowContextTable) {
                    removedCtx = (FlowExecContext) flowContextTable.remove(key);
                }
        }
        catch(Throwable e) {
            throw (new FlowExecContextException(msgs.generateMsg(26601, 1, e.toString(), key.toString())));
        }
        return removedCtx;
    }

    public static FlowExecContext getFlowContext() {
       return getFlowContext(Thread.currentThread());
    }

    /** Gets the flow execution context of the given thread.
    * @return the flow execution context for this thread
    */
    public static FlowExecContext getFlowContext(Thread srcThread) {
        FlowExecContext result = null;
        if (srcThread != null) {
            Thread key = getFlowContextKey(srcThread);
            result = getFlowContext_lightweight(key);
        }
        if (result == null)
            result = UNKNOWN_FLOW_CONTEXT;
        return result;
    }

   private static FlowExecContext getFlowContext(String key)
     throws FlowExecContextException {
        // return the unknown context if we have no table
        if (flowContextTable == null)
          return UNKNOWN_FLOW_CONTEXT;

        try {
          return (FlowExecContext) flowContextTable.get(key);
        }
        catch(Throwable e) {
          throw (new FlowExecContextException(msgs.generateMsg(26602, 1, e.toString(), key)));
        }
    }

    /**
     * A thread with no entry yields null here, and the public caller maps that to
     * UNKNOWN_FLOW_CONTEXT.
     */
    private static FlowExecContext getFlowContext_lightweight(Thread s) {
        if (flowContextTable == null)
          return UNKNOWN_FLOW_CONTEXT;
        if (s == null)
          return UNKNOWN_FLOW_CONTEXT;
        return (FlowExecContext) flowContextTable.get(s);
    }

    private static Thread getFlowContextKey() {
      Thread currentThread = Thread.currentThread();

	// Key off the plain thread
        return currentThread;
    }

    private static Thread getFlowContextKey(Thread srcThread) {
        if (srcThread == null)
          srcThread = Thread.currentThread();
        return srcThread;
    }

    /**
     * Identity comparison: only the shared constant counts as unknown, not some other context with
     * the same contents.
     */
    public static boolean isUnknownFlowCtx(FlowExecContext fec) {
        if (fec == UNKNOWN_FLOW_CONTEXT)
          return true;
        else
          return false;
    }

    /**
     * sets the userId, password, and reset password to connect to an EIS for a connector
     *
     * @param login - the user id
     * @param pwd   - the password
     */
    public static void setUserPassword(String login, String pwd)
    {
        setUserPassword(login, pwd, false);
    }

    /**
     * sets the userId, password, and reset password to connect to an EIS for a connector
     *
     * @param login - the user id
     * @param pwd   - the password
     * @param resetPasswd - reset password or not
     */
    public static void setUserPassword(String login, String pwd, boolean resetPasswd)
    {
        if(null == login) {
            userId = null;
            password = null;
        }
        else {
            userId = login;
            password = pwd;
            resetPassword = resetPasswd;
        }
    }
    /**
     * Sets the ApplSplecDirectory for this instance of the Interchange Manager
     * @param theDir is a reference to the BusinessObjectSpecification directory
     */
    public static void setSpecDir(BusObjSpecDirectory theDir)
    {
	theSpecDir = theDir;
    }

    public static BusObjSpecDirectory getSpecDir()
    {
	return theSpecDir;
    }

    /**
     * Requires setSpecDir to have been called.
     */
    public static BusObjSchema getBusObjSchema()
    {
	return theSpecDir.getBusObjSchema();
    }
    /**
     * deterministically synchronize the creation of the WIP Key Coordinator
     */
    public static synchronized WIPHelper getWIPKeyCoordinator()
    {
	if (wipKeyCoordinator == null)
	{
	    wipKeyCoordinator = new WIPHelper();
        }
	return wipKeyCoordinator;
    }

    /**
     * Gets the current version of the shared Infrastructure
     * @return the infrastructure's version
     */
    public static String getInfrastructureVersion()
    {
	return INFRASTRUCTURE_VERSION;
    }

    /**
     * deterministically free the WIP Key Coordinator
     */
    public static synchronized void freeWIPKeyCoordinator()
    {
	wipKeyCoordinator = null;
    }

    /**
     * Sets the global locale for Integration Broker
     *
     * @param _locale
     */
    public static void setGlobalLocale(Locale _locale)
    {
        locale = _locale;
        localeName = locale.toString();
	contextLocale = _locale;
    }

    /**
     * Gets the global locale for Integration Broker
     */
    public static Locale getGlobalLocale()
    {
        return locale;
    }

    /**
     * Sets the global locale for Integration Broker based on the locale string
     * @param _localeName
     */
    public static void setGlobalLocaleName(String _localeName) throws IllegalLocaleException
    {

  // Expects language_country or language_country_variant. "en_US" gives tokens 1=en and 2=US,
  // count ends at 3, and the result is Locale("en","US"). "en" alone has no country and is
  // rejected. Tokens after the third are ignored.
  localeName = _localeName;
        if (localeName == null)
      throw (new IllegalLocaleException(msgs.generateMsg(UNSUPPORTED_LOCALE_FORMAT, 6)));

        Hashtable params = new Hashtable();
        // StringTokenizer skips empty tokens, so "en__US" parses the same as "en_US".
        StringTokenizer st = new StringTokenizer(localeName, "_");
  int count=1;
  while(st.hasMoreTokens())
  {
      String nextToken = st.nextToken();
      params.put(String.valueOf(count),nextToken);
      count++;
  }
  // count starts at 1 and ends one past the number of tokens, so count<2 means the name had no
  // tokens at all.
  if(count<2)
      throw (new IllegalLocaleException(msgs.generateMsg(UNSUPPORTED_LOCALE_FORMAT, 6)));
  String language = (String)params.get(String.valueOf(1));
  String country  = (String)params.get(String.valueOf(2));
  if( (language==null) || (country==null) )
      throw (new IllegalLocaleException(msgs.generateMsg(UNSUPPORTED_LOCALE_FORMAT, 6)));
  String variant = null;
        Locale newLocale;
  if(params.containsKey(String.valueOf(3)))
  {
      variant = (String)params.get(String.valueOf(3));
      if(variant==null)
    throw (new IllegalLocaleException(msgs.generateMsg(UNSUPPORTED_LOCALE_FORMAT, 6)));

      newLocale = new Locale(language,country,variant);
  }
  else
      newLocale = new Locale(language,country);
  // Unlike setGlobalLocale, contextLocale is not changed here.
  locale = newLocale;
    }

    /**
     * Gets the global locale name for Integration Broker
     */
    public static String getGlobalLocaleName()
    {
        return localeName;
    }

    /**
     * LOG_FILE in the LOGGING section must be present, non-empty and not STDOUT. Otherwise message
     * 179 or 174 is thrown and the console is left unchanged.
     */
    public static void setConsoleLogging(String filename) throws CxConfigException {
        int ndx;
        String log_file = null;
        try {
            log_file = config.getAttrValue("LOGGING", "LOG_FILE");
        }
        catch (CxConfigException ce) {
            throw (new CxConfigException(msgs.generateMsg(179, 6)));
        }

        if (log_file == null || log_file.equalsIgnoreCase(""))
            throw (new CxConfigException(msgs.generateMsg(179, 6)));
        else if (log_file.equalsIgnoreCase("STDOUT"))
            throw (new CxConfigException(msgs.generateMsg(174, 6)));

        // An existing file is renamed first, with a DtpDate timestamp in the "YMDhms" pattern
        // inserted before the last dot. "console.log" becomes "console" + timestamp + ".log", and
        // a name without a dot gets the timestamp appended. A failed rename throws before any
        // output is redirected.
        File f = new File(filename);
        if (f.exists()) {
            String formattedDate = null;
            String base = null;
            String ext = null;
            try {
                formattedDate = new DtpDate().toString("YMDhms");
                ndx = filename.lastIndexOf(".");
                if (ndx >= 0) {
                    base = filename.substring(0, ndx);
                    ext = filename.substring(ndx);
                }
                else {
                    base = filename;
                    ext = "";
                }
                File f_new = new File(base + formattedDate + ext);
                if (!f.renameTo(f_new))
                    throw (new CxConfigException(msgs.generateMsg(176, 6, filename, base + formattedDate + ext)));
            }
            catch (DtpDateException de) {
                throw (new CxConfigException(msgs.generateMsg(175, 6)));
            }
        }

        try {
            // stdout and stderr share one stream with autoflush on, so each println reaches the
            // file at once. consoleFileIsSet becomes true only after both are redirected.
            PrintStream out = new PrintStream(new FileOutputStream(filename), true);
            System.setOut(out);
            System.setErr(out);
            consoleFileIsSet = true;
        }
        catch (FileNotFoundException fe) {
            throw (new CxConfigException(msgs.generateMsg(177, 6, filename)));
        }
        catch (IOException fe) {
            throw (new CxConfigException(msgs.generateMsg(177, 6, filename)));
        }
    }

    public static boolean isConsoleFileSet() {
        return consoleFileIsSet;
    }

    /** Checks config for the user's preferences on sequencing access requests.
     */
    private static final void cacheSequenceAccessRequestsSetting() {
      String sequenceAccessRequestsSetting = null;
      try {
        sequenceAccessRequestsSetting = config.getAttrValue("ACCESS","EVENT_SEQUENCING").toUpperCase();
      } catch (Throwable cce) {
        // assume "TRUE" if not found.
        sequenceAccessRequestsSetting = "TRUE";
      }
      // Because of the toUpperCase above, "true" in any case enables sequencing of Access requests
      // and any other value disables it. A missing attribute, or any failure while reading it,
      // counts as TRUE.
      sequenceAccessRequestsEnabled = "TRUE".equals(sequenceAccessRequestsSetting);
    }

    public static final boolean isEventSequencingEnabled() {
      // Only flows whose originator type is "Access" depend on the cached setting; every other
      // flow is always sequenced. A thread with no entry is judged by UNKNOWN_FLOW_CONTEXT's
      // originatorType. With EVENT_SEQUENCING set to FALSE, an Access flow gets false here.
      return !"Access".equals(getFlowContext().originatorType)
              || sequenceAccessRequestsEnabled;
    }


   /**
    * used to return all the components of the flow context table
    */
    public static Collection getFlowContextTable() {
      // HashMap.values() is a live view of the table, not a copy. Requires initFlowContextTable to
      // have run.
      return flowContextTable.values();
  }

    /**
     * Each driver is loaded independently. A failure logs message 188 with the class name and
     * leaves that field null, so callers must null-check the driver fields. Requires log and msgs
     * to be set.
     */
    public static void initAllJDBCDrivers(){
        try{
            oracleThinDriver = (Driver)Class.forName("oracle.jdbc.driver.OracleDriver").newInstance();
        }
    catch (Throwable e)
        {
            log.logMsg(msgs.generateMsg(188,1,"oracle.jdbc.driver.OracleDriver"));
    }
        try{
    merantSQLDriver = (Driver)Class.forName("com.ibm.valredor.jdbc.sqlserver.SQLServerDriver").newInstance();
        }
        catch( Throwable e )
        {
            log.logMsg(msgs.generateMsg(188,1,"com.ibm.valredor.jdbc.sqlserver.SQLServerDriver"));
        }
        try{
        merantSPYDriver = (Driver)Class.forName("com.merant.jdbcspy.SpyDriver").newInstance();
        }
        catch( Throwable e )
        {
            log.logMsg(msgs.generateMsg(188,1,"com.merant.jdbcspy.SpyDriver"));
        }
        try{
        db2Driver = (Driver)Class.forName("COM.ibm.db2.jdbc.app.DB2Driver").newInstance();
        }
        catch( Throwable e )
        {
            log.logMsg(msgs.generateMsg(188,1,"COM.ibm.db2.jdbc.app.DB2Driver"));
        }
        try{
            merantOracleDriver = (Driver)Class.forName("com.ibm.valredor.jdbc.oracle.OracleDriver").newInstance();
        }
        catch( Throwable e )
        {
            log.logMsg(msgs.generateMsg(188,1,"com.ibm.valredor.jdbc.oracle.OracleDriver"));
        }

    }
    /*
     * returns a handle to the CwPerfObject of Current Session/Thread
     */

     public static CwPerfObjectPool getHandleToMyPool(String FlowID)
     {

       // May return null; every caller here checks for that before use.
       return CwPerfObjectFactory.getInstance().getHandleToMyObjectPool(FlowID);

     }

     /* Description : This method prepares Objects with start time for
      *         TimeStamping a Interchange, Event or Object and associated
      *         child Objects
      *
      * JavaDoc for method Parameters:
      * myCtx               : a type of FlowExecContext.It stores object level trace flags
      * componentName       : a String type, a thread name
      * Key                 : a String type. It stores SPI name/Objectevent
      *                       Id or general Boid name
      * nested              : a bool type,true if we use nesting for our boid
      *                       timestamping
      * perfTraceLevel      : a type of int. Tells about the trace level
      */

      public static void startTimeStamping(FlowExecContext myCtx, String componentName,
                                           String Key, boolean nested, int perfTraceLevel)
      {

        // Nothing is recorded when myCtx is null, when the context's level is below the requested
        // one, or when no pool exists for its object event id. A context level of 2 records
        // requests for levels 1 and 2 but not 3.
        if ( myCtx == null )
          return;

        if ( myCtx.getperfTraceLevel() >= perfTraceLevel )
        {

          CwPerfObjectPool myObjectPool = getHandleToMyPool(myCtx.getObjectEventId());

          if ( myObjectPool == null )
              return;

          else
          {

            // The object event id serves both to look up the pool and as the flow key of the
            // entry.
            myObjectPool.prepareObjectForTimeStamp(myCtx.objectEventId,componentName, Key,nested );

            return;
          }
        }
      }


    /* Description : This method prepares Objects with end time for
             *         TimeStamping a Interchange, Event or Object and associated
             *         child Objects
             *
             * JavaDoc for method Parameters:
             * myCtx               : a type of FlowExecContext.It stores object level trace flags
             * componentName       : a String type, a thread name
             * Key                 : a String type. It stores SPI name/Objectevent
             *                       Id or general Boid name
             * nested              : a bool type,true if we use nesting for our boid
             *                       timestamping
             * perfTraceLevel      : a type of int. Tells about the trace level
             */

             public static void finishTimeStamping(FlowExecContext myCtx, String componentName,
                                                  String Key,  boolean nested, int perfTraceLevel)
             {

               if ( myCtx == null )
                 return;

               if ( myCtx.getperfTraceLevel() >= perfTraceLevel )
               {

                 CwPerfObjectPool myObjectPool = getHandleToMyPool(myCtx.getObjectEventId());

                 if (myObjectPool == null)
                  return;
                 else
                 {
                   myObjectPool.addtimeStampedObject(myCtx.objectEventId,componentName, Key, nested);
                   return;
                 }

               }
             }


       /* Description : This method prepares Objects with start time for
             *         TimeStamping a Interchange, Event or Object and associated
             *         child Objects, using the current thread's flow context
             *
             * JavaDoc for method Parameters:
             * componentName       : a String type, a thread name
             * Key                 : a String type. It stores SPI name/Objectevent
             *                       Id or general Boid name
             * nested              : a bool type,true if we use nesting for our boid
             *                        timestamping
             *perfTraceLevel       : a type of int. Tells about the trace level
             */

             public static void startTimeStamping(String componentName,
                                           String Key, boolean nested, int perfTraceLevel)
             {

               FlowExecContext myCtx = CxContext.getFlowContext();

               // Threads without a context of their own get the shared unknown constant and record
               // nothing.
               if ( myCtx == UNKNOWN_FLOW_CONTEXT )
                 return;

               if ( myCtx.getperfTraceLevel() >= perfTraceLevel )
               {
                  String FlowID = myCtx.getObjectEventId();

                  String childFlowId = myCtx.getOriginatorCollabName();

                  // When no component name is given, the originator collaboration name is used,
                  // and the originator connector when that is null. The child flow id falls back
                  // to the object event id. The pool is always looked up by the object event id.
                  if(componentName == null)
                      if(childFlowId == null)
                          componentName = myCtx.getOriginatorConnector();
                      else
                          componentName = childFlowId;

                  if(childFlowId == null)
                      childFlowId = FlowID;

                  CwPerfObjectPool myObjectPool = getHandleToMyPool(FlowID);

                  if(myObjectPool != null)
                      myObjectPool.prepareObjectForTimeStamp(childFlowId, componentName, Key, nested);

                  return;
               }
             }


       /* Description : This method prepares Objects with end time for
             *         TimeStamping a Interchange, Event or Object and associated
             *         child Objects, using the current thread's flow context
             *
             * JavaDoc for method Parameters:
             * componentName       : a String type, a thread name
             * Key                 : a String type. It stores SPI name/Objectevent
             *                       Id or general Boid name
             * nested              : a bool type,true if we use nesting for our boid
             *                       timestamping
             * perfTraceLevel      : a type of int. Tells about the trace level
             */

       public static void finishTimeStamping(String componentName,
                   String Key, boolean nested, int perfTraceLevel)
                   {

                     FlowExecContext myCtx = CxContext.getFlowContext();

                     if ( myCtx == UNKNOWN_FLOW_CONTEXT )
                       return;

                     if ( myCtx.getperfTraceLevel() >= perfTraceLevel )
                     {
                        String FlowID = myCtx.getObjectEventId();

                        String childFlowId = myCtx.getOriginatorCollabName();

                        // Uses the same defaults as startTimeStamping, so start and finish entries
                        // are recorded under the same ids.
                        if(componentName == null)
                            if(childFlowId == null)
                                componentName = myCtx.getOriginatorConnector();
                            else
                                componentName = childFlowId;

                        if(childFlowId == null)
                            childFlowId = FlowID;

                        CwPerfObjectPool myObjectPool = getHandleToMyPool(FlowID);

                        if(myObjectPool != null)
                            myObjectPool.addtimeStampedObject(childFlowId, componentName, Key, nested);

                        return;
                     }
                   }


      /* Description : This method ends the CwPerfObjectPool of the flow id. It simply
        *         sets the delete flag of that pool to true.
        *
        *
        * JavaDoc for method Parameters:
        * none
        *
        */

      public static void endSession()
      {
           FlowExecContext myExecContext = CxContext.getFlowContext();

           // Does nothing when perf tracing is off for this flow, that is at level 0 or below, or
           // when no pool exists for its object event id.
           if ( myExecContext.perfTraceLevel <= 0 )
            return;
           CwPerfObjectPool myPool = getHandleToMyPool(myExecContext.getObjectEventId());
            if( myPool == null ) return;
           myPool.setDeleteFlag(true);
       }

       public static void setDefaultLocale(Locale loc) {
         defaultLocale = loc;
       }

       public static Locale getDefaultLocale() {
         return defaultLocale;
       }

       public static void setLocale(Locale loc) {
         contextLocale = loc;
       }

       public static Locale getLocale() {
         return contextLocale;
       }

       public static void setDefaultEncoding(String enc) {
         defaultEncoding = enc;
       }

       public static String getDefaultEncoding() {
         return defaultEncoding;
       }

       public static void setEncoding(String enc) {
         contextEncoding = enc;
       }

       public static String getEncoding() {
         return contextEncoding;
       }
}
