/*
 * Writes timestamped, tagged log lines to a log file or to standard output, and can mail serious
 * messages through an email provider. The constructors, resetLogFile and renameLogFile pick the
 * target name, where null means standard output. openLogFileForWriting then reads the LOGGING
 * config subsystem for mirroring, size limit and archive count, opens the file for appending and
 * writes a version line. The logMsg overloads build a line with one of the getFormattedMessage
 * variants and pass it to writeMsg, which tracks file size, rolls the file into archives at the
 * limit, and falls back to standard output when no session is open. logSession and logFileSize are
 * shared state guarded by logSemaphore, and sendEmail stays false until initializeEmailProvider
 * runs.
 */
package PrineVel;

import PrineVel.Email.CxBaseEmail;
import PrineVel.Email.CxEmailFactory;
import PrineVel.Exceptions.CxUpgradeFailureException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.SystemManagement.SystemManagementUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

public class CxLogging implements Configurable
{
  private static final String copyright = "(C) Copyright Acme Ltd. 1997, 2003.";

  /**
   * Subsystem and attribute names looked up in CxContext.config; a LOG_FILE value of STDOUT, in
   * any letter case, selects standard output instead of a file.
   */
  private static final String SUBSYSTEM_NAME = "LOGGING";
  private static final String LOG_FILE = "LOG_FILE";
  private static final String STANDARD_OUT = "STDOUT";
  private static final String MIRROR_LOG_TO_STDOUT = "MIRROR_LOG_TO_STDOUT";
  private static final String MAX_LOG_FILE_SIZE = "MAX_LOG_FILE_SIZE";
  private static final String NUMBER_OF_ARCHIVE_LOGS = "NUMBER_OF_ARCHIVE_LOGS";
  private static final String SLEEP_TIME = "SLEEP_TIME";
  private static final String MAX_LOG_WRITE_TRIES = "MAX_LOG_WRITE_TRIES";

  public static final String EMAIL_SUBSYSTEM_NAME = "EMAIL";
  public static final String MESSAGE_RECIPIENT = "MESSAGE_RECIPIENT";

  /**
   * Unit suffixes recognised at the end of MAX_LOG_FILE_SIZE; UNLIMITED turns off size checks and
   * archiving altogether.
   */
  public static final String SIZE_UNIT_KB = "KB";
  public static final String SIZE_UNIT_MB = "MB";
  public static final String SIZE_UNIT_GB = "GB";
  public static final String SIZE_UNLIMITED = "UNLIMITED";

  /**
   * The cap keeps archive numbers to two digits, so names run from _Arc_01 to _Arc_99.
   */
  private static final int MAX_NUMBER_OF_ARCHIVE_LOGS = 99;
  /**
   * Milliseconds passed to Thread.sleep between write retries, so the default waits 20 seconds per
   * attempt.
   */
  private static final int DEFAULT_SLEEP_TIME = 20000;
  private static final int DEFAULT_NUMBER_OF_ARCHIVE_LOGS = 5;
	private static final int DEFAULT_LOG_WRITE_TRIES = 3;

  /**
   * Printed to System.err and mailed when every retry fails; the failing file name is appended at
   * the end.
   */
  private static final String SYSTEM_ERROR_LOG_WARNING
    = CxMsgFormat.LINE_SEPARATOR
      + "  ### System Error : Operating system error when writing to log file. For example, the disk may be full." + CxMsgFormat.LINE_SEPARATOR
      + "                     From now on, all log messages for this file will output to STDOUT. The log file that encountered the error is ";

  // Static string of current version details
  public static final String LOG_VERSION_STRING 
    = "[Version:4.2.1.7][TZ:" + TimeZone.getDefault().getID() + "]";

	/**
	 * The sleep interval and "ms" are appended before this is printed on each retry.
	 */
	private static final String RETRY_FILE_LOGGING =" Unable to write to the log File. Attempting to rewrite based on current retry interval. To change the current retry interval modify cfg File. Retry interval is : ";

  /**
   * Null means output goes to standard output; writeMsg and getLogFileName both test for this.
   */
  private String logFileName;
  /**
   * Filled by setupArchiveLogs so that index 0 holds the _Arc_01 name; rollovers from writeMsg
   * reuse these names without rebuilding them.
   */
  private String[] archiveFileNames;
  /**
   * Null while writing to standard output, after closeLogFile, or after a failed open or failed
   * retries; writeMsg then prints to System.out.
   */
  protected PrintWriter logSession;             
  private boolean unlimitedLogFileSize = false;
  private boolean teeToStdOut = false;
  /**
   * Lock held while logSession is replaced or written and while logFileSize changes, so a rollover
   * cannot interleave with another write.
   */
  private Object logSemaphore = new Object();
  private CxBaseEmail email;

  /**
   * Stays 0 when the size is unlimited, because setupArchiveLogs returns before reading it, and 0
   * also disables the size check in writeMsg.
   */
  private int numberOfArchiveLogs;
  private long maxLogFileSize;
  /**
   * Set to the file length at open, then grows by each message's character count without the line
   * separator, so it approximates the size on disk.
   */
  private long logFileSize = 0;

  /**
   * Every email path checks this flag, so no mail is sent until initializeEmailProvider finds a
   * provider.
   */
  private boolean sendEmail= false;
	/**
	 * When true, the notices about falling back to a default value are not logged.
	 */
	protected boolean mInstallerUse = false;
  
  
  
