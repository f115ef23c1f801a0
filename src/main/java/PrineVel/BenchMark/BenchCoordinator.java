package PrineVel.BenchMark;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.BenchMarkInitFailedException;
import PrineVel.Exceptions.BenchMarkSyncFailedException;
import PrineVel.Exceptions.BenchResultsException;
import PrineVel.Exceptions.BenchmarkShutdownException;
import PrineVel.Exceptions.BenchmarkUnsyncFailedException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.SystemManagement.SystemManagementUtil;
import PrineVel.Tracing.TraceObject;

import Server.Engine;
import Server.RepositoryServices.ReposBenchMark;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *This class can be considered to be the process-wide coordinator for the
 * benchmark with the specified name. All the participants of the particular benchmark
 * use and call methods of the object of this class. 
 * Each individual server or access client works with this class as a participant.
 * Each such Participant (server or client) synchronizes with all the other
 * participants using the synchronization methods of this class.
 * The last Participant to synchronize (determined by the value "expectedParticipants") then awakes all the 
 * waiting participants for this benchmark. 
 */
public class BenchCoordinator { 

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";


	 protected BenchParticipant parent;

	
	/*One set of samples for each sample provider.
	 */
	 protected double [][] allSamples; 
	/*
	 *	Names of participants who are sample providers
	 */
	protected Vector sampleProviders;
	/**
	 *	Participants in this benchmark
	 */
	 protected Vector participants ;
	/**
	 * Number of expected participants in this benchmark.
	 * This is retrieved from initial configuration object
	 */
	protected int expectedParticipants ;

	/**
	 * Set to true when the steady state is reached.
	 */
	protected boolean steadyState = false; 

	/**
	 * The timer that drives the benchmark once all participants have synchronized.
	 */
	protected BenchTimer timeKeeper;

	/**
	 * Benchmark for which coordinator is dedicated
	 */
	 protected String currentBenchmark;

	/**
	 * Output file for the benchmark results
	 */
	 protected String benchOutputFile;

	/** Vector of metrics for the benchmark
	 */
	protected Vector metricsVector;

	
	protected BenchResults resultsObj;

	/**
	 *	Number of participants that have synchronized so far
	 */
	 protected int currentParticipantCount;

	/**
	 Trace Level
	 */
	 protected int traceLevel;

	/**
	 * Number of participants or foundation objects for which sampling is
	 * being done. 
	 */
	 protected int numSampleProviders; 

	 protected int benchTimeToRun;
	 protected int benchTimeToSteadyState;
	 protected int benchNumSamples;

	 protected int subsystemType;
	 protected String subsystemName;
	 protected ReposBenchMark initialConfig;

	/**
	 * Message prefix
	 */
	 private String msgPrefix;

	private TraceObject traceObject;

	/**
	 * Fails with BenchMarkInitFailedException when the config object is null or when no trace
	 * object can be obtained for this benchmark.
	 */
	public BenchCoordinator(ReposBenchMark benchConfigObj) throws BenchMarkInitFailedException 
	{    
	    init(benchConfigObj);	
		if( traceLevel > 3) 
			printTrace(" Created benchmark coordinator for : " + currentBenchmark);
	}

   
	protected void init(ReposBenchMark benchConfigObj) throws BenchMarkInitFailedException
	{    
		
		if (benchConfigObj == null)
			throw new BenchMarkInitFailedException("Null Configuration object specified for ReposBenchMark");


	    loadBenchmarkProperties(benchConfigObj);
	    sampleProviders = new Vector();
	    participants = new Vector(expectedParticipants);    
		metricsVector = new Vector();

		msgPrefix = currentBenchmark;
		subsystemName = "BenchMark";

		initialConfig = benchConfigObj;

	    subsystemType = SystemManagementUtil.getComponentType(subsystemName);

		CxContext.log.logMsg(subsystemType, currentBenchmark, CxContext.msgs.generateMsg(80229,5));

		try
		{
			traceObject = CxContext.trace.getMyTraceObject("BenchMark", currentBenchmark);
		}
		catch (Exception trex)
		{
			CxExceptionObject errmsg = CxContext.msgs.generateMsg(45050,8,currentBenchmark,trex.getMessage());
			throw new BenchMarkInitFailedException(errmsg);
		}

		// The effective trace level is the higher of the configured level and the level already
		// set for this benchmark, so a lower configured value is replaced.
		if(traceLevel > CxContext.trace.getMyTraceObject("BenchMark", currentBenchmark).getLevel())   
		{
			CxContext.trace.setTraceFor("BenchMark", currentBenchmark, traceLevel);
		}
		else
		{
			traceLevel = CxContext.trace.getMyTraceObject("BenchMark", currentBenchmark).getLevel();
		}
	    
		CxContext.log.logMsg(subsystemType, currentBenchmark, CxContext.msgs.generateMsg(80230,5,currentBenchmark));

		if(traceLevel > 4)
  		 printTrace(" Completed initialisation ");
	}


