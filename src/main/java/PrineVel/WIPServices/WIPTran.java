package PrineVel.WIPServices;

import PrineVel.BusinessObject;
import PrineVel.CxConfig;
import PrineVel.CxContext;
import PrineVel.CxHashMap;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentBusObjStateException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Messaging.DataCommSession;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.Tracing.TraceObject;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Random;

/**
 * Work In Process (WIP) is a framework that provides a framework
 * for storing routing during execution.
 *
 * The WIPTransaction is used to store/dequeue/update work (business objects etc)
 * with the WIP.  Each transaction is broken down into several "transactions"
 * with the WIPQueue (inmemory inventory) and persistent storage (on disk).
 *
 * By creating a WIPTrans object, you being a transactions that must either
 * be rolledback or committed.
 * You would normally at this point call enqueue/dequeue/update one or more
 * times for the transaction to ensure it is recoverable until your send the event
 * on.
 */

public class WIPTran {

   private static final String copyright =
      "(C) Copyright Example Vendor 1997, 2003.";

   /**
    * While true, from beginWIPTran until commitWIPTran(ps) finishes or a rollback runs, doWork
    * only records work items. While false, each call runs its work at once on its own session.
    */
   private boolean inTransaction = false;
   private TraceObject myTrace;
   /**
    * Read once at construction. When false, executeWIPTran writes nothing, and enqueue leaves the
    * key's state reference count alone.
    */
   private boolean wipEnabled;

   //Used to identify the WIP transactions being run:
   public static final int DEQUEUE  = 1;
   public static final int ENQUEUE  = 2;
   public static final int UPDATE   = 3;

   private String m_traceMsg;
   /**
    * @operationCategories used to describe the operation category allowed
    *  to the WIPTran object.
    */
   public static final int STATE_WORK            = 1;
   public static final int PERSISTENT_OBJECT_WORK= 2;

   /**
    * Pending work items in call order; executeWIPTran and commitWIPTran(ps) both walk it in that
    * order. It is cleared on begin, after a successful commit and on rollback.
    */
   public CxVector workQueue = new CxVector(5);

   public WIPTran()
   {
      wipEnabled = EngineGlobals.getWIPEnabled();
      myTrace = CxContext.trace.getMyTraceObject("EVENT_MANAGEMENT");
   }

   /**
    * Informs the WIPTransaction class that you are beginning to do work
    * which should be transactionable (needs to be commited or rolledback)
    *
    * @throws WIPException thrown if the transaction has already been started
    *
    * @precondition None
    * @postcondition WIPTran is ready to accept WIPQueueable work.
    */

   public void beginWIPTran() throws WIPException {

      // A second begin before commit or rollback is refused, so recorded work is never silently
      // dropped.
      if (true == inTransaction)
         throw new WIPException(
                 CxContext.msgs.generateMsg(1706, 9));
      workQueue.removeAllElements();
      inTransaction        = true;
   }

   /**
    * Shortcut for beginWIPTran that accepts a peristent session created by you.
    *
    * Internally we do the following:  ps.beginWork(); beginWIPTran();
    *
    * Note: You must know what you are doing when passing in a persistent session
    * as the  WIPTransaction WILL COMMIT ANY WORK IN THAT TRANSACTION
    *
    * @param ps the PersistentSession object.
    * @throws WIPException
    * @throws PersistentSessionException
    *
    * @precondition None
    * @postcondition WIPTran is ready to accept WIPQueueable work.
    */

   public void beginWIPTran(PersistentSession ps) throws WIPException, PersistentSessionException {

      // The session's work is begun before beginWIPTran checks its state, so if that check throws,
      // ps is left with work begun.
      ps.beginWork();
      beginWIPTran();
   }
   
   /**
    * This allows you to add work which will be performed in memory (on the WIPQueue)
    * which is related to the WORK described by your WIPObject
    * In otherwords:  this allow one of the  transactions to be a enequeue of the WIPQueue.
    *
    * @param wipQ the <code>WIPQueueable</code> object to which WIPObject  needs to be enqueued.
    * @param wipObject the WIPObject that needs to be enqueued.
    * @throws WIPException thrown if enqueue fails.
    *
    * @precondition None
    * @postcondition Work is enqueued.
    */

