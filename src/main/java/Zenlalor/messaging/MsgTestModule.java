/*
 * Runs four queue tests in sequence against one MsgTestUtility held in MTU. setupTestScript
 * connects and sets up listener and sender in SUBSCRIBE mode. runTestCases then runs
 * send-and-compare, read by message context, read after dequeue, and double dequeue. It clears the
 * queue between them and stops at the first result other than SUCCESS. Every step reports through
 * a returned string rather than by throwing, and clearTestScript releases the utility.
 */
package Zenlalor.messaging;

import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.MsgDanglingMessageContextException;
import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPKey;

public class MsgTestModule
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
	 * Null until setupTestScript succeeds; every other method dereferences it.
	 */
	MsgTestUtility MTU;

	/* Subscribe or listen types for the comm session to be established with the MQ */
	public static final int SUBSCRIBE = 1;
	public static final int MQLISTEN = 2;

	/**
	 * Returns SUCCESS, or FAILURE with the exception text if any step throws, in which case MTU
	 * may be left partly set up.
	 */
	public String setupTestScript()
	{

		try
		{
			MTU = new MsgTestUtility();
			MTU.setupMsgQConn();
			MTU.setupListenerAndSender(SUBSCRIBE);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return("FAILURE: function setupTestScript: " + e.toString());
		}
		return "SUCCESS";
	}

	/**
	  *  Cleans up the test utility and returns its result.
	  */
	public String clearTestScript()
	{
		// MTU itself is kept here, unlike clearTestCase in CxMQAsyncAccessTest, which sets it to
		// null.
		return(MTU.CleanupMTU());
	}

	public String runTestCase1()
	{
		BusObjMsgObject ReadBoMo;

		try {
			// A send failure is reported without the stack trace or the exception text.
			ReadBoMo = MTU.sendMsgandWait();
		} catch(MsgDrvException mde) {
			return("runTestCase1 FAILED: failed to send BusObj.");
		}

		// Compares the utility's theSentBoMo with the object sendMsgandWait returned.
		if(!MTU.msgQueSuccessResult(MTU.theSentBoMo, ReadBoMo)) {
			return("runTestCase1 FAILED: Retrieved object was different from sent object.");
		}

		return "SUCCESS";
		}

	/**
	  * This function is called to empty the queue of the first read message.
	  */
	public String clearOneMsg()
	{
		try
		{
			// Dequeues whatever the utility last holds in theReadBoMo, which MsgTestCallback sets
			// when a message arrives.
			MTU.theDataCommSession.dequeueMsg(MTU.theReadBoMo);
		}
		catch(MsgDrvException mde)
		{
			mde.printStackTrace();
			return("clearTestCase1 FAILED: Failed to delete the Read message from Q." + mde.toString());
		}
		return "SUCCESS";
	}
		
	public String runTestCase2()
	{
		BusObjMsgObject RereadBoMo = null;
		BusObjMsgObject dummyBoMo = null;
		BusObjMsgObject SentBoMo = null;

		try
		{
			dummyBoMo = MTU.sendMsgandWait();
			dummyBoMo = MTU.sendMsgandWait();
			// The third of five sends is the target, so the read by context must select it rather
			// than the first or last message sent.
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
		// The context carried in the sent object's WIP key is what locates the message for
		// reading.
		MsgContext Msgcontext = storedwipkey.getMsgContext();

		// read out from MQ by using the message context
		try
		{
			try
			{
				RereadBoMo = (BusObjMsgObject) (MTU.theDataCommSession.readThisWIPObject(Msgcontext));
			}
			catch(MsgDanglingMessageContextException mdmce){}
		}
		catch(MsgDrvException mde)
		{
			mde.printStackTrace();
			return("runTestCase2 FAILED: Failed to Read message from Q." + mde.toString());
		}

		if(!MTU.msgQueSuccessResult(SentBoMo, RereadBoMo))
		{
			return("runTestCase2 FAILED: Retrieved object was different from sent object.");
		}

		return "SUCCESS";
	}

	public String clearMsgsOnQ()
	{
		try
		{
			MTU.drainMQ();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return("clearTestCase2 FAILED: Failed to drain message Q." + e.toString());
		}
		return "SUCCESS";
	}
		
	/**
	 * Reads the target by context, dequeues it, then reads by the same context again. It passes
	 * only if the second read yields null or a dangling-context exception and the first read
	 * matched.
	 */
	public String runTestCase3()
	{
		BusObjMsgObject RereadBoMo = null;
		BusObjMsgObject dummyBoMo = null;
		BusObjMsgObject SentBoMo = null;

		try
		{
			dummyBoMo = MTU.sendMsgandWait();
			dummyBoMo = MTU.sendMsgandWait();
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
		// read out from MQ by using the message context and then delete and try to fetch again
		try
		{
			try
			{
				RereadBoMo = (BusObjMsgObject) (MTU.theDataCommSession.readThisWIPObject(Msgcontext));
			}
			catch(MsgDanglingMessageContextException mdmce){}

			// Removal goes by the sent object while the reads go by its context, so both must
			// refer to the same queue entry.
			MTU.theDataCommSession.dequeueMsg(SentBoMo);

			// try readout again
			try
			{
				try
				{
					dummyBoMo = (BusObjMsgObject) (MTU.theDataCommSession.readThisWIPObject(Msgcontext));
				}

				catch(MsgDanglingMessageContextException mdmce)
				{
					dummyBoMo = null;
				}

				// A second read that still returns an object means the entry survived the dequeue,
				// so the test fails before any comparison.
				if(dummyBoMo != null)
				{
					return("runTestCase3 FAILED: Found item on Q when it should have been deleted.");
				}

				if(!MTU.msgQueSuccessResult(SentBoMo, RereadBoMo))
				{
					return("runTestCase3 FAILED: Retrieved object was different from sent object.");
				}
			}
			catch(MsgDrvException mde)
			{
				mde.printStackTrace();
				return("runTestCase3 FAILED: failed to read empty queue." + mde.toString());
			}
		}
		catch(MsgDrvException mde)
		{
			// Unlike the other failure paths, this one prints no stack trace.
			return("runTestCase3 FAILED: failed to read/delete specified Msg from queue." + mde.toString());
		}

		return "SUCCESS";
	}
		
	/**
	 * Works like runTestCase3 but dequeues twice. The second dequeue must throw a driver exception
	 * numbered 9037 before the sent and read objects are compared.
	 */
	public String runTestCase4()
	{
		BusObjMsgObject RereadBoMo = null;
		BusObjMsgObject dummyBoMo = null;
		BusObjMsgObject SentBoMo = null;

		try
		{
			dummyBoMo = MTU.sendMsgandWait();
			dummyBoMo = MTU.sendMsgandWait();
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
		// read out from MQ by using the message context, then delete and try to delete again
		try
		{
			try
			{
				RereadBoMo = (BusObjMsgObject) (MTU.theDataCommSession.readThisWIPObject(Msgcontext));
			}
			catch(MsgDanglingMessageContextException mdmce){}

			MTU.theDataCommSession.dequeueMsg(SentBoMo);

			// remove the message again and it should report with the right exception
			try
			{
				MTU.theDataCommSession.dequeueMsg(SentBoMo);
				// Returned only if the second dequeue does not throw.
				return("NOT REACHED");
			}
			catch(MsgDrvException mde)
			{
				if(mde.getExceptionObject().getMsgNumber() != 9037)
				{
					mde.printStackTrace();
					return("runTestCase4 FAILED: failed to dequeue from empty queue."+
						mde.toString());
				}

				if(!MTU.msgQueSuccessResult(SentBoMo, RereadBoMo))
				{
					return("runTestCase4 FAILED: Retrieved object was different from sent object.");
				}
			}
		}
		catch(MsgDrvException mde)
		{
			mde.printStackTrace();
			return("runTestCase4 FAILED: failed to read/delete specified Msg from queue." +
				mde.toString());
		}

		return "SUCCESS";
	}

	/**
	 * Order matters: clearOneMsg follows test 1 and clearMsgsOnQ follows tests 2 and 3, so each
	 * later test starts after the queue is cleared; no clearing runs after test 4.
	 */
	public String runTestCases()
	{
	String retval;

		retval = runTestCase1();
		if(retval != "SUCCESS")
			return(retval);
		retval = clearOneMsg();
		if(retval != "SUCCESS")
			return(retval);
		retval = runTestCase2();
		if(retval != "SUCCESS")
			return(retval);
		retval = clearMsgsOnQ();
		if(retval != "SUCCESS")
			return(retval);
		retval = runTestCase3();
		if(retval != "SUCCESS")
			return(retval);
		retval = clearMsgsOnQ();
		if(retval != "SUCCESS")
			return(retval);
		retval = runTestCase4();
		if(retval != "SUCCESS")
			return(retval);
		return ("SUCCESS");
	}
}
