/*
 * Implements the Tcl command mode, which reads or sets three boolean application flags: sync, echo
 * and daemon. Given only the flag name, it returns the flag as 1 or 0. Given a value, it parses an
 * integer and sets the flag to true for any nonzero number. Parse failures and other exceptions
 * come back as TclException.
 */
package Samples.TestConnector;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

public class Mode extends TestConnectorCommand {

	public static final String copyrights1 = "Licensed Material - Property of Examplesoft Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	public static final String copyrights = "Licensed Material - Property of Examplesoft Examplesoft(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	public Mode(Application app) {
		super("mode", app);

		setUsage("sync", "?0|1?");
		setUsage("echo", "?0|1?");
		setUsage("daemon", "?0|1?");
	}

	public void cmdProc(Interp interp, TclObject[] argv) throws TclException {

		if (argv.length < 2) {
			usage(interp);
		}

		String cmd = argv[1].toString();
		int value = 0;

		try {
			// Reading takes exactly two words; mode echo gives 1 when echo mode is on.
			if (argv.length == 2) {
				if (cmd.equals("sync")) {
					value = super.app.getSyncMode() ? 1 : 0;
				} else if (cmd.equals("echo")) {
					value = super.app.getEchoMode() ? 1 : 0;
				} else if (cmd.equals("daemon")) {
					value = super.app.getDaemonMode() ? 1 : 0;
				} else {
					usage(interp);
				}

				interp.setResult(value);

			} else {
				// The value is parsed before the flag name is checked, so mode bogus x fails on
				// the number. Any nonzero value sets the flag, so mode daemon 2 turns daemon mode
				// on, and words after the value are ignored.
				value = Integer.parseInt(argv[2].toString());

				if (cmd.equals("sync")) {
					super.app.setSyncMode(value != 0);
				} else if (cmd.equals("echo")) {
					super.app.setEchoMode(value != 0);
				} else if (cmd.equals("daemon")) {
					super.app.setDaemonMode(value != 0);
				} else {
					usage(interp);
				}
			}
		} catch (Exception e) {
			throw new TclException(interp, e.toString());
		}
	}
}
