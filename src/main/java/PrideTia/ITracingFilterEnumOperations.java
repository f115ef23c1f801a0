/*
 * Iterates strings; InextElement declares no exception, unlike IStringEnumerationOperations.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ITracingFilterEnum, as the stub sends them and the POA dispatches them.
 */
public interface ITracingFilterEnumOperations
{
	boolean IhasMoreElements();
	String InextElement();
}
