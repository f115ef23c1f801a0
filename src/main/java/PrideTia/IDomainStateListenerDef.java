/*
 * Holds an event and a callbackName in public fields, both left null by the no-argument
 * constructor; IDomainStateManager's IaddListener and IremoveListener each take one of these
 * structs.
 */
package PrideTia;

/**
 * IDL struct PrideTia::IDomainStateListenerDef; the fields are in the wire order of IDomainStateListenerDefHelper.
 */
public final class IDomainStateListenerDef implements org.omg.CORBA.portable.IDLEntity
{
	public IDomainStateListenerEventDef event;
	public String callbackName;

	public IDomainStateListenerDef()
	{
	}

	public IDomainStateListenerDef(IDomainStateListenerEventDef event, String callbackName)
	{
		this.event = event;
		this.callbackName = callbackName;
	}
}
