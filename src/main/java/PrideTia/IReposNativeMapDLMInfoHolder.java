/*
 * Wraps a single `IReposNativeMapDLMInfo` reference in a mutable `value` field, so it can be
 * passed as an out or inout parameter. All marshaling and type information comes from
 * `IReposNativeMapDLMInfoHelper`.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

//
// IDL:PrideTia/IReposNativeMapDLMInfo:1.0
//
final public class IReposNativeMapDLMInfoHolder
	implements Streamable
{
	//
	// Instance of IReposNativeMapDLMInfo
	//
	public IReposNativeMapDLMInfo value;

	//
	// Constructors
	//
	public IReposNativeMapDLMInfoHolder()
	{
	}

	public IReposNativeMapDLMInfoHolder(IReposNativeMapDLMInfo _vis_value)
	{
		this.value = _vis_value;
	}

	//
	// Set/read the value
	//
	public void _read(InputStream input)
	{
		// Overwrites `value` with a reference read through the helper's unchecked narrow, so no
		// remote type check is made.
		value = IReposNativeMapDLMInfoHelper.read(input);
	}

	//
	// Get/write the value
	//
	public void _write(OutputStream output)
	{
		// A null `value` is accepted by the helper and written as a null reference.
		IReposNativeMapDLMInfoHelper.write(output, value);
	}

	//
	// Get the TypeCode
	//
	public TypeCode _type()
	{
		return IReposNativeMapDLMInfoHelper.type();
	}
}
