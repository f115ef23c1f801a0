package PrineVel.WIPServices;

import Collaboration.LLBP.LLBPContextManager;

import Connector.BusObjManager;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.EngineInterface;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MethodNotImplementedException;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Exceptions.PersistentBusObjStateException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.RecoveringDeliveryItem;
import PrineVel.SubmissionManagerInterface;
import PrineVel.Tracing.TraceObject;

import FlowControl.FCSDescriptor;
import FlowControl.FCSException;
import FlowControl.FCSQueController;
import FlowControl.FCSResource;

import java.util.Enumeration;

/**
 * An in-memory queue that collaborates with the persistent Work-in-Process
 * Queue Engine, optionally under the control of a flow controller.
 */
public class WIPQueue extends FCSResource implements WIPQueueable
{
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	/** <code>WIPQueue</code> name */
	private String name;

	/** Queue of <code>WIPObject</code>s. */
	private CxVector wipQ;

	/** Queue of <code>WIPObject</code>s that are being staged for delivery. */
	private CircularQueue deleteQ;

	/** Determines whether or not the WIP engine is enabled. */
	private boolean wipEnabled;

        /**
         * Static, yet every constructor reassigns it. The static delete reads it, so it relies on
         * at least one queue having been constructed first.
         */
        private static TraceObject myTrace;
        
        /**
         * Set by loadWIPQueue for the duration of the load and passed on
         * when LLBP events are redelivered.
         */
        private boolean isInServerBootup=false;
	/**
	 * Flow Control interface.
	 */
	private FCSQueController m_FCSQueCtrl;
		
	/**
	 * Creates a <code>WIPQueue</code>.
	 * 
	 * @param name
	 *            the name of the WIP Queue; typically the collaboration object
	 *            name
	 *  
	 */
	public WIPQueue(String name)
	{
		this.name = name;
		wipQ = new CxVector();
		deleteQ = new CircularQueue();
		
		//Default wipEnabled from the global WIP enabled flag.
		wipEnabled = EngineGlobals.getWIPEnabled();
                myTrace = CxContext.trace.getMyTraceObject("EVENT_MANAGEMENT");
	}
		
	/**
	 * Creates a <code>WIPQueue</code>.
	 * 
	 * @param name The name of the WIP Queue; typically the collaboration object
	 *            name.
	 * @param qctrl The controller used to do the flow control.
	 */
	public WIPQueue(String name, FCSQueController qctrl)
	{
		this(name);
		m_FCSQueCtrl = qctrl;
	}

	/**
	 * Enqueues a <code>WIPObject</code> into this <code>WIPQueue</code>.
	 * 
	 * @param item
	 *            the <code>WIPObject</code> to enqueue
	 * @return <code>true</code> if the item was queued
	 */
	public boolean enqueue(WIPObject item) throws WIPException
	{
		// Everything is queued unless the flow controller refuses it.
		boolean acq = true;

		if (m_FCSQueCtrl != null) {
			try {
				//resubmitted events skip the resource acquisition
				if (!item.getWIPKey().isReSubmitted())
				{
				    // A false result means the controller refused the item: it is not queued and
				    // false is returned.
				    acq = acquire(1, item);
				}
			} catch (FCSException fex) {
				// getFCSDescriptor is not null here, because a controller is present.
				CxExceptionObject errmsg = CxContext.msgs
					.generateMsg(46010,
						     6,
						     getFCSDescriptor().getName(),
						     fex.getMessage());
				throw new WIPException (errmsg);
			} catch (InterruptedException iex) {
				// only if the resource controller got interrupted
				CxExceptionObject errmsg = CxContext.msgs
					.generateMsg(46010,
						     6,
						     getFCSDescriptor().getName(),
						     iex.getMessage());
				throw new WIPException (errmsg);	
			}
		}
		if (acq) {
			synchronized (this) {
				wipQ.addElement(item);
				// Wakes one thread waiting in peek.
				notify();
			}
		}
		return acq;
	}

