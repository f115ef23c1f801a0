/*
 * Wraps an allocation array as a Streamable so CORBA code can pass it in Any values and out
 * parameters; reading, writing and the type code are all delegated to the array helper, and _read
 * replaces whatever value was held before.
 */
package PrideTia;

public final class IResourcePoolAllocationArrayHolder implements org.omg.CORBA.portable.Streamable {
	public PrideTia.IResourcePoolAllocation [] value;

	public IResourcePoolAllocationArrayHolder (final PrideTia.IResourcePoolAllocation [] _vis_value) {
		this.value = _vis_value;
	}

	public IResourcePoolAllocationArrayHolder () {
	}

	public void _read (final org.omg.CORBA.portable.InputStream input) {
		value = IResourcePoolAllocationArrayHelper.read (input);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream output) {
		IResourcePoolAllocationArrayHelper.write (output, value);
	}

	public org.omg.CORBA.TypeCode _type () {
		return IResourcePoolAllocationArrayHelper.type ();
	}
}