	public String getBenchmarkName()
	{
		return currentBenchmark;
	}

	/**
	 * A Participant calls this method to synchronize the either the server or client participants in a benchmark.
	 * This method also allocates and starts the timer once we have all the participants
	 * in this method.
	 * @param participant the participant that is synchronizing
	 */
	public synchronized void syncWithParticipants(BenchParticipant participant) 
		throws BenchMarkSyncFailedException
	{
		// The count goes up before validation, so a null or surplus participant still counts
		// toward expectedParticipants but is only logged, not stored.
		currentParticipantCount++;

		if(traceLevel > 4)
			 printTrace("Synchronizing : Current participant count : " +currentParticipantCount );

		if((participant == null) || (currentParticipantCount > expectedParticipants))
		{	
			CxExceptionObject logErrMsg = CxContext.msgs.generateMsg(80232, 5,getBenchmarkName() );
			CxContext.log.logMsg(SystemManagementUtil.getComponentType(subsystemName), "BenchMark", logErrMsg);
		}
		else
		{
			participants.addElement(participant);
		
			CxExceptionObject logMsg = CxContext.msgs.generateMsg(80231, 5,
					participant.getParticipantName(), new Integer(currentParticipantCount).toString(), 
					new Integer(expectedParticipants).toString());

			CxContext.log.logMsg(subsystemType, currentBenchmark, logMsg);
		}
		
		// Only the caller whose arrival makes the count equal expectedParticipants starts the
		// timer and wakes the others. Every other caller waits on this monitor.
		if(currentParticipantCount == expectedParticipants)
		{
			// The size comes from numSampleProviders at this moment, so every sample provider must
			// sync through the two-argument overload before the last participant arrives.
			allSamples = new double[numSampleProviders][];

			if(traceLevel > 4)
				 printTrace(" Synchronizing : all participants synched ");

			// The config values are in minutes and the timer takes seconds, so 10 and 2 minutes
			// become 600 and 120.
			timeKeeper = new BenchTimer(this, 
										 benchTimeToRun*60,
										 benchTimeToSteadyState*60);
			Thread timerThread = new Thread(timeKeeper);
			timerThread.start();
			notifyAll();

			CxContext.log.logMsg(subsystemType, subsystemName, CxContext.msgs.generateMsg(80233, 5,getBenchmarkName()));
		}
		else
		{
			try
			{
				// wait releases the monitor, which lets later participants enter this method.
				wait();
			}
            catch (InterruptedException ie)
            {
                CxExceptionObject c = CxContext.msgs.generateMsg(45051, 7, currentBenchmark, ie.getMessage());
                CxContext.log.logMsg(new StringBuffer().append("BenchMark").append(currentBenchmark).append(c).toString());
                throw new BenchMarkSyncFailedException(c);
            }
            catch (IllegalStateException ile)
            {
                CxExceptionObject e = CxContext.msgs.generateMsg(45051, 7, currentBenchmark, ile.getMessage());
                CxContext.log.logMsg(new StringBuffer().append("BenchMark ").append(currentBenchmark).append(e).toString());
                throw new BenchMarkSyncFailedException(e);
            }
		}	
	}

