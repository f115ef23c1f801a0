/*
 * Runs a fixed sequence of WIPQueue checks under three work-in-progress configurations: enabled
 * with OPTIMIZE_MODE, enabled with PERSISTENT_STORAGE, and disabled. runTest calls setup once to
 * build two keys, two message contexts, two business-object contexts and two queues in static
 * fields, then runs each scenario in turn and stops at the first one that returns a non-null
 * failure text, calling cleanup on every exit path. Each scenario switches modes through
 * WIPTestMgr, seeds state with WIPTran transactions and the dummy data-comm session, verifies
 * results through the checker, the session or the dummy connector, then restores modes and undoes
 * the state. Because every method shares the same static fields, two runs must not overlap.
 */
package Zenlalor.wipservices;

import PrineVel.BusinessObject;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.StringMessage;
import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPQueue;
import PrineVel.WIPServices.WIPTran;

/**
 *
 *  This is the test program that runs all test cases
 *  to exercise peek(), delete() and loadWIPQueue() in WIPQueue.
 *
 */

public class WIPQueueTest {

	public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, " +
 		"5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or" +
 		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
 	public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, " +
		"5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or" +
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Setup fills these fields and cleanup nulls them; every scenario reads and mutates them, so
	 * status, message and key changes made by one case carry over into the next unless a cleanup
	 * step resets them.
	 */
	private static BusinessObject busObj = null;
	private static StringMessage strMsg = null;
	private static String msg = null;

	/**
	 * key1 takes the caller's index and key2 takes index + 1, so the two entries occupy adjacent
	 * slots under the same connector name.
	 */
	private static WIPKey key1 = null;
	private static WIPKey key2 = null;

	private static BusObjMsgObject context1 = null;
	private static BusObjMsgObject context2 = null;

	private static WIPQueue wipQ1 = null;
	private static WIPQueue wipQ2 = null;
	private static MsgContext msgCtx1 = null;
	private static MsgContext msgCtx2 = null;

	private static byte[] msgStream1 = null;
	private static byte[] msgStream2 = null;

	private static WIPTestDataCommSession dataComm = null;
	private static WIPTestPersistentChecker checker = null;
	private static WIPTestConnector bom = null;

	/**
	 * Returns null on success or a failure text on any exception; it tears nothing down itself,
	 * which is why runTest calls cleanup when this returns non-null. The connector is registered
	 * before any key exists, and each message context is built from its key and then set back on
	 * that key, so key, message context and business-object context all reference one another.
	 */
	private static String setup (String connector, int index, String busObjName)
	{
		try {
			// get the dummy dataComm session
			dataComm = WIPTestMgr.getDataComm();
			checker = WIPTestMgr.getChecker();
			bom = WIPTestMgr.getConnector();

			// register the dummy connector with the engine
			EngineGlobals.getEngine().putInterchangeObject(bom, connector, "Connector");

			strMsg = new StringMessage();

			busObj = WIPTestMgr.generateBusObj(busObjName);
			busObj.toStringMessage(strMsg);
			msg = strMsg.toString();

			key1 = new WIPKey(connector, index, dataComm);
			key2 = new WIPKey(connector, index + 1, dataComm);

			context1 = new BusObjMsgObject(msg, "id");
			context2 = new BusObjMsgObject(msg, "id");

			wipQ1 = new WIPQueue(connector + ".wipQ1");
			wipQ2 = new WIPQueue(connector + ".wipQ2");

			// Buffers hold two bytes per character, so a 50-character message gives 100-byte
			// buffers, and copyStringIntoByte below is given that same length.
			msgStream1 = new byte[msg.length() * 2];
			msgStream2 = new byte[msg.length() * 2];
			msgCtx1 = new MsgContext(msgStream1, key1);
			msgCtx2 = new MsgContext(msgStream2, key2);

			WIPTestMgr.copyStringIntoByte(msg, msgStream1, msg.length() * 2);
			WIPTestMgr.copyStringIntoByte(msg, msgStream2, msg.length() * 2);

			// After this, key.getMsgContext() returns the matching message context, which the
			// delete checks pass to dataComm.findMsg.
			key1.setMsgContext(msgCtx1);
			key2.setMsgContext(msgCtx2);

			context1.setWIPKey(key1);
			context2.setWIPKey(key2);
			
			return (null);
		}
		catch (Exception e) {
			return ("WIPQueueTest Fails: fail to setup the test data. Exception caught = " + e.toString());
		}
	}

