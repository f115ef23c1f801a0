/*
 * Implements the Tcl command event, which hands business objects from the application's event
 * source to scripts. cmdProc dispatches on the word after the command name. accept stores one
 * object returned by app.awaitEvent in the Tcl variable event, and drain returns every object from
 * app.drainEvent as a Tcl list. Subscribe evaluates event accept after a subscription when sync
 * mode is on.
 */
package Connector.TestCollab;

import PrineVel.BusinessObject;

import java.util.Enumeration;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclList;
import tcl.lang.TclObject;

/**
 **
 ** Event
 *		function to handle event commands
 */
public class Event extends TestCollabCommand 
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

	public Event(Application app) {
		super("event", app);
		setUsage("accept", "");
		setUsage("drain", "");
	}

	public void cmdProc(Interp interp, TclObject[] argv) throws TclException 
	{
		if (argv.length<=1) {
			usage(interp);
		}
		String cmd = argv[1].toString();
		try {
			if (cmd.equals("accept"))
				accept(interp, argv);
			else if (cmd.equals("drain")) 
				drain(interp, argv);
			else
				usage(interp);
		} catch (Exception e) {
			// Any exception from the subcommands, including a TclException raised inside the try
			// block, is rethrown as a new TclException carrying its toString text.
			throw new TclException(interp, e.toString());
		}
	}

	private final void drain(Interp interp, TclObject[] argv) throws Exception {
		Enumeration enu = super.app.drainEvent();
		TclObject list = TclList.newInstance();
		while (enu.hasMoreElements()) {
			BusinessObject b = (BusinessObject) enu.nextElement();
			// Each element is wrapped by TclBusObj.newInstance so scripts can pass it back to
			// commands that unwrap it with TclBusObj.get.
			TclList.append(interp, list, TclBusObj.newInstance(b));
		}
		interp.setResult(list);
	}

	private final void accept(Interp interp, TclObject[] argv) throws  Exception {
		BusinessObject bo = super.app.awaitEvent(); 
		interp.setVar("event", TclBusObj.newInstance(bo), 0);
	}
}
