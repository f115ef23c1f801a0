/*
 * Drives a transactional collaboration through AccessTest.accessSession with three failure
 * scenarios. Each scenario sends a fresh ParentTestAccessBusObj Create object to TranSourcePort
 * with its own ObjectEventId and KeyAttr. A scenario succeeds only when the collaboration call
 * throws an access error. The Create scenario also requires the message to contain "Connector
 * Agent failed to Create". The rollback-failure scenario sends the same object a second time and
 * expects that call to fail too. The class is a lazily created singleton, and its errMsg and
 * msgIndex fields are overwritten on each Create-scenario failure, so they hold only the last
 * values.
 */
package Quanorio.AccessInterfacesTests;

import SydeFen.IBusinessObject;
import SydeFen.ICxAccessError;
import SydeFen.IExecuteCollaborationError;

import foundation.JtsException;
import foundation.Result;

/**
*  Test Execute Transactional Collaboration
*  Test's whether the Error obtained during Create  
*  operation is proper, as we are expecting an Error.
*
*  Test's whether an Exception is thrown when the
*  dest connector rollbacks the transaction.
*
*  Test's whether a subsequent event fails after the
*  connector failed to rollback.
*
*/

public class TestExecuteTransactionalCollaboration {

      public static final String copyrights1 = 
            "Licensed Material - Property of Example Corp " + 
            "Example Corp(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + 
            "(C) Copyright Example Corp. 1997-2002 - All Rights Reserved. " + 
            "US Government Users Restricted Rights - Use, duplication or" + 
            "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

      public static final String copyrights = 
            "Licensed Material - Property of Example Corp " + 
            "Example Corp(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " + 
            "(C) Copyright Example Corp. 1997-2002 - All Rights Reserved. " + 
            "US Government Users Restricted Rights - Use, duplication or" + 
            "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
 
      /**
       * Transactional collaboration and source port shared by all three tests. Every test sends to
       * this same pair.
       */
      private String collabName = "SampleTransactCollaboration"; 
      private String portName   = "TranSourcePort";
      private String boName     = "ParentTestAccessBusObj";
      /**
       * Scratch state written only in the catch block of testExecuteTransCollabCreateNegative. As
       * fields of the singleton, they keep the last error text and match position from one call to
       * the next.
       */
      private String errMsg     = "";
      /**
       * A value of -1 means the expected phrase was not found. Any other value counts as a match,
       * for example 0 when the message starts with the phrase.
       */
      private int    msgIndex;
    
      /**
       * Stays null until getTestExecuteTransactionalCollaboration first runs.
       */
      private static TestExecuteTransactionalCollaboration handle = null;
    
      /**
       * Constructor
       */
      private TestExecuteTransactionalCollaboration() {

      }

      /**
      * Creates the Singleton Class object
      * 
      * @return  TestExecuteTransactionalCollaboration     
      */
      public static TestExecuteTransactionalCollaboration getTestExecuteTransactionalCollaboration() {
            // The first call creates the instance, and later calls return the same one.
            if(handle == null) {
                  handle = new TestExecuteTransactionalCollaboration();
            }
        
            return handle; 
      }