	/**
	 * A Participant calls this method to synchronize the either the server or client participants in a benchmark.
	 * This method also allocates and starts the timer once we have all the participants
	 * in this method.
	 * @param participant the participant that is synchronizing
	 * @param isSampleProvider boolean value indicating if this participant is a sample provider
	 */
	public synchronized void syncWithParticipants(BenchParticipant participant, boolean isSampleProvider) 
		throws BenchMarkSyncFailedException
	{

		// The provider is counted before delegating, so it is included when the last arrival sizes
		// allSamples.
		if(isSampleProvider)
		{
			numSampleProviders++;

			if(traceLevel > 3)
				 printTrace("Synchronizing : number of sample providers now : " +numSampleProviders );
		}

		syncWithParticipants(participant);
	}

	/**
	 * Integer.parseInt throws NumberFormatException if BenchTimeInMinutes,
	 * BenchMinutesTillSteadyState or NumSamples is absent or not an integer.
	 */
	protected void loadBenchmarkProperties(ReposBenchMark benchConfigObj)
	{
		Hashtable benchmarkProperties = benchConfigObj.getAllBenchMarkProperties();

		currentBenchmark =  benchConfigObj.getEntityName();
		benchTimeToRun = Integer.parseInt((String)benchmarkProperties.get("BenchTimeInMinutes"));
		benchTimeToSteadyState = Integer.parseInt((String)benchmarkProperties.get("BenchMinutesTillSteadyState"));
		benchNumSamples = Integer.parseInt((String)benchmarkProperties.get("NumSamples"));
		benchOutputFile = (String)benchmarkProperties.get("BenchOutputFile");

		expectedParticipants = benchConfigObj.getNumParticipants();

		
		traceLevel = benchConfigObj.getTracelevel();

		return;
	}

	public void setSteadyState()
	{
		steadyState = true;

		if(traceLevel > 2)
			printTrace("Steady State Reached ");

		return;
	}

	protected void getMetrics()
	{
		return;
	}

	
	public synchronized void benchShut()
	{
		// Blocks until the last unsync drops numSampleProviders to zero and calls notifyAll.
		if (numSampleProviders > 0)
		{
			try
			{
				wait();
			}
			catch (InterruptedException ite)
			{
				CxContext.log.logMsg(CxContext.msgs.generateMsg(80234,6,ite.getMessage()));
			}
            catch (IllegalMonitorStateException ilme)
            {
                CxContext.log.logMsg(CxContext.msgs.generateMsg(80235,6,ilme.getMessage()));
            }
		}

	
		Enumeration enumeration = participants.elements();
		
		while(enumeration.hasMoreElements())
		{
			BenchParticipant thisParticipant = (BenchParticipant)enumeration.nextElement();
			
			// the access client participant is not shut down here
			if( ! thisParticipant.getParticipantName().equalsIgnoreCase("BenchAccessClient") )
			{	
				if( traceLevel > 3)
					printTrace( "Shutting down participant " + thisParticipant.getParticipantName());

				// A failed shutdown is logged, and the remaining participants are still shut down.
				try
				{
					thisParticipant.benchShut();
				}
				catch(BenchmarkShutdownException bse)
				{
					CxContext.log.logMsg(bse);
				}
			}
		}

		// Metrics are computed from the collected samples before results are written, and the
		// engine reloads the benchmark afterwards.
		analyzeResults();

		publishResults();

		try
		{
			reload();
		}
        catch (InterchangeExceptions ixe)
        {
            CxContext.log.logMsg(ixe.getExceptionObject());
        }

		if( traceLevel > 0)
			printTrace("Benchmark shut down and completed");

		return;
	}
	
	
	
	public synchronized void unsync() throws BenchmarkUnsyncFailedException
	{
		// A plain participant unsyncs here as well, so the count of sample providers stops at zero.
		if (numSampleProviders > 0)
			numSampleProviders--;
	
		new StringBuffer().append(new Integer(expectedParticipants-currentParticipantCount).toString()).append(" out of "
			).append(new Integer(expectedParticipants).toString()).append(" have unsynchronized ").toString();		

		// The last provider to unsync wakes all waiters, including a pending benchShut. Earlier
		// providers wait here.
		if (numSampleProviders == 0)
		{
			notifyAll();
		}
		else
		{
			try
			{
				wait();
			}
            catch (InterruptedException e)
            {
                CxExceptionObject c = CxContext.msgs.generateMsg(45053, 6, e.getMessage());
                CxContext.log.logMsg(new StringBuffer().append("BenchMark ").append(currentBenchmark).append(c).toString());
                throw new BenchmarkUnsyncFailedException(c);

            }
            catch (IllegalStateException ie)
            {
                CxExceptionObject ce = CxContext.msgs.generateMsg(45053, 6, ie.getMessage());
                CxContext.log.logMsg(new StringBuffer().append("BenchMark ").append(currentBenchmark).append(ce).toString());
                throw new BenchmarkUnsyncFailedException(ce);
            }
		}
	}
	