  /**
   * Leaves logFileName null, so every message goes to standard output.
   */
  public CxLogging()
  {
  }

  public CxLogging(String logFileName, boolean isInterchangeServer )
  {
	this(logFileName, isInterchangeServer, false);
  }
  
  public CxLogging(String logFileName, boolean isInterchangeServer, boolean aInstallerUse)
  {
	mInstallerUse = aInstallerUse ;
    // For the server, the name is reset to null, then set from the argument, then overridden by a
    // LOG_FILE entry in config; if that lookup throws CxConfigException the argument's name is
    // kept.
    if (isInterchangeServer)
    {
      setStdOutFileName();//logFileName for standard output
      setLogFileName(logFileName);//logFileName for non-standard output
      setInterChangeFileName();
    }
    else
    {
      setStdOutFileName();
      setLogFileName(logFileName);
    }

    if (this.logFileName!=null)
    {
      // Only a real file name gets opened; when the name resolves to standard output no session is
      // created.
      openLogFileForWriting(true, true);
    }
  }

  /**
   * Picks the email provider only when config defines the EMAIL subsystem; a null provider from
   * the factory leaves sendEmail false.
   */
  public void initializeEmailProvider()
  {
    if (CxContext.config!=null && CxContext.config.isSubSystemDefined(EMAIL_SUBSYSTEM_NAME))
    {
      email = CxEmailFactory.getEmailProvider();
      if (email==null)
      {
        sendEmail = false;
      }
      else
      {
        sendEmail = true;
      }       
    }
    else
    {
      sendEmail = false;
    }
  }
  /**
   * Builds a new session on logFileName. setupArchives re-reads the size and archive settings;
   * rollover from writeMsg passes false and reuses the earlier values. archiveOldFiles runs on
   * every call, so the current file is archived first when it has reached maxLogFileSize.
   */
  private void openLogFileForWriting(boolean setupArchives, boolean printVersionLine)
  {
    try
    {
      String fileToOpen = FormatFileName.getLocalFileName(logFileName);

      if (setupArchives) setupArchiveLogs(logFileName);
      CxFileArchive.archiveOldFiles(numberOfArchiveLogs, logFileName, archiveFileNames, maxLogFileSize);

      logSession = null; // Let GC handle closing the OutputStream and PrintWriter
      
      // Mode "rw" creates the file if it is missing, and seeking to the end makes the writer
      // append. For example, an existing 4000-byte file starts logFileSize at 4000.
      RandomAccessFile logFile = new RandomAccessFile (fileToOpen, "rw");
      logFileSize = logFile.length();
      logFile.seek(logFileSize);

      // With mirroring each write goes to both the file and System.out; autoflush is on, so
      // println flushes each line at once.
      if (teeToStdOut)
        logSession = new PrintWriter( new CxTeeOutputStream (new FileOutputStream(logFile.getFD()), System.out ) , true);
      else
        logSession = new PrintWriter(new OutputStreamWriter(new FileOutputStream(logFile.getFD()), "UTF8"), true);

      if (printVersionLine)
      {
        synchronized( logSemaphore )
        {
          writeMsgWithCheck(LOG_VERSION_STRING);
        }
      }
    }
    catch (Exception e)
    {
      //in case the logFile was not opened successfully, fall back to standard output
      String fileName = logFileName;
      // Clearing the name before logging the error sends that error, and every later message, to
      // standard output rather than back to the file that failed.
      logFileName = null;//set to standard output
      logMsg( CxContext.msgs.generateMsg(14, 6, fileName).getMsg() + " " + e.toString());
    }

  }

