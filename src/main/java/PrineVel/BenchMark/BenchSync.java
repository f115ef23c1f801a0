/*
 * Declares the stand-alone run's calls; as the comments above state, threads meet at benchSync
 * before any sampling, and shutBench comes last.
 */
package PrineVel.BenchMark;

/**
 * Start barrier of a stand-alone benchmark: each thread calls benchSync and
 * waits there until all expected participants have arrived. Its BenchTimer then
 * takes the samples and ends the run.
 */
public interface BenchSync
{
	/**
	 * thread is typed Object, so any token for the caller can be passed.
	 */
	public void benchSync(Object thread);

	/** Records the counts of sample number i. */
	public void benchSample(int i);

	/** Drops the counts taken before steady state. */
	public void setSteadyState();

	/** Seconds between two samples. */
	public void setSampleInterval(double numSecs);

	/** Ends the run and reports its statistics. */
	public void shutBench();
}