	/**
	 * Unregisters the connector only if setup got far enough to create key1, ignoring registry
	 * errors, then nulls every field so a later runTest builds the fixture again from scratch.
	 */
	private static void cleanup ()
	{
		try {
			if (key1 != null)
				EngineGlobals.getEngine().getEngineObjRegistry().delete(key1.getConnectorName());
		}
		catch (InterchangeExceptions e) {}

		busObj = null;
		strMsg = null;
		msg = null;

		key1 = null;
		key2 = null;

		context1 = null;
		context2 = null;

		wipQ1 = null;
		wipQ2 = null;
		msgCtx1 = null;
		msgCtx2 = null;

		msgStream1 = null;
		msgStream2 = null;

		dataComm = null;
		checker = null;
		bom = null;
	}

	// enqueues both contexts and saves their message contexts in one
	// transaction, then puts the messages into the dummy session
	private static String setupPersistentData (WIPQueue queue1, WIPQueue queue2)
	{
		try {
			// Both enqueues and both saves sit in one transaction, so they are committed together
			// before the session is touched.
			WIPTran tran = new WIPTran();

			tran.beginWIPTran();
			tran.enqueue(queue1, context1);
			tran.enqueue(queue2, context2);
			tran.save(msgCtx1);
			tran.save(msgCtx2);

			tran.commitWIPTran();
			tran = null;

			// The session copies are added only after the commit, so the delete cases can later
			// tell through findMsg whether delete removed a message or left it.
			dataComm.enqueueMsg(msgCtx1);
			dataComm.enqueueMsg(msgCtx2);

			return (null);
		}
		catch (Exception e) {
			return ("WIPQueueTest Fails: While setting up the wip queue states for " +
					"testing. Exception caught = " + e.getMessage());
		}
	}

	/**
	 * Resets both contexts to status 1, then runs each undo step in its own try block with a fresh
	 * WIPTran, so a step that fails because its entry is already gone does not stop the remaining
	 * steps. It runs after every optimized and disabled scenario and between delete cases,
	 * whatever state they left behind.
	 */
	private static void cleanupPersistentData ()
	{
		// 1 = WORKING
		context1.setWIPObjectStatus(1);
		context2.setWIPObjectStatus(1);

		try {
			WIPTran tran = new WIPTran();

			tran.dequeue(context1);
			tran = null;
		}
		catch (Exception e) {}

		try {
			WIPTran tran = new WIPTran();

			tran.dequeue(context2);
			tran = null;
		}
		catch (Exception e) {}

		try {
			WIPTran tran = new WIPTran();

			tran.dequeue(wipQ1, context1);
			tran = null;
		}
		catch (Exception e) {}

		try {
			WIPTran tran = new WIPTran();

			tran.delete(context1);
			tran = null;
		}
		catch (Exception e) {}

		try {
			WIPTran tran = new WIPTran();

			tran.dequeue(wipQ2, context2);
			tran = null;
		}
		catch (Exception e) {}

		try {
			WIPTran tran = new WIPTran();

			tran.delete(context2);
			tran = null;
		}
		catch (Exception e) {}

		try {
			dataComm.dequeueMsg(msgCtx1);
			dataComm.dequeueMsg(msgCtx2);
		}
		catch (Exception e) {}
	}

	/**
	 * Switches to enabled and OPTIMIZE_MODE, runs the real checks, restores both modes, and clears
	 * persistent data on both the normal and the exception path; returns null when every check
	 * passes.
	 */
	private static String runWIPOptimizedTest (String connector, int index, String busObjName)
	{
		try {
			WIPTestMgr.setWIPEnableMode("ENABLE");
			WIPTestMgr.setWIPOptimizeMode("OPTIMIZE_MODE");

			String returnStr = runRealOptimizedTest(connector, index, busObjName);

			WIPTestMgr.restoreWIPEnableMode();
			WIPTestMgr.restoreWIPOptimizeMode();

			cleanupPersistentData();
			return (returnStr);
		}
		catch (Exception e) {
			cleanupPersistentData();
			return ("WIPQueueTest Fails: runWIPOptimizedTest. Exception caught = " + e.getMessage());
		}
	}

