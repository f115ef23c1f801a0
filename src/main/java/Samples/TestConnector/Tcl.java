/*
 * Wraps one Jacl interpreter that runs script text arriving line by line, registers TestConnector
 * commands on it and exposes execution to callers through IExecute. Text is buffered until it
 * forms a complete Tcl command and is then evaluated. Non-normal completion codes are turned into
 * error messages.
 */
package Samples.TestConnector;

import TorvoTec.ITclException;
import TorvoTec.TclImplPOA;

import tcl.lang.Command;
import tcl.lang.Interp;
import tcl.lang.TCL;
import tcl.lang.TclException;

public class Tcl extends TclImplPOA {
    public static final String copyrights1 = "Licensed Material - Property of Example Vendor. Example Adapters. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";
    public static final String copyrights = "Licensed Material - Property of Example Vendor. Example Servers. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";

    private Interp interp = new Interp();

    private StringBuffer str;

    public Tcl(String name) {};
    
    public void registerCommand(String name, Command cmd) {
        interp.createCommand(name, cmd);
    }
    
    public void registerTestConnectorCommands(TestConnectorCommand[] cmd) {
        for (int i = 0; i < cmd.length; i++) {
            registerCommand(cmd[i].getName(), cmd[i]);
        }
    }

    public Interp getInterp() {
        return interp;
    }

    public void IExecute(String s) throws ITclException {
        String cmd = null;
        // Echoes the text to standard output, discards the evaluation result and rethrows Tcl
        // errors as ITclException with the same message and completion code.
        System.out.println(s);
        try {
            cmd = execute(s);
        } catch (TclException e) {
            ITclException tclExp = new ITclException(e.getMessage(), e.getCompletionCode());
            throw tclExp;
        }

    }

    public String execute(String s) throws TclException {
        if (str == null) {
            str = new StringBuffer();
        }
        str.append(s).append("\n");
        // Until the buffer parses as complete, for example after proc f {} { with no closing
        // brace, the method returns null and keeps the text. The buffer is cleared before eval, so
        // a failing script is not kept for the next call.
        if (Interp.commandComplete(str.toString())) {
            String cmd = str.toString();
            str = null;
            try {
                interp.eval(cmd);
                return interp.getResult().toString();
            } catch (TclException te) {
                String err = null;
                int code = te.getCompletionCode();
                // Errors report the interpreter result, break and continue reaching top level get
                // fixed messages, and other codes report their number.
                switch (code) {
                case TCL.ERROR:
                    err = interp.getResult().toString();
                    break;
                case TCL.BREAK:
                    err = "invoked \"break\" outside of a loop";
                    break;
                case TCL.CONTINUE:
                    err = "invoked \"continue\" outside of a loop";
                    break;
                default:
                    err = "Tcl error code "+code;
                }
                throw new TclException(interp, err);
            }
        }
        return null;
    }
    
}