  private void setupArchiveLogs(String currentLogFile)
  {
    String configStr;
    File arcFile = null;

    // Mirroring is read only when no console file is set. Boolean parsing yields true only for
    // "true", ignoring case, so any other value or a missing attribute turns mirroring off.
    if (!CxContext.isConsoleFileSet())
    {
      // Mirror (tee) log messages to std out
      try
      {
        configStr = CxContext.config.getAttrValue(SUBSYSTEM_NAME, MIRROR_LOG_TO_STDOUT);
        teeToStdOut = (new Boolean(configStr)).booleanValue();
      }
      catch (CxConfigException e) {teeToStdOut = false;}
    }

    // Is there a limit on the log file size ?
    String maxLogSizeStr = null;
    try
    {
      // A null value fails the equalsIgnoreCase call and lands in the catch as unlimited. For
      // example, "10 MB" finds "MB" at index 3, "10 " trims to 10, giving 10 * 1024 * 1024 =
      // 10485760 bytes; "500" with no unit means 500 bytes. Units are matched case-sensitively, so
      // "10 mb" fails to parse.
      maxLogSizeStr = CxContext.config.getAttrValue(SUBSYSTEM_NAME, MAX_LOG_FILE_SIZE);
      if (maxLogSizeStr.equalsIgnoreCase(SIZE_UNLIMITED))
      {
        // Unlimited size
        unlimitedLogFileSize = true;
      }
      else
      {
        int unitNdx;
        if ( (unitNdx=maxLogSizeStr.indexOf(SIZE_UNIT_KB)) >= 0)
          maxLogFileSize = Long.parseLong(maxLogSizeStr.substring(0, unitNdx).trim()) * 1024;
        else if ( (unitNdx=maxLogSizeStr.indexOf(SIZE_UNIT_MB)) >= 0)
          maxLogFileSize = Long.parseLong(maxLogSizeStr.substring(0, unitNdx).trim()) * 1024 * 1024;
        else if ( (unitNdx=maxLogSizeStr.indexOf(SIZE_UNIT_GB)) >= 0)
          maxLogFileSize = Long.parseLong(maxLogSizeStr.substring(0, unitNdx).trim()) * 1024 * 1024 * 1024;
        else
          maxLogFileSize = Long.parseLong(maxLogSizeStr);
      }
    }
    catch (Exception e)
    {
      // Any failure, whether a missing attribute or a bad number, makes the size unlimited; only a
      // NumberFormatException also reports the bad value.
      if (e instanceof NumberFormatException)
        logMsg( CxContext.msgs.generateMsg(102, 1, maxLogSizeStr, MAX_LOG_FILE_SIZE, SUBSYSTEM_NAME));
      // Changing default size to unlimited
			if (!mInstallerUse)
			{
	      logMsg( CxContext.msgs.generateMsg(159, 5, SIZE_UNLIMITED, MAX_LOG_FILE_SIZE, SUBSYSTEM_NAME));
			}
	    unlimitedLogFileSize = true;
    }

    // With no size limit there is nothing to archive, so archive names are not built.
    if (unlimitedLogFileSize == true) return;

    // Number of archive log files to maintain
    String numArcLogsStr = null;
    try
    {
      numArcLogsStr = CxContext.config.getAttrValue(SUBSYSTEM_NAME, NUMBER_OF_ARCHIVE_LOGS);
      // A missing or non-numeric value falls back to 5 archives.
      numberOfArchiveLogs = Integer.parseInt(numArcLogsStr);
    }
    catch (Exception e)
    {
      if (e instanceof NumberFormatException)
        logMsg( CxContext.msgs.generateMsg(102, 1, numArcLogsStr, NUMBER_OF_ARCHIVE_LOGS, SUBSYSTEM_NAME));
			if (!mInstallerUse)
			{
	      logMsg( CxContext.msgs.generateMsg(159, 5, (new Integer(DEFAULT_NUMBER_OF_ARCHIVE_LOGS)).toString(), NUMBER_OF_ARCHIVE_LOGS, SUBSYSTEM_NAME) );
			}
	    numberOfArchiveLogs = DEFAULT_NUMBER_OF_ARCHIVE_LOGS;
    }

    // Make sure we are within our bounds
    if (numberOfArchiveLogs > MAX_NUMBER_OF_ARCHIVE_LOGS)
      numberOfArchiveLogs = MAX_NUMBER_OF_ARCHIVE_LOGS;

    archiveFileNames = new String[numberOfArchiveLogs];

    String base, ext;
    // The split uses the last dot, so "logs/server.log" gives base "logs/server" and ext ".log",
    // and the first archive is "logs/server_Arc_01.log"; a name without a dot gets no extension.
    int ndx = currentLogFile.lastIndexOf(".");
    if (ndx >= 0)
    {
      base = currentLogFile.substring(0, ndx);
      ext = currentLogFile.substring(ndx);
    }
    else
    {
      base = currentLogFile;
      ext = "";
    }

    for (int i=1; i <= numberOfArchiveLogs; i++)
    {
      // i = 7 gives "07" and i = 12 gives "12".
      String arcNum = i <= 9 ? "0" + i : ""+i; // Add a leading 0
      String arcFileName = base + "_Arc_" + arcNum + ext;
      archiveFileNames[i-1] = arcFileName;
    }
  }

  /**
   * Replaces the name with the LOG_FILE config value, or with null for STDOUT; if the attribute
   * lookup throws CxConfigException, the name already set is kept.
   */
  private void setInterChangeFileName()
  {
    String configuredLogFileName;

    try
    {
      configuredLogFileName = CxContext.config.getAttrValue(SUBSYSTEM_NAME, LOG_FILE);
      if (configuredLogFileName.equalsIgnoreCase(STANDARD_OUT))
      {
        logFileName = null; //because STDOUT is defined as logfile
      }
      else
      {
        logFileName = configuredLogFileName;
      }
    }
    catch (CxConfigException e){}
  }

  /**
   * Set name for user defined logFile
   * If logFileName==STDOUT, [stdout]; if null or blank, unchanged.
   */
  private void setLogFileName(String newFileName)
  {
    /*
     * If STDOUT is defined as logFileName,
     * logging output to Std Out.
     * Leading and trailing white space are ignored
     */
    if ( (newFileName==null) || (newFileName.trim().equals("")) )
    {
      return;
    }

    if (newFileName.equalsIgnoreCase(STANDARD_OUT))
    {
      logFileName = null; //because STDOUT is defined as logfile
    }
    else
    {
      logFileName = newFileName;
    }
  }

  /**
   * Set name for stdout logFileName
   */
  private void setStdOutFileName()
  {
    // Called before setLogFileName so that a null or blank new name leaves output on standard
    // output.
    logFileName = null;
  }

  /**
   * Component type 0 and a null name produce no [SS:] tag; this overload sends no email.
   */
  public void logMsg(String msg)
  {
    if (msg != null)
    {			
		writeMsg( getFormattedMessage(0, null, msg));
    }
  }

  /**
   * InterchangeExceptions log their message; other throwables, and ones without a message, log the
   * full stack trace.
   */
  public void logMsg(Throwable e)
  {
    logMsg(getExceptionString(e));
  }

