package PrineVel.Grammar;

/** 
 * <p>Title: The only two public fields of this class are name and value.</p>
 */

public class NameValuePair
{
    private static final String copyright =
        "(C) Copyright IBM Corporation 1997, 2003.";

    /** This is the name of the name, value pair. */
    public String name = null;
    /** This is the value of the name-value pair.*/
    public String value = null;


    public NameValuePair()
    {}

    public NameValuePair(NameValuePair nvPair)
    {
        setNameValue(nvPair.name , nvPair.value);
    }

    public NameValuePair(String name, String value)
    {
        setNameValue(name, value);
    }

    /**
     *  Sets the name and the value of the pair, both trimmed.
     */
    public void setNameValue(String name , String value)
    {
        // Both arguments must be non-null, or trim throws NullPointerException. Both are stored
        // trimmed, so " Name " matches "Name".
        this.name = name.trim();
        this.value = value.trim();
    }
}
