/*
 * Runs the recovery test suite. The constructor hands the command-line arguments to the base
 * Suite, then creates RecoveryScript instances from the suite file the base class holds. main
 * builds the suite and runs it, passing any exception to Testsystem.ErrorHandler.
 */
package Quanorio.Recovery;

import foundation.JtsException;
import foundation.Suite;
import foundation.Testsystem;

public class RecoverySuite extends Suite
{

 public static final String copyrights1 =
          "Licensed Material - Property of IBM " +
          "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
		  "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
          "US Government Users Restricted Rights - Use, duplication or" +
          "disclosure restricted by GSA ADP Schedule Contract with " +
          "IBM Corp.";

   public static final String copyrights =
          "Licensed Material - Property of IBM " +
          "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
		  "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
          "US Government Users Restricted Rights - Use, duplication or" +
          "disclosure restricted by GSA ADP Schedule Contract with " +
          "IBM Corp.";

   public RecoverySuite()
   {
   }

   public RecoverySuite(String[] sArgs) throws JtsException
   {
      super(sArgs);
      // super.sSuiteFile is read only after super(sArgs) has run. The RecoveryScript passed here
      // comes from its no-argument constructor.
      CreateScriptInstances(super.sSuiteFile, new RecoveryScript());
   }

   public static void main(String[] sArgs)
   {
       RecoverySuite sSuite = null;
       try
       {
           // Construction and run() share one try block, so a failure while building the suite
           // skips run() entirely.
           sSuite = new RecoverySuite(sArgs);
           sSuite.run();
       }
       catch(Exception e)
       {
           Testsystem.ErrorHandler(e);
       }
   }

 }
