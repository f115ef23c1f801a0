/*
 * Writes trace messages for one configuration subsystem to a trace file, to standard output, or
 * through the shared log, and rotates the file into numbered archive files by size. The
 * constructor reads the subsystem's configuration, opens the trace file and fills traceDir with
 * TraceObject entries. Whether a write call emits anything depends on those entries' presence and
 * filters, together with the current flow context's trace level. Each write formats the message
 * into a bracketed line, splits it on line separators and hands each line to writeMsgWithCheck,
 * which retries failed file writes after sleeping and reopening the file. Rotation and session
 * writes in write and writeFormattedMsg, along with closeTraceFile and resetTraceFile, synchronize
 * on traceSemaphore, and a null traceSession is the shared signal that output goes to standard
 * output or the log instead of a file.
 */
package PrineVel.Tracing;

import PrineVel.Configurable;
import PrineVel.CxConfigException;
import PrineVel.CxConstant;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxFileArchive;
import PrineVel.CxHashMap;
import PrineVel.CxLogging;
import PrineVel.CxMsgFormat;
import PrineVel.CxStringBuffer;
import PrineVel.CxTeeOutputStream;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxUpgradeFailureException;
import PrineVel.FlowExecContext;
import PrineVel.FormatFileName;
import PrineVel.SystemManagement.SystemManagementUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * Implements Configurable; one instance serves one configuration subsystem, named at construction,
 * whose attributes supply the trace file, size limit, archive count and per-subsystem trace
 * levels.
 */
public class Trace implements Configurable {

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    
    public static final String INDENT1 = "   ";
    public static final String INDENT2 = "      ";
    public static final String INDENT3 = "         ";
    public static final String INDENT4 = "            ";
    
    /**
     * Static switch shared by all instances and changed through setglobalTraceOff; it starts as
     * true.
     */
    public static boolean globalTraceOff = true;
    
    /**
     * Trace levels; write compares the current flow context's level against LEVEL3, so only levels
     * above 3 bypass the traceDir and filter checks.
     */
    public static final int LEVEL1 = 1;
    public static final int LEVEL2 = 2;
    public static final int LEVEL3 = 3;
    public static final int LEVEL4 = 4;
    public static final int LEVEL5 = 5;
    public static final int LEVEL6 = 6;
    public static final int LEVEL7 = 7;
    public static final int LEVEL8 = 8;
    public static final int LEVEL9 = 9;

    /**
     * Default configuration subsystem: constructors without a name use it, it selects the LOGGING
     * section for the log-file lookup, and the retry settings are always read from it.
     */
    private static final String SUBSYSTEM_NAME = "TRACING";
    private String subSystemName = SUBSYSTEM_NAME;
    /**
     * Configuration attribute names; the constructor skips the five declared from here through
     * MQSERIES_TRACE_FILE when reading trace levels, since they carry settings rather than levels.
     */
    private static final String TRACE_FILE ="TRACE_FILE";
    private static final String MIRROR_TRACE_TO_STDOUT = "MIRROR_TRACE_TO_STDOUT";
    private static final String MAX_TRACE_FILE_SIZE = "MAX_TRACE_FILE_SIZE";
    private static final String NUMBER_OF_ARCHIVE_TRACES = "NUMBER_OF_ARCHIVE_TRACES";
    private static final String MQSERIES_TRACE_FILE = "MQSERIES_TRACE_FILE";
    /**
     * Trace-file value meaning no file: the constructor opens nothing for it and setTraceFileName
     * maps it to null; it is also the fallback log-file name when that lookup fails.
     */
    private static final String STANDARD_OUT = "STDOUT";
    private static final String LOGGING = "LOGGING";
    private static final String LOG_FILE = "LOG_FILE";
  
    //Allow the retry rate and the number of retries
    //for trace file writes to be configured.
    private static final String SLEEP_TIME = "SLEEP_TIME";
    private static final String MAX_TRACE_WRITE_TRIES = "MAX_TRACE_WRITE_TRIES ";

    /**
     * Upper bound on archive files, which keeps the archive suffix at two digits, as
     * setupArchiveTraces pads 1 to 9 with a zero.
     */
    private static final int MAX_NUMBER_OF_ARCHIVE_TRACES = 99;
    /**
     * Milliseconds to sleep between write retries, passed straight to Thread.sleep.
     */
    private static final int DEFAULT_SLEEP_TIME = 20000;
    private static final int DEFAULT_TRACE_WRITE_TRIES = 3;
    /**
     * Used when NUMBER_OF_ARCHIVE_TRACES is missing or not an integer.
     */
    private static final int DEFAULT_NUMBER_OF_ARCHIVE_TRACES = 5;
    /**
     * Built once when the class loads; writeMsgWithCheck appends the trace file name to it when
     * retries are exhausted.
     */
    private static final CxExceptionObject SYSTEM_ERROR_TRACE_WARNING = CxContext.msgs.generateMsg(
                                                80254,
                                                5,
                                                CxMsgFormat.LINE_SEPARATOR,
                                                CxMsgFormat.LINE_SEPARATOR);
    /**
     * Printed to standard output before each retry, followed by the sleep time and "ms".
     */
    private static final String RETRY_FILE_TRACE = " Unable to write to the trace File."
                                    + " Attempting to rewrite based on current retry interval."
                                    + " To change the current retry interval modify cfg File."
                                    + " Retry interval is : ";

