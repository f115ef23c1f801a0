/*
 * Holds one failed-event record as thirteen public fields, which FailedEventDefHelper reads and
 * writes in declaration order. toString and equals each keep a lazily created per-instance
 * Hashtable keyed by the calling thread. A nested call on the same object and thread, reached
 * through the strbusObjKeys elements, therefore stops instead of recursing. After its own put,
 * each method removes the thread's entry on every return path.
 */
package PrideTia;

import java.util.Hashtable;

public final class FailedEventDef
   implements org.omg.CORBA.portable.IDLEntity
{
  public String nameOwner = null;
  public String nameConnector = null;
  public String nameBusObj = null;
  public String nameVerb = null;
  public String strTime = null;
  public String strMessage = null;
  public int wipIndex = 0;
  public KeyAttrDef[] strbusObjKeys = null;
  /**
   * nKeys is stored, marshalled and compared separately from strbusObjKeys.length, and nothing in
   * this class keeps the two equal.
   */
  public int nKeys = 0;
  public int eventStatus = 0;
  public String expirationTime = null;
  public String scenarioName = null;
  public int scenarioState = 0;

  /**
   * Leaves the strings and the array null; FailedEventDefHelper.read starts from this and then
   * overwrites every field.
   */
  public FailedEventDef ()
  {
  } // ctor

  public FailedEventDef (String _nameOwner, String _nameConnector, String _nameBusObj, String _nameVerb, String _strTime, String _strMessage, int _wipIndex, KeyAttrDef[] _strbusObjKeys, int _nKeys, int _eventStatus, String _expirationTime, String _scenarioName, int _scenarioState)
  {
    nameOwner = _nameOwner;
    nameConnector = _nameConnector;
    nameBusObj = _nameBusObj;
    nameVerb = _nameVerb;
    strTime = _strTime;
    strMessage = _strMessage;
    wipIndex = _wipIndex;
    // The caller's array reference is stored as given, so later changes to its elements through
    // that reference show up in this object.
    strbusObjKeys = _strbusObjKeys;
    nKeys = _nKeys;
    eventStatus = _eventStatus;
    expirationTime = _expirationTime;
    scenarioName = _scenarioName;
    scenarioState = _scenarioState;
  } // ctor

	// Per-thread marker that stops toString from recursing endlessly on cyclic references
	private transient Hashtable _printMap = null;
	/**
	 * Builds "struct PrideTia.FailedEventDef {" followed by one "type name=value" line per field,
	 * separated by ",\n". For example, nameOwner set to x prints as java.lang.String
	 * nameOwner="x".
	 */
	public String toString() 
	{
	    StringBuffer _ret=new StringBuffer("struct PrideTia.FailedEventDef {"); 
	    Thread _currentThread = Thread.currentThread();
	    boolean justCreated = false;
	    // This is a double-checked lazy creation. justCreated being true means the map is brand
	    // new, so no earlier entry for this thread can exist and the lookup is skipped.
	    if (_printMap == null) {
	        synchronized(this) {
	            if (_printMap == null) {
	               justCreated = true;
				   _printMap = new Hashtable();
	            } 
	        } 
	    }  
	    // An entry for this thread means this call is nested inside an outer toString of the same
	    // object, so it prints "...}" instead of recursing.
	    if (justCreated == false) {
	        Object _objThread = _printMap.get(_currentThread);
	        if ( _objThread != null) {
	            _ret.append("...}"); 
	            return _ret.toString(); 
	        }
	    } 
	    _printMap.put(_currentThread, this);
	    _ret.append("\n"); 
	    _ret.append("java.lang.String nameOwner="); 
	    // A null string prints as bare null without quotes; any other value is wrapped in double
	    // quotes.
	    _ret.append(((null == nameOwner)?null:new StringBuffer().append('"').append(nameOwner).append('"').toString())); 
	    _ret.append(",\n"); 
	    _ret.append("java.lang.String nameConnector="); 
	    _ret.append(((null == nameConnector)?null:new StringBuffer().append('"').append(nameConnector).append('"').toString())); 
	    _ret.append(",\n"); 
	    _ret.append("java.lang.String nameBusObj="); 
	    _ret.append(((null == nameBusObj)?null:new StringBuffer().append('"').append(nameBusObj).append('"').toString())); 
	    _ret.append(",\n"); 
	    _ret.append("java.lang.String nameVerb="); 
	    _ret.append(((null == nameVerb)?null:new StringBuffer().append('"').append(nameVerb).append('"').toString())); 
	    _ret.append(",\n"); 
	    _ret.append("java.lang.String strTime="); 
	    _ret.append(((null == strTime)?null:new StringBuffer().append('"').append(strTime).append('"').toString())); 
	    _ret.append(",\n"); 
	    _ret.append("java.lang.String strMessage="); 
	    _ret.append(((null == strMessage)?null:new StringBuffer().append('"').append(strMessage).append('"').toString())); 
	    _ret.append(",\n"); 
	    _ret.append("int wipIndex="); 
	    _ret.append(wipIndex); 
	    _ret.append(",\n"); 
	    _ret.append("PrideTia.KeyAttrDef[] strbusObjKeys="); 
	    _ret.append("{");  
	    // A null array prints as {null} and an empty array as {}. Otherwise each element's own
	    // toString is joined by commas, so two elements give {a,b}.
	    if (strbusObjKeys != null )  
	    { 
	      for (int i=0;i< strbusObjKeys.length;i++) 
	      { 
	          _ret.append(strbusObjKeys[i]); 
	          if  (i < (strbusObjKeys.length - 1)) 
	              _ret.append(","); 
	      } 
	    } 
	    else 
	    { 
	        _ret.append(strbusObjKeys); 
	    } 
	    _ret.append("}"); 
	    _ret.append(",\n"); 
	    _ret.append("int nKeys="); 
	    _ret.append(nKeys); 
	    _ret.append(",\n"); 
	    _ret.append("int eventStatus="); 
	    _ret.append(eventStatus); 
	    _ret.append(",\n"); 
	    _ret.append("java.lang.String expirationTime="); 
	    _ret.append(((null == expirationTime)?null:new StringBuffer().append('"').append(expirationTime).append('"').toString())); 
	    _ret.append(",\n"); 
	    _ret.append("java.lang.String scenarioName="); 
	    _ret.append(((null == scenarioName)?null:new StringBuffer().append('"').append(scenarioName).append('"').toString())); 
	    _ret.append(",\n"); 
	    _ret.append("int scenarioState="); 
	    _ret.append(scenarioState); 
	    _ret.append("\n"); 
		// The entry is removed before returning so that a later toString on this thread prints in
		// full instead of "...}".
		_printMap.remove(_currentThread);
	    _ret.append("}"); 
	    return _ret.toString(); 
	}

	// Per-thread record of the object being compared, to stop equals from recursing on cycles
	private transient Hashtable _cmpMap = null;
	/**
	 * Compares field by field in declaration order and returns false at the first mismatch.
	 */
	public boolean equals(Object _obj ) 
	{
	     if (this == _obj) return true;
	     if (_obj == null) return false;
	     Thread _currentThread = Thread.currentThread();
		 boolean justCreated = false;
	     if (_cmpMap == null) {
		     synchronized(this) {
			    if (_cmpMap == null) {
			         justCreated = true;
				     _cmpMap = new Hashtable();
				}
			}
		 }
	     // A stored entry means this is a nested compare on the same thread, so equality reduces
	     // to identity with the object the outer call is comparing.
	     if (justCreated == false) {
	         Object _cmpObj = _cmpMap.get(_currentThread);
	         if ( _cmpObj != null ) return (_obj == _cmpObj);
		 }
	     if (_obj instanceof PrideTia.FailedEventDef) 
	     {
	         PrideTia.FailedEventDef _cmp = (PrideTia.FailedEventDef) _obj;
		     // The object under comparison is recorded so that a nested equals reaching this
		     // instance again stops at the check above.
		     _cmpMap.put(_currentThread, _obj);
		     boolean _result = true;
		     // The string comparison is null-safe: two nulls are equal, and one null with one
		     // non-null value is unequal.
		     _result = (nameOwner == _cmp.nameOwner) || ((nameOwner != null) && (_cmp.nameOwner != null) && nameOwner.equals(_cmp.nameOwner));
		     if (! _result) {
		         _cmpMap.remove(_currentThread);
		         return false;
			}
		     _result = (nameConnector == _cmp.nameConnector) || ((nameConnector != null) && (_cmp.nameConnector != null) && nameConnector.equals(_cmp.nameConnector));
		     if (! _result) {
		         _cmpMap.remove(_currentThread);
		         return false;
			}
		     _result = (nameBusObj == _cmp.nameBusObj) || ((nameBusObj != null) && (_cmp.nameBusObj != null) && nameBusObj.equals(_cmp.nameBusObj));
		     if (! _result) {
		         _cmpMap.remove(_currentThread);
		         return false;
			}
		     _result = (nameVerb == _cmp.nameVerb) || ((nameVerb != null) && (_cmp.nameVerb != null) && nameVerb.equals(_cmp.nameVerb));
		     if (! _result) {
		         _cmpMap.remove(_currentThread);
		         return false;
			}
		     _result = (strTime == _cmp.strTime) || ((strTime != null) && (_cmp.strTime != null) && strTime.equals(_cmp.strTime));
		     if (! _result) {
		         _cmpMap.remove(_currentThread);
		         return false;
			}
		     _result = (strMessage == _cmp.strMessage) || ((strMessage != null) && (_cmp.strMessage != null) && strMessage.equals(_cmp.strMessage));
		     if (! _result) {
		         _cmpMap.remove(_currentThread);
		         return false;
			}
		     _result = (wipIndex == _cmp.wipIndex);
		     if (! _result) {
		         _cmpMap.remove(_currentThread);
		         return false;
			}
		     // The arrays match if they are the same reference, or if both are non-null with equal
		     // length and each pair of elements is identical or equal. A null array never equals
		     // an empty one. When both arrays are null, the loop's null guard skips the elements.
		     _result = (strbusObjKeys == _cmp.strbusObjKeys) || ((strbusObjKeys != null) && (_cmp.strbusObjKeys != null) && (strbusObjKeys.length == _cmp.strbusObjKeys.length));
		     for (int i = 0; _result && strbusObjKeys != null && i < strbusObjKeys.length; i++) {
		         _result = (strbusObjKeys[i] == _cmp.strbusObjKeys[i]) || ((strbusObjKeys[i] != null) && (_cmp.strbusObjKeys[i] != null) && strbusObjKeys[i].equals(_cmp.strbusObjKeys[i]));
			}
		     if (! _result) {
		         _cmpMap.remove(_currentThread);
		         return false;
			}
		     _result = (nKeys == _cmp.nKeys);
		     if (! _result) {
		         _cmpMap.remove(_currentThread);
		         return false;
			}
		     _result = (eventStatus == _cmp.eventStatus);
		     if (! _result) {
		         _cmpMap.remove(_currentThread);
		         return false;
			}
		     _result = (expirationTime == _cmp.expirationTime) || ((expirationTime != null) && (_cmp.expirationTime != null) && expirationTime.equals(_cmp.expirationTime));
		     if (! _result) {
		         _cmpMap.remove(_currentThread);
		         return false;
			}
		     _result = (scenarioName == _cmp.scenarioName) || ((scenarioName != null) && (_cmp.scenarioName != null) && scenarioName.equals(_cmp.scenarioName));
		     if (! _result) {
		         _cmpMap.remove(_currentThread);
		         return false;
			}
		     _result = (scenarioState == _cmp.scenarioState);
		     if (! _result) {
		         _cmpMap.remove(_currentThread);
		         return false;
			}
		     _cmpMap.remove(_currentThread);
		     return _result;
	     }  
	     // Any object that is not a FailedEventDef gives false without touching the map.
	     return false;
	}

} // class FailedEventDef
