/*
 * Test of CommonListener event storage and delivery through a test listener, reporting by return
 * value: a step returns null on success or a failure string. runTest calls setup to build shared
 * static fixtures, then runs the optimized-mode test and the persistent-storage-mode test, and
 * calls cleanup on every exit. The fixtures are a generated business object serialized to a
 * message string, a BusObjMsgObject, a byte stream wrapped in a MsgContext, and helpers from
 * WIPTestMgr. Each mode test sets the WIP modes, stores an event, checks the persisted state,
 * delivers outstanding events, checks that the test connector received the object, then restores
 * the modes and removes queued data. Because the fixtures are static, every step in a run reads
 * the same objects.
 */
package Zenlalor.wipservices;

import PrineVel.BusinessObject;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.CommonListener;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.StringMessage;
import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPTran;

public class CommonListenerTest
{
    public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private static BusinessObject busObj = null;
    private static StringMessage strMsg = null;
    private static String msg = null;
    private static BusObjMsgObject context1 = null;
    private static MsgContext msgCtx1 = null;
    private static byte[] msgStream1 = null;
    private static WIPTestReceiverCallback callback = null;
    private static WIPTestDataCommSession dataComm = null;
    private static WIPTestPersistentChecker checker = null;
    private static WIPTestConnector bom = null;
    private static String connectorName = null;

    private static String setup(String connector, String busObjName)
        {
        try
            {
            dataComm = WIPTestMgr.getDataComm();
            checker = WIPTestMgr.getChecker();
            bom = WIPTestMgr.getConnector();
            callback = WIPTestMgr.getCallback();
            connectorName = connector;

            // Registers the test connector under the given name with type "Connector". cleanup
            // deletes this registration.
            EngineGlobals.getEngine().putInterchangeObject(bom, connector, "Connector");

            strMsg = new StringMessage();
            busObj = WIPTestMgr.generateBusObj(busObjName);
            busObj.toStringMessage(strMsg);
            msg = strMsg.toString();

			context1 = new BusObjMsgObject(msg, "id");
            // The buffer holds two bytes per character, so a 10-character message gets 20 bytes,
            // matching the length passed to copyStringIntoByte.
            msgStream1 = new byte[msg.length() * 2];
            msgCtx1 = new MsgContext(msgStream1);
            WIPTestMgr.copyStringIntoByte(msg, msgStream1, msg.length() * 2);

            return null;
            }
        catch(Exception e)
            {
            // Failures become a returned string instead of an exception, so runTest can run
            // cleanup and report the text.
            return "CommonListenerTest Fails: fail to setup the test data. Exception caught = "+ e.toString();
            }
        }

    private static void cleanup()
        {
        try
            {
            // A failed delete is ignored so that the field resets below always run.
            EngineGlobals.getEngine().getEngineObjRegistry().delete(connectorName);
            }
        catch(InterchangeExceptions e)
            {
            }
        busObj = null;
		strMsg = null;
        msg = null;
        context1 = null;
        msgCtx1 = null;
        msgStream1 = null;
        dataComm = null;
        checker = null;
        bom = null;
        callback = null;
        }

    private static String setupPersistentData()
        {
        try
            {
            // Enqueues context1 in a committed WIP transaction and the message stream in the data
            // comm session. This gives deliverOutstandingEvents an outstanding event to find.
            WIPTran tran = new WIPTran();
            tran.beginWIPTran();
            tran.enqueue(context1);
            tran.commitWIPTran();
            tran = null;

            dataComm.enqueueMsg(msgCtx1);

            return null;
            }
        catch(Exception e)
            {
            return "CommonListenerTest Fails: While setting up the wip queue states for testing.";
            }
        }

