/*
 * Declares the benchmark administration calls an agent makes through its transport; all but
 * setBenchTraceLevel can fail with TransportException, and sync and unsync also have their own
 * failure exceptions.
 */
package PrineVel.BenchMark;

import PrineVel.Exceptions.BenchMarkSyncFailedException;
import PrineVel.Exceptions.BenchmarkUnsyncFailedException;
import PrineVel.Exceptions.TransportException;

import PrideTia.BenchProperty;

/**
 * Benchmark administration as an agent reaches it through its transport:
 * sync and unsync with the server's coordinator, the benchmark properties,
 * the server's bench admin object and the bench trace level.
 */
public interface BenchAdminProxy
{
	public void sync(boolean isSampleProvider)
		throws BenchMarkSyncFailedException, TransportException;

	public void unsync(double[] sampleSet)
		throws BenchmarkUnsyncFailedException, TransportException;

	public BenchProperty[] getBenchProperties() throws TransportException;

	public void getServerBenchAdminObjReference() throws TransportException;

	public void setBenchTraceLevel(int traceLevel);
}
