package PrideTia;

/**
 * Holder class for : BenchWorkloadGenSeq
 */
final public class BenchWorkloadGenSeqHolder
	implements org.omg.CORBA.portable.Streamable
{

	/**
	 * PrideTia.BenchWorkloadGen[] value
	 */
	public PrideTia.BenchWorkloadGen[] value;


	/**
	 * Default constructor for holder class BenchWorkloadGenSeq
	 */
	public BenchWorkloadGenSeqHolder()
	{
	}
	/**
	 * Constructor for holder class BenchWorkloadGenSeq
	 */
	public BenchWorkloadGenSeqHolder(PrideTia.BenchWorkloadGen[] theValue)
	{
		// Keeps the given array reference; elements are not copied.
		value=theValue;
	}
	/**
	 * Read BenchWorkloadGenSeqHolder from stream
	 */
	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces value with a new array read from the stream.
		value=PrideTia.BenchWorkloadGenSeqHelper.read(istream);
	}
	/**
	 * Write BenchWorkloadGenSeqHolder to stream
	 */
	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// value must be non-null, since the helper reads its length first.
		PrideTia.BenchWorkloadGenSeqHelper.write(ostream,value);
	}
	/**
	 * Get TypeCode for BenchWorkloadGenSeqHolder
	 */
	public org.omg.CORBA.TypeCode _type()
	{
		return PrideTia.BenchWorkloadGenSeqHelper.type();
	}
}
