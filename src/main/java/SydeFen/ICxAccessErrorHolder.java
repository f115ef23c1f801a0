/*
 * Streamable holder for one ICxAccessError, for use as an out parameter or inside an Any. Reading,
 * writing and the TypeCode all defer to ICxAccessErrorHelper, which fixes the wire order.
 */
package SydeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ICxAccessErrorHolder
	implements Streamable
{

	public ICxAccessError value;
	public ICxAccessErrorHolder()
	{
	}
	public ICxAccessErrorHolder(ICxAccessError _vis_value)
	{
		value = _vis_value;
	}
	public void _read(InputStream input)
	{
		value = ICxAccessErrorHelper.read(input);
	}
	public void _write(OutputStream output)
	{
		ICxAccessErrorHelper.write(output,value);
	}
	public TypeCode _type()
	{
		return ICxAccessErrorHelper.type();
	}
}
