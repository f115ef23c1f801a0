/*
 * Holds one configuration attribute as three strings and a boolean, kept in public fields set
 * directly or through the four-argument constructor. toString prints each string in quotes, or the
 * word null when it is null; equals compares the fields one by one, treating two null strings as
 * equal and a null against a non-null string as different.
 */
package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
*    Generated from IDL struct "IconfigAttr"
*/

public final class IconfigAttr implements IDLEntity
{
    /**
     * Leaves all three strings null and attrType false; IconfigAttrHelper.read builds instances
     * this way and fills the fields afterwards.
     */
    public IconfigAttr() { } // ctor

    public IconfigAttr(String _subsystemName, String _attrName, String _attrValue, boolean _attrType) // ctor
    {
        subsystemName = _subsystemName;
        attrName = _attrName;
        attrValue = _attrValue;
        attrType = _attrType;
    } // ctor

    public String toString()
    {
        StringBuffer _ret = new StringBuffer("struct PrideTia.IconfigAttr {");
        _ret.append("\n");

        // For example, subsystemName "db" prints as subsystemName="db", while a null one prints as
        // subsystemName=null with no quotes.
        _ret.append("java.lang.String subsystemName="); _ret.append((subsystemName != null) ? "\"" + subsystemName + "\"" : null); _ret.append(",");
        _ret.append("\n");
        _ret.append("java.lang.String attrName="); _ret.append((attrName != null) ? "\"" + attrName + "\"" : null); _ret.append(",");
        _ret.append("\n");
        _ret.append("java.lang.String attrValue="); _ret.append((attrValue != null) ? "\"" + attrValue + "\"" : null); _ret.append(",");
        _ret.append("\n");
        _ret.append("boolean attrType="); _ret.append(attrType);
        _ret.append("\n");
        _ret.append("}");
        return _ret.toString();
    }

    /**
     * The class is final, so the instanceof test admits only IconfigAttr itself. The method
     * returns false at the first field that differs.
     */
    public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(o == null)
			return false;
		if ( o instanceof IconfigAttr )
		{
			IconfigAttr obj = (IconfigAttr) o;
			boolean res = true;
	        // Equal when both are the same reference, which covers both being null, or when both
	        // are non-null and String.equals holds; for example null against "x" gives false.
	        res = ((subsystemName == obj.subsystemName) || (subsystemName != null && obj.subsystemName != null && subsystemName.equals(obj.subsystemName)));
	        if(res != true)
	        	return false;
	        res = ((attrName == obj.attrName) || (attrName != null && obj.attrName != null && attrName.equals(obj.attrName)));
	        if(res != true)
	        	return false;
	        res = ((attrValue == obj.attrValue) || (attrValue != null && obj.attrValue != null && attrValue.equals(obj.attrValue)));
	        if(res != true)
	        	return false;
	        res = (attrType == obj.attrType);
		return res;
		}
		return false;
	}

    public String subsystemName;
    public String attrName;
    public String attrValue;
    public boolean attrType;
}
