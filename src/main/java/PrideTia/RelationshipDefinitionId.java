/*
 * Holds the name and version strings of the IDL struct RelationshipDefinitionId as plain public
 * fields. toString renders both fields in an IDL-like struct text, and equals compares the two
 * fields with null-aware checks.
 */
package PrideTia;

public final class RelationshipDefinitionId
	implements org.omg.CORBA.portable.IDLEntity
{
	public String name;
	public String version;

	public RelationshipDefinitionId()
	{
	}

	public RelationshipDefinitionId (
		String name,
		String version)
	{
		this.name = name;
		this.version = version;
	}
	public String toString()
	{
		StringBuffer _ret = new StringBuffer("struct PrideTia.RelationshipDefinitionId {");
		_ret.append("\n"); 
		_ret.append("java.lang.String name=");
		// A non-null field is wrapped in double quotes, while a null field is appended as the text
		// null.
		_ret.append(name != null ? new StringBuffer().append('"').append(name).append('"').toString() : null);
		_ret.append(",\n"); 
		_ret.append("java.lang.String version=");
		_ret.append(version != null ? new StringBuffer().append('"').append(version).append('"').toString() : null);
		_ret.append("\n"); 
		_ret.append("}");
		return _ret.toString(); 
	}
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null)
			return false; 
		if (o instanceof RelationshipDefinitionId) 
		{
			RelationshipDefinitionId obj = (RelationshipDefinitionId)o; 
			boolean res = true;
			// Two null fields count as equal, but a null field and a non-null field do not.
			// version is compared only when name already matches.
			res = name == obj.name || name != null && obj.name != null && name.equals(obj.name);
			if(res)
				res = version == obj.version || version != null && obj.version != null && version.equals(obj.version);
			return res;
		}
		else
			return false;
   }
}
