/*
 * Carries one IReposScenario reference as a Streamable for CORBA out and inout parameters, with
 * all marshalling and the TypeCode supplied by IReposScenarioHelper.
 */
package PrideTia;

public final class IReposScenarioHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IReposScenario value;

	public IReposScenarioHolder()
	{
	}
	
	public IReposScenarioHolder(final IReposScenario initial)
	{
		value = initial;
	}

	public void _read(final org.omg.CORBA.portable.InputStream in)
	{
		value = IReposScenarioHelper.read(in);
	}

	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		IReposScenarioHelper.write(out,value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IReposScenarioHelper.type();
	}
}
