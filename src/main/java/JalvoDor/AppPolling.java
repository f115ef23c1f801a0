package JalvoDor;

import PrineVel.CxContext;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Runs the polling loop. Each pass of run() reloads settings when they are flagged as changed,
 * then waits and calls theAgentBOM.poll() according to pollType, until dieNow is set.
 */
public class AppPolling implements Runnable {
    
    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
    
    /**
     * pollState is read and written through the synchronized getPollState and setPollState.
     * dieNow() and gotKey() use it to decide how to wake the polling thread.
     */
    static final int STATE_SLEEPING   = 0;  // waiting between polls or until the polling window opens
    static final int STATE_SUSPENDED  = 1;  // waiting for the poll key
    static final int STATE_POLLING    = 2;  // calling poll()
    static final int STATE_RUNNING    = 3;  // between waits and polls
    static final int STATE_DYING      = 4;  // shutdown was requested

    static final int POLLING_CONTINUOUS = 0;   // poll, sleep for the poll frequency, repeat
    static final int POLLING_OFF        = 1;   // do not poll until polling is switched on again
    static final int POLLING_KEY        = 2;   // poll each time the key 'p' is hit
    static final int POLLING_ON         = 3;   // poll continuously, but only within the polling window

    private int pollType  = POLLING_OFF;
    private int pollState = STATE_RUNNING;

    // configuration source and the object that performs the polls
    private AppEnd theAppEnd;
    private AgentBusinessObjectManager theAgentBOM;
    
    private String pollFreq;
    private String pollStart;
    private String pollEnd;
    /**
     * Window bounds in milliseconds after midnight, set only by validPollTimes(). For example,
     * "09:15" is 33,300,000.
     */
    private long pollStartMsec;
    private long pollEndMsec;

    // set by dieNow() to stop the polling thread
    protected boolean dieNow = false;

    /**
     * Key-mode waits block on appPollingSemaphore. Timed sleeps and polling-off waits block on
     * callerSync, so one startPoll() wakes both sleep() and doNotPoll().
     */
    protected Object appPollingSemaphore;
    protected Object callerSync;
    
    // set when the polling-related configuration has changed
    protected boolean pollDataUpdated;
    protected Object pollDataLock;

    public AppPolling(AppEnd theAppEnd, AgentBusinessObjectManager theAgentBOM) {
        this.theAppEnd = theAppEnd;
        this.theAgentBOM = theAgentBOM;
        
        this.appPollingSemaphore = new Object();
        this.callerSync          = new Object();
        
        // poll data updated state
        pollDataUpdated          = false;
        pollDataLock             = new Object();
        
        // pass application polling reference up to connector for later use
        if (null != theAppEnd && null != theAppEnd.getAppEndConfig()) {
            theAppEnd.getAppEndConfig().setAppPollingObject(this);
        } // end-if
        
        // pollType reflects the configuration from construction onward, not only after a reload.
        setupPolling();
    }

    public void run() {
        try {
        while (true) {
            // dieNow is checked only at the top of each pass. A wait already in progress ends
            // early only through the wake-ups done in dieNow().
            if (true == dieNow) {
                dieIfRequested();
                break;
            } // end-if
            
            // were any polling-related settings changed?
            if (isPollDataUpdated() == true) {
                // -- reload the polling settings from the configuration
                setupPolling();
                // -- mark this update as handled
                resetPollDataUpdated();
            } // end-if
            
            switch(pollType) {
                case POLLING_OFF:
                    doPollingOffWait();
                    break;
                case POLLING_CONTINUOUS:
                    doPollingContinuousWait();
                    break;
                case POLLING_KEY:
                    doPollingKeyWait();
                    break;
                case POLLING_ON:
                    doPollingOnWait();
                    break;
                default:
                    break;
            } // end-switch
        } // end-while
        }
        catch (ThreadDeath td) {
        	// It is time for us to die now
        }
    } // end-run

