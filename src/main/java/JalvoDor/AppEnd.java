package JalvoDor;

import PrineVel.BusObjSpecDirectory;
import PrineVel.ConnectorFrameworkVersion;
import PrineVel.Connectors.ConnectorConstants;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CwEnvPropsConfig;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxLogging;
import PrineVel.CxMsgFormat;
import PrineVel.CxProperty;
import PrineVel.CxPropertyAccessor;
import PrineVel.Exceptions.BenchMarkInitFailedException;
import PrineVel.Exceptions.BenchmarkRuntimeException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.ClientTransportManager;
import PrineVel.Messaging.MetaDataProxy;

import PrideTia.IEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

import org.omg.CORBA.ORB;

/**
 * Entry point of the connector agent. Reads the command line and the
 * configuration, sets up logging, tracing and the agent metadata, then starts
 * application polling and reads keyboard commands (or waits when running in
 * background mode).
 */

public class AppEnd implements Runnable {

  private static final String copyright = "\n" + "\n" + "Licensed Materials - Property of Acme Systems" + "\n"
      + "5724-C10, 5724-E30, 5724-D17" + "\n" + "(C) Copyright Acme Systems Corporation 1997, 2003. All Rights Reserved."
      + "\n" + "US Government Users Restricted Rights - Use, duplication or disclosure" + "\n"
      + "restricted by GSA ADP Schedule Contract with Acme Systems Corp." + "\n" + "\n";

  // home directory for application agent as given by system property
  public String homeDir;
  public String fileSeparator;

  // path to default message file for messages not having i18n specifics
  public final static String COMMONMESSAGEFILENAME = System.getProperty("user.home") + AppEndConstants.FILE_SEPERATOR
      + AppEndConstants.DEFAULT_MSG_FILE_NAME;

  protected static AppEnd theEnd;
  private AgentBusinessObjectManager theAgentBOM;
  private Thread myThread;
  private Thread appPollingThread; // thread that polls applications
  private AppPolling appPolling;
  private String configFile;
  private IEngine serverEngine;
  private String iXEndName = null;
  private String COMMON_AGENT_MSG_FILE = null;
  private String defaultLogFile = null;
  private String logDirectoryPath = null;
  private static ORB orb;

  private static AppEndConfig appEndConfig;

  // This array holds a copy of args for use in the launch of slave agents
  // so that we need not reset some parms for the slave launch.
  private static String[] savedArgsForSlave;
  private static String[] savedAppEndArgs;
  private static String[] savedArgs;
  private static int executionMode;
  private static int parallelProcessDegree;
  private static int agentRole;
  private static Hashtable cmdlineArgs;
  private static Thread shutdownHookThread;
  private static boolean agentExported = false;
  
  // set once goodBye has run, so the shutdown is only done once
  private static volatile boolean alreadyBadeGoodbye = false; 

  /**
   * @param args
   *          array of command line parameters
   */
  public AppEnd(String[] args) {

    // theEnd is set before init because code reached from init, such as setMetaData and
    // setI18nContext, reads it through getTheEnd().
    theEnd = this;
    init(args);
  }

  /**
   * @param args
   *          array of command line parameters
   */
  private void init(String[] args) {

    int traceLevel = 0;

    // This keeps a reference to the caller's array, not a copy, so the -y branch of
    // readCmdlineArgs rewrites an element of args itself, and reinit later relaunches from these
    // rewritten values.
    savedArgs = args;
    
    // We do not know how many args will be inserted down below, so room for
    // three more than the current arguments is allocated.
    savedArgsForSlave = new String[args.length + 3];
    // Each recognised option fills the next slot. Unrecognised options and arguments without a
    // dash leave trailing nulls, as do the three spare slots in savedArgsForSlave.
    savedAppEndArgs = new String[args.length];
    // The config must exist before readCmdlineArgs, because the -x option writes straight into it.
    appEndConfig = AppEndConfig.getConfig();

    // Obtain the various diff OS dependent info.
    homeDir = System.getProperty("user.home");
    fileSeparator = System.getProperty("file.separator");

    String defaultMsgfile = homeDir + fileSeparator + AppEndConstants.DEFAULT_MSG_FILE_NAME;
    // Messaging is set up first because usage() and the parse errors need CxContext.msgs.
    CxContext.setGlobalMessaging(defaultMsgfile, "");

    cmdlineArgs = new Hashtable();
    readCmdlineArgs(args);
    // Defaults are written after parsing, so they replace any -x value for a key set here. The
    // flags in cmdlineArgs are then applied over them.
    setDefaultParms();
    // This must run before setGlobals, which reads the config file, connector name and log
    // directory resolved here.
    setCmdLineParms();
    // Set the Global context separately
    setGlobals();

    if (isJavaConnector()) {
      CxContext.log.logMsg(3, getConnectorName(),
          CxContext.msgs.generateMsg(17000, 5, getConnectorName(), getConfigFile(), getClassFileName() + ".class"));
    } else {
      CxContext.log.logMsg(3, getConnectorName(),
          CxContext.msgs.generateMsg(17000, 5, getConnectorName(), getConfigFile(), getDLLFileName()));
    }

    // from configuration file, get properties that agent will need
    appEndConfig.updateConfigProperties(configFile);

    // createNewFile fails when the file already exists, so a second stand-alone agent with the
    // same connector name exits. deleteOnExit removes the file only on a normal JVM exit. If the
    // file cannot be created because of an IOException, the error is only logged and startup goes
    // on.
    if (appEndConfig.isStandAlone()) {

      // create a flag file for local instantiations
      String connectorFileName = homeDir + fileSeparator + getConnectorName() + ".lock";

      File flagFile = new File(connectorFileName);

      try {
        if (false == flagFile.createNewFile()) {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(17214, 7, configFile, connectorFileName).getFormattedMsg());
          System.exit(-1);
        }

        flagFile.deleteOnExit();
      } catch (IOException e) {
        CxContext.log.logMsg(e);
      }
    }

    // set up the orb unless running stand-alone
    if (!(appEndConfig.isStandAlone())) {
      // The ORB must be set before setMetaData, because a non-stand-alone agent fetches its
      // metadata over the transport.
      CxCorbaConfig.setOrb((String) cmdlineArgs.get("ConnectorName"), null);
      setMetaData(false);
    } else {
      setMetaData(true);

    }

    // Without -c, logging started under the default name. It is moved to LOG_FILE under the log
    // directory unless the names differ only in case.
    if (configFile == null) {
      String currentLogFile = CxContext.log.getLogFileName();
      String configuredLogFile = logDirectoryPath + fileSeparator + AppEndConfig.getConfig().getConfigProp("LOG_FILE");
      if (!configuredLogFile.equalsIgnoreCase(currentLogFile)) {
        CxContext.log.renameLogFile(configuredLogFile);
      }
    }

    // The shutdown hook is registered only for a master with slaves.
    if (appEndConfig.isThisAMasterWithSlaves()) {
      registerShutdownHook();
    }

   String configFileName = (String) cmdlineArgs.get("ConfigFile");   

