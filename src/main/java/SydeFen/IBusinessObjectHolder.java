/*
 * Streamable holder for one IBusinessObject reference. _read, _write and _type all forward to
 * IBusinessObjectHelper, so the reference's wire form is defined there.
 */
package SydeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IBusinessObjectHolder
	implements Streamable
{

	public IBusinessObject value;
	public IBusinessObjectHolder()
	{
	}
	public IBusinessObjectHolder(IBusinessObject _vis_value)
	{
		value = _vis_value;
	}
	public void _read(InputStream input)
	{
		value = IBusinessObjectHelper.read(input);
	}
	public void _write(OutputStream output)
	{
		IBusinessObjectHelper.write(output,value);
	}
	public TypeCode _type()
	{
		return IBusinessObjectHelper.type();
	}
}
