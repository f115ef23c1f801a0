package PrineVel.WIPServices;

import Connector.BusObjManager;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.EngineInterface;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentBusinessObjectException;
import PrineVel.Exceptions.PersistentFailedEventKeysException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Messaging.DataCommSession;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.PersistentServices.PersistentFailedEventKeys;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.RecoveringDeliveryItem;

import FlowControl.FCSErrList;
import FlowControl.FCSEventKey;
import FlowControl.FCSEventReader;
import FlowControl.FCSException;
import FlowControl.FCSQueDescriptor;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

public class WIPEventReader implements FCSEventReader {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
  private final int NO_EVENT_LIMIT = -1;

	WIPQueue m_Queue;

	public void setWIPQueue(WIPQueue q) { m_Queue = q; }

	public CxVector readPersistedEvents(CxVector saturatedEvents) throws FCSException {

		PersistentBusObjState stateHelper = new PersistentBusObjState();
		
		try {
// process the saturated entries differently i.e., we go ahead and read them in from persistent storage vs. queuing them
// convert the FCSEventKeys to a simple array of integers
			int[] saturatedIndices = new int[saturatedEvents.size()];
      
			// getEventId returns the key's queue index, so the states are loaded by the same
			// numbers that key the oldWIPKeys map below.
			for (int i=0; i < saturatedIndices.length; i++ ) saturatedIndices[i] = ((FCSEventKey)saturatedEvents.get(i)).getEventId();
// load the states of the saturated events
			CxVector wipQStates = stateHelper.loadEventSet(m_Queue.getName(), saturatedIndices);
// continue processing this WIPQ as before
			CxVector retvec = new CxVector();
// HashMap with old keys indexed via int ( key.getIndex() )
			HashMap oldWIPKeys = new HashMap();
// for continuing (to process this "new" WIPQ), we load all of the old WIPKeys for general recovery
			Iterator ite = saturatedEvents.iterator();
			while ( ite.hasNext() ) {
				WIPKey key = (WIPKey)ite.next();
				oldWIPKeys.put(new Integer(key.getIndex()), key);
			}
			// Passing the saturated keys lets processPersistedEvents reuse them instead of
			// fetching new ones. No limit applies, so none is saturated again.
			processPersistedEvents(false, wipQStates, oldWIPKeys, NO_EVENT_LIMIT, retvec);
			return retvec;
		} catch (Exception e) { throw new FCSException(FCSErrList.GetEx.getErr(46017,new String[] {m_Queue.getName(),e.getMessage()})); }
	}
    
	/**
	 * Items without a UUID are queued normally and the others are redelivered. A WIPException is
	 * only logged, so the remaining items are still queued.
	 */
	public void enquePersistedEvent(Object wip) {
		try{
			DeliveryItem di = (DeliveryItem)wip;
			if (di.getUUID() == null){
				m_Queue.enqueue(di);
			} else {
				m_Queue.redeliverLLBP((RecoveringDeliveryItem)di);
			}
		}catch (WIPException wipex){  CxContext.log.logMsg(wipex.getExceptionObject()); }
	}

