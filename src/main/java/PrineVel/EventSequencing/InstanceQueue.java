/*
 * Serializes requests that share a lock object by keeping, per lock, a vector of SequencedItems in
 * a hashtable. The head of each vector owns the lock and later items wait behind it.
 * sequenceRequest queues an item; a sync caller sleeps until it reaches the head, while an async
 * caller is told to hold back. assignRequest stamps the head with its running thread and event id,
 * which lets that event's nested requests on the same lock pass. These nested requests are counted
 * so that finishRequest removes the head only after the last one, then wakes or returns the next
 * head. An optional flow-control controller takes one slot per queued request and gives it back on
 * finish or deletion.
 */
package PrineVel.EventSequencing;

import Collaboration.CollaborationManager;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.EventSequencingException;
import PrineVel.WIPServices.WIPObject;
import PrineVel.WIPServices.WIPQueue;

import FlowControl.FCSDescriptor;
import FlowControl.FCSException;
import FlowControl.FCSQueController;
import FlowControl.FCSResource;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;

public  class InstanceQueue extends FCSResource {

	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
    /**
     * Kept only to identify this queue in diagnostic output.
     */
    private String iqSignature = null;
    /**
     * Keys are SequencedItems that equal every item of their vector, since equality goes by lock.
     * Because SequencedItem.hashCode is always 0, every key shares one bucket and lookups compare
     * keys one by one.
     */
    private Hashtable SDItemsHash = null;
	/**
	 * Null when built with the one-argument constructor; every flow-control step is then skipped.
	 */
	private FCSQueController  m_FCSQueCtrl ;
	/**
	 * Counts, per object event id and queue, the requests let through without blocking.
	 * finishRequest removes the head only when this count drops to zero. Each key lists the event
	 * id and an item of the queue, so one event's counts on different queues stay apart.
	 */
	private java.util.Hashtable hashObjEvntIdTable = new java.util.Hashtable();

	public InstanceQueue(String signature){
		SDItemsHash = new Hashtable();
	    iqSignature = new String(signature);
	}

	public InstanceQueue(String signature, FCSQueController qctrl) {
		this(signature);
		m_FCSQueCtrl = qctrl;
	}

    private boolean actualSequenceRequest(SequencedItem theSDItem){

		// Looks up by an item equal to the new one, that is, one for the same lock, so this finds
		// the queue already waiting on that lock.
		CxVector theSDItemVector  =  (CxVector)SDItemsHash.get(theSDItem);

		// setting the current system date & time on SequencedItem
		theSDItem.setTime();

		boolean isSDItemHashed = theSDItemVector != null;

		if (! isSDItemHashed) {
			theSDItemVector = new CxVector();
		} else {
			/*  check if the head is a continuation of the current thread */

			SequencedItem firstSDItem =  null;
			SequencedElement firstSDElem = null;

			// firstElement throws on an empty vector; firstSDItem then stays null and the
			// empty-queue branch below handles it.
			try {
				firstSDItem =   (SequencedItem)theSDItemVector.firstElement();
				firstSDElem = firstSDItem.getSDElem();
			} 
			catch(NoSuchElementException nsee){
			} 

			// The queue exists but is empty, so the caller takes the head without blocking, or its
			// nested count grows if already tracked.
			if (firstSDItem == null) {

				String myObjectEventId = CxContext.getFlowContext().getObjectEventId();
				Object countKey = java.util.Arrays.asList(myObjectEventId, theSDItem);
				if (hashObjEvntIdTable.containsKey(countKey)) {
					 Integer intObj = (Integer)hashObjEvntIdTable.get(countKey);
					 int x = intObj.intValue() + 1;
					 hashObjEvntIdTable.put(countKey, new Integer(x));
				} else { 

				hashObjEvntIdTable.put(countKey, new Integer(1));
				theSDItemVector.insertElementAt(theSDItem, 0);  // a thread cannot block itself
				}
				return false;
			}  

			String lockOwnerObjectEventId = firstSDItem.getSequenceId();

			String myObjectEventId = CxContext.getFlowContext().getObjectEventId();

			// Re-entrance is considered only when neither id is the unavailable sentinel literal
			// (compared by reference) and the caller's event id equals the id assignRequest stored
			// on the head. Example: event E1 heads the queue with count 1; a nested E1 request on
			// the same lock raises the count to 2 and returns false without queuing.
			if( lockOwnerObjectEventId != "<OBJECT EVENT ID UNAVAILABLE>" && myObjectEventId != "<OBJECT EVENT ID UNAVAILABLE>") {
			if(myObjectEventId.equals(lockOwnerObjectEventId)){
				Object countKey = java.util.Arrays.asList(myObjectEventId, theSDItem);
				if (hashObjEvntIdTable.containsKey(countKey)) {
					 Integer intObj = (Integer)hashObjEvntIdTable.get(countKey);
					 int x = intObj.intValue() + 1;
					 hashObjEvntIdTable.put(countKey, new Integer(x));
				} else {
					hashObjEvntIdTable.put(countKey, new Integer(1));
					theSDItemVector.insertElementAt(theSDItem, 0);  // a thread cannot block itself
				}
				return false;
				}
			}

		} 

		/* insert the element at the end of the queue; the caller blocks
		   until it reaches the head of the queue */

		theSDItemVector.addElement(theSDItem);

		// Records one outstanding request for this event id on this queue and overwrites any earlier
		// count there.
		String subscriptionEventId = CxContext.getFlowContext().getObjectEventId();
		if (subscriptionEventId != "<OBJECT EVENT ID UNAVAILABLE>") {
			hashObjEvntIdTable.put(java.util.Arrays.asList(subscriptionEventId, theSDItem), new Integer(1));
		}

        if (!isSDItemHashed) {
            SDItemsHash.put(theSDItem, theSDItemVector);
		} /* if */

		// True only when the queue already existed and the caller was appended behind another
		// owner. A new queue makes the caller its head, so it returns false.
		return isSDItemHashed;
	}

