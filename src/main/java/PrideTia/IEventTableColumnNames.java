/*
 * Carries five column names for an event table as a plain IDL struct value. It has public mutable
 * string fields, a no-argument constructor that unmarshalling code fills in, and a constructor
 * that sets every field. toString renders a readable struct dump, and equals compares the fields
 * one by one, treating two nulls as equal. Values travel over CORBA through the matching helper
 * and holder classes.
 */
package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

public final class IEventTableColumnNames implements IDLEntity 
{
    public String columnNameConnector;
    public String columnNameDateTime;
    public String columnNameBusObj;
    public String columnNameVerb;
    public String columnNameOwner;

    /**
     * Leaves every field null; IEventTableColumnNamesHelper.read uses this constructor and then
     * assigns the fields in wire order.
     */
    public IEventTableColumnNames ()
	{
    }

    public IEventTableColumnNames (String columnNameConnector, String columnNameDateTime, String columnNameBusObj, String columnNameVerb, String columnNameOwner)
    {
        this.columnNameConnector = columnNameConnector;
        this.columnNameDateTime = columnNameDateTime;
        this.columnNameBusObj = columnNameBusObj;
        this.columnNameVerb = columnNameVerb;
        this.columnNameOwner = columnNameOwner;
    }

    /**
     * A non-null field is wrapped in double quotes, while a null field appends the word null
     * unquoted. For example, a verb of Create shows as columnNameVerb="Create", and a null one
     * shows as columnNameVerb=null. Entries are separated by a comma and a newline.
     */
    public String toString ()
    {
        StringBuffer ret = new StringBuffer("struct PrideTia.IEventTableColumnNames {");
        ret.append("\n");
        ret.append("java.lang.String columnNameConnector=");
        ret.append( columnNameConnector != null ? new StringBuffer().append('"').append(columnNameConnector).append('"').toString() : (String)null );
        ret.append(",\n");
        ret.append("java.lang.String columnNameDateTime=");
        ret.append( columnNameDateTime != null ? new StringBuffer().append('"').append(columnNameDateTime).append('"').toString() : (String)null );
        ret.append(",\n");
        ret.append("java.lang.String columnNameBusObj=");
        ret.append( columnNameBusObj != null ? new StringBuffer().append('"').append(columnNameBusObj).append('"').toString() : (String)null );
        ret.append(",\n");
        ret.append("java.lang.String columnNameVerb=");
        ret.append( columnNameVerb != null ? new StringBuffer().append('"').append(columnNameVerb).append('"').toString() : (String)null );
        ret.append(",\n");
        ret.append("java.lang.String columnNameOwner=");
        ret.append( columnNameOwner != null ? new StringBuffer().append('"').append(columnNameOwner).append('"').toString() : (String)null );
        ret.append("\n");
        ret.append("}");
        return ret.toString();
    }

    /**
     * Fields are checked in declaration order, and the nested ifs stop at the first mismatch. A
     * field matches when both sides are the same reference, including both null, or both are
     * non-null and String.equals holds; a null field never equals a non-null one.
     */
    public boolean equals(Object paramObject) 
    { 
    	if(this == paramObject)
    		return true;
		if(paramObject == null)
			return false;
		// Because the class is final, this instanceof test accepts only IEventTableColumnNames
		// itself; any other object is unequal.
		if(paramObject instanceof IEventTableColumnNames) 
		{
		    IEventTableColumnNames obj = (IEventTableColumnNames)paramObject; 
		    boolean res = true; 
		    res = columnNameConnector == obj.columnNameConnector || ( columnNameConnector != null && obj.columnNameConnector != null && columnNameConnector.equals(obj.columnNameConnector) );
		    if( res ) 
		    { 
				res = columnNameDateTime == obj.columnNameDateTime || ( columnNameDateTime != null && obj.columnNameDateTime != null && columnNameDateTime.equals(obj.columnNameDateTime) );
				if( res ) 
				{ 
				    res = columnNameBusObj == obj.columnNameBusObj || ( columnNameBusObj != null && obj.columnNameBusObj != null && columnNameBusObj.equals(obj.columnNameBusObj) );
				    if( res ) 
				    { 
						res = columnNameVerb == obj.columnNameVerb || ( columnNameVerb != null && obj.columnNameVerb != null && columnNameVerb.equals(obj.columnNameVerb) );
						if( res ) 
						{ 
						    res = columnNameOwner == obj.columnNameOwner || ( columnNameOwner != null && obj.columnNameOwner != null && columnNameOwner.equals(obj.columnNameOwner) );
						} 
				    } 
				}
		    } 
		    return res;
		} 
		else
		{ 
		    return false; 
		}
	}
}