	/**
	 * Enqueues a <code>WIPObject</code> into this <code>WIPQueue</code>
	 * at the front.
	 * 
	 * @param item
	 *            the <code>WIPObject</code> to enqueue
	 */
	public void enqueueFront(WIPObject item) throws WIPException
	{
		// Everything is queued unless the flow controller refuses it.
		boolean acq = true;

		if (m_FCSQueCtrl != null) {
			try {
				//resubmitted events skip the resource acquisition
				if (!item.getWIPKey().isReSubmitted())
				{
				    acq = acquire(1, item);
				}
			} catch (FCSException fex) {
				CxExceptionObject errmsg = CxContext.msgs
					.generateMsg(46010,
						     6,
						     getFCSDescriptor().getName(),
						     fex.getMessage());
				throw new WIPException (errmsg);
			} catch (InterruptedException iex) {
				// only if the resource controller got interrupted
				CxExceptionObject errmsg = CxContext.msgs
					.generateMsg(46010,
						     6,
						     getFCSDescriptor().getName(),
						     iex.getMessage());
				throw new WIPException (errmsg);
			}
		}
		// A refused item is not queued, and the caller is not told.
		if (acq) {
			synchronized (this) {
				wipQ.insertElementAt(item, 0);
				notify();
			}
		}
	}

	/**
	 * Removes a peeked <code>WIPObject</code> from the staging queue and,
	 * if it was removed, releases its flow control resources.
	 * 
	 * @param item -
	 *            the <code>WIPObject</code> to dequeue
	 */
	public void dequeue(WIPObject item) throws WIPException
	{
		boolean deqsuccess = false;
		synchronized (this) {
			try {
				// Release happens only when the node was actually removed, so dequeuing the same
				// item twice releases its flow control resources only once.
				deqsuccess = deleteQ.removeNode((CircularQueue.Node) item
						.getWIPQHandle());
			} catch (MethodNotImplementedException e) {
				CxContext.log.logMsg("Method getWIPQHandle is not implemented");
			}

		}
		// The release runs outside the lock. A release failure is logged and not thrown, because
		// the item has already left the staging queue.
		if ((m_FCSQueCtrl != null) && deqsuccess) {
			try {
				release(1, item);
			} catch (FCSException fex) {
				CxExceptionObject errmsg = CxContext.msgs
						.generateMsg(	46022,
										6,
										getFCSDescriptor().getName(),
										fex.getMessage());
				CxContext.log.logMsg(errmsg);
			}
		}

	}

	/**
	 * Moves the given item from the staging queue back to the front of the
	 * event queue.
	 */
	public synchronized void restore(WIPObject item)
	{

		try {
			// The result of removeNode is ignored, so the item goes to the front of wipQ even if
			// it was no longer staged.
			deleteQ.removeNode((CircularQueue.Node) item.getWIPQHandle());
			// Goes to the front so the item is peeked again before newer events.
			wipQ.insertElementAt(item, 0);
			notify();

		} catch (MethodNotImplementedException e) {
			CxContext.log.logMsg("Method getWIPQHandle is not implemented");
		}
	}

	/**
	 * Restores all previously peek'd events back to the event queue
	 */
	public synchronized void restoreAll()
	{
		// The size is taken before the loop because each restore shrinks deleteQ. Restoring from
		// the last element to the front keeps the order: staged A, B, C gives C, then B, then A at
		// the front, so wipQ reads A, B, C again.
		int size = deleteQ.size();
		for (int i = 0; i < size; i++)
			restore(deleteQ.lastElement());
	}

