/*
 * Test case that runs a list of command strings through a connector agent's application session
 * and reports the output as a Result. A test built with the script-taking constructor copies
 * appSession from its CollabRuntimeScript, so that script must have bound the agent first. Test
 * walks localTestSpec.vTestConnector in order, sending each entry through IexecuteCommand, and
 * TestResult hands the outcome to ProcessResult. The remaining factory and qualifier methods build
 * instances or return empty placeholders.
 */
package Quanorio.TestConnector;

import PrideTia.IConnAgentApplicationSession;
import PrideTia.IConnAgentApplicationSessionOperations;
import PrideTia.ICxServerError;

import foundation.JtsException;
import foundation.JtsNullParameterListException;
import foundation.Result;
import foundation.Script;
import foundation.Test;
import foundation.TestInterface;
import foundation.Testsystem;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class CollabRuntimeTest extends Test implements TestInterface  {
	public CollabRuntimeTest() {
    	super();
  	}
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
  
  
  // Class Variables
  protected IConnAgentApplicationSession appSession;
  protected String sArgs;
  protected String[] sCommands;
  
  public CollabRuntimeTest(String sSpecFile, String sTestName, CollabRuntimeScript sParentScript, Hashtable htAttributes) throws JtsException {
    super(sSpecFile,sTestName,sParentScript,htAttributes);
    //Get the appsession used to execute the commands
    appSession = sParentScript.appSession;
    Hashtable ht = (Hashtable)super.localTestSpec.htTestData.get(sTestName);
    }

   public CollabRuntimeTest(String sTestName, Object sParentScript, Hashtable htAttributes) {
    super(sTestName, (Script)sParentScript, htAttributes);
    this.sName = sTestName;
    htAttributes = this.CreateQualifier(htAttributes);     
  }

  

  public void TestEnter() {
  }

  public Result  Test()
   {

    // The expected value comes from the test's "Result" property; after the newline below is
    // appended, a baseline of "nullstring" becomes "nullstring\n", the exact value checked inside
    // the loop.
    Result result = new Result(localTestSpec.getProperty(sName,"Result")); 

    result.baseline += "\n";
    try {
       for (int i = 0; i < localTestSpec.vTestConnector.size(); i++)  {            
       		String s = ((IConnAgentApplicationSessionOperations) appSession).IexecuteCommand((String)localTestSpec.vTestConnector.elementAt(i));
       		// Each pass overwrites actual, so only the last command's output survives: commands A
       		// then B leave actual equal to B's output. With a "nullstring" baseline, actual is set
       		// to the baseline itself and the command output is dropped.
       		if (result.baseline.equals("nullstring\n")) 
      			result.actual = result.baseline;
      		else 
      			result.actual = s;

		} //end of for loop                    
    } catch (ICxServerError ce) {
	  // A server error is only printed: actual keeps whatever earlier commands left in it, and
	  // error stays unset.
	  System.out.println(ce.toString());
    }
    catch(Exception e) {
	  // Any other failure marks the result "false" and wraps the cause so it travels with the
	  // result.
	  result.actual = "false";
      result.error = new JtsException(e);
    }
	return result;
  }


	public Vector MultiTest() {
		Vector vRet = new Vector();

		try {
		
			// Returns an empty vector, so this test yields no results through the multi-result
			// path.
			return vRet;
	
		} 
		catch (RuntimeException runException) {
			if (vRet == null) {
				Result resultRet = new Result("false");
				resultRet.error = new JtsException(runException);
			
				vRet.addElement(resultRet);
			}
			return vRet;
		}
	}

  public void TestResult() throws JtsException {

   this.ProcessResult();
  }

  public void TestExit() {
  }

  public static void main(String args[]) {



  }

  public Hashtable CreateQualifier(Hashtable htAttributes) {
	
	// Ignores its argument and always returns a new empty table.
	return new Hashtable();
  }
  public Object CreateQualifier(String sClassName) {
  
    return new Object();
  }
  public void CreateInstance(String sFile, String sKey, Script sScript, Hashtable htAttr) {
  
    try{ 
      // Builds a test from a spec file and key; construction errors go to Testsystem.ErrorHandler
      // instead of propagating to the caller.
      CollabRuntimeTest sTest = new CollabRuntimeTest(sFile,sKey, (CollabRuntimeScript)sScript,htAttr);
    }
    catch(Exception exception) {
      Testsystem.ErrorHandler(exception);
    }
  }
  
	public void CreateInstance(String sKey, Script sScript, Hashtable htAttr) {

		try {
			// The cast means a script of another type raises ClassCastException, which is also
			// reported through ErrorHandler.
			CollabRuntimeTest sTest = new CollabRuntimeTest(sKey, (CollabRuntimeScript) sScript, htAttr);
		} catch (Exception exception) {
			Testsystem.ErrorHandler(exception);
		}
	}

  public String getTcArgs(Object oElement, Hashtable ht) throws JtsException {

	StringTokenizer stValue = null;
	String sParam = null;
	Vector v = new Vector();
	String oParams = null;
	int iPosition = 0;
	int iArgTypeCounter = 0;
	Class[] cArgs = null;
	boolean bArray = false;

	v.setSize(10);


	// The raw parameter string is returned exactly as stored, without tokenizing; a missing key
	// raises JtsNullParameterListException.
	oParams = (String) ht.get(oElement);
    if (oParams == null)
      throw new JtsNullParameterListException();
    
    
    
	return oParams;

  }

}
