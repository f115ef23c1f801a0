/*
 * Holds one resource's name, numeric value and array of allocations as a CORBA struct, with
 * toString and equals that walk the allocation array. Each of these two methods keeps its own
 * lazily created map from thread to object (_printMap, _cmpMap). Re-entering the same object on
 * the same thread during a nested walk therefore stops early instead of recursing without end.
 */
package PrideTia;

/**
 * This structure holds information regarding a single resource and its
 * current allocation.
 */
public final class IResource implements org.omg.CORBA.portable.IDLEntity{


	// Instance variables
	/**
	 * Name of the resource.
	 */
	public String resourceName;

	/**
	 * Value set for the resource
	 */
	public int resourceValue;

	/**
	 * Array of individual allocations of this resource
	 */
	public IResourcePoolAllocation[] allocArray;


	// Constructors
	public IResource() {
	}

	public IResource
		(
		 String resourceName,
		 int resourceValue,
		 IResourcePoolAllocation[] allocArray
		) {
		this.resourceName = resourceName;
		this.resourceValue = resourceValue;
		this.allocArray = allocArray;
	}

	/**
	 * Maps each thread currently printing this object to the object. It is transient, so it is
	 * left out of Java serialization.
	 */
	private transient java.util.Hashtable _printMap = null;

	public String toString()
	{
		StringBuffer _ret = new StringBuffer("struct PrideTia.IResource {");
		Thread _currentThread = Thread.currentThread();
		boolean justCreated=false;
		// Created lazily under a lock on this. justCreated skips the lookup that follows, because
		// a fresh map cannot hold the current thread.
		if (_printMap == null) {
			synchronized(this) {
				if (_printMap == null) {
					justCreated=true;
					_printMap = new java.util.Hashtable();
				}
			}
		}
		// If this thread is already printing this object (a cycle has led back here), emit "...}"
		// and stop.
		if (!justCreated &&
				(_printMap.get(_currentThread)!=null)) {
			_ret.append("...}");
			return _ret.toString();
		}
		_printMap.put(_currentThread,this);
		_ret.append("\n");
		_ret.append("java.lang.String resourceName=");
		// A non-null name is printed in double quotes; a null name prints as null without quotes.
		_ret.append((resourceName!=null ? '"'+resourceName+'"' :null));
		_ret.append(",\n");
		_ret.append("int resourceValue=");
		_ret.append(resourceValue);
		_ret.append(",\n");
		_ret.append("PrideTia.IResourcePoolAllocation[] allocArray=");
		_ret.append("{");
		// Elements are printed with their own toString and separated by commas, e.g. two
		// allocations a and b give {a,b}; a null array prints as {null}.
		if (allocArray != null) {
			for(int counter=0; counter < allocArray.length; counter++) {
				_ret.append(allocArray[counter]);
				if (counter != allocArray.length - 1) {
					_ret.append(",");
				}
			}
		} else {
			_ret.append(allocArray);
		}
		_ret.append("}");
		_ret.append("\n");
		// The entry is removed before returning, so the next call on this thread prints the object
		// in full.
		_printMap.remove(_currentThread);
		_ret.append("}");
		return _ret.toString();
	}
	private transient java.util.Hashtable _cmpMap = null;
	public boolean equals(java.lang.Object o)
	{
		if (this==o) return true;
		if (o==null) return false;
		Thread _currentThread = Thread.currentThread();
		boolean justCreated=false;
		if (_cmpMap == null) {
			synchronized(this) {
				if (_cmpMap == null) {
					justCreated=true;
					_cmpMap = new java.util.Hashtable();
				}
			}
		}
		// On re-entry from this thread during a comparison already in progress, equality is
		// decided by identity with the object being compared, not by recursing again.
		if (!justCreated) {
			java.lang.Object _cmpObj = _cmpMap.get(_currentThread);
			if ( _cmpObj!=null)
				return o==_cmpObj;

		}
		if (o instanceof IResource) {
			_cmpMap.put(_currentThread,o);
			IResource obj = (IResource)o;
			boolean res=true;
				// Names match when both are null or when equals holds.
				res = this.resourceName == obj.resourceName || this.resourceName != null && obj.resourceName != null && this.resourceName.equals(obj.resourceName);
			if (res) {
				res = this.resourceValue == obj.resourceValue;
                if (res) {
					// arrays may be unset on either side
					res = this.allocArray == obj.allocArray || this.allocArray != null && obj.allocArray != null && this.allocArray.length == obj.allocArray.length;
					if (res && this.allocArray != null) {
						int counter=0;
						while(res && counter < this.allocArray.length){
							res = this.allocArray[counter] == obj.allocArray[counter] || this.allocArray[counter] != null && obj.allocArray[counter] != null && this.allocArray[counter].equals(obj.allocArray[counter]);
							counter++;

						}
					}
				}
			}
			_cmpMap.remove(_currentThread);
			return res;
		}
		// Any object that is not an IResource is unequal.
		return false;
	}
};