  /**
   * Mails every non-null exception when email is enabled, with no message-type filter, unlike the
   * CxExceptionObject overloads.
   */
  public void logMsg(int componentType, String componentName, Exception msg)
  {
    if (msg != null)
    {
      String formattedMsg = getFormattedMessage(componentType, componentName, msg.getMessage());
      writeMsg(formattedMsg);
      
      if(sendEmail)
      {
        email.sendEmailNotification(formattedMsg);
      }
    }
  }


  public void logMsg(int componentType, String componentName, String msg)
  {
    if (msg != null)
    {
      writeMsg(getFormattedMessage(componentType, componentName, msg));
    }
  }

  /**
   * Log a string message specifying whether the text is already formatted or not.
   * formatTags = true means that the string should be logged as a regular message.
   * formatTags = false means that no formatting should be applied to the string before
   * logging to a file.
   **/
  public void logMsg(int componentType, String componentName, String msg, boolean formatTags)
  {
    if (msg != null)
    {
      // With formatTags false the text follows the thread tag directly, without the [Mesg: ]
      // wrapper.
      if (formatTags)
        writeMsg(getFormattedMessage(componentType,componentName, msg));
      else
       writeMsg(getFormattedMessage(componentType,componentName, msg, formatTags));
    }
  }

  public void logMsg(int componentType, String componentName, int msgType, String msg)
  {
    if (msg != null)
    {
        // This variant adds a [Type:] tag from msgType and prints [SS:] whenever componentName is
        // non-null, even for component type 0.
        writeMsg(getFormattedMessage(componentType, componentName, msgType, msg));
    }
  }

  public void logMsg(int componentType, String componentName, String msg, BusinessObject bo)
  {
    String boDump = null;

    if (bo != null)
    {
      boDump = bo.dump();
    }
    // The String cast selects the five-argument overload with no BO name, so in a flow the [BO:]
    // tag falls back to the flow's originator name.
    logMsg(boDump, (String)null, componentType, componentName, msg);
  }

  public void logMsg(String boDump, String boName, int componentType, String componentName, String msg)
  {
    if (msg != null)
    {
      writeMsg(getFormattedMessage(boName, componentType, componentName, msg, boDump));
    }
  }

  public static String getExceptionString(Throwable e)
  {
    String str = null;
    if (e instanceof InterchangeExceptions)
      str =  e.getMessage();

    // The stack trace includes the exception's toString, so even a message-less exception yields
    // non-empty text; the autoflush writer makes sure the buffer holds it all before toString.
    if (str == null)
    {
      // If it is an exception without a message use the method stack trace
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      e.printStackTrace( new PrintWriter(byteArrayOutputStream, true) );
      str = byteArrayOutputStream.toString();
    }
    
    return str;
  }

  public static String getExceptionStringWithoutStackTrace(Throwable e)
  {
    // Unlike getExceptionString, this never produces a stack trace: non-Interchange throwables
    // give just their class and message.
    if(e instanceof InterchangeExceptions)
      return e.getMessage();
    
    return e.toString();
  }
  
  public static String getStackTrace(InterchangeExceptions e)
  {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    e.printStackTrace( new PrintWriter(byteArrayOutputStream, true) );
    return byteArrayOutputStream.toString();
  }
 
  private static String getFormattedMessage(int componentType, String componentName, String msgText)
  {
     return getFormattedMessage(componentType, componentName, msgText, true);
  }

   /**
   * @param componentType
   * @param componentName
   * @param msgText
   * @param formatTags
   * @return FormattedMessage
   *
   * Special formatting required for User Interface messages.
   */
  private static String getFormattedMessage(int componentType, String componentName, String msgText, boolean formatTags)
  {
    int sBufLen = 0;
    if (msgText != null)
      sBufLen = msgText.length();

    // The 220 extra characters of capacity cover the fixed tags, so appending usually does not
    // grow the buffer.
    CxStringBuffer formattedMsg = new CxStringBuffer(220 + sBufLen);
    
    formattedMsg.append("[Time: ");
    formattedMsg.append(getDate().toString());
    formattedMsg.append("] [System: ");
    formattedMsg.append(SystemManagementUtil.getComponentString(componentType) );
    formattedMsg.append("] ");
    
    // The [SS:] tag needs both a nonzero component type and a name; type 0 always omits it.
    if ((componentType != 0) && (componentName != null) )
    {
      formattedMsg.append("[SS: ");
      formattedMsg.append(componentName);
      formattedMsg.append("] ");
    }

    formattedMsg.append("[Thread: ");
    // The hash code tells apart threads that share a name.
    formattedMsg.append(Thread.currentThread().getName() + " (#" + Thread.currentThread().hashCode() + ")" );
    formattedMsg.append("] ");

    if (!formatTags)
    {
    	formattedMsg.append(msgText);
    }
    else
    {
    formattedMsg.append("[Mesg: ");
    formattedMsg.append(msgText);
    formattedMsg.append("] ");
    }

    return formattedMsg.toString();
  }


