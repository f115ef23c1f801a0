/*
 * Runs a list of configured test cases as a connector that the framework drives through repeated
 * pollForEvents calls. init fetches the test case list. Each poll then does one of three things:
 * counts down to exit, replays the current case's receive directory, or loads the next case's
 * business object files and delivers them through the subscription manager. That last step happens
 * when the current case is done or its TimeOutThread has expired. AutoTestBOHandler validates
 * incoming objects and calls setTestCaseDone, which lets the next poll move on; TEST_DONE,
 * testcase_index and timer are the state these steps share.
 */
package Samples.AutoTestConnector;

import JalvoDor.BOHandlerBase;
import JalvoDor.BusObjJavaInterface;
import JalvoDor.ConnectorBase;
import JalvoDor.ConnectorInterface;
import JalvoDor.SubscriptionHandler;

import PrineVel.BusinessObject;
import PrineVel.CxVersion;
import PrineVel.NameFormatHandler;

import Samples.AutoTestConnector.Logger.TestLogger;
import Samples.AutoTestConnector.Testlogic.AutoTestConfigMgr;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AppConn extends ConnectorBase implements
	ConnectorInterface
{
	public final static String copyrights =
		"Licensed Material - Property of Acme "
		+ "Acme(R) Sampleworks(R) Servers(R) Version 4.1, 5724-C10. "
		+ "(C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. "
		+ "US Government Users Restricted Rights - Use, duplication "
		+ "or disclosure restricted by GSA ADP Schedule Contract with "
		+ "Acme Inc.";

	/**
	 * Static, so ObjectEventId values start at 1 and keep rising across every directory load and
	 * every test case.
	 */
	private static int ObjectEventIdCounter = 1;
	/**
	 * Index of the next case to set up; once a case is running it is one past that case, which
	 * sendReceiveBO relies on.
	 */
	private int testcase_index = 0;
	/**
	 * Starts true so that the first poll sets up test case 0.
	 */
	private boolean TEST_DONE = true;
	private boolean SHOULD_SHUTDOWN = false;
	/**
	 * Counts the idle polls after the last case; see pollForEvents.
	 */
	private int shutdown_count = 0;

	private TimeOutThread timer;
	// instance variable for messaging
	private SubscriptionHandler m_subscriptionMgr;
	/**
	 * Public static flag and counter, set outside this class to ask for a replay of the receive
	 * directory a few polls later.
	 */
	public static boolean SEND_RECEIVE_BO = false;
	public static int SEND_RECEIVE_BO_COUNT = 0;
	// Instance Variables for control;
	private ArrayList testCases = new ArrayList();
	private String currentTestCase;
	private DateFormat m_df = DateFormat.getDateTimeInstance();
	private BusinessObject m_echo;
	private ArrayList m_busObjArray = new ArrayList();
	/**
	 * Assigned only in getBOHandlerForBO, and setupTestCase calls setupValidator on it, so the
	 * framework must ask for a handler before the first case is set up.
	 */
	private AutoTestBOHandler m_handler;
	
	/**
	 * called from framework to initialize the connector prior to execution
	 * of pollForEvents
	 */
	public int init(BusObjJavaInterface parent, CxVersion frameworkVersion)
	{
		m_subscriptionMgr = SubscriptionHandler.getSubMgr();
		testCases = AutoTestConfigMgr.getInstance().getArrayOfAutoTestConfig();
		// All init should be done here
		log("Done initializing");
		return 0;
	}

	/**
	 * called from framework when the connector is shut down
	 */
	public int terminate()
	{
		log("Terminating");
		return 0;
	}
	
	public int pollForEvents()
	{
		log("Polling for events...");

		// Once every case has been set up, ten more polls return 0 with the count going 0 to 9,
		// and the eleventh exits the process.
		if(SHOULD_SHUTDOWN == true)
		{
			if(shutdown_count < 10)
			{
				System.out.println("Gooing to shutdown.." + shutdown_count);
				shutdown_count++;
				return 0;
			}
			else
			{
				System.out.println("SHUTTING DOWN." + shutdown_count);
				shutdown();
			}
		}
	
		// With the flag just set and the count at 0, the first two polls only raise the count to 2
		// and fall through to the test logic; the third sees 2 > 1, resets both and sends the
		// receive objects instead.
		if(SEND_RECEIVE_BO == true)
		{
			if(SEND_RECEIVE_BO_COUNT > 1)
			{
				SEND_RECEIVE_BO = false;
				SEND_RECEIVE_BO_COUNT = 0;
				
				return sendReceiveBO();
			}

			SEND_RECEIVE_BO_COUNT++;
			
		}
		
		if(TEST_DONE)
		{
			// True once every case has been set up, because each setup increments testcase_index.
			if(testcase_index == testCases.size())
			{
				SHOULD_SHUTDOWN = true;
				return 0;
			}
			setupTestCase(testcase_index++);
			return sendBusinessObjects(m_busObjArray);
		}
		else 
		{
			// move on to the next test case once the current one has timed out
			if(timer.runOutOfTime)
			{
				// The case is abandoned without a validator result; if it was the last one,
				// setupTestCase exits the process.
				logError("run out of time for test case "+ currentTestCase +"!");
				setupTestCase(testcase_index++);
				return sendBusinessObjects(m_busObjArray);
			}
			// TEST_DONE stays false only after a successful load, which also started the timer, so
			// this waits for either the validator or that timer.
			return 0;
		}
	}
	
	private int sendReceiveBO()
	{
		ArrayList boArr = new ArrayList();
		
		// testcase_index - 1 is the case set up most recently; objects loaded here are sent once
		// and not kept.
		loadBOsFromDirectory( ((AutoTestConfig)testCases.get(testcase_index - 1)).getReceiveBODirectory(),
			boArr);

		return sendBusinessObjects(boArr);
	}
	

    // this is used for sending connector sdk generated BOs
	//in one shot to a collaboration
	private int sendBusinessObjects(ArrayList boArray)
	{
		int status;

		if(boArray == null)
		{
			return 0;
		}

		for(int i = 0; i < boArray.size(); i++)
		{
			BusinessObject bo = (BusinessObject) boArray.get(i);
			// Entries set to null by an earlier call that stopped on a failure are skipped.
			if(bo != null)
			{
				// Deliver the BO to the server through subscription mgr
				status = m_subscriptionMgr.gotApplEvent(bo);
				log("Delivering event business object " + bo.getName()
					+ "." + bo.getVerb() + " With Key values: "
					+ bo.getPrintableKeys() + " At time: "
					+ m_df.format(new Date()));
				// Clearing each delivered slot means that after a -1 status the list keeps only
				// the objects not yet sent.
				boArray.set(i, null);
				log("Recieved STATUS = " + status);
				
				// stop sending further BOs once a delivery fails
				if(status == -1)
				{
					return status;
				}
			}
		}
		boArray.clear();
		return 0;
	}

	private int getBoSize(BusinessObject bo)
	{
		return bo.toStringMessage().getSizeInBytes();
	}

	public String getVersion()
	{
		return "4.1.0";
	}

	
	public BOHandlerBase getBOHandlerForBO(String name)
	{
		log("returning BOHandler for BO " + name);

		// A new handler replaces m_handler on every call, so only the latest one receives
		// setupValidator.
		m_handler = new AutoTestBOHandler(this);
		return m_handler;
	}

	void log(String msg)
	{
		TestLogger.getInstance().log(msg);
	}

	void log(Throwable th)
	{
		TestLogger.getInstance().log(th);
	}

	void logError(String msg)
	{
		TestLogger.getInstance().logError(msg);
	}

	void logSuccess(String msg)
	{
		TestLogger.getInstance().logSuccess(msg);
	}

	// Optional Methods

	public void suspend()
	{
		log("suspend called");
	}
	
	public void resume()
	{
		log("resume called");
	}

	//---------------------------------------------------------
	// Private Methods
	//---------------------------------------------------------
	private void setupTestCase(int index)
	{
		// Set first so that only a successful load leaves the case running; a failed load sets it
		// back and the next poll moves on.
		TEST_DONE = false;
		if(index >= testCases.size())
		{
			// shutdown ends the process through System.exit, so the lines below never run with an
			// index past the list.
			shutdown();
		}
		
		currentTestCase = ((AutoTestConfig)testCases.get(index)).getName();
		log("Start setup test case: "+ currentTestCase);
		
		if(loadBOsFromDirectory( ((AutoTestConfig)testCases.get(index)).getBoDir(),
			m_busObjArray) == false)
		{
			TEST_DONE = true;
			return;
		}
		
		m_handler.setupValidator(((AutoTestConfig)testCases.get(index) ));
			
		// The limit is in milliseconds because TimeOutThread passes it to Thread.sleep; the
		// default is 10000.
		timer = new TimeOutThread( this, 
			((AutoTestConfig)testCases.get(index)).getMaxTimeToRunTest() );
		timer.start();	
	
	}	
	private void shutdown()
	{
		log ("All the test cases have finished, shut down this connector");
		// Results are flushed here because System.exit ends the process right after.
		TestLogger.getInstance().flushResults();		
		System.exit(0);
	}
	
	private boolean loadBOsFromDirectory(String directory, ArrayList busObjArray)
	{
		// load all the business objects from this BO directory into the 
		// test environment. If no BO directory is set then take that as a hint
		// that the test case is done
		
		if(directory == null)
		{
			// A null directory marks the case done so the next poll advances; sendReceiveBO
			// reaches this when no receive directory is configured.
			TEST_DONE = true;
			return false;
		}
		
		busObjArray.clear();

		log("Loading all Business Objects from test environment : " + directory);
		File f = new File(directory);

        // File.list returns null when the path is not a directory; the loop then throws, and the
        // catch below returns false.
        String [] files = f.list();
		
		try {
		
			for (int i = 0; i < files.length; i++)
			{

				// Joined with no separator, so directory must end in one: "bos/" plus "a.txt"
				// gives "bos/a.txt".
				String filepath = directory + files[i];

				log("Reading file : " + filepath );					
				
				String tempStr = null;
				BufferedReader reader = new BufferedReader( new FileReader(filepath ));

				StringBuffer buffer; 
				buffer = new StringBuffer();
				
				while( (tempStr = reader.readLine()) != null)
				{
					buffer.append(tempStr);
					buffer.append("\n");  // Just to make printing the BO legible
				} 
				log("Done Reading BO File..");

				//	 Convert the String into a Business object
				NameFormatHandler nh = new NameFormatHandler();
				BusinessObject bo = (BusinessObject)nh.getBO(new String(buffer),
					null);

				// Each object takes the next counter value before being added, so ids never repeat
				// within one run.
				bo.setAttrValue("ObjectEventId", new Integer(ObjectEventIdCounter));
				
				log("Created Business Object:" + bo.getName() 
					+ " Verb: " + bo.getVerb()
					+ " Handler = " + (String)bo.getAttrValue(AutoTestConstants.HANDLER)
					+ " ObjectEventId = "+ ObjectEventIdCounter);
				
				busObjArray.add(bo);
				ObjectEventIdCounter ++;
				
			}
		}
		catch( Exception e)
		{
			// Any read or parse failure stops the load; objects added before it stay in the list.
			System.out.println(e);
			return false;
		}
		
		return true;
	}
	
	
    /**
     * Called by AutoTestBOHandler when the validator returns 1 or -1.
     */
    public void setTestCaseDone()
    {
        TEST_DONE = true;
    }
    
    /**
     * Returns whether the current case is done.
     */
    public boolean isTestCase()
    {
        return TEST_DONE;
    }

    public String getCurrentTestCaseName()
    {
        return currentTestCase;
    }    
	/**
	 * Polls without pause in an endless loop.
	 */
	public static void main (String[] args)
	{
		AppConn appConn = new AppConn();
				
		while(true)
		{
			appConn.pollForEvents();
		}
	}

	/**
	 * Marks a test case as timed out after sleeping for its maximum run time; pollForEvents reads
	 * runOutOfTime directly.
	 */
	static class TimeOutThread extends Thread
	{
		private long sleepTime;
		private boolean runOutOfTime;
		private final AppConn owner;

		TimeOutThread(AppConn owner, long sleepTime)
		{
			this.owner = owner;
			this.runOutOfTime = false;
			this.sleepTime = sleepTime;
			this.runOutOfTime = false;
		}

		public void run()
		{
			owner.log("start sleeping " + this.toString() + " for " + sleepTime);
			try
			{
				// An interrupt only ends the sleep early; the flag is still set below.
				Thread.sleep(sleepTime);
			}
			catch (InterruptedException ex)
			{
				owner.log(ex);
			}
			owner.log("waked up " + this.toString());

			runOutOfTime = true;
		}
	} // class TimeOutThread

} // public class AppConn
