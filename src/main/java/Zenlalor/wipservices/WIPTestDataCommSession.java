package Zenlalor.wipservices;

import PrineVel.Exceptions.MsgDrvException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.ReceiverCallback;
import PrineVel.Messaging.UntypedMsgObject;
import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPObject;

import java.util.Hashtable;

/**
 * This class is a data communication session class for
 * WIP test suite.
*/
public class WIPTestDataCommSession implements DataCommSession
{
public static final String copyrights1	= "Licensed Material - Property of ExampleCo ExampleCo(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";
public static final String copyrights	= "Licensed Material - Property of ExampleCo ExampleCo(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";

/**
 * The WIPObject is both key and value, so lookups rely on WIPObject's equals and hashCode. The
 * enqueue, dequeue, find and read methods act on it; the session and send methods do nothing.
 */
private Hashtable queue = new Hashtable(100);
/**
 * WIPTestDataCommSession default constructor.
*/
public WIPTestDataCommSession()
{
}
/**
 * Create a new session; does nothing in the test suite.
 * @param sessionName	the session name.
 * @param argTransactionFlag argument transaction flag.
 * @param debugFlag		debug mode flag.
*/
public void createSession(String sessionName, boolean argTransactionFlag, int debugFlag)
{
}
/**
 * Create a new session; does nothing in the test suite.
 * @param sessionName	the session name.
*/
public void createSession(String sessionName)
{
}
/**
 * Publish the given subject; does nothing in the test suite.
 * @param subject the subject to publish.
*/
public void publish(String subject)
{
}
/**
 * Subscribe to the given subject; does nothing in the test suite.
 * @param subject	the subject to subscribe to.
 * @param cb		the callback.
*/
public void subscribe(String subject, ReceiverCallback cb)
{
}
/**
 * Send Business Object message; does nothing in the test suite.
 * @param msg message to be sent as BusObjMsgObject.
*/
public void send(BusObjMsgObject msg)
{
}
/**
 * Send Untyped message; does nothing in the test suite.
 * @param msg message to be sent as UntypedMsgObject.
*/
public void send(UntypedMsgObject msg)
{
}
/**
 * Method supportsPeek.
 * @param	none
 * @return	false always.
*/
public boolean supportsPeek()
{
	return(false);
}
/**
 * Method isPersistent.
 * @param	none
 * @return	false always.
*/
public boolean isPersistent()
{
	return(false);
}
/**
 * Method recoverEvents.
 * @param	none
*/
public void recoverEvents()
{
}
/**
 * Method suspendMessaging.
 * @param	none
*/
public void suspendMessaging()
{
}
/**
 * Method resumeMessaging.
 * @param	none
*/
public void resumeMessaging()
{
}
/**
 * Method getInitStatus.
 * @param	none
 * @return	true always.
*/
public boolean getInitStatus()
{
	// This always reports success because createSession does nothing to fail.
	return(true);
}
/**
 * Method stopMessaging.
 * @param	none
*/
public void stopMessaging()
{
}
/**
 * Enqueue message to a private queue (hashtable).
 * @param	msgContext the WIPObject to enqueue.
 * @return	none
*/
public void enqueueMsg(	WIPObject msgContext) throws MsgDrvException
{
	// Enqueuing an equal object again replaces the earlier one, and a null object throws
	// NullPointerException.
	queue.put(msgContext, msgContext);
}
/**
 * Dequeue message from a private queue (hashtable).
 * @param	msgContext the WIPObject to dequeue.
*/
public void dequeueMsg(WIPObject msgContext) throws MsgDrvException
{
	// Removing a message that is not queued does nothing.
	queue.remove(msgContext);
}
/**
 * Find message in the queue.
 * @param	msgContext the WIPObject to find.
 * @return	returnValue the WIPObject if found, else null.
*/
public WIPObject findMsg(WIPObject msgContext) throws MsgDrvException
{
	// The result is the stored instance, which may be a different object equal to the argument.
	return((WIPObject)queue.get(msgContext));
}
/**
 * Reads the real WIPObject from the MsgContext associated with the passed in WIPObject
 * and returns the reconstructed WIP Object.
 * @param	msgContext the WIPObject that has the reference to MsgContext.
 * @return	returnValue the reconstructed WIPObject.
*/
public WIPObject readThisWIPObject(WIPObject msgContext) throws MsgDrvException
{
		// extract the byte[] from WIPObject
	byte[] byteStream = ((MsgContext)msgContext).getMsgContext();
		// reconstruct the BusObjMsgObject object.
	String busObj = WIPTestMgr.copyByteIntoString(byteStream);
	// The cast above requires msgContext to be a MsgContext. Its bytes must hold two bytes per
	// char, high byte first, as written by WIPTestMgr.copyStringIntoByte.
	return(new BusObjMsgObject(busObj,"id"));
}
/**
 * Method getListenerThread.
 * @param	none
 * @return	the listener thread, which is null.
*/
public Thread getListenerThread()
{
	// No thread is ever started, since subscribe does nothing.
	return((Thread)null);
}
}
