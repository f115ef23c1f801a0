package Samples.TestConnector;

import JalvoDor.BOHandlerBase;

import PrineVel.BusinessObjectInterface;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.ThreadingServices.Mailbox;

//============================================================================
// this class is where the app can V/unV or do any other per-BO type-dependent
// stuff.  In this example it simply does the send/request.
//============================================================================
public class BOHandler extends BOHandlerBase {
	public final static String copyrights1 = "Licensed Material - Property of Example Vendor. Example Integration Adapters. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";
	public final static String copyrights = "Licensed Material - Property of Example Vendor. Example Servers Version 4.1. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";

	/**
	 * Every BOHandler from AppConn shares these two queues, so responses match requests only by
	 * order.
	 */
	private Mailbox				responseQueue;
	private Mailbox				requestQueue;
	private ConnectorCallback	callback;


	BOHandler(ConnectorCallback callback,
			  Mailbox requestQueue,
			  Mailbox responseQueue) {
		setName("TestConnector");
		this.callback = callback;
		this.requestQueue = requestQueue;
		this.responseQueue = responseQueue;
	}

	public int doVerbFor(BusinessObjectInterface theObj,
						 ReturnStatusDescriptor returnStatus) {
		int					retcode;
		Object				o;

		traceWrite(getName(), 1, "",
				   "Received request " + theObj.getName() + "." + theObj.getVerb(), null);

		((Application)callback).connectorStarted(true);
		
		requestQueue.enqueue(theObj);
		
		o = null;
		try {
			// There is no timeout: the request thread waits until the application answers.
			o = responseQueue.dequeue(true);  // block til we get it
		} catch (InterruptedException e1) {
			// shutting down
		}
		
		// A String is the error text that sendResponse puts before its Integer code.
		if (o instanceof String) {
			// if so, set errorString and get response code
			returnStatus.setErrorString((String) o);
			try {
				o = responseQueue.dequeue(true);
			} catch (InterruptedException e1) {
				// shutting down
			}
		}
		
		// The value here must be an Integer.
		retcode = ((Integer) o).intValue();
		
		traceWrite(getName(), 1, "",
				   "Sent response " + theObj.getName() + "." + theObj.getVerb(), null);
		
		return retcode;
	}
}
