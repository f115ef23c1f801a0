/*
 * Walks connector mappings: IhasMoreElements tells whether another one remains, and InextElement
 * returns it and may raise ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposConnMappingEnum, as the stub sends them and the POA dispatches them.
 */
public interface IReposConnMappingEnumOperations
{
	boolean IhasMoreElements();
	IReposConnMapping InextElement() throws ICxServerError;
}
