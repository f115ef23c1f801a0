/*
 * One argumentless operation, IgetIdlController, that returns an IConnController object reference.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IControllerWrapper, as the stub sends them and the POA dispatches them.
 */
public interface IControllerWrapperOperations
{
	IConnController IgetIdlController();
}
