package PrineVel;

import PrineVel.Exceptions.CxUpgradeFailureException;

import java.util.Enumeration;

/**
  This class is primarily a convenience class for reading environment
  properties from the connector configuration file. See the documentation for
  <code>setEnvProps()</code> for more information.
*/

public class CwEnvPropsConfig
implements Configurable
{
  /*---------------------------------------*/
  /* Constants                             */
  /*---------------------------------------*/
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
  public static final String SUBSYSTEM_NAME = "ENVIRONMENT_PROPERTIES";

  /*---------------------------------------*/
  /* Methods                               */
  /*---------------------------------------*/

  /**
    <b>Description:</b>
    Implements Configurable.upgradeConfig( ). It does nothing.
   <br><br>
    @param fromVersion CxVersion
    @param toVersion CxVersion
    @exception  CxUpgradeFailureException
  */

  public final void upgradeConfig(CxVersion fromVersion, CxVersion toVersion)
  throws CxUpgradeFailureException
  {}

  //*****************************************************************

  /**
    <b>Description:</b>
    This method reads in the ENVIRONMENT_PROPERTIES lines from the configuration
    file and sets them as system properties in the JVM, if the corresponding
    system property is not set yet.
  */


  public static final void setEnvProps()
  {
    Enumeration envPropsEnum = null;
    String propName;
    String propValue;

    // a missing ENVIRONMENT_PROPERTIES subsystem is not an error
    try
    {
      // This enumerates the attribute names in the subsystem; each value is fetched separately
      // below.
      envPropsEnum = CxContext.config.getAttrs(CwEnvPropsConfig.SUBSYSTEM_NAME);
      propName = null;
      propValue = null;
    }
    catch (CxConfigException cce)
    {
      return;
    }

    while ( (envPropsEnum.hasMoreElements()) == true )
    {
      propName = (String) envPropsEnum.nextElement();
      try
      {
        propValue = CxContext.config.getAttrValue(CwEnvPropsConfig.SUBSYSTEM_NAME, propName);
      }
      catch (CxConfigException cce)
      {
        // An unreadable value skips only that property; the rest are still applied.
        continue;
      }
      // A property already set in the JVM, for example by -D on the command line, takes precedence
      // over the configuration file.
      if (System.getProperty(propName) == null)
      {
        System.setProperty(propName, propValue);
      }
    }
  }
}