  private static String getFormattedMessage(int componentType, String componentName, int msgType, String msgText)
  {
    int sBufLen = 0;
    if (msgText != null)
      sBufLen = msgText.length();

    CxStringBuffer formattedMsg = new CxStringBuffer(256 + sBufLen);

    formattedMsg.append("[Time: ");
    formattedMsg.append(getDate().toString());
    formattedMsg.append("] [System: ");
    formattedMsg.append(SystemManagementUtil.getComponentString(componentType) );
    formattedMsg.append("] ");

    if (componentName != null)
    {
      formattedMsg.append("[SS: ");
      formattedMsg.append(componentName);
      formattedMsg.append("] ");
    }

    formattedMsg.append("[Thread: ");
    formattedMsg.append(Thread.currentThread().getName() + " (#" + Thread.currentThread().hashCode() + ")");
    formattedMsg.append("] ");

    formattedMsg.append("[Type: ");
    // The type label comes from the message catalog's prefix for msgType.
    formattedMsg.append(CxContext.msgs.getMsgPrefix(msgType));
    formattedMsg.append("] ");

    formattedMsg.append("[Mesg: ");
    formattedMsg.append(msgText);
    formattedMsg.append("] ");

    return formattedMsg.toString();
  }
  
  private static String getFormattedMessage(int componentType, String componentName, CxExceptionObject msg)
  {
    return getFormattedMessage( componentType, componentName, msg, true);
  }

  /**
   * @param componentType
   * @param componentName
   * @param msg
   * @param formatTags - when false, the message text is appended without tags
   * @return formattedMsg
   */
  private static String getFormattedMessage(int componentType, String componentName, CxExceptionObject msg, boolean formatTags)
  {
    int sBufLen = 0;
    if (msg.getMsg() != null)
      sBufLen = msg.getMsg().length();

    Integer MsgId = new Integer(msg.getMsgNumber());

    CxStringBuffer formattedMsg = new CxStringBuffer(256 + sBufLen);
    
    formattedMsg.append("[Time: ");
    formattedMsg.append(getDate().toString());
    formattedMsg.append("] [System: ");
    formattedMsg.append(SystemManagementUtil.getComponentString(componentType) );
    formattedMsg.append("] ");
    
    if ((componentType != 0) && (componentName != null) )
    {
      formattedMsg.append("[SS: ");
      formattedMsg.append(componentName);
      formattedMsg.append("] ");
    }

    formattedMsg.append("[Thread: ");
    formattedMsg.append(Thread.currentThread().getName() + " (#" + Thread.currentThread().hashCode() + ")");
    formattedMsg.append("] ");

    if (formatTags)
    {
      formattedMsg.append("[Type: ");
      formattedMsg.append(CxContext.msgs.getMsgPrefix(msg.getMsgType()));
      formattedMsg.append("] "); 
        
      formattedMsg.append("[MsgID: ");
      formattedMsg.append(MsgId.toString());
      formattedMsg.append("] ");
        
      formattedMsg.append("[Mesg: ");
      formattedMsg.append(msg.getMsg());
      formattedMsg.append("] ");
    }
    else
      formattedMsg.append(msg.getMsg());
 
    return formattedMsg.toString();
  }
  
  private static String getFormattedMessage(String busObjName, int componentType, String componentName, String msgText, String busObjDump)
  {
    int sBufLen = 0;
    FlowExecContext flowCtx = CxContext.getFlowContext();

    if (busObjDump != null)
    {
      sBufLen = busObjDump.length();
    }    

    if (msgText != null)
      sBufLen += msgText.length();

    CxStringBuffer formattedMsg = new CxStringBuffer(256 + sBufLen);

    formattedMsg.append("[Time: ");
    formattedMsg.append(getDate().toString());
    formattedMsg.append("] [System: ");
    formattedMsg.append(SystemManagementUtil.getComponentString(componentType) );
    formattedMsg.append("] ");

    // Here an empty component name also omits the [SS:] tag.
    if ((componentType != 0) && (componentName != null && !componentName.equals("") ) )
    {
      formattedMsg.append("[SS: ");
      formattedMsg.append(componentName);
      formattedMsg.append("] ");
    }

    formattedMsg.append("[Thread: ");
    formattedMsg.append(Thread.currentThread().getName() + " (#" + Thread.currentThread().hashCode() + ")");
    formattedMsg.append("] ");

    // Compared by reference against the shared constant that marks the absence of a flow context.
    if (flowCtx == CxConstant.UNKNOWN_FLOW_CONTEXT)
    {
      formattedMsg.append("[Type: Trace] ");
    }
    else
    {
      formattedMsg.append("[Type: Flow Trace] ");
      formattedMsg.append("[FID: ");
      formattedMsg.append(flowCtx.getObjectEventId());
      formattedMsg.append("] ");

      formattedMsg.append("[BO: ");
      if (busObjName != null)
      {
        formattedMsg.append(busObjName);
      }
      else
      {
        formattedMsg.append(flowCtx.getOriginatorDefinitionName());
      }
      formattedMsg.append("] ");
    }

    formattedMsg.append("[Mesg: ");
    formattedMsg.append(msgText);
    formattedMsg.append("] ");

    if (busObjDump != null)
    {
      formattedMsg.append("[BOD: ");
      formattedMsg.append(busObjDump);
      formattedMsg.append("] ");
    }
    return formattedMsg.toString();
  }

  /**
   * Email goes out only for message types above 5 and only when a provider exists.
   */
  public void logMsg(CxExceptionObject msg)
  {
    if (msg != null)
    {
      String formattedMsg = getFormattedMessage(0, null, msg);
      writeMsg(formattedMsg);
      
      if (msg.getMsgType() > 5 && sendEmail)
      {
        email.sendEmailNotification(msg, formattedMsg);
      }
    }
  }
  
  public void logMsg(CxExceptionObject msg, boolean flag)
  {
    if (msg != null)
    {
      // With flag false the message is dropped entirely: nothing is written and no email is sent.
      if(flag)
      {
      String formattedMsg = getFormattedMessage(0, null, msg);
        writeMsg(formattedMsg);
      }
	}
  }
  
