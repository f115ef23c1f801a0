/*
 * Holds one participant record as eleven public fields for passing through CORBA as an IDL entity:
 * names, an ID, a wide-string data object and its type, state and action codes, and four DateDef
 * timestamps. toString and equals visit every field. Each keeps a per-thread map, created lazily
 * under a lock on the instance, that records the object being printed or compared, so a nested
 * call on the same thread ends early instead of looping. The field order here matches the order
 * ParticipantInstanceHelper reads and writes them.
 */
package PrideTia;

import java.util.Hashtable;

import org.omg.CORBA.portable.IDLEntity;

public final class ParticipantInstance implements IDLEntity {

	public java.lang.String relationshipName;

	public int instanceID;

	public java.lang.String participantDefinitionName;

	public String participantDataObject;

	public java.lang.String participantDataObjectType;

	public int logicalState;

	public PrideTia.DateDef modifiedDate;

	public int action;

	public PrideTia.DateDef updateTimeStamp;

	public PrideTia.DateDef stateChangeTimeStamp;

	public PrideTia.DateDef createTimeStamp;

	/**
	 * Leaves every reference field null and every int at 0; ParticipantInstanceHelper.read starts
	 * from this and then sets each field from the stream.
	 */
	public ParticipantInstance() {}

	/**
	 * Stores each argument as given, with no null checks; the DateDef arguments are kept as the
	 * same references.
	 */
	public ParticipantInstance(

		java.lang.String relationshipName,

		int instanceID,

		java.lang.String participantDefinitionName,

		String participantDataObject,

		java.lang.String participantDataObjectType,

		int logicalState,

		PrideTia.DateDef modifiedDate,

		int action,

		PrideTia.DateDef updateTimeStamp,

		PrideTia.DateDef stateChangeTimeStamp,

		PrideTia.DateDef createTimeStamp) {

		this.relationshipName = relationshipName;

		this.instanceID = instanceID;

		this.participantDefinitionName = participantDefinitionName;

		this.participantDataObject = participantDataObject;

		this.participantDataObjectType = participantDataObjectType;

		this.logicalState = logicalState;

		this.modifiedDate = modifiedDate;

		this.action = action;

		this.updateTimeStamp = updateTimeStamp;

		this.stateChangeTimeStamp = stateChangeTimeStamp;

		this.createTimeStamp = createTimeStamp;

	}

	/**
	 * Maps each thread currently inside toString to this instance; it is null until the first
	 * toString call and transient, so it is not serialized with the fields.
	 */
	private transient Hashtable _printMap = null;

	public String toString() {

		StringBuffer _ret = new StringBuffer("struct PrideTia.ParticipantInstance {");

		Thread _currentThread = Thread.currentThread();

		boolean justCreated = false;

		// Double-checked creation: the outer test skips the lock once the map exists, and the
		// inner test stops two threads that both saw null from each replacing the other's map.
		// justCreated marks a map this call just made, which cannot yet hold an entry.
		if (_printMap == null)

			synchronized (this) {

				if (_printMap == null) {

					justCreated = true;

					_printMap = new Hashtable();

				}

			}

		// An entry for this thread means toString is already running on this instance further up
		// the stack, reached again through a field; appending "...}" ends that cycle instead of
		// recursing without end.
		if (!justCreated && _printMap.get(_currentThread) != null) {

			_ret.append("...}");

			return _ret.toString();

		}

		_printMap.put(_currentThread, this);

		_ret.append("\n");

		_ret.append("java.lang.String relationshipName=");

		// Strings are printed in quotes; a null field passes through the ternary as a null String,
		// which StringBuffer appends as the word null.
		_ret.append((relationshipName != null) ? ('"' + relationshipName + '"') : null);

		_ret.append(",\n");

		_ret.append("int instanceID=");

		_ret.append(instanceID);

		_ret.append(",\n");

		_ret.append("java.lang.String participantDefinitionName=");

		_ret.append((participantDefinitionName != null) ? ('"' + participantDefinitionName + '"') : null);

		_ret.append(",\n");

		_ret.append("java.lang.String participantDataObject=");

		_ret.append((participantDataObject != null) ? ('"' + participantDataObject + '"') : null);

		_ret.append(",\n");

		_ret.append("java.lang.String participantDataObjectType=");

		_ret.append((participantDataObjectType != null) ? ('"' + participantDataObjectType + '"') : null);

		_ret.append(",\n");

		_ret.append("int logicalState=");

		_ret.append(logicalState);

		_ret.append(",\n");

		_ret.append("PrideTia.DateDef modifiedDate=");

		// DateDef values are appended through their own toString, or as null.
		_ret.append(modifiedDate);

		_ret.append(",\n");

		_ret.append("int action=");

		_ret.append(action);

		_ret.append(",\n");

		_ret.append("PrideTia.DateDef updateTimeStamp=");

		_ret.append(updateTimeStamp);

		_ret.append(",\n");

		_ret.append("PrideTia.DateDef stateChangeTimeStamp=");

		_ret.append(stateChangeTimeStamp);

		_ret.append(",\n");

		_ret.append("PrideTia.DateDef createTimeStamp=");

		_ret.append(createTimeStamp);

		_ret.append("\n");

		// Removing the entry before the closing brace lets the next toString call from this thread
		// print the fields again instead of "...}".
		_printMap.remove(_currentThread);

		_ret.append("}");

		return _ret.toString();

	}

