/*
 * Implements the Tcl command response, which answers the request taken by request accept. Each
 * subcommand maps to an integer status that is passed to the application's connection, optionally
 * with a message. Afterwards the global request and response variables are unset. In synchronous
 * mode the command then evaluates request accept to wait for the next request at once.
 */
package Samples.TestConnector;

import PrineVel.BusinessObject;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

/*
 * This class handles the out-bound scenarios.
 */
public class Response extends TestConnectorCommand {
    public static final String copyrights1 = "Licensed Material - Property of Example Vendor. Example Adapters. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";
    public static final String copyrights = "Licensed Material - Property of Example Vendor. Example Servers. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";

    public Response(Application app) {
        super("response", app);
        setUsage("succeed", "?message?");
        setUsage("multiple", "?message?");
        setUsage("noneed", "?message?");
        setUsage("fail", "?message?");
        setUsage("loginfail", "?message?");
        setUsage("timeout", "?message?");
        setUsage("retrievecontentfail", "?message?");        
    }

    public void cmdProc(Interp interp, TclObject[] argv) throws TclException {
        // argv holds the command name, the subcommand and an optional message, so only two or
        // three words are allowed.
        if (argv.length < 2 || argv.length > 3) {
            usage(interp);
        }

        BusinessObject request = null;
        BusinessObject response = null;
        // Both variables must exist and hold business objects; any failure here, including a value
        // that is not a business object, is reported as No request was accepted.
        try {
            request = TclBusObj.get(interp, interp.getVar("request", 1));
            response = TclBusObj.get(interp, interp.getVar("response", 1));
        } catch (TclException te) {
            throw new TclException(interp, "No request was accepted");
        }

        try {
            String cmd = argv[1].toString();
            if (cmd.equals("succeed")) {
                succeed(interp, argv, request, response);
            } else if (cmd.equals("multiple")) {
                sendResponse(-5, argv);
            } else if (cmd.equals("loginfail")) {
                sendResponse(-3, argv);
            } else if (cmd.equals("retrievecontentfail")) {
                sendResponse(-4, argv);
            } else if (cmd.equals("timeout")) {
                sendResponse(-2, argv);
            } else if (cmd.equals("noneed")) {
                sendResponse(2, argv);
            } else if (cmd.equals("fail")) {
                sendResponse(-1, argv);
            } else if (cmd.equals("notfound")) {
                sendResponse(-7, argv);
            } else {
            	usage(interp);
            }
            // Clearing the variables lets the next request accept proceed, because accept does
            // nothing while request is still set.
            try {
                interp.unsetVar("request", 1);
                interp.unsetVar("response", 1);
            } catch (TclException te) {
            }
            if (super.app.getSyncMode())
                interp.eval("request accept");
        } catch (Exception e) {
            throw new TclException(interp, e.toString());
        }
    }

    private void succeed(Interp interp, TclObject[] argv, BusinessObject request, BusinessObject response)
            throws TclException {
        // The status is 0 when the script left response equal to the original request, otherwise
        // 1.
        int val = (request.equals(response, false, false)) ? 0 : 1;
        sendResponse(val, argv);
    }

    private void sendResponse(int val, TclObject[] argv) {
        // A third word is forwarded as the message.
        if (argv.length > 2)
            super.app.appConn.sendResponse(val, argv[2].toString());
        else
            super.app.appConn.sendResponse(val);
    }

}