	private boolean sequenceAndWait(SequencedItem theSDItem)  throws EventSequencingException {
		boolean must_block = false;
		// True only for a sync request whose dispatcher thread was recorded by setIsSleeping.
		boolean block_caller = theSDItem.getIsSyncSleeping();

		boolean acq = true;
		if (m_FCSQueCtrl != null) {
			try {
				// May block until the controller grants a slot for this element's WIP key. If it
				// returns false, the item is never queued and the method returns false.
				acq = acquire(1, theSDItem.getSDElem());
			} catch (FCSException fex) {
				CxExceptionObject errmsg
					= CxContext.msgs.generateMsg(
					46010, 6,
					getFCSDescriptor().getName(), fex.getMessage());

				throw new EventSequencingException(errmsg);
			} catch (InterruptedException iex) {
				CxExceptionObject errmsg
					= CxContext.msgs.generateMsg(
					26101, 6,
					iex.getMessage());

				throw new EventSequencingException(errmsg);
			}
		}
		if (acq) {
			synchronized (this) {
				must_block = actualSequenceRequest(theSDItem);
			}
		}
		if (block_caller && must_block) {
			try {
				// Returns after wakeupWaiter chose this item as the new head, so the caller may
				// now run.
				theSDItem.waitForWakeup();
				return false;
			} catch (EventSequencingException e) {
				String headBOName = null;
				String headBOVerb = null;
				SequencedItem headSDItem = null;

				String thisBOName = new String(theSDItem.getSDElem().getLockObject().getName());
				String thisBOVerb = new String(theSDItem.getSDElem().getLockObject().getVerb());

				synchronized (this) {
					CxVector theSDItemVector  =
									(CxVector)SDItemsHash.get(theSDItem);

					theSDItemVector.removeElement(theSDItem);
					// The current head is read only to name the blocking business object in the
					// error message.
					headSDItem = (SequencedItem)theSDItemVector.firstElement();

					if (m_FCSQueCtrl != null) {
						try {
							release(1, theSDItem.getSDElem());
						} catch (FCSException fex) {
							throw new EventSequencingException(fex.getExceptionObject());
						}
					}
				}

				headBOName = new String(headSDItem.getSDElem().getLockObject().getName());
				headBOVerb = new String(headSDItem.getSDElem().getLockObject().getVerb());

				String msg = CxContext.msgs.generateMsg(26100, 6,
																	e.getMessage(), thisBOName, thisBOVerb,
																	headBOName, headBOVerb);
				CxExceptionObject cxe = new CxExceptionObject(null,
																		26100,
																		6,
																		msg);
                throw new EventSequencingException(cxe);
			}
		}
		return must_block;
	}

    public  boolean  sequenceRequest(SequencedElement theSDElem, boolean block_caller)                         throws EventSequencingException{

		boolean must_block = false;
	    SequencedItem theSDItem = new SequencedItem(theSDElem);

		// The lock object must be set before the item is hashed, because SequencedItem.equals
		// reads it.
		theSDElem.setLockObject();
		// Records the sync flag and the calling thread. getIsSyncSleeping reports true only while
		// both are set.
		theSDItem.setIsSleeping(block_caller);

		must_block = sequenceAndWait(theSDItem);
		return must_block;
    } /* sequenceRequest */

