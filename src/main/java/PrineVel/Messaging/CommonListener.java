/*
 * Stores incoming connector events as WIP records under a running per-connector index, and on
 * recovery hands outstanding events back to the connector's callback. The constructor seeds
 * wipIndex from the highest stored queue index. Each storeEventPersistently overload reserves the
 * next index under a lock on this, builds a WIPKey and commits it in a WIPTran; on a WIP failure
 * it logs and shuts the engine down immediately. deliverOutstandingEvents updates the stored WIP
 * state, optionally scans back for the last event read, then passes recovery data to a
 * BOMEventReader.
 */
package PrineVel.Messaging;

import Connector.BusObjManager;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.EngineGlobals;
import PrineVel.EngineInterface;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Exceptions.PersistentBusinessObjectException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.WIPServices.BOMEventReader;
import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPHelper;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPObject;
import PrineVel.WIPServices.WIPTran;

/*
   Listener base that stores incoming events as WIP objects and
   recovers the outstanding events of a connector.
*/

public class CommonListener
{
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
	protected String connectorName;
	/**
	 * Read once at construction; here it only decides whether wipIndex is seeded from the store.
	 */
	protected boolean wipEnabled;
	protected ReceiverCallback callback;
	protected byte[] lastMsgRead;
	protected DataCommSession parentSessionHdl;
	/**
	 * Last index handed out, shared by all three storeEventPersistently overloads and only changed
	 * inside synchronized (this).
	 */
	protected int wipIndex;

	public CommonListener(String connectorName, ReceiverCallback callback, DataCommSession parentSessionHdl) throws MsgDrvException
	{
		this.callback = callback;
		this.connectorName = connectorName;
		this.parentSessionHdl = parentSessionHdl;
		wipEnabled = EngineGlobals.getWIPEnabled();
		if (wipEnabled)
		{
			try
			{
				// get the highest EventIndex for this connector
				PersistentBusinessObject objectHelper = new PersistentBusinessObject("CxWIPObjects");
				// Starting from the highest stored index makes new keys continue after existing
				// ones; if the highest stored index is 41, the next stored event gets 42.
				wipIndex = objectHelper.getHighestQueueIndex(connectorName);
			}
			catch (PersistentBusinessObjectException e)
			{
				throw new MsgDrvException(e.getExceptionObject());
			}
		}
	}

	public void storeEventPersistently(WIPObject wip, int eventSeqKey) throws MsgDrvException
	{
		WIPTran wipTran = new WIPTran();
		try
		{
			int wipIndex;
			// The lock covers only the wrap check and the increment, so concurrent callers always
			// receive distinct indices; the slower persistence work runs outside it.
			synchronized (this)
			{
				// Wrap rule: once the counter reaches Integer.MAX_VALUE - 1 it is logged and reset
				// to 0, so the next index is 1 and no index above Integer.MAX_VALUE - 1 is ever
				// assigned.
				if (this.wipIndex == Integer.MAX_VALUE - 1)
				{
					CxContext.log.logMsg(CxContext.msgs.generateMsg(1712,
							1, connectorName));
					this.wipIndex = 0;
				}
				// The key is built from this local copy, so it keeps the value this thread
				// reserved even if another thread advances the field before the key is made.
				wipIndex = this.wipIndex + 1;
				this.wipIndex = wipIndex;
			}

			WIPKey wipkey = new WIPKey(connectorName, wipIndex, parentSessionHdl);
			wipkey.setEventSeqKey(eventSeqKey);
			wip.setWIPKey(wipkey);
			// Enqueue and save happen in one transaction, so the event is queued and stored
			// together on commit.
			wipTran.beginWIPTran();
			wipTran.enqueue(wip);
			wipTran.save(wip);
			wipTran.commitWIPTran();

			wip = null;
			wipTran = null;
		}
		catch (WIPException e)
		{
			// A WIP failure is not rethrown: it is logged and the whole engine is shut down
			// immediately, so callers never get a MsgDrvException from this path.
			CxContext.log.logMsg(CxContext.msgs.generateMsg(9035, 7,
					connectorName, e.getMessage()));
			EngineGlobals.getEngine().IshutdownImmediate();
		}
	}

