/*
 * Holds a verb's name, through BusObjEntity, and its application-specific info text, stored as
 * given, with null kept as null.
 */
package PrineVel.xbom.model;

/**
 * PrineVel.xbom.model objects.
**/

public class BusObjSpecVerb extends BusObjEntity
{
  private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
  private	String	m_appSpecInfo;

  public BusObjSpecVerb(String name, String appSpecInfo)
  {
    super(name);
    m_appSpecInfo = appSpecInfo;
  }

  public String getAppSpecInfo() { return m_appSpecInfo; }
}