	/**
	 * Moves the next <code>WIPObject</code> from this
	 * <code>WIPQueue</code> to the staging queue and returns it.
	 * 
	 * @param block
	 *            <code>true</code> if the peek should wait for a
	 *            <code>WIPObject</code> while the queue is empty
	 * @return the next <code>item</code>, or <code>null</code> if the
	 *         queue is empty and the peek does not block or the waiting
	 *         thread is interrupted
	 *  
	 */
	public synchronized WIPObject peek(boolean block) throws WIPException
	{
		// A loop rather than an if, so the size is checked again after every wake-up. An interrupt
		// turns blocking off: if the queue is still empty the next pass returns null; if an item
		// arrived, it is returned.
		while (wipQ.size() <= 0) {
			if (!block) {
				return null;
			}

			try {
				wait();
			} catch (InterruptedException e) {
				block = false;
			}
		}

		try {
			WIPObject wipObject = (WIPObject) wipQ.firstElement();

			// The item is staged before it is removed from wipQ, and both happen under this lock,
			// so a peeked item is never absent from both queues. If the handle cannot be set, this
			// is only logged and the removal goes ahead.
			CircularQueue.Node node = deleteQ.addElement(wipObject);

			// The node handle lets the object be removed quickly from the
			// staging queue once it has been delivered.
			try 
			{
				wipObject.setWIPQHandle(node);
			}
			catch (MethodNotImplementedException e)
			{
				CxContext.log.logMsg("Method setWIPQHandle is not implemented");
			}

			wipQ.removeElementAt(0);
		if (myTrace.isEnabled(2)) {
            CxStringBuffer buffer = new CxStringBuffer();
            buffer.append("status for WIP Queue= ").append(name).append("\n");
            buffer.append("Number of undelivered events =").append(new Integer(wipQ.size()).toString()).append("\n");
		    // deleteQ holds at least the item just staged, so both ends exist.
		    WIPObject firstElement = deleteQ.firstElement();
		    WIPObject lastElement = deleteQ.lastElement();
		    WIPKey firstElementKey = firstElement.getWIPKey();
		    WIPKey lastElementKey = lastElement.getWIPKey();
		    if (firstElementKey != null) {
		        buffer.append("Number of Events being worked on =").append(new Integer(deleteQ.size()).toString()).append(", first= ");
		        buffer.append(new Integer(firstElementKey.getIndex()).toString()).append(", last= ").append(new Integer(lastElementKey.getIndex()).toString()).append("\n");
		    } else {
		        buffer.append("Number of Events being worked on =").append(new Integer(deleteQ.size()).toString()).append("\n");
		    }
			CxContext.trace.write("EVENT_MANAGEMENT","      ", buffer.toString());
		} 
	        return wipObject;
		} catch (ArrayIndexOutOfBoundsException e) {
		        throw new WIPException(CxContext.msgs.generateMsg(1701, 9, e.getMessage()));
		}
	}

	/**
	 * Removes a <code>WIPObject</code> from this <code>WIPQueue</code> and/or the
	 * persistent store.
	 * 
	 * @param item
	 *            the <code>WIPObject</code> to remove
	 */
	public void delete(WIPObject item) throws WIPException
	{
		delete(this, item);
	}

