/*
 * Exercises WIPWorkItem against a test connector and returns a one-line result string:
 * "WIPWorkItemTest succeeds", or the first failing case. runTest calls runRealTest, which builds a
 * business object, key, message context and queue in static fields. It then runs doPersistentWork
 * cases checked through the persistent checker, doWIPQueueWork cases checked by peeking the queue,
 * and getWIPKey/getTrace calls. A finally block unloads the connector, and runTest then calls
 * cleanup, which reads the same static fields to remove leftover queue and persistent entries.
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
import PrineVel.WIPServices.WIPWorkItem;

public class WIPWorkItemTest
{
    public static final String copyrights1 = "Licensed Material - Property of IBM " +
	"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public static final String copyrights = "Licensed Material - Property of IBM " +
	"IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Fetched once at class initialisation, so every run shares the same checker, data-comm
     * session and connector instances.
     */
    private static WIPTestPersistentChecker checker = WIPTestMgr.getChecker();
    private static WIPTestDataCommSession dataComm = WIPTestMgr.getDataComm();
    private static WIPTestConnector bom = WIPTestMgr.getConnector();

    /**
     * These fields are written by runRealTest and read by cleanup, so they keep the previous run's
     * objects until the next run overwrites them; concurrent calls would share them.
     */
    private static BusinessObject busObj = null;
    private static StringMessage strMsg = null;
    private static WIPKey key = null;
    private static BusObjMsgObject context = null;
    private static WIPQueue wipQ = null;
    private static MsgContext msgCtx = null;
    private static byte[] msgStream = null;
    private static String msg = null;
    private static String connectorName = null;

    /**
     * Every removal attempt sits in its own try with the exception discarded, so a failure in one
     * step does not stop the others. Failures are likely when the test itself already dequeued or
     * deleted the item, or returned before these objects were built.
     */
    private static void cleanup()
    {
	try
	{
	    WIPTran tran = new WIPTran();
	    tran.dequeue(context);
	    tran = null;
	}
	catch (Exception ex) { }

	try
	{
	    WIPTran tran = new WIPTran();
	    tran.dequeue(wipQ, context);
	    tran = null;
	}
	catch (Exception ex) { }

	try
	{
	    WIPTran tran = new WIPTran();
	    tran.delete(context);
	    tran = null;
	}
	catch (Exception ex) { }

        try
        {
            dataComm.dequeueMsg(msgCtx);
        }
        catch (Exception ex) { }
    }

    /**
     * Runs the whole scenario and always calls cleanup, on both the normal and the
     * RuntimeException path. By then runRealTest's finally block has already unloaded the
     * connector, so cleanup runs after the unload.
     */
    public static String runTest(String connector, int index, String busObjName)
    {
	try
	{
	    String returnStr = runRealTest(connector, index, busObjName);
	    cleanup();
	    return returnStr;
	}
	catch (RuntimeException e)
	{
	    cleanup();
	    return "WIPWorkItemTest Fails: exception caught = " + e.toString();
	}
    }

    /**
     * Cases run strictly in order and return at the first failure, so each later case assumes the
     * persistent and queue state left by the earlier ones. An enqueue creates the state record, an
     * update keeps it, and a dequeue clears it.
     */
    private static String runRealTest(String connector, int index, String busObjName)
    {
	try
	{
	    strMsg = new StringMessage();
	    // The generated business object is serialised into a string, and that string becomes the
	    // payload of the message object built below.
	    busObj = WIPTestMgr.generateBusObj(busObjName);
	    busObj.toStringMessage(strMsg);
	    msg = strMsg.toString();

	    // register the test connector with the engine
	    EngineGlobals.getEngine().putInterchangeObject(bom, connector, "Connector");

	    // The key binds the connector name and index to the data-comm session; the same connector
	    // and index are passed to every checker call, so the checks look up this key's records.
	    key = new WIPKey(connector, index, dataComm);
	    context = new BusObjMsgObject(msg, "id");
	    // The queue name is derived from the connector, e.g. connector "C1" gives "C1.wipQ1", and
	    // that name is what checkState is asked about.
	    wipQ = new WIPQueue(connector + ".wipQ1");
	    msgStream = new byte[1];
	    // The key and message context refer to each other, and the message object carries the key;
	    // the getWIPKey identity check near the end depends on this wiring.
	    msgCtx = new MsgContext(msgStream, key);
	    key.setMsgContext(msgCtx);
	    context.setWIPKey(key);

	    // work item arguments: operation, queue, context, category; 9999 is an invalid operation
	    // or category
	    WIPWorkItem workItem = null;

	    // These two constructions, one with a null queue, pass as long as no exception is thrown;
	    // any exception lands in the outer catch and fails the run.
	    workItem = new WIPWorkItem(WIPTran.ENQUEUE, null, context, WIPTran.STATE_WORK);
	    workItem = null;

	    workItem = new WIPWorkItem(WIPTran.ENQUEUE, wipQ, context, WIPTran.STATE_WORK);
	    workItem = null;

	    // doPersistentWork
	    try
	    {
		workItem = new WIPWorkItem(WIPTran.ENQUEUE, wipQ, context, WIPTran.STATE_WORK);
		workItem.doPersistentWork();
		// Enqueue and update are checked with (1, true), and the dequeue below with (0, false).
		// The dequeue clears the state, so each later enqueue starts again from (0, false).
		if (!checker.checkState(wipQ.getName(), connector, index, context.getWIPObjectStatus(),
	            null, 1, true))
		    return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (ENQUEUE, STATE_WORK, WORKING).";
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (ENQUEUE, STATE_WORK, WORKING). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    try
	    {
		workItem = null;
		workItem = new WIPWorkItem(WIPTran.UPDATE, wipQ, context, WIPTran.STATE_WORK);
		workItem.doPersistentWork();
		if (!checker.checkState(wipQ.getName(), connector, index, context.getWIPObjectStatus(),
	            null, 1, true))
		    return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (UPDATE, STATE_WORK, WORKING).";
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (UPDATE, STATE_WORK, WORKING). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    try
	    {
		workItem = null;
		workItem = new WIPWorkItem(WIPTran.DEQUEUE, wipQ, context, WIPTran.STATE_WORK);
		workItem.doPersistentWork();
		// After a state dequeue the checker is asked for zero records, no existence flag and a
		// null message, whatever message the object still holds.
		if (!checker.checkState(wipQ.getName(), connector, index, context.getWIPObjectStatus(),
	            null, 0, false))
		    return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (DEQUEUE, STATE_WORK, WORKING).";
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (DEQUEUE, STATE_WORK, WORKING). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    try
	    {
		workItem = null;
		// Object work is checked by comparing the stored business object for this connector and
		// index with busObj, with an expected count of 1.
		workItem = new WIPWorkItem(WIPTran.ENQUEUE, wipQ, context, WIPTran.PERSISTENT_OBJECT_WORK);
		workItem.doPersistentWork();
		// The object stored here is only removed by the PERSISTENT_OBJECT_WORK dequeue below. The
		// state-work cases in between do not check it.
		if (!checker.checkObject(connector, index, busObj, 1))
		    return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (ENQUEUE, PERSISTENT_OBJECT_WORK).";
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (ENQUEUE, PERSISTENT_OBJECT_WORK). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    try
	    {
		workItem = null;

		// Status and message are set before constructing the work item, and checkState receives
		// the same getters afterwards, so the stored status and message must round-trip unchanged.
		context.setWIPObjectStatus(2);
		String msgStr = new String("Message Context Object Message String -- TEST ENQUEUE");
		context.setWIPObjectMessage(msgStr);

		workItem = new WIPWorkItem(WIPTran.ENQUEUE, wipQ, context, WIPTran.STATE_WORK);
		workItem.doPersistentWork();
		if (!checker.checkState(wipQ.getName(), connector, index, context.getWIPObjectStatus(),
	            context.getWIPObjectMessage(), 1, true))
		    return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (ENQUEUE, STATE_WORK, WORKING, SHORT_MESSAGE).";
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (ENQUEUE, STATE_WORK, WORKING, SHORT_MESSAGE). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    try
	    {
		workItem = null;

		// The same status value is set again and the message is replaced, so the UPDATE must
		// overwrite the message stored by the previous ENQUEUE rather than keep it.
		context.setWIPObjectStatus(2);
		String msgStr = new String("Message Context Object Message String -- TEST UPDATE");
		context.setWIPObjectMessage(msgStr);

		workItem = new WIPWorkItem(WIPTran.UPDATE, wipQ, context, WIPTran.STATE_WORK);
		workItem.doPersistentWork();
		if (!checker.checkState(wipQ.getName(), connector, index, context.getWIPObjectStatus(),
	            context.getWIPObjectMessage(), 1, true))
		    return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (UPDATE, STATE_WORK, WORKING, SHORT_MESSAGE).";
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (UPDATE, STATE_WORK, WORKING, SHORT_MESSAGE). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    try
	    {
		workItem = null;
		workItem = new WIPWorkItem(WIPTran.DEQUEUE, wipQ, context, WIPTran.STATE_WORK);
		workItem.doPersistentWork();
		if (!checker.checkState(wipQ.getName(), connector, index, context.getWIPObjectStatus(),
	            null, 0, false))
		    return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (DEQUEUE, STATE_WORK, WORKING, SHORT_MESSAGE).";
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (DEQUEUE, STATE_WORK, WORKING, SHORT_MESSAGE). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    try
	    {
		workItem = null;

		context.setWIPObjectStatus(2);
		// Sixty repetitions of a 15-character chunk plus the counter markers give roughly 900
		// characters, far longer than the short cases, to check that a long message is stored and
		// compared intact.
		String temp = new String("TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   " +
			"TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   (10) " +
			"TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   " +
			"TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   (20) " +
			"TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   " +
			"TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   (30) " +
			"TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   " +
			"TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   " +
			"TEST ENQUEUE   (40) TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   " +
			"TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   " +
			"TEST ENQUEUE   (50) TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   " +
			"TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   TEST ENQUEUE   " +
			"TEST ENQUEUE   (60)");
		context.setWIPObjectMessage(temp);

		workItem = new WIPWorkItem(WIPTran.ENQUEUE, wipQ, context, WIPTran.STATE_WORK);
		workItem.doPersistentWork();
		if (!checker.checkState(wipQ.getName(), connector, index, context.getWIPObjectStatus(),
	            context.getWIPObjectMessage(), 1, true))
		    return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (ENQUEUE, STATE_WORK, PENDING, LONG_MESSAGE).";
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (ENQUEUE, STATE_WORK, PENDING, LONG_MESSAGE). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    try
	    {
		workItem = null;

		context.setWIPObjectStatus(2);
		// Fifty repetitions of a 14-character chunk give roughly 700 characters, so the UPDATE
		// replaces the long enqueued message with a different long one.
		String msgStr = new String("TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   " +
			"TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   (10) " +
			"TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   " +
			"TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   (20) " +
			"TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   " +
			"TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   (30) " +
			"TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   " +
			"TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   " +
			"TEST UPDATE   (40) TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   " +
			"TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   TEST UPDATE   " +
			"TEST UPDATE   (50)");
		context.setWIPObjectMessage(msgStr);

		workItem = new WIPWorkItem(WIPTran.UPDATE, wipQ, context, WIPTran.STATE_WORK);
		workItem.doPersistentWork();
		if (!checker.checkState(wipQ.getName(), connector, index, context.getWIPObjectStatus(),
	            context.getWIPObjectMessage(), 1, true))
		    return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (UPDATE, STATE_WORK, PENDING, LONG_MESSAGE).";
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (UPDATE, STATE_WORK, PENDING, LONG_MESSAGE). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    try
	    {
		workItem = null;
		workItem = new WIPWorkItem(WIPTran.DEQUEUE, wipQ, context, WIPTran.STATE_WORK);
		workItem.doPersistentWork();
		if (!checker.checkState(wipQ.getName(), connector, index, context.getWIPObjectStatus(),
	            null, 0, false))
		    return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (DEQUEUE, STATE_WORK, PENDING, LONG_MESSAGE).";
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (DEQUEUE, STATE_WORK, PENDING, LONG_MESSAGE). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    try
	    {
		workItem = null;
		// This dequeue removes the object stored by the PERSISTENT_OBJECT_WORK enqueue; the check
		// then expects no object (null) and a count of 0.
		workItem = new WIPWorkItem(WIPTran.DEQUEUE, wipQ, context, WIPTran.PERSISTENT_OBJECT_WORK);
		workItem.doPersistentWork();
		if (!checker.checkObject(connector, index, (BusinessObject)null, 0))
		    return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (DEQUEUE, PERSISTENT_OBJECT_WORK).";

		workItem = null;
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (DEQUEUE, PERSISTENT_OBJECT_WORK). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    // an invalid operation must be rejected with a WIPException
	    try
	    {
		// If doPersistentWork accepts the unknown operation, execution reaches the failure return.
		// On the expected WIPException the catch also confirms that nothing was written to the
		// object store.
		workItem = new WIPWorkItem(9999, wipQ, context, WIPTran.PERSISTENT_OBJECT_WORK);
		workItem.doPersistentWork();
		workItem = null;

		return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (BAD_OPERATION, PERSISTENT_OBJECT_WORK).";
	    }
	    catch (WIPException wipEx)
	    {
		if (!checker.checkObject(connector, index, (BusinessObject)null, 0))
		    return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (BAD_OPERATION, PERSISTENT_OBJECT_WORK).";

		workItem = null;
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (BAD_OPERATION, PERSISTENT_OBJECT_WORK). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    // an invalid category must be rejected with a WIPException
	    try
	    {
		// The unknown category must likewise raise WIPException, and the object store must still
		// be empty afterwards.
		workItem = new WIPWorkItem(WIPTran.ENQUEUE, wipQ, context, 9999);
		workItem.doPersistentWork();
		workItem = null;

		return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (ENQUEUE, BAD_CATEGORY).";
	    }
	    catch (WIPException wipEx)
	    {
		if (!checker.checkObject(connector, index, (BusinessObject)null, 0))
		    return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (ENQUEUE, BAD_CATEGORY).";

		workItem = null;
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doPersistentWork(). Testcase = (ENQUEUE, BAD_CATEGORY). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    // doWIPQueueWork
	    MsgContext queueCtx = new MsgContext(msgStream, key);

	    try
	    {
		workItem = new WIPWorkItem(WIPTran.ENQUEUE, wipQ, queueCtx, WIPTran.STATE_WORK);
		workItem.doWIPQueueWork();
		// Reference comparison: the case passes only if the head of the queue is this exact
		// instance.
		if (queueCtx != wipQ.peek(false))
		    return "WIPWorkItemTest Fails: Method = doWIPQueueWork(). Testcase = (wipQ, ENQUEUE).";
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doWIPQueueWork(). Testcase = (wipQ, ENQUEUE). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    try
	    {
		workItem = null;
		workItem = new WIPWorkItem(WIPTran.UPDATE, wipQ, queueCtx, WIPTran.STATE_WORK);
		// The UPDATE on the queue passes if it throws nothing; no queue content is checked here.
		workItem.doWIPQueueWork();
		workItem = null;
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doWIPQueueWork(). Testcase = (wipQ, UPDATE). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    try
	    {
		workItem = new WIPWorkItem(WIPTran.DEQUEUE, wipQ, queueCtx, WIPTran.STATE_WORK);
		workItem.doWIPQueueWork();
		// After the DEQUEUE the queue must be empty, which peek(false) reports as null.
		if (wipQ.peek(false) != null)
		    return "WIPWorkItemTest Fails: Method = doWIPQueueWork(). Testcase = (wipQ, DEQUEUE).";
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doWIPQueueWork(). Testcase = (wipQ, DEQUEUE). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    try
	    {
		workItem = null;
		// With a null queue, doWIPQueueWork passes as long as it throws no InterchangeExceptions.
		workItem = new WIPWorkItem(WIPTran.ENQUEUE, null, queueCtx, WIPTran.STATE_WORK);
		workItem.doWIPQueueWork();
		workItem = null;
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doWIPQueueWork(). Testcase = (wipQ = null). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    try
	    {
		// An unknown operation on the queue path must raise WIPException; reaching the next return
		// means it was accepted and the case fails.
		workItem = new WIPWorkItem(9999, wipQ, queueCtx, WIPTran.STATE_WORK);
		workItem.doWIPQueueWork();
		workItem = null;

		return "WIPWorkItemTest Fails: Method = doWIPQueueWork(). Testcase = (wipQ, BAD_OPERATION).";
	    }
	    catch (WIPException wipEx)
	    {
		// an invalid operation is expected to be rejected
	    }
	    catch (InterchangeExceptions icEx)
	    {
		return "WIPWorkItemTest Fails: Method = doWIPQueueWork(). Testcase = (wipQ, BAD_OPERATION). " +
		    "Exception caught = " + icEx.getMessage();
	    }

	    // getWIPKey and getTrace
	    workItem = null;
	    queueCtx = null;

	    workItem = new WIPWorkItem(WIPTran.ENQUEUE, null, context, WIPTran.STATE_WORK);
	    // Identity check: the work item must hand back the very key attached to the message
	    // object, not an equal copy.
	    if (context.getWIPKey() != workItem.getWIPKey())
		return "WIPWorkItemTest Fails: failed method is getWIPKey()";

	    workItem = null;
	    workItem = new WIPWorkItem(WIPTran.ENQUEUE, null, context, WIPTran.STATE_WORK);
	    // The getTrace results are discarded. Each of the five operation/category combinations
	    // passes if the call throws nothing; an exception goes to the outer catch.
	    workItem.getTrace();
	    workItem = null;

	    workItem = new WIPWorkItem(WIPTran.UPDATE, null, context, WIPTran.STATE_WORK);
	    workItem.getTrace();
	    workItem = null;

	    workItem = new WIPWorkItem(WIPTran.DEQUEUE, null, context, WIPTran.STATE_WORK);
	    workItem.getTrace();
	    workItem = null;

	    workItem = new WIPWorkItem(WIPTran.ENQUEUE, null, context, WIPTran.PERSISTENT_OBJECT_WORK);
	    workItem.getTrace();
	    workItem = null;

	    workItem = new WIPWorkItem(WIPTran.DEQUEUE, null, context, WIPTran.PERSISTENT_OBJECT_WORK);
	    workItem.getTrace();
	    workItem = null;

	    return "WIPWorkItemTest succeeds";
	}
	catch (Exception e)
	{
	    // Any exception not handled by a specific case, including runtime ones, ends the run here
	    // with a failure string.
	    e.printStackTrace();
	    return "WIPWorkItemTest Fails: exception caught = " + e.toString();
	}
	finally
	{
	    try
	    {
		// This finally runs after every return above, success or failure. If the unload throws,
		// the return below replaces whatever result the try block had already chosen, including a
		// success.
		EngineGlobals.getEngine().unloadConnector(bom);
	    }
	    catch (Exception ex)
	    {
		ex.printStackTrace();
		return "WIPWorkItemTest Cleanup Fails: exception caught = " + ex.toString();
	    }
	}
    }
}
