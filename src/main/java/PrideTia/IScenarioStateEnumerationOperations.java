/*
 * Iterates IScenarioState references: IhasMoreElements reports whether InextElement has another,
 * and InextElement may raise ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IScenarioStateEnumeration, as the stub sends them and the POA dispatches them.
 */
public interface IScenarioStateEnumerationOperations
{
	boolean IhasMoreElements();
	PrideTia.IScenarioState InextElement() throws PrideTia.ICxServerError;
}
