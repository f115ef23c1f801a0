/*
 * Plain data record of four strings and an int, carried across CORBA calls and marshalled field by
 * field by its helper. toString renders every field with its Java type, wrapping non-null strings
 * in double quotes. equals compares all five fields in declaration order and stops at the first
 * mismatch.
 */
package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

public final class CollabAndTriggerDef implements IDLEntity {
	public String nameConnector;
	public String nameCollaboration;
	public String nameBusObj;
	public String verb;
	public int ownerType;

	public CollabAndTriggerDef() {
	}

	public CollabAndTriggerDef(String nameConnector, String nameCollaboration, String nameBusObj, String verb,
			int ownerType) {
		this.nameConnector = nameConnector;
		this.nameCollaboration = nameCollaboration;
		this.nameBusObj = nameBusObj;
		this.verb = verb;
		this.ownerType = ownerType;
	}

	public String toString() {
		StringBuffer _ret = new StringBuffer("struct PrideTia.CollabAndTriggerDef {");
		_ret.append("\n");
		_ret.append("java.lang.String nameConnector=");
		// The ternary yields a String, so a null field is appended as the bare text null without
		// quotes, while a value such as abc is appended as "abc" with quotes.
		_ret.append(nameConnector != null ? new StringBuffer().append('"').append(nameConnector).append('"').toString()
				: null);
		_ret.append(",\n");
		_ret.append("java.lang.String nameCollaboration=");
		_ret.append(nameCollaboration != null
				? new StringBuffer().append('"').append(nameCollaboration).append('"').toString() : null);
		_ret.append(",\n");
		_ret.append("java.lang.String nameBusObj=");
		_ret.append(nameBusObj != null ? new StringBuffer().append('"').append(nameBusObj).append('"').toString() : null);
		_ret.append(",\n");
		_ret.append("java.lang.String verb=");
		_ret.append(verb != null ? new StringBuffer().append('"').append(verb).append('"').toString() : null);
		_ret.append(",\n");
		_ret.append("int ownerType=");
		_ret.append(ownerType);
		_ret.append("\n");
		_ret.append("}");
		return _ret.toString();
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null) {
			return false;
		}

		if (o instanceof CollabAndTriggerDef == false) {
			return false;
		}

		{
			CollabAndTriggerDef obj = (CollabAndTriggerDef) o;
			boolean res = true;
			// Two strings match when both are null, or when both are non-null and equal; a null
			// field never matches a non-null one. Each later field is checked only while res is
			// still true.
			res = (nameConnector == obj.nameConnector)
					|| (((nameConnector != null) && (obj.nameConnector != null)) && (nameConnector.equals((Object) obj.nameConnector)));
			if (res) {
				res = (nameCollaboration == obj.nameCollaboration)
						|| (((nameCollaboration != null) && (obj.nameCollaboration != null))
								&& (nameCollaboration.equals((Object) obj.nameCollaboration)));
				if (res) {
					res = (nameBusObj == obj.nameBusObj) || (((nameBusObj != null) && (obj.nameBusObj != null))
							&& (nameBusObj.equals((Object) obj.nameBusObj)));
					if (res) {
						res = (verb == obj.verb)
								|| (((verb != null) && (obj.verb != null)) && (verb.equals((Object) obj.verb)));
						if (res) {
							// ownerType is a primitive int, so it is compared by value.
							res = ownerType == obj.ownerType;
						}
					}
				}
			}
			return res;
		}
	}
}