    public synchronized  Object finishRequest(SequencedElement theSDElem) {
        SequencedItem theKey = new SequencedItem(theSDElem);

		CxVector        theSDItemVector  = (CxVector)SDItemsHash.get(theKey);

		if (theSDItemVector == null) {
			theSDElem.setLockObject((BusinessObject)null);
			return null;
		}

		// The head is taken to be the request being finished.
		SequencedItem theSDItem =     (SequencedItem)theSDItemVector.firstElement();

		// Thread completing the SDQueue is removed
		// any element in the SDQueue  is allowed to return

		String myObjectEventId =  CxContext.getFlowContext().getObjectEventId();
		String lockOwnerObjectEventId = theSDItem.getSequenceId();
		// Same key shape as in actualSequenceRequest: this thread's event id with an item equal to
		// the head.
		Object countKey = java.util.Arrays.asList(myObjectEventId, theKey);
		// -1 when the event id is not tracked on this queue, 0 when its last nested request
		// finished, positive while others remain. Example: a count of 2 becomes 1 and the head
		// stays; the next call reaches 0 and the head is removed.
		int intx = -1;

		if (hashObjEvntIdTable.containsKey(countKey)) {
			 intx = (Integer)hashObjEvntIdTable.get(countKey);
			 intx--;
			 if(intx == 0) {
				   hashObjEvntIdTable.remove(countKey);
				   theSDItemVector.removeElement(theSDItem);
			     }else 
				 hashObjEvntIdTable.put(countKey, new Integer(intx));
		}  else {
			// With no nested count for this event id, the head is removed at once.
			theSDItemVector.removeElement(theSDItem);
		}

		if (m_FCSQueCtrl != null) {
			try {
				// One slot is released on every call, including when a nested count keeps the head
				// in place.
				release(1, theSDItem.getSDElem());
			} catch (FCSException fex) {
				CxExceptionObject errmsg
						= CxContext.msgs.generateMsg(
						46022, 6,
						getFCSDescriptor().getName(), fex.getMessage());
				CxContext.log.logMsg(errmsg);
			}
		}

        /* is this now an empty list ? */

        if (theSDItemVector.isEmpty()){
			// Removes the map entry through an item equal to its key.
			SDItemsHash.remove(theSDItem);
			theSDElem.setLockObject((BusinessObject)null);
			return null;
		} /* if */

		SequencedItem newSDItem =
					  (SequencedItem)theSDItemVector.firstElement();


		// A sleeping sync head runs on its own thread once woken, so nothing is returned to the
		// caller.
		if (newSDItem.getIsSyncSleeping()) {
			/*  queue is owned by a sleeping element - wakeup */
		    newSDItem.wakeupWaiter();
			return null;
		}

		// A positive count means the same event still holds the head, so nothing is handed on.
		if (intx != 0 && intx != -1) {
		 	return null;
	    	 }
        /* queue is blocked and an async element is waiting in it- return it */

        return  newSDItem.getSDElem();
    }


    public synchronized void assignRequest(SequencedElement theSDElem) {
		SequencedItem theKey = new SequencedItem(theSDElem);

		CxVector theSDItemVector = (CxVector)SDItemsHash.get(theKey);

		if (theSDItemVector == null || theSDItemVector.isEmpty()) {
			return;
		}

		SequencedItem theSDItem =
					  (SequencedItem)theSDItemVector.firstElement();

		// Only the element that currently heads its queue, compared by identity, is marked as
		// running.
		if (theSDItem == null || theSDElem != theSDItem.getSDElem()) {
		    /* not encountered in normal execution  */
			return;
		}

		theSDItem.setRunningThread();

		String OBJEventId =  CxContext.getFlowContext().getObjectEventId();
		// actualSequenceRequest compares later requests against this id to let the owner's nested
		// requests through.
		theSDItem.setSequenceId(OBJEventId);

		return;


    }


    public synchronized void deleteEntriesOfCaller(EventSequencingDestination caller,
												   boolean abortFlag) {
		// Only the removals matter here; the ordered list is discarded.
		CxVector orderedDeadlockQ = actualDeleteEntriesOfCaller(caller, abortFlag);  /* not used */
	}

