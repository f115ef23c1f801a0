/*
 * Connects a BusObjManager-driven connector to a simulated backend application through four
 * mailboxes. A background thread (run) moves deliveries that land in the WIP queue onto
 * publishQueue, and awaitEvent takes them from there. sendRequest hands an object to a thread
 * pool, which calls the manager synchronously and puts the result on responseQueue for
 * awaitResponse. Inbound synchronous calls arrive in consumeSync, which places the object on
 * connectorRequestQueue for awaitRequest and then blocks reading connectorResponseQueue, which
 * sendResponse fills. Commands are forwarded to the Application started in the constructor.
 */
package Connector.TestCollab;

import Connector.BusObjManager;
import Connector.TestCollabInterface;

import PrineVel.BusObjPublisher;
import PrineVel.BusObjSpec;
import PrineVel.BusObjSubscriber;
import PrineVel.BusinessObject;
import PrineVel.CxVersion;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.SubscriptionItem;
import PrineVel.ThreadingServices.Mailbox;
import PrineVel.ThreadingServices.MaxQueueDepthException;
import PrineVel.ThreadingServices.ThreadCallback;
import PrineVel.ThreadingServices.ThreadPool;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPQueue;

import java.util.Enumeration;

public class TestCollab implements BusObjSubscriber, TestCollabInterface, Runnable
{
  public static final String copyrights1 = "Licensed Material - Property of IBM " +
  "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
  "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
  "US Government Users Restricted Rights - Use, duplication or" +
  "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  public static final String copyrights = "Licensed Material - Property of IBM " +
    "IBM(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. " +
	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private String name;

	private Mailbox publishQueue;
	private Mailbox responseQueue;
	private Mailbox connectorRequestQueue;
	private Mailbox connectorResponseQueue;

	private Application app;

	//Time to wait (ms) in quiesce() after draining the queues
	private int quiesceTime;

	private BusObjManager bom;

	private WIPQueue wipQ;
	private Thread wipHandler;

	/**
	 * Used when the "quiesce" configuration property is absent.
	 */
	private static final int DEFAULT_QUIESCE_TIME = 2000;

	private ThreadPool threadPool;

	public TestCollab ( BusObjManager bom )
	{
		this.bom = bom;
		this.name = "TestCollab" + bom.getName();
		// Subscriptions made in subscribe route their deliveries into this queue, and the
		// wipHandler thread started next consumes it.
		wipQ = new WIPQueue( getName() );
		wipHandler = new Thread(this);
		wipHandler.start();
		// handleRequest submits each request to this pool, so callers of sendRequest never wait on
		// the manager.
		threadPool = new ThreadPool(getName() + "CollabThreadPool", 1, 5);

		connectorRequestQueue = new Mailbox();
		connectorResponseQueue = new Mailbox();
		responseQueue = new Mailbox();
		publishQueue = new Mailbox();

		// sendCommand, recvCommandResult and executeCommand all delegate to this Application.
		app = new Application(this);
		app.start();

		// The value comes from the manager's configuration; for example "5000" makes quiesce sleep
		// 5000 ms, and a non-numeric value makes parseInt throw NumberFormatException out of the
		// constructor.
		String quiesceOpt = getConfigProp("quiesce");
		if ( quiesceOpt != null )
		{
			quiesceTime = Integer.parseInt(quiesceOpt);
		}
		else
		{
			quiesceTime = DEFAULT_QUIESCE_TIME;
		}
	}

	/**
	 * If the pool throws MaxQueueDepthException, the request is dropped with no entry ever
	 * reaching responseQueue, so a blocking awaitResponse would wait for it indefinitely.
	 */
	private void handleRequest ( final BusinessObject bo )
	{
		try {
			threadPool.callFromOtherThread(new ThreadCallback() {
 				public void callback()
 				{
 					int status = 0;
 					DeliveryItem item = new DeliveryItem(null, bo, status);
 					try {
 						bom.ConsumeSync(item);
 						// The item's content is read after ConsumeSync, so any object the manager
 						// set on the item is the one returned.
 						responseQueue.enqueue(item.getContent());
 					}
 					catch (InterchangeExceptions e )
 					{
 						// On failure the original object is queued instead, so each accepted
 						// request still yields exactly one response entry.
 						responseQueue.enqueue(bo);
 					}
 				}
 			});
		}
		catch ( MaxQueueDepthException e ) {}
	}

	//Provides collaboration with the simulated backend app.
	public BusinessObject awaitEvent ( boolean block )
	{
		try {
			// An interrupt while waiting is turned into a null return.
			return (BusinessObject)publishQueue.dequeue(block);
		}
 		catch ( InterruptedException e )
 		{
 			return null;
 		}
  	}

	public void sendRequest ( BusinessObject bo )
	{
		// The result arrives later on responseQueue; fetch it with awaitResponse.
		handleRequest(bo);
	}

	public BusinessObject awaitRequest ( boolean block )
	{
		try {
			return (BusinessObject)connectorRequestQueue.dequeue(block);
		}
 		catch ( InterruptedException e )
 		{
 			return null;
 		}
	}

	public BusinessObject awaitResponse ( boolean block )
	{
		try {
 			return (BusinessObject)responseQueue.dequeue(block);
 		}
 		catch ( InterruptedException e )
 		{
 			return null;
 		}
  }

  public void quiesce()
	{
		// Pending responses and events are discarded. The sleep then waits quiesceTime ms, and an
		// interrupt cuts it short without notice.
		responseQueue.drain();
		publishQueue.drain();
		try
		{
			Thread.sleep(quiesceTime);
		}
		catch ( InterruptedException e ) {}
	}

