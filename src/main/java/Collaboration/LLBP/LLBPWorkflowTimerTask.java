/*
 * Periodically times out workflows whose wait has expired. Each run asks the persistent
 * business-object state for expired workflow events, but only while at least one LLBP
 * collaboration is active. Each event gets its own unit of work on the WIPS persistent session.
 * That work marks the waiting workflow as timed out, deletes its pending inbound receive record
 * and raises a TimeoutException into the workflow through the context manager.
 */
package Collaboration.LLBP;

import Collaboration.CollaborationManager;

import PrineVel.CxContext;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentReceiveInbound;
import PrineVel.PersistentServices.PersistentSession;

import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;

public class LLBPWorkflowTimerTask extends TimerTask {
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private final PersistentBusObjState m_pbs = new PersistentBusObjState();

    public void run() {
        try {
            if (CollaborationManager.getNumberOfActiveLLBPCollab() > 0) {
                List events = m_pbs.getExpiredWorkflowEvents();
                if (events != null) {
                    Iterator it = events.iterator();
                    while(it.hasNext()) {
                        activateTimeoutException((PersistentBusObjState)it.next());
                    }
                }
            }
        } catch (InterchangeExceptions e) {
            // An InterchangeExceptions raised for one event ends this run and skips the rest of
            // the list. Catching it keeps the exception off the timer thread.
            CxContext.log.logMsg(CxContext.msgs.generateMsg(38002, 6, e.getMessage()));
        }
    }

    private void activateTimeoutException(PersistentBusObjState pbs) throws InterchangeExceptions {
        CollaborationManager cmgr = null;
        try {
            String collabName = pbs.getStateOwnerName();
            cmgr = EngineGlobals.getEngine().getCollaboration(collabName);
        } catch (CxEngineObjectNotFound e) {
            // A collaboration that cannot be found is treated like an uninitialized or suspended
            // one, and the event is left untouched.
            cmgr = null;
        }
        if (cmgr == null || !cmgr.isInitialized() || cmgr.isSuspended())
            return;

        PersistentSession ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);
        try {
            ps.beginWork();
            // The delete and the activation happen only when the state change succeeds. Otherwise
            // the unit of work commits with nothing done.
            if (pbs.setWaitingWorkflowToTimeout(pbs, ps)) {
                String uuid = pbs.getUUID();
                PersistentReceiveInbound prcv = new PersistentReceiveInbound(uuid);
                prcv.delete(ps);
                LLBPContextManager.getInstance().activateWorkflowException(uuid, "TimeoutException", 38003);
            }
            ps.commit();
        } catch (Exception e) {
            // A failure anywhere in the unit of work, including the activation, undoes both the
            // timeout mark and the delete.
            ps.rollback();
        } finally {
			if(ps!=null)
				ps.release();
        }
    }
}
