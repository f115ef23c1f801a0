package JalvoDor;

import PrineVel.BenchMark.BenchSourceObjectCreator;
import PrineVel.BenchMark.BenchmarkUtil;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.InvalidBenchBOException;
import PrineVel.ReturnStatusDescriptor;

import Server.RepositoryServices.ReposBenchBusObj;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The <code>AgentBenchmarkWorkerThread</code> runs in a Connector Agent process
 * during the throughput test. It generates benchmark business objects for each
 * configured verb and passes them to the agent.
 */
public class AgentBenchmarkWorkerThread extends Thread
{
	/**
	 * the copyright message
	 */
	private static final String copyright = "(C) Copyright Example Company 1997, 2003.";
	private Agent theAgent;
	private BenchSourceObjectCreator myWorkloadGenerator;
	private HashMap busObjNameVerbPairs;
	private CxVector benchmarkBusObjs;
	private boolean stopRequested;
	private String requestTag;
	private int requestFrequency;	//how long to sleep (in milliseconds) after handing objectsPerPoll objects to the agent
	private int objectsPerPoll;	// how many objects to hand to the agent between sleeps

	public AgentBenchmarkWorkerThread (Agent theAgentBOM, BenchSourceObjectCreator boGenerator, CxVector benchBusObjs)
	{
		theAgent = theAgentBOM;
		myWorkloadGenerator = boGenerator;
		benchmarkBusObjs = benchBusObjs;
		initialize();
	}


	/**
	 * Called in the thread startup phase to fetch all the parameters and objects necessary
	 * to run within the context of the Agent JVM.
	 */
	private void initialize()
	{
		// Maps business object name to its verbs; a duplicate name replaces the earlier entry.
		busObjNameVerbPairs = new HashMap();
		for (int i = 0; i < benchmarkBusObjs.size(); i++)
		{
			ReposBenchBusObj nextObj = (ReposBenchBusObj) benchmarkBusObjs.elementAt(i); 
			String name = nextObj.getBusObjName();
			String verb = nextObj.getVerb();
			Enumeration enumeration;
			enumeration =  BenchmarkUtil.parseVerbs(verb);
			ArrayList verbsList = new ArrayList();
			String thisVerb;
			while (enumeration.hasMoreElements())
			{
				thisVerb = (String) enumeration.nextElement();
				verbsList.add(thisVerb);
			}
			busObjNameVerbPairs.put(name, verbsList);
		}
			
		// Passed with every object handed to DoVerbFor.
		requestTag = "ETR";

		AppEndConfig theConfig = (AppEndConfig)theAgent.getConfig();
		String objectsPerPollStr = theConfig.getConfigProp("NumObjectsPerPoll");
		try
		{	
			// A missing or non-numeric value falls back to one object per poll and logs a message.
			objectsPerPoll = Integer.parseInt(objectsPerPollStr);
		}
		catch (NumberFormatException nfe)
		{
			objectsPerPoll = 1;
			CxContext.log.logMsg(CxContext.msgs.generateMsg(80000, 5));
		}

		try
		{
			String frequency = theConfig.getConfigProp("AgentThroughputRequestFrequency");
			requestFrequency = Integer.parseInt(frequency);
		}
		catch (NumberFormatException npe)
		{
			requestFrequency = 100; // default is 100 ms.
		}
		CxContext.log.logMsg(CxContext.msgs.generateMsg(80001, 5, String.valueOf(requestFrequency)));
		CxContext.log.logMsg(CxContext.msgs.generateMsg(80002, 5, String.valueOf(objectsPerPoll)));
	}

	public void run()
	{

		CxContext.log.logMsg(CxContext.msgs.generateMsg(80003, 5));

		while (!stopRequested)
		{
			// Each poll restarts from the first map entry; once the entries run out, the last
			// entry is reused until objectsPerPoll objects have been sent.
			Set objSet = busObjNameVerbPairs.entrySet();
			Iterator it = objSet.iterator();
			String thisVerb;
			ArrayList verbsList;
			int count = 0;
			Map.Entry nextEntry = null;

			while (!stopRequested && count < objectsPerPoll)
			{
				if (it.hasNext())
				{
					nextEntry = (Map.Entry) it.next();
				}

				String objName = (String)nextEntry.getKey();
				verbsList = (ArrayList)nextEntry.getValue();


				thisVerb = null;
				// Stops mid-list when the poll quota is reached, so the remaining verbs of that
				// entry are not sent in this poll.
				for (int i = 0; i < verbsList.size() && count < objectsPerPoll; i++)
				{
					if (stopRequested)
					{
						break;
					}
					count++;
					thisVerb = (String) verbsList.get(i);

					// create the business object and set its verb
					BusinessObject nextBO = null;
					try
					{
						nextBO = myWorkloadGenerator.getBusinessObject(objName);
						nextBO.setVerb(thisVerb);
					}
					catch (BusObjInvalidVerbException invVerb)
					{
						CxContext.log.logMsg(invVerb);
					}
					catch (InvalidBenchBOException invo)
					{
						CxContext.log.logMsg(invo);
					}
					catch (Throwable t)
					{
						CxContext.log.logMsg(CxContext.msgs.generateMsg(80004, 6, t.toString()));
					}

					if (nextBO == null)
					{
						continue;
					}

					//form the item
					StringBucket item = new StringBucket(nextBO.toStringMessage().toString());

					ReturnStatusDescriptor rtnStatus = new ReturnStatusDescriptor();
					String cookie = nextBO.toString();
					theAgent.DoVerbFor(item, cookie, false, requestTag, rtnStatus);

				}
			}
			try
			{
				// A value of 0 or less means polls follow each other without sleeping.
				if (requestFrequency > 0)
				{
					Thread.sleep(requestFrequency);
				} //just take a breather
			}
			catch (InterruptedException ie)
			{
			}
		}
	}
	  /**
	   * stop this thread
	   */
	  public void stopThread()
	  {
		  // Only sets the flag; run checks it before each object and each poll, so the object in
		  // progress is still finished.
		  stopRequested = true;
	  }

}
