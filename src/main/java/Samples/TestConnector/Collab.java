/*
 * Implements the Tcl command collab, which reads and writes collaboration properties, trace levels
 * and minimum transaction levels on a remote engine, and sends business objects to collaborations.
 * cmdProc picks a handler from argv[1], and each handler checks its argument count. The property
 * and transaction-level handlers go through getCollaboration, which calls setServer to bind the
 * engine over CORBA on first use and caches one handle per collaboration name. The trace handlers
 * call setServer and ask the engine directly, while call and callwait use the application's
 * appConn connection. Every exception from a handler reaches the interpreter as a TclException
 * carrying the exception text.
 */
package Samples.TestConnector;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObject;
import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.ICollaboration;
import PrideTia.IEngine;
import PrideTia.IInterchangeTraceInfo;

import java.util.Hashtable;

import org.omg.CORBA.SystemException;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclList;
import tcl.lang.TclObject;
import tcl.lang.TclString;

public class Collab extends TestConnectorCommand {

	public static final String copyrights1 = "Licensed Material - Property of Examplesoft Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	public static final String copyrights = "Licensed Material - Property of Examplesoft Examplesoft(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	/**
	 * Collaboration handles keyed by collaboration name; setServer creates this map together with
	 * the engine binding, so it stays null until the first call that needs the engine.
	 */
	private Hashtable collabHandles;

	/**
	 * Engine reference bound lazily by setServer; it stays null until a bind succeeds.
	 */
	private IEngine server;

	/**
	 * Registers a usage line for each subcommand that the dispatcher below accepts.
	 */
	public Collab(Application app) {
		super("collab", app);

		setUsage("getprop", "collabName propName ...");
		setUsage("setprop", "collabName propName value ...");
		setUsage("getpropnames", "collabName ...");

		setUsage("gettranlevel", "collabName");
		setUsage("settranlevel", "collabName value");

		setUsage("gettrace", "collabName");
		setUsage("settrace", "collabName value");

		setUsage("call", "collabName $bo");
		setUsage("callwait ?{1|0}?", "");

	}

	/**
	 * Dispatches on the subcommand word in argv[1], since argv[0] is the command name itself. Any
	 * exception from a handler, including a NumberFormatException from a bad integer argument, is
	 * rethrown as a TclException with the exception's toString text, so Tcl scripts can catch it.
	 */
	public void cmdProc(Interp interp, TclObject[] argv) throws TclException {

		if (argv.length <= 1) {
			usage(interp);
		}

		String cmd = argv[1].toString();
		try {
			if (cmd.equals("getprop")) {
				getProp(interp, argv);
			} else if (cmd.equals("setprop")) {
				setProp(interp, argv);
			} else if (cmd.equals("getpropnames")) {
				getPropNames(interp, argv);

			} else if (cmd.equals("gettranlevel")) {
				getTranLevel(interp, argv);
			} else if (cmd.equals("settranlevel")) {
				setTranLevel(interp, argv);

			} else if (cmd.equals("gettrace")) {
				getTrace(interp, argv);
			} else if (cmd.equals("settrace")) {
				setTrace(interp, argv);

			} else if (cmd.equals("call")) {
				callCollab(interp, argv);

			} else if (cmd.equals("callwait")) {
				callWait(interp, argv);

			} else {
				usage(interp);
			}

		} catch (Exception e) {
			throw new TclException(interp, e.toString());
		}
	}

	// start of actual command procedures

	private final void getProp(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length < 3) {
			usage(interp, "getprop");
		}
		String collabName = argv[2].toString();
		ICollaboration iCollab = getCollaboration(collabName);

		// Values come back in the same order as the property names, one list element per name.
		// With no names after collabName the result is an empty list; collab getprop C a b gives a
		// two-element list of C's values for a and b.
		TclObject list = TclList.newInstance();
		for (int i = 3; i < argv.length; i++) {
			TclList.append(interp, list, TclString.newInstance(iCollab.IgetProperty(argv[i].toString())));

		}
		interp.setResult(list);
	}

