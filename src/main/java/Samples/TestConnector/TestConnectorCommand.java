/*
 * Base for the Tcl commands of the test connector. Each command holds its name, the Application it
 * acts on and a table that maps subcommands to argument text. Subclasses register entries with
 * setUsage in their constructors and call usage to raise a wrong-number-of-arguments error that
 * lists them.
 */
package Samples.TestConnector;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import tcl.lang.Command;
import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclNumArgsException;
import tcl.lang.TclObject;

/**
 * Base class for TestConnector commands. All TestConnector commands inherit from this.
 */
abstract class TestConnectorCommand implements Command {
    public static final String copyrights1 = "Licensed Material - Property of Example Vendor. Example Adapters. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";
    public static final String copyrights = "Licensed Material - Property of Example Vendor. Example Servers. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";

    protected Application app;

    protected String name;

    /**
     * A repeated key replaces the earlier entry.
     */
    protected Dictionary usage = new Hashtable();;

    public TestConnectorCommand(String name, Application app) {
        this.name = name;
        this.app = app;
    }

    public abstract void cmdProc(Interp interp, TclObject[] argv) throws TclException;

    public final String getName() {
        return name;
    }

    public final void setUsage(String key, String value) {
        usage.put(key, value);
    }

    public final String getUsage() {
        StringBuffer sb = new StringBuffer();
        // Lines follow Hashtable enumeration order, not registration order.
        for (Enumeration enumeration = usage.keys(); enumeration.hasMoreElements();) {
            sb.append(getUsage((String) enumeration.nextElement())).append(Application.NEWLINE);
        }
        return sb.toString();
    }

    public final String getUsage(String key) {
        // Builds the name, key and arguments separated by single spaces, for example request
        // accept ?timeoutValue?. An empty key, as in print, gives two spaces, and an unregistered
        // key yields null as the argument text.
        return new StringBuffer().append(name).append(" ").append(key).append(" ").append(usage.get(key)).toString();
    }

    protected final void usage(Interp interp) throws TclException {
        throw new TclNumArgsException(interp, 0, null, getUsage());
    }

    protected final void usage(Interp interp, String subCommand) throws TclException {
        throw new TclNumArgsException(interp, 0, null, getUsage(subCommand));
    }
}
