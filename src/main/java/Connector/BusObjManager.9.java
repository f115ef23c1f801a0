package Connector;

import PrineVel.Activation.ActivationFactory;
import PrineVel.Activation.ActivationService;
import PrineVel.BenchMark.BenchConsts;
import PrineVel.BenchMark.BenchCoordinator;
import PrineVel.BenchMark.BenchParticipant;
import PrineVel.BenchMark.BenchSourceObjectCreator;
import PrineVel.BenchMark.BenchTimer;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusObjSpec;
import PrineVel.BusinessObject;
import PrineVel.Connectors.ConnectorConstants;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxHashMap;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.Exceptions.BenchInputFileException;
import PrineVel.Exceptions.BenchMarkInitFailedException;
import PrineVel.Exceptions.BenchmarkRuntimeException;
import PrineVel.Exceptions.BenchmarkShutdownException;
import PrineVel.Exceptions.BenchmarkUnsyncFailedException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.InvalidBenchBOException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.ClientProxy;
import PrineVel.Messaging.CwConnectorMonitorInfo;
import PrineVel.Messaging.IIOP.IDLAgentProxy;
import PrineVel.Messaging.ServerTransportManager;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.Subscription;
import PrineVel.SystemManagement.MonitorConstants;
import FlowControl.FCSStateListener;

