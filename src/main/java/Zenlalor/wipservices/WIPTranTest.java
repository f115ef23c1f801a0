package Zenlalor.wipservices;

import PrineVel.BusinessObject;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.StringMessage;
import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPQueue;
import PrineVel.WIPServices.WIPTran;

/**
 * This is the test driver program for WIPTran class.  Each method of
 * WIPTran class is tested individually.
 * 1) Each method of WIPTran class is tested when a queue is specified 
 * 2) Each method of WIPTran class is tested when a queue is NOT specified 
 * 3) Each method of WIPTran class is tested in and NOT in a WIP transaction
 * 
 */


// Persistent Checker contains methods to retrieve the WIP states from the
// WIP table and object from BusinessObjects table.

public class WIPTranTest {
  
  public static final String copyrights1 = "Licensed Material - Property of Examplecorp "
    +
    "Examplecorp(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
    + "(C) Copyright Examplecorp 1997-2002 - All Rights Reserved. "
    + "US Government Users Restricted Rights - "
    + "Use, duplication or"
    + "disclosure restricted by GSA ADP Schedule Contract with Examplecorp."; 

  public static final String copyrights =
    "Licensed Material - Property of Examplecorp "
    + "Examplecorp(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
    + "(C) Copyright Examplecorp 1997-2002 - All Rights Reserved. "
    + "US Government Users Restricted Rights - "
    + "Use, duplication or"
    + "disclosure restricted by GSA ADP Schedule Contract with Examplecorp.";

  /**
   * The checker and session are fetched once when the class loads and are shared by every run.
   */
  private static WIPTestPersistentChecker checker = WIPTestMgr.getChecker();
  private static WIPTestDataCommSession dataComm = WIPTestMgr.getDataComm();
  /**
   * These are static so cleanup() can reach the objects runRealTest built. Every run of the suite
   * reuses and overwrites them.
   */
  private static BusinessObject busObj = null;
  private static StringMessage strMsg = null;  
  private static String msg = null;  
  private static WIPKey key1 = null;
  private static WIPKey key2 = null;
  private static BusObjMsgObject context1 = null;
  private static BusObjMsgObject context2 = null;
  private static MsgContext msgCtx1 = null;
  private static MsgContext msgCtx2 = null;
  private static byte[] msgStream1 = null;
  private static byte[] msgStream2 = null;
  private static WIPQueue wipQ = null;

  // This method deletes any existing data sets that matches the set that
  // will be created by this test program.
  private static void cleanup() {

    // Each step has its own try with the exception dropped, so one failing step does not stop the
    // rest. The fields may still be null, or may hold objects from an earlier run, if runRealTest
    // stopped early.
    try {     
      WIPTran queueUp1 = new WIPTran();
      queueUp1.dequeue(context1);
      queueUp1 = null;

    } catch (Exception e1) {}
    
    try {
      WIPTran queueUp2 = new WIPTran();
      queueUp2.dequeue(context2);
      queueUp2 = null;

    } catch (Exception e2) {}

    try {
      WIPTran queue1 = new WIPTran();
      queue1.dequeue(wipQ, context1);
      queue1 = null;

    } catch (Exception e3) {}
    
    try {
      WIPTran queue2 = new WIPTran();
      queue2.dequeue(wipQ, context2);
      queue2 = null;

    } catch (Exception e4) {}

    try {
      WIPTran delete1 = new WIPTran();
      delete1.delete(context1);
      delete1 = null;
    } catch (Exception e5) {}
    
    try {
      WIPTran delete2 = new WIPTran();
      delete2.delete(context2);
      delete2 = null;
    } catch (Exception e6) {}
    
    // Both calls share one try, so msgCtx2 is not dequeued when the call for msgCtx1 throws.
    try {
      dataComm.dequeueMsg(msgCtx1);
      dataComm.dequeueMsg(msgCtx2);
    } catch (Exception e6) {}
    
  }
 