    /**
     * Archive names built by setupArchiveTraces, index 0 holding the _Arc_01 name; passed to
     * CxFileArchive.archiveOldFiles on each open.
     */
    private String[] archiveFileNames;
    /**
     * When true, the write paths skip size accounting, so no rotation happens; also set when
     * MAX_TRACE_FILE_SIZE is missing or unparsable.
     */
    private boolean unlimitedTraceFileSize = false;
    /**
     * When true, the session writes through CxTeeOutputStream to standard output as well, and with
     * no session, lines still go to standard output.
     */
    private boolean teeToStdOut = false;
    /**
     * Lock for the session in the write paths, rotation, closeTraceFile and resetTraceFile.
     */
    private Object traceSemaphore = new Object();

    private int numberOfArchiveTraces;
    /**
     * Rotation threshold in bytes, already multiplied out from any KB, MB or GB suffix.
     */
    private long maxTraceFileSize;
    /**
     * Running size estimate, seeded with the file length on each open, then grown by each
     * formatted message's character count.
     */
    private long traceFileSize = 0;
    /**
     * True when the trace file and log file names match ignoring case; then no session is opened
     * and lines go to standard output and the log.
     */
    private boolean traceFileSameAsLog = false;

    /**
     * Null whenever no trace file is open: before opening, after finalize, after a failed open, or
     * when tracing shares the log file; every write path checks it to choose between file and
     * fallback output.
     */
    private PrintWriter traceSession;
    /**
     * Configured trace file name; set to null when an open fails or when resetTraceFile is given
     * STDOUT.
     */
    private String traceFileName;
    /**
     * TraceObject entries keyed by subsystem name concatenated with type, e.g. "SERVER" plus ""
     * gives the key "SERVER".
     */
    private CxHashMap traceDir;
	

    /**
     * Leaves traceDir and traceFileName null, so methods that use traceDir need an instance built
     * by one of the other constructors.
     */
    public Trace() {
    }

    public Trace(boolean createInstance) {
        this(SUBSYSTEM_NAME, createInstance);
   
    }

    /**
     * Reads TRACE_FILE and opens that file unless it is STDOUT, then treats every other attribute
     * of the subsystem as a trace level.
     */
    public Trace(String subsystemName, boolean createInstance) {
        subSystemName = subsystemName;
       
        traceDir = new CxHashMap();
       
        try {
            // If reading TRACE_FILE throws CxConfigException, traceFileName stays null and no file
            // is opened, so output falls back to standard output and the log.
            traceFileName = CxContext.config.getAttrValue(subSystemName, TRACE_FILE);
            if (!(traceFileName.equalsIgnoreCase(STANDARD_OUT) )) {
                openTraceFileForWriting(true);

            }
        } catch (CxConfigException e) {
        }

        //Now iterate through all the options and set the trace levels.
        try {
            String subsystem = null;
            Integer level = null;
            String levelStr = null;
       
            // Each remaining attribute name becomes a traceDir key with the empty type and its
            // value the level; e.g. an attribute SERVER=4 leads to setTraceFor("SERVER", 4).
            for (Enumeration attributes = CxContext.config.getAttrs(subSystemName);attributes.hasMoreElements();) {
                subsystem = (String) attributes.nextElement();
                // look to see if this is a special attribute
               if(subsystem.equals(TRACE_FILE) || subsystem.equals(MIRROR_TRACE_TO_STDOUT) 
                   || subsystem.equals(MAX_TRACE_FILE_SIZE) || subsystem.equals(NUMBER_OF_ARCHIVE_TRACES)
          	|| subsystem.equals(MQSERIES_TRACE_FILE))  continue;

            levelStr = CxContext.config.getAttrValue(subSystemName, subsystem);
       	try {
            // Values that are not integers are skipped without affecting the other attributes.
            level = new Integer(levelStr);
       	} catch (Exception anyException) {
                //catch all exceptions: if problem setting level, just ignore it
            	   continue;
                }
            	   setTraceFor(subsystem, level.intValue());

            }//end of for loop

        }catch (CxConfigException e) {
        }

    }

    /**
     * Closes and drops the session; shutTrace and writeMsgWithCheck call it directly, and after
     * the first call the null check turns later calls into a plain reset to null.
     */
    protected void finalize() {
        if (traceSession != null)
            traceSession.close();
        traceSession = null;
    }

    // This method sets the globalTraceOff to true/false
    public static synchronized void setglobalTraceOff(boolean val)
    {
	    globalTraceOff = val;
    }

    public void shutTrace() {
        finalize();
    }