	/**
	 * Returns null when every check passes, otherwise the text of the first failed check; later
	 * checks depend on state left by earlier ones, so they must keep this order.
	 */
	private static String runRealOptimizedTest (String connector, int index, String busObjName)
	{
		try {
			String returnStr = null;

			/**
			 * The first set of tests is for peek(). context1 is enqueued
			 * at the back and context2 at the front, so peek() must return
			 * context2 first, then context1, then nothing.
			 */
			wipQ1.enqueue(context1);
			wipQ1.enqueueFront(context2);

			// the front entry comes first
			try {
				// The test expects successive peek calls to move through the queue front first,
				// and compares with != because the very instance that was enqueued must come back.
				BusObjMsgObject out = (BusObjMsgObject) wipQ1.peek(true);

				if (out != context2)
					return ("WIPQueueTest Fails: failed method is peek(). Object not match.");
			}
			catch (WIPException e) {
				return ("WIPQueueTest Fails: Method = peek(). Exception caught = " + e.getMessage());
			}

			// then the entry enqueued at the back
			try {
				BusObjMsgObject out = (BusObjMsgObject) wipQ1.peek(true);

				if (out != context1)
					return ("WIPQueueTest Fails: failed method is peek(). Object not match.");
			}
			catch (WIPException e) {
				return ("WIPQueueTest Fails: Method = peek(). Exception caught = " + e.getMessage());
			}

			// no entry is left
			try {
				BusObjMsgObject out = (BusObjMsgObject) wipQ1.peek(false);

				if (out != null)
					return ("WIPQueueTest Fails: failed method is peek(). Object not match.");
			}
			catch (WIPException e) {
				return ("WIPQueueTest Fails: Method = peek(). Exception caught = " + e.getMessage());
			}

			/**
			 * The second set of tests is for delete(). We test all possible
			 * combinations.
			 */

			// For testcase: Enable, WORKING
			wipQ1.dequeue(context1);
			wipQ1.dequeue(context2);
			returnStr = setupPersistentData(null, null);

			if (returnStr != null)
				return (returnStr);

			try {
				// Raising key1's count before the delete makes this the ref-count-1 case, and
				// findMsg must still return msgCtx1, meaning the message survived; the count is
				// lowered again afterwards.
				key1.incStateRefCount();
				WIPQueue.delete(null, context1);

				// With null queues the checker is given the connector name in place of a queue
				// name.
				if (!checker.checkState(connector, connector, index, context1.getWIPObjectStatus(), null, 0, false))
					return ("WIPQueueTest Fails: Method = delete(). Testcase = (wipQ = null, WORKING, ref count = 1).");

				if (dataComm.findMsg(key1.getMsgContext()) != msgCtx1)
					return ("WIPQueueTest Fails: Method = delete(). Testcase = (wipQ = null, WORKING, ref count = 1).");

				key1.decStateRefCount();
			}
			catch (InterchangeExceptions e) {
				return ("WIPQueueTest Fails: Method = delete(). Testcase = (wipQ = null, WORKING, ref count = 1). " +
						"Exception caught = " + e.getMessage());
			}

			try {
				// key2's count is left untouched, so this is the ref-count-0 case, and findMsg
				// must now return null, meaning the message was removed.
				WIPQueue.delete(null, context2);

				if (!checker.checkState(connector, connector, index + 1, context1.getWIPObjectStatus(), null, 0, false))
					return ("WIPQueueTest Fails: Method = delete(). Testcase = (wipQ = null, WORKING, ref count = 0).");

				if (dataComm.findMsg(key2.getMsgContext()) != null)
					return ("WIPQueueTest Fails: Method = delete(). Testcase = (wipQ = null, WORKING, ref count = 0).");
			}
			catch (InterchangeExceptions e) {
				return ("WIPQueueTest Fails: Method = delete(). Testcase = (wipQ = null, WORKING, ref count = 0). " +
						"Exception caught = " + e.getMessage());
			}

			// Removes context1's remaining persistent entry and both session messages before the
			// shared-key case; errors are ignored because an entry may already be gone.
			try {
				WIPTran tran = new WIPTran();

				tran.delete(context1);
				tran = null;
			}
			catch (Exception e) {}			

			dataComm.dequeueMsg(msgCtx1);
			dataComm.dequeueMsg(msgCtx2);

			// For testcase: Enable, WORKING, ref count = 2
			// both contexts share key1
			context1.setWIPKey(key1);
			context2.setWIPKey(key1);

			// Both contexts now point at key1, so enqueuing both gives key1 two references;
			// deleting context1 from wipQ1 must keep msgCtx1 in the session, and deleting context2
			// from wipQ2 afterwards must remove it.
			returnStr = setupPersistentData(wipQ1, wipQ2);

			if (returnStr != null)
				return (returnStr);

			try {
				wipQ1.delete(context1);

				if (!checker.checkState(wipQ1.getName(), connector, index, context1.getWIPObjectStatus(), null, 0, true))
					return ("WIPQueueTest Fails: Method = delete(). Testcase = (wipQ, WORKING, ref count = 2).");

				if (dataComm.findMsg(key1.getMsgContext()) != msgCtx1)
					return ("WIPQueueTest Fails: Method = delete(). Testcase = (wipQ, WORKING, ref count = 2).");
			}
			catch (InterchangeExceptions e) {
				return ("WIPQueueTest Fails: Method = delete(). Testcase = (wipQ, WORKING, ref count = 2). " +
						"Exception caught = " + e.getMessage());
			}

			try {
				wipQ2.delete(context2);

				if (!checker.checkState(wipQ2.getName(), connector, 0, context2.getWIPObjectStatus(), null, 0, false))
					return ("WIPQueueTest Fails: Method = delete(). Testcase = (wipQ, WORKING, ref count = 1).");

				if (dataComm.findMsg(key1.getMsgContext()) != null)
					return ("WIPQueueTest Fails: Method = delete(). Testcase = (wipQ, WORKING, ref count = 1).");
			}
			catch (InterchangeExceptions e) {
				return ("WIPQueueTest Fails: Method = delete(). Testcase = (wipQ, WORKING, ref count = 1). " +
						"Exception caught = " + e.getMessage());
			}

			try {
				// context2 gets key2 back before its persistent entry is deleted, restoring the
				// pairing that setup made.
				context2.setWIPKey(key2);

				WIPTran tran = new WIPTran();

				tran.delete(context2);
				tran = null;
			}
			catch (Exception e) {}

			// For testcase: Enable, PENDING = insert
			returnStr = setupPersistentData(wipQ1, wipQ2);

			if (returnStr != null)
				return (returnStr);

			// Restores the original key pairing after the shared-key case so that the pending
			// cases check index and index + 1 again.
			context1.setWIPKey(key1);
			context2.setWIPKey(key2);

			try {
				// With status 2 and a message set, the checker expects that message and a count of
				// 1 with the true flag, where the working cases passed null and 0.
				String objMsg = new String("Testing deleting Pending Object from WIPQueue - insert");

				// 2 = PENDING
				context1.setWIPObjectStatus(2);
				context1.setWIPObjectMessage(objMsg);

				WIPQueue.delete(null, context1);

				if (!checker.checkState(connector, connector, index, context1.getWIPObjectStatus(), objMsg, 1, true))
					return ("WIPQueueTest Fails: Method = delete(). Testcase = (wipQ = null, PENDING, insert).");
			}
			catch (InterchangeExceptions e) {
				return ("WIPQueueTest Fails: Method = delete(). Testcase = (wipQ = null, PENDING, insert). " +
						"Exception caught = " + e.getMessage());
			}

			// For testcase: Enable, PENDING = update
			cleanupPersistentData();
			returnStr = setupPersistentData(wipQ1, wipQ2);

			if (returnStr != null)
				return (returnStr);

			try {
				String objMsg = new String("Testing deleting Pending Object from WIPQueue - update");

				context1.setWIPObjectStatus(2);
				context1.setWIPObjectMessage(objMsg);

				wipQ1.delete(context1);

				if (!checker.checkState(wipQ1.getName(), connector, index, context1.getWIPObjectStatus(), objMsg, 1, true))
					return ("WIPQueueTest Fails: Method = delete(). Testcase = (wipQ, PENDING, update).");
			}
			catch (InterchangeExceptions e) {
				return ("WIPQueueTest Fails: Method = delete(). Testcase = (wipQ, PENDING, update). " +
						"Exception caught = " + e.getMessage());
			}

			cleanupPersistentData();

			return (null);
		}
		catch (Exception e) {
			return ("WIPQueueTest Fails: exception caught = " + e.toString());
		}
	}

