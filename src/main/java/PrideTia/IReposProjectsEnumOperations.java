/*
 * Iterates IReposProject references: IhasMoreElements reports whether InextElement has another to
 * return, and InextElement may raise ICwServerException.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposProjectsEnum, as the stub sends them and the POA dispatches them.
 */
public interface IReposProjectsEnumOperations
{
	boolean IhasMoreElements();
	IReposProject InextElement() throws ICwServerException;
}
