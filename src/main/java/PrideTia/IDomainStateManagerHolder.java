/*
 * Mutable Streamable box for one IDomainStateManager reference, used for Any insertion and for out
 * or inout parameters. Each Streamable operation delegates to IDomainStateManagerHelper.
 */
package PrideTia;

/**
 * Interface definition: IDomainStateManager.
 */

public final class IDomainStateManagerHolder
	implements org.omg.CORBA.portable.Streamable
{
	//
	// public member
	//
	public IDomainStateManager value;

	//
	// Constructors
	//
	public IDomainStateManagerHolder()
	{
	}

	public IDomainStateManagerHolder(IDomainStateManager _vis_value)
	{
		this.value = _vis_value;
	}

	//
	// Streamable operations
	//
	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		// The helper reads an object reference and narrows it without an _is_a query.
		value = IDomainStateManagerHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		// The helper's write checks apply here too: a CORBA 2.3 stream is required, and a non-null
		// value must be an ObjectImpl.
		IDomainStateManagerHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IDomainStateManagerHelper.type();
	}

} // class IDomainStateManagerHolder
