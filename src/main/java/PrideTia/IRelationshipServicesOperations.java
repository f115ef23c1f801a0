/*
 * Remote access to relationships named by relName. Each instance has an int instance id and
 * participants identified by partName and partValue. The calls create, retrieve, count, add,
 * update, activate and delete instances and participants, and query or reverse participant
 * activity over DateDef times. Two calls load and drop a per-relationship cache, and every call
 * declares ICwServerException.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IRelationshipServices, as the stub sends them and the POA dispatches them.
 */
public interface IRelationshipServicesOperations
{
	RelationshipInstance IcreateRelationshipInstance(String relName, String partName, String partValue) throws ICwServerException;
	/**
	 * Selection criteria travel as one RelReqPkg; ICountRelationshipInstances takes the same
	 * package and returns only an int.
	 */
	RelationshipInstance[] IretrieveRelationshipInstances(String relName, PrideTia.RelReqPkg request) throws ICwServerException;
	int ICountRelationshipInstances(String relName, PrideTia.RelReqPkg request) throws ICwServerException;
	RelationshipInstance[] IretrieveRelationshipInstancesByName(String relName) throws ICwServerException;
	RelationshipInstance IretrieveRelationshipInstanceByID(String relName, int instanceId) throws ICwServerException;
	/**
	 * The range is given as two ints, startId and endId; the signature does not fix whether the
	 * bounds are inclusive or what happens when startId exceeds endId.
	 */
	RelationshipInstance[] IretrieveRelationshipInstanceByIDRange(String relName, int startId, int endId) throws ICwServerException;
	RelationshipInstance[] IretrieveParticipantInstanceByName(String relName, String partName) throws ICwServerException;
	RelationshipInstance[] IretrieveParticipantInstanceByValue(String relName, String partName, String partValue) throws ICwServerException;
	RelationshipInstance[] IretrieveRelationshipInstanceByValue(String relName, String partName, String partValue) throws ICwServerException;
	RelationshipInstance IretrieveParticipantByID(String relName, String partName, int instanceId, String partValue) throws ICwServerException;
	RelationshipInstance IretrieveCurrentParticipantInstance(String relName, String partName, int instanceId, String partValue) throws ICwServerException;
	/**
	 * The ToDate variants take only startTime, while IretrieveParticipantActivity and
	 * IreverseParticipantActivity take both startTime and endTime.
	 */
	ParticipantInstance[] IretrieveParticipantActivityToDate(String relName, String partName, DateDef startTime) throws ICwServerException;
	ParticipantInstance[] IretrieveParticipantActivity(String relName, String partName, DateDef startTime, DateDef endTime) throws ICwServerException;
	RelationshipInstance[] IretrieveDeactivatedParticipantInstance(String relName, String partName) throws ICwServerException;
	RelationshipInstance IaddParticipantInstance(String relName, String partName, int instanceId, String partValue) throws ICwServerException;
	RelationshipInstance IupdateParticipantInstance(String relName, String partName, int instanceId, String partValue) throws ICwServerException;
	/**
	 * isSoftDelete chooses the delete mode for both the bulk and the single-participant delete;
	 * IdeleteDeActivatedParticipants has no such flag and takes an endTime instead.
	 */
	void IdeleteAllParticipantInstances(String relName, boolean isSoftDelete) throws ICwServerException;
	void IdeleteASpecificParticipantInstance(String relName, String partName, int instanceId, String partValue, boolean isSoftDelete) throws ICwServerException;
	void IreverseParticipantActivity(String relName, String partName, DateDef startTime, DateDef endTime) throws ICwServerException;
	void IreverseParticipantActivityToDate(String relName, String partName, DateDef startTime) throws ICwServerException;
	void IdeleteDeActivatedParticipants(String relName, String partName, DateDef endTime) throws ICwServerException;
	RelationshipInstance IactivateParticipantInstance(String relName, String partName, int instanceId, String partValue) throws ICwServerException;
	/**
	 * The reload and unload calls act per relName and return nothing, so a caller learns of a
	 * failure only through ICwServerException.
	 */
	void IreloadRelationshipCache(String relName) throws ICwServerException;
	void IunloadRelationshipCache(String relName) throws ICwServerException;
}
