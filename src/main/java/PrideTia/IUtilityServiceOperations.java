/*
 * Declares a single call that returns an ITranslator and may raise ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IUtilityService, as the stub sends them and the POA dispatches them.
 */
public interface IUtilityServiceOperations
{
	ITranslator IgetTranslator() throws ICxServerError;
}