   public void enqueue(WIPQueueable wipQ, WIPObject wipObject) throws WIPException {

        // The reference count is raised at call time, not at commit, and only when WIP is enabled
        // and a queue is given. Clearing the work queue on rollback does not lower it.
        if ( (wipEnabled==true)  &&  (wipQ!=null) ){
          WIPKey wipkey = wipObject.getWIPKey();
          wipkey.incStateRefCount();
        }

        // A WIPQueueable that is not a WIPQueue fails here with ClassCastException. Null passes
        // the cast and makes the item persistent-only.
        doWork(ENQUEUE,(WIPQueue)wipQ,wipObject,STATE_WORK);
   }

   /**
    * This allows you to add work which will NOT be performed in memory (on the WIPQueue)
    * that is related to the WORK described by your WIPObject
    * But will instead simply be done without using the WIPQueue
    *
    * @param wipObject the WIPObject that needs to be enqueued.
    * @throws WIPException thrown if enqueue fails.
    *
    * @precondition None
    * @postcondition Work is enqueued.
    */
   
   public void enqueue(WIPObject wipObject) throws WIPException {

        // With no queue, doWIPQueueWork does nothing, so only the state table is written, and the
        // state owner becomes the key's connector name.
        enqueue(null,wipObject);
   }

   /**
    * This allows you to add work which will be performed in memory (on the WIPQueue)
    * which is related to the WORK described by your WIPObject
    * In otherwords:  this allow one of the  transactions to be a dequeue of the WIPQueue.
    *
    * @param wipQ the <code>WIPQueueable</code> object to which WIPObject  needs to be dequeued.
    * @param wipObject the WIPObject that needs to be dequeued.
    * @throws WIPException thrown if dequeue fails.
    *
    * @precondition None
    * @postcondition workItem is dequeued.
    */

   public void dequeue(WIPQueueable wipQ, WIPObject wipObject) throws WIPException
   {
      doWork(DEQUEUE,(WIPQueue)wipQ,wipObject,STATE_WORK);
   }

   /**
    * This allows you to add work which will NOT be performed in memory (on the WIPQueue)
    * which is related to the WORK described by your WIPObject
    * But will instead simply be done without using the WIPQueue
    * In otherwords:  this allows work to be done on the database without using the WIPQueue
    *
    * @param wipObject the WIPObject that needs to be dequeued.
    * @throws WIPException thrown if dequeue fails.
    *
    * @precondition None
    * @postcondition Work is dequeued.
    */
   
   public void dequeue(WIPObject wipObject)
   throws WIPException {

      dequeue(null,wipObject);
   }


   /**
    * An update is when the state of some work has changed, but not its actual place in the workflow.
    * An example is when the Event manager passes data to the collaboration, resulting in that data
    * having its content changed, but not its placement in the workflow.
    *
    * @param wipQ the <code>WIPQueueable</code> object to which WIPObject  needs to be dequeued.
    * @param wipObject the WIPObject whose status needs to be updated.
    * @throws WIPException thrown if update fails.
    *
    * @precondition Work must exist in the queue at the time of the update.
    * @postcondition workItem status is updated.
    */

   public void update(WIPQueueable wipQ, WIPObject wipObject) throws WIPException{

      doWork(UPDATE,(WIPQueue)wipQ,wipObject,STATE_WORK);
   }

   /**
    * An update is when the state of some work has changed, but not its actual place in the workflow.
    * An example is when the Event manager passes data to the collaboration, resulting in that data
    * having its content changed, but not its placement in the workflow.
    *
    * @param wipObject the WIPObject whose status needs to be updated.
    * @throws WIPException thrown if update fails.
    *
    * @precondition Work must exist in the queue at the time of the update.
    * @postcondition workItem status is updated.
    */
   
   public void update(WIPObject wipObject) throws WIPException {

      update(null,wipObject);
   }