	/**
	 * Removes a <code>WIPObject</code> from the given queue and/or the
	 * persistent store.
	 *
	 * @param wipQ
	 *            the owning <code>WIPQueue</code>, or <code>null</code>
	 * @param item
	 *            <code>WIPObject</code> to remove
	 **/
	public static void delete(WIPQueue wipQ, WIPObject item) throws WIPException
	{
		// Declare local variables
		WIPKey wipKey = item.getWIPKey();
		
		if (myTrace.isEnabled(2)) {
			CxContext.trace.write(	"EVENT_MANAGEMENT","      ",
									"Begin deleting event from WIP");
		}
		// Events with status 2, 4 or 6 are kept and registered with the
		// submission manager; all others are removed from WIP.
		if ( (((item.getWIPObjectStatus() == 2) || (item.getWIPObjectStatus() == 4) || 
				    (item.getWIPObjectStatus() == 6))) && 
			EngineGlobals.getWIPEnabled() == true)
		{
			if (myTrace.isEnabled(2)) {
				CxContext.trace
						.write(	"EVENT_MANAGEMENT","      ",
								"Event is either pending or Deferred for recovery. Try to register event with ESM.");
			}
            
			// These are set before the try so the failure message below can use them. If reading
			// the key fails, the message carries empty names and index 0.
			String owner = "";
            String connectorName = "";
            int queueIndex = 0;
            
            try
            {
        	
        	connectorName = wipKey.getConnectorName();
        	queueIndex = wipKey.getIndex();

            if(wipQ != null) 
            {
              owner = wipQ.getName();
            } else 
            {
        	    // Without a queue, the connector name is used as the owner.
        	    owner = connectorName;
            }
            
			// Persist the new status of the event
			if (wipQ == null && EngineGlobals.optimizedWIP)
			{
        		// No owning queue: insert the state row and update the stored object.
            	try   
            	{
        	        WIPTran tranState = new WIPTran();
        	        tranState.beginWIPTran();
        	        tranState.enqueue(wipQ, item);
        	        tranState.updateWipObject(item);
        	        tranState.commitWIPTran();
        	        tranState = null;
            	}
            	catch (InterchangeExceptions e)
            	{
		            CxVector params = new CxVector(6);
	                params.addElement("insert");
	                params.addElement("update");
	                params.addElement(owner);
	                params.addElement(connectorName);
	                params.addElement(new Integer(queueIndex).toString());
	                params.addElement(e.getMessage());
	                if (myTrace.isEnabled(2)) {
                        CxContext.trace.write("EVENT_MANAGEMENT","      ", CxContext.msgs.generateMsg(	1717,
                                            5, params).getFormattedMsg());
                    }
                    
                    // The insert failed, so update the existing row instead.
	                WIPTran tranState = new WIPTran();
        	        tranState.beginWIPTran();
        	        tranState.update(wipQ, item);
        	        tranState.commitWIPTran();
        	        tranState = null;
            	}
			} else {
	        	try {
		               	WIPTran tranState = new WIPTran();
		                tranState.beginWIPTran();
                		tranState.update(wipQ, item);
            	    	tranState.updateWipObject(item);
		                tranState.commitWIPTran();
				        tranState = null;
		            } catch (InterchangeExceptions e)	{
			            CxVector params = new CxVector(6);
		                params.addElement("update");
		                params.addElement("insert");
		                params.addElement(owner);
		                params.addElement(connectorName);
		                params.addElement(new Integer(queueIndex).toString());
		                params.addElement(e.getMessage());
		                CxContext.log.logMsg(CxContext.msgs.generateMsg(	1717,
										5, params));

		                // If row doesn't exists, then insert a new row.
		       	        WIPTran tranState = new WIPTran();
		                tranState.beginWIPTran();
		       	        tranState.enqueue(wipQ, item);
		                tranState.commitWIPTran();
				        tranState = null;
                    }
                }

				// Register the event with the submission manager.
				EngineInterface engine = EngineGlobals.getEngine();
				SubmissionManagerInterface subMan = engine.getSubmissionManager();
			   
				// The event is registered only after its new status has been persisted. When a
				// queue is given, it also leaves the staging queue, which releases its flow
				// control resources.
				subMan.registerEvent(owner,
					connectorName,
					queueIndex);
				
				if(wipQ != null) 
				{
  				    wipQ.dequeue(item);
				} 

            } catch (InterchangeExceptions ex) {
                CxExceptionObject err = CxContext.msgs
                        .generateMsg(1716,
                                6,
                                owner,
                                connectorName,
                                new Integer(queueIndex).toString(),
                                ex.getMessage());
                CxContext.log.logMsg(err);
                throw new WIPException(err);
            }
		}
		else if (EngineGlobals.getWIPEnabled() == true)
		{
			int refCount = wipKey.getStateRefCount();
			if (wipQ != null)
			{
				refCount = wipKey.decStateRefCount();
			}

			if (myTrace.isEnabled(2)) {
				CxContext.trace.write(	"EVENT_MANAGEMENT","      ",
										"object reference count is " + refCount);
			}

			if (refCount == 0)
			{
				// Last reference: remove the message from the persistent queue
				if (EngineGlobals.optimizedWIP && wipKey.getMsgContext() != null
						&& wipKey.getMsgContext().getMsgContext() != null)
				{
					try {
						if (myTrace.isEnabled(2)) {
							CxContext.trace.write(	"EVENT_MANAGEMENT","      ",
													"Removing event from persistent queue.");
						}
						MsgContext msgContext = wipKey.getMsgContext();
						wipKey.getSessionHdl().dequeueMsg(msgContext);
					} catch (MsgDrvException me) {
						// If the persistent dequeue fails, the count is raised again and nothing
						// more is deleted, so the event stays in WIP.
						wipKey.incStateRefCount();
						throw new WIPException(me.getExceptionObject());
					}
				}

				if (myTrace.isEnabled(2)) {
					CxContext.trace.write(	"EVENT_MANAGEMENT","      ",
											"deleting event state record and persistent object.");
				}
				WIPTran tranState = new WIPTran();
				tranState.beginWIPTran();
				tranState.dequeue(wipQ, item);
				tranState.delete(item);
				tranState.commitWIPTran();
				tranState = null;
			}
			else if (refCount > 0)
			{
				if (myTrace.isEnabled(2)) {
					CxContext.trace.write(	"EVENT_MANAGEMENT","      ",
											"deleting event state record.");
				}
				WIPTran tranState = new WIPTran();
				tranState.beginWIPTran();
				tranState.dequeue(wipQ, item);
				tranState.commitWIPTran();
				tranState = null;
			}
		}

		if (myTrace.isEnabled(2)) {
			CxContext.trace
					.write(	"EVENT_MANAGEMENT","      ",
							"Finish deleting event from WIP");
		}
	}

	/**
	 * Loads the persisted events of this queue without deferred recovery.
	 */
	public void loadWIPQueue() throws WIPException
	{
	    loadWIPQueue(false);
	}
	
