package Connector.TestCollab;

import tcl.lang.Command;
import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;
import tcl.lang.TclString;

/**
 **
 ** Tcl 
 *		Class to hold the interpreter and moderate execution of commands
 */
public class Tcl {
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

	/**
	 * One interpreter per instance; every registered command runs in it.
	 */
	private Interp interp = new Interp();
	/**
	 * Holds text collected across calls until it forms a complete command. It is null when nothing
	 * is buffered.
	 */
	private TclObject pending;

	/////////////////////////////////////////////////////////////////////
	// interface 
	//

	/**
	 ** registerCommand
	 *		stub function to register a command in the interpreter
	 */
	public void registerCommand(String name, Command cmd) {
		interp.createCommand(name, cmd);
	}

	/**
	 ** registerTestConnectorCommands
	 *		registers all commands in an array so execute understands them
	 */
	public void registerTestConnectorCommands(TestCollabCommand [] cmd) {
		// Each command is registered under its getName(). A later command with the same name
		// replaces the earlier one in the interpreter.
		for (int i=0; i<cmd.length; ++i)
			registerCommand(cmd[i].getName(), cmd[i]);
	}

	/**
	 ** execute
	 *		Collects input until it forms a complete command, then
	 *		evaluates it and returns the interpreter result.
	 *		Returns null while the command is still incomplete.
	 */
	public String execute(String text) throws TclException {
		// Text is appended exactly as given, so line breaks must already be in the input.
		if (pending==null)
			pending = TclString.newInstance(text);
		else
			TclString.append(pending, text);	
		// For example, "set x {" alone is incomplete and returns null; a later "1}" completes it
		// and the whole buffer is evaluated.
		if (Interp.commandComplete(pending.toString())) {
			String command = pending.toString();
			pending = null;
			interp.eval(command);
			return interp.getResult().toString();
		}
		return null;
	}
}
