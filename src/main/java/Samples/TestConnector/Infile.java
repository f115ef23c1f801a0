/*
 * Implements the Tcl command infile, which takes exactly one file name and passes it to the
 * application's pushInput.
 */
package Samples.TestConnector;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

public class Infile extends TestConnectorCommand {

	public static final String copyrights1 = "Licensed Material - Property of Examplesoft Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	public static final String copyrights = "Licensed Material - Property of Examplesoft Examplesoft(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	// constructors
	public Infile(Application app) {
		super("infile", app);

		setUsage("", "filename");
	}

	public void cmdProc(Interp interp, TclObject[] argv) throws TclException {

		// Any argument count other than one file name goes to usage. The name is passed on as
		// given, with no check here that the file exists.
		if (argv.length != 2) {
			usage(interp);
		}

		super.app.pushInput(argv[1].toString());
	}
}
