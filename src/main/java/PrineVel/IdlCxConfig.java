/*
 * Reads and writes configuration attributes through the static CxContext.config, which the
 * constructor replaces with the given CxConfig. IgetAttrValue fills values into the caller's
 * array. IsetAttrValue stores most attributes as it meets them and applies component trace levels
 * at once. It collects log and trace file and mirror settings during the loop and applies them
 * afterward. Configuration errors surface as ICwServerException with every code 0.
 */
package PrineVel;

import PrineVel.Exceptions.InterchangeExceptions;

import PrideTia.ICwServerException;
import PrideTia.ICxConfigPOA;
import PrideTia.IconfigAttr;

public class IdlCxConfig extends ICxConfigPOA {

    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    private CxConfig CxConfig;
    /**
     * Attribute names whose values are trace levels; IsetAttrValue passes these to CxContext.trace
     * as well as storing them.
     */
    private static final String MQSERIES_TRACE_LEVEL = "MQSERIES_TRACE_LEVEL";

	private static final String DOMAIN_STATE_SERVICE = "DOMAIN_STATE_SERVICE";
	private static final String DB_CONNECTIVITY = "DB_CONNECTIVITY";
	private static final String EVENT_MANAGEMENT = "EVENT_MANAGEMENT";
    private static final String REPOSITORY = "REPOSITORY";
	private static final String MESSAGING = "MESSAGING";
    private static final String DATAHANDLERS = "DATAHANDLERS";
    private static final String USER_DB_CONNECTION = "USER_DB_CONNECTION";
    private static final String LOGGING = "LOGGING";
    /**
     * These four names are collected during the loop and applied only after it, so their position
     * in the array does not matter.
     */
    private static final String LOG_FILE = "LOG_FILE";
    private static final String TRACING = "TRACING";
    private static final String TRACE_FILE = "TRACE_FILE";
    private static final String MIRROR_LOG = "MIRROR_LOG_TO_STDOUT";
    private static final String MIRROR_TRACE = "MIRROR_TRACE_TO_STDOUT";
    private static final String PERSISTENT_MONITORING_SERVICE = "PERSISTENT_MONITORING_SERVICE";
    private static final String FLOWCONTROL = "FLOWCONTROL";

    /**
     * Subsystems used for the mirror and file settings after the loop, whatever subsystem the
     * array entry itself named.
     */
    private String logSubSystemName = LOGGING;
    private String traceSubSystemName = TRACING;


    public IdlCxConfig(CxConfig cxConfig) {
      this(cxConfig, 	LOGGING, TRACING);
    }

    public IdlCxConfig(CxConfig cxConfig, String logSubSystemName, String traceSubSystemName) {
      // This is static state, so constructing another instance replaces the config for every
      // instance and every other user of CxContext.
      CxContext.config = cxConfig;
      this.logSubSystemName = logSubSystemName;
      this.traceSubSystemName = traceSubSystemName;
    }

    /**
     * Values are written into the passed array, which is returned. If a lookup fails, earlier
     * elements keep the values already set.
     */
    public final IconfigAttr[] IgetAttrValue(IconfigAttr[] attributes) throws ICwServerException {
        int numAttrs = attributes.length;
        try {
            for (int i=0; i<numAttrs; i++) {
                String value = CxContext.config.getAttrValueFromUI(attributes[i].subsystemName, attributes[i].attrName);
                attributes[i].attrValue = value;
            }
        } catch (InterchangeExceptions e) {
            throw new ICwServerException(e.getMessage(), 0, 0, 0);
        }
        return attributes;
    }

