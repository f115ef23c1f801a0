/*
 * Mutable Streamable box for one IDomainStateListenerEventDef, used for Any insertion and for out
 * or inout parameters. Its read, write and TypeCode operations each delegate to
 * IDomainStateListenerEventDefHelper.
 */
package PrideTia;

/**
 * Structure definition: IDomainStateListenerEventDef.
 */

public final class IDomainStateListenerEventDefHolder
	implements org.omg.CORBA.portable.Streamable
{
	//
	// public member
	//
	public IDomainStateListenerEventDef value;

	//
	// Constructors
	//
	public IDomainStateListenerEventDefHolder()
	{
	}

	public IDomainStateListenerEventDefHolder(IDomainStateListenerEventDef _vis_value)
	{
		this.value = _vis_value;
	}

	//
	// Streamable operations
	//
	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		// Each call installs a freshly decoded struct in place of the old one.
		value = IDomainStateListenerEventDefHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		// Streams the current value in the helper's five-member order.
		IDomainStateListenerEventDefHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IDomainStateListenerEventDefHelper.type();
	}

} // class IDomainStateListenerEventDefHolder
