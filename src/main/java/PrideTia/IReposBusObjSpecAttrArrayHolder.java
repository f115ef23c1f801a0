/*
 * Holds an IReposBusObjSpecAttrArray in a public mutable value field, so it can serve as an out or
 * inout parameter or go into an Any. All encoding is left to IReposBusObjSpecAttrArrayHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IReposBusObjSpecAttrArrayHolder implements Streamable
{
	//
	// Instance
	//
	public IBusObjSpecAttrStruct[] value;

	//
	// Constructors
	//

	public IReposBusObjSpecAttrArrayHolder()
	{
	}

	public IReposBusObjSpecAttrArrayHolder (IBusObjSpecAttrStruct[] value)
	{
		this.value = value;
	}

	//
	// Streamable implementation
	//
	public void _read(InputStream istream)
	{
		// Replaces value with a newly read array rather than filling in the old one.
		value = IReposBusObjSpecAttrArrayHelper.read (istream);
	}

	public void _write(OutputStream ostream)
	{
		IReposBusObjSpecAttrArrayHelper.write (ostream, value);
	}

	public TypeCode _type()
	{
		return IReposBusObjSpecAttrArrayHelper.type();
	}

}

//fin del archivo
