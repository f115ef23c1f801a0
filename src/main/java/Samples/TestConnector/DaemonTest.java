/*
 * Command-line tool that binds over CORBA to a connector agent and forwards text commands to the
 * agent's application session, printing each reply. The constructor resolves the agent and opens
 * the session, so execute needs a constructed instance. main then feeds commands from each file
 * named on the command line in order, or else from standard input with a prompt. Each line is one
 * command.
 */
package Samples.TestConnector;

import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.IConnAgent;
import PrideTia.IConnAgentApplicationSession;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;

import org.omg.CORBA.SystemException;

public class DaemonTest {

	public static final String copyrights1 = "Licensed Material - Property of Examplesoft Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	public static final String copyrights = "Licensed Material - Property of Examplesoft Examplesoft(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	/**
	 * Agent reference and its application session, both set once in the constructor and never
	 * changed.
	 */
	private IConnAgent connector;
	private IConnAgentApplicationSession session;
    /**
     * When true, execute prints a prompt before reading each line; main turns it on only for
     * standard input.
     */
    private boolean interactive;

	public DaemonTest(String connName, String serverName) throws Exception {

		// get the ORB
		String[] args = null;
		CxCorbaConfig.setOrb(null, args);

		try {
			// The bound name joins the server name, the connector name and the suffix Agent with
			// no separator: server S and connector Foo give SFooAgent. A CORBA SystemException
			// becomes a plain Exception naming the connector.
			connector = (IConnAgent) CxCorbaConfig.cxBind(serverName + connName + "Agent", IConnAgentHelper());
		} catch (SystemException ex) {
			connector = null;
			throw new Exception("Could not connect to connector agent : " + connName);
		}

		session = connector.IgetApplicationSession();
        interactive = false;
	}

    public void setInteractive(boolean val) {
        this.interactive = val;
    }

	public String execute(String cmd) throws Exception {
		// Sends one command string to the session and returns its reply text unchanged.
		return session.IexecuteCommand(cmd);
	}

    public void execute(InputStream in, OutputStream out, OutputStream err) throws Exception {
        BufferedReader din = new BufferedReader(new InputStreamReader(in));
		// Streams that are already PrintStreams are reused rather than wrapped.
		PrintStream pout = (out instanceof PrintStream) ? (PrintStream)out : new PrintStream(out);
		PrintStream perr = (err instanceof PrintStream) ? (PrintStream)err : new PrintStream(err);
        String line;

		for (;;) {
            if (this.interactive) {
                pout.print("Command: ");
                pout.flush();
            }
            
			line = din.readLine();
        
			// stop on end of input or an empty line
			if (line == null || line.equals("")) {
				break;
			} else {
				// A failing command is reported on the error stream and the loop goes on to the
				// next line. Replies are printed with print, so any line break must come from the
				// reply itself.
				try {
					String res = this.execute(line);
					pout.print(res);
				} catch (Exception e) {
					perr.println("Command failed: " + e.getMessage());
				}
			}
		}    
    }

	public void disconnect() throws Exception {
		// nothing
	}

	// command-line entry point
	public static void main(String[] args) {

		if (args.length < 2) {
			usage();
			// Fewer than two arguments prints the usage line and exits with status 2.
			System.exit(2);
		}

		try {
			DaemonTest dt = new DaemonTest(args[0], args[1]);

            if (args.length > 2) {
                // Each file gets its own execute pass, so an empty line ends only the current file
                // and processing goes on with the next one.
                for (int i = 2; i < args.length; i++) {
                    dt.execute(new FileInputStream(args[i]), System.out, System.err);
                }
            } 
            else {
                dt.setInteractive(true);
                dt.execute(System.in, System.out, System.err);
            }
		    dt.disconnect();

		} catch (Exception ee) {
			// Any exception from binding or reading, including an unreadable file, ends the run
			// with a message on standard error, skipping later files and disconnect.
			System.err.println("Exception: " +ee);
		}
	}

	public static void usage() {
		System.err.println("usage: java ... Samples.TestConnector.DaemonTest connName serverName [files]");
	}

  static Class connAgentHelperClass;
  static Class loadClass ( String className ) {
    try {
      return ( Class.forName( className ) );
    }
    catch ( ClassNotFoundException e ) {
      throw new NoClassDefFoundError(
        e.getMessage() );
    }
   }

  /**
   * Resolves and caches the agent helper class that the constructor passes to cxBind; a missing
   * class surfaces as NoClassDefFoundError.
   */
  static Class IConnAgentHelper () {
    if (connAgentHelperClass==null)
      connAgentHelperClass = loadClass ( "PrideTia.IConnAgentHelper" );
    return connAgentHelperClass;
  }
}
