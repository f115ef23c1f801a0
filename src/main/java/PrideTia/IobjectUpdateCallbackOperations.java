/*
 * Declares a call that returns a client id string and a call that takes an IobjectUpdateDef and
 * returns nothing.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IobjectUpdateCallback, as the stub sends them and the POA dispatches them.
 */
public interface IobjectUpdateCallbackOperations
{
	String IgetClientID();
	void InotifyCallback(IobjectUpdateDef updateData);
}