   /**
    * updateWipObject is when the state of some work has changed, but not its actual place in the workflow.
    * An example is when the Event manager passes data to the collaboration, resulting in that data
    * having its content changed, but not its placement in the workflow.
    *
    * @param wipObject the WIPObject whose status needs to be updated.
    * @throws WIPException thrown if update fails.
    *
    * @precondition Work must exist in the queue at the time of the update.
    * @postcondition workItem status is updated.
    */
   public void updateWipObject(WIPObject wipObject)
   throws WIPException {

      // On the object table, an update only changes failed-event data, and only for a
      // DeliveryItem.
      doWork(UPDATE,null,wipObject,PERSISTENT_OBJECT_WORK);
   }

   /**
    * Saves the business object in the persistent store.
    *
    * @param wipObject Business object to be saved.
    *
    * @precondition None
    * @postcondition Business object is stored.
    */
   
   public void save(WIPObject wipObject) throws WIPException {

      doWork(ENQUEUE, null, wipObject, PERSISTENT_OBJECT_WORK);
   }

   /**
    * Deletes the business object from the persistent store.
    * @param wipObject Business object to be deleted.
    *
    * @precondition None
    * @postcondition Business object is deleted.
    */
   
   public void delete(WIPObject wipObject) throws WIPException {

      doWork(DEQUEUE,null,wipObject, PERSISTENT_OBJECT_WORK);
   }

   /**
    * This will instanciate a workItem and place it in the
    * workQueue or handle the work item if we are not in a transaction.
    *
    */
   private void doWork(int operation, WIPQueue wipQ, WIPObject wip, int category
   ) throws WIPException {

      // The work item reads the key from wip in its constructor, so a null wip fails here, before
      // anything is recorded.
      WIPWorkItem newWork = new WIPWorkItem(operation,wipQ,wip,category);

      if (inTransaction){
         workQueue.addElement(newWork);
      }
      else {
         handleWork(newWork);
      }
   }

   /**
    * Commits the transaction.
    *
    * This method does everything necessary toi complete the transaction all the WIP changes
    * are committed to the database.It should be used if session is not going to be used again before release
    * or if you have not started a transaction prior to doing WIPWork in the database
    *
    * @throws WIPException is thrown if one of the operations within the WIPTransaction fails
    *
    * @priconditions beginWIPTransaction()
    *
    * @postconditions
    *
    */

   public void commitWIPTran() throws WIPException {

      // Any failure to obtain the session is rethrown as a WIPException carrying only its message.
      PersistentSession ps = null;
      try {
         ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);
      }
      catch (Exception e) {
         throw new WIPException(e.getMessage());
      }
		/**
		* These parameters are used to determine how many times we should retry on a
		* deadlock and how long to wait before handing off this exception to the
		* caller through a thrown WIPException.
		**/
		int retryCount	   = CxConfig.getDeadlockRetryCount();
		// counter counts deadlock retries. With retryCount 3 there are at most 4 attempts; with
		// retryCount 0 a deadlock fails at once.
		int retryInterval = CxConfig.getDeadlockRetryInterval();
		int counter = 0;
		boolean releaseDBSession = false;
		
		// Create a random number generator object with seed = currentTimeMillis().
		Random randomNumberGenerator = new Random (System.currentTimeMillis());
		