    /**
     * Entries are handled in array order, and a repeated file or mirror name keeps its last value.
     * A failure stops the loop, but attributes stored before it stay stored.
     */
    public final void IsetAttrValue(IconfigAttr[] configAttrArray) throws ICwServerException {
        int numAttrs = configAttrArray.length;
        String logFileName = null, traceFileName = null, oldLogFileName = null;
        boolean logToConsole = false, mirrorLogChanged = false;
        boolean traceToConsole = false, mirrorTraceChanged = false;
        for (int i=0; i<numAttrs; i++) {
            String attrName = configAttrArray[i].attrName;
            boolean attrType = configAttrArray[i].attrType;
            try {
                if (attrName.equals(LOG_FILE)) {
                    logFileName = configAttrArray[i].attrValue;
                } else if(attrName.equals(MIRROR_LOG)) {
                        // new Boolean(String) gives true only for "true" in any case; every other
                        // value, null included, gives false.
                        logToConsole = (new Boolean(configAttrArray[i].attrValue)).booleanValue();
                        mirrorLogChanged = true;
                } else if (attrName.equals(TRACE_FILE)) {
                    traceFileName = configAttrArray[i].attrValue;
                } else if (attrName.equalsIgnoreCase(MIRROR_TRACE)) {
                    traceToConsole = (new Boolean(configAttrArray[i].attrValue)).booleanValue();
                    mirrorTraceChanged = true;
                } else {  // Handling component level trace configuration ...
                      if(
                       attrName.equals(MQSERIES_TRACE_LEVEL) ||
                       attrName.equals(DOMAIN_STATE_SERVICE) ||
					   attrName.equals(DB_CONNECTIVITY) ||
                       attrName.equals(EVENT_MANAGEMENT) ||
					   attrName.equals(REPOSITORY) ||
                       attrName.equals(DATAHANDLERS) ||
                       attrName.equals(USER_DB_CONNECTION) ||
					   attrName.equals(MESSAGING) ||
                       attrName.equals(PERSISTENT_MONITORING_SERVICE) ||
                       attrName.equals(FLOWCONTROL) 
					   ) {
                           // An empty value is stored without changing the live trace level. A
                           // non-numeric value throws NumberFormatException, which the catch below
                           // does not handle.
                           int traceLevel = 0;
                           String attrValue = configAttrArray[i].attrValue;
                           if (!attrValue.equals("")) {
                               traceLevel = Integer.parseInt(attrValue);
                               CxContext.trace.setTraceFor(attrName, traceLevel);
                           }
                           CxContext.config.setAttrValueFromUI(configAttrArray[i].subsystemName, attrName, attrValue, attrType);
                        } else {
          	            // Every other attribute is stored unchanged under its own subsystem name.
          	            CxContext.config.setAttrValueFromUI(configAttrArray[i].subsystemName, attrName, configAttrArray[i].attrValue, attrType);
                        }
                     	}
            } catch (InterchangeExceptions e) {
                throw new ICwServerException(e.getMessage(), 0, 0, 0);
            }
        }
        if (mirrorLogChanged) {
            try {
                // Stored as "TRUE" or "FALSE".
                CxContext.config.setAttrValueFromUI(logSubSystemName, MIRROR_LOG, String.valueOf(logToConsole).toUpperCase());
                oldLogFileName = CxContext.config.getAttrValueFromUI(logSubSystemName, LOG_FILE);
                if (logFileName == null)
                    logFileName = oldLogFileName;
                // Without LOG_FILE in the same array, the stored log file name is used. The log
                // file is reset whether or not its name changed.
                if (!logFileName.equalsIgnoreCase(oldLogFileName))
                    CxContext.log.resetLogFile(logFileName);
                else
                    CxContext.log.resetLogFile(logFileName);
                CxContext.config.setAttrValueFromUI(logSubSystemName, LOG_FILE, logFileName);
            } catch (InterchangeExceptions e) {
                throw new ICwServerException(e.getMessage(), 0, 0, 0);
            }
        } else if (logFileName != null) {
            // Without a mirror change, the log is reset only when the name differs ignoring case.
            // For example, app.log to APP.LOG keeps the current file, but the new spelling is
            // still stored.
            try {
                oldLogFileName = CxContext.config.getAttrValueFromUI(logSubSystemName, LOG_FILE);
                if (!logFileName.equalsIgnoreCase(oldLogFileName))
                    CxContext.log.resetLogFile(logFileName);
                CxContext.config.setAttrValueFromUI(logSubSystemName, LOG_FILE, logFileName);
            } catch (InterchangeExceptions e) {
                throw new ICwServerException(e.getMessage(), 0, 0, 0);
            }
        }

        // Unlike the log branch, the trace file is reset whenever either trace attribute appears,
        // even if its name is unchanged.
        if (mirrorTraceChanged) {
            try {
                CxContext.config.setAttrValueFromUI(traceSubSystemName, MIRROR_TRACE, String.valueOf(traceToConsole).toUpperCase());
                if (traceFileName == null)
                    traceFileName = CxContext.config.getAttrValueFromUI(traceSubSystemName, TRACE_FILE);
                CxContext.config.setAttrValueFromUI(traceSubSystemName, TRACE_FILE, traceFileName);
                CxContext.trace.resetTraceFile(traceFileName);
            } catch (InterchangeExceptions e) {
                throw new ICwServerException(e.getMessage(), 0, 0, 0);
            }
        } else if (traceFileName != null) {
            try {
                CxContext.config.setAttrValueFromUI(traceSubSystemName, TRACE_FILE, traceFileName);
                CxContext.trace.resetTraceFile(traceFileName);
            } catch (InterchangeExceptions e) {
                throw new ICwServerException(e.getMessage(), 0, 0, 0);
            }
        }
    }

    /**
     * A failed update surfaces as ICwServerException with all codes 0.
     */
    public final void Iupdate() throws ICwServerException {
        try {
            CxContext.config.update();
        } catch (InterchangeExceptions e) {
            throw new ICwServerException(e.getMessage(), 0, 0, 0);
        }
    }

    /**
     * Reads from the static config, so it reflects the last IdlCxConfig constructed.
     */
    public final String IgetConfigFileName() {
        return CxContext.config.getFileName();
    }
}
