/*
 * A boolean IhasMoreElements paired with InextElement, which returns an IReposBusObjSpecAttr and
 * is the only call here that can throw ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposBusObjSpecAttrEnum, as the stub sends them and the POA dispatches them.
 */
public interface IReposBusObjSpecAttrEnumOperations
{
	boolean IhasMoreElements();
	IReposBusObjSpecAttr InextElement() throws ICxServerError;
}
