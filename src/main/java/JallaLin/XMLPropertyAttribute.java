/*
 * Turns a child tag listed among its parent's property attribute tags into property calls on that
 * parent, passing each attribute value under the tag name; close then drops the link.
 */
package JallaLin;

import PrineVel.Exceptions.InterchangeExceptions;

/**
 * Shared processor that passes attribute values on to its
 * parent processor as the value of the named property.
 */
public class XMLPropertyAttribute extends XMLBaseProcessor 
{
	private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	/**
	 * One shared instance serves every parent, and each getInstance call rebinds its parent and
	 * name, so only one binding holds at a time.
	 */
	private static XMLPropertyAttribute	m_xp = new XMLPropertyAttribute();
		
	private XMLBaseProcessor	m_parent;
	private String	m_name;
	
	private XMLPropertyAttribute () {
		super(null,null);
		return;
	}
	
	public static XMLPropertyAttribute getInstance (XMLBaseProcessor parent, String name) {
		m_xp.m_parent = parent;
		m_xp.m_name = name;
		return m_xp;
	}

	@Override
	public void setAttribute (String key, String value) throws InterchangeExceptions
	{
		// The attribute key is ignored: for <Tag a="x" b="y"/>, the parent gets setProperty("Tag",
		// "x") and then setProperty("Tag", "y").
		if ((m_parent != null) && (m_name != null)) {
			m_parent.setProperty(m_name,value);
		}
	}
	
	
	public void close() throws InterchangeExceptions {
		m_parent = null;
		m_name = null;
		return;
    }
}
