/*
 * Holds one deferred WIP operation (enqueue, dequeue or update) together with its queue, WIPObject
 * and category, so WIPTran can replay it later. doPersistentWork(ps) applies it to the database
 * under the caller's session: STATE_WORK items change a CxPBusObjState row and may write
 * failed-event keys, while PERSISTENT_OBJECT_WORK items store, delete or mark object content in
 * CxWIPObjects. doWIPQueueWork then applies the in-memory queue change, which WIPTran runs only
 * after the commit. Database errors are rethrown as WIPException carrying the session exception.
 */
package PrineVel.WIPServices;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxMsgFormat;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentBusObjStateException;
import PrineVel.Exceptions.PersistentBusinessObjectException;
import PrineVel.Exceptions.PersistentFailedEventKeysException;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.PersistentServices.PersistentFailedEventKeys;
import PrineVel.PersistentServices.PersistentSession;

/**
 * Class used by the WIPTransans class to store work before the work is performed.
 * This is used to defer work until the end of the transaction which is called when
 * commitWIPTransaction() is called.
 *
 * For examples look at the WIPTransaction class documentation.
 */

public class WIPWorkItem {

   private static final String copyright =
      "(C) Copyright Example Vendor 1997, 2003.";

   /**
    * One of WIPTran.DEQUEUE, ENQUEUE or UPDATE; any other value makes both doPersistentWork and
    * doWIPQueueWork throw a WIPException.
    */
   private int    operation;
   /**
    * Null for work that touches only the database; doWIPQueueWork then changes nothing in memory.
    */
   private WIPQueue  wipQ;
   private WIPObject wip;
   /**
    * Either WIPTran.STATE_WORK or WIPTran.PERSISTENT_OBJECT_WORK; any other value makes
    * doPersistentWork throw.
    */
   private int    operationCategory;
   /**
    * Owner of the state record; it stays null when WIP was disabled at construction time.
    */
   private String stateName;
   private WIPKey wipKey;
   

   public WIPWorkItem(int op, WIPQueue queue, WIPObject wipobj, int category)
   {
      operation         = op;
      wipQ              = queue;
      wip               = wipobj;
      operationCategory = category;

      // The key is read once here, so wipobj must not be null.
      wipKey = wipobj.getWIPKey();
      if (true==EngineGlobals.getWIPEnabled()){
         // Without a queue the connector name becomes the state owner; for example,
         // enqueue(wipObject) with no queue records the connector's name in place of a queue name.
         if (null == queue)
            stateName = wipKey.getConnectorName();
         else
            stateName = queue.getName();
      }
   }


