/*
 * Three-string identifier record passed across CORBA calls and marshalled by its helper. toString
 * lists name, version and structureVersion with quoted values, or a bare null. equals counts two
 * records as equal only when each pair of strings is either both null or both equal.
 */
package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

public final class CollabId implements IDLEntity {
	public String name;
	public String version;
	public String structureVersion;

	public CollabId() {
	}

	public CollabId(String name, String version, String structureVersion) {
		this.name = name;
		this.version = version;
		this.structureVersion = structureVersion;
	}

	public String toString() {
		StringBuffer _ret = new StringBuffer("struct PrideTia.CollabId {");
		_ret.append("\n");
		_ret.append("java.lang.String name=");
		_ret.append(name != null ? new StringBuffer().append('"').append(name).append('"').toString() : null);
		_ret.append(",\n");
		_ret.append("java.lang.String version=");
		_ret.append(version != null ? new StringBuffer().append('"').append(version).append('"').toString() : null);
		_ret.append(",\n");
		_ret.append("java.lang.String structureVersion=");
		// This last field is followed by a newline with no comma, unlike the two before it.
		_ret.append(structureVersion != null
				? new StringBuffer().append('"').append(structureVersion).append('"').toString() : null);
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

		if (o instanceof CollabId == false) {
			return false;
		}

		{
			CollabId obj = (CollabId) o;
			boolean res = true;
			// Fields are compared in order and evaluation stops at the first mismatch. For
			// example, a name of a against a null name fails at once, without looking at version.
			res = (name == obj.name)
					|| (((name != null) && (obj.name != null)) && (name.equals((Object) obj.name)));
			if (res) {
				res = (version == obj.version)
						|| (((version != null) && (obj.version != null)) && (version.equals((Object) obj.version)));
				if (res) {
					res = (structureVersion == obj.structureVersion)
							|| (((structureVersion != null) && (obj.structureVersion != null))
									&& (structureVersion.equals((Object) obj.structureVersion)));
				}
			}
			return res;
		}
	}
}
