/*
 * Wraps one public name string, which stays null until it is set or passed to the second
 * constructor.
 */
package PrideTia;

/**
 * IDL struct PrideTia::RequiredMonitorNames; the fields are in the wire order of RequiredMonitorNamesHelper.
 */
public final class RequiredMonitorNames implements org.omg.CORBA.portable.IDLEntity
{
	public String name;

	public RequiredMonitorNames()
	{
	}

	public RequiredMonitorNames(String name)
	{
		this.name = name;
	}
}
