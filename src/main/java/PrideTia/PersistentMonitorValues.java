/*
 * Pairs a monitor value string with a DateDef timestamp. Both fields are public and unchecked, and
 * both are null after the no-argument constructor.
 */
package PrideTia;

/**
 * IDL struct PrideTia::PersistentMonitorValues; the fields are in the wire order of PersistentMonitorValuesHelper.
 */
public final class PersistentMonitorValues implements org.omg.CORBA.portable.IDLEntity
{
	public String monitorValue;
	public PrideTia.DateDef timeStamp;

	public PersistentMonitorValues()
	{
	}

	public PersistentMonitorValues(String monitorValue, PrideTia.DateDef timeStamp)
	{
		this.monitorValue = monitorValue;
		this.timeStamp = timeStamp;
	}
}
