package PrineVel.Messaging;

import PrideTia.ConnectorPropsDef;

/**
 * <p>Title: CwProperty.java</p>
 * <p>Description: Class to provide abstraction of CORBA CwPropertyDef objects.</p>
 */

public class CwProperty
{
  private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
  public String name;
  public String value;
  public int type;

  /**
   * CwProperty - Constructor
   * @param fromTransport int
   * @param fromObject Object
   */
  public CwProperty(int fromTransport, Object fromObject)
  {
    // Only transport 1 reads fromObject, as a ConnectorPropsDef. Any other value leaves name and
    // value null and type 0.
    switch(fromTransport)
    {
       case 1:
         name = ((ConnectorPropsDef)fromObject).name;
         value = ((ConnectorPropsDef)fromObject).value;
         type = ((ConnectorPropsDef)fromObject).type;
         break;
       default:
         break;

    }
  }

  public CwProperty()
  {

  }
}
