package Zenlalor.wipservices;

import PrineVel.BusinessObject;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.ReceiverCallback;
import PrineVel.Messaging.UntypedMsgObject;

/**
 * This class is used to handle callback from the service in
 * WIP test suite.
*/
public class WIPTestReceiverCallback implements ReceiverCallback
{
public static final String copyrights1	= "Licensed Material - Property of ExampleCo ExampleCo(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";
public static final String copyrights	= "Licensed Material - Property of ExampleCo ExampleCo(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";
/**
 * Constructor method for WIPTestReceiverCallback.
*/
WIPTestReceiverCallback()
{
}
/**
 * This is the callback method for the WIPTestReceiverCallback
 * class, which takes the BusObjMsgObject and gets the required
 * information from the object and delivers it to the custom
 * queue of the WIPTestConnector class.
 * @param	item the BusObjMsgObject.
*/
public void receiverCallback(BusObjMsgObject item)
{
	// An InterchangeExceptions is swallowed, so a failed delivery shows only as a missing entry in
	// the connector's queue, where findObj returns false. The connector is the one from the latest
	// createConnectorAndQueues.
	try
	{
			// generate the BusinessObject
		WIPTestConnector bom = WIPTestMgr.getConnector();
		BusinessObject bo = null;
		// The session comes from the WIP key, not from WIPTestMgr.
		DataCommSession session = item.getWIPKey().getSessionHdl();
		byte[] ctx = item.getWIPKey().getMsgContext().getMsgContext();
		int len = ctx.length;
		// A context of two or more bytes is decoded back into the business object. An empty or
		// one-byte context instead gets a new object generated from the key's connector name and
		// index.
		if(len > 1)
		{
			BusObjMsgObject bomo = (BusObjMsgObject)session.readThisWIPObject(item.getWIPKey().getMsgContext());
			bo = bomo.getBusinessObject();
		}
		else
			bo = bom.getBusObj(item.getWIPKey());
			// call the WIPTestConnector specialDelivery method.
		bom.specialDelivery("", bo, item.getWIPKey());
	}
	catch(InterchangeExceptions ie) { }
}
/**
 * Implemented receiverCallback of the interface ReceiverCallback
 * @param item the message object to send to the receiver.
*/
public void receiverCallback(UntypedMsgObject item)
{
}
/**
 * Benchmark synchronization hook; does nothing in the test suite.
 * @param	context the reference to the benchmark application object.
*/
public void benchSync(Object context)
{
}
/**
 * Benchmark synchronization hook; does nothing in the test suite.
 * This is the overloaded version.
 * @param	context the reference to the benchmark application object.
 * @param	ctrlPattern the control flag.
*/
public void benchSync(Object context, boolean ctrlPattern)
{
}
};
