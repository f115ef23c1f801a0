/*
 * Value type that pairs a name string with a version string. BusinessObjectDefinitionIdHelper
 * sends it over CORBA in that field order. toString shows each field in quotes, or null when the
 * field is unset, and equals compares the two fields by value rather than by reference.
 */
package PrideTia;

public final class BusinessObjectDefinitionId implements org.omg.CORBA.portable.IDLEntity
{
	public String name;
	public String version;
	public BusinessObjectDefinitionId()
	{
	}
	public BusinessObjectDefinitionId(String name, String version)
	{
		this.name = name;
		this.version = version;
	}
	public String toString()
	{
		StringBuffer _ret = new StringBuffer("struct PrideTia.BusinessObjectDefinitionId {");
		_ret.append("\n");
		_ret.append("java.lang.String name=");_ret.append(((this.name != null)?new StringBuffer().append('"').append(this.name).append('"').toString():null));
		_ret.append(",\n");_ret.append("java.lang.String version=");_ret.append(((this.version != null)?new StringBuffer().append('"').append(this.version).append('"').toString():null));
		_ret.append("\n");
		_ret.append("}");
		return _ret.toString();
	}
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		if (obj instanceof BusinessObjectDefinitionId)
		{
			BusinessObjectDefinitionId objt = (BusinessObjectDefinitionId)obj;
			boolean eq;
			// Two null fields count as equal, but null against non-null does not. version is
			// compared only after name matches, so any name mismatch returns false at once.
			eq = (this.name == objt.name) || ((this.name != null) && (objt.name != null) && this.name.equals(objt.name));
			if (eq) eq = (this.version == objt.version) || ((this.version != null) && (objt.version != null) && this.version.equals(objt.version));
			return eq;
		}
		else
		{
			return false;
		}
	}
}
