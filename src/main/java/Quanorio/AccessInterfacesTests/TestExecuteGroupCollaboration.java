/*
 * Runs four scenarios against a group collaboration through the shared session
 * AccessTest.accessSession. Each scenario builds a fresh ParentTestAccessBusObj business object
 * with the verb Create, sets its ObjectEventId and KeyAttr, and sends it to a collaboration port.
 * The positive scenarios judge the business object that comes back. The negative scenarios pass
 * only when IexecuteCollaboration throws. Every scenario returns a Result whose actual field is
 * "pass" or "fail" and whose error field carries the access layer's message when one was raised.
 * The class is a lazily created singleton, and no method writes to its fields after construction.
 */
package Quanorio.AccessInterfacesTests;

import SydeFen.IBusinessObject;
import SydeFen.ICxAccessError;
import SydeFen.IExecuteCollaborationError;

import foundation.JtsException;
import foundation.Result;

/**
* Class TestExecuteGroupCollaboration
* Provides the methods to test the Access Session interface 
* Methods
*      1. testExecuteGroupCollabCreatePositive()
*      2. testExecuteGroupCollaborationNegative()
*      3. testExecuteGroupCollabCreateNegative()
*      4. testExecuteGroupCollabRetrievePositive()
*/
public class TestExecuteGroupCollaboration {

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
     * Target collaboration and port for three of the four tests.
     * testExecuteGroupCollaborationNegative swaps in GrCollabNameForMultiPorts but still sends to
     * this same port.
     */
    private String collabName = "AccessFirstCollab"; 
    private String portName  = "Port1";
    /**
     * Business object type created by every test. Each test creates its own instance, so
     * attributes set in one test are not carried into another.
     */
    private String boName    = "ParentTestAccessBusObj";
    private String GrCollabNameForMultiPorts = "SampleAccessGrpCollab1";
    
    /**
     * Stays null until the first call to getTestExecuteGroupCollaboration, which fills it.
     */
    private static TestExecuteGroupCollaboration handle = null;
    
    /**
     * Constructor
     */
    private TestExecuteGroupCollaboration() {

    }
    /**
     * Creates the Singleton Class object
     * 
     * @return  TestExecuteGroupCollaboration     
     */
    public static TestExecuteGroupCollaboration getTestExecuteGroupCollaboration() {
        // The first call creates the single instance, and every later call returns that same
        // object.
        if(handle == null) {
            handle = new TestExecuteGroupCollaboration();
        }
        
        return handle; 
    }

    /**
    * Test testExecuteGroupCollabCreatePositive. 
    * This method sends event to the group collab with the objectevent 
    * set to Event1 and checks that the returned CustomerId is CustId001.
    * @return Result
    */
    public Result testExecuteGroupCollabCreatePositive(){
        Result result = new Result();
        try {
            AccessTest.printTrace("In testExecuteGroupCollabCreatePositive");
            // Only ObjectEventId and KeyAttr differ between the tests. This test uses Event1 with
            // AccessGroupFirstKey, and the others use Event2, Event3 and Event4 with their own
            // keys.
            IBusinessObject obj = AccessTest.accessSession.IcreateBusinessObjectWithVerb(boName,
                                                                                         "Create");
            obj.IsetStringAttribute("ObjectEventId","Event1");
            obj.IsetStringAttribute("KeyAttr", "AccessGroupFirstKey");
            AccessTest.printTrace("In testExecuteGroupCollabCreatePositive calling the execute collab");
            // The returned object is checked, not obj. The test relies on the collaboration
            // sending back a business object whose CustomerId has been filled in.
            IBusinessObject obj2 = AccessTest.accessSession.IexecuteCollaboration(collabName,
                                                                                    portName, obj);          
            AccessTest.printTrace("In testExecuteGroupCollabCreatePositive returned from execute collab");
            String CustId = obj2.IgetStringAttribute("CustomerId");
            // The match is exact and case-sensitive. If CustomerId comes back null, the equals
            // call throws NullPointerException, and the catch records that as fail with the
            // exception's toString() text.
            if(CustId.equals("CustId001") ){
               result.actual = "pass";
            } else {
                result.actual = "fail";
            }       
        } catch (Exception e) {
                // Any exception fails a positive test. For the two access error types the message
                // comes from IerrorMessage. For anything else, such as a NullPointerException, it
                // comes from toString().
                result.actual = "fail";
                if (e instanceof ICxAccessError ){
                      result.error = new JtsException(
                                     ( (ICxAccessError)e).IerrorMessage);
                }else if (e instanceof IExecuteCollaborationError ){
                      result.error = new JtsException(
                                     ( (IExecuteCollaborationError)e).IerrorMessage);
                }else {
                      result.error = new JtsException(e.toString());
                }
        }
        // The caller reads result.actual for the verdict. result.error stays unset on a plain pass
        // or a plain attribute mismatch.
        return result;
    }

