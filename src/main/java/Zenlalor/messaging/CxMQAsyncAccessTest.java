/*
 * Checks that a queued message can be read back and removed through the utility's asynchronous
 * access object using the message context from its WIP key, and that a second removal fails.
 * setupTestCase builds the MsgTestUtility and opens its connection, listener, sender and
 * asynchronous listener. runTestCase sends five messages and targets the third. clearTestCase
 * drains the queue and releases the utility, so the three must run in that order on the shared MTU
 * field.
 */
package Zenlalor.messaging;

import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.MsgDanglingMessageContextException;
import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPKey;

public class CxMQAsyncAccessTest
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
	 * Null before setupTestCase and again after a successful clearTestCase.
	 */
	MsgTestUtility MTU;


	public String setupTestCase()
	{

		try
		{
			MTU = new MsgTestUtility();
			MTU.setupMsgQConn();
			// Mode 2 is the value MsgTestModule names MQLISTEN.
			MTU.setupListenerAndSender(2);
			MTU.setupAsyncListener();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return("FAILURE: function setupTestScript: " + e.toString());
		}
		return "SUCCESS";
	}

	public String runTestCase()
	{
		BusObjMsgObject RereadBoMo = null;
		BusObjMsgObject dummyBoMo = null;
		BusObjMsgObject SentBoMo = null;

		try
		{
			dummyBoMo = MTU.sendMsgandWait();
			dummyBoMo = MTU.sendMsgandWait();
			// Only the third of five sends is kept, so the target is neither the first nor the
			// last message sent.
			SentBoMo = MTU.sendMsgandWait();
			dummyBoMo = MTU.sendMsgandWait();
			dummyBoMo = MTU.sendMsgandWait();
		}
		catch(MsgDrvException mde)
		{
			mde.printStackTrace();
			return("runTestCase1 FAILED: failed to send BusObj." + mde.toString());
		}

		WIPKey storedwipkey = SentBoMo.getWIPKey();
		MsgContext Msgcontext = storedwipkey.getMsgContext();

		// read out from MQ, then remove it and try to remove it again
		try
		{
			try
			{
				// A swallowed dangling-context exception leaves RereadBoMo null, and that null
				// then reaches the comparison below.
				RereadBoMo = (BusObjMsgObject) (MTU.testasyncAccess.readThisEvent(Msgcontext));
			}
			catch(MsgDanglingMessageContextException mdmce){}

			MTU.testasyncAccess.removeEvent(Msgcontext);

			// remove the message again and it should report with the right exception
			try
			{
				MTU.testasyncAccess.removeEvent(Msgcontext);
			}
			catch(MsgDrvException MDEx)
			{
				// Only message number 9037 counts as the expected failure of the second removal;
				// any other driver exception fails the test.
				if(MDEx.getExceptionObject().getMsgNumber() != 9037)
				{
					MDEx.printStackTrace();
					return("runTestCase5 FAILED: failed to dequeue from empty queue."+
						MDEx.toString());
				}

				if(!MTU.msgQueSuccessResult(SentBoMo, RereadBoMo))
				{
					return("runTestCase5 FAILED: Retrieved object was different from sent object.");
				}

				return("SUCCESS");
			}
		}
		catch(MsgDrvException mde)
		{
			mde.printStackTrace();
			return("runTestCase5 FAILED: failed to read/delete specified Msg from queue." + mde.toString());
		}

		// Reached only when the second removal returns without throwing, giving a result other
		// than SUCCESS.
		return("NOT REACHED");
	}

	public String clearTestCase()
	{
		try
		{
			MTU.drainMQ();
			MTU.CleanupMTU();
			MTU = null;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return("clearTestCase4 FAILED: Failed to drain message Q." + e.toString());
		}
		return "SUCCESS";
	}

}
