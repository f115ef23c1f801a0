/*
 * Carries one key attribute as two public string fields. toString joins them as "name=value", for
 * example "CustomerId=42", and shows "null" for a field that was never set.
 */
package PrineVel;

/**
 * One key attribute of a business object as a name/value pair of strings
 * (see CxObjectBase.getKeyAttrPairs).
 */
public class CxAttrNameValueString implements java.io.Serializable
{
    public String keyName;
    public String keyValue;

    public CxAttrNameValueString()
    {
    }

    public String toString()
    {
        return keyName + "=" + keyValue;
    }
}