    // update logging if a non-default config file was given
    if (configFileName != null && !configFileName.equalsIgnoreCase("InterchangeSystem.cfg")) {
      // Only the bare default name, in any case, is skipped. A path that ends in the default name
      // still resets logging and tracing.
      resetLogAndTraceInfo();
    }
    // reset to configured properties; they must be set before the properties
    // are printed to the log file
    appEndConfig.updateConfigProperties(configFile);
    // The command-line values are applied again after the config file reload, so they keep
    // priority over file values.
    setCmdLineParms();

    // Slaves keep their output where it is; only other agents reset their log and trace files.
    if (!appEndConfig.isThisASlave()) { // slaves should not redirect output
      CxContext.log.resetLogFile(getLogFileName());
      CxContext.trace.resetTraceFile(appEndConfig.getConfigProp("TRACE_FILE"));
    }

    // Once setI18nContext has stored both defaults, later init calls, such as one from reinit,
    // skip this step.
    if (CxContext.getDefaultLocale() == null || CxContext.getDefaultEncoding() == null) {
      setI18nContext();
    }

    if (appEndConfig.isTraceEnabled(5)) {
      appEndConfig.traceAllPropertiesAndResources();
    }

    setMessageFileName();
    validateInputs();
    // run is called from the constructor. In the normal keyboard and background paths it ends in
    // System.exit, so the constructor does not return.
    run();
  }

  /**
   * Get command line args into our temporary hash table
   */
  private void readCmdlineArgs(String[] args) {
    String configFile = null;
    int saveIndex = 0;
    int argIndex = 0;

    if (args != null) {
      for (int i = 0; i < args.length; i++) {
        // Each option is a dash, one letter and its value with no space between, as in "-cmy.cfg".
        // An empty argument or a bare "-" throws StringIndexOutOfBoundsException, which main
        // catches and prints.
        if (args[i].charAt(0) == '-') {
          switch (args[i].charAt(1)) {
          case 'b':
            cmdlineArgs.put("RunAgentInBackGround", "true");
            // The -m, -n, -r and -y options are not copied into the slave arguments, so a slave
            // gets its own name, role, master and retry number.
            savedArgsForSlave[saveIndex++] = args[i];
            savedAppEndArgs[argIndex++] = args[i];
            break;
          case 'c':
            configFile = args[i].substring(2);
            cmdlineArgs.put("ConfigFile", configFile);
            savedArgsForSlave[saveIndex++] = args[i];
            savedAppEndArgs[argIndex++] = args[i];
            break;
          case 'd':
            String dllFilename = args[i].substring(2);
            cmdlineArgs.put("DLLFileName", dllFilename);
            cmdlineArgs.put("NativeConnector", "true");
            savedArgsForSlave[saveIndex++] = args[i];
            savedAppEndArgs[argIndex++] = args[i];
            break;
          case 'e': // dirpath for local logs
            String dirPathForLogs = args[i].substring(2);
            cmdlineArgs.put("DirPathForLogs", dirPathForLogs);
            savedArgsForSlave[saveIndex++] = args[i];
            savedAppEndArgs[argIndex++] = args[i];
            break;
          case 'f':
            String pollFreq = args[i].substring(2);
            cmdlineArgs.put("PollFrequency", pollFreq);
            savedArgsForSlave[saveIndex++] = args[i];
            savedAppEndArgs[argIndex++] = args[i];
            break;
          case 'j':
            cmdlineArgs.put("JavaConnector", "true");
            savedArgsForSlave[saveIndex++] = args[i];
            savedAppEndArgs[argIndex++] = args[i];
            break;
          case 'l':
            String classFileName = args[i].substring(2);
            cmdlineArgs.put("ClassFileName", classFileName);
            cmdlineArgs.put("JavaConnector", "true");
            savedArgsForSlave[saveIndex++] = args[i];
            savedAppEndArgs[argIndex++] = args[i];
            break;
          case 'm':// Master name
            String masterName = args[i].substring(2);
            cmdlineArgs.put("MasterName", masterName);
            savedAppEndArgs[argIndex++] = args[i];
            break;
          case 'n':
            String appEndName = args[i].substring(2);
            if (appEndName == null || appEndName.equals("")) {
              usage();
              System.exit(-1);
            }
            cmdlineArgs.put("ConnectorName", appEndName);
            savedAppEndArgs[argIndex++] = args[i];
            break;
          case 'p':
            String reposPassword = args[i].substring(2);
            cmdlineArgs.put("ReposPassword", reposPassword);
            savedArgsForSlave[saveIndex++] = args[i];
            savedAppEndArgs[argIndex++] = args[i];
            break;
          case 'r': // Agent Role: Master, PollingSlave or CallbackSlave
            String agentRole = args[i].substring(2);
            cmdlineArgs.put("AgentRole", agentRole);
            savedAppEndArgs[argIndex++] = args[i];
            break;
          case 's':
            String iXEndName = args[i].substring(2);
            cmdlineArgs.put("InterchangeName", iXEndName);
            savedArgsForSlave[saveIndex++] = args[i];
            savedAppEndArgs[argIndex++] = args[i];
            break;
          case 't':
            String threading = args[i].substring(2);
            // A bare "-t" means SINGLE_THREADED. If the option is absent, the MULTI_THREADED
            // default applies.
            if (threading == null || threading.equals("")) {
              cmdlineArgs.put("ThreadingModel", "SINGLE_THREADED");// default
                                                                   // value
            } else {
              cmdlineArgs.put("ThreadingModel", threading);
            }
            savedArgsForSlave[saveIndex++] = args[i];
            savedAppEndArgs[argIndex++] = args[i];
            break;
          case 'v': // option to run in version mode
            cmdlineArgs.put("RunAgentInVersionMode", "true");
            savedArgsForSlave[saveIndex++] = args[i];
            savedAppEndArgs[argIndex++] = args[i];
            break;
          case 'x':
            String extraConnParms = args[i].substring(2);
            setConnParms(extraConnParms);
            savedArgsForSlave[saveIndex++] = args[i];
            savedAppEndArgs[argIndex++] = args[i];
            break;
          case 'y':
            String retryAttemptNumber = args[i].substring(2);

            cmdlineArgs.put("RestartRetryAttemptNumber", retryAttemptNumber);

            // The next restart attempt number is stored back into savedArgs while this run keeps
            // the parsed value. For example, "-y2" is recorded as 2 for this run and becomes "-y3"
            // in savedArgs. A non-numeric value throws NumberFormatException.
            savedArgs[i] = new StringBuffer().append("-y").append(Integer.parseInt(retryAttemptNumber) + 1).toString();

            savedAppEndArgs[argIndex++] = args[i];
            break;
          // "-?" prints usage and ends the process before any config is read.
          case '?':
            usage();
            System.exit(-1);
            break;
          // Unknown option letters are ignored and are not saved for restarts or slaves.
          default:
            break;
          }
        }
      }
    }
  }

  /**
   * Print usage message.
   */
  private void usage() {
    String errorMessage = CxContext.msgs.getMsg(17004);
    CxLogging.logStdOut(errorMessage);
  }

  /**
   * Sets the globals intantiating them if they hadn't been.
   */
  private void setGlobals() {
    boolean isConfigFileProvided = false;
    boolean isInterchangeServer = false;
    CxContext.setSpecDir(new BusObjSpecDirectory());

    try {
      String defaultConfigFile = getConfigFile();

      configFile = (String) cmdlineArgs.get("ConfigFile");

      if (configFile == null) {
        isConfigFileProvided = false;
        CxContext.setGlobalConfig(defaultConfigFile, CxContext.getInfrastructureVersion());
        if (null != CxContext.config) {
          CxContext.config.updateConfigFile(CxContext.getInfrastructureVersion());
        }
      } else {
        isConfigFileProvided = true;
        setConfigFileName(configFile);
        CxContext.setGlobalConfig(configFile);

        if (null != CxContext.config) {
          CxContext.config.updateConfigFile(CxContext.getInfrastructureVersion());
        }
      }
    } catch (CxConfigException cfe) {
      CxLogging.logStdOut(cfe.getMessage());
      System.exit(-1);
    }

    String logFile = null;
    // Without -n, string concatenation gives "null.log".
    defaultLogFile = (String) cmdlineArgs.get("ConnectorName") + ".log";

    logDirectoryPath = (String) cmdlineArgs.get("DirPathForLogs");
    // Log directories are always under the home directory, even for a -e value that starts with a
    // separator. With home /opt/agent, the result is /opt/agent/logs without -e and
    // /opt/agent/logs2 for -elogs2.
    if (logDirectoryPath == null) {
      logDirectoryPath = homeDir + fileSeparator + "logs";
    } else {
      logDirectoryPath = homeDir + fileSeparator + logDirectoryPath;
    }

    if (isConfigFileProvided) {
      try {
        logFile = CxContext.config.getAttrValue("LOGGING", "LOG_FILE");
        if (logFile == null) {
          logFile = defaultLogFile;
        }
      } catch (CxConfigException cfe) {
        logFile = defaultLogFile;
      }

      CxContext.setGlobalLogging(logDirectoryPath, logFile, isInterchangeServer);

      String traceFile = null;
      try {
        CxContext.setGlobalTracing();
        traceFile = CxContext.config.getAttrValue("TRACING", "TRACE_FILE");
      } catch (CxConfigException cfe) {
        // If the trace file cannot be read from the config, tracing goes to STDOUT.
        traceFile = "STDOUT";
      }

      if (traceFile == null) {
        traceFile = "STDOUT";
      }
      CxContext.trace.resetTraceFile(traceFile);

    } else {
      CxContext.setGlobalLogging(logDirectoryPath, defaultLogFile, isInterchangeServer);

      CxContext.setGlobalTracing();
    }

    try {
      // Only write a config file, if we create it.
      if (CxContext.config.updateConfigFile) {
        // The config file is written only while updateConfigFile is set, and the flag is cleared
        // afterwards, so it is written once.
        CxContext.config.updateConfigFile(CxContext.getInfrastructureVersion());
        CxContext.config.update();
        CxContext.config.updateConfigFile = false;
      }
    } catch (CxConfigException cfe) {
      CxLogging.logStdOut(cfe.getMessage());
      System.exit(-1);
    }

    CwEnvPropsConfig.setEnvProps();
  }

  /**
   * Set default properties for this AppEnd into the property manager.
   * Properties are prioritized as such 1. Command line properties 2. Config
   * file properties (in InterchangeSystem.cfg) 3. Defaults if not in one of 1
   * or 2.
   */

  private void setDefaultParms() {
    appEndConfig.setConfigProp("CharacterEncoding", "ascii7");
    appEndConfig.setConfigProp("LogAtInterchangeEnd", "false");
    appEndConfig.setConfigProp("LOG_FILE", "STDOUT");
    appEndConfig.setConfigProp("TRACE_FILE", "STDOUT");
    appEndConfig.setConfigProp("AgentTraceLevel", "0");
    appEndConfig.setConfigProp("JavaConnector", "false");
    appEndConfig.setConfigProp("NativeConnector", "false");
    appEndConfig.setConfigProp("ThreadingModel", "MULTI_THREADED");
    // The default is the four-letter string "null", not a null reference.
    appEndConfig.setConfigProp("ReposPassword", "null"); // This is the default
                                                         // value

    // default config file located in home directory
    // so InterchangeSystem.cfg file can be accessed using system property
    // "user.home"

    String configFile = homeDir + fileSeparator + "InterchangeSystem.cfg";

    appEndConfig.setConfigProp("ConfigFile", configFile);
    appEndConfig.setConfigProp("DLLFileName", "AppConn");
    appEndConfig.setConfigProp("ConnectorName", "AppConn");
    // default message file name
    String messageFile = homeDir + fileSeparator + AppEndConstants.DEFAULT_MSG_FILE_NAME;
    appEndConfig.setConfigProp("MessageFileName", messageFile);
    appEndConfig.setConfigProp("InterchangeName", "ValreDor");
    appEndConfig.setConfigProp("ClassFileName", "AppConn.class");
    appEndConfig.setConfigProp("ReadKeyboard", String.valueOf("true"));

    // With connector Orders and interchange Hub, the listen queue is "IC/Hub/Orders" and the send
    // queue is "AP/Orders/Hub". setAppEndName computes these again once -n is known.
    String listenQ = "IC" + "/" + getInterchangeName() + "/" + getConnectorName();
    appEndConfig.setConfigProp("ListenQueue", listenQ);

    String sendQ = "AP" + "/" + getConnectorName() + "/" + getInterchangeName();
    appEndConfig.setConfigProp("SendQueue", sendQ);

    // default is false; when true the connector runs in background
    appEndConfig.setConfigProp("RunAgentInBackGround", "false");
    AppEndConfig.getConfig().setConfigProp("PassPhrase", "");

    appEndConfig.setConfigProp("CDKVersion", ConnectorFrameworkVersion.getVersion().toString());

    appEndConfig.setConfigProp("AgentRole", "Master");// default parm setting as
                                                      // Master
    appEndConfig.setConfigProp("DontSpawnSlaves", "false");
    appEndConfig.setConfigProp("RestartRetryAttemptNumber", "0");

    appEndConfig.setConfigProp("BrokerType", "ICS");
  }

  /**
   * Retrieve run-time properties information from Meta Objects
   */

  public void setMetaData(boolean isStandAlone) {
    if (!appEndConfig.isStandAlone()) { // AppSide agent, do ORB stuff
      MetaDataProxy connectorController = null;
      Enumeration transports = null;
      String transport = null;
      // Slaves always use IDL. A master uses JMS only when DeliveryTransport equals JMS, ignoring
      // case.
      if (appEndConfig.isThisASlave()) {
        transport = "IDL";
      } else {
        String configProp = appEndConfig.getConfigProp("DeliveryTransport");
        if (configProp != null && configProp.equalsIgnoreCase("JMS")) {
          transport = "JMS";
        } else {
          transport = "IDL";
        }
      }
      int transportType = getDeliveryTransport(transport);

      String transportString = ConnectorConstants.getUpdatedTransportString(transportType);
      CxContext.trace.write(getConnectorName(), "ConnectorAgent", "      ", new StringBuffer()
          .append("Using protocol ").append(transportString).append(" to get the metadata. ").toString());

      // Any failure while fetching metadata ends the process.
      try {
        ClientTransportManager clientTransportMngr = new ClientTransportManager(null, transportType, false,
            appEndConfig.isThisASlave());
        connectorController = clientTransportMngr.getMetaDataProxy();

        connectorController.connect();

        AppEndConfig.getConfig().setupConfig(connectorController);

        connectorController.disconnect();

        clientTransportMngr = null;
      } catch (TransportException e) {
        CxContext.log.logMsg(3, getTheEnd().getConnectorName(), 7, e.getMessage());
        System.exit(-1);
      } catch (Throwable t) {
        CxContext.log.logMsg(t);
        System.exit(-1);
      }
    }

    else { // standalone, just read local file
      AppEndConfig.getConfig().setupConfig();
    }
  }

  /**
   * @return the Delivery transport to be used
   */
  private int getDeliveryTransport(String transport) {

    // Anything other than JMS, including null, maps to the IDL value.
    if (transport == null || transport.equalsIgnoreCase("IDL")) {
      return 1;
    } else if (transport.equalsIgnoreCase("JMS")) {
      return 4;

    }

    // Default is IDL
    return 1;
  }

  /**
   * Starts the connector agent with the given command line parameters.
   */
  public static void main(String[] args) {
    // Only RuntimeException is caught here; Errors propagate out of main.
    try {
      theEnd = new AppEnd(args);
    } catch (RuntimeException e) {
      System.err.println(e.toString());
      e.printStackTrace();
    }
  }

  /**
   * Closes the current log file, renames it to the new name and resumes
   * logging to it.
   * 
   * @param newLogFile
   *          the log file to be changed.
   */
  private void refreshLogging(String newLogFile, String currentLogFile) {
    File fileNewLogFile = new File(newLogFile);
    // The log is closed before the rename so the file is not held open. The result of renameTo is
    // not checked, and logging resumes at newLogFile either way.
    CxContext.log.closeLogFile();
    File fileCurrentLogFile = new File(currentLogFile);
    fileCurrentLogFile.renameTo(fileNewLogFile);
    CxContext.log.resetLogFile(newLogFile);
  }

  /**
   * Finish up retrieving AppEnd parameters. Add any parameters obtained from
   * the command line and set them into the property manager
   */
  private void setCmdLineParms() {
    Enumeration parmKeysEnum = cmdlineArgs.keys();
    // Hashtable keys come back in no defined order. No setter below may rely on another key having
    // been applied earlier in the same pass.
    String parmKey, parmValue;
    while (parmKeysEnum.hasMoreElements()) {
      parmKey = (String) parmKeysEnum.nextElement();
      parmValue = (String) cmdlineArgs.get(parmKey);

      if (parmKey.equalsIgnoreCase("ConfigFile")) {
        setConfigFileName(parmValue);
      } else if (parmKey.equalsIgnoreCase("NativeConnector")) {
        setDLLFileName(parmValue);
      } else if (parmKey.equalsIgnoreCase("RunAgentInBackGround")) {
        setBackgroundMode();
      } else if (parmKey.equalsIgnoreCase("DLLFileName")) {
        setDLLFileName(parmValue);
      } else if (parmKey.equalsIgnoreCase("PollFrequency")) {
        setPollFrequency(parmValue);
      } else if (parmKey.equalsIgnoreCase("JavaConnector")) {
        setJavaConnector();
      } else if (parmKey.equalsIgnoreCase("ClassFileName")) {
        setJavaConnectorClassName(parmValue);
      } else if (parmKey.equalsIgnoreCase("ConnectorName")) {
        setAppEndName(parmValue);
      } else if (parmKey.equalsIgnoreCase("MasterName")) {
        setMasterName(parmValue);
      } else if (parmKey.equalsIgnoreCase("ReposPassword")) {
        setReposPassword(parmValue);
      } else if (parmKey.equalsIgnoreCase("InterchangeName")) {
        setServerName(parmValue);
      } else if (parmKey.equalsIgnoreCase("ThreadingModel")) {
        setThreadingModel(parmValue);
      } else if (parmKey.equalsIgnoreCase("AgentRole")) {
        setAgentRole(parmValue);
      } else if (parmKey.equalsIgnoreCase("DontSpawnSlaves")) {
        setDontSpawnSlaves();
      } else if (parmKey.equalsIgnoreCase("RestartRetryAttemptNumber")) {
        setRestartRetryAttemptNumber(parmValue);
      }
    }
  }

  /**
   * Set name of AppEnd configuration file used by the agent into the agent
   * configuration.
   */
  private void setConfigFileName(String configFile) {
    configFile = configFile.trim();

    if (configFile == null || configFile.trim().length() == 0) {
      configFile = homeDir + fileSeparator + "InterchangeSystem.cfg";
      if (AppEndConfig.traceLevel >= 2) {
        CxContext.trace.write(getConnectorName(), "ConnectorAgent", "      ", new StringBuffer()
            .append("Using Config file").append(":").append(configFile).toString());
      }
    }

    // Ensure that the config file exists
    else {
      // A name is taken as absolute when it starts with "/" or "\\", or has a drive colon as its
      // second character.
      if (configFile.startsWith("/") || configFile.charAt(1) == ':' || configFile.startsWith("\\"))// UNIX
                                                                                                   // or
                                                                                                   // Windows
      {
        // do nothing since config file is specified with the fully qualified
        // path
      } else {
        // A relative name is resolved against the home directory, adding a separator only if
        // needed: "-cmy.cfg" with home /opt/agent gives /opt/agent/my.cfg.
        configFile = homeDir + (homeDir.endsWith(fileSeparator) ? "" : fileSeparator) + configFile;
      }
      try {
        // This only checks that the file can be opened; if it cannot, the agent exits.
        new FileInputStream(configFile);
      } catch (FileNotFoundException e) {
        CxLogging.logStdOut(CxContext.msgs.generateMsg(17320, 7, configFile).getMsg());
        System.exit(-1);
      }
    }

    appEndConfig.setConfigProp("ConfigFile", configFile, " from Command Line.");
    this.configFile = configFile;
  }

  /**
   * Sets the Looping Agent to be run in background i.e it will not prompt for
   * q,L etc Possible Value is Boolean. Default Value is false
   * 
   */
  private void setBackgroundMode() {
    appEndConfig.setConfigProp("RunAgentInBackGround", "true", " from Command Line.");
  }

  /**
   * Set's the flag noting that a SerialConnector Agent requesting that its
   * slaves should not be spawned during the course of its processing.
   */
  private void setDontSpawnSlaves() {
    appEndConfig.setConfigProp("DontSpawnSlaves", "true", " from Command Line.");
  }

  private void setRestartRetryAttemptNumber(String retryAttemptNumber) {
    appEndConfig.setConfigProp("RestartRetryAttemptNumber", retryAttemptNumber, " from Command Line.");
  }

  /**
   * Set name of AppEnd c++ dll used by the agent and mark the connector as
   * native.
   */
  private void setDLLFileName(String dllFileName) {
    appEndConfig.setConfigProp("DLLFileName", dllFileName, " from Command Line.");
    appEndConfig.setConfigProp("NativeConnector", "true", " from Command Line.");
  }

  /**
   * Sets the application polling frequency.
   */
  private void setPollFrequency(String pollFreq) {
    if (pollFreq != null) {
      appEndConfig.setConfigProp("PollFrequency", pollFreq, " from Command Line.");
    }
  }

  /**
   * Lets AppEnd know that java connector is to be used
   */
  private void setJavaConnector() {
    appEndConfig.setConfigProp("JavaConnector", "true", " from Command Line.");
  }

  /**
   * Lets AppEnd know that java connector is to be used and lets it know the
   * name of the java_wrapper class
   */
  private void setJavaConnectorClassName(String classFileName) {
    appEndConfig.setConfigProp("JavaConnector", "true", " from Command Line.");
    appEndConfig.setConfigProp("ClassFileName", classFileName, " from Command Line.");
  }

  /**
   * Sets the name of this connector, also sets up the listen and send queues
   * used in communication with the connector and the interchange;
   */
  private void setAppEndName(String appEndName) {
    String listenQ;
    String sendQ;

    // The role is read from the raw command-line table, so the result does not depend on whether
    // AgentRole was applied earlier in setCmdLineParms.
    appEndConfig.setConfigProp("ConnectorName", appEndName, " from Command Line.");

    // Depending upon the AgentRole given on the cmd line
    // set the LISTEN Q and SEND Qs.
    String agentRole = getCmdLineArg("AgentRole");// This has been put into
                                                  // cmdline so get it back out
                                                  // again
    if (agentRole == null)
      agentRole = "Master";

    // The role is compared case-sensitively; any other spelling gets the master queues. For a
    // polling slave of master M1 on interchange Hub, the queues are "IC/Hub/M1" and "AP/M1/Hub".
    // Without -m, "null" takes the master name's place.
    if (agentRole.equals("PollingSlave")) {
      // Polling slaves use the queues of their master
      listenQ = "IC" + "/" + getInterchangeName() + "/" + getCmdLineArg("MasterName");
      appEndConfig.setConfigProp("ListenQueue", listenQ);
      sendQ = "AP" + "/" + getCmdLineArg("MasterName") + "/" + getInterchangeName();
      appEndConfig.setConfigProp("SendQueue", sendQ);
    } else {
      // Standard for the Master
      listenQ = "IC" + "/" + getInterchangeName() + "/" + appEndName;
      appEndConfig.setConfigProp("ListenQueue", listenQ);

      sendQ = "AP" + "/" + appEndName + "/" + getInterchangeName();
      appEndConfig.setConfigProp("SendQueue", sendQ);
    }

    String logFile = null;
    logFile = appEndConfig.getConfigProp("LOG_FILE");
    // A missing or empty LOG_FILE falls back to STDOUT.
    if (logFile == null || logFile.equals("")) {
      appEndConfig.setConfigProp("LOG_FILE", "STDOUT");
      if (AppEndConfig.traceLevel >= 2) {
        CxContext.trace.write(getConnectorName(), "ConnectorAgent", "      ", "Using Log file" + ":"
            + "STDOUT");
      }
    }
  }

  /**
   * Sets the name of the mesage file associated with this connector or uses the
   * value from the cmdline
   */
  private void setMessageFileName() {
    String messageFile = null;
    String messageFromwhere = "UNKNOWN";
    CxProperty p = appEndConfig.getOneConfigProp("MessageFileName");

    if (p != null) {
      messageFile = p.getFirstValue();
      CxPropertyAccessor pAccessor = new CxPropertyAccessor(p);
      messageFromwhere = pAccessor.getValueFromWhere();
    }

    // Without a name, the file is connectors/messages/<ConnectorName>.txt under home, as in
    // /opt/agent/connectors/messages/Orders.txt.
    if (p == null || (messageFile == null) || (messageFile.equals(""))) {
      messageFile = homeDir + fileSeparator + "connectors" + fileSeparator + "messages" + fileSeparator
          + appEndConfig.getConfigProp("ConnectorName") + ".txt";
    } else {
      // A name without a file separator is looked up in connectors/messages under home; a name
      // containing one is used as given.
      if (messageFile.indexOf(fileSeparator, 0) == -1) {
        messageFile = homeDir + fileSeparator + "connectors" + fileSeparator + "messages" + fileSeparator
            + messageFile;
      }
    }

    try {
      // If the chosen file cannot be opened, the default message file in the home directory is
      // used instead.
      new FileInputStream(messageFile);
    } catch (FileNotFoundException e) {
      messageFile = homeDir + fileSeparator + AppEndConstants.DEFAULT_MSG_FILE_NAME;
    }

    // The original source tag is kept, or "UNKNOWN" when the property was not set.
    appEndConfig.setConfigProp("MessageFileName", messageFile, messageFromwhere);

    if (AppEndConfig.traceLevel >= 2) {
      CxContext.trace.write(getConnectorName(), "ConnectorAgent", "      ", new StringBuffer().append(
          "Using Message file").append(":").append(messageFile).toString());
    }
  }

  /**
   * Sets the repository password associated with this application.
   */
  private void setReposPassword(String reposPassword) {
    appEndConfig.setConfigProp("ReposPassword", reposPassword, " from Command Line.");
  }

  /**
   * Sets the interchange server name.
   */
  private void setServerName(String iXEndName) {
    appEndConfig.setConfigProp("InterchangeName", iXEndName, " from Command Line.");
  }

  private void setMasterName(String masterName) {
    appEndConfig.setConfigProp("MasterName", masterName, " from Command Line.");
  }

  /*
   * Set the threading model of this components application.
   */
  private void setThreadingModel(String threading) {
    // An empty value stores the default without the command-line source tag.
    if (threading == null || threading.equals("")) {
      appEndConfig.setConfigProp("ThreadingModel", "SINGLE_THREADED"); // default
                                                                       // value
    } else {
      appEndConfig.setConfigProp("ThreadingModel", threading, " from Command Line.");
    }
  }

  /*
   * Set the AgentRole of this components application.
   */
  private void setAgentRole(String agentRole) {
    appEndConfig.setConfigProp("AgentRole", agentRole, " from Command Line.");
  }

  /*
   * Set any NV Data supplied in the cmdline
   */
  private void setConnParms(String connParms) {
    // The -x value is a comma list of name=value pairs, as in "a=1,b=2". A pair without "=" throws
    // NoSuchElementException. For "a=b=c" only "b" is kept.
    StringTokenizer st = new StringTokenizer(connParms, ",");
    while (st.hasMoreTokens()) {
      String parm = st.nextToken();
      StringTokenizer st2 = new StringTokenizer(parm, "=");
      String name = st2.nextToken();
      String value = st2.nextToken();
      appEndConfig.setConfigProp(name, value, " from Command Line.");
    }
  }

  /**
   * Main loop of the agent. Creates the business object manager, starts
   * application polling where applicable, then reads keyboard input (quitting
   * on 'q') or, in background mode, waits indefinitely.
   */
  public void run() {
    try {
      theAgentBOM = new AgentBusinessObjectManager();

      appEndConfig.setManager(theAgentBOM);

      // prepare the polling thread where this agent polls its application
      if (appEndConfig.isThisAMasterWithoutSlaves() || appEndConfig.isThisAPollingSlave()
          || appEndConfig.isStandAlone()) {
        // The polling thread exists only for a master without slaves, a polling slave or a
        // stand-alone agent. The start below and the gotKey call must use the same roles, or
        // appPollingThread is null.
        appPolling = new AppPolling(this, theAgentBOM);

        appPollingThread = new Thread(appPolling);
        appPollingThread.setName("appPolling");
      }

      // Benchmarks run only for a master that is not stand-alone.
      if (!(appEndConfig.isStandAlone()) && theAgentBOM.isBenchmarkConfigured() && appEndConfig.isAMaster()) {
        try {
          theAgentBOM.runBenchmark();
        } catch (BenchMarkInitFailedException cx1) {
          CxContext.log.logMsg(cx1);
        } catch (BenchmarkRuntimeException bre) {
          CxContext.log.logMsg(bre);
        }
      }

      /*
       * wait until the connection and the application are in their normal
       * state before starting to poll
       */
      if (appEndConfig.isStandAlone() ||
          appEndConfig.isThisAMasterWithoutSlaves() || appEndConfig.isThisAPollingSlave()) {
        // This waits with no time limit, checking every 300 ms. An interrupt does not end the
        // wait.
        while (theAgentBOM.getConnState() != 4
            || theAgentBOM.getAppState() != 1) {
          try {
            Thread.sleep(300);
          } catch (java.lang.InterruptedException ie) {
          }
        }

        appPollingThread.start();
      }

      // when delayInit is set, the initializing thread is started here as well
      if ((appEndConfig.isThisAMasterWithoutSlaves() || appEndConfig.isThisASlave() || appEndConfig.isStandAlone())
          && theAgentBOM.delayInit) {
        AppCalls appcall = (AppCalls) theAgentBOM.theNativeInterface;
        appcall.mainSingleThreadWait();
      }

      try {
        // Unless running in background mode, read keyboard commands
        if (!("true").equalsIgnoreCase(appEndConfig.getConfigProp("RunAgentInBackGround"))) {
          // Each key is passed on before the 'q' test, so polling or the slave also receives the
          // 'q'.
          theAgentBOM.logMsg(CxContext.msgs.generateMsg(17007, 5).getFormattedMsg(), 5);

          boolean waitForever = true;

          while (waitForever) {
            int readChar = System.in.read();

            // At end of input no more keys can arrive, so the main thread waits as in background mode
            if (readChar == -1) {
              final Object eofLock = new Object();
              synchronized (eofLock) {
                try {
                  eofLock.wait();
                } catch (java.lang.InterruptedException ie) {
                }
              }
              break;
            }

            char inChar = (char) readChar;

            if (appEndConfig.isStandAlone() || appEndConfig.isThisAMasterWithoutSlaves()
                || appEndConfig.isThisAPollingSlave()) {
              // use the appPolling method to avoid any conflicts
              appPolling.gotKey(appPollingThread, inChar);
            } else if (appEndConfig.isThisAMasterWithSlaves()) {
              try {
                theAgentBOM.getAgentMaster().sendCharToPollingSlave(inChar);
              } catch (AgentMasterException ame) {
                theAgentBOM.logMsg(ame.getMessage());
              }
            }

            // If goodBye throws, the failure is logged and reading goes on.
            if (inChar == 'q') {
              try {
                goodBye(); // shuts down and prints any resulting msgs
                break;
              } catch (ActionFailedException e) {
                theAgentBOM.logMsg(e.getFormattedMessage(), 6);
              }
            } // end if we have q
          }

          // The process always exits with -1, including after a normal 'q'.
          System.exit(-1);

        } else {
          theAgentBOM.logMsg(
              CxContext.msgs.generateMsg(17051, 5, appEndConfig.getConfigProp("ConnectorName")).getFormattedMsg(),
              5);

          // In background mode the main thread just waits on a private lock
          final Object tempLock = new Object();
          // Nothing else can notify this lock. Only an interrupt leaves the wait, and that leads
          // to the exit below.
          synchronized (tempLock) {
            try {
              tempLock.wait();
            } catch (java.lang.InterruptedException ie) {
            }
          }
        }
      } catch (IOException e) {
        theAgentBOM.logMsg(e.getMessage(), 6);
      }

      System.exit(-1);

    } catch (OutOfMemoryError oomr1) {
      // Logging the error may itself run out of memory, so that second error is ignored and the
      // exit still happens.
      try {
        CxContext.log.logMsg(oomr1);
      } catch (java.lang.OutOfMemoryError oomr2) {
      }

      do {
        System.exit(-1);
      } while (true);

    } catch (Throwable t) {
      // Here run returns without exiting, so the process lives only as long as its other
      // non-daemon threads.
      CxContext.log.logMsg(t);
    }

  }

  /**
   * Gracefully terminates the agent.
   */
  public void goodBye() throws ActionFailedException {
    goodBye(theAgentBOM);
  }

  /**
   * Gracefully terminates the agent, only once. If the agent is a master with
   * slaves, its slave agents are shut down first.
   */
  public void goodBye(AgentBusinessObjectManager agentBOM) throws ActionFailedException {

    // Only the first call does any work; later calls, such as the one from the shutdown hook after
    // a 'q', return at once.
    if (alreadyBadeGoodbye) {
      return;
    }

    // The flag is set before the null check, so a call with no manager still counts as the one
    // shutdown.
    alreadyBadeGoodbye = true;
    if (agentBOM == null)
      return;

    // Slaves are stopped before this agent's own manager is terminated.
    if (appEndConfig.isThisAMasterWithSlaves()) {
      try {

        AgentMaster agentMaster = AgentMaster.getAgentMaster();
        if (agentMaster != null) {
          agentMaster.shutdown();
        }

      } catch (AgentMasterException ame) {
        // If stopping the slaves fails, this agent is not terminated, and because the flag is
        // already set, later calls return without retrying.
        throw new ActionFailedException(ame.getExceptionObject());
      }
    }

    // shutdown us here
    agentBOM.terminate();
  }

  private String getReposPassword() {
    return appEndConfig.getConfigProp("ReposPassword");
  }

  private String getConfigFile() {
    return appEndConfig.getConfigProp("ConfigFile");
  }

  /**
   * Checks to make sure that the user inputs are not conflicting.
   */
  private void validateInputs() {
    String pollFreq = null;
    pollFreq = appEndConfig.getConfigProp("PollFrequency");

    // A missing or invalid frequency falls back to 10000.
    if (null == pollFreq) {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(14210, 1, "null", "10000"));
      appEndConfig.setConfigProp("PollFrequency", "10000");
    } else {
      if (AppPolling.isPollFreqValid(pollFreq) == false) {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(14210, 1, pollFreq, "10000"));
        appEndConfig.setConfigProp("PollFrequency", "10000");
      }

      // This test uses the value read above, not the fallback. "key" with ReadKeyboard false
      // becomes "no".
      if (pollFreq.equalsIgnoreCase("key") && "false".equalsIgnoreCase(appEndConfig.getConfigProp("ReadKeyboard"))) {
        CxContext.log.logMsg(CxContext.msgs.generateMsg(17013, 1));
        appEndConfig.setConfigProp("PollFrequency", "no");
      }
    }

    // -d and -l each set their own flag, so giving both exits here, and so does giving neither.
    if (isJavaConnector() == true && isNativeConnector() == true) {
      CxContext.log.logMsg(CxContext.msgs
          .generateMsg(17011, 7, getDLLFileName(), getClassFileName()));
      System.exit(-1);

    }

    if (isJavaConnector() == false && isNativeConnector() == false) {
      CxContext.log.logMsg(CxContext.msgs.generateMsg(17014, 7));
      System.exit(-1);

    }

  }

  /**
   * @return the name of the interchange server
   */
  public String getInterchangeName() {
    return appEndConfig.getConfigProp("InterchangeName");
  }

  /**
   * @return true if the poll frequency has been set
   */
  public boolean isPollFrequencySet() {
    // A missing property reads as false.
    return Boolean.valueOf(appEndConfig.getConfigProp("PollFrequencySet")).booleanValue();
  }

  public String getPollFrequency() {
    return appEndConfig.getConfigProp("PollFrequency");
  }

  /**
   * @return true if using a java connector
   */
  public boolean isJavaConnector() {
    String value = appEndConfig.getConfigProp("JavaConnector");
    if (value != null) {
      return Boolean.valueOf(value).booleanValue();
    }
    return false;
  }

  /**
   * @return the name of the connector
   */
  public String getConnectorName() {
    return appEndConfig.getConfigProp("ConnectorName");
  }

  /**
   * @return the class file name of this connector
   */
  public String getClassFileName() {
    return appEndConfig.getConfigProp("ClassFileName");
  }

  /**
   * @return the DLL file name of this connector
   */
  public String getDLLFileName() {
    return appEndConfig.getConfigProp("DLLFileName");
  }

  /**
   * @return the log file name of this connector
   */
  public String getLogFileName() {
    return appEndConfig.getConfigProp("LOG_FILE");
  }

  public void setLogFileName(String logFileName, String valueFromWhere) {
    appEndConfig.setConfigProp("LOG_FILE", logFileName, valueFromWhere);
  }

  public void setTraceFileName(String traceFileName, String valueFromWhere) {
    appEndConfig.setConfigProp("TRACE_FILE", traceFileName, valueFromWhere);
  }

  /**
   * @return true if using a native connector
   */
  public boolean isNativeConnector() {
    String value = appEndConfig.getConfigProp("NativeConnector");
    if (value != null) {
      return Boolean.valueOf(value).booleanValue();
    }
    return false;
  }

  public static AppEnd getTheEnd() {
    return theEnd;
  }

  public AgentBusinessObjectManager getTheAgentBOM() {
    return theAgentBOM;
  }

  /**
   * @return true if the connector has been initiated to run in the version mode
   */
  public boolean isConnectorInVersionMode() {
    String versionMode = (String) cmdlineArgs.get("RunAgentInVersionMode");
    if (versionMode != null && versionMode.equals("true")) {
      return true;
    }
    return false;
  }

  /**
   * @return the command line argument
   */
  public String getCmdLineArg(String name) {
    return (String) cmdlineArgs.get(name);
  }

  /**
   * @return the command line args
   */
  public java.lang.String[] getSavedArgsForSlave() {
    return savedArgsForSlave;
  }

  /**
   * @return the command line args used to initiate this AppEnd
   */
  public java.lang.String[] getsavedAppEndArgs() {
    return savedAppEndArgs;
  }

  public AppPolling getAppPolling() {
    return appPolling;
  }

  public Thread getAppPollingThread() {
    return appPollingThread;
  }

  /**
   * Restart a serial agent by calling reinit, directly when on the main
   * thread, otherwise on a separate restart thread.
   */
  public void restartSerialAgent() {
    final String thrName = Thread.currentThread().getName();

    // reinit interrupts the polling and app-calling threads. When called from any thread other
    // than main, it therefore runs on a new thread instead of the caller. The name test ignores
    // case.
    if (thrName.equalsIgnoreCase("main")) {
      try {
        reinit();
      } catch (Throwable t) {
        CxContext.log.logMsg(t);
        System.exit(-1);
      }
    } else {

      // With RestartRetryAttemptNumber at 2 and connector Orders, the name is "Restart Thread -
      // Orders- retry #3".
      Thread restartThread = new Thread(new StringBuffer().append("Restart Thread - ").append(getConnectorName())
          .append("- retry #").append(Integer.parseInt(appEndConfig.getConfigProp("RestartRetryAttemptNumber")) + 1).toString()) {
        public void run() {
          try {
            reinit();
          } catch (OutOfMemoryError oomr1) {
            try {
              CxContext.log.logMsg(oomr1);
            } catch (OutOfMemoryError oomr2) {
            }

            do {
              System.exit(-1);
            } while (true);

          } catch (Throwable t) {
            CxContext.log.logMsg(t);
            System.exit(-1);
          }
        }
      };

      restartThread.start();
    }

  }

  /**
   * Try to reinitialize all and resume processing
   */
  final void reinit() throws Exception {
   String[] cmdArgs = null;

    AgentBusinessObjectManager theMgr = AgentBusinessObjectManager.getTheMgr();

    int configRetryIntervalInMins = Integer.valueOf(appEndConfig.getConfigProp("RestartRetryInterval"))
        .intValue();
    // The product is computed in int before widening to long. A value of 5 gives 300000 ms, but
    // any value above 35791 minutes overflows.
    long configRetryIntervalInMsecs = configRetryIntervalInMins * 60 * 1000;
    int configRetryCount = Integer.valueOf(appEndConfig.getConfigProp("RestartRetryCount")).intValue();
    // This property and the two read above must parse as integers. A missing or non-numeric value
    // throws NumberFormatException out of reinit.
    int currRetryCount = Integer.parseInt(appEndConfig.getConfigProp("RestartRetryAttemptNumber"));

    try {
      ClientTransportManager ctm = (ClientTransportManager) theMgr.getTransportManager();

      /*
       * Set the client domain state of a stand-alone agent when the current
       * retry count has reached the configured retry count.
       */
      if (currRetryCount == configRetryCount) {
        if (appEndConfig.isStandAlone() && ctm != null) {
          try {
            ctm.getServerProxy().setClientDomainState(10);
          } catch (TransportException te) {
          }
        }
      }

      if (ctm != null) {
        if (!appEndConfig.isStandAlone()) {
          ctm.stopAcceptConnections();
        }

        ctm.getServerProxy().stopSession();
      }

      // dieNow is set before the interrupt so the polling loop can see it has to stop. The field
      // is cleared first so nothing later picks up the old thread.
      if (appPollingThread != null) {
        appPolling.dieNow = true;

        Thread stopThread = appPollingThread;

        appPollingThread = null;

        stopThread.interrupt();
      }

      Thread stopAppCallingThread = ((AppCalls) theMgr.theNativeInterface).getAppCallingThread();

      if (stopAppCallingThread != null) {
        ((AppCalls) theMgr.theNativeInterface).setAppCallingThread(null);

        stopAppCallingThread.interrupt();
      }
    } catch (TransportException te) {
      theMgr.logMsg(te.getFormattedMessage(), 6);
    }

    // Restarts stop when the attempt number equals RestartRetryCount. With a count of 3, the agent
    // restarts with -y1, -y2 and -y3, and the run started with -y3 exits here on its next failure.
    if (currRetryCount == configRetryCount) {
      CxContext.log.logMsg(3, getConnectorName(),

      CxContext.msgs.generateMsg(17518, 7, Integer.toString(configRetryCount),
          getConnectorName()));
      System.exit(-1);
    } else {

      try {
        CxContext.log.logMsg(3, getConnectorName(), CxContext.msgs.generateMsg(17514,
            5, Integer.toString(currRetryCount + 1), getConnectorName()));

        CxContext.log.logMsg(
            3,
            getConnectorName(),
            CxContext.msgs.generateMsg(17516, 5, Integer
                .toString(configRetryIntervalInMins), getConnectorName()));

        Thread.sleep(configRetryIntervalInMsecs);
      } catch (InterruptedException ie) {
      }

      String[] retryAttemptParm = null;

      // Only the first restart appends a retry flag. Later runs already carry a -y entry, which
      // parsing bumped by one. Starting without -y relaunches with "-y1"; that run rewrites its
      // copy to "-y2", so its own restart relaunches with "-y2".
      if (currRetryCount == 0) {
        retryAttemptParm = new String[] { "-y1" };
      } else {
        retryAttemptParm = new String[] {};
      }

      cmdArgs = new String[savedArgs.length + retryAttemptParm.length];
      System.arraycopy(savedArgs, 0, cmdArgs, 0, savedArgs.length);

      if (currRetryCount == 0) {
        System.arraycopy(retryAttemptParm, 0, cmdArgs, savedArgs.length, retryAttemptParm.length);
      }

      try {
        goodBye(theMgr);
      } catch (ActionFailedException e) {
        theMgr.logMsg(e.getFormattedMessage(), 6);
      }
    }

    // The restarted init takes the lock again, so a stand-alone agent releases its own first.
    if (appEndConfig.isStandAlone()) {
      new File(homeDir + fileSeparator + getConnectorName() + ".lock").delete();
    }

    // Instance and static state is dropped before init builds it again from cmdArgs. The exit
    // branch above never returns, so init is not reached with null arguments.
    theAgentBOM = null;
    appPolling = null;
    myThread = null;
    appPollingThread = null;
    serverEngine = null;
    orb = null;
    iXEndName = null;
    homeDir = null;
    fileSeparator = null;
    cmdlineArgs = null;
    appEndConfig = null;
    savedArgsForSlave = null;
    savedArgs = null;

    System.gc();

    // The export status is cleared before init so the rebuilt agent starts as not exported.
    setagentExportStatus(false);
    // The rebuilt agent has not yet shut down, so its own goodBye must run in full
    alreadyBadeGoodbye = false;
    init(cmdArgs);
  }

  /**
   * Reset Logging and Tracing info if the Configuration file is different to
   * the default configuation file. TRACE_FILE and LOG_FILE are the only two
   * properties to be reset if the configuration file is different.
   */
  private void resetLogAndTraceInfo() {
    String logFileName;
    String traceFileName;
    String valueFromWhere;

    if (configFile == null) {
      valueFromWhere = " from Config file  InterchangeSystem.cfg";
    } else {
      valueFromWhere = " from Config file " + configFile;
    }

    // A failure to read either attribute is printed, and the current setting is kept.
    try {
      logFileName = CxContext.config.getAttrValue("LOGGING", "LOG_FILE");
      setLogFileName(logFileName, valueFromWhere);
    } catch (CxConfigException cfe) {
      CxLogging.logStdOut(cfe.getMessage());
    }

    try {
      traceFileName = CxContext.config.getAttrValue("TRACING", "TRACE_FILE");
      setTraceFileName(traceFileName, valueFromWhere);
    } catch (CxConfigException cfe) {
      CxLogging.logStdOut(cfe.getMessage());
    }
  }

  /**
   * Register a shutdown hook with the runtime to ensure that all the slaves are
   * properly shutdown and all shutdown messages are printed to stdout since the
   * normal shutdown messages may not be printed prior to JVM termination.
   * 
   */
  private void registerShutdownHook() {
    // The static field keeps the hook to one per JVM. It runs on every JVM exit, including
    // System.exit(-1).
    if (shutdownHookThread == null) {
      shutdownHookThread = new Thread("Agent shutdown hook thread") {
        public void run() {
          String shutdownStars = "*******************************************************************";
          String shutdownStartMsg = "*** Ensuring shutdown of all agent slave processes, please wait ...";
          String shutdownCompleteMsg = "*** Connector agent slave process shutdown completed ... goodbye.";
          try {
            System.out.println(shutdownStars);
            System.out.println(shutdownStartMsg);
            System.out.println(shutdownStars);

            // The notices above are printed straight to stdout because logging may already be
            // closed at this point.
            goodBye();
          } catch (OutOfMemoryError oomr1) {
            try {
              CxContext.log.logMsg(oomr1);
            } catch (java.lang.OutOfMemoryError oomr2) {
            }

            do {
              System.exit(-1);
            } while (true);
          } catch (Throwable t) {
            CxContext.log.logMsg(t);
          }

          System.out.println(shutdownCompleteMsg);
        }
      };

      Runtime.getRuntime().addShutdownHook(shutdownHookThread);
    }
  }

  // support to set and get the export status
  public static void setagentExportStatus(boolean newStatus) {
    agentExported = newStatus;
  }

  public static boolean getagentExportStatus() {
    return agentExported;
  }

  private void setI18nContext() {
    // Set the default global Locale and encoding:
    Locale defaultLocale = Locale.getDefault();
    // This is the encoding of a reader on System.in, which is the platform default.
    String defaultEncoding = new InputStreamReader(System.in).getEncoding();
    CxContext.setDefaultLocale(defaultLocale);
    CxContext.setDefaultEncoding(defaultEncoding);

    // retrieve the Locale and encoding properties from configuration
    String configLocaleStr = appEndConfig.getConfigProp("Locale");
    Locale configLocale = null;
    String configEncoding = appEndConfig.getConfigProp("CharacterEncoding");

    // "en_US" gives language "en" and country "US". The character at index 2 is not checked, and
    // values shorter than 5 characters use the default locale.
    if (configLocaleStr == null) {
      configLocale = defaultLocale;
    } else if (configLocaleStr.length() >= 5) {
      configLocale = new Locale(configLocaleStr.substring(0, 2), configLocaleStr.substring(3));
    } else {
      configLocale = defaultLocale;
    }

    if (configEncoding == null) {
      configEncoding = defaultEncoding;
      if (AppEndConfig.traceLevel >= 2) {
        CxContext.trace.write(getConnectorName(), "ConnectorAgent", "      ", new StringBuffer().append(
            "Using system default encoding").append(configEncoding).toString());
      }
    }

    // The locale is set before the message files below are reloaded.
    CxContext.setLocale(configLocale);
    CxContext.setGlobalLocale(configLocale);

    String defaultMsgfile = homeDir + fileSeparator + AppEndConstants.DEFAULT_MSG_FILE_NAME;
    CxContext.setGlobalMessaging(defaultMsgfile, "");
    COMMON_AGENT_MSG_FILE = new StringBuffer().append(getTheEnd().homeDir).append(AppEndConstants.FILE_SEPERATOR)
        .append("connectors").append(AppEndConstants.FILE_SEPERATOR).append("messages")
        .append(AppEndConstants.FILE_SEPERATOR).append("CwConnectorAgentMessages.txt").toString();

    AgentBusinessObjectManager.commonMsgFile = new CxMsgFormat(COMMON_AGENT_MSG_FILE, "");

    CxContext.setEncoding(configEncoding);

    if (AppEndConfig.traceLevel >= 2) {
      CxContext.trace.write(getConnectorName(), "ConnectorAgent", "      ", new StringBuffer().append(
          "Locale is").append(configLocale.toString()).append(";" + " encoding is").append(configEncoding)
          .toString());
    }
  }// end setI18nContext

  public AppEndConfig getAppEndConfig() {
    return appEndConfig;
  }
}
