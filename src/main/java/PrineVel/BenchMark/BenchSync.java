package PrineVel.BenchMark;

/**
 * Start barrier of a stand-alone benchmark: each thread calls benchSync and
 * waits there until all expected participants have arrived.
 */
public interface BenchSync
{
	public void benchSync(Object thread);
}
