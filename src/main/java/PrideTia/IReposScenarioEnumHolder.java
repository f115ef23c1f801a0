/*
 * Holds one IReposScenarioEnum reference as a Streamable for CORBA out and inout parameters,
 * reading, writing and describing it through IReposScenarioEnumHelper.
 */
package PrideTia;

public final class IReposScenarioEnumHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IReposScenarioEnum value;

	public IReposScenarioEnumHolder()
	{
	}
	
	public IReposScenarioEnumHolder(final IReposScenarioEnum initial)
	{
		value = initial;
	}

	public void _read(final org.omg.CORBA.portable.InputStream in)
	{
		value = IReposScenarioEnumHelper.read(in);
	}

	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		IReposScenarioEnumHelper.write(out,value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IReposScenarioEnumHelper.type();
	}
}
