/*
 * Holds one business-object definition: its attributes in two sorted maps, one keyed by ordinal
 * position and one keyed by name, its verbs keyed by name, and the type texts of attributes that
 * are business objects. put enters an attribute into both maps and records its child type;
 * BusObjSchema reads getChildBusObjTypes to walk dependencies.
 */
package PrineVel.xbom.model;

import PrineVel.xbom.BusObjSpecAttributeNotFoundException;
import PrineVel.xbom.BusObjSpecVerbNotFoundException;

import java.util.Collection;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * PrineVel.xbom.model objects.
**/

public class BusObjSpecDefinition extends BusObjEntity
{
  private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
  private	String	m_version;
  private	String	m_appSpecInfo;
  private	TreeMap	m_attributes = new TreeMap();
  private	TreeMap	m_attributeMap = new TreeMap();
  private	TreeMap	m_verbs = new TreeMap();
  private	TreeSet	m_children = new TreeSet();
  /**
   * Counts the attributes accepted; add uses this count as the next ordinal position.
   */
  private	int		m_size;

  public BusObjSpecDefinition(String name, String version, String appSpecInfo)
  {
    super(name);

    if (appSpecInfo == null)
    {
      appSpecInfo = "";
    }

    m_appSpecInfo = appSpecInfo;
    m_version = version;
  }
  
  public String getAppSpecInfo() { return m_appSpecInfo; }

  public String getVersion() { return m_version; }

  public int size() { return m_size; }

  public void put(int ordinalPosition, BusObjSpecAttribute attr)
  {
    String name = attr.getName();

    // A duplicate name is ignored: the first attribute is kept, and the duplicate's position is
    // left untouched.
    if (m_attributeMap.keySet().contains(name))
    {
      return;	//Handle duplicates gracefully.
    }

    if (attr.isBusObj())
    {
      m_children.add(attr.getTypeDesc());
    }

    attr.setOrdinalPosition(ordinalPosition);

    // Integer keys sort the attributes, so getAttributes returns them in ordinal order.
    m_attributes.put(new Integer(ordinalPosition), attr);

    m_attributeMap.put(name, attr);
    
    m_size++;
  }

  public void add(BusObjSpecAttribute attr)
  {
    put(m_size, attr);
  }

  public void add(BusObjSpecVerb verb)
  {
    // A verb whose name is already present replaces the earlier one.
    m_verbs.put(verb.getName(), verb);
  }

  public Collection getAttributes()
  {
    return m_attributes.values();
  }
  
  public Collection getVerbs()
  {
    return m_verbs.values();
  }

  public boolean hasAttribute(String name)
  {
    return m_attributeMap.keySet().contains(name);
  }

  public boolean hasVerb(String name)
  {
    return m_verbs.keySet().contains(name);
  }

  public BusObjSpecAttribute getAttribute(String name)
  throws BusObjSpecAttributeNotFoundException
  {
    BusObjSpecAttribute attr = (BusObjSpecAttribute)m_attributeMap.get(name);

    if (attr == null)
    {
      throw new BusObjSpecAttributeNotFoundException(name);
    }

    return attr;
  }

  public BusObjSpecAttribute getAttribute(int position)
  throws BusObjSpecAttributeNotFoundException
  {
    BusObjSpecAttribute attr = (BusObjSpecAttribute)m_attributes.get(new Integer(position));

    if (attr == null)
    {
      throw new BusObjSpecAttributeNotFoundException(new StringBuffer().append("Invalid ordinal position: ").append(position).toString());
    }

    return attr;
  }
  
  public BusObjSpecVerb getVerb(String name)
  throws BusObjSpecVerbNotFoundException
  {
    BusObjSpecVerb verb = (BusObjSpecVerb)m_verbs.get(name);

    if (verb == null)
    {
      throw new BusObjSpecVerbNotFoundException(name);
    }

    return verb;
  }

  public Set getChildBusObjTypes()
  {
    // Returns the live, name-sorted set, which reflects later put calls.
    return m_children;
  }
}