      /**
      * Test method testExecuteTransCollabCreateNegative
      * Expects the execution to fail with an error message containing
      * "Connector Agent failed to Create"
      * @return Result
      */
      public Result testExecuteTransCollabCreateNegative(){
         Result result = new Result();
         try {
               AccessTest.printTrace("In testExecuteTransCollabCreateNegative");
               IBusinessObject obj = AccessTest.accessSession.IcreateBusinessObjectWithVerb(boName,
                                                                                         "Create");
               // Event TransEvent1 with key AccessTransKey1 is meant to make the destination
               // connector fail the Create.
               obj.IsetStringAttribute("ObjectEventId","TransEvent1");
               obj.IsetStringAttribute("KeyAttr", "AccessTransKey1");
               AccessTest.printTrace("In testExecuteTransCollabCreateNegative calling the execute collab");
               // The return value is ignored because this test only cares whether the call throws.
               AccessTest.accessSession.IexecuteCollaboration(collabName,
                                                              portName, obj);          
               AccessTest.printTrace("In testExecuteTransCollabCreateNegative returned from execute collab");
               // A normal return means the expected Create failure never surfaced, so the test
               // fails and says so.
               result.actual = "fail";
               result.error = new JtsException(" NO exception was thrown when the dest connector  " + 
                              "returned a failure status ");
         } catch (Exception e) {
               // IExecuteCollaborationError is tested before ICxAccessError. Both branches apply
               // the same substring rule and differ only in which field IerrorMessage is read
               // from.
               if (e instanceof IExecuteCollaborationError ){
                  errMsg = ((IExecuteCollaborationError)e).IerrorMessage;
                  // The search is a case-sensitive substring match. A message such as "Request
                  // rejected: Connector Agent failed to Create" gives an index of 19 and passes. A
                  // lower-case "connector agent failed to create" gives -1 and fails with the
                  // "Unexpected Error!" prefix.
                  msgIndex = errMsg.indexOf("Connector Agent failed to Create");
                  if(msgIndex != -1){
                      result.actual = "pass";
                      result.error = new JtsException((( IExecuteCollaborationError)e).IerrorMessage);
                  } else {
                      result.actual = "fail";
                      result.error = new JtsException("Test failed due to Unexpected Error! " +
                                                       ( (IExecuteCollaborationError)e).IerrorMessage);
                  }
               }else if (e instanceof ICxAccessError ){
                  errMsg = ( (ICxAccessError)e).IerrorMessage;
                  msgIndex = errMsg.indexOf("Connector Agent failed to Create");
                  if(msgIndex != -1){
                      result.actual = "pass";
                      result.error = new JtsException(( (ICxAccessError)e).IerrorMessage); 
                  } else {
                      result.actual = "fail";
                      result.error = new JtsException("Test failed due to Unexpected Error! " +
                                                       ( (ICxAccessError)e).IerrorMessage);
                  }
               }else {
               // Exceptions other than the two access error types, such as a NullPointerException
               // from setup, fail the test with their toString() text.
               result.actual = "fail";
               result.error = new JtsException(e.toString());
               }
         }
         return result;
      }
      
      /**
      * Test method testExecuteTransCollabRollbackPositive
      * The dest connector rollbacks the transaction, so the execution
      * is expected to throw an IExecuteCollaborationError or ICxAccessError.
      * @return Result
      */
      public Result testExecuteTransCollabRollbackPositive(){
         Result result = new Result();
         try {
               AccessTest.printTrace("In testExecuteTransCollabRollbackPositive");
               IBusinessObject obj = AccessTest.accessSession.IcreateBusinessObjectWithVerb(boName,
                                                                                         "Create");
               // TransEvent2 with AccessTransKey2 targets the case where the destination connector
               // rolls the transaction back.
               obj.IsetStringAttribute("ObjectEventId","TransEvent2");
               obj.IsetStringAttribute("KeyAttr", "AccessTransKey2");
               AccessTest.printTrace("In testExecuteTransCollabRollbackPositive calling the execute collab");
               AccessTest.accessSession.IexecuteCollaboration(collabName,
                                                              portName, obj);          
               AccessTest.printTrace("In testExecuteTransCollabRollbackPositive returned from execute collab");
               result.actual = "fail";
               result.error = new JtsException(" NO exception was thrown when the dest connector  " + 
                              "rollbacked the transaction ");
         } catch (Exception e) {
               // Either access error type counts as a pass. Unlike the Create test, the message
               // text is not examined and is only stored in result.error.
               if (e instanceof IExecuteCollaborationError ){
                   result.actual = "pass";
                   result.error = new JtsException((( IExecuteCollaborationError)e).IerrorMessage);
               }else if (e instanceof ICxAccessError ){
                   result.actual = "pass";
                   result.error = new JtsException(( (ICxAccessError)e).IerrorMessage);
               }else {
                   result.actual = "fail";
                   result.error = new JtsException(e.toString());
               }
         }
         return result;
      }
      
