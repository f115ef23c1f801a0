/*
 * Runs a timed benchmark on its own thread: it sleeps through a warm-up period, takes a fixed
 * number of samples spread evenly over the rest of the run, and then signals the end. The
 * constructor used decides who receives the calls: a BenchSync stand-alone benchmark, a
 * BenchParticipant, or, when neither is set, the BenchCoordinator. The same null checks pick the
 * target for the steady-state notice, for each sample and for the shutdown call. Times arrive in
 * seconds and are kept in milliseconds.
 */
package PrineVel.BenchMark;

import PrineVel.CxContext;
import PrineVel.Exceptions.BenchmarkRuntimeException;
import PrineVel.Exceptions.BenchmarkUnsyncFailedException;

public class BenchTimer implements Runnable
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	long timeInMilliseconds;
	long milliSecsTillSteadyState;

	BenchParticipant syncObj;
	BenchSync benchSyncObj;
	BenchCoordinator myCoordinator;
	String benchmarkName;
	int numberOfSamples;
	String threadName;

	/**
	 * This form leaves numberOfSamples at 0, so run only sleeps through the bench interval and
	 * then ends with benchShut on the coordinator.
	 */
	public BenchTimer(BenchCoordinator theCoordinator,
			  long timeInSeconds,
			  long secsTillSteadyState)
	{
		timeInMilliseconds = timeInSeconds * 1000;
		milliSecsTillSteadyState = secsTillSteadyState * 1000;
		myCoordinator = theCoordinator;
		benchmarkName = myCoordinator.getBenchmarkName();
	}

	public BenchTimer(BenchParticipant syncObj,
			  long timeInSeconds,
			  long secsTillSteadyState,
			  int numSamples)
	{
		timeInMilliseconds = timeInSeconds * 1000;
		this.syncObj = syncObj;
		milliSecsTillSteadyState = secsTillSteadyState * 1000;
		numberOfSamples = numSamples;
		benchmarkName = syncObj.getParticipantName();
		threadName = benchmarkName;
	}

	/**
	 * Same as the previous constructor, but samples are requested under the given name instead of
	 * the participant's own name.
	 */
	public BenchTimer(BenchParticipant syncObj,
			  long timeInSeconds,
			  long secsTillSteadyState,
			  int numSamples,
			  String name)
	{
		timeInMilliseconds = timeInSeconds * 1000;
		this.syncObj = syncObj;
		milliSecsTillSteadyState = secsTillSteadyState * 1000;
		numberOfSamples = numSamples;
		benchmarkName = syncObj.getParticipantName();
		threadName = name;
	}

	public BenchTimer(BenchSync syncObj,
			  long timeInSeconds,
			  long secsTillSteadyState)
	{
		timeInMilliseconds = timeInSeconds * 1000;
		milliSecsTillSteadyState = secsTillSteadyState * 1000;
		benchSyncObj = syncObj;
		// a stand-alone benchmark (MQBenchMark) keeps 50 samples
		numberOfSamples = 50;
	}

	public void run()
	{
		try {
			// Example: a 600 s run with 60 s of warm-up gives a benchInterval of 540000 ms, and 50
			// samples give a waitInterval of 10800 ms. The division is done in long arithmetic
			// before the cast, so any remainder is dropped.
			long benchInterval = timeInMilliseconds - milliSecsTillSteadyState;
			long waitInterval = 0;
			double sampleNormalizer = 0;
			if (numberOfSamples > 0) {
				sampleNormalizer = (double) (benchInterval / numberOfSamples);
				waitInterval = ((long) sampleNormalizer);
			}
			if (benchSyncObj != null) {
				// the timer is the second party of a stand-alone benchmark's start
				benchSyncObj.benchSync(Thread.currentThread());
				// The interval is passed on in seconds, so 10800 ms becomes 10.8.
				benchSyncObj.setSampleInterval(waitInterval / 1000.0);
			}

			try {
				// An interrupt cuts the warm-up short and skips the steady-state notice, but the
				// run still goes on to sampling.
				Thread.currentThread().sleep(milliSecsTillSteadyState);
				if (benchSyncObj != null)
					benchSyncObj.setSteadyState();
				else
					CxContext.log.logMsg(CxContext.msgs.generateMsg(80241,
					            5,
					            this.benchmarkName));
			} //end try
			catch (InterruptedException ie) {
				//please continue
			}
			catch (IllegalMonitorStateException ime){
				CxContext.log.logMsg(ime.toString());
			}

			if (this.numberOfSamples > 0) {
				// get an initial snapshot
				try {
					sample(0);
				}
				catch (BenchmarkRuntimeException bre) {
					// catch this and continue, dont let the app crash
					CxContext.log.logMsg(bre);
				}
				// Sample 0 was already taken right after warm-up, so this loop takes the other
				// numberOfSamples - 1 samples with one wait before each.
				for (int i = 1; i < this.numberOfSamples; i++) {
					//wait here synchronized
					try {
						synchronized(this) {
							Thread.sleep(waitInterval);
						}
					}
					catch (InterruptedException ie1) {
						//please continue
					}
					try {
						sample(i);
					}
					catch (BenchmarkRuntimeException bre) {
						// catch this and continue, dont let the app crash
						CxContext.log.logMsg(bre);
					}
				}
			}
			else {
				try {
					Thread.currentThread().sleep(benchInterval);
				} //end try
				catch (InterruptedException ie) {
					//please continue
				}
			}

			// Exactly one party is told that the run is over, in the same order of precedence as
			// sample(): participant first, then stand-alone benchmark, then coordinator.
			try {
				if (this.syncObj != null)
					this.syncObj.unsync(null);
				else if (benchSyncObj != null)
					benchSyncObj.shutBench();
				else
					myCoordinator.benchShut();
			}
			catch (BenchmarkUnsyncFailedException une) {
				//couldnt unsync
				CxContext.log.logMsg(une);
			}

		}
		catch ( OutOfMemoryError oomr1 ) {
			try {
				CxContext.log.logMsg(oomr1);
			}
			catch(OutOfMemoryError oomr2) {}
			// Logging is tried once and a second OutOfMemoryError during it is ignored; the
			// process then exits without returning to normal flow.
			for(;;) System.exit(-1);
		}
		catch(Throwable fatal){
			CxContext.log.logMsg( fatal );
		}
	}


	/** Sample number i: from the stand-alone benchmark, else from the participant. */
	private void sample(int i) throws BenchmarkRuntimeException
	{
		if (benchSyncObj != null)
			benchSyncObj.benchSample(i);
		else
			this.syncObj.getSample(threadName);
	}
} // end class BenchTimer
