/*
 * Holds one relationship instance (its name, numeric id, identity flag and participant array) as
 * public mutable fields, with a descriptive toString and a field-by-field equals. While they run,
 * both methods record the current thread in a transient per-instance Hashtable. Reaching this same
 * object again on that thread through nested values therefore stops early instead of recursing
 * without end, and the entry is removed before the method returns.
 */
package PrideTia;

import java.util.Hashtable;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL definition of struct "RelationshipInstance"
 */

public final class RelationshipInstance implements IDLEntity
{
    public java.lang.String relationshipName;
    public int instanceId;
    public boolean isIdentityRelationship;
    public ParticipantInstance[] participantInstances;

    public RelationshipInstance()
    {
    }

    public RelationshipInstance(java.lang.String relationshipName, int instanceId, boolean isIdentityRelationship, ParticipantInstance[] participantInstances)
    {
	this.relationshipName = relationshipName;
	this.instanceId = instanceId;
	this.isIdentityRelationship = isIdentityRelationship;
	this.participantInstances = participantInstances;
    }

    private transient Hashtable _printMap = null;

    public String toString()
    {
	StringBuffer _ret = new StringBuffer("struct PrideTia.RelationshipInstance {");

	Thread _currentThread = Thread.currentThread();
	boolean justCreated = false;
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
	// A repeat visit on the same thread prints the truncated marker "...}" in place of the fields.
	if (!justCreated && _printMap.get(_currentThread) != null)
	{
	    _ret.append("...}");
	    return _ret.toString();
	}
	_printMap.put(_currentThread, this);

	_ret.append("\n");
	_ret.append("java.lang.String relationshipName=");
	// A non-null name is wrapped in double quotes, so it can be told apart from a null name, which
	// prints as bare null.
	_ret.append(relationshipName != null ? new StringBuffer().append('"').append(relationshipName).append('"').toString() : null);
	_ret.append(",\n");
	_ret.append("int instanceId=");
	_ret.append(instanceId);
	_ret.append(",\n");
	_ret.append("boolean isIdentityRelationship=");
	_ret.append(isIdentityRelationship);
	_ret.append(",\n");
	_ret.append("PrideTia.ParticipantInstance[] participantInstances=");
	_ret.append("{");
	// A null array prints as {null}; three participants print as {a,b,c}, with a comma added only
	// between elements.
	if (participantInstances != null)
	{
	    for (int i = 0; i < participantInstances.length; i++)
	    {
		_ret.append(participantInstances[i]);
		if (i < participantInstances.length - 1)
		    _ret.append(",");
	    }
	}
	else
	    _ret.append(participantInstances);
	_ret.append("}");
	_ret.append("\n");

	_printMap.remove(_currentThread);
	_ret.append("}");
	return _ret.toString();
    }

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
	// On the first call the map has just been created and cannot hold this thread, so the lookup
	// is skipped; otherwise a recorded partner means a cycle, and equality then holds only if o is
	// that very partner.
	if (!justCreated)
	{
	    Object _cmpObj = _cmpMap.get(_currentThread);
	    if (_cmpObj != null)
	    {
		return o == _cmpObj;
	    }
	}

	if (o instanceof RelationshipInstance)
	{
	    _cmpMap.put(_currentThread, o);
	    RelationshipInstance obj = (RelationshipInstance) o;
	    boolean res = true;
	    res = (relationshipName == obj.relationshipName ? true : (relationshipName != null && obj.relationshipName != null && relationshipName.equals(obj.relationshipName)));
	    if (res)
	    {
		res = instanceId == obj.instanceId;
		if (res)
		{
		    res = isIdentityRelationship == obj.isIdentityRelationship;
		    if (res)
		    {
			// Nulls are checked first: two null arrays are equal and one null is not. Otherwise
			// the lengths must match before elements are compared pairwise, so lengths 2 and 2 go
			// on to the loop while 2 and 3 stop with false.
			if (participantInstances == null || obj.participantInstances == null)
			    res = participantInstances == obj.participantInstances;
			else if (res = participantInstances.length == obj.participantInstances.length)
			{
			    for (int i = 0; res && i < participantInstances.length; i++)
			    {
				res = (participantInstances[i] == obj.participantInstances[i] ? true : (participantInstances[i] != null && obj.participantInstances[i] != null && participantInstances[i].equals(obj.participantInstances[i])));
			    }
			}
		    }
		}
	    }
	    // Clearing the entry lets later comparisons on this thread start fresh.
	    _cmpMap.remove(_currentThread);
	    return res;
	}
	return false;
    }

}
