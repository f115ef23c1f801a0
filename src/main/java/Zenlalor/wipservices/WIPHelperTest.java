/*
 * Tests WIPHelper against a known WIP state. setup builds keys at index and index+1, gives each
 * its own context over the same message, and enqueues the first context on two queues and the
 * second on three in one committed transaction. runTest then asks the helper for keys at index
 * through index+3 and compares each key's state reference count with the number of queues setup
 * used, expecting 0 for indexes setup never touched. The static fields carry this state from setup
 * to cleanup, and runTest calls cleanup before each return in the key checks. The enable-mode and
 * storage-type checks run after cleanup.
 */
package Zenlalor.wipservices;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Messaging.MsgDriver;
import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPHelper;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPQueue;
import PrineVel.WIPServices.WIPTran;

/**
 * <b>DESCRIPTION: </b><br>
 * This class is used to test the WIPHelper class.
 *
 */

public class WIPHelperTest
{
public static final String copyrights1 = "Licensed Material - Property of Example Corp. Example(R) Integration Adapters, 5724-D17. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
public static final String copyrights  = "Licensed Material - Property of Example Corp. Example(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

/*
 *  Declare variables
 */
private static WIPKey      key1      = null;
/**
 * Static state shared by setup, runTest and cleanup; cleanup resets every field to null on both of
 * its paths, so a later run starts from scratch.
 */
private static MsgContext  context1  = null;
private static WIPKey      key2      = null;
private static MsgContext  context2  = null;
/**
 * Queue names are derived from connector. setup puts context1 on the first two queues and context2
 * on the other three, which yields the reference counts runTest expects.
 */
private static WIPQueue    wipQ1     = null;	
private static WIPQueue    wipQ2     = null; 
private static WIPQueue    wipQ3     = null; 
private static WIPQueue    wipQ4     = null; 
private static WIPQueue    wipQ5     = null; 

/*
 *  Methods
 */
private static String setup(String connector, int index, String msg)
{
// Returns null on success or a failure string otherwise. Only WIPException is caught here, so any
// other exception reaches runTest's outer handler.
String testCase = "WIPHelperTest";

int size;

byte[] msgStream;

WIPTran      tran;

WIPTestDataCommSession dataComm;

        try {

            dataComm  = WIPTestMgr.getDataComm();            
            
            // create a message context object.
            size = msg.length();
            // Two bytes per character, so a 5-character msg yields a 10-byte buffer that both
            // contexts share.
            size = size * 2;

            msgStream = new byte[size];
            WIPTestMgr.copyStringIntoByte(msg, msgStream, size);

            // create wip key and message context with connector name and Index for testing.
            key1      = new WIPKey(connector, index, dataComm);  
            context1  = new MsgContext(msgStream, key1); 
            
            // create wip key and message context with connector name and Index for testing.
            key2      = new WIPKey(connector, (index + 1), dataComm);  
            // key2 sits at index+1 with its own context, giving runTest a second existing key
            // whose count differs from key1's.
            context2  = new MsgContext(msgStream, key2); 

            // set up wipqueues and wip objects for testcase preparation.
            wipQ1 = new WIPQueue(connector + ".wipQ1");
            wipQ2 = new WIPQueue(connector + ".wipQ2");
            wipQ3 = new WIPQueue(connector + ".wipQ3");
            wipQ4 = new WIPQueue(connector + ".wipQ4");
            wipQ5 = new WIPQueue(connector + ".wipQ5");

            // add wip object message context to key.
            key1.setMsgContext(context1);
            // Each key is pointed at the context that was built with it, so key and context refer
            // to each other.
            key2.setMsgContext(context2);
 
            // enqueue wip objects.
            tran = new WIPTran();
            // All five enqueues share one transaction, and commit is reached only after every
            // enqueue succeeds. A WIPException part-way through skips the commit and is reported
            // as a setup failure.
            tran.beginWIPTran();
            tran.enqueue(wipQ1, context1);
            tran.enqueue(wipQ2, context1);
            tran.enqueue(wipQ3, context2);
            tran.enqueue(wipQ4, context2);
            tran.enqueue(wipQ5, context2);          
            tran.commitWIPTran();
            tran = null;

            return null;
            
        } catch (WIPException e) {

            return testCase + " Fails: setup fails.";

        }

}

/**
 * Dequeues the same context and queue pairs that setup enqueued, in one transaction, then nulls
 * every static field. The catch block nulls them as well, so a failing dequeue still leaves the
 * fields reset.
 */
private static void cleanup()
{
WIPTran tran; 

        try {

            // dequeue wip objects.
            tran = new WIPTran();
            tran.beginWIPTran();
            tran.dequeue(wipQ1, context1);
            tran.dequeue(wipQ2, context1);
            tran.dequeue(wipQ3, context2);
            tran.dequeue(wipQ4, context2);
            tran.dequeue(wipQ5, context2);
            tran.commitWIPTran();
            tran = null;

            // clean up instances.
            key1      = null;
            context1  = null;
            key2      = null;
            context2  = null;
            wipQ1     = null;	
            wipQ2     = null; 
            wipQ3     = null; 
            wipQ4     = null; 
            wipQ5     = null; 

        } catch (WIPException e) {

            // clean up static instance.
            key1      = null;
            context1  = null;
            key2      = null;
            context2  = null;
            wipQ1     = null;	
            wipQ2     = null; 
            wipQ3     = null; 
            wipQ4     = null; 
            wipQ5     = null; 

        }

}

/*
 *  Exercises getWIPKey, isWIPEnabled and getWIPStorageType.
 */
public static String runTest(String connector, int index, String msg) 
{
   
String testCase = "WIPHelperTest";

String returnStr;

WIPHelper helper;
WIPKey    tmpKey;

WIPTestDataCommSession dataComm;

        try {
            
            WIPTestMgr.getChecker();
            dataComm  = WIPTestMgr.getDataComm();            
            
            // Set up for WIPHelper test.
            returnStr = setup(connector, index, msg);
            // A non-null result is setup's failure text and is returned as is, without calling
            // cleanup.
            if (null != returnStr)
            {
                return returnStr;
            }
            
            // test get wip key method.
            try { 
                
                helper = new WIPHelper();
                // index is an existing key whose context1 was enqueued on two queues, so a count
                // of 2 is expected.
                tmpKey = helper.getWIPKey(connector, index, dataComm);
                
                if ((null == tmpKey) || (tmpKey.getStateRefCount() != 2))
                {
                    cleanup();
                    return testCase + " Fails: Method = getWIPKey(connector, index, dataComm)." +
		       	       " Testcase = (old key).";
                }
                
            } catch (InterchangeExceptions e) {
                
                cleanup();
                return testCase + " Fails: Method = getWIPKey(connector, index, dataComm)." +
                       " Testcase = (old key). Exception caught = " + e.getMessage();
            
            }
            
            try { 
                
                helper = new WIPHelper();
                // setup never used index+2, so the helper is expected to return a key with count 0
                // rather than null.
                tmpKey = helper.getWIPKey(connector, (index + 2), dataComm);
                
                if ((null == tmpKey) || (tmpKey.getStateRefCount() != 0))
                {
                    cleanup();
                    return testCase + " Fails: Method = getWIPKey(connector, index, dataComm)." +
		       	       " Testcase = (new key).";
                }
                
            } catch (InterchangeExceptions e) {
                
                cleanup();
                return testCase + " Fails: Method = getWIPKey(connector, index, dataComm)." +
                       " Testcase = (new key). Exception caught = " + e.getMessage();
            
            }
            
            // test get wip key method.
            try { 
                
                helper = new WIPHelper();
                // The overload without a session is checked on index+1, where context2 sits on
                // three queues, hence the expected count of 3.
                tmpKey = helper.getWIPKey(connector, (index + 1));

                if ((null == tmpKey) || (tmpKey.getStateRefCount() != 3))
                {
                    cleanup();
                    return testCase + " Fails: Method = getWIPKey(connector, index)." +
		       	       " Testcase = (old key).";
                }
                
            } catch (InterchangeExceptions e) {
                
                cleanup();
                return testCase + " Fails: Method = getWIPKey(connector, index)." +
                       " Testcase = (old key). Exception caught = " + e.getMessage();
            
            }
            
            try { 
                
                helper = new WIPHelper();
                // index+3 is also unused, so this overload is expected to return a new key with
                // count 0.
                tmpKey = helper.getWIPKey(connector, (index + 3));
                
                if ((null == tmpKey) || (tmpKey.getStateRefCount() != 0))
                {
                    cleanup();
                    return testCase + " Fails: Method = getWIPKey(connector, index)." +
		       	       " Testcase = (new key).";
                }
                
            } catch (InterchangeExceptions e) {
                
                cleanup();
                return testCase + " Fails: Method = getWIPKey(connector, index)." +
                       " Testcase = (new key). Exception caught = " + e.getMessage();
            
            }
           
            // clean up test environment.
            cleanup();

            // test is wip enabled method.
            WIPTestMgr.setWIPEnableMode("ENABLE");
            // Each forced mode is restored before the next step and before any return, so a
            // failure here does not leave WIP forced on or off for later tests.
            if (false == WIPHelper.isWIPEnabled())
            {
                WIPTestMgr.restoreWIPEnableMode();
                return testCase + " Fails: Method = isWIPEnabled()." +
                       " Testcase = (wip is enabled).";
            }
            
            WIPTestMgr.restoreWIPEnableMode();
            
            WIPTestMgr.setWIPEnableMode("DISABLE");
            if (true == WIPHelper.isWIPEnabled())
            {
                WIPTestMgr.restoreWIPEnableMode();
                return testCase + " Fails: Method = isWIPEnabled()." +
                       " Testcase = (wip is disabled).";
            }
            
            WIPTestMgr.restoreWIPEnableMode();

            // test get wip storage type method.
            if (WIPHelper.getWIPStorageType() != MsgDriver.getWIPStorageType())
            {
                // Reached when the helper's storage type differs from the one MsgDriver reports.
                return testCase + " Fails: Method = getWIPStorageType().";    
            }
            
            return testCase + " succeeds";

        } catch (Exception e) {

            // Any exception not handled above ends the test here, including one from setup that is
            // not a WIPException, and its text is included in the result.
            return testCase + " Fails: exception caught = " + e.toString();

        }

}

}
