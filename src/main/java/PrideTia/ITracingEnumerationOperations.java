/*
 * Iterates IInterchangeTraceInfo values; unlike most enumerations here, InextElement declares no
 * exception.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ITracingEnumeration, as the stub sends them and the POA dispatches them.
 */
public interface ITracingEnumerationOperations
{
	boolean IhasMoreElements();
	IInterchangeTraceInfo InextElement();
}
