/*
 * A boolean IhasMoreElements paired with InextElement, which returns an IReposBusObjReference and
 * is the only call here that can throw ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposBusObjRefEnum, as the stub sends them and the POA dispatches them.
 */
public interface IReposBusObjRefEnumOperations
{
	boolean IhasMoreElements();
	IReposBusObjReference InextElement() throws ICxServerError;
}
