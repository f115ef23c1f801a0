/*
 * Implements the option command, a getter and setter for named boolean options kept by the
 * application. The option name is passed through as given, so any name reaches app.getOption or
 * app.setOption, not only the wantdefaults name listed in the usage text.
 */
package Connector.TestCollab;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

/**
 **
 ** Option
 *		function to handle option command
 */
public class Option extends TestCollabCommand 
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

	public Option(Application app) {
		super("option", app);
		setUsage("wantdefaults", "?0|1?");
	}

	public void cmdProc(Interp interp, TclObject[] argv) throws TclException 
	{
		if (argv.length<2)
			usage(interp);

		String cmd = argv[1].toString();
		boolean b = false;
		try {
			if (argv.length==2) {
				b = super.app.getOption(cmd);
				// With only a name, the option's value is returned as 1 or 0.
				interp.setResult(b ? 1 : 0);
			} else {
				// A value is parsed as an integer with nonzero meaning true, so option
				// wantdefaults 5 stores true; a non-integer throws and is rewrapped below.
				b = (Integer.parseInt(argv[2].toString())==0 ? false : true);
				super.app.setOption(cmd, b);
			}
		} catch (Exception e) {
			throw new TclException(interp, e.toString());
		}
	}
}