  public void logMsg(CxExceptionObject msg, boolean formatTags, boolean isAgent)
  {
    if (msg != null)
    {
      String formattedMsg;
	  if(formatTags==false)
        formattedMsg = getFormattedMessage(0, null, msg, false);
      else
         formattedMsg = getFormattedMessage(0, null, msg);

      writeMsg(formattedMsg);
      
      // isAgent true suppresses email even for message types above 5.
      if (msg.getMsgType() > 5 && !isAgent && sendEmail)
      {
        email.sendEmailNotification(msg, formattedMsg);
      }
    }
  }
  
  public void logMsg(String msg, String subject, Vector recipients)
  {
    // Mail only, nothing is written to the log; recipients must not be null because its size is
    // read, and an empty vector sends nothing.
    if(msg != null && subject != null && (recipients.size() != 0) && sendEmail)
    {
      email.sendEmailNotification(msg, subject, recipients);
    }
  }

  public void logMsg(int componentType, String componentName, CxExceptionObject msg)
  {
    if (msg != null)
    {
      String formattedMsg = getFormattedMessage(componentType, componentName, msg);
      writeMsg(formattedMsg);

      if (msg.getMsgType() > 5 && sendEmail)
      {
        email.sendEmailNotification(msg, formattedMsg);
      }
    }
  }

  public void logMsg(int componentType, String componentName, CxExceptionObject msg, boolean formatTags, boolean isAgent)
  {
    if (msg != null)
    {
      String formattedMsg;
	  if (formatTags)
        formattedMsg = getFormattedMessage(componentType, componentName, msg);
      else
        formattedMsg = getFormattedMessage(componentType, componentName, msg, false);     		
      
      writeMsg(formattedMsg);

      if (msg.getMsgType() > 5 && !isAgent  && sendEmail)
      {
        email.sendEmailNotification(msg, formattedMsg);
      }
    }
  }

  public void logMsg(String emailRecip, String msg)
    {
      logMsg(0, null, emailRecip, msg);
    }
   
  public void logMsg(int type, String componentName, String emailRecip, String msg)
  {
    if (msg != null)
    {
      String formattedMsg = getFormattedMessage(type, componentName, msg);
      writeMsg(formattedMsg);
      
      // Mails every message to emailRecip under a fixed subject, whatever its type.
      if (sendEmail)
      {
        email.sendEmailNotification(formattedMsg,"Acme Integration Server Error Notification",emailRecip);
      }
    }
  }  

  public void logMsg(int type, String componentName, int msgType, String emailRecip, String msg)
    {
      if (msg != null)
      {
        String formattedMsg = getFormattedMessage(type, componentName, msgType, msg);
        writeMsg(formattedMsg);
        
        if (sendEmail)
        {
          email.sendEmailNotification(formattedMsg,"Acme Integration Server Error Notification",emailRecip);
        }
      }
    }

  public void logMsg(int type, String componentName, String emailRecip, CxExceptionObject msg)
  {
    if (msg != null)
    {
      String formattedMsg = getFormattedMessage(type, componentName, msg);
      writeMsg(formattedMsg);

      if (sendEmail)
      {
        email.sendEmailNotification(msg, formattedMsg, emailRecip);
      }
    }
  }  

  /**
   * Calls the provider without checking sendEmail, so it relies on initializeEmailProvider having
   * found one.
   */
  public void sendEmailNotification(String message, String subject, Vector recipients)
  {
    email.sendEmailNotification(message, subject, recipients);
  }
    
  public void sendEmailNotification(String msg, String recipient)
  {
    email.sendEmailNotification(msg, recipient);
  }

  public static void logStdOut(String msg)
  {
    logStdOut(0, null, msg);
  }

  public static void logStdOut(int componentType, String componentName, String msg)
  {
    logStdOut(componentType, componentName,msg , true);
  }
  
  /**
   * Added a flag to the logstdout function to indicate 
   * if the string msg needs to be formatted
   */
  public static synchronized void logStdOut(int componentType, String componentName, String msg,boolean formatTags)
  {  
    if (msg != null)
    {
      String formattedMsg = getFormattedMessage(componentType, componentName, msg, formatTags);
      System.out.println(formattedMsg);
    }
  }
   

  public void logStdOut(int componentType, String componentName, CxExceptionObject msg)
  {
    logStdOut(componentType, componentName, msg, true);
  }

  public synchronized void logStdOut(int componentType, String componentName, CxExceptionObject msg, boolean formatTags)
  {
    if (msg != null)
    {
      String formattedMsg = getFormattedMessage(componentType, componentName, msg, formatTags);
      System.out.println(formattedMsg);
    }
  }
  
  /**
   * The text is written as given, with no tags added, but still counts toward the size limit and
   * rollover.
   */
  public void logFormattedMsg(String formattedMsg)
  {
    writeMsg(formattedMsg);
  }
  
  /**
   * Synchronized on the instance and then on logSemaphore, the same order renameLogFile and
   * resetLogFile use.
   */
  protected final synchronized void writeMsg(String formattedMsg)
  {
    if ( ( null == logFileName ) || logSession == null)
    {
    System.out.println(formattedMsg);
    }
    else
    {
      synchronized( logSemaphore ) 
      {
        // Log file size limit
            if (numberOfArchiveLogs > 0 && !unlimitedLogFileSize)
        {
          logFileSize += formattedMsg.length();
          if (logFileSize >= maxLogFileSize)
          {
            logSession.close();
            logSession = null; // Let GC handle closing the OutputStream and PrintWriter     
            openLogFileForWriting(false, true);
          }
        }

        // A failed reopen leaves logSession null, so the message still appears, on System.out.
        if (logSession != null)
          writeMsgWithCheck(formattedMsg);
        else
          System.out.println(formattedMsg);
      }
    }
  }

