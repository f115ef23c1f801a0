/*
 * Remote editing of a scenario graph of nodes and links addressed by int ids. Ids are checked for
 * uniqueness and mapped to and from string uids, and any id can carry opaque client byte data. The
 * model round-trips through byte arrays, IgetComposites returns an IStringEnumeration for an id,
 * and IclearDiagram empties the diagram for an id. Nearly every call declares ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IModelScenario, as the stub sends them and the POA dispatches them.
 */
public interface IModelScenarioOperations
{
	boolean IisUniqueId(int id);
	int IgetGraphicsIdFromUid(String uid) throws ICxServerError;
	String IgetUidFromGraphicsId(int graphicsId) throws ICxServerError;
	IModelNode IgetNode(int id) throws ICxServerError;
	IModelLink IgetLink(int id) throws ICxServerError;
	/**
	 * Unlike IModelDLMMethodOperations, no add call here takes a label, and the second int is
	 * named id where that interface uses iParentId.
	 */
	void IaddNode(int nodeType, int id) throws ICxServerError;
	void IaddNodeUnder(int nodeType, int id, int parentId) throws ICxServerError;
	void IremoveNode(int id) throws ICxServerError;
	void IaddLink(int linkType, int id, int parentId, int fromId, int toId) throws ICxServerError;
	void IremoveLink(int id) throws ICxServerError;
	void IsetOutgoingLink(int id, int linkId) throws ICxServerError;
	void IsetIncomingLink(int id, int linkId) throws ICxServerError;
	void IsetClientData(int id, byte[] data) throws ICxServerError;
	byte[] IgetClientData(int id) throws ICxServerError;
	boolean IClientDataExists(int id) throws ICxServerError;
	IStringEnumeration IgetComposites(int id) throws ICxServerError;
	void IsetDeclarationBlock(String block);
	String IgetDeclarationBlock();
	byte[] IserializeToByteArray() throws ICxServerError;
	void IdeserializeFromByteArray(byte[] bytes) throws ICxServerError;
	void IclearDiagram(int id) throws ICxServerError;
}
