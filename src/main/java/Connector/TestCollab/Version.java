/*
 * Provides a Tcl command named "version" that sets the interpreter result to the fixed string
 * "2.0" and ignores any arguments.
 */
package Connector.TestCollab;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

public class Version extends TestCollabCommand
{
  public static final String copyrights1 = "Licensed Material - Property of IBM " +
  "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
  "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
  "US Government Users Restricted Rights - Use, duplication or" +
  "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  public static final String copyrights = "Licensed Material - Property of IBM " +
    "IBM(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. " +
	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private static final String version = "2.0";

	public Version(Application app)
  {
    super("version", app);
	  // Registers a single usage entry whose subcommand and text are both empty, so getUsage("")
	  // yields "version  ".
	  setUsage("","");
  }

  public void cmdProc(Interp interp, TclObject[] argv) throws TclException
  {
	  // argv is never read, so extra arguments are accepted and have no effect.
	  interp.setResult(version);
  }
}
