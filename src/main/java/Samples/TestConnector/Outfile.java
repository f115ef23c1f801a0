/*
 * Implements the Tcl command outfile, which redirects output through the application. With no
 * arguments it calls popOutput. With a file name it calls pushOutput for that file, and an
 * optional integer second argument chooses append mode.
 */
package Samples.TestConnector;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

public class Outfile extends TestConnectorCommand {

	public static final String copyrights1 = "Licensed Material - Property of Examplesoft Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	public static final String copyrights = "Licensed Material - Property of Examplesoft Examplesoft(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	public Outfile(Application app) {
		super("outfile", app);

		setUsage("", "?filename ?0|1??");
	}

	public void cmdProc(Interp interp, TclObject[] argv) throws TclException {

		boolean append;

		// argv.length counts the command word, so 1 means no arguments. outfile log.txt 1 pushes
		// log.txt with append true, while outfile log.txt pushes it with append false.
		switch (argv.length) {
			case 1 :
				super.app.popOutput();
				break;

			case 2 :
				super.app.pushOutput(argv[1].toString(), false);
				break;

			case 3 :
				// There is no try block in this cmdProc, so a non-integer flag throws
				// NumberFormatException out of it without wrapping it in a TclException.
				append = (Integer.parseInt(argv[2].toString()) != 0);
				super.app.pushOutput(argv[1].toString(), append);
				break;

			default :
				usage(interp);
		}
	}
}
