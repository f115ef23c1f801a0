/*
 * Plain data struct describing a listener's interest: a name and a version string, two int codes
 * for type and status, and the callback reference to notify. The fields are public and mutable and
 * are not validated. toString renders every field, and equals compares them all by value.
 */
package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

public final class IDomainStateListenerEventDef
	implements IDLEntity
{
	//
	// Public member variables
	//
	public java.lang.String interestedName;
	public java.lang.String interestedVersion;
	public int interestedType;
	public int interestedStatus;
	public PrideTia.IDomainStateCallback callback;

	//
	// Constructors
	//
	public IDomainStateListenerEventDef()
	{
	}

	public IDomainStateListenerEventDef(java.lang.String interestedName,
							java.lang.String interestedVersion,
							int interestedType,
							int interestedStatus,
							PrideTia.IDomainStateCallback callback)
	{
		this.interestedName = interestedName; 
		this.interestedVersion = interestedVersion; 
		this.interestedType = interestedType; 
		this.interestedStatus = interestedStatus; 
		this.callback = callback;
	}

	//
	// toString
	//
	public String toString()
	{
		StringBuffer _ret = new StringBuffer(
			"struct PrideTia.IDomainStateListenerEventDef {"
		);
		_ret.append("\n");
		_ret.append("java.lang.String interestedName=");
		// A non-null string is wrapped in double quotes, so "abc" prints as "abc" with its quotes.
		// A null string is appended as the bare text null.
		_ret.append(interestedName != null? '"' + interestedName + '"' : null);
		_ret.append(",\n");
		_ret.append("java.lang.String interestedVersion=");
		_ret.append(interestedVersion != null? '"' + interestedVersion + '"' : null);
		_ret.append(",\n");
		_ret.append("int interestedType=");
		_ret.append(interestedType);
		_ret.append(",\n");
		_ret.append("int interestedStatus=");
		_ret.append(interestedStatus);
		_ret.append(",\n");
		_ret.append("PrideTia.IDomainStateCallback callback=");
		// The callback prints through its own toString, or as null when unset.
		_ret.append(callback);
		_ret.append("\n");
		_ret.append("}");
		return _ret.toString();
	} // toString()

	//
	// equals
	//
	public boolean equals(Object o)
	{
		if (this == o) return true; // Same refs.
		if (o == null) return false;

		if (o instanceof IDomainStateListenerEventDef)
		{
			IDomainStateListenerEventDef obj = (IDomainStateListenerEventDef)o;
			boolean res = true;
			// Compare all members
			res = (this.interestedName == obj.interestedName) ||
					(this.interestedName != null && obj.interestedName != null && this.interestedName.equals(obj.interestedName));
			if (res == true)
			{
			res = (this.interestedVersion == obj.interestedVersion) ||
					(this.interestedVersion != null && obj.interestedVersion != null && this.interestedVersion.equals(obj.interestedVersion));
			if (res == true)
			{
			res = this.interestedType == obj.interestedType;
			if (res == true)
			{
			res = this.interestedStatus == obj.interestedStatus;
			if (res == true)
			{
			res = (this.callback == obj.callback) ||
					(this.callback != null && obj.callback != null && this.callback.equals(obj.callback));
			}
			}
			}
			}
			return res;
		}

		// Any object of another type is unequal, even if its fields look the same.
		return false;
	} // equals()

} // class IDomainStateListenerEventDef