	public void recoverPersistedEvents(boolean defRecoveryMode, CxVector wipQStates) throws WIPException {

	try {
		int maxEventCnt = NO_EVENT_LIMIT;
		FCSQueDescriptor queDesc = (FCSQueDescriptor)m_Queue.getFCSDescriptor();

		// Without a flow-control descriptor the queue depth is unbounded.
		if ( queDesc != null )
			maxEventCnt = queDesc.getMaxDepth();

		// print the recoverable BO item counts
		int workingEventCount = getWorkingEventCount(wipQStates);

		if ( workingEventCount > 0 ) {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(1714, 5, Integer.toString(workingEventCount), "collaboration "
					+ m_Queue.getName()));
		}

		CxVector retvec = new CxVector();
		// HashMap with old keys indexed via int ( key.getIndex() )
		HashMap oldKeys = new HashMap();
		CxVector saturatedEvents = processPersistedEvents(defRecoveryMode, wipQStates, oldKeys, maxEventCnt, retvec);
  
		// Items are enqueued between beginQueInit and endQueInit, and endQueInit receives the keys
		// that did not fit under the depth limit.
		m_Queue.beginQueInit();    

		Iterator ite = retvec.iterator();
 
		while ( ite.hasNext() ) { enquePersistedEvent(ite.next()); }

		retvec.removeAllElements();

		m_Queue.endQueInit(saturatedEvents);

	 } catch (FCSException fex) { throw new WIPException(fex.getExceptionObject()); } 
    }

	/**
	 * Processes the set of persisted BO states. In deferred recovery mode the events are marked for deferred
	 * recovery; otherwise up to maxcount recovering delivery items are added to retVec and the keys of the remaining
	 * events are returned as saturated.
	 * 
	 * @param defRecoveryMode
	 * @param wipQStates
	 * @param oldWIPKeys
	 * @param maxcount
	 * @param retVec
	 * @return Saturated event keys, i.e. the events beyond the maxcount limit
	 * @throws WIPException
	 */
	private CxVector processPersistedEvents(boolean defRecoveryMode, CxVector wipQStates, HashMap oldWIPKeys, int maxcount,
			CxVector retVec) throws WIPException {

		int totalcount = wipQStates.size(); // event count
		int currcount = 0; // current running count of non-saturated events
		CxVector saturatedEvents = new CxVector(totalcount);
		EngineInterface theEngine = EngineGlobals.getEngine();

		new PersistentWIP();

		// reference declares for use in loop
		BusObjManager bom = null;
		WIPKey wipkey = null;
		PersistentBusObjState stateHelper = new PersistentBusObjState();
		PersistentSession ps = null;

		for (Enumeration stateEnum = wipQStates.elements(); stateEnum.hasMoreElements();) {
			PersistentBusObjState state = (PersistentBusObjState) stateEnum.nextElement();

			// check to see if the ConnectorMgr has been binded and/or
			// started, if not ...
			String connectorName = state.getConnectorName();

			try {
				// An unknown connector aborts the whole pass, and no later state is processed.
				bom = theEngine.getConnector(connectorName);
			} catch (CxEngineObjectNotFound e) {
				CxVector v = new CxVector(1);
				v.addElement(connectorName);
				throw new WIPException(CxContext.msgs.generateMsg(1705, 9, e.getMessage()));
			}

			if (null == bom) {
				CxVector v = new CxVector(1);
				v.addElement(connectorName);
				throw new WIPException(CxContext.msgs.generateMsg(1705, 9, ""));
			}

			DataCommSession sessionHdl = null;
      
      // A handle is needed only with optimized WIP and a session-bound transport. A missing one
      // aborts the pass instead of skipping the event.
      if (EngineGlobals.optimizedWIP && bom.doesDeliveryTransportNeedSessionHdl()) {

				// This connector requires a SessionHdl; for a recovery it
				// has to be obtained from the connector's current connections
				sessionHdl = bom.getSessionHdl();
				if (sessionHdl == null) {
					CxExceptionObject err = CxContext.msgs.generateMsg(1720, 6, connectorName);
					CxContext.log.logMsg(err);
					throw new WIPException(err);
				}
          
			}

			// if doing deferred recovery processing, there may be already
			// elements in the oldWIPKeys from other subscribed collabs
			wipkey = (WIPKey) oldWIPKeys.get(new Integer(state.getQueueIndex()));

			// Otherwise take the key shared through the coordinator, so every collab recovering
			// the same connector event uses one instance.
			if (null == wipkey) {
				// create a new WIPKey instance, don't have one
				WIPHelper wipKeyCoordinator = CxContext.getWIPKeyCoordinator();
				wipkey = wipKeyCoordinator.getWIPKey(connectorName, state.getQueueIndex(), sessionHdl);
			}

			if (null == wipkey) {
				// this would happen if could not create a WIPKey object
				CxExceptionObject err = CxContext.msgs.generateMsg(1721, 6, m_Queue.getName());
				CxContext.log.logMsg(err);
				throw new WIPException(err);

			}
			// The sequence key comes from each state and overwrites any value left on a shared
			// key.
			wipkey.setEventSeqKey(state.getEventSeqKey());


      // The context is loaded from CxWIPObjects only when the key has none, so a context already
      // set on a shared key is kept.
      if (EngineGlobals.optimizedWIP && wipkey.getMsgContext() == null) {

				// We come in here only when the message did not have a
				// session handle.
				// So we fill in its MsgContext portion.
				try {
        
					PersistentBusinessObject pBusObj = new PersistentBusinessObject("CxWIPObjects");
					byte[] msgContext = pBusObj.getThisMsgContext(connectorName, state.getQueueIndex());
					MsgContext msgContextObject = new MsgContext(msgContext, wipkey);
					wipkey.setMsgContext(msgContextObject);

				} catch (PersistentBusinessObjectException e) {
					CxExceptionObject err = CxContext.msgs.generateMsg(1722, 6, e.getMessage());
					CxContext.log.logMsg(err);
					throw new WIPException(err);
				}
			}
			BusinessObject unmappedBusObj = null;            
			// these processing buckets are delineated by states, along with
			// recovery mode (default or otherwise)
			boolean doGetBusObj = false;

			// Deferred recovery and status 6 entries need the business object read back. For a
			// dangling message context, the state row and the stored object are deleted in one
			// transaction and the event is skipped.
			if (defRecoveryMode || (state.getStatus() == 6)) {
				doGetBusObj = true;
			}

			if (doGetBusObj) {
				try {

					unmappedBusObj = bom.getBusObj(wipkey);

				} catch (WIPDanglingMessageContextException wdmce) {
					CxExceptionObject err = CxContext.msgs.generateMsg(1724, 5,
                            m_Queue.getName(),
                            connectorName,
                            new Integer(state.getQueueIndex()).toString());

					CxContext.log.logMsg(err);

					// remove the state entry and the persisted object of this
					// dangling message context so we can terminate processing it
					try {
						ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);
					} catch (InterchangeExceptions ie) {
						CxContext.log.logMsg(CxContext.msgs.generateMsg(1703, 1, ie.getMessage()));
					}
          
					// If no persistent session could be obtained, nothing is deleted, but the
					// event is still skipped.
					if (ps != null) {
						try {
							PersistentBusinessObject objectHelper = new PersistentBusinessObject("CxWIPObjects");

							objectHelper.getThisMsgContext(connectorName, state.getQueueIndex());
							ps.beginWork();
							state.delete(ps);
							objectHelper.deletePersistentObject(ps, connectorName, state.getQueueIndex(), false);
							ps.commit();
						} catch (InterchangeExceptions e) {
							try {
								if (ps.inTransaction()) {
									ps.rollback();
								}
							} catch (PersistentSessionException pe) {
								CxContext.log.logMsg(CxContext.msgs.generateMsg(1704, 1,pe.getMessage() + e.getMessage()));
							}
							CxContext.log.logMsg(CxContext.msgs.generateMsg(1707, 1,
                                    connectorName,
                                    new Integer(state.getQueueIndex()).toString()));
						}
						ps.release();
                  }
					continue;
				}
			}

      // entries in status 6 are not recovered here
			if (state.getStatus() == 6)
			{
				continue;
			}
			// Deferred mode rewrites the state entry as status 4 and stores the failed event keys.
			// The event goes neither to retVec nor to the saturated list.
			if (defRecoveryMode) {

				stateHelper.setStateOwnerName(m_Queue.getName());

				stateHelper.setQueueIndex(wipkey.getIndex());
				stateHelper.setConnectorName(wipkey.getConnectorName());
				stateHelper.setStatus(4);
				stateHelper.setMessage("Event marked for Deferred Recovery");

				stateHelper.setEventSeqKey(wipkey.getEventSeqKey());
				try {
					ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);

				} catch (InterchangeExceptions ie) {
					CxVector params = new CxVector(1);
					params.addElement(m_Queue.getName());
					throw new WIPException(CxContext.msgs.generateMsg(2000, 7, params, ie.getMessage()));
				}
				try {
					ps.beginWork();

          // now assign the new state to the state entry
					stateHelper.update(ps);
          
					// now add any keys if they exist
					try {
						// A failure writing the failed event keys is only logged, and the state
						// update is still committed.
						PersistentFailedEventKeys failedeventkeyHelper = new PersistentFailedEventKeys("Write Failed Event Keys : ");
						failedeventkeyHelper.write(ps, wipkey);
					} catch (PersistentFailedEventKeysException pfeke) {
						CxContext.log.logMsg(pfeke.getMessage());
					}
					ps.commit();
					ps.release();
				} catch (InterchangeExceptions e) {

					// A failed update is rolled back and logged, and the loop goes on with the
					// next state instead of aborting recovery.
					try {
						if (ps.inTransaction()) {
							ps.rollback();
						}
					} catch (PersistentSessionException pe) {
						CxContext.log.logMsg(CxContext.msgs.generateMsg(1704, 1,pe.getMessage() + e.getMessage()));
					}
					ps.release();
					CxExceptionObject er = CxContext.msgs.generateMsg(1726, 6, e.getMessage());
					CxContext.log.logMsg(er);
				}

				continue;
			}

      // maxcount NO_EVENT_LIMIT (-1) is never reached, because currcount starts at 0 and only
      // grows, so nothing is saturated. With maxcount 3 and five recoverable states, the first
      // three become delivery items and the last two keys are returned as saturated. A maxcount of
      // 0 saturates every event.
      if (currcount != maxcount) {
          
				currcount++;

                        RecoveringDeliveryItem myItem = new RecoveringDeliveryItem(bom, null, 4, wipkey);
                        // The UUID decides how enquePersistedEvent routes this item: null means a
                        // plain enqueue, anything else means redelivery.
                        myItem.setUUID(state.getUUID());
                        myItem.setEventState(state.getStatus());
                        retVec.add(myItem);
				
				
			} else {
				saturatedEvents.add(wipkey);
			}
		}

		return saturatedEvents;
	}

	/**
	 * Counts only entries in status 1; every other status is ignored.
	 */
	private int getWorkingEventCount(CxVector wipQStates) {
		int count = 0;
		for (Enumeration stateEnum = wipQStates.elements(); stateEnum.hasMoreElements();) {
			PersistentBusObjState state = (PersistentBusObjState) stateEnum.nextElement();
			if (state.getStatus() == 1) count++;
		}
		return count;
	}

	}