    /**
    * Test testExecuteGroupCollabCreateNegative. 
    * This method sends event to the group collab with the objectevent 
    * set to Event2 and expects the execution to throw an exception.
    * @return Result
    */
    public Result testExecuteGroupCollabCreateNegative(){
        // Negative counterpart of the Create test: it uses Event2 and AccessGroupSecondKey on the
        // same collaboration and port.
        Result result = new Result();
        try {
            AccessTest.printTrace("In testExecuteGroupCollabCreateNegative");
            IBusinessObject obj = AccessTest.accessSession.IcreateBusinessObjectWithVerb(boName,
                                                                                         "Create");
            obj.IsetStringAttribute("ObjectEventId","Event2");
            obj.IsetStringAttribute("KeyAttr", "AccessGroupSecondKey");
            AccessTest.printTrace("In testExecuteGroupCollabCreateNegative calling the execute collab");
            AccessTest.accessSession.IexecuteCollaboration(collabName,
                                                           portName, obj);          
            AccessTest.printTrace("In testExecuteGroupCollabCreateNegative returned from execute collab");
            // Reaching this line means IexecuteCollaboration returned normally, which this
            // negative test counts as a failure.
            result.actual = "fail";
            result.error = new JtsException(" NO exception was thrown when the dest connector  " + 
                              "returned a failure status ");
        } catch (Exception e) {
                // Every exception type counts as pass here, including one thrown while creating or
                // populating the object before the collaboration is called. The error field still
                // records the message so the run shows what was thrown.
                result.actual = "pass";
                if (e instanceof ICxAccessError ){
                    result.error = new JtsException(
                                   ( (ICxAccessError)e).IerrorMessage);
                }else if (e instanceof IExecuteCollaborationError ){
                      result.error = new JtsException(
                                       ( (IExecuteCollaborationError)e).IerrorMessage);
                }else {
                      result.error = new JtsException(e.toString());
                }
        }
        return result;
    }

    /**
    * Test testExecuteGroupCollabRetrievePositive. 
    * This method sends event to the group collab with the objectevent 
    * set to Event3 and checks that the returned KeyAttr is AccessGroupFoundKey.
    * @return Result
    */
    public Result testExecuteGroupCollabRetrievePositive(){
        Result result = new Result();
        try {
            AccessTest.printTrace("In testExecuteGroupCollabRetrievePositive");
            IBusinessObject obj = AccessTest.accessSession.IcreateBusinessObjectWithVerb(boName,
                                                                                         "Create");
            obj.IsetStringAttribute("ObjectEventId","Event3");
            obj.IsetStringAttribute("KeyAttr", "AccessGroupCheckKey");
            AccessTest.printTrace("In testExecuteGroupCollabRetievePositive calling the execute collab");
            // Same collaboration and port as the Create tests, but event Event3 is expected to
            // take the retrieve path.
            IBusinessObject obj2 = AccessTest.accessSession.IexecuteCollaboration(collabName,
                                                                                   portName, obj);          
            AccessTest.printTrace("In testExecuteGroupCollabRetrievePositive returned from execute collab");
            // Success means KeyAttr was rewritten from the sent AccessGroupCheckKey to
            // AccessGroupFoundKey in the object that came back. Any other value, including the
            // unchanged key, fails.
            String keyId = obj2.IgetStringAttribute("KeyAttr");
            if(keyId.equals("AccessGroupFoundKey") ){
               result.actual = "pass";
            } else {
                result.actual = "fail";
            }       
        } catch (Exception e) {
            result.actual = "fail";
            if (e instanceof ICxAccessError ){
                      result.error = new JtsException(
                                     ( (ICxAccessError)e).IerrorMessage);
            }else if (e instanceof IExecuteCollaborationError ){
                      result.error = new JtsException(
                                     ( (IExecuteCollaborationError)e).IerrorMessage);
            }else {
                      result.error = new JtsException(e.toString());
            }
        }
        return result;
    }    
            

    /**
    * Test testExecuteGroupCollaborationNegative. 
    * Sends the objectEventId as "Event4" to the multi-port group collab
    * and expects the execution to throw an exception.
    * @return Result
    */
    public Result testExecuteGroupCollaborationNegative(){
        Result result = new Result();
        try {
            AccessTest.printTrace("In testExecuteGroupCollaborationNegative");
            IBusinessObject obj = AccessTest.accessSession.IcreateBusinessObjectWithVerb(boName,
                                                                                         "Create");
            obj.IsetStringAttribute("ObjectEventId","Event4");
            obj.IsetStringAttribute("KeyAttr", "AccessTestKey");
            AccessTest.printTrace("In testExecuteGroupCollabCreateNegative calling the execute collab");
            
            // This is the only call that uses the multi-port group collaboration name. It keeps
            // Port1 and the same business object type as the other tests.
            AccessTest.accessSession.IexecuteCollaboration(GrCollabNameForMultiPorts,
                                                           portName, obj);          
            AccessTest.printTrace("In testExecuteGroupCollabCreateNegative returned from execute collab");
            result.actual = "fail";
            result.error = new JtsException(" NO exception was thrown when the SampleAccessGrCollab2  " + 
                              "returned a failure status ");
        } catch (Exception e) {
                // Same pass-on-any-exception rule as testExecuteGroupCollabCreateNegative. The
                // error field carries the thrown message for the log.
                result.actual = "pass";
                if (e instanceof ICxAccessError ){
                      result.error = new JtsException(
                                     ( (ICxAccessError)e).IerrorMessage);
                }else if (e instanceof IExecuteCollaborationError ){
                      result.error = new JtsException(
                                     ( (IExecuteCollaborationError)e).IerrorMessage);
                }else {
                      result.error = new JtsException(e.toString());
                }
        }
        return result;
    }
}