import PrideTia.BenchProperty;
import PrideTia.IBenchAdmin;
import Server.RepositoryServices.ReposBenchBusObj;
import Server.RepositoryServices.ReposBenchComponent;
import Server.RepositoryServices.ReposBenchMark;
import Server.RepositoryServices.ReposConnector;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class BusObjManager implements BusObjConsumer, BusObjPublisher, AgentProxyConsumer,SubmissionClientInterface, IQClient, Controller, SchedulerCallback, MonitorConstants, EventSequencingDestination, BenchParticipant, FCSStateListener
{
	private String connectorName;
	private BOMDomainState bomDomainState;
	protected  ClientProxy agentProxy;		
	private ServerTransportManager srvTransportManager;
	private ControllerEndConfig connEndConfig;
	private Hashtable supportedBOs;
	private boolean benchMarking =false;
	private ActivationService activationService;
	public volatile boolean connectorStateLock = false;
	private ReposConnector myConfig;
	
    public Integer memoryCheckSemaphore = new Integer(0);
    private CxHashMap perfHashMap = new CxHashMap(7);
	 protected ReposBenchMark benchConfig;
     protected ReposBenchComponent benchComponentConfig;
	 protected BenchCoordinator theCoordinator;
     protected BenchSourceObjectCreator workloadGenerator;
	 protected ConnectorBenchmarkWorkerThread benchmarkWorkerThread;
	 protected boolean bench_botm;
	 protected boolean benchGenerateBO;
	 private double benchNumObjectsProcessed;
	 private ArrayList benchSamples;
	 private Thread samplingThread;
	 private String  objectMapDirection;
     protected int benchTraceLevel;
	 private IBenchAdmin benchAdminProxy;
	
protected void runBenchmark()
	{
	String benchmarkType = null;
	benchmarkType = benchConfig.getBenchMarkType();
	
	// Only business object throughput benchmarks are run; every other type returns without
	// starting any thread.
	if (!benchmarkType.equalsIgnoreCase("BusinessObjectThroughputBenchMark"))
		{	
			return;
		}
// GenericToApp runs the worker thread; every other direction runs the sampling thread, which must
// already exist.
if (objectMapDirection.equalsIgnoreCase("GenericToApp"))
		{
			benchmarkWorkerThread.start();
		}
		else
		{
			samplingThread.start();
		}
		if(this.benchTraceLevel > 1)
		{
			CxContext.trace.write("BenchMark",getName()," Executing Benchmark : "+benchConfig.getEntityName());
		}
		

		
	}
/**
* Method createBOGenerator.
* @throws BenchMarkInitFailedException
*/
public void createBOGenerator() throws BenchMarkInitFailedException
{
Vector allBenchBusObjs = benchComponentConfig.getAllBOs();
	if((allBenchBusObjs != null) && (allBenchBusObjs.size() != 0))
	{
		String inputFileProperty = benchComponentConfig.getProperty("BenchInputFile");
		// An input file takes precedence over the configured BO names and sizes, but is only
		// consulted when at least one bench BO is configured.
		if((inputFileProperty != null) && (inputFileProperty.trim().length() > 0))
		{
			try
			{
				if(this.benchTraceLevel > 2)
				{
					CxContext.trace.write("BenchMark",getName()," Creating workload generator with file : "+inputFileProperty);
				}
				workloadGenerator = new BenchSourceObjectCreator(inputFileProperty);
				return;
			}
			catch(BenchInputFileException bife)
			{
					throw new BenchMarkInitFailedException(bife.getExceptionObject());
			}
		}
		else
		{
				ReposBenchBusObj nextBusObj = null;
				Enumeration enumeration = allBenchBusObjs.elements();
				CxVector boNamesVector = new CxVector();
				CxVector boSizesVector = new CxVector();
				String boName = null;
				int boSize = 0;
				while(enumeration.hasMoreElements())
				{
					nextBusObj = (ReposBenchBusObj)enumeration.nextElement();
					boName = nextBusObj.getBusObjName();
					boSize = nextBusObj.getSize();
					boNamesVector.addElement(boName);
					boSizesVector.addElement(new Integer(boSize));
				}
				try
				{
					if(this.benchTraceLevel > 2)
					{
						CxContext.trace.write("BenchMark",getName()," Creating workload generator with built in BO generator ");
					}
					if(this.benchTraceLevel > 4)
					{
						CxContext.trace.write("BenchMark",getName()," Desired BOs : "+boNamesVector.toString());
						CxContext.trace.write("BenchMark",getName()," Desired BO sizes : "+boSizesVector.toString());
					}
					workloadGenerator = new BenchSourceObjectCreator(boNamesVector,boSizesVector,false,null,null,null);
					CxExceptionObject cxObj;
					String thisBOName = null;
					int thisBODesiredSize = 0;
					int thisBOActualSize = 0;
					BusinessObject sampleBO = null;
					for(int counter =0;counter<boNamesVector.size();counter++)
					{
						thisBOName = (String)boNamesVector.elementAt(counter);
						thisBODesiredSize = ((Integer)boSizesVector.elementAt(counter)).intValue();
						sampleBO = workloadGenerator.getBusinessObject(thisBOName);
						// The size check compares the message string length of a sample BO to the
						// configured size. A mismatch is only logged and the generator is still
						// kept.
						thisBOActualSize = sampleBO.toStringMessage().toString().length();
						if(thisBOActualSize != thisBODesiredSize)
						{
							cxObj = CxContext.msgs.generateMsg(45155, 1, benchConfig.getEntityName(),thisBOName,(new Integer(thisBODesiredSize)).toString(),(new Integer(thisBOActualSize)).toString());
							CxContext.log.logMsg(cxObj);
						}
					}
					return;
				}
				catch(InvalidBenchBOException ibbe)
				{
					throw new BenchMarkInitFailedException(ibbe.getExceptionObject());
				}
		}
	}
	else
	{
			// No bench BOs configured (null or empty) is an init failure.
			CxExceptionObject cxExcpObj = CxContext.msgs.generateMsg(45148, 7,benchConfig.getEntityName(),getName());
			throw new BenchMarkInitFailedException(cxExcpObj);
	}

}
/**
* Method getParticipantName.
* @return String
*/
public String getParticipantName()
{
	return getName();

}

/**
* Method getBenchProperties.
* @return BenchProperty[]
*/
public BenchProperty[] getBenchProperties()
{
		ArrayList agentBenchmarkProperties = new ArrayList();
		BenchProperty aBenchProperty = null;
		String propertyName = null;
		String propertyValue = null;
		String[] benchmarkPropertyNamesList = {"BenchTimeInMinutes","BenchMinutesTillSteadyState","NumSamples","BenchTraceLevel","BenchMarkType","BenchMapped","ObjectMapDirection","BenchmarkName"};
		String[] componentPropertyNamesList = {"BenchInputFile","WorkloadBusObjVector","ConsumeSuccessRate","NumObjectsPerPoll","PollFrequency","AppResponseTimeInMSecs"};
		if (this.benchTraceLevel > 2)	
		{
			CxContext.trace.write("BenchMark",getName()," Retrieving benchmark properties ");
		}
		// When no benchmark is configured, an empty array is returned rather than null.
		if(!benchMarking)
		{
			BenchProperty[] propArray = new BenchProperty[0];
			if (this.benchTraceLevel > 4)	
			{
				CxContext.trace.write("BenchMark",getName()," No benchmark configured - returning no properties ");
			}
			return propArray;
		}
	
	for(int i=0;i<benchmarkPropertyNamesList.length;i++)
	{
		propertyName =  benchmarkPropertyNamesList[i];
		propertyValue = benchConfig.getBenchProperty(propertyName);
		// Only the names listed in setDefaultBenchPropertyValue get a default; any other missing
		// property is passed on as null.
		if(propertyValue == null) propertyValue = setDefaultBenchPropertyValue(propertyName,propertyValue);
		// Special case: the BenchmarkName property carries the benchmark's entity name.
                if(propertyName.equalsIgnoreCase("BenchmarkName")) propertyValue = benchConfig.getEntityName();
		aBenchProperty = new BenchProperty(propertyName,propertyValue);
		agentBenchmarkProperties.add(aBenchProperty);
		if (this.benchTraceLevel > 4)	
		{
			CxContext.trace.write("BenchMark",getName()," Property name : "+propertyName+" propertyValue : "+propertyValue);
		}
	}
	propertyName = "isWorkloadGenerator";
	String componentPropertyValue = benchComponentConfig.getProperty(propertyName);
	// A missing property gives false, as does any value other than "true" in any case.
	boolean valueSetByUser = (new Boolean(componentPropertyValue)).booleanValue();
	String benchmarkType = benchConfig.getBenchMarkType();
/* The agent generates the workload for BOTM in the App to Generic direction, for agent
*  throughput benchmarks, and for collaboration or business process throughput benchmarks
*  when the user has asked for it.
*/
	if((bench_botm && objectMapDirection.equalsIgnoreCase("AppToGeneric")) || benchmarkType.equalsIgnoreCase("AgentThroughputBenchMark") || (((benchmarkType.equalsIgnoreCase("CollaborationThroughputBenchMark")) || (benchmarkType.equalsIgnoreCase("BusinessProcessThroughputBenchMark")))&& valueSetByUser)) 
	{
		propertyValue = new String("true");
	}
	else
	{
		propertyValue = new String("false");
	}
	aBenchProperty = new BenchProperty(propertyName,propertyValue);
	agentBenchmarkProperties.add(aBenchProperty);

/* The agent provides the samples for BOTM in the Generic to App direction
*  and for agent throughput benchmarks.
*/
	propertyName = "IsSampleProvider";
	// The agent is the sample provider for BOTM in the GenericToApp direction and for agent
	// throughput benchmarks.
	if((bench_botm && objectMapDirection.equalsIgnoreCase("GenericToApp")) || benchmarkType.equalsIgnoreCase("AgentThroughputBenchMark"))
	{
		propertyValue = new String("true");
	}
	else
	{
		propertyValue = new String("false");
	}
	aBenchProperty = new BenchProperty(propertyName,propertyValue);
	agentBenchmarkProperties.add(aBenchProperty);
	for(int j=0;j<componentPropertyNamesList.length;j++)
	{
		propertyName =  componentPropertyNamesList[j];
		if(!propertyName.equalsIgnoreCase("WorkloadBusObjVector"))
		{
			propertyValue = benchComponentConfig.getProperty(propertyName);
			if(propertyValue == null) propertyValue = setDefaultBenchPropertyValue(propertyName,propertyValue);
			aBenchProperty = new BenchProperty(propertyName,propertyValue);
			agentBenchmarkProperties.add(aBenchProperty);
			if (this.benchTraceLevel > 4)	
			{
				CxContext.trace.write("BenchMark",getName()," Property name : "+propertyName+" propertyValue : "+propertyValue);
			}
		}
	}
	Vector allBenchBusObjs = benchComponentConfig.getAllBOs();
	// WorkloadBusObjVector is skipped in the component loop above and added here last, built by
	// joining each bench BO's toString with no separator.
	CxStringBuffer benchObjsString = new CxStringBuffer(BenchConsts.DEFAULT_STRING_BUFFER_SIZE);
	for(int p =0;p<allBenchBusObjs.size();p++)	
	{
		benchObjsString.append(	((ReposBenchBusObj)allBenchBusObjs.elementAt(p)).toString() );
	}
		aBenchProperty = new BenchProperty("WorkloadBusObjVector",benchObjsString.toString());
	agentBenchmarkProperties.add(aBenchProperty);
	BenchProperty[] returnProps = (BenchProperty[])agentBenchmarkProperties.toArray(new BenchProperty[0]);
	return returnProps;
}
	
protected String setDefaultBenchPropertyValue(String benchPropertyName,String benchPropertyValue)
{
	// Defaults apply only to the names below; any other name returns the value passed in
	// unchanged, which callers pass as null.
	if(benchPropertyName.equalsIgnoreCase("BenchMarkType")) benchPropertyValue = new String(benchConfig.getBenchMarkType());
	else if(benchPropertyName.equalsIgnoreCase("NumObjectsPerPoll")) benchPropertyValue = new String("1");
	else if(benchPropertyName.equalsIgnoreCase("PollFrequency") || benchPropertyName.equalsIgnoreCase("PollFrequency")) 
		benchPropertyValue = (new Integer(100)).toString();
	else if(benchPropertyName.equalsIgnoreCase("ConsumeSuccessRate")) benchPropertyValue = new String("100");
	else if(benchPropertyName.equalsIgnoreCase("IsSampleProvider")) benchPropertyValue = new String("false");
	return benchPropertyValue;
}

	public IBenchAdmin getBenchAdminProxy()
	{
		return benchAdminProxy;
	}

	
	/**
	* Creates the sampling thread, which runs a BenchTimer with the configured run time,
	* steady state time and number of samples. The thread is started by runBenchmark.
	* @exception BenchMarkInitFailedException
	*/
	public void spawnSamplingThread() throws BenchMarkInitFailedException
	{
	int timeToRun = 0;
	int steadyStateTime = 0;
	int numSamples = 0;
	String benchTimeStr = benchConfig.getBenchProperty("BenchTimeInMinutes");
	String steadyStateTimeStr = benchConfig.getBenchProperty("BenchMinutesTillSteadyState");
	String samplesStr = benchConfig.getBenchProperty("NumSamples");
	try
	{
		timeToRun = Integer.parseInt(benchTimeStr);
		steadyStateTime = Integer.parseInt(steadyStateTimeStr);
		numSamples = Integer.parseInt(samplesStr);
		if(this.benchTraceLevel > 4)
		{
			CxContext.trace.write("BenchMark",getName(),"Starting benchmark timer thread with variables : ");
			CxContext.trace.write("BenchMark",getName(),"Time to Run : "+timeToRun + "Steady State Time : "+steadyStateTime + " Num Samples : "+numSamples);
		}
	}
	catch(Throwable e)
	{
		CxExceptionObject ex1 = CxContext.msgs.generateMsg(45149, 6, benchConfig.getEntityName(),getName());
		throw new BenchMarkInitFailedException(ex1);
	}
		if(this.benchTraceLevel > 3)
		{
			CxContext.trace.write("BenchMark",getName()," Spawning Benchmark Timer Thread");
		}

	// Minutes are converted to seconds for the timer, e.g. 10 run minutes and 2 steady-state
	// minutes give 600 and 120.
	BenchTimer benchTimer = new BenchTimer(this,timeToRun*60,steadyStateTime*60,numSamples);
	// The thread is only created here; runBenchmark starts it, so this must run first for any
	// direction other than GenericToApp.
	samplingThread = new Thread(benchTimer);
	
}

/**
* Method getSample.
* Callback method - records the number of objects processed so far as a sample.
* @return int
* @exception BenchmarkRuntimeException
*/
public int getSample(String timerThreadName) throws BenchmarkRuntimeException
{
	// Each sample is the running total of objects processed at the time of the call, not the count
	// since the previous sample. The return value is always 0.
	benchSamples.add(new Double(benchNumObjectsProcessed));	
	if(this.benchTraceLevel > 4)
	{
		CxContext.trace.write("BenchMark",getName()," Sample # : "+benchSamples.size()+" value : "+benchNumObjectsProcessed);
	}
	return 0;
}

/**
 * Method benchShut.
 * @throws BenchmarkShutdownException
 */
public void benchShut() throws BenchmarkShutdownException
{
	// The worker thread is stopped only for BOTM, and always before the agent is terminated.
	if((bench_botm) && (benchmarkWorkerThread != null)) 	
	{
		benchmarkWorkerThread.stopThread();
	}
	// In all cases terminate is called on the agent proxy
	ClientProxy agentProxy = srvTransportManager.getClientProxy();
	try
	{
		agentProxy.terminate();
	}
		catch(TransportException txe)
	{
		CxExceptionObject cxo = txe.getExceptionObject();
		// A transport failure during terminate is rethrown as a shutdown failure, with the same
		// exception object.
		throw new BenchmarkShutdownException(cxo);
	}
		
}
	
/**
 * Method unsync
 * @param SampleSet
 * @throws BenchmarkUnsyncFailedException
 */
public void unsync(double[] SampleSet) throws BenchmarkUnsyncFailedException
{
	if(this.benchTraceLevel > 1)
	{
		CxContext.trace.write("BenchMark",getName()," Unsyncing from coordinator");
	}
		
	String benchmarkType = null;
	benchmarkType = benchConfig.getBenchMarkType();
	
	// Agent-generated workloads (BOTM with generated BOs) and agent throughput benchmarks report
	// the samples passed in, which must be non-empty. Other BOTM runs report the samples gathered
	// by getSample. Any other combination sends nothing to the coordinator.
	if(((bench_botm) && (benchGenerateBO)) || benchmarkType.equalsIgnoreCase("AgentThroughputBenchMark"))
	{
		if((SampleSet == null) || (SampleSet.length ==0))
		{
			CxExceptionObject cx2 = CxContext.msgs.generateMsg(45141, 6,benchConfig.getEntityName(),getName());
			throw new BenchmarkUnsyncFailedException(cx2);
		}
		theCoordinator.unsync(SampleSet,getParticipantName());
		return;	
	}
	else if(bench_botm)
	{
		double[] samples = new double[benchSamples.size()];
		Double nextSample;
		for(int i=0;i < samples.length;i++)
		{
				nextSample = (Double)benchSamples.get(i);
				samples[i] = nextSample.doubleValue();
		}
		theCoordinator.unsync(samples,getParticipantName());
		return;	
	}
	return;
}

/**
 * Returns the code of the configured delivery transport, MQ when the property can't be read.
 */
public int getDeliveryTransportType()
{
	String type = "MQ";
	try
	{
		// type stays MQ only when getProperty throws; a null return is passed on as is.
		type = connEndConfig.getProperty("DeliveryTransport");
	}
	catch(Exception e)
	{
		if (connEndConfig.isTraceEnabled())
			trace("Couldn't find attribute for connector " + connectorName + " attribute " + "DeliveryTransport" + " Defaulting to " + "MQ");
	}
	return ConnectorConstants.getTransportCode(type);
}

/**
 * Adds subscriptions for newly supported business object specs and removes
 * those for specs that are no longer supported.
 */
public void updateSupportedBOSpecList(ReposConnector reposConn) throws RepositoryException
{
	myConfig = reposConn;
	Vector newBONames = reposConn.getSupportedBusObjSpecsVector();
	Enumeration theNewBOList = newBONames.elements();
	String specName = null;
	while(theNewBOList.hasMoreElements())
	{
		specName = (String)theNewBOList.nextElement();
		// Specs that already have a subscription list are left unchanged.
		if(getSubscriptionList(specName) == null)
		{
			BusObjSpec curSpec = CxContext.getSpecDir().find(specName);
			if(curSpec != null)
			{
				// The subscription flag is the inverse of whether the spec is mapped. Specs not
				// found in the spec directory are skipped and not added to supportedBOs.
				addSubscriptionList(specName, new Subscription(curSpec, !reposConn.isMapped(specName)));
				supportedBOs.put(specName, specName);
			}
		}
	}
	// The removal pass runs only when the counts differ.
	if(newBONames.size() != supportedBOs.size())
	{
		// Names are collected first and removed afterwards, so supportedBOs is not changed while
		// it is being enumerated.
		CxVector boNamesToRemove = new CxVector();
		Enumeration theOldBOList = supportedBOs.elements();
		while(theOldBOList.hasMoreElements())
		{
			specName = (String)theOldBOList.nextElement();
			if(newBONames.indexOf(specName) == -1)
				boNamesToRemove.addElement(specName);
		}
		for(int i=0;i<boNamesToRemove.size();i++)
		{
			specName = (String)boNamesToRemove.elementAt(i);
			supportedBOs.remove(specName);
			removeSubscriptionList(specName);
		}
	}
}

public void lockConnectorState(boolean state)
{
	// Writes are serialized on memoryCheckSemaphore, so that field must not be reassigned. The
	// flag is volatile, so isConnectorStateLocked reads it without taking the lock.
	synchronized(memoryCheckSemaphore)
	{
		connectorStateLock = state;
	}
}

private boolean isConnectorStateLocked()
{
	return connectorStateLock;
}

  public void setAgentDomainState(int state)
  {
	bomDomainState.setAgentStatus(state); 
  }

  public void setAppDomainState(int state)
  {
                 bomDomainState.setApplicationStatus(state);
  }

  public byte[] getSerializedAgentMonitors() throws TransportException
  {
	  return agentProxy.getSerializedAgentMonitors();
  }

  public void restartConnectorAgent() throws InterchangeExceptions
  {
	try
	  {
		// The restart happens only when OADAutoRestartAgent is "true", ignoring case. A missing
		// property fails here and is wrapped below like any other exception.
		if (connEndConfig.getProperty("OADAutoRestartAgent").equalsIgnoreCase("true"))
		  {
			if (connEndConfig.isTraceEnabled())
			  trace("restart the Connector Agent");
		
			// The activation service is created on first use and reused after that.
			if (activationService == null)
			  activationService = ActivationFactory.getActivationObj("OAD", "Connector");  
			activationService.activate(connectorName);
		  }

	  } catch (Exception e)
		{
		  throw new InterchangeExceptions(CxContext.msgs.generateMsg(24102, 6, e.getMessage()));
		}
  }
  
  
  
  /**
   * Used to get the snapshots of Performance status from the Agent
   */
  
  public CwConnectorMonitorInfo[] getSerializedAgentPerfMonitors() throws TransportException
  {
	  // Requires the agent proxy to be an IDLAgentProxy; any other proxy type fails the cast.
	  return  ((IDLAgentProxy)agentProxy).getSerializedAgentPerfMonitors(); 
  }
  
  /** 
   * Used to add the performance trace level of a business object
   */
  
  public void addPerfBOTracelevel(String boName, int perfTraceLevel)
  {
  	// A later call for the same BO replaces the earlier level.
  	perfHashMap.put(boName,new Integer(perfTraceLevel));
  }
 
  
  /** 
   * Used to getbo's perfMonitorLevel 
   */
  
  public int getBOPerftracelevel(String boName)
  {
  	Object o = perfHashMap.get(boName);
  	if(o == null)
  	{
	    // BOs with no recorded level report 0.
	    return 0; 
	}
	return ( (Integer) o).intValue(); 
  }
  
  
  
   
  private void MonitorMapping(String mappingType, boolean action){
  	
  	
  
  	// true starts the timer for the mapping type and false finishes it, so both calls must pass
  	// the same type to close the same timer.
  	if(action){
  		
  		if(mappingType == "SUBSCRIPTION_DELIVERY")
  			CxContext.startTimeStamping(getName(), "MappingServiceTimeonsubscriptiondelivery", true, 1);
  		else if(mappingType == "CONSUME")
  		   	CxContext.startTimeStamping(getName(), "MappingServiceTimeonConsume", true, 1);
  		else if(mappingType == "DELIVERBUSOBJ")
  			CxContext.startTimeStamping(getName(), "MappingServiceTimeondeliverBusobj", true, 1);
  		else if(mappingType == "ACCESS_RETURN_REQUEST")
  			CxContext.startTimeStamping(getName(), "MappingServiceTimeonAccess_Return_Request", true, 1);
  		
  	}
  	else{
  		
  		if(mappingType == "SUBSCRIPTION_DELIVERY")
  			CxContext.finishTimeStamping(getName(), "MappingServiceTimeonsubscriptiondelivery", true, 1);
  		else if(mappingType == "CONSUME")
  		   	CxContext.finishTimeStamping(getName(), "MappingServiceTimeonConsume", true, 1);
  		else if(mappingType == "DELIVERBUSOBJ")
  			CxContext.finishTimeStamping(getName(), "MappingServiceTimeondeliverBusobj", true, 1);
  		else if(mappingType == "ACCESS_RETURN_REQUEST")
  			CxContext.finishTimeStamping(getName(), "MappingServiceTimeonAccess_Return_Request", true, 1);
  		 		
  	}	
  	
  }
}