   /**
    * Performs action required at both the end of the transaction
    * when the actual database is written to/dequeued etc. .
    * @param ps the persistent session that this work should be run under.
    *
    */
   public void doPersistentWork(PersistentSession ps) throws WIPException {

      if (operationCategory == WIPTran.STATE_WORK) {

         PersistentBusObjState stateHelper = new PersistentBusObjState();
         stateHelper.setStateOwnerName(stateName);
         stateHelper.setQueueIndex(wipKey.getIndex());
         stateHelper.setConnectorName(wipKey.getConnectorName());
         stateHelper.setStatus(wip.getWIPObjectStatus());
         stateHelper.setMessage(wip.getWIPObjectMessage());
         
         // The UUID and event sequence key go into the state row along with the status and
         // message.
         stateHelper.setUUID(wip.getUUID());
         stateHelper.setEventSeqKey(wipKey.getEventSeqKey());
         
         if (operation == WIPTran.ENQUEUE) {

            try {
            	stateHelper.write(ps);
            	
            	// The status is read after the state write; with status 2 or 7 the failed-event
            	// keys are also written under the same session, so they commit or roll back
            	// together with the state row.
            	int objStatus = wip.getWIPObjectStatus();
               
               // failed events also get their keys written
               if (objStatus == 2 || objStatus == 7)
               {
                  try {
                 	  CxContext.endSession();
                      //Write to the CxPFEventKeys table (recovery info for spoke)
                      PersistentFailedEventKeys failedeventkeyHelper = new PersistentFailedEventKeys("Write Failed Event Keys : ");
                      failedeventkeyHelper.write(ps, wipKey);
                  }
                  catch(PersistentFailedEventKeysException pfeke) {
                      // A failed key write is only logged and does not undo or stop the state
                      // write.
                      CxContext.log.logMsg(pfeke.getMessage());
                  }
            	}
            }
            catch( PersistentBusObjStateException pe) {       // if one fails, then update already need to occur, lets
               // The session exception is passed on so WIPTran.commitWIPTran can tell a deadlock
               // from other failures and decide whether to retry.
               Integer index = new Integer(wipKey.getIndex());// throw a WIPException
               CxVector params = CxMsgFormat.createParamList(stateName, wipKey.getConnectorName(), index.toString());
               CxExceptionObject errMsg = CxContext.msgs.generateMsg(1711, 7,params,pe.getMessage());
               throw new WIPException(errMsg, pe.getPersistentSessionExceptionObject());
            }
         }
         else if (operation == WIPTran.DEQUEUE) {
            
            try {               
               CxContext.endSession();				
               // Removes the state row identified by owner, queue index and connector.
               stateHelper.delete(ps);
	            }
            catch (PersistentBusObjStateException pe) {
               Integer index = new Integer(wipKey.getIndex());
               CxVector params = CxMsgFormat.createParamList(stateName, wipKey.getConnectorName(), index.toString());
               CxExceptionObject cxEx = CxContext.msgs.generateMsg(1700, 7,params, pe.getMessage());
               throw new WIPException(cxEx, pe.getPersistentSessionExceptionObject());
            }
         }
         else if (operation == WIPTran.UPDATE) {
            try {
               {
                  stateHelper.update(ps);
               }
               
            	// Unlike enqueue, status 4 also triggers a key write here, and the flag on the
            	// WIPKey keeps the keys from being written again on later updates of the same
            	// event.
            	int objStatus = wip.getWIPObjectStatus();
               
               // failed keys are written only once per WIPKey
               if ((objStatus == 2 || objStatus == 4 || objStatus == 7) && wipKey.getFailedKeyReferenced() == false)
               {
                  try {
                 	  CxContext.endSession();
                      //Write to the CxPFEventKeys table (recovery info for spoke)
                      PersistentFailedEventKeys failedeventkeyHelper = new PersistentFailedEventKeys("Write Failed Event Keys : ");
                      failedeventkeyHelper.write(ps, wipKey);
                      // The flag is set only after a successful write, so if the key write fails
                      // the next update tries again.
                      wipKey.setFailedKeyReferenced(1);
                  }
                  catch(PersistentFailedEventKeysException pfeke) {
                      CxContext.log.logMsg(pfeke.getMessage());
                  }
            	}
            }
            catch( PersistentBusObjStateException pe) {       // if one fails, then update already need to occur, lets
               Integer index = new Integer(wipKey.getIndex());// throw a WIPException
               CxVector params = CxMsgFormat.createParamList(stateName, wipKey.getConnectorName(), index.toString());
               CxExceptionObject cxe2 = CxContext.msgs.generateMsg(1715, 7,params, pe.getMessage());
               throw new WIPException(cxe2, pe.getPersistentSessionExceptionObject());
            }
         }
         else
            throw new WIPException(CxContext.msgs.generateMsg(1701, 9));
         stateHelper = null;
      }
      else if (operationCategory == WIPTran.PERSISTENT_OBJECT_WORK) {
         if (operation == WIPTran.ENQUEUE) {
            try {
               PersistentBusinessObject objectHelper =
               new PersistentBusinessObject("CxWIPObjects");
               // Object rows are keyed by connector name and queue index, the same fields the
               // state record uses.
               objectHelper.setKey(wipKey.getConnectorName(), wipKey.getIndex());
               objectHelper.setBusObjType(PersistentBusinessObject.BUSOBJ_TYPE_WIP_OBJECT);
               objectHelper.setContent(wip.getPersistentWIPObject());
                  
               //Need this when reading out a previously failed uuid event
               objectHelper.setBusObjName(wipKey.getBusObjName());
               objectHelper.setBusObjVerb(wipKey.getBusObjVerb());
               objectHelper.setEventSeqKey(wipKey.getEventSeqKey());
               objectHelper.write(ps);
               objectHelper = null;
            }
            catch (PersistentBusinessObjectException pe){
               CxVector params = CxMsgFormat.createParamList(stateName, wipKey.getConnectorName(), (new Integer(wipKey.getIndex())).toString());
               CxExceptionObject cxe1 = CxContext.msgs.generateMsg(1702, 7,params, pe.getMessage());
               throw new WIPException(cxe1, pe.getPersistentSessionExceptionObject());
            }
         }
         else if (operation == WIPTran.DEQUEUE) {
            CxContext.endSession();
            WIPObjectHandler theWIPObjHandler = new PersistentWIP();
            // Deletion is delegated to PersistentWIP, which receives the whole WIPObject and the
            // caller's session.
            theWIPObjHandler.delete(wip, ps);
         }
         else if (operation == WIPTran.UPDATE) {
            try {   
               PersistentBusinessObject objectHelper = new PersistentBusinessObject("CxWIPObjects");
               objectHelper.setKey(wipKey.getConnectorName(), wipKey.getIndex());

               // Only DeliveryItem objects are marked here; for any other WIPObject this branch
               // writes nothing. The business object's own name and verb are preferred, with the
               // key's stored values used when getWIPObject returns null.
               if (wip instanceof DeliveryItem) {
                  BusinessObject bizobj = (BusinessObject)wip.getWIPObject();
                  if (bizobj != null)
                     objectHelper.updateFailedEvent(ps, bizobj.getName(), bizobj.getVerb());
                  else
                     objectHelper.updateFailedEvent(ps, wipKey.getBusObjName(), wipKey.getBusObjVerb());
               }
                  
               objectHelper = null;
            }
            catch (PersistentBusinessObjectException pe) {
               CxVector params = CxMsgFormat.createParamList(stateName, wipKey.getConnectorName(), (new Integer(wipKey.getIndex())).toString());
               CxExceptionObject cxe3 = CxContext.msgs.generateMsg(1702, 7,params, pe.getMessage());
               throw new WIPException(cxe3, pe.getPersistentSessionExceptionObject());
            }
         }
         else
            throw new WIPException(CxContext.msgs.generateMsg(1701, 9));
      }
      else
         throw new WIPException(CxContext.msgs.generateMsg(1701, 9));
   }



