/*
 * Entry point for the client driver. The base Suite parses the arguments, and then the engine on
 * the named application server is bound and stored. Only after that are the scripts listed in the
 * suite file created, so each JtsScript can fetch the engine through getEngine. Any exception from
 * setup or from run is passed to ErrorHandler.
 */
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

	public JtsSuite(String[] sArgs) throws JtsException
	{
		super(sArgs);
		CxCorbaConfig.setOrb(null, null);
		// Binds to the application server named by sAppServer, using IEngineHelper.
		engine = (IEngine) CxCorbaConfig.cxBind(sAppServer, 
                                PrideTia.IEngineHelper.class);
		// An empty JtsScript is handed to the base class as the model for building this suite's
		// scripts; the engine is already bound by this point.
		CreateScriptInstances(sSuiteFile, new JtsScript());
	}
    
	public static void main(String[] sArgs)
	{
		JtsSuite sSuite = null;
		try 
		{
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
    
}
