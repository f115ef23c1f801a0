package Quanorio.ClientJtsDriver;

import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.IEngine;

import foundation.JtsException;
import foundation.Suite;
import foundation.Testsystem;

/**
 * This class extends from suite for creation of script instances. 
 */

public class JtsSuite  extends Suite 
{
  public static final String copyrights1 =
		"Licensed Material - Property of IBM " +
        "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
        "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or"+
    	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public static final String copyrights =
		"Licensed Material - Property of IBM " +
        "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
        "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or"+
    	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
	private IEngine engine;
	// cached Class object for PrideTia.IEngineHelper, loaded on first use
	static Class engineHelperClass;

	public JtsSuite(String[] sArgs) throws JtsException
	{
		super(sArgs);
		// The ORB is set before the engine is bound below.
		CxCorbaConfig.setOrb(null, null);
		// Binds to the application server named by sAppServer, using IEngineHelper. That class is
		// loaded once and cached in a static field.
		engine = (IEngine) CxCorbaConfig.cxBind(sAppServer, 
                                engineHelperClass != null ? engineHelperClass 
                                                    : (engineHelperClass = loadClass("PrideTia.IEngineHelper")));
		// The engine is assigned before any script is created. JtsScript.getEngine relies on it
		// during ScriptEnter.
		CreateScriptInstances(sSuiteFile, new JtsScript());
	}
    
	public static void main(String[] sArgs)
	{
		JtsSuite sSuite = null;
		try 
		{
			// Errors from construction, binding or the run are all passed to ErrorHandler.
			sSuite = new JtsSuite(sArgs);
			sSuite.run();
		}
		catch (Exception e)
		{
			Testsystem.ErrorHandler(e);
		}
	}

    public IEngine getEngine() {
        return engine;
    }
    
    /**
     * Wraps Class.forName(String), but rethrows ClassNotFoundException as
     * NoClassDefFoundError. This method is required since
     * NoClassDefFoundError does not have a constructor that accepts a
     * another Throwable.
     *
     * @param className the fully qualified name of the desired class.
     * @return the <code>Class</code> object for the class with the specified name.
     * @exception LinkageError if the linkage fails
     * @exception ExceptionInInitializerError if the initialization provoked by this method fails
     * @exception NoClassDefFoundError if the class cannot be located  
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // must do this as NoClassDefFoundError does not have a constructor
            // which accepts another exception
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
