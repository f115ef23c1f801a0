package PrideTia;

/** 
 *	Generated from IDL definition of struct "ReturnBusObjOfEventDef"
 */

public final class ReturnBusObjOfEventDef
	implements org.omg.CORBA.portable.IDLEntity
{
	public int length;

	public String serializedBusObj;

    /** 
     *	Default constructor
     */
	public ReturnBusObjOfEventDef()
	{
	}	

    /** 
     *	Constructor with fields initialization
     */
	public ReturnBusObjOfEventDef
	(
		int __length,
		String __serializedBusObj
	)
	{
		length = __length;
		serializedBusObj = __serializedBusObj;
	}
	/** 
     *	Return struct as a readable string
     *	@return String 
     */
	public String toString()
	{
		// For length 3 and serializedBusObj "abc" this yields the header, then int length=3, then
		// java.lang.String serializedBusObj="abc", each on its own line, and a closing brace.
		StringBuffer _ret = new StringBuffer("struct PrideTia.ReturnBusObjOfEventDef {");
		_ret.append("\n");
		_ret.append("int length="); 
		_ret.append(this.length); 
		_ret.append(",\n");
		_ret.append("java.lang.String serializedBusObj="); 
		// A null string prints as the bare word null. Any other value is wrapped in double quotes,
		// so an empty string shows as two quotes.
		_ret.append((serializedBusObj == null) ? null : ( new StringBuffer().append('\"').append(serializedBusObj).append('\"').toString())); 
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
		if(o instanceof ReturnBusObjOfEventDef) {
			ReturnBusObjOfEventDef obj = (ReturnBusObjOfEventDef)o;
boolean res = true;
			res = (this.length == obj.length);
			if (res) {
				// Two null strings count as equal; null against non-null does not.
				res = ((this.serializedBusObj == obj.serializedBusObj) || ((this.serializedBusObj != null) && (obj.serializedBusObj != null) && (this.serializedBusObj.equals(obj.serializedBusObj))));
			}
			return res;
		}
		// other object not same class...
		return false;
	}

}
