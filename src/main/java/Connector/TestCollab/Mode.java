/*
 * Implements the mode command, which reads or sets three boolean flags held by the application:
 * sync, echo and daemon. With only a flag name it returns the flag as 1 or 0. With a further value
 * it parses that value as an integer and stores it. The sync flag changes how other commands
 * behave, since they chain an accept call after sending or subscribing.
 */
package Connector.TestCollab;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

/**
 **
 ** Mode
 *		function to handle mode commands
 */
public class Mode extends TestCollabCommand {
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

	public Mode(Application app) {
		super("mode", app);
		setUsage("sync", "?0|1?");
		setUsage("echo", "?0|1?");
		setUsage("daemon", "?0|1?");
	}

	public void cmdProc(Interp interp, TclObject[] argv) throws TclException {
		if (argv.length<2) {
			usage(interp);
		}
		String cmd = argv[1].toString();
		boolean b = false;
		try {
			if (argv.length==2) {
				if (cmd.equals("sync"))
					b = super.app.getSyncMode();
				else if (cmd.equals("echo"))
					b = super.app.getEchoMode();
				else if (cmd.equals("daemon"))
					b = super.app.getDaemonMode();
				else 
					usage(interp);
				// The boolean is returned as an integer so scripts can test it directly; for
				// example, mode sync yields 1 when sync mode is on.
				interp.setResult(b?1:0);
			} else {
				// Any nonzero integer means true, so mode echo 2 turns echo on and mode echo 0
				// turns it off. A non-integer such as yes makes parseInt throw, and the catch
				// below turns that into a TclException. Words after the value are ignored.
				b = (Integer.parseInt(argv[2].toString())==0?false:true);
				if (cmd.equals("sync"))
					super.app.setSyncMode(b);
				else if (cmd.equals("echo")) 
					super.app.setEchoMode(b);
				else if (cmd.equals("daemon"))
					super.app.setDaemonMode(b);
				else
					usage(interp);
			}
		} catch (Exception e) {
			throw new TclException(interp, e.toString());
		}
	}
}