    /**
     * <P>
     * Returns <STRONG><CODE>true</CODE></STRONG> if "now" falls within the "Polling Window"
     * time range, otherwise <STRONG><CODE>false</CODE></STRONG>.  A window whose start time
     * is later than its end time spans midnight.
     * </P>
     * <P>
     * A "Polling Window" that has equal "Polling Start Time" (pollStart) and "Polling End Time" (pollEnd)
     * values, e.g., "12:00" and "12:00", is not supported and timeToPoll() 
     * will always return 'false' here.
     * </P>
     * 
     * @return
     *      <P>
     *      true if polling is due now.
     *      </P>
     */
    boolean timeToPoll() {

        boolean poll = false;
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        final String timeString    = formatter.format(new Date());
        
        // e.g., 17:42 is 'now'
        final long curr  = convert24HourToMsec(timeString);
        // fetch the polling start and stop (ending) time values, e.g., starting at 09:15 and ending at 20:30
        final long start = getPollStartMsec();
        final long end   = getPollEndMsec();

        // Start is inclusive and end exclusive, at minute resolution. For 09:15–20:30 the bounds
        // are 33,300,000 and 73,800,000, and 17:42 is 63,720,000, so polling is due. For
        // 22:00–06:00 the second branch polls at 23:10 and 05:59 but not at 06:00.
        if (start < end) {
            if ((curr >= start) && (curr < end) ) {
                poll = true;
            }
        }
        else if (start > end) {
            if ((curr >= start) || (curr < end)) {
                poll = true;
            }
        }

        return poll;

    } // end-timeToPoll()

    long msecUntilStartPoll() {

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        final String timeString = formatter.format(new Date());
        
        // e.g., 17:42 is 'now'
        final long curr  = convert24HourToMsec(timeString);
        final long start = getPollStartMsec();
        final long end   = getPollEndMsec();

        long msec = 0L;

        // Example: now 17:42 (63,720,000) and start 09:15 (33,300,000) give 33,300,000 +
        // 86,400,000 − 63,720,000 = 55,980,000 ms, or 15 h 33 min. The result is never below
        // 60,000 because "now" is at most 23:59. Seconds are dropped from "now", so the wake-up
        // lands up to a minute after the start.
        if (curr < start) {
            // 'curr' lies at a time before 'start'
            msec = start - curr;
        }
        else {
            // 'curr' lies at or after 'start'; wait until 'start' on the next day
            msec = start + ((24L * 60L * 60L * 1000L) - curr);
        }

        return msec;

    } // end-msecUntilStartPoll()

    /**
     * Outcomes: "key" in any case gives POLLING_KEY. "600" gives POLLING_ON with a valid window
     * and POLLING_CONTINUOUS without one. "-5", "abc", "" and null give POLLING_OFF.
     */
    void setupPolling() {
        
        // get user-set values
        pollStart = AppEndConfig.getConfig().getConfigProp("PollStartTime");
        pollEnd = AppEndConfig.getConfig().getConfigProp("PollEndTime");

        if (theAppEnd.isPollFrequencySet()) {
            // a poll frequency set on the AppEnd takes precedence
            pollFreq = theAppEnd.getPollFrequency();
        }
        else {
            // otherwise use the configured poll frequency
            pollFreq = AppEndConfig.pollFreq;
        }
        
        // a missing or empty Polling Frequency, or "no", switches polling off
        if ( (null != pollFreq) && (pollFreq.length() != 0) && (pollFreq.equalsIgnoreCase("no") != true) ) {
            // the Polling Frequency attribute is a non-null, non-empty string and is not "NO"
            if (pollFreq.equalsIgnoreCase("key") == true) {
                // KEY presses specified
                pollType = POLLING_KEY;
            }
            else {
                // key presses are NOT specified
                pollType = POLLING_ON;
            }
        }
        else {
            pollType = POLLING_OFF;
        }
        
        // for POLLING_ON, verify that pollFreq is a non-negative number
        if ( (pollType != POLLING_OFF) && (pollType != POLLING_KEY) ) {
            try {
                int pollFreqInt = Integer.parseInt(pollFreq);
                if (pollFreqInt < 0) {
                    // polling frequency is an invalid numeric value; stop polling
                    pollType = POLLING_OFF;
                }
            }
            catch (NumberFormatException ex) {
                // polling frequency is an invalid numeric value; stop polling
                pollType = POLLING_OFF;
            }
        }
        
        // without a valid polling window, poll continuously
        if (pollType == POLLING_ON) {
            if (validPollTimes() != true) {
                pollType = POLLING_CONTINUOUS;
            }
        }
    } // end-setupPolling()
    
