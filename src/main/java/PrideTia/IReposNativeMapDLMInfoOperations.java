/*
 * Manages the information of one native map DLM: name, version, flags, description, owner type,
 * dates, trace level and class path through IsetX and IgetX pairs, plus named properties, plus
 * input and output parameters grouped by method name. Parameter operations take a methodName first
 * and, for lookups and deletes, a parmName as well; separate operations handle input and output
 * parameters.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposNativeMapDLMInfo, as the stub sends them and the POA dispatches them.
 */
public interface IReposNativeMapDLMInfoOperations
{
	void IsetInstanceAttributes(PrideTia.NativeMapDLMInfo entityInstanceAttributes) throws PrideTia.ICxServerError;
	/**
	 * The instance attributes are read for one methodName but written without one.
	 */
	PrideTia.NativeMapDLMInfo IgetInstanceAttributes(String methodName);
	void IsetName(String name) throws PrideTia.ICxServerError;
	String IgetName();
	void IsetVersion(String name) throws PrideTia.ICxServerError;
	String IgetVersion();
	void IsetIsFrozen(boolean name) throws PrideTia.ICxServerError;
	boolean IgetIsFrozen();
	void IsetDescription(String desc) throws PrideTia.ICxServerError;
	String IgetDescription();
	void IsetOwnerType(int type) throws PrideTia.ICxServerError;
	int IgetOwnerType();
	void IsetCreationDate(String cDate) throws PrideTia.ICxServerError;
	String IgetCreationDate();
	void IsetLastModified(String lMod) throws PrideTia.ICxServerError;
	String IgetLastModified();
	void IsetTraceLevel(int level) throws PrideTia.ICxServerError;
	int IgetTraceLevel();
	void IsetIsCompiled(boolean name) throws PrideTia.ICxServerError;
	boolean IgetIsCompiled();
	void IsetClassPath(String classPath) throws PrideTia.ICxServerError;
	String IgetClassPath();
	PrideTia.IReposProperty IcreateEmptyProperty(String propertyName) throws PrideTia.ICxServerError;
	void IaddProperty(PrideTia.IReposProperty property) throws PrideTia.ICxServerError;
	void IdeleteProperty(String propname) throws PrideTia.ICxServerError;
	PrideTia.IReposProperty IgetProperty(String propname) throws PrideTia.ICxServerError;
	PrideTia.IReposPropEnum IgetAllProperties();
	/**
	 * IgetInputParmInfo and IgetOutputParmInfo return NativeMapDLMParmInfo values, while
	 * IgetInputParm and IgetOutputParm return remote IReposNativeMapDLMParm references.
	 */
	PrideTia.NativeMapDLMParmInfo IgetInputParmInfo(String methodName, String parmName) throws PrideTia.ICxServerError;
	PrideTia.NativeMapDLMParmInfo IgetOutputParmInfo(String methodName, String parmName) throws PrideTia.ICxServerError;
	/**
	 * Takes a method name, a parameter name, a position and an isInput flag; it is the only
	 * parameter operation that declares no exception.
	 */
	PrideTia.IReposNativeMapDLMParm IcreateEmptyParm(String methodName, String name, int position, boolean isInput);
	PrideTia.IReposNativeMapDLMParm IgetInputParm(String methodName, String parmName) throws PrideTia.ICxServerError;
	PrideTia.IReposNativeMapDLMParm IgetOutputParm(String methodName, String parmName) throws PrideTia.ICxServerError;
	void IaddInputParm(String methodName, PrideTia.IReposNativeMapDLMParm parm) throws PrideTia.ICxServerError;
	void IaddOutputParm(String methodName, PrideTia.IReposNativeMapDLMParm parm) throws PrideTia.ICxServerError;
	void IdeleteInputParm(String methodName, String parmName) throws PrideTia.ICxServerError;
	void IdeleteOutputParm(String methodName, String parmName) throws PrideTia.ICxServerError;
	/**
	 * Takes only a methodName, unlike the per-parameter delete operations.
	 */
	void IdeleteAllParms(String methodName) throws PrideTia.ICxServerError;
}
