/*
 * Pairs an activity string with a DateDef timestamp; both fields are public, unchecked, and null
 * after the empty constructor.
 */
package PrideTia;

/**
 * IDL struct PrideTia::StateChangeValues; the fields are in the wire order of StateChangeValuesHelper.
 */
public final class StateChangeValues implements org.omg.CORBA.portable.IDLEntity
{
	public String activity;
	public PrideTia.DateDef timeStamp;

	public StateChangeValues()
	{
	}

	public StateChangeValues(String activity, PrideTia.DateDef timeStamp)
	{
		this.activity = activity;
		this.timeStamp = timeStamp;
	}
}