    /**
     * Accepts only exactly five characters with ':' at index 2, so "9:15" and "09:15:00" are
     * rejected. It stores the converted bounds as a side effect. Equal bounds pass here even
     * though timeToPoll() never polls for them.
     */
    boolean validPollTimes() {
        
        // requires a non-null and non-empty "polling start" and "polling end" time
        if ( (pollStart != null) && (pollEnd != null) &&
             (pollStart.length() != 0) &&
             (pollEnd.length() != 0) ) {
            
            if ( (pollStart.length() != 5) || (pollEnd.length() != 5) ) {
                // -- not in HH:MM form
                return false;
            }
            else if ( (pollStart.charAt(2) != ':') || (pollEnd.charAt(2) != ':') ) {
                // -- not in HH:MM form
                return false;
            }
            else {
                
                try {
                    pollStartMsec = convert24HourToMsec(pollStart);
                    pollEndMsec   = convert24HourToMsec(pollEnd);
                }
                catch (NumberFormatException ex) {
                    return false;
                }
                
                return true;
            }
        }
        else {
            // no polling window
            return false;
        }
    }
    
    /**
     * time is expected to be in the form "HH:MM".
     * 
     * NumberFormatException is thrown on error.
     */
    long convert24HourToMsec(String time) throws NumberFormatException {
        
        long hours = 0L;
        long mins = 0L;

        // Example: "17:42" gives 17 × 3,600,000 + 42 × 60,000 = 63,720,000. Hours above 23 or
        // minutes above 59 are logged and rejected, so "24:00" fails.
        hours = Integer.parseInt(time.substring(0,2));
        mins  = Integer.parseInt(time.substring(3,5));

        // verify 24-hour clock time
        if ((hours > 23) || (mins > 59)) {
            // bogus value
            theAgentBOM.logMsg(CxContext.msgs.generateMsg(17030, 5).getFormattedMsg(), 5);
            throw new NumberFormatException();
        }

        // convert hours + mins -> msec
        long msec = (hours * 60 * 60 * 1000) + (mins * 60 * 1000);
        return msec;

    } // end-convert24HourToMsec

    /**
     * The state is SLEEPING only around the wait, so dieNow() knows an interrupt will end it.
     * wait(0) blocks until notified, so callers must pass a positive value, and both callers do. A
     * startPoll() notify also ends the sleep early.
     */
    void sleep(long msec) {
        try {                
            setPollState(STATE_SLEEPING);
            synchronized(callerSync) {
                callerSync.wait(msec);    
            }
            setPollState(STATE_RUNNING);
        } catch (InterruptedException ie) {
            setPollState(STATE_RUNNING);
            // ...we were just told to stop polling and then use this 
            // opportunity to die
        }
        dieIfRequested();
    }

    int poll() {

        // dieNow() does not interrupt while the state is POLLING. The flag is acted on when run()
        // loops.
        setPollState(STATE_POLLING);
        
        int status = theAgentBOM.poll();
        
        setPollState(STATE_RUNNING);

        dieIfRequested();
        
        return status;
    }
    
    /**
     * Only marks the state. run() is what leaves the loop.
     */
    void dieIfRequested() {
        if (true == dieNow) {
            setPollState(STATE_DYING);
        }
    }
    
    /**
     * Wakes the polling thread from its blocking waits. A notify on callerSync ends doNotPoll() and
     * sleep(), and an interrupt also ends sleep(). Setting RUNNING before notify ends doPollingKeyWait's loop, which waits while the
     * state is SUSPENDED. In any other state the thread sees the flag on its next pass.
     */
    public void dieNow(Thread appPollingThread) {
        dieNow = true;
        // wake a polling thread waiting in doNotPoll()
        startPoll();
        if (getPollState() == STATE_SLEEPING) {
            // wake the sleeping polling thread
            Thread stopThread = appPollingThread;
            appPollingThread = null;
            stopThread.interrupt();
        }
        else if (getPollState() == STATE_SUSPENDED) {
            synchronized (appPollingSemaphore) {
                setPollState(STATE_RUNNING);
                appPollingSemaphore.notify();
            }
        }
    }

    public void gotKey(Thread appPollingThread, char inChar) {
        if (getPollType() == AppPolling.POLLING_KEY) {
            // Only a lowercase 'p' while suspended in key mode releases one poll. Other keys, and
            // keys hit outside the wait, are ignored.
            if ( (inChar == 'p') && (pollState == STATE_SUSPENDED) ) {
                synchronized (this.appPollingSemaphore) {
                    setPollState(STATE_RUNNING);
                    this.appPollingSemaphore.notify();
                }
            }
        }
    } // end-gotKey()

