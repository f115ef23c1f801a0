/*
 * Carries an IEngine reference for out and inout parameters, with reading, writing and the
 * TypeCode all delegated to IEngineHelper.
 */
package PrideTia;

public final class IEngineHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null after the no-argument constructor; IEngineHelper.write accepts null.
	 */
	public PrideTia.IEngine value;

	public IEngineHolder()
	{
	}

	public IEngineHolder(PrideTia.IEngine _vis_value)
	{
		value = _vis_value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = PrideTia.IEngineHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		PrideTia.IEngineHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return PrideTia.IEngineHelper.type();
	}

}