	public void storeEventPersistently(WIPObject msgContext, WIPObject wip, int eventSeqKey) throws MsgDrvException
	{
		WIPTran wipTran = new WIPTran();
		try
		{
			int wipIndex;
			synchronized (this)
			{
				if (this.wipIndex == Integer.MAX_VALUE - 1)
				{
					CxContext.log.logMsg(CxContext.msgs.generateMsg(1712,
							1, connectorName));
					this.wipIndex = 0;
				}
				wipIndex = this.wipIndex + 1;
				this.wipIndex = wipIndex;
			}
			// The WIP payload must be a String; the spec name and verb in the key are parsed from
			// it. A ClassCastException here is not caught by the WIPException handler.
			String busObjStr = (String) wip.getWIPObject();
			WIPKey wipkey = new WIPKey(connectorName, wipIndex, msgContext, parentSessionHdl, BusinessObject.getSpecNameFromBusObjString(busObjStr), BusinessObject.getVerbFromBusObjString(busObjStr));
			wipkey.setEventSeqKey(eventSeqKey);
			wip.setWIPKey(wipkey);
			// Both objects carry the same key, so the saved context can be matched to its event by
			// index.
			msgContext.setWIPKey(wipkey);

			wipTran.beginWIPTran();

			// only the MsgContext is saved here, it is not enqueued
			wipTran.save(msgContext);

			wipTran.commitWIPTran();

			wip = null;
			wipTran = null;
			msgContext = null;
		}
		catch (WIPException e)
		{
			CxContext.log.logMsg(CxContext.msgs.generateMsg(9035, 7,
					connectorName, e.getMessage()));
			EngineGlobals.getEngine().IshutdownImmediate();
		}
	}

	/**
	 * Batch form: indices are reserved one per entry, each under its own lock, so another caller's
	 * indices can interleave with this batch. wips and eventSeqKeys must be at least as long as
	 * msgContexts.
	 */
	public void storeEventPersistently(WIPObject[] msgContexts, WIPObject[] wips, int[] eventSeqKeys) throws MsgDrvException
	{
		WIPTran wipTran = new WIPTran();
		try
		{
			for (int i = 0; i < msgContexts.length; i++)
			{
				int index;
				synchronized (this)
				{
					if (wipIndex == Integer.MAX_VALUE - 1)
					{
						CxContext.log.logMsg(CxContext.msgs.generateMsg(1712,
								1, connectorName));
						wipIndex = 0;
					}
					wipIndex++;
					index = wipIndex;
				}

				String busObjStr = (String) wips[i].getWIPObject();
				WIPKey wipkey = new WIPKey(connectorName, index, msgContexts[i], parentSessionHdl, BusinessObject.getSpecNameFromBusObjString(busObjStr), BusinessObject.getVerbFromBusObjString(busObjStr));
				wipkey.setEventSeqKey(eventSeqKeys[i]);
				wips[i].setWIPKey(wipkey);
				msgContexts[i].setWIPKey(wipkey);
			}
			// All contexts are saved in a single transaction, so the batch is committed together
			// or not at all.
			wipTran.beginWIPTran();
			for (int i = 0; i < msgContexts.length; i++)
			{
				wipTran.save(msgContexts[i]);
			}
			wipTran.commitWIPTran();
		}
		catch (Exception e)
		{
			// This catch takes any Exception, including index or cast errors from mismatched
			// arrays, and treats it like a WIP failure: log, then immediate engine shutdown.
			CxContext.log.logMsg(CxContext.msgs.generateMsg(9035, 7,
					connectorName, e.getMessage()));
			EngineGlobals.getEngine().IshutdownImmediate();
		}
	}

	public void deliverOutstandingEvents(boolean benchMarking) throws MsgDrvException
	{
		// In benchmark mode nothing is recovered and the stored WIP state is left untouched.
		if (benchMarking)
		{
			return;
		}

		PersistentSession ps = null;
		CxVector parms = null;
		PersistentBusObjState state = new PersistentBusObjState();

		try
		{
			ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);
		}
		catch (InterchangeExceptions ie)
		{
			throw new MsgDrvException(CxContext.msgs.generateMsg(9036, 7,
					connectorName, ie.getMessage()));
		}