	/**
	 * Commits both contexts as status 1 in one transaction, then in a second transaction updates
	 * context1 to status 2, so wipQ1 holds one pending and one working entry before loadWIPQueue
	 * runs. Unlike setupPersistentData, it saves the business-object contexts rather than the
	 * message contexts.
	 */
	private static String setupNonOptimizedPersistentData (WIPQueue queue)
	{
		try {
			// 1 = WORKING
			context1.setWIPObjectStatus(1);
			context2.setWIPObjectStatus(1);

			WIPTran tran = new WIPTran();

			tran.beginWIPTran();
			tran.enqueue(queue, context1);
			tran.enqueue(queue, context2);
			tran.save(context1);
			tran.save(context2);

			tran.commitWIPTran();
			tran = null;

			// 2 = PENDING
			context1.setWIPObjectStatus(2);
		
			tran = new WIPTran();

			tran.beginWIPTran();
			tran.update(queue, context1);

			tran.commitWIPTran();

			dataComm.dequeueMsg(msgCtx1);
			dataComm.dequeueMsg(msgCtx2);

			return (null);
		}
		catch (Exception e) {
			return ("WIPQueueTest Fails: While setting up the wip queue states for " +
					"testing. Exception caught = " + e.getMessage());
		}
	}

	/**
	 * Same independent-step pattern as cleanupPersistentData, except both contexts are dequeued
	 * from wipQ1 and the dummy connector's stored objects are also cleared.
	 */
	private static void cleanupNonOptimizedPersistentData()
	{
		// 1 = WORKING
		context1.setWIPObjectStatus(1);
		context2.setWIPObjectStatus(1);

		try {
			WIPTran tran = new WIPTran();

			tran.dequeue(wipQ1, context1);
			tran = null;
		}
		catch (Exception e) {}

		try {
			WIPTran tran = new WIPTran();

			tran.dequeue(wipQ1, context2);
			tran = null;
		}
		catch (Exception e) {}

		try {
			WIPTran tran = new WIPTran();

			tran.delete(context1);
			tran = null;
		}
		catch (Exception e) {}

		try {
			WIPTran tran = new WIPTran();

			tran.delete(context2);
			tran = null;
		}
		catch (Exception e) {}

		try {
			dataComm.dequeueMsg(msgCtx1);
			dataComm.dequeueMsg(msgCtx2);
		}
		catch (Exception e) {}

		try {
			bom.removeAllObjs();
		}
		catch (Exception e) {}
	}

