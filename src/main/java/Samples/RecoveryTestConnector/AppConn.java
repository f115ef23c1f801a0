/*
 * Consumes business objects and checks their arrival order against a test instance queue received
 * over a socket. The constructor starts a thread that listens on port 1025. For each connection,
 * that thread deserializes a TestInstanceQueue into the static testIQ, resets bError, and opens
 * the output file in append mode as out. LoopBOHandler.doVerbFor tags attribute 1 of each consumed
 * object, then removes its matching TestItem from the queue and sets bError if the item was not
 * first in its list. When the queue empties, the handler writes FINISHEDWITHSUCCESS or
 * FINISHEDWITHFAILURE to out, closes it and clears testIQ, so the next run needs a new connection.
 */
package Samples.RecoveryTestConnector;

import JalvoDor.BOHandlerBase;
import JalvoDor.BusObjJavaInterface;
import JalvoDor.ConnectorBase;
import JalvoDor.ConnectorInterface;
import JalvoDor.SubscriptionHandler;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectAttr;
import PrineVel.CxVersion;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;

import Zenlalor.ServerRecovery.LLNode;
import Zenlalor.ServerRecovery.LList;
import Zenlalor.ServerRecovery.TestInstanceQueue;
import Zenlalor.ServerRecovery.TestItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.DateFormat;
import java.util.Date;