  /**
   * PrintWriter hides IOExceptions, so checkError flushes and reports a failure. On failure it
   * retries up to the configured count, sleeping before each attempt; bwrite holds the last
   * checkError result, so the first success ends the loop. With the defaults, 3 tries at 20000 ms
   * can hold both locks about 60 seconds.
   */
  private final synchronized void writeMsgWithCheck(String lineMsg) 
  {
    int count = 0;
    String errMsg = null;
		int	nsleeptime = 0;
    int	ntries = 0;
		boolean bwrite=true;
  
    logSession.println(lineMsg); 
     if(logSession.checkError()) 
				{
				// A count of 0 or less skips the loop and goes straight to the fallback below.
				ntries = getConfiguredMaxTries(MAX_LOG_WRITE_TRIES);
				nsleeptime = getConfiguredRetryInterval(SLEEP_TIME);
       while(count < ntries)
        {
				 if(bwrite)
				  {
           //Close the existing logSession
							if(logSession!=null)
							finalize();
							try
         {
							  count++;
			          System.out.println(RETRY_FILE_LOGGING + nsleeptime + "ms");
           Thread.currentThread().sleep(nsleeptime);
			          //Open a new logsession to the log file
			          openLogFileSession();//Retry logging
					 // If the reopen throws, logSession is null and this line is skipped; the
					 // catch then logs through writeMsg, which prints to System.out because the
					 // session is null, and bwrite stays true for the next try.
					 logSession.println(lineMsg);
				  	 bwrite =  logSession.checkError();					
           }
           catch(InterruptedException e)
         {
					   //no need to log this
         }
         catch(Exception e)
          {
           String fileName = logFileName;
                     // Convert ntries to a string
						   String triesStr = Integer.toString(ntries);
                      logMsg( CxContext.msgs.generateMsg(202, 1, fileName, triesStr));
         }
				 }
				else
						break;
        }

        // After exhausting retries the session is closed and nulled while logFileName is kept, so
        // every later writeMsg call goes to System.out until the file is reset.
        if(logSession == null || logSession.checkError() ){
								  //System Warning.
								  finalize();	
		                errMsg = SYSTEM_ERROR_LOG_WARNING + logFileName;
									//Send Email Notification.
									if (sendEmail)
									  email.sendEmailNotification(errMsg);
		                // Forcing System.err because the 'System.out'
		                // variable may also not be working properly
	                  //in this case.
		                System.err.println(errMsg);
									//Log lineMsg to STDOUT
		                System.out.println(lineMsg);
			}
    }
  }

  /**
   * Also called directly by writeMsgWithCheck; safe to call twice since it checks for null.
   */
  protected void finalize()
  {
     if (logSession != null)
       logSession.close();
	 logSession = null; // Let GC handle closing the OutputStream and PrintWriter
  }

   /**
    * Reopens the same file for appending without reading config, archiving or writing a version
    * line; any failure is rethrown to the retry loop.
    */
   private void openLogFileSession() throws Exception
   { 
			try{
			  String fileToOpen = FormatFileName.getLocalFileName(logFileName);

			  RandomAccessFile logFile = new RandomAccessFile(fileToOpen, "rw");
         logFileSize = logFile.length();
         logFile.seek(logFileSize);

			  if (teeToStdOut)
			     logSession = new PrintWriter( new CxTeeOutputStream (new FileOutputStream(logFile.getFD()), System.out) , true);
				 else
				    logSession = new PrintWriter(new FileOutputStream(logFile.getFD()), true);
				}
			 catch(Exception e)
			  {
                 throw e;
				}
 
   } 

	 /**
	  * Reads SLEEP_TIME from the LOGGING subsystem; a missing, null or non-numeric value gives
	  * 20000 ms.
	  */
	 private int getConfiguredRetryInterval(String confRetryStr)
   {
			int nsleeptime;
      String confStr = null;
			try
			{
        confStr = CxContext.config.getAttrValue(SUBSYSTEM_NAME, SLEEP_TIME);
        if (confStr != null)
				   nsleeptime =  Integer.parseInt(confStr);
        else
					 nsleeptime = DEFAULT_SLEEP_TIME;
			}
      catch (Exception e)
       {
				 nsleeptime = DEFAULT_SLEEP_TIME;
			 }
			return nsleeptime;	
   }
 