      // Each pass begins work again and replays the entire workQueue, because the queue is only
      // cleared after a successful commit.
      do {
            try {
               ps.beginWork();
               executeWIPTran(ps);
               commitWIPTran(ps);
				   // The session is kept across retries. The finally block releases it only once
				   // this flag marks success or a final failure.
				   releaseDBSession = true;
            }
            catch (PersistentSessionException pse) {
               try {
                  // If the rollback itself fails, no retry is tried.
                  ps.rollback();
               }
               catch (Throwable t) {
                  releaseDBSession = true;
                  throw new WIPException(CxContext.msgs.generateMsg(1704,
                               9, pse.getMessage()));
               }

               // Only a deadlock is retried. The pause is a random whole number of seconds from 0
               // to retryInterval - 1; for example, retryInterval 5 gives 0 to 4000 ms. nextInt
               // throws IllegalArgumentException unless retryInterval is positive.
               if (pse.isThisADeadlockException() == true) {

                  //Sleep the thread for specified period of time if deadlock counter is less than max retries
                  if (counter != retryCount  && retryCount != 0) {

                     // Number of seconds to sleep. generate random value between zero and (retryInterval -1) seconds
                     int sleepSeconds = randomNumberGenerator.nextInt(retryInterval);
                     
                     //Use counter for deadlock entries
                     counter++;
                     CxContext.log.logMsg(CxContext.msgs.generateMsg(5533, 5,pse.getMessage()));
                     CxContext.log.logMsg("Sleeping for : " + sleepSeconds*1000 + " ms");
                     // An interrupt only cuts the pause short; the retry still runs.
                     try { 
                        Thread.currentThread().sleep(sleepSeconds * 1000); 
                     }
                     catch (InterruptedException ie) { /* do nothing */ }
                  }
                  else {
						  releaseDBSession = true;
                     throw new WIPException(CxContext.msgs.generateMsg(1704, 
                                                 9, pse.getMessage()));
                  }
               }
               else {
                  releaseDBSession = true;
                  throw new WIPException(CxContext.msgs.generateMsg(1704,
                               9, pse.getMessage()));
               }
               continue;
            }
            catch (WIPException wipe) {
           
               // Work items wrap persistence failures together with their
               // PersistentSessionException, which is how a deadlock inside executeWIPTran is
               // recognised here.
               PersistentSessionException wipPse = wipe.getPersistentSessionExceptionObject();
               try {
                  ps.rollback();
               }
               catch (Throwable t) {
						 releaseDBSession = true;
                  throw new WIPException(CxContext.msgs.generateMsg(1704, 
                              7, wipe.getMessage()));
               }

               if (wipPse != null && wipPse.isThisADeadlockException() == true) {   /* Deadlock exception */
						 
                  // Once retries are used up, the original WIPException is logged and rethrown
                  // unwrapped.
                  if (counter == retryCount  || retryCount == 0) {
							 releaseDBSession = true;
                     /* We have retried enough. Let the customer handle this */
                     CxContext.log.logMsg(CxContext.msgs.generateMsg(5532, 7,
                                                                         wipe.getMessage()));
                     throw wipe;
                  }
                  counter++;
                  // Number of seconds to sleep. generate random value between zero and (retryInterval -1) seconds
                  int sleepSeconds = randomNumberGenerator.nextInt(retryInterval);
                  CxContext.log.logMsg(CxContext.msgs.generateMsg(5533, 5, wipe.getMessage()));
                  CxContext.log.logMsg("Sleeping for : " + sleepSeconds*1000 + " ms");
                  try { 
                     Thread.currentThread().sleep(sleepSeconds * 1000); 
                  }
                  catch (InterruptedException ie) { /* do nothing */ }                  
                  continue;
               }
					else {
					   releaseDBSession = true;
						// A failure other than a deadlock is rethrown as is, after rollback.
						throw wipe;
					}
            }
            catch (InterchangeExceptions e) {

               String errMsg = e.getMessage();

               try {
                  // Rollback runs only if the session still has open work. A rollback failure's
                  // message is put in front of the original message.
                  if (ps != null && ps.inTransaction())
                     ps.rollback();
               }
               catch (PersistentSessionException pe) {
                  errMsg = pe.getMessage() + errMsg;
               }
               
               throw new WIPException(CxContext.msgs.generateMsg(1704, 
                                        9, errMsg));
            }
            finally {
               // Nulled so the session is released at most once.
               if (ps != null && releaseDBSession == true) {
				       ps.release();
				       ps = null;
               }
            }
            // Reached only after a successful pass; the loop repeats only through continue.
            return;
      } while (counter <= retryCount);
   }

   /**
    * This allows you to execute a transaction in the database obtained from outside
    * This is used to execute the Persistent work for this
    * transaction object within the session provided by the caller.
    *
    * After running executeWIPTran you should call commitWIPTran to complete the work.
    *
    * Note that you must call beginWork() before you call this method and that you should not
    * call commitWork() until you have finished the transaction ie. called the
    * commitWIPTran() method.
    *
    *
    * @param ps the persistent session under which this should be run
    * @throws WIPException if the work fails
    */

   public void executeWIPTran(PersistentSession ps) throws WIPException
   {
      // This method neither commits nor clears workQueue, so the queue can be run again on a new
      // attempt. If an item throws, the loop stops there and the earlier items' changes stay
      // uncommitted in ps.
      WIPWorkItem workItem;
      CxStringBuffer buffer = null;
      
      // Cleared first so commitWIPTran never prints the trace of an earlier run.
      m_traceMsg = null;
      
      if (wipEnabled==true){
         // The trace text is built only when tracing is on; commitWIPTran(ps) prints it before and
         // after the commit.
         if (myTrace.isEnabled())
            buffer = new CxStringBuffer();

         for(Enumeration allPersistentWork = workQueue.elements(); allPersistentWork.hasMoreElements() ;) {
            workItem = (WIPWorkItem)allPersistentWork.nextElement();
            if (buffer != null)
               buffer.append(workItem.getTrace()).append("\n");
            
            CxContext.startTimeStamping(null,"WipDataseAccessTime", true ,1);
            workItem.doPersistentWork(ps);
            CxContext.finishTimeStamping(null,"WipDataseAccessTime", true ,1);
         }
      }

      if (buffer != null)
         m_traceMsg = buffer.toString();
   }
   /**
    * Method used to commit the database transaction, performed by the executeWIPTran method.
    * Trace messages added to aid debugging.
    * @param: ps - Persistent Session object
    */
   public void commitWIPTran(PersistentSession ps)
         throws PersistentSessionException, WIPException {

      // Order matters: ps.commit comes before any WIPQueue change, so the in-memory queues never
      // show work the database does not hold. If commit throws, nothing below runs and the
      // transaction stays open with its work queued.
      WIPWorkItem workItem;
      if (myTrace.isEnabled() && m_traceMsg != null)
         CxContext.trace.write("EVENT_MANAGEMENT", "   ", "Requesting WIP transaction:\n" + m_traceMsg);

      ps.commit();

      if (myTrace.isEnabled() && m_traceMsg != null)
         CxContext.trace.write("EVENT_MANAGEMENT", "   ", "Completed WIP transaction:\n" + m_traceMsg);

      //IMPORTANT:  The following needs to be called after the commit is completed!!
      for( Enumeration allWIPWork = workQueue.elements(); allWIPWork.hasMoreElements() ;) {
         workItem = (WIPWorkItem)allWIPWork.nextElement();
         try {
            // A WIPException from one item stops the loop, leaving later items unapplied and the
            // state not reset. Any other exception is logged and the loop goes on.
            workItem.doWIPQueueWork();
         }
         catch (WIPException wipe) {         // WIPExceptions should be rethrown
            throw wipe;
         }
         catch (Exception e) {
            CxContext.log.logMsg(e);
         }
      }

      //Restore vector and state
      workQueue.removeAllElements();
      // From here on, doWork runs work immediately again.
      inTransaction           = false;
      m_traceMsg              = null;
   }
   
   /**
    * Deletes the specified WIPObject from the database.
    */
   public void deleteWIPObject(PersistentSession ps, String inputName, int queueIndex)
      throws WIPException 
   {
      // The key carries only the name and index. The dummy item exists only to carry that key to
      // the state and object deletes.
      WIPKey wipKey = new WIPKey(inputName, queueIndex, null);
      DeliveryItem dummy = new DeliveryItem();
      dummy.setWIPKey(wipKey);
      // Inside a transaction, both deletes are queued, and executeWIPTran runs them together with
      // any earlier queued work on ps without committing. Outside one, they run at once on their
      // own sessions, not on ps.
      dequeue(dummy);
      delete(dummy);
      executeWIPTran(ps);
   }

    /**
     * Rollsback the WIP Transaction.
     * This is used when something goes wrong and all work should be undone.
     * The WIPQueueables will simply not be updated and the workQueue for this
     * transaction will be reset.
     *
     */
    public void rollbackWIPTran() throws WIPException  {
        // In-memory only: work that executeWIPTran already ran on a session is not undone here.
        workQueue.removeAllElements();
        inTransaction = false;
    }
    
    /**
     * Shortcut for rollbackWIPTran that accepts a peristent session created by you.
     *
     * This method will try to roolback any persistent work already done and
     * then clears the workQueue.
     *
     * Note: It is possible that this method could be only partially successful,
     * and invalidate the PersistentSession.  If the caller wants to continue using
     * this session, this should be checked for.
     *
     * @param ps the PersistentSession object.
     * @throws WIPException
     * @throws PersistentSessionException
     */
    public void rollbackWIPTran(PersistentSession ps)
      throws WIPException, PersistentSessionException 
    {
        // If ps.rollback throws, the work queue is not cleared and the transaction stays open.
        if ((ps != null) && ps.inTransaction()) 
        {
            ps.rollback();
        }
        rollbackWIPTran();
    }
    
    /**
    * Deals with the the work items.
    * The work to be done is determined by the operation : using the
    * several handler classes.
    *
    * @param work The work item to be handled.
    */
    private void handleWork(WIPWorkItem work) throws WIPException{
        
        // Persistent work runs first, on its own session, so a failure there leaves the WIPQueue
        // unchanged.
        CxContext.startTimeStamping(null,"WipDataseAccessTime", true ,1);
        work.doPersistentWork();
        CxContext.finishTimeStamping(null,"WipDataseAccessTime", true ,1);
        work.doWIPQueueWork();
    }
    
    /**
    * Restores work from the database for the specified state owner.
    * An example is a collaboration name, and when called, the method will restore
    * all, if any, business objects owned by the collaboration.
    *
    * @param stateName name of the state owner for which to restore work.
    */
    public CxVector getWIPStates(String stateName) throws WIPException
    {

        // The loader fills this vector, and it is returned whether or not anything was added.
        CxVector wipQStates = new CxVector();
        PersistentBusObjState stateHelper = new PersistentBusObjState();
        try {
            stateHelper.loadRecoveryEventsByOwner(wipQStates, stateName);
 
            return wipQStates;
        }
        catch (PersistentBusObjStateException e) {
            CxVector params = new CxVector(1);
            params.addElement(stateName);
            throw new WIPException(CxContext.msgs.generateMsg(1708,
                                            7,
                                            params, e.getMessage()));
        }
    }

    public BusinessObject getBusinessObject(WIPKey wipkey) throws WIPException
    {
        // Throws ClassCastException if the stored object is not a BusinessObject.
        return (BusinessObject) getBusObj(wipkey);
    }

    public BusinessObject getBusinessObject(WIPKey wipkey, DataCommSession msgSessionHdl) throws WIPException
    {
        return (BusinessObject) getBusObj(wipkey, msgSessionHdl);
    }
    

    public Object getBusObj(WIPKey wipkey) throws WIPException
    {
        return getBusObj(wipkey, null);
    }
    
    public Object getBusObj(WIPKey wipkey, DataCommSession msgSessionHdl) throws WIPException
    {
        // A new handler is made for each read. msgSessionHdl may be null, as getBusObj(WIPKey)
        // passes it.
        WIPObjectHandler wipHandler = new PersistentWIP();
        return wipHandler.readBusObj(wipkey, msgSessionHdl);
    }

    /**
     * It returns a map containing all the WIPQueueable in the 
     * workQueue of this work. 
     * @return a map containing all the WIPQueueables processed.
     */
    public CxHashMap getWIPQueues()
    {
        // Keyed by queue name, so several items on the same queue give one entry, and items with
        // no queue are skipped. The map reflects only work still pending in this transaction.
        CxHashMap retMap = new CxHashMap();
        Iterator ite = workQueue.iterator();
        while(ite.hasNext())
        {
            WIPWorkItem workItem = (WIPWorkItem)ite.next();
            WIPQueue wipq = workItem.getWIPQueue();
            if(wipq ==null)
                continue;
            retMap.put(wipq.getName(), wipq);
        }
        return retMap;
    }
}
