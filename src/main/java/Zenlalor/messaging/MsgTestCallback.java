/*
 * Receives messages on behalf of a MsgTestUtility. A business-object message is stored in the
 * utility's theReadBoMo field, its ReadMsg flag is set, and the utility is woken through
 * wakeupFromListener.
 */
package Zenlalor.messaging;

import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.ReceiverCallback;
import PrineVel.Messaging.UntypedMsgObject;

public class MsgTestCallback implements ReceiverCallback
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
	 * Set once in the constructor; every callback writes into this utility.
	 */
	MsgTestUtility theMTU;

	
	public MsgTestCallback(MsgTestUtility MTU)
	{
		theMTU = MTU;
		
	}

	public synchronized void receiverCallback(BusObjMsgObject msgObject)
	{
		// The object and flag are written before the wake-up, so whatever is woken can already
		// read the stored message.
		theMTU.theReadBoMo = msgObject;

		theMTU.ReadMsg = true;

		theMTU.wakeupFromListener();
		return ;
	}

	/**
	 * Untyped messages are neither stored nor flagged; the utility is only woken.
	 */
	public void receiverCallback(UntypedMsgObject msg)
	{

		theMTU.wakeupFromListener();
		Thread.currentThread().stop();
		return ;
	}

	/**
	 * Both benchSync variants do nothing and ignore their arguments.
	 */
	public void benchSync(Object t)
	{
		return ;
	}

	public void benchSync(Object t,boolean killThread)
	{
		return ;
	}

}
