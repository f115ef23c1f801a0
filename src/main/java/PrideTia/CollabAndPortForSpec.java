/*
 * Value type holding a collaboration name and a busObjRef string. CollabAndPortArrayHelper handles
 * it as an array element through its element helper. toString shows each field in quotes, or null
 * when unset, and equals matches both fields by value.
 */
package PrideTia;

public final class CollabAndPortForSpec implements org.omg.CORBA.portable.IDLEntity
{
	public String collabName;
	public String busObjRef;
	public CollabAndPortForSpec()
	{
	}
	public CollabAndPortForSpec(String collabName, String busObjRef)
	{
		this.collabName = collabName;
		this.busObjRef = busObjRef;
	}
	public String toString()
	{
		StringBuffer _ret = new StringBuffer("struct PrideTia.CollabAndPortForSpec {");
		_ret.append("\n");
		_ret.append("java.lang.String collabName=");_ret.append(((this.collabName != null)?new StringBuffer().append('"').append(this.collabName).append('"').toString():null));
		_ret.append(",\n");_ret.append("java.lang.String busObjRef=");_ret.append(((this.busObjRef != null)?new StringBuffer().append('"').append(this.busObjRef).append('"').toString():null));
		_ret.append("\n");
		_ret.append("}");
		return _ret.toString();
	}
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		if (obj instanceof CollabAndPortForSpec)
		{
			CollabAndPortForSpec objt = (CollabAndPortForSpec)obj;
			boolean eq;
			// Two null fields are treated as equal, and null against non-null is not. busObjRef is
			// compared only once collabName has matched.
			eq = (this.collabName == objt.collabName) || ((this.collabName != null) && (objt.collabName != null) && this.collabName.equals(objt.collabName));
			if (eq) eq = (this.busObjRef == objt.busObjRef) || ((this.busObjRef != null) && (objt.busObjRef != null) && this.busObjRef.equals(objt.busObjRef));
			return eq;
		}
		else
		{
			return false;
		}
	}
}