    /**
     * Each undo step has its own try, so one failure does not stop the rest. The order is: dequeue
     * the WIP object, delete it, clear the connector's received objects, then dequeue the message.
     */
    private static void cleanupPersistentData()
        {
        try
            {
            WIPTran tran = new WIPTran();
            tran.dequeue(context1);
            tran = null;
            }
        catch(Exception e)
            {
            }
        try
            {
            WIPTran tran = new WIPTran();
            tran.delete(context1);
            tran = null;
			}
        catch(Exception e)
            {
            }
        try
            {
			bom.removeAllObjs();
			}
        catch(Exception e)
            {
            }
        try
            {
            dataComm.dequeueMsg(msgCtx1);
            }
        catch(Exception e)
            {
            }

        }

    private static String runWIPOptimizedTest(String connector, String busObjName)
        {
        try
            {
            // The modes are restored only on the normal path. If a call here throws, the catch
            // clears the data but leaves the modes as set.
            WIPTestMgr.setWIPEnableMode("ENABLE");
            WIPTestMgr.setWIPOptimizeMode("OPTIMIZE_MODE");
            String returnStr = runRealOptimizedTest(connector,busObjName);
            WIPTestMgr.restoreWIPEnableMode();
            WIPTestMgr.restoreWIPOptimizeMode();
            cleanupPersistentData();
            return returnStr;
            }
        catch(Exception e)
            {
            cleanupPersistentData();
            return "CommonListenerTest Fails: runWIPOptimizedTest. Exception caught = "+ e.getMessage();
            }
        }

    private static String runRealOptimizedTest(String connector, String busObjName)
        {
        try
            {
            String returnStr = null;
            CommonListener listener = new WIPTestCommonListener(connector, callback, dataComm);

            try
                {
                // The event sequence key is the hash code of the lock object's key string, so
                // equal key strings give equal keys.
                int eventSeqKey = context1.getLockObject().getKeyStr().hashCode();
                listener.storeEventPersistently(msgCtx1,context1,eventSeqKey);
                // This check passes 0 and false, while the non-optimized test passes 1 and true;
                // the other arguments are the same.
                if(checker.checkState(connector, connector, 1, 
                                      context1.getWIPObjectStatus(), null,
                                      0, false) == false)
                    {
                    return "CommonListenerTest Fails: Method = storeEventPersistently(WIPObject,WIPbject).";
                    }

				// Reads the stored message back from CxWIPObjects by connector and the value 1,
				// decodes it and requires it to equal the original message. Missing bytes or any
				// difference fails the test.
				PersistentBusinessObject helper = new PersistentBusinessObject("CxWIPObjects");
				byte[] storedByte = helper.getThisMsgContext(connector, 1);
                if(storedByte == null)
                    {
                    return "CommonListenerTest Fails: Method = storeEventPersistently(WIPObject,WIPbject).";
                    }
                // This local busObj hides the static field only inside this block. The findObj
                // call after the block uses the static business object.
                String busObj = WIPTestMgr.copyByteIntoString(storedByte);
                if(busObj.equals(msg) == false)
                    {
                    return "CommonListenerTest Fails: Method = storeEventPersistently(WIPObject,WIPbject).";
                    }
                }
            catch(InterchangeExceptions e)
                {
                return "CommonListenerTest Fails: Method = storeEventPersistently(WIPbject,WIPObject). Exception caught = "+e.getMessage();
                }

            // Queued data is set up only after the storage checks pass, and the result is null on
            // success.
            returnStr = setupPersistentData();
            if(returnStr != null)
                return returnStr;
            listener.deliverOutstandingEvents(false);
            // Delivery counts as working only if the test connector holds the business object
            // under context1's WIP key.
            if(bom.findObj(context1.getWIPKey(), busObj) == false)
                {
                return "CommonListenerTest Fails: Method = deliverOutstandingEvent().";
                }

            // Cleanup runs here on success and again in runWIPOptimizedTest. Each step catches its
            // own exception, so the repeated run does not throw.
            cleanupPersistentData();
            return null;
            }
        catch(Exception e)
            {
            e.printStackTrace(System.out);
            return "CommonListenerTest Fails: exception caught = "+e.toString();
            }
        }