  /**
   * This method runs the entire suite of WIPTran testcases.
   * If any discrepancies is found, a String will be returned indicating
   * the error encountered.
   *
   * @param connector a String containing the connector's name
   * @param publicID an int containing the publicID to be associated with
   *                 the initial key
   * @param schemaLabel a String containing the schema object label to be used
   *                    for this test
   * @return a String indicating whether the test succeeds or fail
   */
  public static String runTest(String connector, int publicID, String schemaLabel) {
    
    try {      
      // runRealTest reports failures as strings instead of throwing, so cleanup() runs after both
      // passing and failing runs.
      String returnStr = runRealTest(connector, publicID, schemaLabel);
      cleanup();
      return returnStr;
    } catch (RuntimeException e) {
      cleanup();
      return "WIPTranTest Fails: exception caught = " + e.toString();
    }

  }


  /**
   * Tests run in a fixed order and each relies on the state the one before left behind. TEST-2
   * updates what TEST-1 enqueued, TEST-3 then expects 0 where TEST-1 and TEST-2 expected 1, and
   * TEST-5 deletes what TEST-4 saved. The first failure returns at once, so later tests are
   * skipped and cleanup() must handle a partly built state.
   */
  private static String runRealTest(String connector, int publicID, String schemaLabel) {

    try {
      
      WIPTran wiptran = null;
      
      // This section initializes all the required variables for testing
      strMsg = new StringMessage();
      busObj = WIPTestMgr.generateBusObj(schemaLabel);
      busObj.toStringMessage(strMsg);
      msg = strMsg.toString();
      
      // Creates the keys and the message objects to be used in this test.
      key1 = new WIPKey(connector, publicID, dataComm);        
      // The second key uses publicID+1 so the two contexts map to separate rows. For example,
      // publicID 100 gives keys 100 and 101. The later checks that look up publicID+1
      // depend on this.
      key2 = new WIPKey(connector, publicID+1, dataComm);
      // Both contexts wrap the same message and id. They differ only by the WIPKey attached
      // below.
      context1 = new BusObjMsgObject(msg, "id");
      context2 = new BusObjMsgObject(msg, "id");
      
      // Creates the message streams and message contexts for the keys.
      msgStream1 = new byte[msg.length()*2];
      msgStream2 = new byte[msg.length()*2];
      msgCtx1 = new MsgContext(msgStream1, key1);
      msgCtx2 = new MsgContext(msgStream2, key2);  
      // The queue name is derived from the connector, for example "C1" gives "C1.wipQ1". The queue
      // checks look up wipQ.getName() rather than the connector.
      wipQ = new WIPQueue(connector+".wipQ1");
           
      // Copies the message into a byte array to do the testing.
      WIPTestMgr.copyStringIntoByte(msg, msgStream1, (msg.length()*2));
      WIPTestMgr.copyStringIntoByte(msg, msgStream2, (msg.length()*2));
      
      // Sets the message context of the WIPKey object here
      key1.setMsgContext(msgCtx1);
      key2.setMsgContext(msgCtx2);

      context1.setWIPKey(key1);
      context2.setWIPKey(key2);
      
      // BEGIN TEST-1
      try {
      
        // Test enqueue(context) - when not in a transaction
        wiptran = new WIPTran();
        wiptran.enqueue(context1);
              
        if (checker.checkState(connector, connector, publicID, 
            context1.getWIPObjectStatus(), context1.getWIPObjectMessage(),
            1, true) == false) {
          return "WIPTranTest Fails: Method = enqueue(). "
            +"Testcase = (wipQ = null, NOT_IN_TRANSACTION).";
        }
      
      } catch (InterchangeExceptions e) {
        return "WIPTranTest Fails: Method = enqueue(). "
          +"Testcase = (wipQ = null, NON_IN_TRANSACTION). "
          +"Exception caught = " + e.getMessage();
      }
      // END TEST-1

      
      // BEGIN TEST-2
      try {
      
        // Test update(context) - when not in a transaction
        wiptran = null;
        wiptran = new WIPTran();
        wiptran.update(context1);
      
      
        if (checker.checkState(connector, connector, publicID, 
            context1.getWIPObjectStatus(), context1.getWIPObjectMessage(), 
            1, true) == false) {
          return "WIPTranTest Fails: Method = update(). Testcase = (wipQ = null, NOT_IN_TRANSACTION).";
        }
      
      } catch (InterchangeExceptions e) {
        return "WIPTranTest Fails: Method = update(). "
          +"Testcase = (wipQ = null, NON_IN_TRANSACTION). "
          +"Exception caught = " + e.getMessage();
      }
      // END TEST-2
      
      
      // BEGIN TEST-3
      try {
      
        // Test dequeue(context) - when not in a transaction
        wiptran = null;
        wiptran = new WIPTran();
        wiptran.dequeue(context1);
      
      
        if (checker.checkState(connector, connector, publicID, 
            context1.getWIPObjectStatus(), null, 
            0, false) == false) {
          return "WIPTranTest Fails: Method = delete(). "
            +"Testcase = (wipQ = null, NOT_IN_TRANSACTION).";
        }
      
      } catch (InterchangeExceptions e) {
        return "WIPTranTest Fails: Method = dequeue(). "
          +"Testcase = (wipQ = null, NON_IN_TRANSACTION). "
          +"Exception caught = " + e.getMessage();
      }
      // END TEST-3


      // BEGIN TEST-4
      try {
      
        // Test save(context) - when not in a transaction
        wiptran = null;
        wiptran = new WIPTran();
        wiptran.save(context1);
      
        if (checker.checkObject(connector, publicID, busObj, 1) == false) {
          return "WIPTranTest Fails: Method = save(). "
            +"Testcase = (wipQ = null, NON_IN_TRANSACTION).";
        }
      
      } catch (InterchangeExceptions e) {
        return "WIPTranTest Fails: Method = save(). "
          +"Testcase = (wipQ = null, NON_IN_TRANSACTION). "
          +"Exception caught = " + e.getMessage();
      }
      // END TEST-4


      // BEGIN TEST-5
      try {
      
        // Test delete(context) - when not in a transaction
        wiptran = null;
        wiptran = new WIPTran();
        wiptran.delete(context1);
      
      
        if (checker.checkObject(connector, publicID, (BusinessObject) null, 0) == false) {
          return "WIPTranTest Fails: Method = delete(). "
            +"Testcase = (wipQ = null, NON_IN_TRANSACTION).";
        }
      
      } catch (InterchangeExceptions e) {
        return "WIPTranTest Fails: Method = delete(). "
          +"Testcase = (wipQ = null, NON_IN_TRANSACTION). "
          +"Exception caught = " + e.getMessage();
      }
      // END TEST-5


      // BEGIN TEST-6
      try {
      
        // Test enqueue(wipQ, context) - when in a transaction
        wiptran = null;
        wiptran = new WIPTran();
        wiptran.beginWIPTran();
        wiptran.enqueue(wipQ, context1);
        wiptran.enqueue(wipQ, context2);
        wiptran.commitWIPTran();
        
        // The queue checks pass 0 as publicID, and here 2, matching the two contexts enqueued in
        // this transaction.
        if (checker.checkState(wipQ.getName(), connector, 
            0, context1.getWIPObjectStatus(), null, 
            2, false) == false) {
          return "WIPTranTest Fails: Method = enqueue(). "
            +"Testcase = (wipQ = null, IN_TRANSACTION).";
        }
      
      } catch (InterchangeExceptions e) {
        return "WIPTranTest Fails: Method = enqueue(). "
          +"Testcase = (wipQ, IN_TRANSACTION). "
          +"Exception caught = " + e.getMessage();
      }
      // END TEST-6
      
      
      // BEGIN TEST-7
      try {
      
        // Test update(wipQ, context) - when in a transaction
        wiptran = null;
        wiptran = new WIPTran();
        wiptran.beginWIPTran();
        wiptran.update(wipQ, context1);
        wiptran.update(wipQ, context2);
        wiptran.commitWIPTran();
      
      
        if (checker.checkState(wipQ.getName(), connector, 
            0, context1.getWIPObjectStatus(), null, 
            2, false) == false) {
          return "WIPTranTest Fails: Method = update(). "
            +"Testcase = (wipQ = null, IN_TRANSACTION).";
        }
      
      } catch (InterchangeExceptions e) {
        return "WIPTranTest Fails: Method = update(). "
          +"Testcase = (wipQ, IN_TRANSACTION). "
          +"Exception caught = " + e.getMessage();
      }
      // END TEST-7
      
      
      // BEGIN TEST-8
      try {
      
        // Test dequeue(wipQ, context) - when in a transaction
        wiptran = null;
        wiptran = new WIPTran();
        wiptran.beginWIPTran();
        wiptran.dequeue(wipQ, context1);
        wiptran.dequeue(wipQ, context2);
        wiptran.commitWIPTran();
      
      
        // This expects 0 because both contexts enqueued in TEST-6 are dequeued in one transaction.
        if (checker.checkState(wipQ.getName(), connector, 
            0, context1.getWIPObjectStatus(), null, 
            0, false) == false) {
          return "WIPTranTest Fails: Method = dequeue(). "
            +"Testcase = (wipQ = null, IN_TRANSACTION).";
        }
      
      } catch (InterchangeExceptions e) {
        return "WIPTranTest Fails: Method = dequeue(). "
          +"Testcase = (wipQ, IN_TRANSACTION). "
          +"Exception caught = " + e.getMessage();
      }
      // END TEST-8


      // BEGIN TEST-9
      try {
      
        // Test save(context) - when in a transaction
        wiptran = null;
        wiptran = new WIPTran();
        wiptran.beginWIPTran();
        wiptran.save(context1);
        wiptran.save(context2);
        wiptran.commitWIPTran();
      
        // Both saves are checked against the same busObj because context1 and context2 carry the
        // same message.
        if (checker.checkObject(connector, publicID, busObj, 1) == false) {
          return "WIPTranTest Fails: Method = save(). "
            +"Testcase = (wipQ = null, IN_TRANSACTION).";
        }
        
        if (checker.checkObject(connector, publicID+1, busObj, 1) == false) {
          return "WIPTranTest Fails: Method = save(). "
            +"Testcase = (wipQ = null, IN_TRANSACTION).";
        }
      
      } catch (InterchangeExceptions e) {
        return "WIPTranTest Fails: Method = save(). "
          +"Testcase = (wipQ, IN_TRANSACTION). "
          +"Exception caught = " + e.getMessage();
      }
      // END TEST-9


      // BEGIN TEST-10
      try {
      
        // Test delete(context) - when in a transaction
        wiptran = null;
        wiptran = new WIPTran();
        wiptran.beginWIPTran();
        wiptran.delete(context1);
        wiptran.delete(context2);
        wiptran.commitWIPTran();
      
      
        // Both keys must show no object once the delete transaction commits.
        if (checker.checkObject(connector, publicID, (BusinessObject) null, 0) == false) {
          return "WIPTranTest Fails: Method = delete(). "
            +"Testcase = (wipQ = null, IN_TRANSACTION).";
        }
        
        if (checker.checkObject(connector, publicID+1, (BusinessObject) null, 0) == false) {
          return "WIPTranTest Fails: Method = delete(). "
            +"Testcase = (wipQ = null, IN_TRANSACTION).";
        }
      
      } catch (InterchangeExceptions e) {
        return "WIPTranTest Fails: Method = delete(). "
          +"Testcase = (wipQ = null, NON_IN_TRANSACTION). "
          +"Exception caught = " + e.getMessage();
      }
      // END TEST-10


      // BEGIN TEST-11
      try {
      
        // Test rollbackWIPTran() - when 2 operations are in a transaction
        wiptran = null;
        wiptran = new WIPTran();
        wiptran.beginWIPTran();
        wiptran.enqueue(wipQ, context1);
        wiptran.delete(context2);
        
        wiptran.rollbackWIPTran();

        // After the rollback these checks pass only if neither the enqueue nor the delete took
        // effect. That relies on TEST-8 having emptied the queue and TEST-10 having already
        // removed the object for publicID+1.
        if (checker.checkState(wipQ.getName(), connector, 
            0, context1.getWIPObjectStatus(), null, 
            0, false) == false) {
          return "WIPTranTest Fails: Method = enqueue(). "
            +"Testcase = (wipQ = null, IN_TRANSACTION).";
        }

        if (checker.checkObject(connector, publicID+1, (BusinessObject) null, 0) == false) {
          return "WIPTranTest Fails: Method = delete(). "
            +"Testcase = (wipQ = null, IN_TRANSACTION).";
        }
      
      } catch (InterchangeExceptions e) {
        return "WIPTranTest Fails: Method = rollbackWIPTran(). "
          +"Exception caught = " + e.getMessage();
      }
      // END TEST-11

            
      // BEGIN TEST-12
      try {
      
        wiptran = null;
        wiptran = new WIPTran();
        // This only checks that the call does not throw; the returned states are not examined.
        wiptran.getWIPStates(connector);
        wiptran = null;
      
      } catch (InterchangeExceptions e) {
        return "WIPTranTest Fails: Method = getWIPStates(). "
          +"Exception caught = " + e.getMessage();
      }
      // END TEST-12
      
      
      // BEGIN TEST-13
      try {
      
        // Test getBusinessObject(key, dataComm)
        wiptran = new WIPTran();
        
        // Saves the object that will be used by the following test      
        wiptran.beginWIPTran();
        // This uses the MsgContext overload of save. The same message is also enqueued on dataComm
        // before getBusinessObject(key1, dataComm) runs; the block after that check undoes both.
        wiptran.save(msgCtx1);
        wiptran.commitWIPTran();
        dataComm.enqueueMsg(msgCtx1);
        wiptran = null;      
        
      } catch (InterchangeExceptions e) {
        return "WIPTranTest Fails: While saving the bus obj for "
          +"testing getBusinessObject(). "
          +"Exception caught = " + e.getMessage();
      }

      try {
      
        wiptran = new WIPTran();
        BusinessObject busObj1 = wiptran.getBusinessObject(key1, dataComm);
        
        // The result is compared with the busObj made at the start, so any change in how messages
        // round-trip shows up here.
        if ((busObj1 == null) || (busObj.equals(busObj1) == false)) {
          return "WIPTranTest Fails: Method = getBusinessObject(key, dataComm). "
            +"Object does not match.";
        }
        
      } catch (InterchangeExceptions e) {
        return "WIPTranTest Fails: Method = getBusinessObject(key, dataComm). "
          +"Exception caught = " + e.getMessage();
      }
      
      // Deletes the object that was saved by the previous test
      try {        
        wiptran = null;
        wiptran = new WIPTran();
        wiptran.beginWIPTran();
        // Only WIPException is caught in this block; any other exception reaches the outer handler
        // and ends the suite.
        wiptran.delete(msgCtx1);
        wiptran.commitWIPTran();
        dataComm.dequeueMsg(msgCtx1);
        wiptran = null;      
        
      } catch (WIPException e) {
        return "WIPTranTest Fails: While cleaning up the bus obj for "
          +"testing getBusinessObject(). "
          +"Exception caught = " + e.getMessage();
      }
      // END TEST-13
      
      
      // BEGIN TEST-14
      try {
      
        // Test getBusinessObject(key)
        wiptran = new WIPTran();
        
        // Saves the object that will be used by the following test      
        wiptran.beginWIPTran();
        // This repeats TEST-13 with the BusObjMsgObject overloads and getBusinessObject(key), with
        // no session passed.
        wiptran.save(context1);
        wiptran.commitWIPTran();
        dataComm.enqueueMsg(context1);
        wiptran = null;      
        
      } catch (InterchangeExceptions e) {
        return "WIPTranTest Fails: While saving the bus obj for "
          +"testing getBusinessObject(). "
          +"Exception caught = " + e.getMessage();
      }

      try {
      
        wiptran = new WIPTran();
        BusinessObject busObj1 = wiptran.getBusinessObject(key1);
        
        if ((busObj1 == null) || (busObj.equals(busObj1) == false)) {
          return "WIPTranTest Fails: Method = getBusinessObject(key). "
            +"Object does not match.";
        }
        
      } catch (InterchangeExceptions e) {
        return "WIPTranTest Fails: Method = getBusinessObject(key). "
          +"Exception caught = " + e.getMessage();
      }
      
      // Deletes the object that was saved by the previous test
      try {        
        wiptran = null;
        wiptran = new WIPTran();
        wiptran.beginWIPTran();
        // The delete and dequeueMsg undo the save and enqueueMsg of this test so cleanup() and later
        // runs start without this object.
        wiptran.delete(context1);
        wiptran.commitWIPTran();
        dataComm.dequeueMsg(context1);
        wiptran = null;      
        
      } catch (WIPException e) {
        return "WIPTranTest Fails: While cleaning up the bus obj for "
          +"testing getBusinessObject(). "
          +"Exception caught = " + e.getMessage();
      }
      // END TEST-14
      
 

      return "WIPTranTest succeeds";
      
      
    } catch (Exception e) {
      // The trace is printed before the message because the returned string keeps only toString(),
      // not the stack.
      e.printStackTrace();

      return "WIPTranTest Fails: exception caught = " + e.toString();
    }
  }

}
