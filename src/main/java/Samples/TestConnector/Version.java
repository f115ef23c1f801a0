package Samples.TestConnector;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

/**
 * Return the version of TestConnector.
 * <p>
 */
public class Version extends TestConnectorCommand {
	public final static String copyrights1 = "Licensed Material - Property of Acme Software Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Acme Software 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	public final static String copyrights = "Licensed Material - Property of Acme Software Acme(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. (C) Copyright Acme Software 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	/**
	 * This is the only value the version command ever returns.
	 */
	private static final String version = "2.1";
	/**
	 * Creates the version command.
	 * 
	 * @param app the application
	 */
	public Version(Application app) {
		super("version", app);
		// The command takes no arguments, and cmdProc ignores argv.
		setUsage("", "");
	}
	/**
	 * Implements the version command.
	 * 
	 * @param interp Interp
	 * @param argv TclObject []
	 */
	public void cmdProc(Interp interp, TclObject[] argv) throws TclException {
		// set the result to the current version
		interp.setResult(version);
	}
}
