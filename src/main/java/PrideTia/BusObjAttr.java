/*
 * Holds one business object attribute as a CORBA struct value: the object name, a definition id,
 * the attribute name and type, and an array of delimiters. toString and equals walk the nested
 * fields. Both guard against revisiting themselves on the same thread through per-instance tables
 * keyed by the current Thread. Each table is created lazily under a lock on this and is transient,
 * so Java serialization leaves it out. An entry is added before the nested walk and removed once
 * the walk finishes.
 */
package PrideTia;

/**
 * Generated from IDL struct BusObjAttr
 */
public final class BusObjAttr
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Regular constructor
	 */
	public BusObjAttr()
	{
	}
	/**
	 * Constructor with field initialization
	 */
	public BusObjAttr(
			java.lang.String strBusObjName,
			PrideTia.BusinessObjectDefinitionId busObjDefId,
			java.lang.String strAttributeName,
			java.lang.String strAttrType,
			PrideTia.AttrDelimiter[] rDelimiters)
	{
		this.strBusObjName=strBusObjName;
		this.busObjDefId=busObjDefId;
		this.strAttributeName=strAttributeName;
		this.strAttrType=strAttrType;
		this.rDelimiters=rDelimiters;
	}


	/**
	 * Field strBusObjName
	 */
	public java.lang.String strBusObjName;
	/**
	 * Field busObjDefId
	 */
	public PrideTia.BusinessObjectDefinitionId busObjDefId;
	/**
	 * Field strAttributeName
	 */
	public java.lang.String strAttributeName;
	/**
	 * Field strAttrType
	 */
	public java.lang.String strAttrType;
	/**
	 * Field rDelimiters
	 */
	public PrideTia.AttrDelimiter[] rDelimiters;

	/**
	 * Internal printing hashtable
	 */
	private transient java.util.Hashtable _printMap=null;
	/**
	 * Stringifier for use in debugging and logging
	 */
	public java.lang.String toString()
	{
		StringBuffer ret = new StringBuffer("struct PrideTia.BusObjAttr {");
		Thread currentThread = Thread.currentThread();
		boolean justCreated=false;
		// The table is created on first use, with a second check inside synchronized(this), so two
		// threads printing at once share one table.
		if (_printMap==null)
			synchronized(this)
			{
				if (_printMap==null)
				{
					justCreated=true;
					_printMap=new java.util.Hashtable();
				}
			}
		// An existing entry for this Thread means this thread is already inside this object's
		// toString, as when a nested value leads back here. That pass prints "..." instead of
		// recursing without end.
		if (justCreated || _printMap.get(currentThread)==null)
		{
			_printMap.put(currentThread,this);
			ret.append("\n");
			ret.append("java.lang.String strBusObjName"); //$NON-NLS-1$
			ret.append("="); //$NON-NLS-1$
			ret.append(strBusObjName!=null?((char)34)+strBusObjName+((char)34):null);
			ret.append(","); //$NON-NLS-1$
			ret.append("\n");
			ret.append("PrideTia.BusinessObjectDefinitionId busObjDefId"); //$NON-NLS-1$
			ret.append("="); //$NON-NLS-1$
			ret.append(busObjDefId);
			ret.append(","); //$NON-NLS-1$
			ret.append("\n");
			ret.append("java.lang.String strAttributeName"); //$NON-NLS-1$
			ret.append("="); //$NON-NLS-1$
			ret.append(strAttributeName!=null?((char)34)+strAttributeName+((char)34):null);
			ret.append(","); //$NON-NLS-1$
			ret.append("\n");
			ret.append("java.lang.String strAttrType"); //$NON-NLS-1$
			ret.append("="); //$NON-NLS-1$
			ret.append(strAttrType!=null?((char)34)+strAttrType+((char)34):null);
			ret.append(","); //$NON-NLS-1$
			ret.append("\n");
			ret.append("PrideTia.AttrDelimiter[] rDelimiters"); //$NON-NLS-1$
			ret.append("="); //$NON-NLS-1$
			ret.append("{");
			// Elements are joined with commas inside braces. Two delimiters give {d0,d1}, an empty
			// array gives {} and a null array gives {null}.
			if (rDelimiters!=null)
				for(int _i0=0;_i0<rDelimiters.length;++_i0)
				{
					ret.append(rDelimiters[_i0]);
					if (_i0<rDelimiters.length-1)
						ret.append(",");
				}
			else
				ret.append(rDelimiters);
			ret.append("}");
			ret.append("\n");
			// Removing the entry lets later calls from this thread print the object in full again.
			_printMap.remove(currentThread);
		}
		else
		{
			ret.append("..."); //$NON-NLS-1$
		}
		ret.append("}"); //$NON-NLS-1$
		return ret.toString();
	}
	/**
	 * Internal comparison hashtable
	 */
	private transient java.util.Hashtable _cmpMap=null;
	/**
	 * Comparison function used by equals
	 */
	public boolean equals(java.lang.Object obj)
	{
		if (this==obj)
			return true;
		if (obj==null)
			return false;
		Thread currentThread = Thread.currentThread();
		boolean justCreated=false;
		java.lang.Object cmpObj;
		if (_cmpMap==null)
			synchronized(this)
			{
				if (_cmpMap==null)
				{
					justCreated=true;
					_cmpMap=new java.util.Hashtable();
				}
			}
		// If this thread is already comparing this object, the recorded other object is compared
		// by identity only, which ends the recursion on cyclic graphs.
		if (!justCreated)
		{
			if ((cmpObj=_cmpMap.get(currentThread))!=null)
			{
				return obj==cmpObj;
			}
		}
		if (obj instanceof PrideTia.BusObjAttr)
		{
			// The other object is recorded before any nested equals call, so a call that loops
			// back into this method finds it.
			_cmpMap.put(currentThread,obj);
			PrideTia.BusObjAttr obj2 = (PrideTia.BusObjAttr) obj;
			boolean result = true;
			result = this.strBusObjName==obj2.strBusObjName || 
				(this.strBusObjName!=null && obj2.strBusObjName!=null && this.strBusObjName.equals(obj2.strBusObjName));
			if (result)
			{
				result = this.busObjDefId==obj2.busObjDefId || 
				(this.busObjDefId!=null && obj2.busObjDefId!=null && this.busObjDefId.equals(obj2.busObjDefId));
				if (result)
				{
					result = this.strAttributeName==obj2.strAttributeName || 
					(this.strAttributeName!=null && obj2.strAttributeName!=null && this.strAttributeName.equals(obj2.strAttributeName));
					if (result)
					{
						result = this.strAttrType==obj2.strAttrType || 
						(this.strAttrType!=null && obj2.strAttrType!=null && this.strAttrType.equals(obj2.strAttrType));
						if (result)
						{
							// A null array counts as length -1, so null and empty differ. A null
							// array against a zero-length one gives -1 against 0, and the result
							// is false.
							int _s0=this.rDelimiters==null?-1:this.rDelimiters.length;
							int _s1=obj2.rDelimiters==null?-1:obj2.rDelimiters.length;
							result=(_s0==_s1);
							if (result)
								for(int _i0=0;result && _i0<_s0;++_i0)
								{
									// Elements are compared null-safely, and the loop stops at the
									// first mismatch.
									result=this.rDelimiters[_i0] == obj2.rDelimiters[_i0] || 
									(this.rDelimiters[_i0]!=null && obj2.rDelimiters[_i0]!=null && this.rDelimiters[_i0].equals(obj2.rDelimiters[_i0]));
								}
						}
					}
				}
			}
			_cmpMap.remove(currentThread);
			return result;
		}
		return false;
	}
}
