/*
 * Holds one resource pool allocation record, a class name, a tag and a minimum and maximum integer
 * value, as a mutable value that CORBA marshalling code carries as an IDL struct. Fields are
 * public and set directly or through the four-argument constructor; toString renders them as
 * struct-like text and equals compares all four fields.
 */
package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

public final class IResourcePoolAllocation implements IDLEntity{

	//instance variables
	public String	resourceClassName;
	public String	resourceTag;
	public int 		minAllocValue;
	public int 		maxAllocValue;
	
	//constructors
	public IResourcePoolAllocation ()
	{
	}
	
	/**
	 * Stores the arguments as given; nothing checks that minAllocValue is at most maxAllocValue,
	 * and null strings are kept.
	 */
	public IResourcePoolAllocation (
		String resourceClassName,String resourceTag,
		int minAllocValue,int maxAllocValue)
	{
		this.resourceClassName = resourceClassName;
		this.resourceTag = resourceTag;
		this.minAllocValue = minAllocValue;
		this.maxAllocValue = maxAllocValue;
	}
	
	//methods
	public String toString () {
		StringBuffer _ret = new StringBuffer ("struct PrideTia.IResourcePoolAllocation {");
		_ret.append ("\n");

		_ret.append ("java.lang.String resourceClassName=");
		// A non-null name is wrapped in double quotes, while a null one is appended as the bare
		// text null, so a null field and the string "null" print differently.
		_ret.append (this.resourceClassName != null ? '"'+this.resourceClassName+'"' : null);
		_ret.append (",\n");

		_ret.append ("java.lang.String resourceTag=");
		_ret.append (this.resourceTag != null ? '"'+this.resourceTag+'"' : null);
		_ret.append (",\n");

		_ret.append ("int minAllocValue=");
		_ret.append (this.minAllocValue);
		_ret.append (",\n");

		_ret.append ("int maxAllocValue=");
		_ret.append (this.maxAllocValue);
		_ret.append ("\n");

		_ret.append ("}");
		return _ret.toString();
	}

	public boolean equals (Object o){
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (!(o instanceof IResourcePoolAllocation))
			return false;
		IResourcePoolAllocation obj = (IResourcePoolAllocation)o;
		boolean res = true;
		// Strings match when both are null, or both are non-null and equal, so a null field equals
		// only another null field.
		res = ( (this.resourceClassName == obj.resourceClassName) || (this.resourceClassName != null && obj.resourceClassName != null && this.resourceClassName.equals(obj.resourceClassName)) );
		if (!res)
			return false;
		res = ( (this.resourceTag == obj.resourceTag) || (this.resourceTag != null && obj.resourceTag != null && this.resourceTag.equals(obj.resourceTag)) );
		if (!res)
			return false;
		res = (this.minAllocValue == obj.minAllocValue);
		if (!res)
			return false;
		res = (this.maxAllocValue == obj.maxAllocValue);
		if (!res)
			return false;
		return true;
	}
}
