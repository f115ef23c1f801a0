/*
 * Implements the infile command, which passes one file name unchanged to app.pushInput and sets no
 * interpreter result.
 */
package Connector.TestCollab;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

/**
 **
 ** Infile
 *		function to handle infile command
 */
public class Infile extends TestCollabCommand {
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

	public Infile(Application app) {
		super("infile", app);
		setUsage("", "filename");
	}

	public void cmdProc(Interp interp, TclObject[] argv) throws TclException {
		// Any argument count other than exactly one file name, such as infile with no name or
		// infile a b, is sent to usage.
		if (argv.length!=2) 
			usage(interp);
		super.app.pushInput(argv[1].toString());
	}
}
