/*
 * Wraps a RelationshipInstance array as a Streamable so it can be carried in an Any. _read, _write
 * and _type each forward to RelationshipInstanceArrayHelper, and _read replaces value with a newly
 * decoded array.
 */
package PrideTia;

final public class RelationshipInstanceArrayHolder implements org.omg.CORBA.portable.Streamable 
{
	public PrideTia.RelationshipInstance[] value;

	public RelationshipInstanceArrayHolder() 
	{
	}

	public RelationshipInstanceArrayHolder(PrideTia.RelationshipInstance[] v) 
	{
		value = v;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) 
	{
		value = PrideTia.RelationshipInstanceArrayHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) 
	{
		PrideTia.RelationshipInstanceArrayHelper.write(out, value);
	}

	public org.omg.CORBA.TypeCode _type() 
	{
		return PrideTia.RelationshipInstanceArrayHelper.type();
	}
}