    /**
     * Opens the trace file for appending; setupArchives true rereads the tee, size and archive
     * settings, while false, used on rotation, keeps the current ones.
     */
    private void openTraceFileForWriting(boolean setupArchives) {
        try {
            String fileToOpen = FormatFileName.getLocalFileName(traceFileName);
            String logFileName = null;

            // The default subsystem takes its log file from the LOGGING section and any other from
            // its own LOG_FILE; a failed lookup falls back to STDOUT, which only matches a trace
            // file also named STDOUT.
            try {
                if(subSystemName.equals(SUBSYSTEM_NAME))
                   logFileName = CxContext.config.getAttrValue(LOGGING, LOG_FILE);
                else
                   logFileName = CxContext.config.getAttrValue(subSystemName, LOG_FILE);

            } catch (Exception ex) {
                logFileName = STANDARD_OUT;
            }

            // Archive settings must be read before archiveOldFiles below, which takes
            // numberOfArchiveTraces, archiveFileNames and maxTraceFileSize.
            if(setupArchives)
		setupArchiveTraces(traceFileName);

            // Sharing the log file means no second writer is opened on it; traceSession stays null
            // so the write paths route lines to the log.
            if (traceFileName.equalsIgnoreCase(logFileName)) {
                traceFileSameAsLog = true;
                traceSession = null;
                return;
            }
            // Called on every open, including rotation, before the trace file itself is reopened.
            CxFileArchive.archiveOldFiles(numberOfArchiveTraces, traceFileName, archiveFileNames, maxTraceFileSize);
            traceSession = null;
            // Mode "rw" creates the file if it is missing; seeking to its length makes every write
            // append, and that length seeds traceFileSize.
            RandomAccessFile traceFile = new RandomAccessFile(fileToOpen, "rw");
            traceFileSize = traceFile.length();
            traceFile.seek(traceFileSize);
            // The tee variant wraps the stream in a PrintWriter directly, which uses the platform
            // default encoding, while the other branch writes UTF-8.
            if (teeToStdOut) {
                traceSession = new PrintWriter(new CxTeeOutputStream(new FileOutputStream(traceFile.getFD()), System.out));
            } else {
		traceSession = new PrintWriter(new OutputStreamWriter(new FileOutputStream(traceFile.getFD()), "UTF8"));
            }
            // Only an empty file gets the header line with the default time zone ID, so appending
            // to an existing file does not repeat it.
            if(traceFileSize == 0) {
                // Prints out the version and the time zone on the trace file header.
                writeMsgWithCheck("[Version:4.2.1.7][TZ:"+TimeZone.getDefault().getID()+"]");
            }
        } catch (Exception e) {
            // On any failure the name is cleared so closeTraceFile and later resets see no file;
            // the old name is kept only for the logged message.
            String fileName = traceFileName;
            traceFileName = null;
            CxContext.log.logMsg(CxContext.msgs.generateMsg(14, 6, fileName, e.toString()));
        }

    }