 /**
  * Reads MAX_LOG_WRITE_TRIES; a missing, null or non-numeric value gives 3 tries.
  */
 private int getConfiguredMaxTries(String confMaxStr)
   {
			 int ntries;
      String confStr = null;
			try
			{
        confStr = CxContext.config.getAttrValue(SUBSYSTEM_NAME, MAX_LOG_WRITE_TRIES);
        if(confStr !=null)
				   ntries =  Integer.parseInt(confStr);
        else
					 ntries = DEFAULT_LOG_WRITE_TRIES;
			}
      catch (Exception e)
       {
				 ntries = DEFAULT_LOG_WRITE_TRIES;
			 }
			return ntries; 
   }
  
  
  /**
   * Builds local time as yyyy/MM/dd HH:mm:ss.SSS; the month has 1 added because Calendar counts
   * months from zero.
   */
  public static final StringBuffer getDate()
  {
    Calendar currTime = Calendar.getInstance(); //to get default TimeZone
    
    StringBuffer sb = new StringBuffer(); 
    sb.append(currTime.get(Calendar.YEAR));
    sb.append("/");
    sb.append(formatNumber(currTime.get(Calendar.MONTH)+1, 2));
    sb.append("/");
    sb.append(formatNumber(currTime.get(Calendar.DAY_OF_MONTH), 2));
    sb.append(" ");
    sb.append(formatNumber(currTime.get(Calendar.HOUR_OF_DAY), 2));
    sb.append(":");
    sb.append(formatNumber(currTime.get(Calendar.MINUTE), 2));
    sb.append(":");
    sb.append(formatNumber(currTime.get(Calendar.SECOND), 2));
    sb.append(".");
    sb.append(formatNumber(currTime.get(Calendar.MILLISECOND), 3));

    currTime = null;
    return sb;
  }

  /**
   * Pads with leading zeros: 7 at width 2 gives "07", 45 at width 3 gives "045"; a number already
   * wider is returned unchanged.
   */
  private static final String formatNumber(int number, int width)
  {
    String s = String.valueOf(number);
    int curWidth = s.length();

    // Pad with leading zeros up to the requested width
    StringBuffer sb = new StringBuffer();
    while (curWidth++ < width) sb = sb.append("0");
    return sb.append(s).toString();
  }

  public String getLogFileName()
  {
    return logFileName == null ? "standard output" : logFileName;  	
  }

  public final void upgradeConfig( CxVersion fromVersion, CxVersion toVersion )
      throws CxUpgradeFailureException
  {
    String msgRecipient = null;
    // The version check compares strings, not numbers, so "4.1.9" sorts before "4.2.0" and
    // triggers the migration.
    if (fromVersion.toString().compareTo("4.2.0") < 0)
    {
      try
      {
        msgRecipient = CxContext.config.getAttrValue(SUBSYSTEM_NAME, MESSAGE_RECIPIENT);
      }
      catch (CxConfigException cfe) { /* Ignore */ }
      
      try
      {
        // Moves the old recipient into a new EMAIL subsystem, copies it to every default recipient
        // attribute, then deletes it from LOGGING; with no old recipient nothing changes.
        if (msgRecipient != null)
        {
          CxContext.config.addSubsystem(EMAIL_SUBSYSTEM_NAME);
          CxContext.config.setAttrValue(EMAIL_SUBSYSTEM_NAME, "EMAIL_SEND_TYPE", "CONNECTORMAIL");
          
          for (int i = 0; i < CxBaseEmail.EMAIL_RECIPIENTS_DEFAULT_TABLE.length; i++)
          {
            CxContext.config.setAttrValue(EMAIL_SUBSYSTEM_NAME,CxBaseEmail.EMAIL_RECIPIENTS_DEFAULT_TABLE[i],msgRecipient);
          }
       
          CxContext.config.removeAttrValue(SUBSYSTEM_NAME, MESSAGE_RECIPIENT);
        }
      }
      catch (CxConfigException cfe)
      {
        throw new CxUpgradeFailureException(
	        CxContext.msgs.generateMsg(91, 6, fromVersion.toString(), toVersion.toString(), cfe.toString()));
      }
    }
  }

  public void closeLogFile()
  {
  	// Keeps logFileName, so until a reopen writeMsg sends messages to System.out because the
  	// session is null.
  	synchronized (logSemaphore)
	{
		if (logSession != null && logFileName != null && !logFileName.equals(STANDARD_OUT))
	  	{
	    	logSession.close(); // Nothing to close for STDOUT
	    }
		logSession = null; // Let GC handle closing the OutputStream and PrintWriter
	}
  }
  
  /**
   * Change the current log file - archives current log file and
   * starts a new one
   **/
  public void resetLogFile(String logFileName )
  {
  	resetLogFile(logFileName, true);
  }
  
  /**
   * Closes the session, renames the current file on disk to newLogFile, then appends to it under
   * the new name with archive setup and a version line; a null or blank new name leaves output on
   * standard output.
   */
  public synchronized void renameLogFile(String newLogFile)
  {
    synchronized (logSemaphore)
  	{
  	  File fileNewLogFile = new File(newLogFile);
  	  closeLogFile();
  	  if (logFileName != null)
  	  {
  	  File fileCurrentLogFile = new File(logFileName);
  	  
  	  fileCurrentLogFile.renameTo(fileNewLogFile);
  	  }
  	  setStdOutFileName();
  	  setLogFileName(newLogFile);
  	  if (logFileName!=null)
      {
        openLogFileForWriting(true, true);
       }
     } 
   }
   

  /**
   * Clearing the name before setLogFileName means a null or blank name switches to standard
   * output; differentLogFilename chooses whether the reopened file gets a version line.
   */
  public synchronized void resetLogFile(String logFileName, boolean differentLogFilename )
  {
    synchronized( logSemaphore ) 
    {
      closeLogFile();
      setStdOutFileName();
      setLogFileName(logFileName);
      if (this.logFileName!=null)
      {
        if( differentLogFilename )
        {
          openLogFileForWriting(true, true);
        }
        else
        {
          openLogFileForWriting(true, false);
        }
      }
    }
  }

}