      /**
      * Test method testExecuteTransCollabRollbackNegative
      * The dest connector returns a failure in rollback. The same business
      * object is then executed again, and this subsequent event is
      * expected to fail as well.
      * @return Result
      */
      public Result testExecuteTransCollabRollbackNegative(){
         Result result = new Result();
         // Declared outside the try so the catch block can resend the same object. It stays null
         // if creating the object threw.
         IBusinessObject obj = null;
         try {
               AccessTest.printTrace("In testExecuteTransCollabRollbackNegative");
               obj = AccessTest.accessSession.IcreateBusinessObjectWithVerb(boName,
                                                                                   "Create");
               obj.IsetStringAttribute("ObjectEventId","TransEvent3");
               obj.IsetStringAttribute("KeyAttr", "AccessTransKey3");
               AccessTest.printTrace("In testExecuteTransCollabRollbackNegative calling the execute collab");
               // The first send is expected to throw because the destination connector fails its
               // rollback.
               AccessTest.accessSession.IexecuteCollaboration(collabName,
                                                              portName, obj);          
               AccessTest.printTrace("In testExecuteTransCollabRollbackNegative returned from execute collab");
               result.actual = "fail";
               result.error = new JtsException(" NO exception was thrown when the dest connector  " + 
                              "returned a failure in rollback ");
         } catch (Exception e) {
               // Only an access error from the first send leads to the second send. Any other
               // exception type fails immediately in the final else.
               if (e instanceof IExecuteCollaborationError ){
                   try {
                       // The same object is sent a second time. The test expects the failed
                       // rollback to leave the transaction in doubt, so this later event should
                       // also fail.
                       AccessTest.accessSession.IexecuteCollaboration(collabName,portName, obj);
                       // If the resend returns normally, the test fails, because the in-doubt
                       // state did not block the later event.
                       result.actual = "fail";
                       result.error = new JtsException(" Connector Agent failed to rollback " + 
                                                       " putting the system in 'In doubt transaction State'" +
                                                       " hence all subsequent events should Fail");
                   } catch (Exception e1){
                       if(e instanceof IExecuteCollaborationError ) {
                           result.actual = "pass";
                           result.error = new JtsException("Connector Agent Failed to rollback hence subsequent " +
                                                           "event failed with: " + 
                                              ((IExecuteCollaborationError)e).IerrorMessage);
                       }else if(e instanceof ICxAccessError) {
                           result.actual = "pass";
                           result.error = new JtsException("Connector Agent Failed to rollback hence subsequent " +
                                                           "event failed with: " + ((ICxAccessError)e).IerrorMessage);
                       }
                   }
               }else if (e instanceof ICxAccessError ){
                   try {
                       // Resend for the ICxAccessError path, using the same collaboration, port
                       // and object as the first send.
                       AccessTest.accessSession.IexecuteCollaboration(collabName,portName, obj);
                       result.actual = "fail";
                       result.error = new JtsException(" Connector Agent failed to rollback " + 
                                                       " putting the system in 'In doubt transaction State' " +
                                                       "hence all subsequent events should Fail but " + 
                                                       "this event passed");
                   } catch(Exception e1) {
                       // On this path, any exception from the second send passes, and the reported
                       // text is that exception's toString().
                       result.actual = "pass";
                       result.error = new JtsException("Connector Agent Failed to rollback hence subsequent " +
                                                      "event failed with: " + e1.toString());
                   }
               } else {
                   // Non-access exceptions from the first send fail the test without a second
                   // send.
                   result.actual = "fail";
                   result.error = new JtsException(e.toString());
               }
         }
         return result;
      }
}
