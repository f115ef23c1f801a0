/*
 * Holds one connector mapping: its name, Java class name, Java class file name and version as
 * plain read and write attributes, plus named properties. Unlike several other property sets, its
 * IgetAllProperties can raise ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposConnMapping, as the stub sends them and the POA dispatches them.
 */
public interface IReposConnMappingOperations
{
	String Iname();
	void Iname(String Iname);
	String IjavaClassName();
	void IjavaClassName(String IjavaClassName);
	String IjavaClassFileName();
	void IjavaClassFileName(String IjavaClassFileName);
	String Iversion();
	void Iversion(String Iversion);
	IReposProperty IcreateEmptyProperty(String propertyName) throws ICxServerError;
	IReposProperty IgetProperty(String propertyName) throws ICxServerError;
	void IaddProperty(IReposProperty property) throws ICxServerError;
	void IdeleteProperty(String propertyName) throws ICxServerError;
	IReposPropEnum IgetAllProperties() throws ICxServerError;
}
