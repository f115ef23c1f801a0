/*
 * Configures one connector remotely: version, status, listen and send queues, and maximum
 * supported transaction level. It also covers the business object specs it supports, with per-spec
 * flags, and its properties, mappings and resources, along with XML import and export and saving.
 * Iname is its only read-only attribute.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposConnector, as the stub sends them and the POA dispatches them.
 */
public interface IReposConnectorOperations
{
	String Iname();
	String Iversion();
	void Iversion(String Iversion);
	String IConfiguredStatus();
	void IConfiguredStatus(String IConfiguredStatus);
	String IlistenQueue();
	void IlistenQueue(String IlistenQueue);
	String IsendQueue();
	void IsendQueue(String IsendQueue);
	int ImaxTranLevelSupported();
	void ImaxTranLevelSupported(int ImaxTranLevelSupported);
	void IinitFromXML(String xmlData, boolean compressed) throws ICwServerException;
	String ItoXML() throws ICwServerException;
	int IcompareVersionTo(String versionToCompareTo);
	void Isave() throws ICxServerError;
	void IsaveInsert(boolean doInsert) throws ICwServerException;
	/**
	 * The per-spec queries IisMapped and IisDeltaSupported use the same specName key as
	 * IaddSupportedSpec and IaddDeltaSupport, each of which takes a boolean.
	 */
	void IaddSupportedSpec(String specName, boolean mappingRequired) throws ICxServerError;
	void IdeleteSupportedSpec(String specName) throws ICxServerError;
	boolean IisMapped(String specName) throws ICxServerError;
	IReposStringEnum IgetAllSupportedBusObjSpecs() throws ICxServerError;
	void IaddDeltaSupport(String specName, boolean deltaSupport) throws ICxServerError;
	boolean IisDeltaSupported(String specName) throws ICxServerError;
	IReposStringEnum IgetAllBusObjDeltaSupports() throws ICxServerError;
	IReposProperty IcreateEmptyProperty(String propertyName) throws ICxServerError;
	String IgetAppEndConfigInfo() throws ICxServerError;
	IReposProperty IgetProperty(String propertyName) throws ICxServerError;
	void IaddProperty(IReposProperty property) throws ICxServerError;
	void IdeleteProperty(String propertyName) throws ICxServerError;
	/**
	 * IcreateEmptyMap returns the IReposConnMapping type that IaddMapping accepts, and mappings
	 * are deleted by name.
	 */
	IReposConnMapping IcreateEmptyMap(String name) throws ICxServerError;
	void IaddMapping(IReposConnMapping newMapping) throws ICxServerError;
	void IdeleteMapping(String mapping) throws ICxServerError;
	IReposPropEnum IgetAllProperties();
	IReposConnMappingEnum IgetAllMappings();
	/**
	 * Resources move in both directions as IResource arrays, while a single resource is reached as
	 * an IReposResource reference by its name.
	 */
	IResource[] IgetAllResources() throws ICwServerException;
	void IupdateResources(IResource[] resourceArray) throws ICwServerException;
	IReposResource IgetResource(String resourceName) throws ICwServerException;
	IReposResource IgetEmptyResource(String resourceName) throws ICwServerException;
}
