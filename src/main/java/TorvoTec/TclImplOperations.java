/*
 * Declares one call that runs a string as a Tcl command and may throw ITclException.
 */
package TorvoTec;

/**
 * Operations of IDL interface TorvoTec::TclImpl, as the stub sends them and the POA dispatches them.
 */
public interface TclImplOperations
{
	void IExecute(String s) throws ITclException;
}