	/**
	 * Loads the persisted events of this queue outside of server startup.
	 */
	public void loadWIPQueue(boolean deferredRecovery) throws WIPException
	{
	    loadWIPQueue(deferredRecovery, false);
	}
	

	/**
	 * Resets this queue's persisted states, loads its recovery events and hands them to a
	 * WIPEventReader. Does nothing when WIP is disabled. isInServerBootup holds the given flag
	 * only for the length of this call.
	 */
	public void loadWIPQueue(boolean deferredRecovery, boolean isInServerBootUp) throws WIPException
	{
	    try
	    {
	    	isInServerBootup = isInServerBootUp;
			if (EngineGlobals.getWIPEnabled()) 
			{
				EngineInterface engine = EngineGlobals.getEngine();
				PersistentWIP persistentWIP = new PersistentWIP();
				BusObjManager bom = null;
				WIPKey wipkey = null;
				PersistentSession ps = null  ;
				CxVector parms = null;
				CxVector parms_deferred = null;
				CxVector parms_deferred_resubmission = null;
				PersistentBusObjState state = new PersistentBusObjState();
			
				// Open database connection
				try 
				{
				    ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);
				} 
				catch (InterchangeExceptions ie) 
				{
				        CxVector params = new CxVector(1);
				        params.addElement(name);
				        throw new WIPException(CxContext.msgs.generateMsg(2000, 7, params, ie.getMessage()));
				}
			
				// Reset the persisted states of this queue's events before recovery
				parms = new CxVector(3);
			    parms.addElement(new Integer(2));
			    parms.addElement(name);
			    parms.addElement(new Integer(3));
			
			    try
			    {
			        ps.beginWork();
			        state.updateWIPState(ps, parms, (short) 2);
			    	
			        parms.setElementAt(new Integer(4), 0);
			        parms.setElementAt(new Integer(5), 2);
			        state.updateWIPState(ps, parms, (short) 2);
			
			        parms.setElementAt(new Integer(6), 0);
			        parms.setElementAt(new Integer(8), 2);
			        state.updateWIPState(ps, parms, (short) 2);
	
			        parms.setElementAt(new Integer(7), 2);
			        state.updateWIPState(ps, parms, (short) 2);
	
			        // Commit database changes
			        ps.commit();
			    } 
			    catch (InterchangeExceptions ie) 
			    {
			    	// A failed rollback is ignored, so that the session is still released and the
			    	// original error is reported.
			    	try
			    	{
			            if (ps.inTransaction())
			            {
			    			ps.rollback();
			    		}
			    	} 
			    	catch (PersistentSessionException pse)
			    	{
			    		// Do Nothing;
				    }
			    	ps.release();
				    ps = null;
			
				    CxVector params = new CxVector(1);
				    params.addElement(name);
				    throw new WIPException(CxContext.msgs.generateMsg(1725, 7, params, ie.getMessage()));
				}

				// Close database connection
				ps.release();
				ps = null;

				// Load this queue's recovery events and hand them to the event reader
			    CxVector wipQStates = new CxVector();
			    PersistentBusObjState stateHelper = new PersistentBusObjState();
			    try 
			    {
			    	stateHelper.loadRecoveryEventsByOwner(wipQStates, name);
			    } 
			    catch (PersistentBusObjStateException e) 
			    {
			        CxVector params = new CxVector(1);
			        params.addElement(name);
			        throw new WIPException(CxContext.msgs.generateMsg(1708, 7, params, e.getMessage()));
			    }
			    WIPEventReader  rdr = new WIPEventReader();
			    rdr.setWIPQueue(this);
			    rdr.recoverPersistedEvents(deferredRecovery, wipQStates);
			} // getWIPEnabled
	    }
	    finally
	    {
	    	// Reset even when loading throws, so later redeliveries are not marked as server
	    	// bootup.
	    	isInServerBootup = false;
	    }
	}

     /**
      * Passes the bootup flag, which is true only while loadWIPQueue(..., true) is running on this
      * instance.
      */
     void redeliverLLBP(RecoveringDeliveryItem di) throws WIPException
    {
        try
        {
			// Hand the recovered item to the LLBP context manager.
    		LLBPContextManager.getInstance().deliverRecoveredItem(di, isInServerBootup, this);
        }
        catch (InterchangeExceptions e)
        {
            throw new WIPException( e.getExceptionObject() );
        }
    }
    /**
     * Counts the states whose status is 1; an empty vector gives 0.
     */
    private int getWorkingEventCount(CxVector wipQStates)
    {
        int count = 0;
        
        Enumeration stateEnum = wipQStates.elements();
        while (stateEnum.hasMoreElements())
        {
            PersistentBusObjState state = (PersistentBusObjState)stateEnum.nextElement();
            if (state.getStatus() == 1)
            {
                count++;
            }
        }

        return count;
    }

    /**
     * Marks only the given item, with status 4. The status is set on the item before it is
     * persisted, so it stays changed even if the write fails. A failure is logged and shuts the
     * engine down immediately.
     */
    public void updateAllInProgressToDeferredState(DeliveryItem item) {
        try {
            WIPTran wipTx = new WIPTran();
            wipTx.beginWIPTran();
    
            item.setWIPObjectStatus(4);
            item.setWIPObjectMessage("Event marked for Deferred Recovery");
            wipTx.update(this, item);
            wipTx.updateWipObject(item);
            wipTx.commitWIPTran();
            wipTx = null;
        }
        catch (WIPException we)
        {
            CxContext.log.logMsg(
                1, 
                name, 
                CxContext.msgs.generateMsg(
                    11058,
                    6,
                    item.getContent().getName(),
                    item.getContent().getVerb(),
                    item.getContent().getPrintableKeys(),
                    we.getMessage()
                )
            );
            EngineGlobals.getEngine().IshutdownImmediate();
        }
        
    }
    
    public String getName()
	{
		return name;
	}
	
	// FCSResource
	
	protected final boolean acquire(int count, Object args) throws FCSException, InterruptedException {
                return m_FCSQueCtrl.acquire(((WIPObject)args).getWIPKey());
        }

	/**
	 * The count is ignored; one unit is released per event key. Does nothing without a flow
	 * controller.
	 */
	public final void release(int count, Object args) throws FCSException {
		// Cause the flow controller to release the resources associated with
		// this event.
		if (m_FCSQueCtrl != null)
                {
                        m_FCSQueCtrl.release(((WIPObject)args).getWIPKey());
                }
        }

	public void update(FCSDescriptor fd) throws FCSException {
		// Just pass the update through to the internal flow controller.
		// Not all WIPQueues have a flow controller. So, we just pass
		// through when there is one and the descriptor has changed.
		if (m_FCSQueCtrl != null && !m_FCSQueCtrl.getQueDesc().isEqual(fd))
			m_FCSQueCtrl.update(fd);
	}
	
	public FCSDescriptor getFCSDescriptor() {
		return (m_FCSQueCtrl != null) ? m_FCSQueCtrl.getQueDesc() : null;
	}
	
	public Object stats() throws FCSException {
		return (m_FCSQueCtrl != null) ? m_FCSQueCtrl.stats() : null;
	}

	/**
	 * Returns whether the flow controller has resources available for the
	 * event; always <code>true</code> when there is no flow controller.
	 */
	public boolean isAvailable(Object args) {
		// Also false when the controller throws or is interrupted; the error is only logged.
		boolean retval = false;

		if (m_FCSQueCtrl != null)
		{
			try {
				retval = m_FCSQueCtrl.isAvailable(((WIPObject)args).getWIPKey());
			} catch (FCSException fex) {
				CxExceptionObject errmsg = CxContext.msgs
					.generateMsg(46010,
						     6,
						     getFCSDescriptor().getName(),
						     fex.getMessage());
				CxContext.log.logMsg(errmsg);
			} catch (InterruptedException iex) {
				// only if the resource controller got interrupted
				CxExceptionObject errmsg = CxContext.msgs
					.generateMsg(46010,
						     6,
						     getFCSDescriptor().getName(),
						     iex.getMessage());
				CxContext.log.logMsg(errmsg);
			}
		} else
			retval = true;

		return retval;
	}

	/**
	 * Begins bulk flow controller updates.
	 */
	public void beginQueInit() throws FCSException {
		//Begin flow controller updates
		if (m_FCSQueCtrl != null) m_FCSQueCtrl.beginQueInit();
	}

	/**
	 * Ends the bulk flow controller updates.
	 */
	public void endQueInit(CxVector saturatedEvents) throws FCSException {
		//Let the FCS know we are done updating resources.
		if (m_FCSQueCtrl != null)
			m_FCSQueCtrl.endQueInit(saturatedEvents);
	}

	public void notifyFCSWaiters() {
		if (m_FCSQueCtrl != null) m_FCSQueCtrl.notifyWaiters();
	}
}
