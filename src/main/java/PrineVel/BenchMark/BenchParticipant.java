/*
 * Declares the calls a benchmark participant answers, in run order: syncWithCoordinator at the
 * start, getSample whenever the named timer thread asks, unsync with the collected sample set, and
 * benchShut at the end.
 */
package PrineVel.BenchMark;

import PrineVel.Exceptions.BenchMarkSyncFailedException;
import PrineVel.Exceptions.BenchmarkRuntimeException;
import PrineVel.Exceptions.BenchmarkShutdownException;
import PrineVel.Exceptions.BenchmarkUnsyncFailedException;

/**
 * A component taking part in a benchmark run: it syncs with the coordinator,
 * is sampled by its timer, unsynced from the coordinator at the end and shut down by the coordinator.
 */
public interface BenchParticipant
{
	public String getParticipantName();

	public void syncWithCoordinator() throws BenchMarkSyncFailedException;

	public int getSample(String timerThreadName) throws BenchmarkRuntimeException;

	public void unsync(double[] sampleSet) throws BenchmarkUnsyncFailedException;

	public void benchShut() throws BenchmarkShutdownException;
}
