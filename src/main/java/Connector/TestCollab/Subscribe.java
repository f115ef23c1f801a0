/*
 * Implements the subscribe command, which takes a name and a verb and passes them to
 * app.appConn.subscribe. When sync mode is on it then evaluates event accept, so the object from
 * app.awaitEvent is stored in the event variable right after subscribing.
 */
package Connector.TestCollab;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

/**
 **
 ** Subscribe
 *		function to handle subscribe command
 */
public class Subscribe extends TestCollabCommand 
{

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

	public Subscribe(Application app) {
		super("subscribe", app);
		setUsage("", "name verb");
	}

	public void cmdProc(Interp interp, TclObject[] argv) throws TclException 
	{
		// Exactly two arguments are required, as in subscribe Customer Create.
		if (argv.length!=3) 
			usage(interp);
		// argv[0] is the word the command was invoked by, so this branch matches only when that
		// word is subscribe.
		String cmd = argv[0].toString();
		try {
			if (cmd.equals("subscribe")) 
				subscribe(interp, argv);
			else
				usage(interp);

			// The accept runs inside the try, so an error from it is rewrapped like any other
			// failure.
			if (super.app.getSyncMode())
				interp.eval("event accept");
		} catch (Exception e) {
			throw new TclException(interp, e.toString());
		}
	}

	private final void subscribe(Interp interp, TclObject[] argv) throws Exception 
	{
		String name = argv[1].toString();
		String verb = argv[2].toString();
		super.app.appConn.subscribe(name, verb);
	}
}
