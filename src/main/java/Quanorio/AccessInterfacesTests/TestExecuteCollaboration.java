package Quanorio.AccessInterfacesTests;

import SydeFen.IBusinessObject;
import SydeFen.ICxAccessError;
import SydeFen.IExecuteCollaborationError;

import foundation.JtsException;
import foundation.Result;

/**
 * Tests IexecuteCollaboration through the shared AccessTest.accessSession, which must be open
 * before any test runs. Each test catches every Exception and reports through its Result.
 */
public class TestExecuteCollaboration 
{
	public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    

	private String collabName = "TestSampleAccessCollaborationTemplate";
	private String portName = "Port1";
	private String boName = "ParentTestAccessBusObj";
	private String inboundBoName = "Customer";
	private String wrongBoName = "Address";
    private String collabNameWithMap = "TestSampleAccessWithMaps";
    private String collabNameWithTwoMaps = "TestSampleAccessWithTwoMaps";


	private static TestExecuteCollaboration handle=null;

	private TestExecuteCollaboration()
	{
	}

	/**
	 * Creates the single instance on first call and returns that same one afterwards.
	 */
	public static TestExecuteCollaboration getTestExecuteCollaboration()
	{
		if(handle == null)
		{
			handle = new TestExecuteCollaboration();
		}	
		return handle;
	}

	/**
	 * @desc This method tests the the execution of collaboration without 
	 *       any maps when the collab return status is successful. 
	 * @input BO used - ParentTestAccessBusObj BO, Test1 is its objectEventId 
	 *        AccessKey1 is its key. The returned key is expected to be
	 *        ChangedAccessKey1.
	 * @return result
	 */	
	public Result testExecuteCollabNoMapsPositive()
	{
		Result result = new Result();

		try 
		{	
			AccessTest.printTrace("In testExecuteCollabNoMapsPositive");
			IBusinessObject obj = AccessTest.accessSession.IcreateBusinessObjectWithVerb(boName, "Retrieve");
			
			obj.IsetStringAttribute("ObjectEventId","Test1");
			obj.IsetStringAttribute("KeyAttr", "AccessKey1");

			AccessTest.printTrace("In testExecuteCollabNoMapsPositive calling the execute collab");
			IBusinessObject txnBO = null;
			txnBO = AccessTest.accessSession.IexecuteCollaboration(collabName, portName, obj);
            AccessTest.printTrace("In testExecuteCollabNoMapsPositive returned from execute collab");

			// If txnBO or the returned KeyAttr is null, the NullPointerException lands in the
			// catch below and the test fails.
			String keyId = txnBO.IgetStringAttribute("KeyAttr");

			// Passing requires the collaboration to have replaced the key sent above, AccessKey1,
			// with ChangedAccessKey1.
			if(keyId.equals("ChangedAccessKey1"))
			{
				result.actual = "pass";
			}
			else
			{
				result.actual  = "fail";
			}

		} 
		catch(Exception e)
		{
			result.actual = "fail";

			// Only ICxAccessError gets its own message. Any other exception, including
			// IExecuteCollaborationError, is recorded through toString.
			if(e instanceof ICxAccessError)
			{
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			}
			else 
			{
				result.error = new JtsException(e.toString());
			}
		}
		return result;
	}

