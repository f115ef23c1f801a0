package PrineVel.xbom.model;

/**
 * Base class for the components of a busobj spec definition.
**/

public class BusObjEntity
{
  private		final String	m_name;
  private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

  public BusObjEntity(String name)
  {
    m_name = name;
  }

  public String getName() { return m_name; }

  /**
   * Maps the empty string to null; null and any other value are returned unchanged.
   */
  protected String getNullable(String value)
  {
    return "".equals(value)? null : value;
  }
}
