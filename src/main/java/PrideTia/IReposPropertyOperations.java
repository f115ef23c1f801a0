/*
 * A named repository property holding attributes, each added by name, int type and value
 * (optionally with a description), then found or deleted by name, counted, or listed.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposProperty, as the stub sends them and the POA dispatches them.
 */
public interface IReposPropertyOperations
{
	String Iname();
	int InumAttributes();
	void IaddAttribute(String name, int attrType, String value) throws ICxServerError;
	void IaddAttrWithDescription(String name, int attrType, String value, String description) throws ICxServerError;
	void IdeleteAttribute(String name) throws ICxServerError;
	IReposAttribute IfindAttribute(String name) throws ICxServerError;
	/**
	 * Returns an IReposAttrEnum to iterate rather than an array; getOrdered is the only input.
	 */
	IReposAttrEnum IgetAllAttributes(boolean getOrdered) throws ICxServerError;
}