    /**
     * @desc In this negative test the destination connector is expected to
     *       return a failure status, so the execute collab call has to throw.
     * @input BO used - ParentTestAccessBusObj, Test2 is its objectEventId
     *        The execute Collab method is called. 
     * @return result
     */
	public Result testExecuteCollabNoMapsNegative()
	{
		Result result = new Result();

		try 
		{	
			AccessTest.printTrace("In testExecuteCollabNoMapsPositive");
			IBusinessObject obj = AccessTest.accessSession.IcreateBusinessObjectWithVerb(boName, "Retrieve");
			
			obj.IsetStringAttribute("ObjectEventId","Test2");
			obj.IsetStringAttribute("KeyAttr", "AccessKey1");

			AccessTest.printTrace("In testExecuteCollabNoMapsPositive calling the execute collab");
            AccessTest.accessSession.IexecuteCollaboration(collabName, portName, obj);
            AccessTest.printTrace("In testExecuteCollabNoMapsPositive returned from execute collab");
            // Reaching this line means the call returned normally, which this negative test counts
            // as failure.
            result.actual = "fail";
            result.error = new JtsException(" NO exception was thrown when the dest connector  returned a failure status ");
		} 
		catch(Exception e)
		{
			// Any exception passes, whatever its type. result.error still records its message, so
			// a pass carries the reason.
			result.actual = "pass";

			if(e instanceof ICxAccessError)
			{
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			}
			else if(e instanceof IExecuteCollaborationError)
			{
				result.error = new JtsException(((IExecuteCollaborationError)e).IerrorMessage);
			}
			else
			{
				result.error = new JtsException(e.toString());
			}
		}

		return result;
	}

	/**
	 * @desc This test implements the execution of a collab with a map. 
	 *       The returned BO is expected to be an Address whose AddressId
	 *       and City carry the KeyAttr and CustomerId that were sent.
     * @input BO used - ParentTestAccessBusObj, Test3 is its objectEventId,
     *        KeyAttr is AccessKey1 and CustomerId is CustomerId.
     *        The execute Collab method is called for the collab named
     *        "TestSampleAccessWithMaps"
     * @return result
     */
    public Result testExecuteCollabMapsOnlyInRtnDirection()
    {
        Result result = new Result();

        try 
        {
            AccessTest.printTrace("In testExecuteCollabMapsOnlyInRtnDirection");
            IBusinessObject obj = AccessTest.accessSession.IcreateBusinessObjectWithVerb(boName, "Retrieve");            
            obj.IsetStringAttribute("ObjectEventId","Test3");
            // The sent values are kept in locals so the returned Address can be compared against
            // exactly what went out.
            String key1 = "AccessKey1";
            obj.IsetStringAttribute("KeyAttr",key1);
            String id ="CustomerId";
            obj.IsetStringAttribute("CustomerId", id);

            AccessTest.printTrace("In testExecuteCollabMapsOnlyInRtnDirection calling the execute collab");
            IBusinessObject txnBO = null;
            txnBO = AccessTest.accessSession.IexecuteCollaboration(collabNameWithMap, portName, obj);
            AccessTest.printTrace("In testExecuteCollabMapsOnlyInRtnDirection returned from execute collab");

            // The map must turn the sent object into an Address, with KeyAttr landing in AddressId
            // and CustomerId in City.
            String name = txnBO.IgetName();    
            if(!name.equals("Address"))
            {
                result.actual = "fail"; 
                result.error = new JtsException("The return value is not of type address ");
                // The early return skips the attribute checks, which only make sense on an
                // Address.
                return result;
           }
            else
            {
               String rtnKey1 = txnBO.IgetStringAttribute("AddressId"); 
               String rtnId = txnBO.IgetStringAttribute("City");
               // The sent values sit on the left of equals, so a null returned attribute fails the
               // comparison instead of throwing.
               if(key1.equals(rtnKey1) && id.equals(rtnId))
               {
                   result.actual = "pass";
               }
               else
               {
                   result.actual = "fail";
                   result.error = new JtsException("Expected Address id to be "+key1+"got back"+rtnKey1+
                                                   " Expected city "+id+" Got back "+rtnId);
               }
            }
            
        } 
        catch(Exception e)
        {
            result.actual = "fail";
            if(e instanceof ICxAccessError)
            {
                result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
            }
            else if(e instanceof IExecuteCollaborationError)
            {
                result.error = new JtsException(((IExecuteCollaborationError)e).IerrorMessage);
            }             
            else
            {
                result.error = new JtsException(e.toString());
            }
        }
        return result;
    }

	
	/**
	 * @desc This test implements the execution of a collab with two maps. 
	 *       The returned BO is expected to be an Address whose AddressId
	 *       and City carry the CustomerId and CustomerName that were sent.
     * @input BO used - Customer, Test3 is its objectEventId
     *        and CustomerId is AccessKey4
     *        The execute Collab method is called for the collab named
     *        "TestSampleAccessWithTwoMaps"
     * @return result
     */
	public Result testExecuteCollabMapsInBothDirection()
	{
		Result result = new Result();

		try 
		{	
			AccessTest.printTrace("In testExecuteCollabMapsInBothDirection");
			IBusinessObject obj = AccessTest.accessSession.IcreateBusinessObjectWithVerb(inboundBoName, "Retrieve");
			
			obj.IsetStringAttribute("ObjectEventId","Test3");
			String key1 = "AccessKey4";
			obj.IsetStringAttribute("CustomerId",key1);
			// The value sent as CustomerName is the literal text "CustomerId", and City must equal
			// it.
			String id ="CustomerId";
			obj.IsetStringAttribute("CustomerName", id);

			AccessTest.printTrace("In testExecuteCollabMapsInBothDirection calling the execute collab");
			IBusinessObject txnBO = null;
			txnBO = AccessTest.accessSession.IexecuteCollaboration(collabNameWithTwoMaps, portName, obj);
            AccessTest.printTrace("In testExecuteCollabMapsInBothDirection returned from execute collab");
			
            // With maps both ways, a Customer goes in and an Address must come back: CustomerId
            // maps to AddressId and CustomerName to City.
            String name = txnBO.IgetName();	
			if(!name.equals("Address"))
			{
                result.actual = "fail"; 
                result.error = new JtsException("The return value is not of type address business object ");
				return result;
			}
			else
			{
			   String rtnKey1 = txnBO.IgetStringAttribute("AddressId"); 
			   String rtnId = txnBO.IgetStringAttribute("City");
			   if(key1.equals(rtnKey1) && id.equals(rtnId))
			   {
			       result.actual = "pass";
			   }
			   else
			   {
                   result.actual = "fail";
                   result.error = new JtsException("Expected Address id to be "+key1+"got back"+rtnKey1+
                                                    " Expected city "+id+" Got back "+rtnId);

			   }
			}
			
		} 
		catch(Exception e)
		{
			result.actual = "fail";
			if(e instanceof ICxAccessError)
			{
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			}
			else if(e instanceof IExecuteCollaborationError)
			{
				result.error = new JtsException(((IExecuteCollaborationError)e).IerrorMessage);
			}
			else
			{
				result.error = new JtsException(e.toString());
			}
		}
		return result;
	}

