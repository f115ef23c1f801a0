/*
 * Forms the full remote interface of a collaboration template: descriptive attributes and
 * timestamps, named business object references, properties and scenarios, XML import and export,
 * compiling, checking, cloning and saving. Attributes follow the IDL mapping of a no-argument
 * reader and a same-named one-argument writer, and Iname alone is read-only. For each contained
 * kind, IcreateEmptyX returns the type that IaddX accepts.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposCollaborationTemplate, as the stub sends them and the POA dispatches them.
 */
public interface IReposCollaborationTemplateOperations
{
	String Iname();
	String Iversion();
	void Iversion(String version);
	String Idescription();
	void Idescription(String description);
	String IinstallDate();
	void IinstallDate(String install);
	int ImaxTranLevel();
	void ImaxTranLevel(int tranLevel);
	String IcreationTime();
	void IcreationTime(String time);
	String IlastModified();
	void IlastModified(String lastModified);
	String IstartExecutionTime();
	void IstartExecutionTime(String executionTime);
	String IendExecutionTime();
	void IendExecutionTime(String executionTime);
	String IrecurrenceFactor();
	void IrecurrenceFactor(String factor);
	String IpackageName();
	void IpackageName(String packageName);
	String Iparent();
	void Iparent(String parent);
	String IparentVersion();
	void IparentVersion(String parentVersion);
	int ItraceLevel();
	void ItraceLevel(int traceLevel);
	String ImessageRecipient();
	void ImessageRecipient(String recp);
	/**
	 * IinitFromXML and IsetXMLTemplate take an unzip flag along with the XML text, and
	 * IgetXMLTemplate takes a zip flag; of the three, only IsetXMLTemplate declares no exception.
	 */
	void IinitFromXML(String xmlData, boolean unzip) throws ICwServerException;
	int IcompareVersionTo(String versionToCompareTo);
	void IsaveAll() throws ICwServerException;
	void IsaveInsert(boolean isNewObject) throws ICwServerException;
	IReposBusObjReference IcreateEmptyBusObjRef(String busObjName) throws ICxServerError;
	void IaddBusObjRef(IReposBusObjReference busObjRef) throws ICxServerError;
	IReposBusObjReference IgetBusObjRef(String busObjNname) throws ICxServerError;
	/**
	 * Deleting a reference needs both a connector name and a business object name, while
	 * IgetBusObjRef looks one up by a single name.
	 */
	void IdeleteBusObjRef(String connectorName, String busObjName) throws ICxServerError;
	IReposBusObjRefEnum IgetAllBusObjRefs();
	IReposProperty IcreateEmptyProperty(String propertyName) throws ICxServerError;
	void IaddProperty(IReposProperty property) throws ICxServerError;
	void IdeleteProperty(String propname) throws ICxServerError;
	IReposProperty IgetProperty(String propname) throws ICxServerError;
	IReposPropEnum IgetAllProperties();
	IReposScenario IcreateEmptyScenario(String name) throws ICxServerError;
	void IaddScenario(IReposScenario scenario) throws ICxServerError;
	void IdeleteScenario(String name) throws ICxServerError;
	IReposScenario IgetScenario(String name) throws ICxServerError;
	IReposScenarioEnum IgetAllScenarios();
	/**
	 * Both negotiation operations return an IRange: one works against a named connector, the other
	 * against a named collaboration.
	 */
	IRange InegotiateTranRangeWithConn(String connectorName) throws ICxServerError;
	IRange InegotiateTranRangeWithCollab(String collaborationName) throws ICxServerError;
	/**
	 * Iclone returns a new template reference under newName.
	 */
	IReposCollaborationTemplate Iclone(String newName) throws ICxServerError;
	String IgetMessageFile();
	void Isave() throws ICwServerException;
	void IsetXMLTemplate(String xmlData, boolean unzip);
	String IgetXMLTemplate(boolean zip) throws ICwServerException;
	void Ipopulate() throws ICwServerException;
	/**
	 * Icompile and Icheck both report through an IStringEnumeration but declare different
	 * exceptions.
	 */
	IStringEnumeration Icompile() throws ICwServerException;
	void IdeleteCLMFile() throws ICwServerException;
	String IgenBusObjReference(String portInsName, String action);
	IStringEnumeration Icheck() throws ICxServerError;
	String IgetStructureVersion();
	void IsetStructureVersion(String version) throws ICwServerException;
	int IgetSyncValue();
	String ItoXML() throws ICxServerError;
}
