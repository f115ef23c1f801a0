/*
 * Two operations, Iload and Isave, each take one string and return one string, and both may raise
 * ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IBOFormatter, as the stub sends them and the POA dispatches them.
 */
public interface IBOFormatterOperations
{
	java.lang.String Iload(java.lang.String boFile) throws PrideTia.ICxServerError;
	java.lang.String Isave(java.lang.String boDef) throws PrideTia.ICxServerError;
}
