package PrideTia;

/**
 * Holder class for : BusObjAttr
 */
final public class BusObjAttrHolder
	implements org.omg.CORBA.portable.Streamable
{

	/**
	 * PrideTia.BusObjAttr value
	 */
	public PrideTia.BusObjAttr value;


	/**
	 * Default constructor for holder class BusObjAttr
	 */
	public BusObjAttrHolder()
	{
	}
	/**
	 * Constructor for holder class BusObjAttr
	 */
	public BusObjAttrHolder(PrideTia.BusObjAttr theValue)
	{
		// Keeps the reference as given, without copying.
		value=theValue;
	}
	/**
	 * Read BusObjAttrHolder from stream
	 */
	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		// Replaces value with a freshly read instance.
		value=PrideTia.BusObjAttrHelper.read(istream);
	}
	/**
	 * Write BusObjAttrHolder to stream
	 */
	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		// value must be non-null, since the helper reads its fields directly.
		PrideTia.BusObjAttrHelper.write(ostream,value);
	}
	/**
	 * Get TypeCode for BusObjAttrHolder
	 */
	public org.omg.CORBA.TypeCode _type()
	{
		return PrideTia.BusObjAttrHelper.type();
	}
}
