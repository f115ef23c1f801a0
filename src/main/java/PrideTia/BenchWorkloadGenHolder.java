package PrideTia;

/**
 * Holder class for : BenchWorkloadGen
 */
final public class BenchWorkloadGenHolder
	implements org.omg.CORBA.portable.Streamable
{

	/**
	 * PrideTia.BenchWorkloadGen value
	 */
	public PrideTia.BenchWorkloadGen value;


	/**
	 * Default constructor for holder class BenchWorkloadGen
	 */
	public BenchWorkloadGenHolder()
	{
	}
	/**
	 * Constructor for holder class BenchWorkloadGen
	 */
	public BenchWorkloadGenHolder(PrideTia.BenchWorkloadGen theValue)
	{
		// Keeps the given reference; no copy is made.
		value=theValue;
	}
	/**
	 * Read BenchWorkloadGenHolder from stream
	 */
	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces value with a freshly read instance.
		value=PrideTia.BenchWorkloadGenHelper.read(istream);
	}
	/**
	 * Write BenchWorkloadGenHolder to stream
	 */
	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// value must be set first, since the helper reads its fields directly.
		PrideTia.BenchWorkloadGenHelper.write(ostream,value);
	}
	/**
	 * Get TypeCode for BenchWorkloadGenHolder
	 */
	public org.omg.CORBA.TypeCode _type()
	{
		return PrideTia.BenchWorkloadGenHelper.type();
	}
}