    /**
     * Same as cleanupPersistentData without the final dataComm dequeue; the non-optimized test
     * never enqueues on dataComm.
     */
    private static void cleanupNonOptimizedPersistentData()
        {
        try
            {
            WIPTran tran = new WIPTran();
            tran.dequeue(context1);
            tran = null;
            }
        catch(Exception e)
            {
            }
        try
            {
            WIPTran tran = new WIPTran();
            tran.delete(context1);
            tran = null;
            }
        catch(Exception e)
            {
            }
        try
            {
			bom.removeAllObjs();
			}
        catch(Exception e)
            {
            }
        }

    private static String runWIPNonOptimizedTest(String connector, String busObjName)
        {
        try
            {
            WIPTestMgr.setWIPEnableMode("ENABLE");
            WIPTestMgr.setWIPOptimizeMode("PERSISTENT_STORAGE");
            String returnStr = runRealNonOptimizedTest(connector,busObjName);
            WIPTestMgr.restoreWIPEnableMode();
            WIPTestMgr.restoreWIPOptimizeMode();
            cleanupNonOptimizedPersistentData();
            return returnStr;
            }
        catch(Exception e)
            {
            cleanupNonOptimizedPersistentData();
            return "CommonListenerTest Fails: runWIPOptimizedTest. Exception caught = "+ e.getMessage();
            }
        }

    private static String runRealNonOptimizedTest(String connector, String busObjName)
        {
        try
            {
            String returnStr = null;
            CommonListener listener = new WIPTestCommonListener(connector, callback, dataComm);

            try
                {
                int eventSeqKey = context1.getLockObject().getKeyStr().hashCode();
                // Persistent-storage mode stores only context1, with no message context. Both the
                // state and the stored business object are checked afterwards.
                listener.storeEventPersistently(context1,eventSeqKey);
                if(checker.checkState(connector, connector, 1, 
                                      context1.getWIPObjectStatus(), null,
                                      1, true) == false)
                    {
                    return "CommonListenerTest Fails: Method = storeEventPersistently(WIPbject).";
                    }

                if(checker.checkObject(connector, 1, 
                                       busObj, 1) == false)
                    {
                    return "CommonListenerTest Fails: Method = storeEventPersistently(WIPbject).";
                    }
                }
            catch(InterchangeExceptions e)
                {
                return "CommonListenerTest Fails: Method = storeEventPersistently(WIPbject). Exception caught = "+e.getMessage();
                }

            // No setupPersistentData call comes first here, so delivery works from what
            // storeEventPersistently stored above.
            listener.deliverOutstandingEvents(false);
            if(bom.findObj(context1.getWIPKey(), busObj) == false)
                {
                return "CommonListenerTest Fails: Method = deliverOutstandingEvent().";
                }

            cleanupNonOptimizedPersistentData();
            return null;
            }
        catch(Exception e)
            {
            e.printStackTrace(System.out);
            return "CommonListenerTest Fails: exception caught = "+e.toString();
            }
        }
    /**
     * Public entry point. It returns "CommonListenerTest succeeds" or the first failure string,
     * and calls cleanup before every return.
     */
    public static String runTest(String connector,String busObjName)
        {
        try
            {
            String returnStr = null;
            returnStr = setup(connector, busObjName);
            if(returnStr != null)
                {
                cleanup();
                return returnStr;
                }

            returnStr = runWIPOptimizedTest(connector,busObjName);
            if(returnStr != null)
                {
                cleanup();
                return returnStr;
                }

            returnStr = runWIPNonOptimizedTest(connector,busObjName);
            if(returnStr != null)
                {
                cleanup();
                return returnStr;
                }
              
            cleanup();
            return "CommonListenerTest succeeds";
            }
        catch(RuntimeException e)
            {
            cleanup();
            e.printStackTrace(System.out);
            return "CommonListenerTest Fails: exception caught = "+e.toString();
            }
        }
}
