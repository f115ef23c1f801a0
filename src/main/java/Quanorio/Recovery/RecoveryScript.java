/*
 * Defines the recovery test script. Its main constructor passes the name, the data and results
 * files, and the parent suite to the base Script constructor. It then reads the test list and
 * builds test instances from the data file using a RecoveryTest. Any exception from those two
 * steps goes to Testsystem.ErrorHandler instead of propagating to the caller.
 */
package Quanorio.Recovery;

import foundation.JtsException;
import foundation.Script;
import foundation.ScriptInterface;
import foundation.Suite;
import foundation.Testsystem;

public class RecoveryScript extends Script implements ScriptInterface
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

   /**
    * The no-argument form creates an instance without reading any files, which is how
    * RecoverySuite gets the script it passes to CreateScriptInstances.
    */
   public RecoveryScript()
   {
   }

   public RecoveryScript(String sName, String sDataFile,
                         String sResultsFile, Object sParentSuite,
                         String sTestListFile) throws JtsException
   {

      super(sName, sDataFile, sResultsFile, (Suite)sParentSuite);

      try
      {
        // The test list is read before the test instances are built from the data file. If
        // getTestList throws, createTestInstances never runs.
        super.sTestList = getTestList(sTestListFile);
        createTestInstances(sDataFile, new RecoveryTest());
      }
      catch(Exception e)
      {
        Testsystem.ErrorHandler(e);
      }
   }

   public static void main(String argv[])
    {
    }

   /**
    * Neither the enter hook nor the exit hook does any work for this script.
    */
   public void ScriptEnter()
   {
   }

   public void ScriptExit()
   {
   }

   public void CreateInstance(String sName, String sDataFile,
                              String sResultsFile, Object sParentSuite,
                              String sTestListFile) throws JtsException
   {
      // The parent must be a RecoverySuite, or this cast throws ClassCastException. The new script
      // is neither returned nor stored here.
      new RecoveryScript(sName, sDataFile, sResultsFile,
                      (RecoverySuite)sParentSuite, sTestListFile);
   }

 }
