/*
 * Records one failed event for recovery. It fills a business-object state record from the WIPKey
 * and the given owner and message, then, in one unit of work on a WIP persistent session, updates
 * that record and writes the failed-event keys, committing both. Only a failure to obtain the
 * session reaches the caller as a WIPException; errors during the database work are rolled back
 * and logged.
 */
package PrineVel.WIPServices;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentFailedEventKeysException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentFailedEventKeys;
import PrineVel.PersistentServices.PersistentSession;

/**
 * Utility class that does some of the persistent work that is required
 * for failed events.
 */
public class WIPUtility {

   private static final String copyright =
      "(C) Copyright Example Vendor 1997, 2003.";

   /**
    * Writes the failed event to the CxPBusObjState & CxPFEventKeys table.
    * Failures while writing are logged, not thrown.
    */
   public static void writeFailedEventToTables(WIPKey wipkey, String failedWIPMessage, String stateOwnerName) throws WIPException{

        // Declared outside the try blocks so the failure handler can roll back and release the
        // same session.
        PersistentSession ps = null;
        PersistentBusObjState stateHelper = new PersistentBusObjState();
        stateHelper.setStateOwnerName(stateOwnerName);
        stateHelper.setQueueIndex(wipkey.getIndex());
        stateHelper.setConnectorName(wipkey.getConnectorName());
        // The status is fixed here rather than read from a WIPObject.
        stateHelper.setStatus(2);
        stateHelper.setMessage(failedWIPMessage);
        try {
            ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);
        }
        catch (InterchangeExceptions ie) {

            // The owner name is the only message parameter, and the session lookup's own text is
            // attached as the cause message.
            CxVector params = new CxVector(1);
            params.addElement(stateOwnerName);
            throw new WIPException(CxContext.msgs.generateMsg(
                                            2000, 7,
                                            params, ie.getMessage()));
        }
        try {
            ps.beginWork();
            stateHelper.update(ps);
            //Write to the CxPFEventKeys table (recovery info for spoke)
            try {
                // A failure while writing the keys is only logged, so the state update is still
                // committed without them.
                PersistentFailedEventKeys failedeventkeyHelper = new PersistentFailedEventKeys("Write Failed Event Keys : ");
                failedeventkeyHelper.write(ps, wipkey);
            }
            catch(PersistentFailedEventKeysException pfeke) {
                CxContext.log.logMsg(pfeke.getMessage());
            }
            ps.commit();
            ps.release();
        }
        catch (InterchangeExceptions e) {
            try {
                // Rollback is tried only while the session still has an open unit of work, and a
                // rollback failure is logged with both error texts joined.
                if (ps.inTransaction())
                    ps.rollback();
            }
            catch (PersistentSessionException pe) {
                CxContext.log.logMsg(CxContext.msgs.generateMsg(1704,
                                        1,
                                        pe.getMessage()+e.getMessage()));
            }
            // The session is released on the failure path too, because nothing is thrown to the
            // caller here.
            ps.release();

            CxExceptionObject er = CxContext.msgs.generateMsg(1726,
                                        6,
                                        e.getMessage());
            CxContext.log.logMsg(er);
        }
    }
}
