/*
 * Iterates IReposProperty references: IhasMoreElements reports whether InextElement has another to
 * return, and InextElement may raise ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposPropEnum, as the stub sends them and the POA dispatches them.
 */
public interface IReposPropEnumOperations
{
	IReposProperty InextElement() throws ICxServerError;
	boolean IhasMoreElements();
}