	/**
	 * Mirrors runWIPOptimizedTest but sets PERSISTENT_STORAGE, which
	 * setupNonOptimizedPersistentData and loadWIPQueue then run under.
	 */
	private static String runWIPNonOptimizedTest (String connector, int index, String busObjName)
	{
		try {
			WIPTestMgr.setWIPEnableMode("ENABLE");
			WIPTestMgr.setWIPOptimizeMode("PERSISTENT_STORAGE");

			String returnStr = runRealNonOptimizedTest(connector, index, busObjName);

			WIPTestMgr.restoreWIPEnableMode();
			WIPTestMgr.restoreWIPOptimizeMode();

			cleanupNonOptimizedPersistentData();
			return (returnStr);
		}
		catch (Exception e) {
			cleanupNonOptimizedPersistentData();
			return ("WIPQueueTest Fails: runWIPOptimizedTest. Exception caught = " + e.getMessage());
		}
	}

	private static String runRealNonOptimizedTest (String connector, int index, String busObjName)
	{
		try {
			String returnStr = null;
			// Returns null only when the seeded state loads and the dummy connector ends up
			// holding busObj under key2 but not under key1.
			String str = setupNonOptimizedPersistentData(wipQ1);

			if (str != null)
				return (str);

			try {
				wipQ1.loadWIPQueue();

				// check if we have load the data into the dummy BOM properly
				bom.specialDelivery(connector + ".wipQ1", busObj, key2);

				// Passes only if key1 is absent and key2 is present, so key1, whose entry was left
				// in status 2, must not be stored in the connector.
				if (bom.findObj(key1, busObj) || !bom.findObj(key2, busObj))
					return ("WIPQueueTest Fails: Method = loadWIPQueue().");

				return (null);
			}
			catch (InterchangeExceptions e) {
				return ("WIPQueueTest Fails: Method = loadWIPQueue(). Exception caught = " + e.getMessage());
			}
		}
		catch (Exception e) {
			return ("WIPQueueTest Fails: exception caught = " + e.toString());
		}
	}