    /**
     * Removes from every queue the non-head items whose destination is caller, frees their slots
     * and notifies sync waiters, which free their own. With abortFlag, heads that have not started running and belong to
     * caller are then finished. Returns the removed items in deletion order.
     */
    private synchronized CxVector actualDeleteEntriesOfCaller(EventSequencingDestination caller,
														boolean abortFlag) {

	    java.util.Enumeration SDElements  =    SDItemsHash.elements();

	    SequencedItem      theSDItem   = null;
	    SequencedElement   theSDElem   = null;

		EventSequencingDestination destination = null;

		// The caller's non-head items of each queue are collected in reverse
		// order and inserted at the front of an ordered vector, which gives
		// the element deletion order

	    CxVector     orderedWIPdeletionsQ = new CxVector();
	    CxVector		   tempQ         = new CxVector();
		CxVector           headWIPdeletionsQ = new CxVector();
        int index = 0;

	    java.util.Enumeration MainQueue  =    SDItemsHash.elements();
		while (MainQueue.hasMoreElements()) {

			CxVector theSDItemVector =
									   (CxVector)MainQueue.nextElement();

			java.util.Enumeration SubQueue = theSDItemVector.elements();

		// do the first element
			if (SubQueue.hasMoreElements()) {
				theSDItem = (SequencedItem)SubQueue.nextElement();

				// Collects every not-yet-running head when aborting, whatever its destination; the
				// destination filter is applied after the loop.
				if(abortFlag && theSDItem.getRunningThread() ==  null) { 	
					headWIPdeletionsQ.insertElementAt(theSDItem, 0);
				}
			}

			// The head was consumed above, so only waiting items are examined here.
			while(SubQueue.hasMoreElements()) {

				theSDItem = (SequencedItem)SubQueue.nextElement();
				theSDElem = theSDItem.getSDElem();
				destination = theSDElem.getEventSequencingDestination();

				if (destination == caller) {
					// Inserting at index 0 reverses the queue order of the caller's items.
					tempQ.insertElementAt(theSDItem, 0);
				}
			}  /* remaining subqueue elements */

			for (index = 0; index <tempQ.size(); index++) {
				theSDItem = (SequencedItem)tempQ.elementAt(index);

				theSDElem = theSDItem.getSDElem();
				destination = theSDElem.getEventSequencingDestination();

				if (destination == caller) {
					theSDItemVector.removeElement(theSDItem);
					// Sleeping sync items are skipped here because they release their own slot in
					// sequenceAndWait after waitForWakeup throws.
					if (m_FCSQueCtrl != null && !theSDItem.getIsSyncSleeping()) {
						try {
							release(1, theSDItem.getSDElem());
						} catch (FCSException fex) {
							CxExceptionObject errmsg
								= CxContext.msgs.generateMsg(
								46022, 6,
								getFCSDescriptor().getName(), fex.getMessage());
							CxContext.log.logMsg(errmsg);
						}
					}
					if (theSDItem.getIsSyncSleeping()) {
						synchronized (theSDItem) {
							// A notify without wakeupWaiter leaves notifyflag false, so the
							// waiter's waitForWakeup throws.
							theSDItem.notify();
						}
					}
				}
			}	     /* remaining elements */

			if (theSDItemVector.isEmpty()) { /* take SDItemVector  out if all elements are deleted */

				SDItemsHash.remove(theSDItem);
			}

   // put elements in this subqueue at beginning of full ordered Vector

			orderedWIPdeletionsQ.addAll(0, tempQ);
			// The line above puts this queue's reversed items in front of those from earlier
			// queues. Example: queues [H,a,b,c] then [K,d], with a, c and d from caller, give
			// [c,a] then [d], so the result is [d,c,a].
			tempQ.clear();

		}

		for (index = 0; index <headWIPdeletionsQ.size(); index++) {
			theSDItem = (SequencedItem)headWIPdeletionsQ.elementAt(index);

			theSDElem = theSDItem.getSDElem();
			destination = theSDElem.getEventSequencingDestination();

			if (destination == caller) {
				// finishRequest drops the head and may return the next async element to dispatch.
				unlockNonGrantedHeads(theSDElem);
			}
		}

		return orderedWIPdeletionsQ;

	}

    private void unlockNonGrantedHeads(SequencedElement theSDElem){

		SequencedElement         nextSDElem    =
							 (SequencedElement)   finishRequest(theSDElem);

  		// A non-null result is an async element now at the head. It is handed to its destination's
  		// work queue so it runs.
  		if (nextSDElem != null) {
			// Now add to WIP queue of nextSDElem entry CM - so that it fires
			((CollaborationManager)(nextSDElem.getEventSequencingDestination())).enqueueWork(((DeliveryItem)(nextSDElem)));
		}
	}

