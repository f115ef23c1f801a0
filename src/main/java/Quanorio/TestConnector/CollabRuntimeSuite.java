/*
 * Entry point of the collaboration-runtime test run: main builds the suite from the command-line
 * arguments and calls run, sending any exception to Testsystem.ErrorHandler. The array constructor
 * lets Suite process the arguments, then hands the suite file and a blank CollabRuntimeScript to
 * CreateScriptInstances; CollabRuntimeScript.CreateInstance is what turns such a blank into a
 * configured script.
 */
package Quanorio.TestConnector;

import foundation.JtsException;
import foundation.Suite;
import foundation.Testsystem;

public class CollabRuntimeSuite extends Suite {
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
  
  public CollabRuntimeSuite() {
    super();
  }

  public static void main(String sArgs[]) {

    CollabRuntimeSuite sSuite = null;

      try {
        sSuite = new CollabRuntimeSuite(sArgs);
        sSuite.run();
      }
      catch (Exception exeption) {
          Testsystem.ErrorHandler(exeption);
      }
    
  }

  public CollabRuntimeSuite(String[] sArgs) throws JtsException {
    super(sArgs);    
    this.CreateScriptInstances(this.sSuiteFile, new CollabRuntimeScript());
  }

  /**
   * Empty hooks: the suite adds no setup or teardown of its own.
   */
  public void SuiteEnter() {
  }
  public void SuiteExit() {
  
  }

}
