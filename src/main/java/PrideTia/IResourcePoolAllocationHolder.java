/*
 * Carries one allocation record as a Streamable for CORBA out and inout parameters and Any values;
 * every stream and type operation defers to the single-record helper, and the no-argument
 * constructor leaves value null until _read fills it.
 */
package PrideTia;

public final class IResourcePoolAllocationHolder implements org.omg.CORBA.portable.Streamable {

	// instance variables
	public PrideTia.IResourcePoolAllocation value;

	// constructors
	public IResourcePoolAllocationHolder (final PrideTia.IResourcePoolAllocation _vis_value)
	{
		this.value = _vis_value;
	}

	public IResourcePoolAllocationHolder ()
	{
	}

	// public methods
	public void _read (final org.omg.CORBA.portable.InputStream input)
	{
		value = IResourcePoolAllocationHelper.read (input);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream output)
	{
		IResourcePoolAllocationHelper.write (output,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return IResourcePoolAllocationHelper.type ();
	}
}
