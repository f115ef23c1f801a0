package FlowControl;

import PrineVel.CxContext;
import PrineVel.Tracing.TraceObject;

import java.util.StringTokenizer;

/**
 * The TraceMsgsOut class provides a centralised mechanism for generating traces.
 */ 
final class TraceMsgsOut {

    final private static String copyright                   = "(C) Copyright IBM Corporation 1997, 2003."; 

    /** 
     * This constant represents the max trace levels possible.
     */ 
    private static final int MAX_TRACE_LEVELS = 10;
    
    /**
     * Holds trace levels enabled. Uses bit indexing for indicating enablement.
     */
    private static int m_TheTraceLevels;

    /** Trace message indices start from 1 */
    static final  int LEVEL_1 = 1;
    static final  int LEVEL_2 = 2;
    static final  int LEVEL_3 = 3;

    // Data Messages Of Trace Levels :

    // LEVEL_1 
    static final String FACTORY_START_SERVICE_L1        = "Flow Control Factory Service has started.";
    static final String FACTORY_STOP_SERVICE_L1         = "Flow Control Factory Service has stopped.";
    static final String SATSTMGR_START_SERVICE_L1       = "Sat Mgr Service has started.";
    static final String SATSTMGR_STOP_SERVICE_L1        = "Sat Mgr Service has stopped.";
    static final String CREATE_RESOURCE_L1              = "Created Resource: %%.";
    static final String REMOVE_RESOURCE_L1              = "Removed Resource: %%.";
    static final String STATE_CHANGE_L1                 = "State Change: %% -> %%.";
    static final String QUE_INIT_BEGIN_L1               = "Begin init: St: %%.";
    static final String QUE_INIT_END_L1                 = "End init: St: %%.";
    static final String SET_QUE_CAPACITY_L1             = "Set new capacity: %%.";
    static final String SET_QUE_MODE_L1                 = "Set new mode: %%.";
    static final String SET_CFG_ATTRIBUTE_L1            = "Read CFG attribute: %%, value: %%.";
    static final String SET_DEF_ATTRIBUTE_L1            = "Unable to read CFG attribute : %%. Using default value: %%. Error:%%.";
    static final String SATSTMGR_PROCESS_BATCH_L1       = "Saturated State Manager processing batch of %% for %%.";

    // LEVEL_2
    static final String ADD_QUE_TO_SATSERVICE_L2        = "Added to Saturated Service. St: %%";
    static final String REM_QUE_FROM_SATSERVICE_L2      = "Removed from Saturated Service. St: %%";
    static final String ADD_QUE_TO_SAT_MAILBOX_L2       = "Added to Saturated Service Thread Pool. St: %%";
    static final String STOP_QUE_SATSERVICE_L2          = "Trying to stop Buffer service in Saturated State Mgr. St: %%";
    static final String BEGIN_SATSERVICE_QUE_L2         = "Begin Saturated Service. St: %%";
    static final String END_SATSERVICE_QUE_L2           = "End Saturated Service. St: %%";
    static final String BEGIN_READ_SATEVENTS_L2         = "Begin Reading Saturated Events. St: %%.";
    static final String END_READ_SATEVENTS_L2           = "End Reading Saturated Events. St: %%.";
    static final String NO_SPACE_ENQ_SATSERVICE_L2      = "Cannot process Saturated events as Buffer is full. St: %%";
    static final String DRAINED_SAT_EVENTS_L2           = "Drained all Saturated events. St: %%.";
    static final String QUE_CAPACITY_REACHED_L2         = "Capacity reached. St: %%.";
    static final String CLIENT_ENTER_WAIT_L2            = "Client entering Wait.St: %%.";
    static final String CLIENT_LEAVING_WAIT_L2          = "Client leaving Wait. St: %%.";
    static final String QUE_UNDER_THRESHOLD_DRAINED_DB_L2 = "Drained to Threshold limit. No Saturated Events.  Waking up clients. St: %%";
    static final String QUE_UNDER_LIMIT_DRAINED_DB_L2       = "Drained events. No Saturated Events. Waking up clients. St: %% "; 


