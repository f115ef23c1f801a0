/*
 * Implements the ? command, which builds help text from the usage strings of the commands returned
 * by app.getCommands. The argument count picks the scope: ? command gives that command's usage, ?
 * command subCommand gives the usage of one subcommand, and any other count joins the usage of all
 * commands.
 */
package Connector.TestCollab;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

/**
 **
 ** Help
 *		function to handle help command
 */
public class Help extends TestCollabCommand {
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

	public Help(Application app) {
		super("?", app);
		setUsage("", "?command? ?subCommand?");
	}

	public void cmdProc(Interp interp, TclObject[] argv) throws TclException {
		TestCollabCommand[] commands = super.app.getCommands();
		StringBuffer sb = new StringBuffer();
		int i;
		String name;
		switch (argv.length) {
			case 2:
				name = argv[1].toString();
				for (i=0; i<commands.length; ++i) {
					// Names are matched exactly and only the first match is used; an unknown name
					// leaves the buffer untouched, so nothing is appended.
					if (commands[i].getName().equals(name)) {
						sb.append(commands[i].getUsage());
						break;
					}
				}
				break;
			case 3:
				name = argv[1].toString();
				for (i=0; i<commands.length; ++i) {
					if (commands[i].getName().equals(name)) {
						// For example, ? mode sync finds the mode command and appends
						// getUsage("sync").
						sb.append(commands[i].getUsage(argv[2].toString()));
						break;
					}
				}
				break;
			// Reached with no arguments and also with more than two, so ? a b c lists every
			// command.
			default:
				for (i=0; i<commands.length; ++i) 
					sb.append(commands[i].getUsage());
		}
		interp.setResult(sb.toString());
	}
}
