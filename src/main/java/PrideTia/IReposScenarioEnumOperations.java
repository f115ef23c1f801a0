/*
 * Iterates IReposScenario references: IhasMoreElements reports whether InextElement has another to
 * return, and InextElement may raise ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposScenarioEnum, as the stub sends them and the POA dispatches them.
 */
public interface IReposScenarioEnumOperations
{
	boolean IhasMoreElements();
	IReposScenario InextElement() throws ICxServerError;
}
