/*
 * Copies the business object name, verb and performance trace level from a ConnectorSubInfo when
 * the transport code is 1; any other code leaves boName and verb null and perfTraceLevel 0.
 */
package PrineVel.Messaging;

import PrideTia.ConnectorSubInfo;

/**
 * <p>Title: CwConnectorSubInfo.java</p>
 * <p>Description: Class to provide abstraction of CORBA CwConnectorSubInfo objects.</p>
 */
public class CwConnectorSubInfo
{
  private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";
  public String boName;
  public String verb;
  public int perfTraceLevel;

  /**
   * CwConnectorSubInfo - Constructor
   */
  public CwConnectorSubInfo(int fromTransport, Object fromObject)
  {
    ConnectorSubInfo theObject = null;

    // For code 1, fromObject must be a ConnectorSubInfo, or the cast throws ClassCastException.
    switch (fromTransport)
    {
      case 1:
        theObject = (ConnectorSubInfo)fromObject;
        boName = theObject.boname;
        verb = theObject.verb;
        perfTraceLevel = theObject.perfTraceLevel;
        break;
      default:
        break;
    }
  }

  public CwConnectorSubInfo()
  {
  }
}
