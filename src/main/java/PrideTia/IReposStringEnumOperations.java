/*
 * Iterates strings: IhasMoreElements reports whether InextElement has another to return, and
 * InextElement may raise ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposStringEnum, as the stub sends them and the POA dispatches them.
 */
public interface IReposStringEnumOperations
{
	boolean IhasMoreElements();
	String InextElement() throws ICxServerError;
}
