/*
 * Implements the Tcl command event, whose only subcommand trigger turns each remaining argument
 * into a business object and hands it to the application connection as an event, in argument
 * order. After trigger returns, if the application is in sync mode, the Tcl command request accept
 * is evaluated in the same interpreter. A failure from either step comes back as a TclException.
 */
package Samples.TestConnector;

import PrineVel.BusinessObject;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

public class Event extends TestConnectorCommand {

	public static final String copyrights1 = "Licensed Material - Property of Examplesoft Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	public static final String copyrights = "Licensed Material - Property of Examplesoft Examplesoft(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	// constructors
	public Event(Application app) {
		super("event", app);

		setUsage("trigger", "$bo");
	}

	public void cmdProc(Interp interp, TclObject[] argv) throws TclException {

		if (argv.length <= 1) {
			usage(interp);
		}

		String cmd = argv[1].toString();

		try {
			if (cmd.equals("trigger")) {
				trigger(interp, argv);
			} else {
				usage(interp);
			}

      // With sync mode on, each event command is followed by request accept in the same
      // interpreter; with it off nothing more happens.
      if (super.app.getSyncMode())
        interp.eval("request accept");

		} catch (Exception e) {
			throw new TclException(interp, e.toString());
		}

	}

	// start of actual command procedures

	private final void trigger(Interp interp, TclObject[] argv) throws Exception {
		// Arguments from argv[2] on are each a business object, and event trigger with none
		// triggers nothing. A conversion or trigger failure stops the loop, and objects before it
		// have already been sent.
		for (int i = 2; i < argv.length; i++) {
			// get the event
			BusinessObject b = TclBusObj.get(interp, argv[i]);
			super.app.appConn.triggerEvent(b);
		}
	}
}
