/*
 * Pairs an int type code with a string value, and the no-argument form starts as NOTUSED_TYPE with
 * a null value. Neither constructor nor setType restricts the code to the four constants.
 */
package Model;

import java.io.Serializable;

/**
 * The timeout of a service call: a constant, a property, a variable, or none.
 */
public class ModelTimeout implements Serializable
{
	public static final int CONSTANT_TYPE = 0;
	public static final int PROPERTY_TYPE = 1;
	public static final int VAR_TYPE = 2;
	public static final int NOTUSED_TYPE = 3;

	private int type = NOTUSED_TYPE;
	private String value;

	public ModelTimeout()
	{
	}

	public ModelTimeout(int type, String value)
	{
		this.type = type;
		this.value = value;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
