/*
 * Dispatches a business object to one of a fixed set of test cases, chosen by its ObjectEventId
 * attribute, and returns that case's int code. A case returns 1 after rewriting a key attribute in
 * place, 0 when it leaves the object unchanged, and -1 on failure. Only doVerbFor is called from
 * outside. The private cases share no state and write their progress to standard output.
 */
package Samples.RecoveryTestConnector;

import JalvoDor.BOHandlerBase;

import PrineVel.BusinessObject;
import PrineVel.ReturnStatusDescriptor;

public class AccessDestBOHandler extends BOHandlerBase
{
	public static final String copyrights1 = "Licensed Material - Property of Example Corp. "
			+ "Example(R) Business Integration Adapters, 5724-D17. "
			+ "(C) Copyright Example Corp. 1997-2002 - All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	public static final String copyrights =  "Licensed Material - Property of Example Corp. " +
                            "Example(R) Servers(R) Version 4.1, 5724-C10. " +
                            "(C) Copyright Example Corp. 1997-2002 - All Rights Reserved. " +
                            "US Government Users Restricted Rights - Use, duplication or" +
							"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	AccessDestBOHandler()
	{
		super();

		setName("AccessDestBOHandler");
	}

	/**
	 * Returns -1 when ObjectEventId is null or is not one of Test1, Test2, Test3 or Test5;
	 * otherwise it returns the chosen case's code unchanged. Only this catch copies an exception's
	 * text into rtnStatus, because test1 and test5 catch their own exceptions and return -1
	 * without setting an error string.
	 */
	public int doVerbFor(BusinessObject bo, ReturnStatusDescriptor rtnStatus)
	{
		log ("Consume request for " + bo.getName() + "." + bo.getVerb());
		log("Testing access infra ");
		String eventId = null;
		try
		{
			// A non-String ObjectEventId throws ClassCastException here, which the catch below
			// turns into -1 with an error string.
			eventId = (String)bo.getAttrValue("ObjectEventId");
			if(eventId == null)
			{
				log("ObjectEventId is null ");
				return -1;
			}
			if(eventId.equals("Test1"))
				return test1(bo, rtnStatus);
			else if(eventId.equals("Test2"))
				return test2(bo, rtnStatus);
			else if(eventId.equals("Test3"))
				return test3(bo, rtnStatus);
			else if(eventId.equals("Test5"))
				return test5(bo, rtnStatus);
			else
			{
				log("Invalid objectEvent id sent " + eventId);
				return -1;
			}
		}
		catch(Exception e)
		{
			logMsg("Access test failed: Reason " + e.toString());
			rtnStatus.setErrorString("Access test failed: Reason "+ e.toString());
			return -1;
		}
	}

	/**
	 * A null KeyAttr gives -1, exactly "AccessKey1" gives 1 after the key is rewritten, and any
	 * other key gives 0 with the object untouched.
	 */
	private int test1(BusinessObject bo, ReturnStatusDescriptor rtnStatus)
	{
		log("testCase 1");
		try
		{
			String value = (String)bo.getAttrValue("KeyAttr");
			if(value == null)
			{
				log("Testing access failed as the key is null");
				return -1;
			}
			else if(value.equals("AccessKey1"))
			{
				bo.setAttrValue("KeyAttr", "ChangedAccessKey1");
				log("Changed key to ChangedAccessKey1");
				return 1;
			}
			else
				return 0;
		}
		catch(Exception e)
		{
			log("AccessTest failed " + e.toString());
			return -1;
		}
	}

	/**
	 * Ignores the object and always reports failure, setting an error string and returning -1.
	 */
	private int test2(BusinessObject bo, ReturnStatusDescriptor rtnStatus)
	{
		log("test case 2");
		rtnStatus.setErrorString("AccessTest2 is testing the fail rtn code ");
		return -1;
	}

	/**
	 * Ignores the object and always returns 0.
	 */
	private int test3(BusinessObject bo, ReturnStatusDescriptor rtnStatus)
	{
		log("test case 3");
		return 0;
	}

	/**
	 * KeyAttr is rewritten when it equals "AccessKey10", but only CustomerId decides the result:
	 * KeyAttr "AccessKey10" with CustomerId "X" changes the key yet returns 0.
	 */
	private int test5(BusinessObject bo, ReturnStatusDescriptor rtnStatus)
	{
		log("testCase 5");
		log(bo.dump());
		try
		{
			String value = (String)bo.getAttrValue("KeyAttr");
			if(value == null)
			{
				log("Testing access failed as the key is null");
				return -1;
			}
			else if(value.equals("AccessKey10"))
			{
				bo.setAttrValue("KeyAttr", "ComplicatedTest");
				log("Changed key to ComplicatedTest");
			}
			String value2 = (String)bo.getAttrValue("CustomerId");
			if(value2 == null)
			{
				log("Testing access failed as the customerid is null");
				return -1;
			}
			else if(value2.equals("CustomerKey10"))
			{
				bo.setAttrValue("CustomerId", "ChangedCustomerName");
				log("Changed CustomerId to ChangedCustomerName");
				return 1;
			}
			else
				return 0;
		}
		catch(Exception e)
		{
			log("AccessTest5 failed " + e.toString());
			return -1;
		}
	}

	/**
	 * Prints to standard output, unlike the logMsg call in doVerbFor's catch.
	 */
	private void log(String msg)
	{
		System.out.println(msg);
	}
}