    public synchronized void moveEntriesOfCaller(EventSequencingDestination caller,
							                                WIPQueue undoWIPdeletionsQ) {

		// With abortFlag false, heads stay in place and only waiting items are removed.
		CxVector orderedDeadlockQ = actualDeleteEntriesOfCaller(caller, false);
		int index = 0;

		for (index = 0; index < orderedDeadlockQ.size(); index++) {

			SequencedItem theSDItem =  (SequencedItem)orderedDeadlockQ.elementAt(index);
			SequencedElement theSDElem = theSDItem.getSDElem();
			// Each removed element goes back into the given WIP queue in the order returned, that
			// is, the last queue first and each queue from back to front.
			undoWIPdeletionsQ.restore((WIPObject)(theSDElem));

		}
	 }

    /**
     * The enumeration is obtained under the lock but walked by the caller after the lock is
     * released.
     */
    public synchronized Enumeration enumSDQueues() {
		// returns an enumeration of the CxVectors (SDQueues)
		return SDItemsHash.elements();
    }

	// Diagnostic routine

    public synchronized void dumpEntriesOfCaller(){

	    java.util.Enumeration SDElements  =    SDItemsHash.elements();

	    SequencedItem      theSDItem   = null;
	    SequencedElement   theSDElem   = null;

		EventSequencingDestination destination = null;

		Thread sleepingThread = null;
		String sleepingThreadName = null;
		Thread runningThread = null;
		String runningThreadName = null;
		String     EventDeliveryCol  =  "           Event Delivery               ";
		String     EventExecutionCol =  "           Event Execution              ";
		String     BusObjVerbCol     =  "  BusObj verb  ";
		String     CollabOrConnCol   =  "   Collaboration    ";
		String     DeliveryModeCol   =  "   Delivery    ";
		String     DeliveryTimeCol   =  "             Delivery             ";
		String     BlockedCol        =  " Blocked ";
		String     ColDelim          = "| ";
		String 	   DiagString        = "Deadlock Diagnostic: ";

        int        index             = 0;

		// The banner goes to standard output, while the queue contents below go to the log.
		System.out.println(DiagString+"Instance Queue with port signature :" +  iqSignature + " has the following elements.");
		System.out.println("********************************************************************************************************");
		System.out.println("********************************************************************************************************");

		java.util.Enumeration MainQueue  =    SDItemsHash.elements();
		while (MainQueue.hasMoreElements()) {

			CxVector theSDItemVector =
									   (CxVector)MainQueue.nextElement();

			java.util.Enumeration SubQueue = theSDItemVector.elements();

			index = 0;

			while(SubQueue.hasMoreElements()) {

				theSDItem = (SequencedItem)SubQueue.nextElement();
				theSDElem = theSDItem.getSDElem();
				destination = theSDElem.getEventSequencingDestination();

			// print out header for subqueue

				if (index == 0) {
					if(theSDElem.getLockObject() != null) {
						CxContext.log.logMsg(CxContext.msgs.generateMsg(80244, 5, DiagString,theSDElem.getLockObject().getName()));
					} else {
						CxContext.log.logMsg(DiagString+"Instance Queue for EventSeqKey: " +
						 			 	 		   + theSDElem.getEventSeqKey());
					}

    				if(theSDElem.getLockObject() != null)
					{
						CxContext.log.logMsg(DiagString+"BOKeys = "+theSDElem.getLockObject().getPrintableKeys());
					}

					CxContext.log.logMsg(DiagString+"****************************************************************************************************************************************************************************************");

					CxContext.log.logMsg(DiagString
								+ColDelim
								+EventDeliveryCol
								+ColDelim
								+EventExecutionCol
								+ColDelim
								+BusObjVerbCol
								+ColDelim
								+CollabOrConnCol
								+ColDelim
								+DeliveryModeCol
								+ColDelim
								+DeliveryTimeCol
								+ColDelim
								+BlockedCol);

					CxContext.log.logMsg(CxContext.msgs.generateMsg(80264, 5, DiagString+ColDelim, ColDelim));

					CxContext.log.logMsg(DiagString
					+"----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------");
				}
   // Write a line for this item

				CxStringBuffer oneRow = new CxStringBuffer();
				oneRow.append(DiagString);

				sleepingThread = theSDItem.getSleepingThread();
				if (sleepingThread != null) {
					sleepingThreadName = sleepingThread.getName();
				} else {
					sleepingThreadName = " ";
				}

				FitString(sleepingThreadName, EventDeliveryCol,  oneRow);

				runningThread = theSDItem.getRunningThread();
				if (runningThread != null) {
					runningThreadName = runningThread.getName();
				} else {
					runningThreadName = " ";
				}

				FitString(runningThreadName, EventExecutionCol,  oneRow);

    			if(theSDElem.getLockObject() != null) {
					FitString(theSDElem.getLockObject().getVerb(), BusObjVerbCol,  oneRow);
				}

				FitString(theSDElem.getEventSequencingDestination().getName(), CollabOrConnCol,  oneRow);

				CxStringBuffer SyncState = new CxStringBuffer(DeliveryModeCol.length());
				if (theSDItem.getIsSync()) {
					SyncState.insert(0, new String("Sync"));
				} else {
					SyncState.insert(0, new String("Async"));
				}
				FitString(SyncState.toString(), DeliveryModeCol,  oneRow);

				FitString(theSDItem.getTime(), DeliveryTimeCol,  oneRow);

				CxStringBuffer BlockedState = new CxStringBuffer(BlockedCol.length());
				// Only the head is unblocked, so it shows N and every later item shows Y.
				if (index == 0) {
					BlockedState.insert(0, new String("N"));
				} else {
					BlockedState.insert(0, new String("Y"));
				}
				FitString(BlockedState.toString(), BlockedCol,  oneRow);

// end line

				CxContext.log.logMsg(oneRow.toString());

				CxContext.log.logMsg(DiagString
				+"----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------");

				index++;
			}
		}
	}

