/*
 * Acts as one benchmark participant for a collaboration manager. The constructor reads the run
 * settings from the benchmark and component configuration, and for a sample provider it prepares a
 * timer thread without starting it. When this thread runs, it looks up the engine's coordinator by
 * benchmark name, syncs with it, and then starts the timer. Each getSample call adds one value
 * from the manager to samples. unsync sends those values to the coordinator as doubles, while
 * benchShut only sets the stop flag that run checks.
 */
package Collaboration;

import PrineVel.BenchMark.BenchCoordinator;
import PrineVel.BenchMark.BenchParticipant;
import PrineVel.BenchMark.BenchTimer;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.BenchMarkInitFailedException;
import PrineVel.Exceptions.BenchMarkSyncFailedException;
import PrineVel.Exceptions.BenchmarkRuntimeException;
import PrineVel.Exceptions.BenchmarkShutdownException;
import PrineVel.Exceptions.BenchmarkUnsyncFailedException;
import PrineVel.Exceptions.CxEngineObjectNotFound;

import Server.Engine;
import Server.RepositoryServices.ReposBenchComponent;
import Server.RepositoryServices.ReposBenchMark;

import java.util.Vector;

public class CollaborationBenchmarkThread extends Thread implements BenchParticipant
{
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";

	protected CollaborationManager myParent;
	protected ReposBenchMark benchConfigObj;
	protected ReposBenchComponent benchComponentConfig;
	protected BenchCoordinator myCoordinator;
	protected int benchTimeInMinutes;
	protected String benchmarkName;
	protected String benchmarkType;
	protected int benchTraceLevel;
	/**
	 * Created only for sample providers, so it stays null otherwise; run starts it only when
	 * isSampleProvider is true.
	 */
	protected Thread myTimerThread;
	protected int minutesTillSteadyState;
	protected String participantName;
	protected int numSamples;
	protected boolean isSampleProvider;
	/**
	 * Holds one Long per getSample call, in call order; it is created at the end of
	 * configureBenchProperties.
	 */
	protected Vector samples;
	protected String subsystemName = "BenchMark";
	protected String subsystemType = "BenchMark";
	/**
	 * Set by stopThread; run checks it before syncing and again before starting the timer, so a
	 * failed sync or an earlier benchShut keeps the timer from starting.
	 */
	protected boolean stopRequested;

	public CollaborationBenchmarkThread(
		CollaborationManager theCollaboration,
			ReposBenchMark benchConfig,
			ReposBenchComponent componentConfig)
				throws BenchMarkInitFailedException
	{
		myParent = theCollaboration;
		benchConfigObj = benchConfig;
		benchComponentConfig = componentConfig;
		// configureBenchProperties reads benchConfigObj and benchComponentConfig, so both fields
		// must be assigned before this call.
		configureBenchProperties(benchConfigObj);
	}

	public boolean checkForBenchProperty()
	{
		//
		// This is just a stub 
		//
		return true;
	}

	public void configureBenchProperties(ReposBenchMark configObj)
								throws BenchMarkInitFailedException
	{
		benchmarkName = benchConfigObj.getEntityName();
		benchmarkType = benchConfigObj.getBenchMarkType();
		benchTraceLevel = benchConfigObj.getTracelevel();

		if (benchTraceLevel > 3)
			printTrace("Initializing benchmark properties");

		// A missing property or any value other than "true" (case ignored, so "TRUE" counts)
		// leaves this participant a non-provider.
		String sampleProvider = benchComponentConfig.getProperty("IsSampleProvider");

		if (sampleProvider == null)
			isSampleProvider = false;
		else if (sampleProvider.compareToIgnoreCase("true") == 0)
			isSampleProvider = true;
		else
			isSampleProvider = false;

		if (benchTraceLevel > 4)
			printTrace("Bench Property : Sample Provider : " + isSampleProvider);

		// Each of the three settings must be present and parse as an int; a failure in any of them
		// aborts construction with BenchMarkInitFailedException.
		try
		{
			String time = benchConfigObj.getBenchProperty("BenchTimeInMinutes");

			benchTimeInMinutes = Integer.parseInt(time);

			String minutesTillSteadyStateStr = benchConfigObj.getBenchProperty("BenchMinutesTillSteadyState");

			minutesTillSteadyState = Integer.parseInt(minutesTillSteadyStateStr);

			String sampleStr = benchConfigObj.getBenchProperty("NumSamples");

			numSamples = Integer.parseInt(sampleStr);
		}
		catch (NullPointerException npe)
		{
			CxExceptionObject cxe2 = CxContext.msgs.generateMsg(45138,
						  7,
						  benchmarkName,
						  "BenchTimeInMinutes");

			throw new BenchMarkInitFailedException(cxe2);
		}
		catch (NumberFormatException nfe)
		{
			CxExceptionObject cxe3 = CxContext.msgs.generateMsg(45138,
						  7,
						  benchmarkName,
						  "BenchTimeInMinutes");

			throw new BenchMarkInitFailedException(cxe3);
		}

		// Set before spawnSamplingThread because the timer thread's name is built from
		// getParticipantName(), so a manager named "Order" gives "OrderTimerThread".
		participantName = myParent.getName();

		spawnSamplingThread();
		samples = new Vector();

	}	// configureBenchProperties()

