/*
 * A caller loops on IhasMoreElements and fetches each business object spec with InextElement, the
 * only one of the two that can raise ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposBusObjSpecEnum, as the stub sends them and the POA dispatches them.
 */
public interface IReposBusObjSpecEnumOperations
{
	boolean IhasMoreElements();
	PrideTia.IReposBusObjSpec InextElement() throws PrideTia.ICxServerError;
}
