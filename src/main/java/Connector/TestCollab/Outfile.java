/*
 * Implements the outfile command, which manages the application's output destination through a
 * push and pop pair. outfile name calls app.pushOutput with the name, and outfile alone calls
 * app.popOutput.
 */
package Connector.TestCollab;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

/**
 **
 ** Outfile
 *		function to handle outfile command
 */
public class Outfile extends TestCollabCommand {
	public static final String copyrights1 = 
		"Licensed Material - Property of IBM " +
		"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + 
		"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
		"US Government Users Restricted Rights - " +
		"Use, duplication or" +
		"disclosure restricted by GSA ADP Schedule " +
		"Contract with IBM Corp.";

	public static final String copyrights = 
		"Licensed Material - Property of IBM " +
		"IBM(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. " + 
		"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
		"US Government Users Restricted Rights - " +
		"Use, duplication or" +
		"disclosure restricted by GSA ADP Schedule " +
		"Contract with IBM Corp.";

	public Outfile(Application app) {
		super("outfile", app);
		setUsage("", "?filename?");
	}

	public void cmdProc(Interp interp, TclObject[] argv) throws TclException {
		// The branch is chosen purely by argument count: one word pops, two words push, and three
		// or more, such as outfile a b, go to usage. No interpreter result is set on either path.
		if (argv.length==1)
			super.app.popOutput();
		else if (argv.length==2)
			super.app.pushOutput(argv[1].toString());
		else
			usage(interp);
	}
}
