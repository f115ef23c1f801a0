/*
 * Streamable wrapper for a single RelationshipInstance, used by RelationshipInstanceHelper insert
 * and extract. _read, _write and _type forward to that helper, and value stays null until it is
 * set or read.
 */
package PrideTia;

final public class RelationshipInstanceHolder implements org.omg.CORBA.portable.Streamable 
{
	public PrideTia.RelationshipInstance value;

	public RelationshipInstanceHolder() 
	{
	}

	public RelationshipInstanceHolder(PrideTia.RelationshipInstance v) 
	{
		value = v;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) 
	{
		value = PrideTia.RelationshipInstanceHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) 
	{
		PrideTia.RelationshipInstanceHelper.write(out, value);
	}

	public org.omg.CORBA.TypeCode _type() 
	{
		return PrideTia.RelationshipInstanceHelper.type();
	}
}
