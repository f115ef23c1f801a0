/*
 * A repository scenario with a read-only name, writable version, description and content,
 * IReposProperty entries managed by name, and a model scenario.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposScenario, as the stub sends them and the POA dispatches them.
 */
public interface IReposScenarioOperations
{
	String Iname();
	String Iversion();
	/**
	 * Each overloaded pair maps one IDL attribute: the no-argument form reads it and the
	 * one-argument form writes it.
	 */
	void Iversion(String Iversion);
	String Idescription();
	void Idescription(String Idescription);
	String Icontent();
	void Icontent(String Icontent);
	IReposProperty IcreateEmptyProperty(String propertyName) throws ICxServerError;
	void IaddProperty(IReposProperty property) throws ICxServerError;
	void IdeleteProperty(String propname) throws ICxServerError;
	IReposProperty IgetProperty(String propname) throws ICxServerError;
	IReposPropEnum IgetAllProperties();
	/**
	 * Unlike IgetModelScenario, this declares no exception.
	 */
	IModelScenario IcreateEmptyModelScenario();
	IModelScenario IgetModelScenario() throws ICxServerError;
}
