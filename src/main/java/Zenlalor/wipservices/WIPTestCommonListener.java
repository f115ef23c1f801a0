/*
 * Listener used by the WIP tests that turns a stored byte context back into a business-object
 * message carrying its work-in-progress key; construction passes everything straight to
 * CommonListener.
 */
package Zenlalor.wipservices;

import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.CommonListener;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.ReceiverCallback;
import PrineVel.WIPServices.WIPKey;

public class WIPTestCommonListener extends CommonListener {
	
        public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, " +
 		"5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or" +
 		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
 	public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, " +
		"5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or" +
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public WIPTestCommonListener(String str, ReceiverCallback callBack,  DataCommSession dataComm) throws MsgDrvException
	{
		super(str, callBack, dataComm);
	}

	/**
	 * Converts the bytes back to text with WIPTestMgr.copyByteIntoString, the counterpart of the
	 * copyStringIntoByte call that WIPQueueTest uses to fill message buffers, wraps the text with
	 * the same "id" argument that setup uses, and attaches the given key so the rebuilt object
	 * carries it.
	 */
	public BusObjMsgObject readThisEvent(byte[] msgContext, WIPKey wipkey) throws MsgDrvException
	{
		BusObjMsgObject retval = null;
		String busObj = WIPTestMgr.copyByteIntoString(msgContext);

		retval = new BusObjMsgObject(busObj, "id");
		retval.setWIPKey(wipkey);
		
		return retval;
	}
}