		// updateWIPState receives these three values positionally, with the connector name second.
		parms = new CxVector(3);
		parms.addElement(new Integer(2));
		parms.addElement(connectorName);
		parms.addElement(new Integer(3));

		try
		{
			// The state update runs in its own transaction. On failure it is rolled back if still
			// open and the session is released before rethrowing; rollback errors are ignored so
			// the original error is reported.
			ps.beginWork();
			state.updateWIPState(ps, parms, (short) 1);
			ps.commit();
		}
		catch (InterchangeExceptions ie)
		{
			try
			{
				if (ps.inTransaction())
				{
					ps.rollback();
				}
			}
			catch (PersistentSessionException pse)
			{}
			ps.release();
			ps = null;
			throw new MsgDrvException(CxContext.msgs.generateMsg(9036, 7,
					connectorName, ie.getMessage()));
		}
		// The session is released on success as well, before any recovery reading starts.
		ps.release();
		ps = null;

		// do not need to deliver the mostRecentEvent again
		if (EngineGlobals.optimizedWIP)
		{
			// Only with optimizedWIP is lastMsgRead located first; otherwise recovery proceeds
			// without it.
			findLastEventInQueue();
		}

		deliverEventsToCallback();
	}

	/**
	 * Looks up the connector's BusObjManager, reads its recovery data from the store and hands
	 * both to a BOMEventReader; each failure is rethrown as MsgDrvException naming the connector.
	 */
	private void deliverEventsToCallback() throws MsgDrvException
	{
		BusinessObject busObj = null;
		CxVector recoveryData = new CxVector();
		WIPTran wipTran = new WIPTran();
		BusObjMsgObject recoverableBusObjMsgObj = null;
		byte[] msgContext = null;
		Integer i = null;
		PersistentBusObjState busObjState = null;
		BusObjManager bom;

		try
		{
			EngineInterface theEngine = EngineGlobals.getEngine();

			bom = theEngine.getConnector(connectorName);
		}
		catch (CxEngineObjectNotFound e)
		{
			CxVector param = new CxVector(1);

			param.addElement(connectorName);
			throw new MsgDrvException(CxContext.msgs.generateMsg(9036, 7,
					param, e.getMessage()));
		}

		// get the recovery data for the BOMEventReader
		PersistentBusinessObject pBusObj = new PersistentBusinessObject("CxWIPObjects");

		try
		{
			recoveryData = pBusObj.getRecoveryData(connectorName);
		}
		catch (PersistentBusinessObjectException pbe)
		{
			CxVector param = new CxVector();

			param.addElement(connectorName);
			throw new MsgDrvException(CxContext.msgs.generateMsg(9036, 7,
					param, pbe.getMessage()));
		}

		BOMEventReader rdr = new BOMEventReader(callback, connectorName,
				parentSessionHdl);

		// The reader must be bound to the connector's manager before recoverEvents is called.
		rdr.setInstanceQue(bom);

		try
		{
			rdr.recoverEvents(recoveryData);
			return ;
		}
		catch (WIPException wipex)
		{
			CxVector param = new CxVector();

			param.addElement(connectorName);
			throw new MsgDrvException(CxContext.msgs.generateMsg(9036, 7,
					param, wipex.getMessage()));
		}
	}

	/**
	 * Walks stored indices starting from the highest: the first lookup takes only the connector
	 * name, later ones also pass the previous index. It stops when a lookup returns 0 or less, or
	 * when readThisEvent accepts an event, which then becomes lastMsgRead.
	 */
	protected void findLastEventInQueue() throws MsgDrvException
	{
		BusObjManager bom = null;
		MsgContext msgContextObject = null;
		byte[] msgContext = null;
		WIPKey wipkey = null;
		int queueIndex = -1;
		int prev_queueIndex = -1;

		try
		{
			EngineInterface theEngine = EngineGlobals.getEngine();

			bom = theEngine.getConnector(connectorName);
		}
		catch (CxEngineObjectNotFound e)
		{
			CxVector param = new CxVector(1);

			param.addElement(connectorName);
			throw new MsgDrvException(CxContext.msgs.generateMsg(9036, 7,
					param, e.getMessage()));
		}

		PersistentBusinessObject pBusObj = new PersistentBusinessObject("CxWIPObjects");

		for (;;)
		{
			prev_queueIndex = queueIndex;
			// find the highest EventIndex for this connector
			queueIndex = -1;
			try
			{
				if (prev_queueIndex == -1)
				{
					queueIndex = pBusObj.getHighestQueueIndex(connectorName);
				}
				else
				{
					queueIndex = pBusObj.getHighestQueueIndex(connectorName,
							prev_queueIndex);
				}
			}
			catch (PersistentBusinessObjectException pbe)
			{
				CxVector param = new CxVector();

				param.addElement(connectorName);
				throw new MsgDrvException(CxContext.msgs.generateMsg(9036,
						7, param, pbe.getMessage()));
			}

			// 0 or a negative index means no further event exists; lastMsgRead is left unchanged.
			if (queueIndex <= 0)
			{
				return ;
			}

			try
			{
				WIPHelper wipKeyCoordinator = CxContext.getWIPKeyCoordinator();

				// If a collaboration holds this event, its existing WIPKey is reused so any
				// MsgContext already attached to it is reused; otherwise a fresh key is built.
				if (!wipKeyCoordinator.isBeingRecoveredByCollab(connectorName,
						queueIndex))
				{
					wipkey = new WIPKey(connectorName, queueIndex, parentSessionHdl);
				}
				else  // it is being recovered by collab
				{
					wipkey = wipKeyCoordinator.getWIPKey(connectorName,
							queueIndex, parentSessionHdl);
				}
			}
			catch (WIPException e)
			{
				CxVector param = new CxVector();

				param.addElement(connectorName);
				throw new MsgDrvException(CxContext.msgs.generateMsg(9036,
						7, param, e.getMessage()));
			}
			// get the MsgContext object from the wipKey with this eventIndex
			if ( (msgContextObject = wipkey.getMsgContext()) == null)
			{
				try
				{
					// The context bytes are loaded from the store only when the key has none, then
					// cached on the key.
					msgContext = pBusObj.getThisMsgContext(connectorName,
							wipkey.getIndex());
					msgContextObject = new MsgContext(msgContext, wipkey);
					wipkey.setMsgContext(msgContextObject); // lazy msgContext creation
				}
				catch (PersistentBusinessObjectException pbe)
				{
					CxVector param = new CxVector();

					param.addElement(connectorName);
					throw new MsgDrvException(CxContext.msgs.generateMsg(
							9036, 7, param, pbe.getMessage()));
				}
			}
			else
			{
				// msgContext not null so just getMsgContext bytes from this object
				msgContext = msgContextObject.getMsgContext();
			}

			BusObjMsgObject recoverableBusObjMsgObj;

			// An event with no context bytes is skipped and the loop moves to the next lookup.
			if (msgContext != null)
			{
				if ( (recoverableBusObjMsgObj = readThisEvent(msgContext, wipkey)) != null)
				{
					// remember the last message read by the connector
					lastMsgRead = msgContext;
					return ;
				}
			}
		}
	}


	/**
	 * Wraps the business object's string form in a SubscriptionDelivery message that carries the
	 * given key.
	 */
	private BusObjMsgObject getBusObjMsgObject(BusinessObject busObj, WIPKey wipkey)
	{
		BusObjMsgObject msg = new BusObjMsgObject(busObj.toStringMessage().toString() ,"SubscriptionDelivery");
		msg.setWIPKey(wipkey);
		return msg;
	}

	/**
	 * As written this always returns null, so findLastEventInQueue never stops early and runs
	 * until the index lookup returns 0 or less.
	 */
	public BusObjMsgObject readThisEvent(byte[] msgContext, WIPKey wipkey) throws MsgDrvException
	{
		return null;
   }
}