	/**
	 * Seeds persistent data before switching to DISABLE, so the queues already hold entries when
	 * delete runs with WIP disabled; if seeding fails it cleans up and returns at once.
	 */
	private static String runWIPDisabledTest (String connector, int index, String busObjName)
	{
		try {
			String returnStr = setupPersistentData(wipQ1, wipQ2);

			if (returnStr != null) {
				cleanupPersistentData();
				return (returnStr);
			}

			WIPTestMgr.setWIPEnableMode("DISABLE");

			returnStr = runRealDisabledTest(connector, index, busObjName);

			WIPTestMgr.restoreWIPEnableMode();

			cleanupPersistentData();
			return (returnStr);
		}
		catch (Exception e) {
			cleanupPersistentData();
			return ("WIPQueueTest Fails: runWIPOptimizedTest. Exception caught = " + e.getMessage());
		}
	}

	/**
	 * Both disabled cases expect the checker to find the entry unchanged after delete, with count
	 * 1 and the true flag.
	 */
	private static String runRealDisabledTest (String connector, int index, String busObjName)
	{
		try {
			String returnStr = null;

			// For testcase: Disabled, WORKING - queue is still there
			try {
				WIPQueue.delete(wipQ1, context1);

				if (!checker.checkState(wipQ1.getName(),
									    connector,
									    key1.getIndex(),
									    context1.getWIPObjectStatus(),
									    null,
									    1,
									    true))
					return ("WIPQueueTest Fails: Method = delete(). Testcase = (Disabled, WORKING).");
			}
			catch (InterchangeExceptions e) {
				return ("WIPQueueTest Fails: Method = delete(). Testcase = (Disabled, WORKING). " +
						"Exception caught = " + e.getMessage());
			}

			// For testcase: Disabled, PENDING - queue is still there
			try {
				String objMsg = new String("Testing deleting Pending Object from WIPQueue");
				// This local shadows the msg field and keeps the message stored before the
				// overwrite; the checker is then given that earlier message, not objMsg, so delete
				// must not have written the new message while disabled.
				String msg = context2.getWIPObjectMessage();

				// 2 = PENDING
				context2.setWIPObjectStatus(2);
				context2.setWIPObjectMessage(objMsg);

				WIPQueue.delete(wipQ2, context2);

				if (!checker.checkState(wipQ2.getName(), connector, key2.getIndex(), 2, msg, 1, true))
					return ("WIPQueueTest Fails: Method = delete(). Testcase = (Disabled, PENDING).");

				return (null);
			}
			catch (InterchangeExceptions e) {
				return ("WIPQueueTest Fails: Method = delete(). Testcase = (Disabled, PENDING). " +
						"Exception caught = " + e.getMessage());
			}
		}
		catch (Exception e) {
			return ("WIPQueueTest Fails: exception caught = " + e.toString());
		}
	}

	/**
	 * Returns "WIPQueueTest succeeds" only when setup and all three scenarios return null;
	 * otherwise it returns the first failure text. Scenarios run in a fixed order, optimized, then
	 * non-optimized, then disabled, and cleanup runs on every path, including exceptions.
	 */
	public static String runTest (String connector, int index, String busObjName)
	{
		try {
			String returnStr = null;

			returnStr = setup(connector, index, busObjName);

			if (returnStr != null) {
				cleanup();
				return (returnStr);
			}

			returnStr = runWIPOptimizedTest(connector, index, busObjName);

			if (returnStr != null) {
				cleanup();
				return (returnStr);
			}

			returnStr = runWIPNonOptimizedTest(connector, index, busObjName);

			if (returnStr != null) {
				cleanup();
				return (returnStr);
			}

			returnStr = runWIPDisabledTest(connector, index, busObjName);

			if (returnStr != null) {
				cleanup();
				return (returnStr);
			}

			cleanup();
			return ("WIPQueueTest succeeds");
		}
		catch (Exception e) {
			cleanup();
			return ("WIPQueueTest Fails: exception caught = " + e.toString());
		}
	}
}
