package PrineVel.common;

import PrineVel.CxContext;
import PrineVel.CxVector;

import java.util.Arrays;

/**
 * Logger that forwards messages to the context's message log.
 */
public class CwLogger implements Logger {
    
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    
    /**
     * These codes are copied into severityLevels when the logger is built, so changing a field
     * afterwards does not change the mapping.
     */
    public int INFO = 5;
    public int WARNING = 1;
    public int ERROR = 6;
    public int FATAL = 7;

    /**
     * Maps the index from log() to a message severity code: 0→5, 1→1, 2→6, 3→7.
     */
    private int[] severityLevels = {
        INFO, WARNING, ERROR, FATAL
    };
    
    static class Factory implements Logger.Home {
        /**
         * Each call returns a fresh logger, and the source argument is ignored.
         */
        public Logger getLogger(Object o) {
            return new CwLogger();
        }
        public Logger getLogger(Class clazz) {
            return new CwLogger();
        }
    }
    
    /**
     * Log a message identified by <code>msg</code> with the severity code
     * mapped from <code>severitylevel</code>.
     *
     * @param msg           A message identifier
     * @param severitylevel Index into the severity codes
     *                      (0 info, 1 warning, 2 error, 3 fatal).
     * @param args          The values of the message parameters.
     * @throws IllegalArgumentException
     *                      if the severitylevel is out of range.
     */
    public void log(int msg, int severitylevel, String[] args) {
        
        int severitycode;
        // A negative index or one above 3 is reported as IllegalArgumentException, not as an array
        // error.
        try {
            severitycode = severityLevels[severitylevel];
        } catch (IndexOutOfBoundsException e) {
            throw new IllegalArgumentException("severitylevel:"
                                               +severitylevel);
        }
        
        CxVector params = new CxVector(Arrays.asList(args));
        
        CxContext.log.logMsg
        (CxContext.msgs.generateMsg(msg, severitycode, params));
    }
}