    // LEVEL_3
    static final String ENQUE_START_L3                  = "Enq start:St: %%, WIPIndex: %%.";
    static final String ENQUE_END_L3                    = "Enq end:%%, St: %%, WIPIndex: %%";
    static final String ENQ_SATURATED_EVENT_L3          = "Enqueing a Saturated event. St: %%, WIPIndex: %%.";
    static final String DEQUE_START_L3                  = "Deq start:St:%%, WIPIndex: %%.";
    static final String DEQUE_END_L3                    = "Deq end:St:%%, WIPIndex: %%.";


    /**
     * Initializes the trace level attributes. Should be called before calling 
     * any other method in this class.
     * @param obj The trace object whose enabled levels are read.
     */
    static void initTraceLevel(TraceObject obj) {
        // Until this runs the mask is 0, so every isEnabled call returns false.
        m_TheTraceLevels  = 0;
        
        if (obj != null) {
            for (int i = LEVEL_1; i<= MAX_TRACE_LEVELS; i++) {
                if (obj.isEnabled(i)) {
                    // Level i sets bit i and bit 0 stays unused. With levels 1 and 2 enabled the
                    // mask is binary 110, which is 6.
                    m_TheTraceLevels |= (0x01<<i); 
                }   
            }
        }        
    }

    /** 
     * Sets the level of the given Trace object to the level just below
     * the first level that is not enabled here.
     * @param obj TraceObject whose level is set.
     */
    static void setSubsysTraceLevel(TraceObject obj) {
        if (obj != null){
            for (int i = LEVEL_1; i<= MAX_TRACE_LEVELS; i++) {
                // Stops at the first disabled level. With levels 1 and 2 enabled, level 3 is the
                // first off, so the level is set to 2. If level 1 is off it is set to 0. If all
                // ten levels are on, setLevel is never called.
                if (!isEnabled(i)) {
                    obj.setLevel(i - 1);
                    return;
                }
            }
        }
    }  

    /**
     * Returns true or false indicating if the specified Trace Level is enabled.
     * @return True if the Trace Level is enabled. False otherwise.
     */
    final static boolean isEnabled(int level) {
        // With mask 6, level 2 gives 6 & 4 = 4, so it is enabled. Level 3 gives 6 & 8 = 0, so it
        // is not.
        return ((m_TheTraceLevels & (0x01<<level)) > 0); 
    }

    /** 
     * Stream (formatted) a Trace Message out. The Trace Message is
     * formatted by splitting the "msg" (which is treated as the format
     * string) at the '%' characters and quoting the args in between.
     * @param msg Any "%%" characters in here will be replaced by the
     * args in succession.
     * @param args Any number of strings to fill in as arguments.
     */
    final static void traceMsg(String subsys, String msg, String[] args) {
        // StringTokenizer treats every '%' as a delimiter and skips runs of them. "State Change:
        // %% -> %%." therefore yields the tokens "State Change: ", " -> " and ".".
        StringTokenizer tkr = new StringTokenizer(msg, "%%");
        StringBuffer buf = new StringBuffer();
        try {
            // tokens ready to put together
            int i = 0;
            while (tkr.hasMoreTokens()) {
                buf.append(tkr.nextToken());
                // Each token is followed by the next argument in quotes while arguments remain.
                // Args {"A","B"} give: State Change: "A" -> "B". Extra placeholders produce no
                // text, and a null args array leaves only the literal text.
                if ((args != null) && args.length > i) {
                    buf.append('"').append(args[i++]).append('"');
                }
            }
        } catch  (Throwable t) {
            // Whatever was built before the failure is still written, with this note appended,
            // because the write sits in finally.
            buf.append(" : Internal Tokenizing Error.");
        } finally {
            // send traces out
            CxContext.trace.write(subsys, "FLOWCONTROL", "", buf.toString());
        }
    }
}
