/*
 * Walks collaboration templates: IhasMoreElements tells whether another one remains, and
 * InextElement returns it and may raise ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposCollTemplateEnum, as the stub sends them and the POA dispatches them.
 */
public interface IReposCollTemplateEnumOperations
{
	boolean IhasMoreElements();
	IReposCollaborationTemplate InextElement() throws ICxServerError;
}
