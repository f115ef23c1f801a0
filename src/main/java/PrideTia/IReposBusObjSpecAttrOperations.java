/*
 * Declares the readable and writable properties of one business object spec attribute, following
 * the IDL attribute mapping: a no-argument method reads a value, and a one-argument method of the
 * same name writes it.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposBusObjSpecAttr, as the stub sends them and the POA dispatches them.
 */
public interface IReposBusObjSpecAttrOperations
{
	/**
	 * Iname and IordinalPosition have no writer here; IReposBusObjSpecOperations offers
	 * IupdateOrdinalPosition, which takes the attribute's name and a new position.
	 */
	java.lang.String Iname();
	int IordinalPosition();
	java.lang.String IattrType();
	void IattrType(java.lang.String IattrType);
	java.lang.String IbusObjRefVersion();
	void IbusObjRefVersion(java.lang.String IbusObjRefVersion);
	java.lang.String Icardinality();
	void Icardinality(java.lang.String Icardinality);
	java.lang.String IrelationshipType();
	void IrelationshipType(java.lang.String IrelationshipType);
	int ImaxLength();
	void ImaxLength(int ImaxLength);
	boolean IisKey();
	void IisKey(boolean IisKey);
	boolean IisForeignKey();
	void IisForeignKey(boolean IisForeignKey);
	boolean IisRequired();
	void IisRequired(boolean IisRequired);
	java.lang.String IappSpecificInfo();
	void IappSpecificInfo(java.lang.String IappSpecificInfo);
	java.lang.String IdefaultValue();
	void IdefaultValue(java.lang.String IdefaultValue);
	boolean IisRequiredServerBound();
	void IisRequiredServerBound(boolean IisRequiredServerBound);
	java.lang.String Icomments();
	void Icomments(java.lang.String Icomments);
	/**
	 * IisSimpleType is read-only like Iname, and no operation in this interface declares an
	 * exception.
	 */
	boolean IisSimpleType();
}
