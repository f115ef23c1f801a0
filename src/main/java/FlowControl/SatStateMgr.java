package FlowControl;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.ThreadingServices.MaxQueueDepthException;
import PrineVel.ThreadingServices.ThreadCallback;
import PrineVel.ThreadingServices.ThreadPool;

import java.util.Enumeration;
import java.util.Hashtable;

/** 
 * The SatStateMgr class processes all FCS Queues which are in Saturated State.
 * This class is a Singleton.
 */
public class SatStateMgr {

    final private static String copyright            = "(C) Copyright IBM Corporation 1997, 2003."; 

    private static SatStateMgr m_TheManager;

    private ThreadPool m_ThreadPool;

    /** Hash of queue descriptor keys to SatQueInfo values */
    private Hashtable  m_ServicedQueList;

    private int        m_BatchSize;
    
    /**
     * Return the thread safe single instance of this singleton.
     * @return the SatStateMgr instance.
     */
    static synchronized SatStateMgr getSatStateMgr() {
        // Created lazily on the first call; being synchronized, concurrent first callers all get
        // the same instance.
        if (m_TheManager == null) {
            m_TheManager = new SatStateMgr();
        }
        return m_TheManager;
    }

    /**
     * Starts this Saturated Queues Service for processing the Persisted events
     * associated with the Queues being processed.
     * @param chunkSz The batch size to read from the Database and re-queue.
     * @param mintcnt  The min number of threads to have in the ThreadPool.
     * @param maxtcnt  The max number of threads that could in the ThreadPool.
     */
    void start(int chunkSz, int mintcnt, int maxtcnt){
        // start must run before any other instance method, since the pool and the serviced-queue
        // table are only created here. Calling it again replaces both.
        this.m_BatchSize = chunkSz;
        this.m_ThreadPool = new ThreadPool("FCS_SATSTATEMANAGER", mintcnt, maxtcnt);
        this.m_ServicedQueList = new Hashtable();
        if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_1))
            TraceMsgsOut.traceMsg("", TraceMsgsOut.SATSTMGR_START_SERVICE_L1, null);
    }

    /**
     * Stops the Saturated queue service.
     */
    synchronized void stop() {
        // need to inform all que entities to quit thier Enqueing to the que 
        //  and post a interrupt, otherwise this shutdown might not happen.

        Enumeration enu = this.m_ServicedQueList.elements();
        // Every serviced queue is flagged as interrupted before the pool stops, so a callback that
        // later takes the controller lock sees the flag and does not re-queue itself.
        while ((enu != null) && (enu.hasMoreElements())) {
            SatQueInfo qinfo = (SatQueInfo)enu.nextElement();
            stopQue(qinfo.m_QueController);
        }
        this.m_ThreadPool.stop(false);
        this.m_ServicedQueList.clear();
        if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_1))
            TraceMsgsOut.traceMsg("", TraceMsgsOut.SATSTMGR_STOP_SERVICE_L1, null); 
    }

    /**
     * Adds a Queue to the Saturated Queue Service for servicing.
     * @param ctrl The Queue controller of the Queue.
     */
    void addQue(FCSQueController ctrl) {
        // One SatQueInfo per queue descriptor. Adding a queue that is already registered reuses
        // its entry and keeps its interrupt and in-service flags.
        SatQueInfo qd = (SatQueInfo)this.m_ServicedQueList.get(ctrl.getQueDesc());
        if (qd == null) {
            qd = new SatQueInfo(ctrl);
            this.m_ServicedQueList.put(ctrl.getQueDesc(), qd);
            if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                TraceMsgsOut.traceMsg(ctrl.getQueDesc().getName(), TraceMsgsOut.ADD_QUE_TO_SATSERVICE_L2, new String[] {ctrl.getQueState().toString()});
        }

        // Submits only when no callback for this queue is pending or running, so each queue has at
        // most one callback in the pool.
        if (!qd.isInService()) {
            addToMailBox(qd);
        }
    }

    /**
     * Removes a Queue from the Saturated Queue Service. This method gets involved 
     * only when the Queue has to be unregistered from Flow Control Service.
     * @param ctrl The Queue controller of the Queue.
     */
    void removeQue(FCSQueController ctrl) {
        // Only drops the table entry. A callback already holding this queue's SatQueInfo keeps
        // running with it, and stopQue can no longer find it.
        this.m_ServicedQueList.remove(ctrl.getQueDesc());
        if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                TraceMsgsOut.traceMsg(ctrl.getQueDesc().getName(), TraceMsgsOut.REM_QUE_FROM_SATSERVICE_L2,
            new String[] {ctrl.getQueState().toString()});
    }

    /**
     * Sets a flag which will force the Queueing Entity for which this Saturated 
     * Queue Controller is created to suspend Enqueueing. 
     * @param ctrl A Queue Controller used at the Queueing Entity.
     */    
    void stopQue(FCSQueController ctrl) {
        SatQueInfo qinfo = (SatQueInfo)this.m_ServicedQueList.get(ctrl.getQueDesc());
        if (qinfo != null) {
            // The flag is set under the same controller lock that callbacks hold while they check
            // it. A callback therefore either sees it before beginEnqueDbEvents, or finishes its
            // locked step first.
            synchronized (ctrl) {
                qinfo.setInterrupt(true);
            }
            if(TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                TraceMsgsOut.traceMsg(ctrl.getQueDesc().getName(), TraceMsgsOut.STOP_QUE_SATSERVICE_L2,
                                new String[] {ctrl.getQueState().toString()});
        }    
    }

    /**
     * Determines if a Queue has Drained all the events from Database.
     * @param ctrl A Queue Controller used at the Queueing Entity.
     * @return A boolean indicating if all the events of the Queue 
     *         managed by this Control has been drained.
     */
    boolean isDrainedDbEvents(FCSQueController ctrl) {
        if (ctrl.getQueData().isEventsInDb())
            return false;

        SatQueInfo qinfo = (SatQueInfo)this.m_ServicedQueList.get(ctrl.getQueDesc());
        // Drained means nothing is left in the database and no callback is pending or running. An
        // unregistered queue counts as drained once the database part is empty.
        return (qinfo == null)?true:!qinfo.isInService();
    }

    /** 
     * This method tries to put MailBoxCallback into ThreadPool. 
     * If the ThreadPool queue is currently full, it tries again immediately.
     */    
    private void addToMailBox(SatQueInfo qdata) {
        ThreadCallback cb = new MailBoxCallback(qdata);  
        boolean added = false;
        while (!added){
            try {
                if(TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                    TraceMsgsOut.traceMsg(qdata.m_QueController.getQueDesc().getName(), TraceMsgsOut.ADD_QUE_TO_SAT_MAILBOX_L2, 
                                            new String[] {qdata.m_QueController.getQueState().toString()});
                // The queue is marked in service before it is submitted, so a concurrent addQue
                // does not submit a second callback.
                qdata.setInService(true);
                // On MaxQueueDepthException the loop resubmits straight away, with no pause, until
                // the pool accepts the callback.
                this.m_ThreadPool.callFromOtherThread(cb);

                added = true;
            } catch (MaxQueueDepthException qex) {
                // thread pool queue is full, retry
            }
        }
    }

    /**
     * The MailBoxCallback class maps to a ThreadCallback in the 
     * ThreadService.
     */ 
    class MailBoxCallback implements ThreadCallback {
        
        SatQueInfo m_SatQueInfo;

        MailBoxCallback(SatQueInfo data) {
            this.m_SatQueInfo = data;
        }

        /** 
         * The method which gets called when this callback gets initiated by the Thread Pool.
         * This method processes the Saturated Events of this Queue.
         */    
        public void callback() {
            try {
                FCSQueController queCtrl = this.m_SatQueInfo.m_QueController;
                boolean doRead = false;
                synchronized (queCtrl) {
                    // An interrupted queue returns before beginEnqueDbEvents, so no matching
                    // endEnqueDbEvents is needed.
                    if (this.m_SatQueInfo.isInterrupt()) {
                        return;
                    }
                    queCtrl.getQueState().beginEnqueDbEvents();
                    if(TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                            TraceMsgsOut.traceMsg(queCtrl.getQueDesc().getName(), TraceMsgsOut.BEGIN_SATSERVICE_QUE_L2, 
                                new String[] {queCtrl.getQueState().toString()});

                    // not done as synchronized block around entire read code, as read operation
                    //   can take a long time, and blocking Enq would introduce a size capacity problem
                    //   for all Flow Control buffers.

                    // get available size in que, so we get only that much from  from the persistent store
                    QueData queData = queCtrl.getQueData();
                    int spaceInQue = queData.getAvailable();
                    if ((spaceInQue > 0) && (queData.isEventsInDb())) {
                        // Indices are kept from an earlier read that failed, so a retry reads the
                        // same events again. They are cleared only in checkNextIte, after the
                        // events have been enqueued.
                        this.m_SatQueInfo.initWIPIndicesToRead(spaceInQue);
                        doRead = true;
                    }  
                } // end of synchronized block, now read from db without blocking threads going to sleep

                if (!doRead) {
                    try {
                        if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                               TraceMsgsOut.traceMsg(queCtrl.getQueDesc().getName(), TraceMsgsOut.NO_SPACE_ENQ_SATSERVICE_L2, 
                                new String[] {queCtrl.getQueState().toString()});
                        // Waits one second outside the lock, so a full buffer is re-checked
                        // roughly once a second without blocking enqueuers.
                        Thread.sleep(1000);
                        synchronized (queCtrl) {
                            // When interrupted, the queue is not re-queued here.
                            if (!this.m_SatQueInfo.isInterrupt()) {
                                queCtrl.getQueState().endEnqueDbEvents();
                                addToMailBox(this.m_SatQueInfo);
                            }
                        }
                    } catch (InterruptedException iex) {
                        // Interrupted condition is already checked..safe to just return.
                    }
                    return;
                }

                CxVector persistedEvents = null;
                FCSEventReader rdr = queCtrl.getQueDesc().getEventRdr();
                try {
                    // Database read op, not in synchronized, so que doesn't block during this time.
                    if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                            TraceMsgsOut.traceMsg(queCtrl.getQueDesc().getName(), TraceMsgsOut.BEGIN_READ_SATEVENTS_L2, 
                                            new String[] {queCtrl.getQueState().toString()});
                    // Reads exactly the reserved indices, at most the space that was free when
                    // they were reserved.
                    persistedEvents = rdr.readPersistedEvents(this.m_SatQueInfo.getWIPIndicesToRead());
                    if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                            TraceMsgsOut.traceMsg(queCtrl.getQueDesc().getName(), TraceMsgsOut.END_READ_SATEVENTS_L2, 
                                            new String[] {queCtrl.getQueState().toString()});
                } catch (FCSException fcsex) {
                    CxContext.log.logMsg(fcsex);
                    if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                            TraceMsgsOut.traceMsg(queCtrl.getQueDesc().getName(), TraceMsgsOut.END_SATSERVICE_QUE_L2, 
                                            new String[] {fcsex.getMessage()});
                    synchronized (queCtrl) {
                        // After a failed read the indices stay reserved and the queue is re-queued
                        // to retry them.
                        if (!this.m_SatQueInfo.isInterrupt()) {
                            queCtrl.getQueState().endEnqueDbEvents();
                            addToMailBox(this.m_SatQueInfo);
                            return;
                        }
                        this.m_SatQueInfo.setInService(false);
                        queCtrl.getQueState().endEnqueDbEvents();
                        return;
                    }
                }

                // persistedEvents could be null if the read failed.
                // we do not set indices as free, as these events have not been added to Que, 
                // If we do re-set, then the same set of events could get read again in a timeout scenario.
                int cnt = persistedEvents.size();
                if (cnt > 0) {// results were returned, safe to process without locks
                    if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_1))
                        TraceMsgsOut.traceMsg(queCtrl.getQueDesc().getName(), TraceMsgsOut.SATSTMGR_PROCESS_BATCH_L1, 
                                     new String[] {new Integer(cnt).toString(), queCtrl.getQueState().toString()});
                    // Put the events in the queue
                    for (int i=0; i< cnt; i++) {
                        // Runs without the controller lock, so each enqueue can take the lock
                        // itself.
                        rdr.enquePersistedEvent(persistedEvents.get(i));
                    }
                }
                synchronized (queCtrl) {
                    // Runs under the lock, so the in-service and interrupt checks cannot
                    // interleave with addQue or stopQue.
                    this.checkNextIte(queCtrl);
                }
            } catch (Throwable t) {
                // Any failure ends this callback without re-queuing the queue, and releases it so
                // addQue can schedule it again.
                t.printStackTrace(System.out);
                FCSQueController ctrl = this.m_SatQueInfo.m_QueController;
                synchronized (ctrl) {
                    this.m_SatQueInfo.setInService(false);
                    ctrl.getQueState().endEnqueDbEvents();
                }
            }
        }

        private boolean checkNextIte(FCSQueController queCtrl) {
            if(TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                TraceMsgsOut.traceMsg(queCtrl.getQueDesc().getName(), TraceMsgsOut.END_SATSERVICE_QUE_L2, 
                        new String[] {queCtrl.getQueState().toString()});

            // The reserved indices are cleared on every completed batch, since those events are
            // now in the queue.
            m_SatQueInfo.resetWIPIndicesToRead();
            if (!m_SatQueInfo.isInterrupt()) {
                if (queCtrl.getQueData().isEventsInDb()) { 
                    queCtrl.getQueState().endEnqueDbEvents();
                    // More events remain in the database. The queue stays marked in service and is
                    // resubmitted for the next batch.
                    addToMailBox(this.m_SatQueInfo);
                    return true;
                } else {
                    if (TraceMsgsOut.isEnabled(TraceMsgsOut.LEVEL_2))
                        TraceMsgsOut.traceMsg(queCtrl.getQueDesc().getName(), TraceMsgsOut.DRAINED_SAT_EVENTS_L2,
                                        new String[] {queCtrl.getQueState().toString()});
                }
            } 

            // Reached when interrupted or drained. Only here is the in-service flag cleared, which
            // lets addQue schedule the queue again.
            m_SatQueInfo.setInService(false);
            queCtrl.getQueState().endEnqueDbEvents();
            return false;
        }
    }
    

    /**
     * This class encapsulates all the runtime state of a Queue.
     */
    class SatQueInfo {

        private FCSQueController m_QueController;

        private Object[] m_WIPIndexToRead;

        private boolean m_BeingServiced         = false;
        /** 
         *  Set this if the application is shutting down this 
         *    Que or unregistering it from the Flow Control. 
         */    
        private boolean m_InterruptQueService  = false;

        SatQueInfo(FCSQueController ctrl) {
            this.m_QueController = ctrl;
        }

        void initWIPIndicesToRead(int spaceInQue) {
            if (this.m_WIPIndexToRead == null) {
                QueData queData = this.m_QueController.getQueData();
                // Reads min(batch size, free space, events left in the database). With batch 50,
                // space 20 and 35 in the database it reads 20. With space 80 it reads 35.
                int cntToReadFromDb = m_BatchSize;

                if (spaceInQue < m_BatchSize)
                   cntToReadFromDb = spaceInQue;

                if (cntToReadFromDb > queData.getEventCntToRead()) {
                    cntToReadFromDb = queData.getEventCntToRead();
                }
                this.m_WIPIndexToRead = queData.getWIPIndexToRead(cntToReadFromDb); 
            }
        }

        void resetWIPIndicesToRead() {
            this.m_WIPIndexToRead = null;
        }

        CxVector getWIPIndicesToRead() {
            // Requires initWIPIndicesToRead to have set the indices first. Each call returns a new
            // vector.
            CxVector retvec = new CxVector(this.m_WIPIndexToRead.length);
            for (int i=0; i< this.m_WIPIndexToRead.length; i++) {
                retvec.add(this.m_WIPIndexToRead[i]);
            }    
            return retvec;
        }

        boolean isInService() {
            return this.m_BeingServiced;
        }

        void setInService(boolean val) {
            this.m_BeingServiced = val;
        }

        boolean isInterrupt() {
            return this.m_InterruptQueService;
        }

        void setInterrupt(boolean val) {
            this.m_InterruptQueService = val;
        }

        FCSQueController getQueCtrl() {
            return this.m_QueController;
        }
    }


}
