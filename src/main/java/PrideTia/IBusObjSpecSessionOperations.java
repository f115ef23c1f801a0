/*
 * A single operation that maps an array of spec names to an array of strings, or raises
 * ICwServerException.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IBusObjSpecSession, as the stub sends them and the POA dispatches them.
 */
public interface IBusObjSpecSessionOperations
{
	String[] IgetSerialisedBusObjSpec(String[] specName) throws PrideTia.ICwServerException;
}
