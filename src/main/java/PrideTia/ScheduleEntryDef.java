/*
 * Carries one schedule entry: four int codes, the component name and version strings, a timer
 * event and user comments. toString prints every field on its own line and quotes the non-null
 * strings. equals compares the fields in declaration order and stops at the first mismatch.
 */
package PrideTia;

/** 
 *	Generated from IDL definition of struct "ScheduleEntryDef"
 */

public final class ScheduleEntryDef
	implements org.omg.CORBA.portable.IDLEntity
{
	public int id;

	public int status;

	public int action;

	public int componentType;

	public String componentName;

	public String componentVersion;

	/**
	 * The event is held by reference; equals compares it using ITimerEvent's own equals, and
	 * toString prints it through its toString.
	 */
	public ITimerEvent event;

	public String userComments;

    /** 
     *	Default constructor
     */
	public ScheduleEntryDef()
	{
	}	

    /** 
     *	Constructor with fields initialization
     */
	public ScheduleEntryDef
	(
		int __id,
		int __status,
		int __action,
		int __componentType,
		String __componentName,
		String __componentVersion,
		ITimerEvent __event,
		String __userComments
	)
	{
		id = __id;
		status = __status;
		action = __action;
		componentType = __componentType;
		componentName = __componentName;
		componentVersion = __componentVersion;
		event = __event;
		userComments = __userComments;
	}
	/** 
     *	Return struct as a readable string
     *	@return String 
     */
	public String toString()
	{
		StringBuffer _ret = new StringBuffer("struct PrideTia.ScheduleEntryDef {");
		_ret.append("\n");
		_ret.append("int id="); 
		_ret.append(this.id); 
		_ret.append(",\n");
		_ret.append("int status="); 
		_ret.append(this.status); 
		_ret.append(",\n");
		_ret.append("int action="); 
		_ret.append(this.action); 
		_ret.append(",\n");
		_ret.append("int componentType="); 
		_ret.append(this.componentType); 
		_ret.append(",\n");
		_ret.append("java.lang.String componentName="); 
		// Non-null strings are wrapped in double quotes and null prints as the bare word null, so
		// a name of Job1 shows as componentName="Job1" while a missing one shows as
		// componentName=null.
		_ret.append((componentName == null) ? null : ( new StringBuffer().append('\"').append(componentName).append('\"').toString())); 
		_ret.append(",\n");
		_ret.append("java.lang.String componentVersion="); 
		_ret.append((componentVersion == null) ? null : ( new StringBuffer().append('\"').append(componentVersion).append('\"').toString())); 
		_ret.append(",\n");
		_ret.append("PrideTia.ITimerEvent event="); 
		_ret.append(event); 
		_ret.append(",\n");
		_ret.append("java.lang.String userComments="); 
		_ret.append((userComments == null) ? null : ( new StringBuffer().append('\"').append(userComments).append('\"').toString())); 
		_ret.append("\n");
		_ret.append("}");
		return _ret.toString();
	}

	/** 
	*	equality for this
	*	@param o Object to compare with
	*	@return boolean true if equal, false otherwise
	*/
	public boolean equals(Object o) {
		if(this == o) {
		    return true;
		}

				// o == null
		if( o == null) {
		    return false;
		}

		// another object (or the same)?
		if(o instanceof ScheduleEntryDef) {
			ScheduleEntryDef obj = (ScheduleEntryDef)o;
boolean res = true;
			// Each comparison runs only when all earlier ones matched, so two entries that differ
			// only in status fail at the second test and their strings and event are never
			// examined.
			res = (this.id == obj.id);
			if (res) {
				res = (this.status == obj.status);
				if (res) {
					res = (this.action == obj.action);
					if (res) {
						res = (this.componentType == obj.componentType);
						if (res) {
							// Strings match when both are null, or when both are non-null and
							// equal, so a null name never equals a non-null one.
							res = ((this.componentName == obj.componentName) || ((this.componentName != null) && (obj.componentName != null) && (this.componentName.equals(obj.componentName))));
							if (res) {
								res = ((this.componentVersion == obj.componentVersion) || ((this.componentVersion != null) && (obj.componentVersion != null) && (this.componentVersion.equals(obj.componentVersion))));
								if (res) {
									res = ((this.event == obj.event) || ((this.event != null) && (obj.event != null) && (this.event.equals(obj.event))));
									if (res) {
										res = ((this.userComments == obj.userComments) || ((this.userComments != null) && (obj.userComments != null) && (this.userComments.equals(obj.userComments))));
									}
								}
							}
						}
					}
				}
			}
			return res;
		}
		// other object not same class...
		return false;
	}

}
