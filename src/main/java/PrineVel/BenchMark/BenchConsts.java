package PrineVel.BenchMark;

/**
 * Constants shared by the benchmark code.
 */
public interface BenchConsts
{
	/** Initial size of the buffers that collect benchmark object names. */
	int DEFAULT_STRING_BUFFER_SIZE = 4096;
}
