/*
 * Value type that pairs a collaboration name with a description. CollabAndDescriptionHelper sends
 * it over CORBA as a narrow string followed by a wide string. toString shows each field in quotes,
 * or null when the field is unset, and equals compares both fields by value.
 */
package PrideTia;

public final class CollabAndDescription implements org.omg.CORBA.portable.IDLEntity
{
	public String collabname;
	public String description;
	public CollabAndDescription()
	{
	}
	public CollabAndDescription(String collabname, String description)
	{
		this.collabname = collabname;
		this.description = description;
	}
	public String toString()
	{
		StringBuffer _ret = new StringBuffer("struct PrideTia.CollabAndDescription {");
		_ret.append("\n");
		_ret.append("java.lang.String collabname=");_ret.append(((this.collabname != null)?new StringBuffer().append('"').append(this.collabname).append('"').toString():null));
		_ret.append(",\n");_ret.append("java.lang.String description=");_ret.append(((this.description != null)?new StringBuffer().append('"').append(this.description).append('"').toString():null));
		_ret.append("\n");
		_ret.append("}");
		return _ret.toString();
	}
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		if (obj instanceof CollabAndDescription)
		{
			CollabAndDescription objt = (CollabAndDescription)obj;
			boolean eq;
			// A pair of null fields matches, while null against a set string does not. description
			// is checked only after collabname has matched.
			eq = (this.collabname == objt.collabname) || ((this.collabname != null) && (objt.collabname != null) && this.collabname.equals(objt.collabname));
			if (eq) eq = (this.description == objt.description) || ((this.description != null) && (objt.description != null) && this.description.equals(objt.description));
			return eq;
		}
		else
		{
			return false;
		}
	}
}
