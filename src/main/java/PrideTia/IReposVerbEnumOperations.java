/*
 * Iterates IReposBusObjSpecVerb references: IhasMoreElements reports whether InextElement has
 * another, and InextElement may raise ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposVerbEnum, as the stub sends them and the POA dispatches them.
 */
public interface IReposVerbEnumOperations
{
	boolean IhasMoreElements();
	PrideTia.IReposBusObjSpecVerb InextElement() throws ICxServerError;
}
