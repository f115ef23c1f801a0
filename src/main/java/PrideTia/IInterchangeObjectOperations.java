/*
 * Two parameterless remote queries: IgetName returns a string and IreadyToStop returns a boolean.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IInterchangeObject, as the stub sends them and the POA dispatches them.
 */
public interface IInterchangeObjectOperations
{
	java.lang.String IgetName();
	boolean IreadyToStop();
}