	public synchronized void unsync(double[] sampleSet,String sampleProviderName) throws BenchmarkUnsyncFailedException
	{
		
		// The slot counts down from the top by the sample sets stored so far, not by
		// numSampleProviders, which a plain participant's unsync lowers as well. Names go to the
		// front, so the n-th filled slot matches sampleProviders index n. For example, with A, B, C
		// unsyncing in that order, allSamples[2]=A, [1]=B, [0]=C and the names are [C, B, A].
		allSamples[allSamples.length-1-sampleProviders.size()] = sampleSet;

		sampleProviders.insertElementAt(sampleProviderName, 0);

		unsync();
	
		return;
	}

	protected void analyzeResults()
	{
		// Null when the last participant never synchronized. Nothing is analyzed, so metricsVector
		// stays empty and publishResults still runs with it.
		if(allSamples == null)
		{
			CxExceptionObject exObj = CxContext.msgs.generateMsg(45058,6,currentBenchmark);
			CxContext.log.logMsg(exObj);
			return;
		}

		int k = allSamples.length;

		double [] thisSample = null;
		BenchMetrics thisMetric = null;

		if (traceLevel > 3)
			printTrace("Analyzing samples " );

		// Seconds between samples after steady state, for example (10 - 2) / 16 * 60 = 30. The
		// division is in floating point, so a NumSamples of zero gives infinity or NaN rather than
		// an exception.
		double sampleInterval = ((double)(benchTimeToRun - benchTimeToSteadyState)/(double)benchNumSamples)*60;

		BenchAnalyze analyzer = new BenchAnalyze(sampleInterval, initialConfig);

		String sampleName = null;

		// Each element of allSamples holds the sample set of one sample provider. A provider that
		// unsynced without samples left its element null and gave no name, so names count apart.
		int n = 0;
		for (int j=0;j<k;j++)
		{
			thisSample = allSamples[j];
			if (thisSample == null)
				continue;
			sampleName = (String)sampleProviders.elementAt(n++);

			boolean normalize = true;
			// Response-time benchmarks are analyzed without normalization.
			if (initialConfig.getBenchMarkType().equalsIgnoreCase("AccessResponseTimeBenchMark"))
				normalize = false;

			thisMetric = analyzer.analyze(thisSample,sampleName, normalize);
			metricsVector.addElement(thisMetric);
			
			if (traceLevel > 4)
				printTrace("Analyzing samples set # " + j);
		}

		// calculate the average metric if more than one sample element:
		if (metricsVector.size() > 1)
		{
			// The combined metric is appended after the per-provider metrics, and only when there
			// are at least two of them.
			thisMetric = analyzer.calcMetrics(metricsVector,currentBenchmark);
			metricsVector.addElement(thisMetric);
			if (traceLevel > 4)
				printTrace("Analyzing average of all Metrics " );
		}

		if (traceLevel > 3)
			printTrace("Done Sample Analysis " );
	}

	protected void publishResults()
	{
		resultsObj = new BenchResults(initialConfig,metricsVector);
		
		if (traceLevel > 3)
			printTrace(" Publishing benchmark results " );

		try
		{
			// Output failures are logged and not passed on to benchShut.
			resultsObj.outputResults();
		}
		catch(BenchResultsException bre)
		{
			CxContext.log.logMsg(bre.getExceptionObject());
		}
		return;
	}

	protected void printTrace(String message)
	{

		CxContext.trace.write(subsystemType, currentBenchmark, message); 
	}

    protected void reload() throws InterchangeExceptions
    {
        // Without an engine the reload is skipped.
        Engine theEngine = EngineGlobals.getEngine();
        
        if (theEngine == null)
            return;

		theEngine.loadBenchmark(currentBenchmark);
    }
}
