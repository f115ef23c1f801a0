/*
 * Collects one attribute of a repository property from XML. The Name and Type attributes and the
 * Desc and Value texts are held in fields. close adds all four in one addAttribute call on the
 * ReposProperty delegate, which the enclosing XMLEntityProperty supplies. reset clears the fields
 * so the next element starts empty.
 */
package JallaLin.XMLReposEntities;

import PrineVel.Exceptions.InterchangeExceptions;

import Server.RepositoryServices.ReposProperty;

import JallaLin.XMLBaseProcessor;

public class XMLEntityAttribute extends XMLBaseProcessor  
{
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	private static final String ATTRIBUTE_NAME = "Name";
	private static final String ATTRIBUTE_TYPE = "Type";

	private static final String PROPERTY_DESC = "Desc";
	private static final String PROPERTY_VALUE = "Value";
	private static final String[] PROPERTY_TAG_NAMES = { PROPERTY_DESC, PROPERTY_VALUE };

	private String m_name;
	private String m_type;
	private String m_desc;
	private String m_value;
	
	public XMLEntityAttribute()
	{
		super(null, PROPERTY_TAG_NAMES);
	}

	public void reset()
	{
		m_name = null;
		m_type = null;
		m_desc = null;
		m_value = null;
	}

	public void setAttribute(String name, String value) throws InterchangeExceptions
	{
		if (ATTRIBUTE_NAME.equals(name))
		{
			m_name = value;
		}
		else if (ATTRIBUTE_TYPE.equals(name))
		{
			m_type = value;
		}
	}	

	public void setProperty(String name, String value) throws InterchangeExceptions
	{
		if (PROPERTY_VALUE.equals(name))
		{
			// Each call hands append the text gathered so far, which is null before the first
			// piece.
			m_value = append(m_value, value);
		}
		else if (PROPERTY_DESC.equals(name))
		{
			m_desc = append(m_desc, value);
		}
	}	

	public void close() throws InterchangeExceptions
	{
		ReposProperty reposProperty = (ReposProperty) super.getDelegate();
		// The Type text goes through parseSafeInt. A missing Desc or Value reaches addAttribute as
		// null, and so does a missing Name.
		reposProperty.addAttribute(m_name, parseSafeInt(m_type), m_value, m_desc);
	}
}
