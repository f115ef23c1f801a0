/*
 * A boolean IhasMoreElements paired with InextElement, which returns an IReposAttribute and is the
 * only call here that can throw ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposAttrEnum, as the stub sends them and the POA dispatches them.
 */
public interface IReposAttrEnumOperations
{
	boolean IhasMoreElements();
	PrideTia.IReposAttribute InextElement() throws PrideTia.ICxServerError;
}
