/*
 * Implements the Tcl help command ?, which builds its result from the usage strings of the
 * commands the application reports. With one argument it shows the usage of the named command, and
 * with two the usage of one subcommand. With no arguments, or more than two, it concatenates every
 * command's usage.
 */
package Samples.TestConnector;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

public class Help extends TestConnectorCommand {

	public static final String copyrights1 = "Licensed Material - Property of Examplesoft Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	public static final String copyrights = "Licensed Material - Property of Examplesoft Examplesoft(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	public Help(Application app) {
		super("?", app);

		setUsage("", "?command? ?subCommand?");
	}

	public void cmdProc(Interp interp, TclObject[] argv) throws TclException {

		int i;
		TestConnectorCommand[] commands = super.app.getCommands();
		StringBuffer sb = new StringBuffer();

		String name;

		switch (argv.length) {
			case 2 :
				name = argv[1].toString();
				// Only the first command whose name matches is used. An unknown name leaves the
				// buffer empty, so the result is an empty string rather than an error.
				for (i = 0; i < commands.length; i++) {
					if (commands[i].getName().equals(name)) {
						sb.append(commands[i].getUsage());
						break;
					}
				}
				break;

			case 3 :
				name = argv[1].toString();
				for (i = 0; i < commands.length; i++) {
					if (commands[i].getName().equals(name)) {
						// argv[2] names the subcommand whose usage is wanted, as in ? collab call.
						sb.append(commands[i].getUsage(argv[2].toString()));
						break;
					}
				}
				break;

			default :
				// Usages are appended with no separator added here, in the order getCommands
				// returns them.
				for (i = 0; i < commands.length; i++)
					sb.append(commands[i].getUsage());
				break;
		}

		interp.setResult(sb.toString());
	}
}
