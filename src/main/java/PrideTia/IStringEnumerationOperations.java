/*
 * Iterates strings: IhasMoreElements reports whether InextElement has another to return, and
 * InextElement may raise ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IStringEnumeration, as the stub sends them and the POA dispatches them.
 */
public interface IStringEnumerationOperations
{
	boolean IhasMoreElements();
	java.lang.String InextElement() throws ICxServerError;
}
