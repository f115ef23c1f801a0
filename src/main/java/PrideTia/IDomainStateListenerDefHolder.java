/*
 * Mutable Streamable box for one IDomainStateListenerDef, used for Any insertion and for out or
 * inout parameters. Reading, writing and TypeCode lookup all go through
 * IDomainStateListenerDefHelper.
 */
package PrideTia;

/**
 * Structure definition: IDomainStateListenerDef.
 */

public final class IDomainStateListenerDefHolder
	implements org.omg.CORBA.portable.Streamable
{
	//
	// public member
	//
	public IDomainStateListenerDef value;

	//
	// Constructors
	//
	public IDomainStateListenerDefHolder()
	{
	}

	public IDomainStateListenerDefHolder(IDomainStateListenerDef _vis_value)
	{
		this.value = _vis_value;
	}

	//
	// Streamable operations
	//
	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		// Replaces value with a newly decoded struct rather than filling the existing one.
		value = IDomainStateListenerDefHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		// Writes whatever value holds at the time of the call.
		IDomainStateListenerDefHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IDomainStateListenerDefHelper.type();
	}

} // class IDomainStateListenerDefHolder
