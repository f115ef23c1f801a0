/*
 * Holds the seven fields of one relationship definition instance as public mutable fields, with a
 * readable toString and a field-by-field equals. Both methods guard against cycles through nested
 * values using a per-instance Hashtable keyed by the current thread. The thread is recorded on
 * entry and removed on exit, so a nested call that reaches this same object again on that thread
 * stops early. toString lists the fields in declaration order, which is also the order the helper
 * marshals them.
 */
package PrideTia;

import java.util.Hashtable;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL definition of struct "RelationshipDefinitionInstanceAttributes"
 */

public final class RelationshipDefinitionInstanceAttributes implements IDLEntity
{
    public java.lang.String name;
    public VersionRelatedInformation version;
    public RelationshipRoleInstanceAttributes[] roleList;
    public boolean isIdentity;
    public boolean isStatic;
    public boolean isCached;
    public DataSourceDef dataSource;

    public RelationshipDefinitionInstanceAttributes()
    {
    }

    public RelationshipDefinitionInstanceAttributes(java.lang.String name, VersionRelatedInformation version, RelationshipRoleInstanceAttributes[] roleList, boolean isIdentity, boolean isStatic, boolean isCached, DataSourceDef dataSource)
    {
	this.name = name;
	this.version = version;
	this.roleList = roleList;
	this.isIdentity = isIdentity;
	this.isStatic = isStatic;
	this.isCached = isCached;
	this.dataSource = dataSource;
    }

    /**
     * Maps each thread currently inside toString on this object to the object; being transient, it
     * is not serialized and is recreated lazily.
     */
    private transient Hashtable _printMap = null;

    public String toString()
    {
	StringBuffer _ret = new StringBuffer("struct PrideTia.RelationshipDefinitionInstanceAttributes {");

	Thread _currentThread = Thread.currentThread();
	boolean justCreated = false;
	// Double-checked creation under the instance lock; justCreated lets the creating caller skip
	// the lookup, since a new map holds no entries.
	if (_printMap == null)
	{
	    synchronized (this)
	    {
		if (_printMap == null)
		{
		    justCreated = true;
		    _printMap = new Hashtable();
		}
	    }
	}
	// A thread already printing this object gets the marker "...}" instead of the fields, so a
	// cycle leading back here ends rather than overflowing the stack.
	if (!justCreated && _printMap.get(_currentThread) != null)
	{
	    _ret.append("...}");
	    return _ret.toString();
	}
	_printMap.put(_currentThread, this);

	_ret.append("\n");
	_ret.append("java.lang.String name=");
	_ret.append(name != null ? new StringBuffer().append('"').append(name).append('"').toString() : null);
	_ret.append(",\n");
	_ret.append("PrideTia.VersionRelatedInformation version=");
	_ret.append(version);
	_ret.append(",\n");
	_ret.append("PrideTia.RelationshipRoleInstanceAttributes[] roleList=");
	_ret.append("{");
	// A null roleList prints as {null} and an empty one as {}, with commas only between elements.
	if (roleList != null)
	{
	    for (int i = 0; i < roleList.length; i++)
	    {
		_ret.append(roleList[i]);
		if (i < roleList.length - 1)
		    _ret.append(",");
	    }
	}
	else
	    _ret.append(roleList);
	_ret.append("}");
	_ret.append(",\n");
	_ret.append("boolean isIdentity=");
	_ret.append(isIdentity);
	_ret.append(",\n");
	_ret.append("boolean isStatic=");
	_ret.append(isStatic);
	_ret.append(",\n");
	_ret.append("boolean isCached=");
	_ret.append(isCached);
	_ret.append(",\n");
	_ret.append("PrideTia.DataSourceDef dataSource=");
	_ret.append(dataSource);
	_ret.append("\n");

	_printMap.remove(_currentThread);
	_ret.append("}");
	return _ret.toString();
    }

    /**
     * Maps each thread currently comparing this object to the object it is being compared with.
     */
    private transient Hashtable _cmpMap = null;

    public boolean equals(Object o)
    {
	if (this == o)
	    return true;
	if (o == null)
	    return false;

	Thread _currentThread = Thread.currentThread();
	boolean justCreated = false;
	if (_cmpMap == null)
	{
	    synchronized (this)
	    {
		if (_cmpMap == null)
		{
		    justCreated = true;
		    _cmpMap = new Hashtable();
		}
	    }
	}
	// If this thread is already comparing this object, the comparison has come back round a cycle:
	// the result is true only when o is the same partner recorded earlier, which ends the
	// recursion.
	if (!justCreated)
	{
	    Object _cmpObj = _cmpMap.get(_currentThread);
	    if (_cmpObj != null)
	    {
		return o == _cmpObj;
	    }
	}

	if (o instanceof RelationshipDefinitionInstanceAttributes)
	{
	    _cmpMap.put(_currentThread, o);
	    RelationshipDefinitionInstanceAttributes obj = (RelationshipDefinitionInstanceAttributes) o;
	    boolean res = true;
	    // Each reference field counts as equal when both sides are the same reference, or both are
	    // non-null and equal; one null and one non-null is unequal.
	    res = (name == obj.name ? true : (name != null && obj.name != null && name.equals(obj.name)));
	    if (res)
	    {
		res = (version == obj.version ? true : (version != null && obj.version != null && version.equals(obj.version)));
		if (res)
		{
		    // The assignment inside the condition sets res false when only one array is null or
		    // the lengths differ, for example 2 against 3; when both are the same reference,
		    // including both null, res stays true and the loop is skipped.
		    if (roleList != obj.roleList && (res = roleList != null && obj.roleList != null && roleList.length == obj.roleList.length))
		    {
			for (int i = 0; res && i < roleList.length; i++)
			{
			    res = (roleList[i] == obj.roleList[i] ? true : (roleList[i] != null && obj.roleList[i] != null && roleList[i].equals(obj.roleList[i])));
			}
		    }
		    if (res)
		    {
			res = isIdentity == obj.isIdentity;
			if (res)
			{
			    res = isStatic == obj.isStatic;
			    if (res)
			    {
				res = isCached == obj.isCached;
				if (res)
				{
				    res = (dataSource == obj.dataSource ? true : (dataSource != null && obj.dataSource != null && dataSource.equals(obj.dataSource)));
				}
			    }
			}
		    }
		}
	    }
	    // Removing the entry lets a later comparison on this thread start fresh.
	    _cmpMap.remove(_currentThread);
	    return res;
	}
	return false;
    }

}
