/*
 * Carries an IflowExecContextStruct array for out and inout parameters and Any insertion; every
 * stream and TypeCode operation goes through IflowExecContextSeqHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
*    Generated from IDL alias "IflowExecContextSeq"
*/

public final class IflowExecContextSeqHolder implements Streamable
{
	public IflowExecContextStruct[] value;

	public IflowExecContextSeqHolder()
	{
	}
	public IflowExecContextSeqHolder(IflowExecContextStruct[] initial)
	{
		value = initial;
	}
	public void _read(InputStream in)
	{
		// Replaces value with a new array sized by the count read from the stream.
		value = IflowExecContextSeqHelper.read(in);
	}
	public void _write(OutputStream out)
	{
		IflowExecContextSeqHelper.write(out, value);
	}
	public TypeCode _type()
	{
		return IflowExecContextSeqHelper.type();
	}
}