    /**
     * <P>
     * Returns <STRONG><CODE>true</CODE></STRONG> if the input String 'freq' has
     * a valid polling frequency value, otherwise <STRONG><CODE>false</CODE></STRONG>.
     * Valid values are:
     * </P>
     * <P>
     * <UL>
     *      <LI> No
     *      <LI> Key
     *      <LI> a non-negative _Number_ (e.g., "3600")
     * </UL>
     * </P>
     * 
     * @return
     *      <P>
     *      true if 'freq' is a valid polling frequency.
     *      </P>
     */
    public static boolean isPollFreqValid(String freq) {
        int intValue = 0;
        boolean valid = true;

        // Unlike setupPolling, this treats an empty string as invalid, because it fails to parse.
        // "0" is valid.
        if ( (freq.equalsIgnoreCase("key") == false) && (freq.equalsIgnoreCase("no") == false) ) {
            // freq does not have 'key' or 'no' so is it a valid Integer?
            try {
                intValue = Integer.valueOf(freq).intValue();
                if (intValue < 0) { 
                    // negative Integer value is invalid
                    valid = false;
                }
            }
            catch(NumberFormatException ex) {
                // not a valid Integer
                valid = false;
            }
        }

        return valid;
    } // end-isPollFreqValid()

    /**
     * Returns the millisecond equivalent of the specified (beginning) "Polling Window" value.
     * 
     * @return
     *      <P>
     *      Specified "Polling Window" starting value in milliseconds since midnight.
     *      </P>
     */
    public long getPollStartMsec() {
        return pollStartMsec;
    } // end-getPollStartMsec()

    public long getPollEndMsec() {
        return pollEndMsec;
    } // end-getPollEndMsec()

    public int getPollType() {
        return pollType;
    }
    
    public synchronized int getPollState() {
        return pollState;
    }
    
    public synchronized void setPollState(int pollState) {
        this.pollState = pollState;
    }
        
    /**
     * Method used to suspend polling
     */
    public void doNotPoll() {
        // Waits without a timeout until startPoll() notifies. Callers re-check the frequency in a
        // loop because a wake-up carries no condition.
        try { 
            synchronized(callerSync) {              
                if (false == dieNow) {
                    callerSync.wait();
                }
            }
        } 
        catch(InterruptedException exp) { 
            exp.printStackTrace(); 
        }
    }
    
    public void startPoll() {
        try { 
            synchronized (callerSync) {             
                callerSync.notifyAll();
            } 
        }
        catch(Exception exp) {
            exp.printStackTrace(); 
        }
    }
    
    /**
     * Blocks while AppEndConfig.pollFreq is "no", then returns a positive millisecond count. "600"
     * gives 600, while "0", "-5" or any non-number gives 10000 and logs message 14208.
     */
    private int getPollFreqValue() {
        int freqValue = -1;
        String freq;
        // wait while polling is switched off
        freq = AppEndConfig.pollFreq;
        while (freq.equalsIgnoreCase("no") == true) {
            if (true == dieNow) {
                // shutdown was requested; stop waiting
                return 10000;
            }
            doNotPoll();
            // re-read the poll frequency
            freq = AppEndConfig.pollFreq;
        }
        
        try {
            freqValue = Integer.parseInt(freq);
            if (freqValue <= 0) { 
                freqValue = Integer.parseInt("10000");    
                theAgentBOM.logMsg(CxContext.msgs.generateMsg(14208, 1, pollFreq, "10000").getFormattedMsg(), 1);                
            }
        } catch(Exception exp) {
            freqValue = Integer.parseInt("10000");    
            theAgentBOM.logMsg(CxContext.msgs.generateMsg(14208, 1, pollFreq, "10000").getFormattedMsg(), 1);                
        }
        return freqValue;
    }
    
    public void triggerPollingSemaphore() {
        // run() re-reads settings on its next pass because of the flag. A key-mode waiter woken by
        // this notify goes back to waiting while the state is still SUSPENDED.
        synchronized(appPollingSemaphore) {
            pollDataUpdated = true;
            try {
                appPollingSemaphore.notifyAll();
            } catch(Exception exp) {
            	exp.printStackTrace();
            }
        }
    }
    
    /**
     * <P>
     * Marks the polling-related configuration as changed so that
     * the polling thread reloads it.
     * </P>
     */
    public void pollDataIsUpdated() {
        synchronized(pollDataLock) {
            pollDataUpdated = true; 
            try {
                pollDataLock.notifyAll();
            } catch(Exception exp) {}
        } // end-synchronized
    } // end-pollDataIsUpdated()

