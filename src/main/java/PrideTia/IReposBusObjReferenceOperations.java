/*
 * Remote reference record with same-named getter and setter pairs for name, connector name, type,
 * binding rule, remote port name and two boolean flags. Properties, verbs and MapsAssociated
 * arrays are then managed under it. Only the property, verb and map calls declare ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposBusObjReference, as the stub sends them and the POA dispatches them.
 */
public interface IReposBusObjReferenceOperations
{
	String IbusObjName();
	void IbusObjName(String value);
	String IconnectorName();
	void IconnectorName(String value);
	String IbusObjType();
	void IbusObjType(String value);
	String IbindingRule();
	void IbindingRule(String value);
	boolean IisRequired();
	void IisRequired(boolean value);
	boolean IisConfigured();
	void IisConfigured(boolean value);
	String IremotePortName();
	void IremotePortName(String value);
	IReposProperty IcreateEmptyProperty(String propertyName) throws ICxServerError;
	void IaddProperty(IReposProperty property) throws ICxServerError;
	IReposProperty IgetProperty(String propertyName) throws ICxServerError;
	IReposPropEnum IgetAllProperties() throws ICxServerError;
	void IdeleteProperty(String propname) throws ICxServerError;
	IReposBusObjSpecVerb IcreateEmptyVerb(String verbName) throws ICxServerError;
	IReposBusObjSpecVerb IgetVerb(String verbName) throws ICxServerError;
	/**
	 * IcreateVerb takes only a name and returns nothing, while IcreateEmptyVerb returns an
	 * IReposBusObjSpecVerb that IaddVerb accepts.
	 */
	void IcreateVerb(String verbName) throws ICxServerError;
	void IaddVerb(IReposBusObjSpecVerb verb) throws ICxServerError;
	void IdeleteVerb(String verbName) throws ICxServerError;
	IReposVerbEnum IgetAllVerbs() throws ICxServerError;
	/**
	 * Maps are added and deleted as MapsAssociated arrays, and IdeleteAllMaps needs no argument.
	 */
	void IaddMaps(MapsAssociated[] mapArray) throws ICxServerError;
	void IdeleteMaps(MapsAssociated[] mapArray) throws ICxServerError;
	MapsAssociated[] IgetMaps() throws ICxServerError;
	void IdeleteAllMaps() throws ICxServerError;
}