    //Open a trace session.
    //If the session opens correctly no exception is thrown.
    //If it throws, the exception is passed on and the session stays null.
    private void openTraceSession()
                throws Exception {
        // Reopens the same file for appending without archiving or a header line; used only by the
        // retry loop in writeMsgWithCheck, and clearing traceSession first means a failure leaves
        // it null.
        try {
            String fileToOpen = FormatFileName.getLocalFileName(traceFileName);
            traceSession = null;
            RandomAccessFile traceFile = new RandomAccessFile(fileToOpen, "rw");
            traceFileSize = traceFile.length();
            traceFile.seek(traceFileSize);
            if (teeToStdOut) {
                traceSession = new PrintWriter(new CxTeeOutputStream(new FileOutputStream(traceFile.getFD()), System.out));
            } else {
                traceSession = new PrintWriter(new FileOutputStream(traceFile.getFD()));
            }
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Closes only a real file session: nothing happens for STDOUT, a shared log file, a cleared
     * name or a missing session.
     */
    public void closeTraceFile() {
       	synchronized (traceSemaphore) {
            if (traceFileName != null && !traceFileName.equalsIgnoreCase(STANDARD_OUT) && !traceFileSameAsLog
                && traceSession != null) {
                traceSession.close();
            }
       	}
    }

    /**
     * Holds traceSemaphore across close and reopen so no write sees a half-switched session;
     * closeTraceFile takes the same lock again, which Java allows because monitors are reentrant.
     */
    public void resetTraceFile(String newTraceFileName) {
       	synchronized (traceSemaphore) {
            closeTraceFile();
            // A null or blank name keeps the previous name, so the old file is reopened; STDOUT
            // clears the name and leaves no session.
            setTraceFileName(newTraceFileName);
            if (traceFileName != null) {
                openTraceFileForWriting(true);
            } else {
                traceSession = null;
            }
       	}
    }

    /**
     * Accepts only non-blank names; e.g. "stdout" also maps to null because the comparison ignores
     * case.
     */
    private void setTraceFileName(String traceFileName) {
        if (traceFileName == null || traceFileName.trim().equals("")) {
            return;
        }

        if (traceFileName.equalsIgnoreCase(STANDARD_OUT)) {
            this.traceFileName = null;
        } else {
            this.traceFileName = traceFileName;
        }
    }

	/**
	 * Reads the tee, size and archive-count settings for the subsystem and builds the archive
	 * names from the trace file name.
	 */
	private void setupArchiveTraces(String currentTraceFile) {

        File arcFile = null;
        //set teeToStdOut only if no console file is specified
        if (!CxContext.isConsoleFileSet()) {
            try {
                teeToStdOut = new Boolean(CxContext.config.getAttrValue(subSystemName, MIRROR_TRACE_TO_STDOUT)).booleanValue();
            } catch (CxConfigException e) {
                teeToStdOut = false;
            }
        }

        //Get max size of trace, if not there or un-correct set to unlimited
	String maxTraceSizeStr = null;
        try {
            maxTraceSizeStr = CxContext.config.getAttrValue(subSystemName, MAX_TRACE_FILE_SIZE);
            // UNLIMITED or a failure causes the early return below, leaving numberOfArchiveTraces
            // and archiveFileNames as they were.
            if (maxTraceSizeStr.equalsIgnoreCase("UNLIMITED")) {
                unlimitedTraceFileSize = true;
            } else {
		//handle KB or MB or GB
		int unitNdx = 0;
		// Units are found by substring; e.g. "10MB" parses "10" and gives 10 * 1024 * 1024 =
		// 10485760 bytes, "512 KB" gives 524288, and a bare "5000" is taken as bytes.
		if ((unitNdx = maxTraceSizeStr.indexOf("KB")) >= 0) {
		     maxTraceFileSize = Long.parseLong(maxTraceSizeStr.substring(0,unitNdx).trim()) * 1024;
		} else if ((unitNdx = maxTraceSizeStr.indexOf("MB")) >= 0) {
		     maxTraceFileSize = Long.parseLong(maxTraceSizeStr.substring(0,unitNdx).trim()) * 1024 * 1024;
		} else if ((unitNdx = maxTraceSizeStr.indexOf("GB")) >= 0) {
		     maxTraceFileSize = Long.parseLong(maxTraceSizeStr.substring(0,unitNdx).trim()) * 1024 * 1024 * 1024;
		} else {
		     maxTraceFileSize = Long.parseLong(maxTraceSizeStr);
		}
            }
        } catch (Exception e) {
	    // A bad number first logs which value was rejected; both that case and a missing attribute
	    // then log the UNLIMITED fallback.
	    if (e instanceof NumberFormatException)
	         CxContext.log.logMsg(CxContext.msgs.generateMsg(102,
                                                 1, maxTraceSizeStr, MAX_TRACE_FILE_SIZE, subSystemName));
            CxContext.log.logMsg(CxContext.msgs.generateMsg(159,
                                                 5, "UNLIMITED", MAX_TRACE_FILE_SIZE, subSystemName));
            unlimitedTraceFileSize = true;
        }

        if (unlimitedTraceFileSize) {
            return;
        }

        //Get the number of archive traces
	String numArcTracesStr = null;
        try {
            numArcTracesStr = CxContext.config.getAttrValue(subSystemName, NUMBER_OF_ARCHIVE_TRACES);
            // Any failure here, whether missing or non-numeric, is logged and leads to the default
            // of 5 archives.
            numberOfArchiveTraces = Integer.parseInt(numArcTracesStr);
        } catch (Exception e) {
	    if (e instanceof NumberFormatException)
                CxContext.log.logMsg(CxContext.msgs.generateMsg(102,
                                                 1, numArcTracesStr, NUMBER_OF_ARCHIVE_TRACES, subSystemName));

            CxContext.log.logMsg(CxContext.msgs.generateMsg(159,
                                             5, new Integer(DEFAULT_NUMBER_OF_ARCHIVE_TRACES).toString(),
                                             NUMBER_OF_ARCHIVE_TRACES, subSystemName));

            numberOfArchiveTraces = DEFAULT_NUMBER_OF_ARCHIVE_TRACES;
        }

        // Clamped to 99; a count of zero passes through, and the write paths then skip rotation
        // because they require a count above zero.
        if (numberOfArchiveTraces > MAX_NUMBER_OF_ARCHIVE_TRACES) {
            numberOfArchiveTraces = MAX_NUMBER_OF_ARCHIVE_TRACES;
        } 

        // Archive trace files are named <base>_Arc_<NN><ext>, where <ext> is the
        // part of the trace file name from its last "." on.

        archiveFileNames = new String[numberOfArchiveTraces];

        String base = "";
        String ext = "";
	String arcNum = "";

        // The extension starts at the last dot; e.g. "logs/trace.log" gives base "logs/trace" and
        // ext ".log", and a name without a dot gets no extension.
        int ndx=currentTraceFile.lastIndexOf(".");
        if (ndx  >= 0) {
            base = currentTraceFile.substring(0,ndx);
            ext = currentTraceFile.substring(ndx);
        } else {
            base = currentTraceFile;
            ext = "";
        }

        //create name of archive traces
	String arcFileName = null;
        // With 3 archives and trace.log this yields trace_Arc_01.log, trace_Arc_02.log and
        // trace_Arc_03.log; from 10 on no zero is added, e.g. trace_Arc_10.log.
        for (int i=1; i<=numberOfArchiveTraces; ++i) {
            arcNum = ( i <= 9 ) ? new StringBuffer("0").append(i).toString() : new StringBuffer("").append(i).toString();
            arcFileName =  new StringBuffer().append(base).append("_Arc_").append(arcNum).append(ext).toString();
            archiveFileNames[i-1] = arcFileName;
        }
    }
       
    //Method: write
    //Description: Method that may be called by any class to write to the trace file.
    // 
    public void write(String subsystemName, String type, String indent, String info) {
        // Delegates with no filter, so only the traceDir lookup and flow level can suppress the
        // message.
        write(subsystemName, type, indent, info, null);
     }

    //Method: write
    //Description: Method that may be called by any class to write to the trace file.
    public void write(String subsystemName, String indent, String info) {
        // Uses the empty type, matching the keys that setTraceFor(String, int) and the constructor
        // create.
        write(subsystemName, "", indent, info, null);
     }
    //Method: write
    //Description: Takes a component type and a msg to print to trace
    public void write(int componentType, String componentName, String msg) {
   	// Null messages are dropped; these overloads skip traceDir and the level checks and go
   	// straight to formatting and writing.
   	if(msg != null) {
            writeMsg(null, componentType, componentName, msg, null);
	}
     }
     
    //Method: write
    //Description: Method that may be called by any class to write to the trace file.
    //              The writes are associated with a bo name.
    public void write(String busObjName, int componentType, String componentName, String msg) {
   	if(msg != null)
            writeMsg(busObjName, componentType, componentName, msg, null);
     }
     
    //Method: write
    //Description: Method that may be called by any class to write to the trace file.
    //              The writes are associated with a bo name, msg, and bod dump.
    public void write(String busObjName, int componentType, String componentName, String msg, String busObjDump) {
   	// Same as above with a business object dump, which ends up in a BOD field of the line.
   	if(msg != null) {
            writeMsg(busObjName, componentType, componentName, msg, busObjDump);
	}
    }

   //Method: write
   //Description: Method that may be called by any class to write to the trace file.
   // 
   public void write(String subsystemName, String type, String indent, String info, String filterName) {
        // Defaults to writing to the file rather than only to standard output.
        write(subsystemName, type, indent, info, filterName, false);
   }

    //Method: write
    //Description: Method that may be called by any class to write to the trace file.
    // 
    public void write(String subsystemName, String type, String indent, String info, String filterName, boolean onlyToStdout) {
        Enumeration configFilter = null;
        boolean flag = false;
        TraceObject traceElement = null;
        // No entry for subsystem plus type means tracing is off for it unless the current flow's
        // level is above LEVEL3; an existing entry's filters are fetched, but its level is not
        // compared here.
        traceElement = (TraceObject)traceDir.get(new StringBuffer().append(subsystemName).append(type).toString());
        if (traceElement == null) {
            if(getFlowTraceLevelFromCurrentThread() <= Trace.LEVEL3)
               return;
        } else
            configFilter = traceElement.getAllFilters();

        CxStringBuffer msgToTrace = new CxStringBuffer();
        // A filter passes on an exact, case-sensitive match with any configured filter; e.g.
        // filter "BO1" passes if the entry holds "BO1" but not if it holds only "bo1".
        if (filterName != null && configFilter != null) {
            String configFilterName = null;
            for ( ; configFilter.hasMoreElements(); ) {
                configFilterName = (String)configFilter.nextElement();
                if (filterName.compareTo(configFilterName) == 0) {
                     flag = true;
                     break;
                }
	     }
        }
        // Writes when the filter matched, no filter was given, or the flow level exceeds LEVEL3;
        // e.g. filter "X" on an entry without "X" is dropped at flow level 3 and written at level
        // 4.
        if(flag || filterName == null || getFlowTraceLevelFromCurrentThread() > Trace.LEVEL3) {
            int componentType;
            msgToTrace.append(indent).append(subsystemName).append(" ").append(info);
            try {
                String msgToWrite = null;
                
                componentType = SystemManagementUtil.getComponentType(type);
 
		// Formats with message type 4 and splits on every line-separator character, so a
		// multi-line info becomes several trace lines and empty lines are dropped.
		msgToWrite = getFormattedMessage(componentType, subsystemName, 4, info);
	        StringTokenizer tokenizedMsg = new StringTokenizer(msgToWrite, CxMsgFormat.LINE_SEPARATOR, false);
                //If there is a currently open trace file handle, write to it. Otherwise log it
                if (traceSession != null) {
                    msgToTrace.insert(0, new StringBuffer().append(CxLogging.getDate()).append(":").toString());
                    synchronized (traceSemaphore) {
		    	// Size check before writing: e.g. with a 1MB limit and 1048000 counted, a
		    	// 600-character message reaches 1048600 >= 1048576, so the file is closed and
		    	// reopened through openTraceFileForWriting(false), which reseeds traceFileSize
		    	// from the file length.
		    	if (!unlimitedTraceFileSize && numberOfArchiveTraces > 0 ) {
 			    traceFileSize += msgToWrite.length();
			    if (traceFileSize >= maxTraceFileSize) {
                                traceSession.close();
			    	openTraceFileForWriting(false);
			    }
                        }

                        // onlyToStdout prints the lines while still holding the lock and keeps
                        // them out of the file.
                        if(onlyToStdout)
                        {
                           while (tokenizedMsg.hasMoreTokens()) {
                               System.out.println(tokenizedMsg.nextToken());
                           }
                        }
                        else
                        {
                           while (tokenizedMsg.hasMoreTokens()) {
                               writeMsgWithCheck(tokenizedMsg.nextToken());
                           }
                        }
		    }
	        } else {
                    // With no session, tee or onlyToStdout prints each line and copies it to the
                    // log when the trace file is the log file; otherwise the raw info goes to the
                    // log with message type 4.
                    if (onlyToStdout || teeToStdOut) {
                       while (tokenizedMsg.hasMoreTokens()) {
                           String mes = tokenizedMsg.nextToken();
                           System.out.println(mes);
                           if ( traceFileSameAsLog)
                               CxContext.log.logFormattedMsg(mes);
                       }
	               return;
	            }
                    CxContext.log.logMsg(componentType, subsystemName, 4, info);
                }
            } catch (Exception e) {
                CxContext.log.logMsg(CxContext.msgs.generateMsg(17, 6) + e.toString());
            }
        }
    }
        
    /**
     * Writes a preformatted message line by line, rotating first as write does; with no session it
     * prints to standard output and copies each line to the log only when tracing shares the log
     * file.
     */
    public void writeFormattedMsg(String formattedMsg) throws Exception {

             StringTokenizer tokenizedMsg = new StringTokenizer(formattedMsg, CxMsgFormat.LINE_SEPARATOR, false);
                if (traceSession != null) {
                    synchronized (traceSemaphore) {
                    if (!unlimitedTraceFileSize && numberOfArchiveTraces > 0 ) {
                    traceFileSize += formattedMsg.length();
                    if (traceFileSize >= maxTraceFileSize) {
                                traceSession.close();
                                openTraceFileForWriting(false);
                            }

                        }

                        while (tokenizedMsg.hasMoreTokens()) {
                            writeMsgWithCheck(tokenizedMsg.nextToken());
                    }
                    }
                } else {
                       while (tokenizedMsg.hasMoreTokens()) {
                          String mes = tokenizedMsg.nextToken();
                          System.out.println(mes);
                          if ( traceFileSameAsLog)
                             CxContext.log.logMsg(mes);
                        }
             }

    }

    //Write msg to the session and if checkError reports an error
    //try reopening the traceSession
    private final void writeMsgWithCheck(String lineMsg) {
        int count = 0;
        int ntries  = 0;
        String errMsg = null;
        boolean bwrite = true;
        int  nsleeptime = 0;

        // PrintWriter does not throw on IO errors; checkError flushes and reports whether one
        // occurred, so a failure is only seen after this println.
        traceSession.println(lineMsg);
        if (traceSession.checkError()) {
        //Configure max retries and retry interval
        ntries = getConfiguredMaxTries(MAX_TRACE_WRITE_TRIES);
        nsleeptime  = getConfiguredRetryInterval(SLEEP_TIME);

        while ((count < ntries) && (bwrite == true)) {
           // Each attempt closes the broken session before sleeping and reopening.
           if(traceSession != null)
              finalize();

           try {
                count++;
                System.out.println(RETRY_FILE_TRACE+nsleeptime+"ms");
                // An interruption during the sleep skips the reopen for that attempt but still
                // counts it.
                Thread.currentThread().sleep(nsleeptime);
                // If openTraceSession throws, the session stays null and the failure is logged;
                // the loop tries again until ntries attempts are used.
                openTraceSession();
                traceSession.println(lineMsg);
                bwrite = traceSession.checkError();
            }
            catch(InterruptedException ie) {
            } 
            catch( Exception e) {
                        String fileName = traceFileName;
                        String triesStr = Integer.toString(ntries);
                        CxContext.log.logMsg(CxContext.msgs.generateMsg(193,
                                                    6,
                                                    fileName,
                                                    triesStr));
             }   

        }                    

        // After the last attempt, a null or still-failing session is closed, the warning with the
        // file name is logged and the line itself is logged; later writes then see a null session
        // and take the fallback paths.
        if(traceSession == null || traceSession.checkError()) {
                //Log the system error msg,
                //then close the session and log the last trace msg.
                finalize();

                errMsg = new StringBuffer().append(SYSTEM_ERROR_TRACE_WARNING).append(traceFileName).toString();
                CxContext.log.logMsg(errMsg);

                CxContext.log.logMsg(lineMsg);
           }

        }

        }
 
        //Reads the configured retry interval, falling back to the default.
        private int getConfiguredRetryInterval(String confRetryStr) {
   
             // Reads SLEEP_TIME from the default TRACING section whatever this instance's
             // subsystem is; a lookup failure or non-numeric value yields 20000.
             int   nsleeptime = 0;
             String confStr = null;

             try {
              confStr = CxContext.config.getAttrValue(SUBSYSTEM_NAME, SLEEP_TIME);
              if( confStr != null)
                 nsleeptime= Integer.parseInt(confStr);
              else
                 nsleeptime = DEFAULT_SLEEP_TIME;

             }catch (Exception Ex) {    
                 String fileName = traceFileName;
                 nsleeptime = DEFAULT_SLEEP_TIME;
            }

            return (nsleeptime);
         }

        //Reads the configured number of write tries, falling back to the default.
        private int getConfiguredMaxTries(String confMaxStr) {

             // Reads the tries count from the default TRACING section, falling back to 3; a count
             // of zero or less skips the retry loop, so the failed line goes straight to the final
             // logging step.
             int   ntries = 0;
             String confStr = null;
             try {
                confStr = CxContext.config.getAttrValue(SUBSYSTEM_NAME, MAX_TRACE_WRITE_TRIES);
                if( confStr != null)
                    ntries = Integer.parseInt(confStr);
                 else
                    ntries = DEFAULT_TRACE_WRITE_TRIES;
             }catch (Exception e) {
                 String fileName = traceFileName;
                 ntries = DEFAULT_TRACE_WRITE_TRIES;
             }

             return (ntries);
 
        }

    /**
     * Returns the entry for subsystem plus type, creating and storing an empty one if none exists,
     * so callers always get an object; creating it also makes write treat that key as traced.
     */
    public TraceObject getMyTraceObject(String subsystemName, String type) {
        TraceObject traceElement = null;
        traceElement = (TraceObject)traceDir.get(new StringBuffer().append(subsystemName).append(type).toString());
        if (traceElement == null) {
            traceElement = new TraceObject(subsystemName, type);
            traceDir.put(new StringBuffer().append(subsystemName).append(type).toString(),traceElement);
        }

        return traceElement;
    }

    /**
     * Uses the empty type, the key form the constructor's levels use.
     */
    public TraceObject getMyTraceObject(String subsystemName) {
        return getMyTraceObject(subsystemName, "");
    }

    /**
     * Creates the entry if needed, which on its own lets write emit for that key, then adds the
     * filter.
     */
    public void setFilter(String subsystemName, String type, String filterName) {
        TraceObject traceElement = null;
        traceElement = (TraceObject)traceDir.get(new StringBuffer().append(subsystemName).append(type).toString());
       
        if ( traceElement == null) {
            traceElement = new TraceObject(subsystemName, type);
            traceDir.put(new StringBuffer().append(subsystemName).append(type).toString(), traceElement);
        }

        traceElement.setFilter(filterName);
    }

    /**
     * Creates or updates the entry's level; the constructor reaches this through the two-argument
     * form for each numeric attribute.
     */
    public void setTraceFor(String subsystemName, String type, int level) {
        TraceObject traceElement = null;
        traceElement = (TraceObject)traceDir.get(new StringBuffer().append(subsystemName).append(type).toString());
       
        if ( traceElement == null) {
            traceElement = new TraceObject(subsystemName, type);
            traceDir.put(new StringBuffer().append(subsystemName).append(type).toString(), traceElement);
        }

        traceElement.setLevel(level);

    }

    public void setTraceFor(String subsystemName, int level) {
        setTraceFor(subsystemName, "", level);
    }

    /**
     * Applies the level to entries whose type matches ignoring case, or to every entry when type
     * is "ALL"; no entries are created here.
     */
    public void setTraceForAll(int level, String type) {

        TraceObject traceElement = null;

        for(Iterator list =traceDir.values().iterator();list.hasNext();) {
            traceElement = (TraceObject)list.next();
            if ((!(traceElement.getType()).equalsIgnoreCase(type)) && (!(type.equalsIgnoreCase("ALL")))) continue;
            traceElement.setLevel(level);
        }
    }

    public Collection getAllTraceObjects() {
        return traceDir.values();
    }

    /**
     * The entry must already exist, since the lookup result is used without a null check.
     */
    public void removeFilter(String subsystemName, String type, String filter) {
        TraceObject traceElement = (TraceObject)traceDir.get(new StringBuffer().append(subsystemName).append(type).toString());
        traceElement.removeFilter(filter);
    }
    
   //Configuration methods:
    public final void upgradeConfig(CxVersion fromVersion,CxVersion toVersion) throws CxUpgradeFailureException {
    }
      
    /**
     * Null after a failed open or a reset to STDOUT; otherwise the configured name.
     */
    public String getFileName() {
        return traceFileName;
    }
    /**
     * Builds one bracketed line, e.g. "[Time: t] [System: s] [SS: n] [Thread: main (#h)] [Type:
     * Trace] [Mesg: m] ", with SS only when componentType is non-zero and a name is given; the
     * buffer is sized at 256 plus the message length.
     */
    private static String getFormattedMessage(int componentType, String componentName, int msgType, String msg) {
      int sBufLen = 0;
      if(msg != null) {
         sBufLen = msg.length();
      }

      CxStringBuffer formattedMsg= new CxStringBuffer(256 +sBufLen);

      formattedMsg.append("[Time: ");
      formattedMsg.append((CxLogging.getDate()).toString());
      formattedMsg.append("] [System: ");
      formattedMsg.append(SystemManagementUtil.getComponentString(componentType));
      formattedMsg.append("] ");
      if(componentType != 0 && componentName != null) {
         formattedMsg.append("[SS: ");
         formattedMsg.append(componentName);
         formattedMsg.append("] ");
      }
      formattedMsg.append("[Thread: ");
      formattedMsg.append(Thread.currentThread().getName()+" (#"+Thread.currentThread().hashCode()+")");
      formattedMsg.append("] ");
      formattedMsg.append("[Type: ");
      formattedMsg.append("Trace");
      formattedMsg.append("] ");
      formattedMsg.append("[Mesg: ");
      formattedMsg.append(msg);
      formattedMsg.append("] ");
        
      return formattedMsg.toString();
    
    }
      
    /**
     * Like the simpler form, but an empty component name also drops SS, and inside a known flow
     * the type becomes Flow Trace with the flow's event ID and a BO name taken from busObjName or
     * else the flow's originator definition name; a dump adds a BOD field.
     */
    private static String getFormattedMessage(String busObjName, int componentType, String componentName, String msgText, String busObjDump) {
      int sBufLen = 0;
      FlowExecContext flowCtx = CxContext.getFlowContext();
      if(busObjDump != null)
         sBufLen = busObjDump.length();
      if(msgText != null)
         sBufLen += msgText.length();

      CxStringBuffer formattedMsg= new CxStringBuffer(256+sBufLen);
        
      formattedMsg.append("[Time: ");
      formattedMsg.append((CxLogging.getDate()).toString());
      formattedMsg.append("] [System: ");
      formattedMsg.append(SystemManagementUtil.getComponentString(componentType));
      formattedMsg.append("] ");
      if(componentType != 0 && (componentName != null && !componentName.equals(""))) {
         formattedMsg.append("[SS: ");
         formattedMsg.append(componentName);
         formattedMsg.append("] ");
      }
      formattedMsg.append("[Thread: ");
      formattedMsg.append(Thread.currentThread().getName()+" (#"+Thread.currentThread().hashCode()+")");
      formattedMsg.append("] ");
      // Compared by reference, so only the UNKNOWN_FLOW_CONTEXT object itself counts as having no
      // flow.
      if(flowCtx == CxConstant.UNKNOWN_FLOW_CONTEXT) {
         formattedMsg.append("[Type: ");
         formattedMsg.append("Trace");
         formattedMsg.append("] ");
      } else {
         formattedMsg.append("[Type: ");
         formattedMsg.append("Flow Trace");
         formattedMsg.append("] ");
         formattedMsg.append("[FID: ");
         formattedMsg.append(flowCtx.getObjectEventId());
         formattedMsg.append("] ");
         formattedMsg.append("[BO: ");
         if(busObjName != null)
            formattedMsg.append(busObjName);
         else
            formattedMsg.append(flowCtx.getOriginatorDefinitionName());
            formattedMsg.append("] ");
      }

      formattedMsg.append("[Mesg: ");
      formattedMsg.append(msgText);
      formattedMsg.append("] ");
      if(busObjDump != null)
      {
         formattedMsg.append("[BOD: ");
         formattedMsg.append(busObjDump);
         formattedMsg.append("] ");
      }

      return formattedMsg.toString();
    }

    /**
     * Formats and writes through writeFormattedMsg; with no session and no tee the message also
     * goes to the log with its business object fields, and any failure is logged rather than
     * thrown.
     */
    protected final void writeMsg(String busObjName, int componentType, String componentName, String msg, String busObjDump) {
        String formattedMsg = null;
        
        try {
             formattedMsg = getFormattedMessage(busObjName, componentType, componentName, msg, busObjDump);
             writeFormattedMsg(formattedMsg);
             
             if (traceSession == null && !teeToStdOut) {
                CxContext.log.logMsg(busObjName, busObjDump, componentType, componentName, msg);
             }

        } catch (Exception e) {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(17, 6) + e.toString());
        }
     }

     /**
      * Reads the level from the flow context CxContext returns; write compares it with LEVEL3.
      */
     public int getFlowTraceLevelFromCurrentThread() {
        return CxContext.getFlowContext().getTraceLevel();
    }

}