public class AppConn extends ConnectorBase
                                implements ConnectorInterface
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

	private String name;
	private String logging;
	private String boToSend;
	private SubscriptionHandler theSubMgr;
	private String version;
	/**
	 * Defaults to 1024 * 1024 bytes, and init restores that value when LargeObjectSize does not
	 * parse.
	 */
	private int largeObjectSize = 1024 * 1024;
	private boolean largeObjectTest = false;
	private static final String VERB = "Create";
	/**
	 * Static, so numbering continues across all instances; createBO increments it once per key
	 * attribute to build Key1, Key2 and so on.
	 */
	private static int eventCount = 0;
	private ServerSocket serverSocket = null;
	private Socket readSocket = null;
	/**
	 * Set by the socket thread and cleared by the handler once empty; while it is null, doVerbFor
	 * skips all order checking.
	 */
	private static TestInstanceQueue testIQ = null;
	// Set when an item of the current test instance queue arrives out of order.
	private static boolean bError = false;
	/**
	 * Opened for each received queue and closed when that queue empties.
	 */
	private PrintStream out = null;
	private static Object waitForFile = new Object();

	/**
	* Instantiates a new AppConn and starts a thread that accepts test
	* instance queues on a socket and opens the output file for each one.
	*/
	public AppConn()
	{
		super();
		int port = 1025;
		final String fname;
		String output;
		String name;
		// Determine name of output file
		name = getFileName();

		fname = name;
		output = fname;
		System.out.println("Recovery Destination Started.... THis is APpCOnn!!!!!!!!!");
		// Each accepted connection first replaces testIQ and only then opens a fresh append stream
		// on the output file, so every queue gets its own stream.
		Runnable read = new Runnable()
		{
			public void run()
			{
				try{
					serverSocket = new ServerSocket(1025);
				}
				catch(IOException e)
				{
				}
				while(true)
				{
				try
				{
				// Blocks until a sender connects; each connection carries exactly one queue.
				readSocket = serverSocket.accept();
				readTestInstanceQueue();
				try
				{
				System.out.println("In APPCONN I will be writing to file" +output);;
				// out is created in append mode
				out = new PrintStream(new FileOutputStream(output, true));
				}
				catch(FileNotFoundException nf)
				{
					System.out.println("File not found from within connector" + output);
					System.out.println(nf.toString());
				}

				}
				catch(IOException ex)
				{
					System.out.println("In APPCONN::: Unable to obtain a socket connection!!!!");
					System.out.println(ex.toString());
				}
			}
		}
		};
	// The listener starts at construction, before init has run.
	new Thread(read).start();
	}
	
	/**
	 * Builds the path from the parent of user.home. For "/home/tester" the last slash is at index
	 * 5, giving "/home/" plus Zenlalor/ServerRecovery/Recoveryout.txt. For "/home/tester/" the
	 * trailing slash at index 12 equals length - 1, so the search repeats on "/home/tester" and
	 * also lands at 5.
	 */
	private String getFileName()
	{
		String home = System.getProperty("user.home");
		int lastDirMarker;
		int length = home.length();
		lastDirMarker = home.lastIndexOf('/');
		// Backslash is searched only when the path contains no forward slash.
		if (lastDirMarker == -1) 
			lastDirMarker = home.lastIndexOf('\\');
		String newhome = null;
		if (lastDirMarker == length - 1)
		{
			newhome = home.substring(0,lastDirMarker);
			lastDirMarker = newhome.lastIndexOf('/');
			if (lastDirMarker == -1) lastDirMarker = newhome.lastIndexOf('\\');
		}
		String filename = home.substring(0,lastDirMarker + 1);
		filename = filename + "Zenlalor" + File.separator + "ServerRecovery" + File.separator + "Recoveryout.txt"; 
		return filename;
	}

	/**
	* Prepare AppConn to start running.
	*/
	public int init(BusObjJavaInterface parent, CxVersion frameworkVersion)
	{
		// Always returns 0; a missing BusObjNameToSendUp is only logged.
		int status = 0;

		logging = getConfigProp("Logging");
		if(logging == null)
			logging = "on";
		try
		{
			// new Boolean(String) yields true only for "true" in any case; null or any other text
			// gives false.
			largeObjectTest = new Boolean(getConfigProp("LargeObjectTest")).booleanValue();
		}
		catch(NumberFormatException e)
		{
			largeObjectTest = false;
		}
        try
		{
			// A null or non-numeric LargeObjectSize throws NumberFormatException, which restores
			// the default.
			largeObjectSize = (new Integer(getConfigProp("LargeObjectSize"))).intValue();
		}
		catch(NumberFormatException e)
		{
			largeObjectSize = 1024 * 1024;
		}

		this.version = (new CxVersion(0, 0, 2)).toString();

		name = getConfigProp("ConnectorName");

        log(name
                + " initializing, version "
                + getVersion());
        
        boToSend = getConfigProp("BusObjNameToSendUp");
        
        log("BusObjNameToSendUp = " + boToSend);

        if (boToSend == null)
        {
            log("Could not initialize; BusObjNameToSendUp not specified.");
        }

        log("Framework version "
                + frameworkVersion.toString());

        // Get the subscription manager
        theSubMgr = SubscriptionHandler.getSubMgr();

        log("done initializing, return = " + status);

        return status;
	}

	/**
	* Sends no events; always returns 0.
	*/
	public int pollForEvents()
	{
		int status = 0; // return status

		return status;
	}

	public int terminate()
	{
		log(name + " terminating");
		name = null;
		logging = null;
		boToSend = null;
		return 0;
	}

	/**
	* Gets the version of AppConn
	*
	*@return   The version value
	*/
	public String getVersion()
	{
		return (version);
	}

	/**
	* Returns a new LoopBOHandler for the named business object.
	*/
	public BOHandlerBase getBOHandlerForBO(String BOName)
	{
        // Ignores BOName and builds a new handler on every call.
        log ("returning BOHandler for BO "+BOName);
		return new LoopBOHandler();
	}
	
   public class LoopBOHandler extends BOHandlerBase
	{
		LoopBOHandler()
		{
			super();
			setName("LoopBOHandler");
		}
	
		/**
		 * Always returns 1, even when the attribute update fails or the object is out of order.
		 */
		public int doVerbFor(BusinessObjectInterface bo, ReturnStatusDescriptor rtnStatus)
		{
			DateFormat df = DateFormat.getDateTimeInstance();
			String dateString = df.format(new Date(System.currentTimeMillis()));
			
			log("Consume request for " + bo.getName() + "." + bo.getVerb() 
											+ " With Key value of : " 
											+ ((BusinessObject)bo).getPrintableKeys()
											+ " Recvd at : " 
											+ dateString);
			try
			{
				// Only a String at position 1 is changed, for example "Cust7" becomes "Cust7_"
				// followed by the current milliseconds.
				Object attr = bo.getAttrValue(1);
				if((attr instanceof String))
				{
					String attrOrig = (String)attr;
					String attrNew = ((String)attr) + "_" + System.currentTimeMillis();
					log("Updated attribute 1 to " + attrNew);
					bo.setAttrValue(1, attrNew);				
				}
			}
			catch(Exception e)
			{
				log("Exception occurred:" + e.toString());
			}
			df = DateFormat.getDateTimeInstance();
			dateString = df.format(new Date(System.currentTimeMillis()));
						
			log("Returning ValChanged at : " 
											+ dateString);
			df = null;
			dateString = null;
			
			
			if(testIQ != null)
			{
				BusinessObject receivedBO = (BusinessObject)bo;
				try
				{
					// ObjectEventId must hold a decimal integer; only
					// CxObjectNoSuchAttributeException is caught here.
					String ObjectID = (String)receivedBO.getAttrValue("ObjectEventId");
					Integer ObID = new Integer(ObjectID);
					int OID = ObID.intValue();
					// Items are grouped into lists by the hash of the object's key string, paired
					// with the event number.
					int eventSeqKey = receivedBO.getKeyStr().hashCode();
					TestItem receivedItem = new TestItem(eventSeqKey,OID);
					LList list = testIQ.getLinkedList(eventSeqKey);
					String error = "FINISHEDWITHFAILURE";
						
					// A null list means the key is not in the queue, so the object is ignored.
					if(list != null)
					{
						TestItem temp = list.firstElement();
						// Matching the head of its list means the object arrived in order.
						boolean same = receivedItem.equals(temp);
						if(same)
						{
							LLNode firstnode = list.getNodeforFirstElement();
							list.removeNode(firstnode);
						}
						else
						{
							// Received out of order
						    LLNode node = list.getTestItemNode(receivedItem);
							// One out-of-order item marks the whole queue as failed, although the
							// item is still removed so the queue can drain.
							list.removeAnyNode(node);
							bError = true;
						}
						// Emptiness is checked over the whole queue, and only after a removal.
						if(testIQ.isEmpty())
						{
							if(bError)
								out.println(error);
							else
							{
								System.out.println("in APPCONN About to print success to" + out);
								out.println("FINISHEDWITHSUCCESS");
							}						
							// Clearing testIQ makes later objects skip the check until a new queue
							// arrives.
							testIQ = null;
							out.close();
						}
					}
				}
				catch (CxObjectNoSuchAttributeException ex) {}
			}
			return (1);
		}
	}
	/**
	* Place connector in suspended state
	*/
	public void suspend()
	{
		log("suspend called");
	}

	/**
	* Place connector in resumed state
	*/
	public void resume()
	{
		log("resume called");
	}
	
	
	
	
	void log (String msg)
	{
		logMsg(msg);
	}
	
	
	/**
	 * Builds an object of type boToSend with verb Create and default values. Each key attribute
	 * gets a Key<n> value, and each object-typed attribute gets a child object with defaults.
	 */
	private BusinessObject createBO()
	{
		BusinessObject bo = null;
		int loopMax = 1;
		CxObjectAttr attrType = null;
        String attrTypeName = null;
		try
		{
			bo = new BusinessObject(boToSend);
			bo.setVerb(VERB);
			bo.setDefaultAttrValues();
			// Forced true, so key numbering runs whatever LargeObjectTest says.
			largeObjectTest = true;
			if(largeObjectTest)
			{
				for(int i = 0; i < bo.getAttrCount(); i++)
				{
                      try
					{
						attrType = bo.getAttrType(i);
						attrTypeName = attrType.getTypeName();
					}
					catch(Exception e) {}
					if(attrType.isKeyAttr())
					{
						// Example: the first key attribute set in the process gets "Key1", the
						// next "Key2".
						eventCount++;
						String keyString = "Key" + (new Integer(eventCount).toString());
						try
						{
							bo.setAttrValue(i, keyString);
						}
						catch(Exception e) {}
					}
				}
			}
			for(int i = 0; i < bo.getAttrCount(); i++)
			{
				try
				{
					if(bo.getAttrType(i).isObjectType())
					{
						BusinessObject subBO =
								(BusinessObject)bo.makeNewAttrObject(i);
						subBO.setVerb(VERB);
						subBO.setDefaultAttrValues();
						bo.setAttrValue(i, subBO);
					}
				}
				catch(CxObjectNoSuchAttributeException e)
				{
					log("No Such Attribute Exception while creating subObject for attribute "
							+ i);
				}
				catch(CxObjectInvalidAttrException e)
				{
					log("Invalid Attribute Exception while creating subObject for attribute "
							+ i);
				}
			}
		}
		catch(BusObjSpecNameNotFoundException e)
		{
			log("Couldn't find business object definition named "
					+ boToSend);
		}
		catch(BusObjInvalidVerbException e)
		{
			log("Couldn't set verb " + VERB
					+ " for business object named " + boToSend);
		}
		log("Bo Size is : " + getBoSize(bo));
		return bo;
	}
	
	private int getBoSize(BusinessObject bo)
	{
		// Measures the object's size in bytes through its string message form.
		StringMessage aMessage = bo.toStringMessage();
		return aMessage.getSizeInBytes();
	}

	/**
	 * Reads one object from the current socket. A rejected class or a read error is printed,
	 * leaving testIQ and bError as they were.
	 */
	private void readTestInstanceQueue()
	{
	
	try
	{
		ObjectInputStream inputStream = new ObjectInputStream(readSocket.getInputStream())
		{
			protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
			{
				// InvalidClassException is an IOException, so it lands in the catch below.
				if (!isQueueClass(desc.getName()))
					throw new InvalidClassException(desc.getName(), "unexpected class in test instance queue");
				return super.resolveClass(desc);
			}

			protected Class resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException
			{
				throw new InvalidClassException("proxy classes are not accepted in test instance queue");
			}
		};
		testIQ = (TestInstanceQueue)inputStream.readObject();
		// Reset only after a successful read, so a failure from the previous queue does not carry
		// into this one.
		bError = false;
		inputStream.close();
	}catch(IOException ex)
	{
		System.out.println(ex.toString());
	}
	catch(ClassNotFoundException cnf)
	{
		System.out.println(cnf.toString());
	}
	}

	/**
	 * Strips array brackets first, so a single remaining character such as "I" (from "[I") is a
	 * primitive type and is accepted. "[Ljava.lang.String;" reduces to java.lang.String. Accepted
	 * classes are those under TestInstanceQueue's package prefix, subpackages included, and direct
	 * members of java.lang and java.util; java.util.concurrent classes are rejected.
	 */
	private static boolean isQueueClass(String className)
	{
		String name = className;
		while (name.startsWith("["))
			name = name.substring(1);
		if (name.length() == 1)
			return true;
		if (name.startsWith("L") && name.endsWith(";"))
			name = name.substring(1, name.length() - 1);
		String queueName = TestInstanceQueue.class.getName();
		String queuePackage = queueName.substring(0, queueName.lastIndexOf('.') + 1);
		return name.startsWith(queuePackage)
				|| (name.startsWith("java.lang.") && name.indexOf('.', "java.lang.".length()) == -1)
				|| (name.startsWith("java.util.") && name.indexOf('.', "java.util.".length()) == -1);
	}
}
