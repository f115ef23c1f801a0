/*
 * Carries a role definition made of a business object definition id, an array of RoleBOAttr
 * entries and two flags, which RoleTypeHelper marshals in that field order. toString and equals
 * each guard against re-entering themselves on the same thread by using a per-instance Hashtable
 * keyed by the current thread. A re-entrant call short-circuits instead of recursing. Both maps
 * are transient and are created lazily under the instance lock.
 */
package PrideTia;

import java.util.Hashtable;

/** 
 *	Generated from IDL definition of struct "RoleType"
 */

public final class RoleType
	implements org.omg.CORBA.portable.IDLEntity
{
	public BusinessObjectDefinitionId busObjDef;

	public RoleBOAttr[] busObjAttrs;

	public boolean isCwManaged;

	public boolean isDataOnly;

    /** 
     *	Default constructor
     */
	public RoleType()
	{
	}	

    /** 
     *	Constructor with fields initialization
     */
	public RoleType
	(
		BusinessObjectDefinitionId __busObjDef,
		RoleBOAttr[] __busObjAttrs,
		boolean __isCwManaged,
		boolean __isDataOnly
	)
	{
		busObjDef = __busObjDef;
		busObjAttrs = __busObjAttrs;
		isCwManaged = __isCwManaged;
		isDataOnly = __isDataOnly;
	}
	/** 
     *	Return struct as a readable string
     *	@return String 
     */
	public String toString()
	{
		StringBuffer _ret = new StringBuffer("struct PrideTia.RoleType {");

		// avoid recursive calls
 		Thread _currentThread = Thread.currentThread();
 		// justCreated records that this call made the map, so the map cannot yet hold an entry for
 		// this thread and the lookup is skipped.
 		boolean justCreated = false;

 		if(_printMap == null) {
 			synchronized(this) {
 				if(_printMap == null) {
					justCreated = true;
 					_printMap = new Hashtable();
 				}
 			}
 		}

 		// A nested call on the same thread, for example through a field whose toString leads back
 		// here, prints "...}" and stops.
 		if( (! justCreated) && (_printMap.get(_currentThread) != null) ){
 			_ret.append("...}");
			return _ret.toString();
		} else {
            _printMap.put(_currentThread, this);
        }


		_ret.append("\n");
		_ret.append("PrideTia.BusinessObjectDefinitionId busObjDef="); 
		_ret.append(busObjDef); 
		_ret.append(",\n");
		_ret.append("PrideTia.RoleBOAttr[] busObjAttrs="); 
		_ret.append("{"); 
		if (busObjAttrs != null) 
		{ 
			// Elements are joined with commas and have no trailing comma, so three attributes
			// print as {a,b,c}, while a null array prints as {null}.
			for( int index=0; index<busObjAttrs.length; index++) 
			{ 
				_ret.append(busObjAttrs[index]);
				if(index < busObjAttrs.length - 1)
					_ret.append(",");
			} 
		} 
		else 
		{ 
			_ret.append(busObjAttrs); 
		} 
		_ret.append("}");
		_ret.append(",\n");
		_ret.append("boolean isCwManaged="); 
		_ret.append(this.isCwManaged); 
		_ret.append(",\n");
		_ret.append("boolean isDataOnly="); 
		_ret.append(this.isDataOnly); 
		_ret.append("\n");
		// The entry is removed before returning so that a later, unrelated call on this thread
		// prints in full.
		_printMap.remove(_currentThread);
		_ret.append("}");
		return _ret.toString();
	}

	// in order to avoid recursive calls
	private transient Hashtable _printMap;
	{
	    _printMap = null;
	};

	// in order to avoid recursive comparisons
	private transient Hashtable _cmpMap = null;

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

				// checking recursive calls
		Thread _currentThread = Thread.currentThread();
		boolean justCreated = false;

		if(_cmpMap == null) {
		    synchronized(this) {
		    	if(_cmpMap == null) {
		   		   justCreated = true;
					_cmpMap = new Hashtable();
				}
			}
		}

   		if(! justCreated) {
   			// While this thread is already inside equals on this instance, a nested call counts as
   			// equal only when it compares against the object recorded at entry.
   			Object _cmpObj = _cmpMap.get(_currentThread);
			if(_cmpObj != null) {
			    return (o == _cmpObj) ;
			}
		}
		
 		if(o instanceof RoleType) {
 			_cmpMap.put(_currentThread, o);
			RoleType obj = (RoleType)o;
boolean res = true;
			res = ((busObjDef == obj.busObjDef) || ((busObjDef != null) && (obj.busObjDef != null) && (busObjDef.equals(obj.busObjDef))));
			if (res) {
				// The arrays match when they are the same reference, or when both are non-null
				// with equal lengths. The loop then compares elements null-safely, and its null
				// check skips it when both arrays are null. For lengths 2 and 3, res is false
				// before any element is checked.
				res = ((busObjAttrs == obj.busObjAttrs) || ((busObjAttrs != null) && (obj.busObjAttrs != null) && (busObjAttrs.length == obj.busObjAttrs.length)));
				for(int counter = 0; (res && (busObjAttrs != null) && (counter < busObjAttrs.length)); counter++) {
					res = ((busObjAttrs[counter] == obj.busObjAttrs[counter]) || ((busObjAttrs[counter] != null) && (obj.busObjAttrs[counter] != null) && (busObjAttrs[counter].equals(obj.busObjAttrs[counter]))));
				}
			}
			if (res) {
				res = (isCwManaged == obj.isCwManaged);
				if (res) {
					res = (isDataOnly == obj.isDataOnly);
				}
			}
			// The thread's entry is cleared so that later comparisons start fresh.
			_cmpMap.remove(_currentThread);
			return res;
		}
		// other object not same class...
		return false;
	}

}
