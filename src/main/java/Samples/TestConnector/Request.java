/*
 * Implements the Tcl command request accept, which waits for the application to deliver an inbound
 * business object. The object is stored in the global Tcl variable request and a clone in
 * response, which the response command later reads and clears; while request is still set, accept
 * does nothing.
 */
package Samples.TestConnector;

import PrineVel.BusinessObject;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclObject;

/*
 * This class handles the in-bound scenarios.
 */
public class Request extends TestConnectorCommand {
    public static final String copyrights1 = "Licensed Material - Property of Example Vendor. Example Adapters. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";
    public static final String copyrights = "Licensed Material - Property of Example Vendor. Example Servers. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";

    public Request(Application app) {
        super("request", app);
        setUsage("accept", "?timeoutValue?");
    }

    public void cmdProc(Interp interp, TclObject[] argv) throws TclException {
        if (argv.length <= 1) {
            usage(interp);
        }
        
        String cmd = argv[1].toString();
        
        // Usage errors from unknown subcommands, non-numeric timeouts and wait failures are all
        // rewrapped here as a TclException built from the exception's toString text.
        try {
            if (cmd.equals("accept")) {
                accept(interp, argv);
            } else {
                usage(interp);
            }
        } catch (Exception e) {
            throw new TclException(interp, e.toString());
        }
    }

    private synchronized void accept(Interp interp, TclObject[] argv) throws TclException {
        TclObject pending = null;
        try {
            pending = interp.getVar("request", 1);
        } catch (TclException te) {
        }
        // getVar throws when request is unset, which leaves pending null; if a request is still
        // pending, the call returns without touching the interpreter result.
        if (pending == null) {
            int timeOut;
            // The timeout in seconds comes from the argument, else from the global timeout
            // variable, else -1, which is passed through unscaled; 5 becomes 5000.
            if (argv.length > 2) {
                timeOut = Integer.parseInt(argv[2].toString());
            } else {
                try {
                    TclObject s = interp.getVar("timeout", 1);
                    timeOut = Integer.parseInt(s.toString());
                } catch (TclException e) {
                    timeOut = -1;
                }
            }
            // multiply with 1000 because timeOut value is specified in seconds
            // and the wrapper API needs it in mseconds.
            try {
                BusinessObject bo = super.app.awaitRequest((timeOut == -1) ? timeOut : timeOut * 1000);
                // The clone gives the script a separate response object to edit, which response
                // succeed then compares with the request.
                BusinessObject responseBO = (bo == null) ? null : (BusinessObject) bo.clone();
                if (bo != null) {
                    interp.setVar("request", TclBusObj.newInstance(bo), 1);
                    interp.setVar("response", TclBusObj.newInstance(responseBO), 1);
                    super.app.notifyRequest(bo, true, 0, "");
                } else {
                    try {
                        interp.unsetVar("request", 1);
                        interp.unsetVar("response", 1);
                    } catch (Exception e) {
                    }
                }
                // The result is 1 when a request arrived and 0 when awaitRequest returned null or
                // was interrupted.
                interp.setResult((bo == null) ? 0 : 1);
            } catch (InterruptedException ie) {
                interp.setResult(0);
            }
        }
    }
}
