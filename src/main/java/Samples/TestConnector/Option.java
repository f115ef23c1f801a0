/*
 * Implements the Tcl command option, which reads or sets a named boolean option held by the
 * application. Unlike mode, it passes any option name straight to getOption or setOption, so the
 * name wantdefaults registered in the usage is not checked here.
 */
package Samples.TestConnector;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

public class Option extends TestConnectorCommand {

	public static final String copyrights1 = "Licensed Material - Property of Examplesoft Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	public static final String copyrights = "Licensed Material - Property of Examplesoft Examplesoft(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	public Option(Application app) {
		super("option", app);

		setUsage("wantdefaults", "?0|1?");
	}

	public void cmdProc(Interp interp, TclObject[] argv) throws TclException {

		if (argv.length < 2) {
			usage(interp);
		}

		String cmd = argv[1].toString();
		boolean value = false;

		try {
			if (argv.length == 2) {
				value = super.app.getOption(cmd);
				// Booleans are returned as 1 or 0 so scripts can test them numerically.
				interp.setResult(value ? 1 : 0);

			} else {
				// Any nonzero integer means true, so option wantdefaults 3 sets it true. A
				// non-integer raises an exception that becomes a TclException below.
				value = (Integer.parseInt(argv[2].toString()) != 0);

				super.app.setOption(cmd, value);
			}
		} catch (Exception e) {
			throw new TclException(interp, e.toString());
		}
	}
}