   /**
    * Performs action required at both the end of the transaction
    * when the actual database is written to/dequeued etc. .
    * This method creates a transaction and a session and calls the method
    * with the session object
    */
   public void doPersistentWork()
   throws WIPException {

      // Gets its own WIP session for work done outside an open WIPTran, as WIPTran.handleWork
      // does, and releases it whether the work succeeds or throws a WIPException. No beginWork or
      // commit is issued here.
      PersistentSession ps = null;
      try {
         ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);
      }
      catch (InterchangeExceptions ie) {
         throw new WIPException(CxContext.msgs.generateMsg(1703,
                                          9, ie.getMessage()));
      }

      try {
         doPersistentWork(ps);
      }
      catch (WIPException e) {
         ps.release();
         throw e;
      }
      ps.release();
   }


   /**
    * Performs action required at both the end of the
    * WIPTransaction when the WIPQueueables  are modified.
    * Used by the WIPTransaction.
    *
    */

   public void doWIPQueueWork()
   throws WIPException {

      // Persistent-only items have no queue, so there is nothing to change in memory.
      if(null==wipQ)
         return;

      switch (operation) {

         case WIPTran.DEQUEUE: {
            wipQ.dequeue(wip); }
            break;

         case WIPTran.ENQUEUE: {
            wipQ.enqueue(wip);}
            break;

         // An update leaves the item's place in the queue unchanged, so only the database side had
         // work to do.
         case WIPTran.UPDATE :
            break;

         default: {
            throw new WIPException(CxContext.msgs.generateMsg(1701, 9));
         }
      }
   }


   public WIPKey getWIPKey() {
      return wipKey;
   }

   /**
    * Returns trace output for the workItem
    */
   public String getTrace() {

      CxStringBuffer buffer = new CxStringBuffer();
      // ENQUEUE is labelled as an insert, and every other operation, updates included, gets the
      // delete wording. For example, a state enqueue on queue Q at index 5 for connector C yields
      // "Insert state record in CxPBusObjState:State=Q,QIndex=5,Connector=C".
      if (operationCategory == WIPTran.STATE_WORK) {
         if (operation == WIPTran.ENQUEUE)
            buffer.append("Insert state record in CxPBusObjState:");
         else
            buffer.append("Delete state record from CxPBusObjState:");

         buffer.append("State=").append(stateName).append(",QIndex=").append((new Integer(wipKey.getIndex())).toString());
         buffer.append(",Connector=").append(wipKey.getConnectorName());
      }
      else {
         if (operation == WIPTran.ENQUEUE)
            buffer.append("Insert BusObj in CxWIPObjects:");
         else
            buffer.append("Delete BusObj from CxWIPObjects:");

         buffer.append("Connector=").append(wipKey.getConnectorName()).append(",QIndex=").
         append((new Integer(wipKey.getIndex()).toString()));
      }
      return buffer.toString();
   }
   
   /**
    * Used by WIPTran.getWIPQueues()
    */
   WIPQueue getWIPQueue()
   {
       // May return null; WIPTran.getWIPQueues skips such items.
       return wipQ;
   }

}

// end of WIPWorkItem