	String getConfigProp(String propertyName)
	{
	    return bom.getConfigProp(propertyName);
	}

	private void trace(String msg)
	{
	}

	public String getName()
  {
		return name;
	}

	private void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Subscribes to the latest version of the named object and verb, with deliveries routed to
	 * wipQ. An existing identical subscription is not repeated, and failures are only printed.
	 */
	void subscribe(String name, String verb) {
		try {
      SubscriptionItem si = new SubscriptionItem();
      si.setSubject(name, CxVersion.LATESTVERSION, verb);
      si.setWIPQ(wipQ);
      si.setSubscriber(this);

      if ( ! bom.isSubscribed(si) )
      {
    	  	bom.Subscribe(si);
      }
    }
     catch ( InterchangeExceptions ie )
    {
       System.out.println(ie);
    }

	}

	public void receiveDelivery(DeliveryItem item)
  {}

  public void PublisherInactive(BusObjPublisher publisher)
  {}

  public void PublisherActive(BusObjPublisher publisher)
  {}

  /**
   * This overload takes a BusObjSubscriber rather than Object and reports a match for every
   * subscriber.
   */
  public boolean equals(BusObjSubscriber sub)
  {
  	return true;
  }

  /**
	* Tells whether this subscriber can consume objects of the given spec.
	*
	* @param subject the spec asked about.
	*
	* @return always true.
	*/
  public boolean canConsume(BusObjSpec subject)
  {
  	return true;
	}

  /**
	* Tells whether this subscriber can consume objects of the given name.
	* @return always true.
	*/
	public boolean canConsume(String subject)
	{
		return true;
	}

	public void Consume(DeliveryItem item) throws InterchangeExceptions
	{
	}

	public void ConsumeSync(DeliveryItem item) throws InterchangeExceptions
	{
	}

	public void receiveAcknowledge(DeliveryItem item)
	{
	}

	public Enumeration getConsumableSpecs()
  {
  	return null;
	}

	public void run()
	{
		try
		{
			// Reloads stored WIP entries before the loop, so deliveries persisted earlier are
			// published too.
			wipQ.loadWIPQueue();
		}
		catch ( WIPException e )
		{
			// trace has an empty body, so this and the other trace messages are discarded.
			trace("Couldn't recover wip messages. Error:" + e.toString());
		}

		while (true)
   	{
   		try {
				// Blocks until an entry exists. Peeking rather than removing leaves the entry in
				// place until the delete below.
				DeliveryItem d = (DeliveryItem)wipQ.peek(true);

				publishQueue.enqueue(d.getContent());

				// The entry is deleted only after its content has been queued, so an exception
				// before this point leaves it in wipQ to be peeked again.
				WIPQueue.delete(wipQ, d);
			}
			catch ( WIPException e )
			{
				trace("Couldn't get wip message. Error:" + e.toString());
			}
			catch ( Exception e2 )
			{
				trace("Exception occurred. Error:" + e2.toString());
			}
		}
	}

	/**
	 * Blocks until a test thread answers through sendResponse. The reads expect an optional String
	 * error text, then an Integer status, then the object. For example, sendResponse(1, "bad", bo)
	 * sets the error string to "bad", the status to 1 and the content to bo, while sendResponse(0,
	 * bo) sets only the status 0 and the content.
	 */
	public void consumeSync(DeliveryItem d, ReturnStatusDescriptor returnStatus)
	{
		trace("consumeSync called in TestCollab!");

		BusinessObject theObj = d.getContent();
		trace("Received request " + theObj.getName() + "." + theObj.getVerb());
		connectorRequestQueue.enqueue(theObj);

		Object o = null;

		try {
			o = connectorResponseQueue.dequeue(true);
		}
		catch ( InterruptedException e ) {}

		if ( o instanceof String )
		{
			//There can be an error string
			returnStatus.setErrorString((String)o);
			try {
			 	o = connectorResponseQueue.dequeue(true);
			 }
			 catch ( InterruptedException e ) {}
		 }

		 //We must have the retcode
		 int retcode = ((Integer)o).intValue();
		 // The status is taken from whichever Integer was read, either the first entry or the one
		 // after the error text.
		 returnStatus.setStatus(retcode);

		 //We must have the BO
		 try {
			 	o = connectorResponseQueue.dequeue(true);
			 }
			 catch ( InterruptedException e ) {}
		 // The response object replaces the delivery's content, so the caller of consumeSync
		 // receives it in place of the request.
		 d.setContent((BusinessObject)o);

		 trace("Sent response " + theObj.getName() + "." + theObj.getVerb());
	}

	public void sendResponse( int value, String message, BusinessObject bo)
	{
		// The enqueue order must match the reads in consumeSync: message, status, then object.
		connectorResponseQueue.enqueue(message);
		connectorResponseQueue.enqueue(new Integer(value));
		connectorResponseQueue.enqueue(bo);
	}

	public void sendResponse( int value, BusinessObject bo)
	{
		// Without a message the Integer comes first, so consumeSync sets no error string.
		connectorResponseQueue.enqueue(new Integer(value));
		connectorResponseQueue.enqueue(bo);
	}

	public void sendCommand(Object id, String command)
	{
		app.sendCommand(id, command);
	}

	public String recvCommandResult(Object id, boolean wait ) throws Exception
	{
		return app.recvCommandResult(id, wait);
	}

	public String executeCommand(Object id, String command) throws Exception
	{
		app.sendCommand(id, command);
		// Waits for the result, whereas recvCommandResult lets the caller choose whether to wait.
		return app.recvCommandResult(id, true);
	}
}
