/*
 * Singleton holding one test. It sends a Retrieve business object through the
 * SampleAccessMultiplePorts collaboration on Port3 via AccessTest.accessSession and checks the
 * reply. The test passes only when the reply is an Address whose AddressId is "ComplicatedTest"
 * and whose City is "ChangedCustomerName". Every other outcome, including any exception, sets
 * result.actual to "fail" with an error message. AccessTest.accessSession must already be set up
 * when the test runs.
 */
package Quanorio.AccessInterfacesTests;

import SydeFen.IBusinessObject;
import SydeFen.ICxAccessError;

import foundation.JtsException;
import foundation.Result;

public class TestExecuteCollaborationWithMultiplePorts 
{
	public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


	private String collabName="SampleAccessMultiplePorts";
	private String portName="Port3";
	private String inBoundName="ParentTestAccessBusObj";
	/**
	 * Shared instance, created on the first call to the getter and reused afterwards.
	 */
	private static TestExecuteCollaborationWithMultiplePorts handle=null;

	private TestExecuteCollaborationWithMultiplePorts()
	{
	}

	public static TestExecuteCollaborationWithMultiplePorts getTestExecuteCollaborationWithMultiplePorts()
	{
		if(handle == null)
		{
			handle = new TestExecuteCollaborationWithMultiplePorts();
		}	
		return handle;
	}		

	/**
	 * @desc This test method checks the behaviour of multiple ports 
	 * @input BO used - ParentTestAccessBusObj, Test5 is its objectEventId
	 *        CustomerId is CustomerKey10 and KeyAttr is AccessKey10
	 *        This collab template is used and called. 
	 * @return result
	 */
	public Result testExecuteCollabMultiplePorts()
	{
		Result result = new Result();

		try 
		{	
			AccessTest.printTrace("In testExecuteCollabMultiplePorts");
			// Three string attributes are set on the new object before it is sent: ObjectEventId
			// Test5, KeyAttr AccessKey10 and CustomerId CustomerKey10.
			IBusinessObject obj = AccessTest.accessSession.IcreateBusinessObjectWithVerb(inBoundName,"Retrieve");
			
			obj.IsetStringAttribute("ObjectEventId","Test5");
			obj.IsetStringAttribute("KeyAttr", "AccessKey10");
			obj.IsetStringAttribute("CustomerId","CustomerKey10");

			AccessTest.printTrace("In testExecuteCollabMultiplePorts calling the execute collab");
			IBusinessObject txnBO = null;
			txnBO = AccessTest.accessSession.IexecuteCollaboration(collabName, portName, obj);
            AccessTest.printTrace("In testExecuteCollabMultiplePorts returned from execute collab");

			String name = txnBO.IgetName();
			// The attributes are checked in order, AddressId first and then City, and each
			// mismatch returns at once. So the error names only the first attribute that failed;
			// for example, a correct AddressId with City "X" gives "City expected
			// :ChangedCustomerName. Got Back X".
			if(name.equals("Address"))
			{
				String keyId = txnBO.IgetStringAttribute("AddressId");
				if(keyId.equals("ComplicatedTest"))
				{
					// This pass is provisional; the City check below can still replace it with a
					// fail.
					result.actual = "pass";
				}
				else
				{
					result.actual = "fail";
					result.error = new JtsException("AddId expected :ComplicatedTest. Got Back "+ keyId);
					return result;
				}

				// If either attribute comes back null, equals throws NullPointerException, which
				// the catch below records as a fail with the exception text.
				keyId = txnBO.IgetStringAttribute("City");
				if(keyId.equals("ChangedCustomerName"))
				{
					result.actual = "pass";
				}
				else
				{
					result.actual = "fail";
					result.error = new JtsException("City expected :ChangedCustomerName. Got Back "+ keyId);
					return result;
				}
			}
			else
			{
				result.actual = "fail";
				// No early return is needed here because control falls through to the final
				// return.
				result.error = new JtsException("Address business object expected but got back " + name);
			}
		} 
		catch(Exception e)
		{
			result.actual = "fail";

			// For ICxAccessError its own IerrorMessage is used; any other exception is recorded
			// through toString.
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
