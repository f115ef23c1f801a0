/*
 * Holds one DLM parameter's name, direction, position and type reference. toString and equals each
 * keep a Hashtable keyed by the current thread. While one of these calls is in progress, its entry
 * makes a nested call on the same thread stop early instead of descending again. The entry is
 * removed before the outer call returns normally.
 */
package PrideTia;

import java.util.Hashtable;

// This class provides information about a DLM parameter.


public final class NativeMapDLMParmInfo implements org.omg.CORBA.portable.IDLEntity
{

  // This field identifies the name of the parameter.
  public String parmName = null;

  // This field indicates whether it is an input parameter.
  public boolean isInput;
  /**
   * Sent over the wire as a CORBA long; no range is enforced here.
   */
  public int position = (int)0;

  // This field is a reference to the BO definition
  // of the parameter.
  public PrideTia.BusinessObjectDefinitionId parmType = null;
  /**
   * Leaves parmName and parmType null, isInput false and position 0 until the stream helper or the
   * caller fills them in.
   */
  public NativeMapDLMParmInfo ()
  {
  } // ctor

  public NativeMapDLMParmInfo (String _parmName, boolean _isInput, int _position, PrideTia.BusinessObjectDefinitionId _parmType)
  {
    parmName = _parmName;
    isInput = _isInput;
    position = _position;
    parmType = _parmType;
  } // ctor

	// Per-thread guard against endless recursion on cyclic structures.
	private transient Hashtable printMap = null;
  public String toString() {
    StringBuffer ret = new StringBuffer("struct "+"PrideTia.NativeMapDLMParmInfo"+" {");
    Thread currentThread = Thread.currentThread();
    boolean justCreated = false;
	// The map is created lazily under the object's lock. justCreated records that this call made
	// it, so the map is known to be empty and the lookup below can be skipped.
	if( printMap == null ) {
		synchronized (this) {
			if( printMap == null ) {
				justCreated = true;
				printMap = new Hashtable();
			}
		}
	}
	if (!justCreated) {
		Object mapObj = printMap.get(currentThread);
		// An entry means this thread is already printing this object, so the nested call closes
		// with "...}" instead of printing the fields again.
		if (mapObj != null) {
			ret.append("...}");
			return ret.toString();
		}
	}
	printMap.put(currentThread, this);
    ret.append("\n"+"java.lang.String parmName=");
    // A non-null name is quoted and a null one prints as the bare word null, giving either
    // parmName="in1" or parmName=null.
    ret.append(parmName!=null?('"'+parmName+'"'):null );
    ret.append(","+"\n"+"boolean isInput=");
    ret.append(isInput );
    ret.append(","+"\n"+"int position=");
    ret.append(position );
    ret.append(","+"\n"+"PrideTia.BusinessObjectDefinitionId parmType=");
    ret.append(parmType );
    // Removing the entry lets the next toString on this thread print in full again.
    printMap.remove(currentThread);
    ret.append("\n"+"}");
    return ret.toString();
  }

	/**
	 * Follows the same per-thread scheme as printMap, but the stored value is the object being
	 * compared against.
	 */
	private transient Hashtable cmpMap = null;
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    Thread currentThread = Thread.currentThread();
    boolean justCreated = false;
    if( cmpMap == null ) {
		synchronized (this) {
			if( cmpMap == null ) {
				justCreated = true;
				cmpMap = new Hashtable();
			}
		}
	}
	if (!justCreated) {
		Object cmpObj = cmpMap.get(currentThread);
		// A nested equals on the same thread answers by identity with the object already under
		// comparison.
		if (cmpObj != null) {
			return o==cmpObj;
		}
	}
	if (o instanceof PrideTia.NativeMapDLMParmInfo) {
		cmpMap.put( currentThread, o);
		NativeMapDLMParmInfo obj = (NativeMapDLMParmInfo)o;
		boolean res = true;
		// Names compare null-safely: both null counts as equal, and only one null counts as
		// unequal. Each later field is checked only while res is still true.
		res = parmName==obj.parmName || parmName!=null && obj.parmName!=null && parmName.equals(obj.parmName);
		if (res)
		res = isInput==obj.isInput;
		if (res)
		res = position==obj.position;
		if (res)
		res = parmType==obj.parmType || parmType!=null && obj.parmType!=null && parmType.equals(obj.parmType);
		cmpMap.remove( currentThread);
		return res;
	}
	else {
		// Any object that is not a NativeMapDLMParmInfo is unequal.
		return false;
	}
  }

} // class NativeMapDLMParmInfo
