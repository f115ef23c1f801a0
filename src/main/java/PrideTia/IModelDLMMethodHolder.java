/*
 * A Streamable wrapper around one IModelDLMMethod reference kept in value. _read and _write
 * delegate to IModelDLMMethodHelper, and _type reports the helper's interface TypeCode.
 */
package PrideTia;

public final class IModelDLMMethodHolder implements org.omg.CORBA.portable.Streamable
{
	public IModelDLMMethod value;
	public IModelDLMMethodHolder()
	{
	}
	public IModelDLMMethodHolder(IModelDLMMethod _vis_value)
	{
		value = _vis_value;
	}
	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = IModelDLMMethodHelper.read(input);
	}
	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		IModelDLMMethodHelper.write(output, value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return IModelDLMMethodHelper.type();
	}
}
