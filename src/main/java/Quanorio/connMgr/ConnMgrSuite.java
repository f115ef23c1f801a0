/*
 * Entry point for the connection-manager test run. main builds the suite from the command-line
 * arguments and runs it, handing any exception to Testsystem.ErrorHandler. The constructor lets
 * Suite process the arguments, then passes the suite file and a blank ConnMgrScript to
 * CreateScriptInstances; ConnMgrScript.CreateInstance is what turns such a blank into a configured
 * script, binding the engine and creating its tests.
 */
package Quanorio.connMgr;

import foundation.JtsException;
import foundation.Suite;
import foundation.Testsystem;

public class ConnMgrSuite extends Suite {
  
  public static final String copyrights1 =
    "Licensed Material - Property of IBM " +
    "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
    "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  
  public static final String copyrights =
    "Licensed Material - Property of IBM " +
    "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
    "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  

  public ConnMgrSuite() {
    super();
  }

  public static void main(String sArgs[]) {

    ConnMgrSuite sSuite = null;

      try {
        sSuite = new ConnMgrSuite(sArgs);
        sSuite.run();
      }
      catch (Exception exeption) {
          Testsystem.ErrorHandler(exeption);
      }
    
  }

  public ConnMgrSuite(String[] sArgs) throws JtsException {
    super(sArgs);    
    this.CreateScriptInstances(this.sSuiteFile, new ConnMgrScript());
  }
  
}