	public void spawnBenchmarkThread()
		throws BenchMarkInitFailedException
	{
	}	// spawnBenchmarkThread()

	public BenchCoordinator findCoordinator()
		throws BenchmarkRuntimeException
	{
		Engine theEngine = EngineGlobals.getEngine();
		
		try
		{
			// The lookup can fail by throwing CxEngineObjectNotFound or by returning null; both
			// become BenchmarkRuntimeException, and a found coordinator is kept in myCoordinator
			// for unsync.
			myCoordinator =	theEngine.getBenchCoordinator(benchmarkName);
		}
		catch (CxEngineObjectNotFound ene)
		{
			throw new BenchmarkRuntimeException(ene.getExceptionObject());
		}
		
	
		if (myCoordinator == null)
		{
			CxExceptionObject cx1 = CxContext.msgs.generateMsg(45132,
							  7,
							  benchmarkName);
	
			throw new BenchmarkRuntimeException(cx1);
	    }	// if

		return myCoordinator;

	}	// findCoordinator()

	public void syncWithCoordinator()
		throws BenchMarkSyncFailedException
	{
		try {
			// findCoordinator sets myCoordinator, which unsync relies on later; any exception from
			// the lookup or the sync is reduced to its message text inside
			// BenchMarkSyncFailedException.
			findCoordinator();

			if (isSampleProvider)
				myCoordinator.syncWithParticipants(this,
									  isSampleProvider);
			else
				myCoordinator.syncWithParticipants(this);
		}
        catch (Exception e)
		{
            throw new BenchMarkSyncFailedException(e.getMessage());
        }

	}	// syncWithCoordinator()

	public void spawnSamplingThread() throws BenchMarkInitFailedException
	{
		if (!isSampleProvider)
			return;

		// BenchTimer is given seconds, so 10 bench minutes and 2 steady-state minutes become 600
		// and 120.
		BenchTimer theTimer = new BenchTimer(
											   this,
											   benchTimeInMinutes*60,
											   minutesTillSteadyState*60,
											   numSamples,
											   getParticipantName() + "TimerThread");

		// The thread is only created here; run starts it after a successful sync.
		myTimerThread = new Thread(theTimer);

	}	// spawnSamplingThread()

	public int getSample(String timerThreadName)
		throws BenchmarkRuntimeException
	{
		// Each call appends the manager's current benchSample value and returns 0.
		long thisSample = myParent.benchSample();
			
		Long nextSample = new Long(thisSample);	
	
		samples.addElement(nextSample);

		return 0;

	}	// getSample()

	public void benchShut()
		throws BenchmarkShutdownException
	{
		// Only the stop flag is set; a timer thread that is already running is not interrupted.
		stopThread();

	}	// benchShut()

	public void unsync(double[] SampleSet)
		throws BenchmarkUnsyncFailedException
	{
		//
		// Participants that collected no samples unsync without a sample set.
		//
		if (samples.size() > 0)
		{
			// Each stored Long becomes a double, so samples 120 and 135 give {120.0, 135.0}, sent
			// with this participant's name.
			double [] sampleSet = new double[samples.size()];

			for (int j = 0; j < samples.size(); j++)
				sampleSet[j] = ((Long)samples.elementAt(j)).longValue();

			myCoordinator.unsync(sampleSet, getParticipantName());
		}	// if
		else
		{
			// myCoordinator is set only by findCoordinator, so either branch needs a prior
			// syncWithCoordinator.
			myCoordinator.unsync();
		}	// else

	}	// unsync()

	public void createBOGenerator()
		throws BenchMarkInitFailedException
	{
	//
	// This is just a stub
	//
	}	// createBOGenerator()

	public String getParticipantName()
	{
		return (participantName);

	}	// getParticipantName()

	protected void printTrace(String msg)
	{
		CxContext.trace.write(subsystemType, subsystemName, msg);

	}	// printTrace()

	public void run()
	{
		try
        {
            if (!stopRequested)
            {
                try
                {
                    // A sync failure is logged and stops this participant, which the check below
                    // uses to skip starting the timer.
                    syncWithCoordinator();
                }
                catch (BenchMarkSyncFailedException bre1)
                {
					CxContext.log.logMsg(bre1.getExceptionObject());
					stopThread();
                }

				if ((isSampleProvider) && (!stopRequested))
				{
					myTimerThread.start();
				}	// if
            }	// if
        }
        catch (OutOfMemoryError oomr1)
        {
            // Logging is tried once; a second OutOfMemoryError from logging is ignored, and the
            // exit call sits in an endless loop so this thread never returns from here.
            try
            {
                CxContext.log.logMsg(oomr1);
            }
            catch (OutOfMemoryError oomr2) { }
            while (true)
            {
                System.exit(-1);
            }
        }
        catch (Throwable t)
        {
	   		// Any other Throwable is logged, and the thread then ends.
	   		CxContext.log.logMsg(t);
        }	// catch

	}	// run()

	protected void stopThread()
	{
        stopRequested = true;

    }	// stopThread

}	// class CollaborationBenchmarkThread
