/*
 * Holds a named property whose values array mixes plain String values with nested CxProperty
 * children, so properties form a tree. Path lookups split a slash-separated name and descend one
 * child per segment by exact name. The String constructor chains to the Element one so that
 * metadata defaults are set before the single value is stored; the Object[] constructor sets only
 * name and values, leaving the other fields at Java defaults (null, 0, false).
 */
package PrineVel;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.w3c.dom.Element;

public class CxProperty
{
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    private String m_name;
    private String m_updateMethod;
    private String m_valueFromWhere;
    private Element m_element;
    private Object[] m_values;
    private int m_location;
    private boolean m_isEncrypted;

    /**
     * Splits lookup paths, so "a/b" finds child "a" and then that child's child "b".
     */
    private static final String PROPERTY_NAME_SEPARATOR = "/";


    public CxProperty()
    {}

    public CxProperty(String name, Element element)
    {
        m_name = name;
        m_element = element;

        m_valueFromWhere = "UNKNOWN";

        m_values = null;

        m_isEncrypted = false;
        m_updateMethod = "system restart";
        m_location = 6;
    }

    public CxProperty(String name, String value)
    {
        this(name, (Element)null);
        m_values = new Object[1];
        m_values[0] = value;
    }

    public CxProperty(String name, Object[] values)
    {
        m_name = name;
        m_values = values;
    }

    /**
     * Only a CxProperty entry makes this true, so a property holding just Strings, or a null or
     * empty array, returns false.
     */
    public boolean hasChildren()
    {
        boolean returnValue = false;

        if (m_values != null && m_values.length > 0)
        {   
            for (int counter=0; counter <m_values.length; counter++)
            {
                if (m_values[counter] instanceof CxProperty)
                {
                    returnValue = true;
                    break;
                }
            }
        }
        else
        {   // length is 0  This is indicative of a blank.
            // keeping this condition separate from the first for
            // clarity of the meaning of the results.
        }
        return(returnValue);
    }

    public String getName()
    {
        return m_name;
    }

    public Object[] getValues()
    {
        return m_values;
    }

    /**
     * Values must be non-null; whitespace-only Strings are replaced by "" inside the caller's own
     * array, which is then stored without a copy.
     */
    public void setValues(Object[] values)
    {
        for (int i = 0; i < values.length; i++)
        {
            if (values[i] instanceof String)
            {
                if (((String) values[i]).trim().equalsIgnoreCase(""))
                {
                    values[i]="";
                }
            }
        }
        m_values = values;
    }


    /**
     * Returns "" both when there are no values and when the first entry is not a String, such as a
     * child property.
     */
    public String getFirstValue()
    {
        String returnValue = "";

        if(m_values!=null && m_values.length!=0)
        {   
            if (m_values[0] instanceof String)
            {
                returnValue=(String)m_values[0];
            }
        }
        else
        {
            returnValue = "";   //A blank.
        }
        return returnValue;
    }
    
    
    /**
     * Returns this only for more than one value; a single value, or a null or empty array, yields
     * null.
     */
    public CxProperty getValue()
    {
        CxProperty cxProperty=null;
        
        if(m_values!=null && m_values.length!=0)
        {
            if (m_values.length>1)
            {   
                cxProperty = this; 
            }
        }
        else
        {
            cxProperty = null;   // empty array.
        }
        return cxProperty;
    }    
    

    /**
     * Keeps String entries in order and skips children; an array holding only child properties
     * yields null rather than an empty array.
     */
    public String[] getStringValues()
    {
        String[] returnValue = null;

        if(m_values!=null && m_values.length!=0)
        {
            ArrayList alist = new ArrayList();

            for(int i = 0; i < m_values.length; i++)
            {
                if(m_values[i] instanceof String)
                {
                    alist.add((String)m_values[i]);
                }
            }

            if(alist.size()==0)
            {
                return null;
            }

            returnValue = (String [])(alist.toArray(new String [0]));
        }
        else
        {
            return null;
        }
        return returnValue;
    }

    /**
     * Mirror of getStringValues, keeping only CxProperty entries and returning null when there are
     * none.
     */
    public CxProperty[] getAllChildProps()
    {
        CxProperty[] returnValue = null;

        if(m_values!=null && m_values.length!=0)
        {
            ArrayList alist = new ArrayList();

            for(int i = 0; i < m_values.length; i++)
            {
                if(m_values[i] instanceof CxProperty)
                {
                    alist.add((CxProperty)m_values[i]);
                }
            }

            if(alist.size()==0)
            {
                return null;
            }

            returnValue = (CxProperty [])(alist.toArray(new CxProperty [0]));
        }
        else
        {
            return null;
        }
        return returnValue;
    }

    /**
     * StringTokenizer skips empty segments, so "a//b" resolves like "a/b", and "" or "/" returns
     * this property itself when it has values.
     */
    public CxProperty getChildProp(String propName)
    {
        CxProperty returnValue = null;

        if(m_values!=null && m_values.length!=0)
        {
            StringTokenizer st = new StringTokenizer(propName,
                PROPERTY_NAME_SEPARATOR);

            returnValue = getChildProp(st);
        }
        else
        {
            return null;
        }
        return returnValue;
    }

    /**
     * Consumes one segment per level; the first child whose name matches exactly (case-sensitive)
     * is searched further, and no match gives null.
     */
    private CxProperty getChildProp(StringTokenizer stName)
    {
        if(!stName.hasMoreTokens())
        {
            return this;
        }

        String name = stName.nextToken();

        for(int i = 0; i < m_values.length; i++)
        {
            if(m_values[i] instanceof CxProperty && 
                (name.equals(((CxProperty)m_values[i]).getName())))
            {
                return ((CxProperty)m_values[i]).getChildProp(stName);
            }
        }

        return null;
    }

    public boolean getEncryptionFlag()
    {
        return m_isEncrypted;
    }

    public void setEncryptionFlag(boolean isEncrypted)
    {
        m_isEncrypted = isEncrypted;
    }

    public String getUpdateMethod()
    {
        return m_updateMethod;
    }

    public int getLocation()
    {
        return m_location;
    }

    /**
     * Stored as given with no range check; the accessor class supplies computed values.
     */
    public void setLocation(int location)
    {
        m_location = location;
    }

    public void setUpdateMethod(String updateMethod)
    {
        m_updateMethod = updateMethod;
    }

    public String getValueFromWhere()
    {
        return m_valueFromWhere;
    }

    public void setValueFromWhere(String vfw)
    {
        m_valueFromWhere = vfw;
    }

}