	/**
	 * @desc The BO name passed to the execute collab method is the wrongBOName. 
	 * An IExecuteCollaborationError is expected to be thrown. 
	 * @return result
	 */
	public Result testExecuteCollabWithWrongBO()
	{
		Result result = new Result();

		try 
		{	
			AccessTest.printTrace("In testExecuteCollabWithWrongBO");
			// Sends an Address to the same collaboration the one-map test feeds with a
			// ParentTestAccessBusObj.
			IBusinessObject obj = AccessTest.accessSession.IcreateBusinessObjectWithVerb(wrongBoName, "Retrieve");
			
			obj.IsetStringAttribute("ObjectEventId","Test3");

			AccessTest.printTrace("In testExecuteCollabWithWrongBO calling the execute collab");
			AccessTest.accessSession.IexecuteCollaboration(collabNameWithMap, portName, obj);
            AccessTest.printTrace("In testExecuteCollabWithWrongBO returned from execute collab");

		} 
		catch(IExecuteCollaborationError e)
		{
            // This catch must stay ahead of the general Exception catch, because
            // IExecuteCollaborationError is the only type counted as a pass.
            result.actual = "pass";
			if(e instanceof IExecuteCollaborationError)
			{
				result.error = new JtsException(e.IerrorMessage);
			}
		}
		catch(Exception e)
		{
			result.actual = "fail";

			if(e instanceof ICxAccessError)
			{
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			}
			else
			{ 
				result.error = new JtsException(e.toString());
			}
		}

		return result;
	}
}
