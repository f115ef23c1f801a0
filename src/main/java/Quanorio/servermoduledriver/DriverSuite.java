/*
 * Command-line entry point that builds a suite from its arguments, creates a DriverScript for each
 * script the suite file lists, and runs them.
 */
package Quanorio.servermoduledriver;

import foundation.JtsException;
import foundation.Suite;
import foundation.Testsystem;

/**
 * DriverSuite is a specific suite for running a process driver.
 * <p>
 */  
public class DriverSuite extends Suite
{
      
    public static final String copyrights1 =
                               "Licensed Material - Property of IBM "
                             + "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
                             + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
                             + "US Government Users Restricted Rights - Use, duplication or"
                             + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";                             
    public static final String copyrights =
                               "Licensed Material - Property of IBM "
                             + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
                             + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
                             + "US Government Users Restricted Rights - Use, duplication or"
                             + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

public DriverSuite()
{
}

public DriverSuite(String[] sArgs) throws JtsException
{
  super(sArgs);
  // sSuiteFile is an inherited field read only after super(sArgs) has run; the blank DriverScript
  // acts as the factory for each script instance.
  CreateScriptInstances(sSuiteFile, new DriverScript());
}

public static void main(String[] sArgs)
{
  DriverSuite sSuite = null;
  try
  {
    sSuite = new DriverSuite(sArgs);
    sSuite.run();
  }
  catch (Exception e)
  {
    // Construction and run failures both end here, so a bad suite file stops before run is ever
    // called.
    Testsystem.ErrorHandler(e);
  }
}
}
