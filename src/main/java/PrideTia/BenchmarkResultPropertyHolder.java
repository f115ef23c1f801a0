package PrideTia;

/**
 * Holder class for : BenchmarkResultProperty
 */
final public class BenchmarkResultPropertyHolder
	implements org.omg.CORBA.portable.Streamable
{

	/**
	 * PrideTia.BenchmarkResultProperty value
	 */
	public PrideTia.BenchmarkResultProperty value;


	/**
	 * Default constructor for holder class BenchmarkResultProperty
	 */
	public BenchmarkResultPropertyHolder()
	{
	}
	/**
	 * Constructor for holder class BenchmarkResultProperty
	 */
	public BenchmarkResultPropertyHolder(PrideTia.BenchmarkResultProperty theValue)
	{
		// Stores the reference without copying.
		value=theValue;
	}
	/**
	 * Read BenchmarkResultPropertyHolder from stream
	 */
	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces value with a newly read instance.
		value=PrideTia.BenchmarkResultPropertyHelper.read(istream);
	}
	/**
	 * Write BenchmarkResultPropertyHolder to stream
	 */
	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// value must be non-null, since the helper reads its fields directly.
		PrideTia.BenchmarkResultPropertyHelper.write(ostream,value);
	}
	/**
	 * Get TypeCode for BenchmarkResultPropertyHolder
	 */
	public org.omg.CORBA.TypeCode _type()
	{
		return PrideTia.BenchmarkResultPropertyHelper.type();
	}
}