	/**
	 * Works like _printMap, but records, for each thread, the object this instance is currently
	 * being compared against.
	 */
	private transient Hashtable _cmpMap = null;

	/**
	 * Compares field by field with null-aware checks: two nulls match, one null does not, and
	 * otherwise the field's own equals decides.
	 */
	public boolean equals(Object o) {

		if (this == o)

			return true;

		if (o == null)

			return false;

		Thread _currentThread = Thread.currentThread();

		boolean justCreated = false;

		if (_cmpMap == null)

			synchronized (this) {

				if (_cmpMap == null) {

					justCreated = true;

					_cmpMap = new Hashtable();

				}

			}

		// When a comparison on this thread is already in progress for this instance, the nested
		// call only checks whether o is the same object as the one in progress, which ends cycles
		// through fields.
		if (!justCreated) {

			Object _cmpObj = _cmpMap.get(_currentThread);

			if (_cmpObj != null) {

				return (o == _cmpObj);

			}

		}

		if (o instanceof ParticipantInstance) {

			// Registered before the field checks so that any nested equals that reaches this
			// instance again will find it.
			_cmpMap.put(_currentThread, o);

			ParticipantInstance obj = (ParticipantInstance) o;

			boolean res = true;

			res = ((relationshipName == obj.relationshipName)
					|| ((relationshipName != null) && (obj.relationshipName != null) && relationshipName.equals(obj.relationshipName)));

			// Each later field is checked only while res is still true, so the first mismatch
			// skips the rest. For example, equal relationship names but instanceID 3 against 4
			// leaves res false, and no further string or date comparison runs.
			if (res) {

				res = (instanceID == obj.instanceID);

				if (res) {

					res = ((participantDefinitionName == obj.participantDefinitionName)
							|| ((participantDefinitionName != null) && (obj.participantDefinitionName != null) && participantDefinitionName
									.equals(obj.participantDefinitionName)));

					if (res) {

						res = ((participantDataObject == obj.participantDataObject)
								|| ((participantDataObject != null) && (obj.participantDataObject != null) && participantDataObject
										.equals(obj.participantDataObject)));

						if (res) {

							res = ((participantDataObjectType == obj.participantDataObjectType)
									|| ((participantDataObjectType != null) && (obj.participantDataObjectType != null) && participantDataObjectType
											.equals(obj.participantDataObjectType)));

							if (res) {

								res = (logicalState == obj.logicalState);

								if (res) {

									res = ((modifiedDate == obj.modifiedDate)
											|| ((modifiedDate != null) && (obj.modifiedDate != null) && modifiedDate.equals(obj.modifiedDate)));

									if (res) {

										res = (action == obj.action);

										if (res) {

											res = ((updateTimeStamp == obj.updateTimeStamp)
													|| ((updateTimeStamp != null) && (obj.updateTimeStamp != null) && updateTimeStamp
															.equals(obj.updateTimeStamp)));

											if (res) {

												res = ((stateChangeTimeStamp == obj.stateChangeTimeStamp)
														|| ((stateChangeTimeStamp != null) && (obj.stateChangeTimeStamp != null) && stateChangeTimeStamp
																.equals(obj.stateChangeTimeStamp)));

												if (res) {

													res = ((createTimeStamp == obj.createTimeStamp)
															|| ((createTimeStamp != null) && (obj.createTimeStamp != null) && createTimeStamp
																	.equals(obj.createTimeStamp)));

												}

											}

										}

									}

								}

							}

						}

					}

				}

			}

			// Cleared before returning so that later comparisons on this thread run in full.
			_cmpMap.remove(_currentThread);

			return res;

		}

		// Any non-null object of another class is unequal, and no map entry is made for it.
		return false;

	}

}
