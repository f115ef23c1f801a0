/*
 * Implements the Tcl command print, which joins its arguments into one line of text and hands it
 * to the application's println.
 */
package Samples.TestConnector;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

public class Print extends TestConnectorCommand {
   public static final String copyrights1 = "Licensed Material - Property of Example Vendor. Example Adapters. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";
   public static final String copyrights = "Licensed Material - Property of Example Vendor. Example Servers. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";

   public Print(Application app) {
      super("print", app);
      setUsage("", "string");
   }

   public void cmdProc(Interp interp, TclObject[] argv) throws TclException {
      StringBuffer buf = new StringBuffer();
      // Skips argv[0], the command name, and appends a space after every argument, so print a b
      // passes "a b " and a bare print passes an empty string.
      for (int i = 1; i < argv.length; i++) {
         buf.append(argv[i].toString()).append(" ");
      }
      super.app.println(buf.toString());
   }

}