	private final void getPropNames(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length != 3) {
			usage(interp, "getpropnames");
		}
		throw new TclException(interp, "getpropnames not implemented");
	}

	private final void setProp(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length < 4) {
			usage(interp, "setprop");
		}
		String collabName = argv[2].toString();
		ICollaboration iCollab = getCollaboration(collabName);

		// Arguments after collabName are read as name/value pairs, stepping by two: collab setprop
		// C a 1 b 2 sets a to 1, then b to 2.
		for (int i = 3; i < argv.length; i += 2) {
			iCollab.IsetProperty(argv[i].toString(), argv[i + 1].toString());
		}
	}

	private final void getTranLevel(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length != 3) {
			usage(interp, "gettranlevel");
		}
		throw new TclException(interp, "gettranlevel not implemented");
	}

	private final void setTranLevel(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length != 4) {
			usage(interp, "settranlevel");
		}

		String collabName = argv[2].toString();
		ICollaboration iCollab = getCollaboration(collabName);
		// The collaboration is looked up before the number is parsed, so an unknown name fails
		// first. A non-integer value raises NumberFormatException, which cmdProc turns into a
		// TclException.
		int val = Integer.parseInt(argv[3].toString());
		iCollab.IsetMinTranLevelRequired(val);
	}

	private final void getTrace(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length != 3) {
			usage(interp, "gettrace");
		}

		String collabName = argv[2].toString();

		// Trace access skips the cached collaboration handle and asks the engine for the trace
		// object of the named component, with component type Collaboration. setServer must run
		// first because server is null until bound.
		setServer();
		IInterchangeTraceInfo trace = server.IgetTraceObject(collabName, "Collaboration");
		int val = trace.IgetLevel();
		// The integer trace level becomes the Tcl result.
		interp.setResult(val);
	}

	private final void setTrace(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length != 4) {
			usage(interp, "settrace");
		}

		String collabName = argv[2].toString();
		// The level is parsed before the engine is contacted, so a bad number fails without any
		// bind attempt.
		int val = Integer.parseInt(argv[3].toString());

		setServer();
		IInterchangeTraceInfo trace = server.IgetTraceObject(collabName, "Collaboration");
		trace.IsetTraceFor(val);

	}

	private final void callCollab(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length != 4) {
			usage(interp, "call");
		}
		try {
			String collabName = argv[2].toString();
			// argv[3] must be a Tcl object that TclBusObj.get can turn into a business object; the
			// collaboration name is passed unchanged to the application connection.
			BusinessObject bo = TclBusObj.get(interp, argv[3]);

			super.app.appConn.callCollab(collabName, bo);

		} catch (Exception e) {
			throw new TclException(interp, e.toString());
		}

	}

	private final void callWait(Interp interp, TclObject[] argv) throws Exception {
		if (argv.length < 2) {
			usage(interp, "callwait");
		}

		int timeOut;

		// The optional argument is an integer flag, not a duration. Any nonzero value passes true
		// to callWait, and a missing argument counts as 0, which passes false; callwait 5 passes
		// true.
		if (argv.length > 2) {
			timeOut = Integer.parseInt(argv[2].toString());
		} else {
			timeOut = 0;
		}

		BusinessObject bo = super.app.appConn.callWait(timeOut != 0);
		// A null business object leaves the interpreter result untouched; otherwise the object is
		// wrapped with TclBusObj.newInstance so scripts can use it.
		if (bo != null)
			interp.setResult(TclBusObj.newInstance(bo));
	}

	private final ICollaboration getCollaboration(String collabName) throws Exception {
		setServer();

		ICollaboration collab;
		// The first lookup of a name asks the engine for the collaboration and stores the handle,
		// and later lookups reuse it without contacting the engine. setServer must come before the
		// map lookup because it creates collabHandles.
		if ((collab = (ICollaboration) collabHandles.get(collabName)) == null) {
			collab = server.IgetCollaboration(collabName);
			collabHandles.put(collabName, collab);
		}
		return collab;
	}

	private final void setServer() throws Exception {

		// Binds only once, and after a successful bind later calls return at once. The ORB is
		// initialised with no arguments, and the engine name comes from the configuration property
		// InterchangeName.
		if (server == null) {
			String[] args = null;
			CxCorbaConfig.setOrb(null, args);

			String serverName = JavaConnectorUtil.getConfigProp("InterchangeName");
			try {
				server = (IEngine) CxCorbaConfig.cxBind(serverName, IEngineHelper());
			} catch (SystemException ex) {
				server = null;
				throw new Exception("Could not connect to InterchangeServer");
			}
			// The handle cache is created only after a successful bind.
			collabHandles = new Hashtable();
		}

	}

  static Class engineHelperClass;
  /**
   * Loads a class by name and turns a missing class into NoClassDefFoundError, an unchecked error,
   * so callers need no checked-exception handling.
   */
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
   * Loads the engine helper class on first use and keeps it in engineHelperClass; setServer passes
   * it to cxBind along with the engine name.
   */
  static Class IEngineHelper () {
    if (engineHelperClass==null)
      engineHelperClass = loadClass ( "PrideTia.IEngineHelper" );
    return engineHelperClass;
  }
}