    /**
     * Call this method to retrieve the polling-related data's
     * state information.
     */
    public boolean isPollDataUpdated() {
        synchronized (pollDataLock) {
            boolean retVal = pollDataUpdated;
            try {
                pollDataLock.notifyAll();
            } catch(Exception exp) {}
            return retVal; 
        } // end-synchronized
    } // end-isPollDataUpdated()

    /**
     * <P>
     * Clears the changed flag after the polling settings
     * have been reloaded.
     * </P>
     */
    public void resetPollDataUpdated() {
        synchronized (pollDataLock) {
            pollDataUpdated = false;
            try {
                pollDataLock.notifyAll();
            } catch(Exception exp) {}
        } // end-synchronized
    } // end-resetPollDataUpdated()

    protected void doPollingOffWait() {
                
        if (AppEndConfig.traceLevel >= 1) {
            theAgentBOM.trace(
                CxContext.msgs.generateMsg(
                    17006,
                    4).getFormattedMsg());            
        } // end-if
        
        // Leaves when shutdown is requested or AppEndConfig.pollFreq is set and not "no". It then sets
        // POLLING_CONTINUOUS without calling setupPolling, so a window or key mode returns only
        // through a settings reload.
        String freq = AppEndConfig.pollFreq;
        while ((false == dieNow) && ((null == freq) || (freq.equalsIgnoreCase("no") == true))) {
            doNotPoll();
            // re-read the poll frequency
            freq = AppEndConfig.pollFreq;
        }
        // polling was switched on again
        pollType = POLLING_CONTINUOUS;
        
    } // end-doPollingOffWait()
    
    protected void doPollingContinuousWait() {
        
        if (AppEndConfig.traceLevel >= 1) {
            theAgentBOM.trace(
                CxContext.msgs.generateMsg(
                    17008,
                    4,
                    pollFreq).
                    getFormattedMsg());            
        } // end-if
        
        try {
            try {
                // fetch the incoming event data
                if (isPollDataUpdated() != true) {
                    poll();
                }
            }
            catch (Exception pollEx) {
                // report the failure and still wait before the next poll
                pollEx.printStackTrace();
            }

            int intValue = getPollFreqValue();
            
            sleep(intValue);
        }
        catch (Exception poll) { }
        
    } // end-doPollingContinuousWait()
    
    protected void doPollingOnWait() {

        if (AppEndConfig.traceLevel >= 1) {
            theAgentBOM.trace(CxContext.msgs.generateMsg(17012, 4,
                pollFreq,
                pollStart,
                pollEnd
            ).getFormattedMsg());
        } // end-if
    
        try {
            // Inside the window it polls and then sleeps for the frequency. Outside it sleeps
            // until the window opens. run() re-checks the window after each wake.
            if (timeToPoll() == true) {
                try {
                    // fetch the incoming event data
                    if (isPollDataUpdated() != true) {
                        poll();
                    }
                }
                catch (Exception pollEx) {
                    // report the failure and still wait before the next poll
                    pollEx.printStackTrace();
                }

                int intValue = getPollFreqValue();

                // ...and now spend time sleeping and then calling poll() again:
                sleep(intValue);
            }
            else {
                long longValue = msecUntilStartPoll();
        
                // ...sleep until the polling window opens
                sleep(longValue);
            }
        }
        catch (Exception poll) { }
        
    } // end-doPollingOnWait()
    
    protected void doPollingKeyWait() {
        
        theAgentBOM.logMsg(
            CxContext.msgs.generateMsg(
                17010,
                5).
                getFormattedMsg(), 5);
                
        try {
            
            // The state is set before the semaphore is taken. The loop tests the state instead of
            // relying on the notify alone, so a gotKey() or dieNow() that runs before wait()
            // begins is not lost.
            setPollState(STATE_SUSPENDED);
            
            // -- block until the poll key is hit or shutdown is requested
            synchronized(appPollingSemaphore) {
                while (getPollState() == STATE_SUSPENDED) {
                    try {
                        // Interrupts are ignored here; only a state change ends the wait.
                        appPollingSemaphore.wait();
                    } catch(InterruptedException ie) {}     
                } // end-while
            }

            setPollState(STATE_RUNNING);
            
            // fetch the incoming event data
            if (isPollDataUpdated() != true) {
                poll();
            }
        
        }
        catch (Exception poll) { }
        
    } // end-doPollingKeyWait()
        
} // end-AppPolling()
