package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposCollabEnum, as the stub sends them and the POA dispatches them.
 */
public interface IReposCollabEnumOperations
{
	boolean IhasMoreElements();
	PrideTia.IReposCollaboration InextElement() throws PrideTia.ICxServerError;
}
