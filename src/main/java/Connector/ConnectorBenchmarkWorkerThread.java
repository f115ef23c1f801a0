package Connector;

import PrineVel.BenchMark.BenchSourceObjectCreator;
import PrineVel.BenchMark.BenchmarkUtil;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.InvalidBenchBOException;

import Server.RepositoryServices.ReposBenchBusObj;
import Server.RepositoryServices.ReposBenchMark;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * This is a Worker thread that produces events and send to the 
 * connector agent.  This is used by Benchmark service.
 */
public class ConnectorBenchmarkWorkerThread extends Thread {

	private static final String copyright =
	"(C) Copyright Example Vendor 1997, 2003.";

	// Reference to parent class
	private BusObjManager myParent;

	// Reference to the Benchmark configuration object
	private ReposBenchMark myConfig;

	// This is the workload generator which is needed to create business objects
	private BenchSourceObjectCreator myWorkloadGenerator;

	// Stop the thread from running if necessary
	private boolean stopRequested;

	// Mapping of business object names to verbs so that we can create objects using appropriate Verbs
	private HashMap verbsListByBo;

	// Determine how long to wait in between polls
	private long pollFrequency;

	// Determine how many objects to create each poll to deliver to connector agent
	private int objectsPerPoll;

	public ConnectorBenchmarkWorkerThread(BusObjManager myParentObject,
									      ReposBenchMark benchConfigObj)
	{
		myParent = myParentObject;
		myConfig = benchConfigObj;		

		// init reads from myParent, so both fields must be set before it runs.
		init();
	}

	protected void init()
	{
		myWorkloadGenerator = myParent.workloadGenerator;
		verbsListByBo = new HashMap();	


		// Get the business objects and the appropriate verbs the connector agent will generate
		Vector allBusObjs = myParent.benchComponentConfig.getAllBOs();
		// Each business object name maps to its list of verbs. A repeated name replaces the
		// earlier list.
		Enumeration enumeration = allBusObjs.elements();
		ReposBenchBusObj nextBO = null;
		String boName = null;
		String allVerbs = null;
		String nextVerb = null;
				
		while (enumeration.hasMoreElements())
		{
			nextBO = (ReposBenchBusObj)enumeration.nextElement();
			boName = nextBO.getBusObjName();
			allVerbs = nextBO.getVerb();   // returns comma seperated list of verbs

			Enumeration verbsEnum = BenchmarkUtil.parseVerbs(allVerbs);
			ArrayList boVerbs = new ArrayList();
			while (verbsEnum.hasMoreElements())
			{
				nextVerb = (String)verbsEnum.nextElement();
				boVerbs.add(nextVerb);
			}
			
			verbsListByBo.put(boName,boVerbs);
		}

		// Process the properties for this benchmark subcomponent

		// Get the number of objects that will be generated per poll
		String objectsPerPollStr = myParent.benchComponentConfig.getProperty("NumObjectsPerPoll");		
		// A missing or non-numeric NumObjectsPerPoll falls back to 1. A value of zero or less
		// generates nothing on any pass.
		try {
			objectsPerPoll = Integer.parseInt(objectsPerPollStr);			
		} catch (Exception e) {
			objectsPerPoll = 1;
		}

		// Get the frequency this agent will generate events
		String pollFreqStr = myParent.benchComponentConfig.getProperty("PollFrequency");
		// A missing or non-numeric PollFrequency falls back to 1000 ms. A value of zero or less
		// skips the sleep, so passes run back to back.
		try {
			pollFrequency = Integer.parseInt(pollFreqStr);
		} catch (Exception e) {
			pollFrequency = 1000;	// default to 1 sec
		}
	}
		
	public void run()
	{

		try {

			// Each pass sends objectsPerPoll objects for every verb of every business object, then
			// sleeps. For example, 2 objects with 3 verbs each at 5 per poll give 30 deliveries
			// per pass.
			while (!stopRequested)
			{
				Set allObjects = verbsListByBo.entrySet();
				String boName = null;
				String nextVerb = null;
				BusinessObject nextBO = null;

				Iterator it = allObjects.iterator();
				// stopRequested is checked at every loop level, so a stop takes effect after the
				// current delivery.
				while (it.hasNext() && !stopRequested) {
					Map.Entry nextEntry = (Map.Entry)it.next();
					boName = (String)nextEntry.getKey();
					ArrayList verbList = (ArrayList)nextEntry.getValue();
	
					for (int k=0; k<verbList.size() && (!stopRequested); k++)
					{
						nextVerb = (String)verbList.get(k);
	
						for (int i=0; i<objectsPerPoll && (!stopRequested); i++)
						{
							try
							{
								nextBO = myWorkloadGenerator.getBusinessObject(boName);
								nextBO.setVerb(nextVerb);
							} catch (InvalidBenchBOException invbo) {
								CxContext.log.logMsg(invbo);
								continue;
							} catch (BusObjInvalidVerbException inve) {
								CxContext.log.logMsg(inve);
								continue;
							}
			
							// Wrap the object in a DeliveryItem for consumption
							DeliveryItem di = new DeliveryItem();
							di.setContent(nextBO);
	
							// Send the delivery item to be consumed
							try
							{
								// A failed delivery is logged, and the loop continues with the
								// next object.
								myParent.ConsumeSync(di);
							} catch (InterchangeExceptions ixe) {
								CxContext.log.logMsg(ixe);
							}
						}
					}
				}
		
				// Don't poll too fast!
				if (pollFrequency > 0) {
					try {
						// An interrupt only cuts the sleep short. The loop keeps running until
						// stopThread is called.
						Thread.sleep(pollFrequency);
					} catch (InterruptedException ie) {
						// do nothing
					}
				}
			}
	
		} catch (java.lang.OutOfMemoryError oomr1) {
        	/* Logging may fail again while memory is exhausted */
        	try {
             	CxContext.log.logMsg(oomr1);
        	} catch (java.lang.OutOfMemoryError oomr2) {
            	// do nothing
        	}
			// After an OutOfMemoryError the whole process exits with status -1.
			while (true)
			{
            	System.exit(-1);
			}
		} catch (Throwable t) {
			// Any other Throwable is logged and ends the thread.
			CxContext.log.logMsg(t);
		}
	}

	public void stopThread()
	{
		stopRequested = true;
	}

}
