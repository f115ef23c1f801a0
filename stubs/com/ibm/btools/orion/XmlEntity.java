// Stand-in for the vendor XML binding (com.ibm.btools.orion): a bound element. Its public fields are
// its child elements (named as the fields): a field of an XmlEntity type with no fields of its own is
// a text element, any other XmlEntity field a nested element, an XmlObjectVector field a repeated one.
package com.ibm.btools.orion;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class XmlEntity extends XmlObject
{
	private String entityName;

	public XmlEntity()
	{
		// text children and repeated children start out present and empty, ready to be filled
		for (Field f : getClass().getFields())
		{
			if (isChild(f) && XmlEntity.class.isAssignableFrom(f.getType()) && isText(f.getType()))
				create(f);
			else if (isChild(f) && f.getType() == XmlObjectVector.class)
				initializeArray(f.getName());
		}
	}

	public String getName()
	{
		return entityName;
	}

	public void setName(String name)
	{
		this.entityName = name;
	}

	public String getValue()
	{
		return elementValue;
	}

	public void setValue(String value)
	{
		elementValue = value;
	}

	public int getIntValue()
	{
		return elementValue == null || elementValue.trim().length() == 0 ? 0 : Integer.parseInt(elementValue.trim());
	}

	public void setIntValue(int value)
	{
		elementValue = String.valueOf(value);
	}

	public boolean getBoolValue()
	{
		return elementValue != null && Boolean.valueOf(elementValue.trim()).booleanValue();
	}

	public void setBoolValue(boolean value)
	{
		elementValue = String.valueOf(value);
	}

	/** The text of an element, or null where the element is absent. */
	public static String getMyValue(XmlEntity e)
	{
		return e == null ? null : e.getValue();
	}

	/** Creates the child element of that name where it is absent, and returns it. */
	public IXmlDeserializable initializeScalar(String field)
	{
		Field f = field(field);
		try
		{
			if (f.get(this) == null)
				create(f);
			return (IXmlDeserializable) f.get(this);
		}
		catch (IllegalAccessException e)
		{
			throw new SerializationException(field, e);
		}
	}

	/** Creates the (empty) repeated child element of that name where it is absent. */
	public void initializeArray(String field)
	{
		Field f = field(field);
		try
		{
			if (f.get(this) == null)
				f.set(this, new XmlObjectVector(elementType(field)));
		}
		catch (IllegalAccessException e)
		{
			throw new SerializationException(field, e);
		}
	}

	/** Creates the child element branch and, inside it, its child element leaf. */
	public void initializeBranch(String branch, String leaf)
	{
		initializeScalar(branch);
		try
		{
			((XmlEntity) field(branch).get(this)).initializeScalar(leaf);
		}
		catch (IllegalAccessException e)
		{
			throw new SerializationException(branch, e);
		}
	}

	/** The class of the entries of a repeated child element: by default the class named as the element. */
	protected Class elementType(String field)
	{
		String pkg = getClass().getPackage().getName();
		try
		{
			return Class.forName(pkg + "." + field);
		}
		catch (ClassNotFoundException e)
		{
			return XmlEntity.class;
		}
	}

	Field field(String name)
	{
		try
		{
			return getClass().getField(name);
		}
		catch (NoSuchFieldException e)
		{
			throw new SerializationException("no element " + name + " in " + getClass().getName(), e);
		}
	}

	private void create(Field f)
	{
		try
		{
			f.set(this, f.getType().getDeclaredConstructor().newInstance());
		}
		catch (ReflectiveOperationException e)
		{
			throw new SerializationException(f.getName(), e);
		}
	}

	static boolean isChild(Field f)
	{
		int m = f.getModifiers();
		return !Modifier.isStatic(m) && !Modifier.isFinal(m)
			&& (XmlObject.class.isAssignableFrom(f.getType()) || f.getType() == XmlObjectVector.class);
	}

	/** A type that holds only text: it has no child elements. */
	static boolean isText(Class c)
	{
		for (Field f : c.getFields())
		{
			if (isChild(f))
				return false;
		}
		return true;
	}
}
