/*
 * Manages one native map definition: instance attributes, name, status, versions, properties,
 * version information, DLM info and model DLM methods. It also compiles, loads and unloads the map
 * by NativeMapId, binds connectors, exchanges XML and saves. IgetVersion and IgetSyncValue have no
 * setters here.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposNativeMapDefinition, as the stub sends them and the POA dispatches them.
 */
public interface IReposNativeMapDefinitionOperations
{
	void IsetInstanceAttributes(NativeMapInstanceAttributes entityInstanceAttributes) throws ICxServerError;
	NativeMapInstanceAttributes IgetInstanceAttributes() throws ICxServerError;
	void IsetName(String name) throws ICxServerError;
	String IgetName();
	String IgetVersion();
	String IgetStructureVersion();
	void IsetStructureVersion(String structureVersion) throws ICwServerException;
	void IsetStatus(int state);
	int IgetStatus();
	int IgetSyncValue();
	IReposProperty IcreateEmptyProperty(String propertyName) throws ICxServerError;
	void IaddProperty(IReposProperty property) throws ICxServerError;
	void IdeleteProperty(String propname) throws ICxServerError;
	IReposProperty IgetProperty(String propname) throws ICxServerError;
	IReposPropEnum IgetAllProperties();
	void IsetVersionInfo(VersionRelatedInformation versionInfo) throws ICxServerError;
	VersionRelatedInformation IgetVersionInfo();
	/**
	 * DLM information is reachable two ways: as a NativeMapDLMInfo value through IsetDLMInfo and
	 * IgetDLMInfo, and as a remote IReposNativeMapDLMInfo through IcreateEmptyDLMInfo,
	 * IaddNativeMapDLMInfo and IgetDLMInterface.
	 */
	void IsetDLMInfo(NativeMapDLMInfo dlmInfo) throws ICxServerError;
	NativeMapDLMInfo IgetDLMInfo();
	IReposNativeMapDLMInfo IcreateEmptyDLMInfo(String methodName) throws ICxServerError;
	void IaddNativeMapDLMInfo(IReposNativeMapDLMInfo dlmInfo) throws ICxServerError;
	IReposNativeMapDLMInfo IgetDLMInterface() throws ICxServerError;
	void IdeleteDLMInfo() throws ICxServerError;
	IModelDLMMethod IcreateEmptyModelDLMMethod(String methodName) throws ICxServerError;
	IModelDLMMethod IgetModelDLMMethod(String methodName) throws ICxServerError;
	IStringEnumeration Icompile() throws ICwServerException;
	void IloadMap(NativeMapId id) throws ICxServerError;
	void IunloadMap(NativeMapId id) throws ICxServerError;
	/**
	 * Bound connectors are exchanged as whole String arrays of names in both directions.
	 */
	String[] IgetBoundConns() throws ICxServerError;
	void IbindConns(String[] connNameList) throws ICxServerError;
	/**
	 * Saving comes in four forms, IsaveInsert with a flag, Isave, IsaveProperties and
	 * IsaveAndCompile, and all of them declare ICwServerException.
	 */
	void IsaveInsert(boolean doInsert) throws ICwServerException;
	void Isave() throws ICwServerException;
	void IsaveProperties() throws ICwServerException;
	void IsetXMLDoc(String xmlDoc, boolean compressed);
	String IgetXMLDoc(boolean compress) throws ICwServerException;
	void Ipopulate() throws ICwServerException;
	void IsaveAndCompile() throws ICwServerException;
	String IgetMessageFile();
	void IdeleteDLMFile() throws ICwServerException;
}