	/**
	 * Pads or truncates inStr to the template's width and prefixes it with "| ". Example: "Y" in
	 * the 9-character " Blocked " column becomes "Y" plus 8 blanks, and a 50-character thread name
	 * in a 40-character column keeps its first 40 characters.
	 */
	private void FitString(String inStr, String templateStr, CxStringBuffer oneRow) {
		String     ColDelim          = "| ";
		String     BlankStr          = "                                                              ";
		int templateStrLen = templateStr.length();
		int inStrLen = inStr.length();

    	CxStringBuffer targetStr = new CxStringBuffer();
		if (inStrLen <= templateStrLen) {
			targetStr.insert(0, inStr);
			targetStr.append(BlankStr.substring(0, templateStrLen - inStrLen));
		}
		else if (inStrLen > templateStrLen) {
			targetStr = new CxStringBuffer(templateStrLen);
			targetStr.insert(0, inStr.substring(0, templateStrLen));
		}
		oneRow.append(ColDelim+targetStr.toString());
	}


	public String getIQSignature(){
		return iqSignature;
	}

	/**
	 * count is not used; args must be a WIPObject, since its WIP key is what the controller
	 * tracks.
	 */
	protected final boolean acquire(int count, Object args)
				throws FCSException, InterruptedException {
		return m_FCSQueCtrl.acquire(((WIPObject)args).getWIPKey());
	}

	protected final void release(int count, Object args) throws FCSException {
		m_FCSQueCtrl.release(((WIPObject)args).getWIPKey());
	}

	/**
	 * The descriptor is forwarded only when a controller exists and the descriptor differs from
	 * the one it holds.
	 */
	public void update(FCSDescriptor fd) throws FCSException {
		if(m_FCSQueCtrl != null && !m_FCSQueCtrl.getQueDesc().isEqual(fd))
			m_FCSQueCtrl.update(fd);
	}

    public FCSDescriptor getFCSDescriptor() {
		// Null without a controller; sequenceAndWait and finishRequest read its name only after
		// checking for a controller.
		return (m_FCSQueCtrl != null)? m_FCSQueCtrl.getQueDesc() : null;
    }

	public Object stats() throws FCSException {
		return (m_FCSQueCtrl != null) ? m_FCSQueCtrl.stats() : null;
	}

	public void beginQueInit() throws FCSException {
		if (m_FCSQueCtrl != null)
			m_FCSQueCtrl.beginQueInit();
	}

	public void endQueInit(CxVector saturatedEvents) throws FCSException {
		if (m_FCSQueCtrl != null)
			m_FCSQueCtrl.endQueInit(saturatedEvents);
	}

	public void notifyFCSWaiters() {
		if (m_FCSQueCtrl != null)
			m_FCSQueCtrl.notifyWaiters();
	}
}
