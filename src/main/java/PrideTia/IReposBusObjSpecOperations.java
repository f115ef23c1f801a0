/*
 * Works on one business object spec held by the server: its version, its app-specific info, and
 * its named attributes, properties and verbs, which have create-empty, add, get and delete
 * operations. Each IcreateEmptyX returns the object type that the matching IaddX accepts, and the
 * spec has three save operations: Isave, IsaveNoDirUpdate and IsaveInsert.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposBusObjSpec, as the stub sends them and the POA dispatches them.
 */
public interface IReposBusObjSpecOperations
{
	String Iname();
	String Iversion();
	void Iversion(String Iversion);
	String IappSpecificInfo();
	void IappSpecificInfo(String IappSpecificInfo);
	int IcompareVersionTo(String versionToCompareTo);
	void Isave() throws ICxServerError;
	void IsaveNoDirUpdate() throws ICxServerError;
	/**
	 * Unlike the other two saves, IsaveInsert takes a flag and declares ICwServerException rather
	 * than ICxServerError.
	 */
	void IsaveInsert(boolean doInsert) throws ICwServerException;
	IReposBusObjSpecAttr IcreateEmptyAttribute(String name, int position) throws ICxServerError;
	void IaddAttribute(IReposBusObjSpecAttr attr) throws ICxServerError;
	void IdeleteAttribute(String attrName) throws ICxServerError;
	IReposBusObjSpecAttr IgetAttribute(String name) throws ICxServerError;
	void IupdateOrdinalPosition(String attrname, int newPosition) throws ICxServerError;
	IReposProperty IcreateEmptyProperty(String propertyName) throws ICxServerError;
	void IaddProperty(IReposProperty property) throws ICxServerError;
	void IdeleteProperty(String propertyName) throws ICxServerError;
	IReposProperty IgetProperty(String propertyName) throws ICxServerError;
	/**
	 * IcreateVerb returns nothing, while IcreateEmptyVerb returns the verb reference that IaddVerb
	 * takes.
	 */
	void IcreateVerb(String verbname) throws ICxServerError;
	IReposBusObjSpecVerb IcreateEmptyVerb(String verbName) throws ICxServerError;
	void IaddVerb(IReposBusObjSpecVerb verb) throws ICxServerError;
	void IdeleteVerb(String verbName) throws ICwServerException;
	IReposBusObjSpecVerb IgetVerb(String verbName) throws ICxServerError;
	IReposVerbEnum IgetAllSpecVerbs();
	IReposPropEnum IgetAllProperties();
	/**
	 * Attributes can come back either as an enumeration reference to iterate remotely or as an
	 * IBusObjSpecAttrStruct array.
	 */
	IReposBusObjSpecAttrEnum IgetAllAttributes() throws ICxServerError;
	IBusObjSpecAttrStruct[] IgetAllAttributesArray() throws ICxServerError;
}
