/*
 * Implements the Tcl "collab" command: the second word picks a subcommand that reads or changes a
 * collaboration's properties, its minimum transaction level or its trace level on a remote engine
 * reached through CORBA. setServer binds lazily to the engine named by the connector's
 * "InterchangeName" config property, and getCollaboration caches one handle per collaboration name
 * in a table created at that same bind. Subcommands marked not implemented only check their
 * argument count and then raise an error. Any exception thrown by a subcommand is rethrown as a
 * TclException carrying that exception's text.
 */
package Connector.TestCollab;

import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.ICollaboration;
import PrideTia.ICollaborationOperations;
import PrideTia.IEngine;
import PrideTia.IEngineHelper;
import PrideTia.IEngineOperations;
import PrideTia.IInterchangeTraceInfo;
import PrideTia.IInterchangeTraceInfoOperations;

import java.util.Hashtable;

import org.omg.CORBA.SystemException;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclList;
import tcl.lang.TclObject;
import tcl.lang.TclString;

/**
	Collab command
	@see #usage
*/

public class Collab extends TestCollabCommand
{
	public static final String 
		copyrights1 =  "Licensed Material - Property of IBM " +
                      "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + 
                      "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + 
                      "US Government Users Restricted Rights - Use, duplication or" +
                      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.",
        copyrights = 	"Licensed Material - Property of IBM " +
                      "IBM(R) ValreDor(R) Servers(R) Version 4.1, 5724-C10. " +
                      "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
                      "US Government Users Restricted Rights - Use, duplication or" +
                      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Maps a collaboration name to its handle; it is created only inside setServer, so it stays
	 * null until a bind succeeds and must be read only after setServer.
	 */
	private Hashtable collabHandles;
	/**
	 * Engine reference, null until setServer binds; it is cleared again when binding fails, so the
	 * next call retries.
	 */
	private IEngine server;
	
	public Collab(Application app)
	{
		super("collab", app);
		setUsage("getprop", "collabName propName ...");
		setUsage("setprop", "collabName propName value ...");
		setUsage("getpropnames", "collabName ...");
		setUsage("gettranlevel", "collabName");
		setUsage("settranlevel", "collabName value");
		setUsage("gettrace", "collabName");
		setUsage("settrace", "collabName value");
	}

	public void cmdProc(Interp interp, TclObject[] argv)
		throws TclException
	{
		if (argv.length <= 1) usage(interp);

		// argv[0] is the command word "collab", argv[1] the subcommand and the rest its arguments.
		String cmd = argv[1].toString();
		try {
			if (cmd.equals("getprop"))
				getProp(interp, argv);
			else if (cmd.equals("setprop"))
				setProp(interp, argv);
			else if (cmd.equals("getpropnames"))
				getPropNames(interp, argv);
			else if (cmd.equals("gettranlevel"))
				getTranLevel(interp, argv);
			else if (cmd.equals("settranlevel"))
				setTranLevel(interp, argv);
			else if (cmd.equals("gettrace"))
				getTrace(interp, argv);
			else if (cmd.equals("settrace"))
				setTrace(interp, argv);
			else
				usage(interp);
		}
		catch (Exception e) {
			// toString gives the exception's class name followed by its message, so the Tcl error
			// names the kind of failure.
			throw new TclException(interp, e.toString());
		}
	}

	private final void getProp(Interp interp, TclObject[] argv)
		throws Exception
	{
		if (argv.length < 3) usage(interp, "getprop");
		
		String collabName = argv[2].toString();
		ICollaboration iCollab = getCollaboration(collabName);
		
		// Values come back as one Tcl list in the order the names were given, e.g. "collab getprop
		// C a b" yields a two-element list.
		TclObject list = TclList.newInstance();
		for (int i = 3; i < argv.length; i++) {
			TclList.append(interp, list,
				TclString.newInstance(iCollab.IgetProperty(argv[i].toString())));
		}
		interp.setResult(list);
	}
	

	private final void getPropNames(Interp interp, TclObject[] argv)
		throws Exception
	{
		if (argv.length != 3) usage(interp, "getpropnames");
		
		throw new TclException(interp, "getpropnames not implemented");
	}
	
	private final void setProp(Interp interp, TclObject[] argv)
		throws Exception
	{
		if (argv.length < 4) usage(interp, "setprop");

		String collabName = argv[2].toString();
		ICollaboration iCollab = getCollaboration(collabName);

		// Arguments after the collaboration name are read as name/value pairs: argv[3] with
		// argv[4], argv[5] with argv[6], and so on.
		for (int i = 3; i < argv.length; i += 2) {
			iCollab.IsetProperty(argv[i].toString(), argv[i+1].toString());
		}
	}

	private final void getTranLevel(Interp interp, TclObject[] argv)
		throws Exception
	{
		if (argv.length != 3) usage(interp, "gettranlevel");

		throw new TclException(interp, "gettranlevel not implemented");
	}
	
	private final void setTranLevel(Interp interp, TclObject[] argv)
		throws Exception
	{
		if (argv.length != 4) usage(interp, "settranlevel");

		String collabName = argv[2].toString();
		ICollaboration iCollab = getCollaboration(collabName);

		// A non-integer value throws NumberFormatException here, after the collaboration handle
		// has already been fetched.
		int val = Integer.parseInt(argv[3].toString());
		iCollab.IsetMinTranLevelRequired(val);
	}

	private final void getTrace(Interp interp, TclObject[] argv)
		throws Exception
	{
		if (argv.length != 3) usage(interp, "gettrace");

		String collabName = argv[2].toString();
		setServer();
		// The trace object is looked up by collaboration name plus the fixed object type
		// "Collaboration".
		IInterchangeTraceInfo trace = 
			server.IgetTraceObject(collabName, "Collaboration");
		int val = trace.IgetLevel();
		interp.setResult(val);
	}

	private final void setTrace(Interp interp, TclObject[] argv)
		throws Exception
	{
		if (argv.length != 4) usage(interp, "settrace");

		String collabName = argv[2].toString();
		// Parsing happens before setServer, so a non-integer level fails without contacting the
		// engine.
		int val = Integer.parseInt(argv[3].toString());
		setServer();
		IInterchangeTraceInfo trace = 
			server.IgetTraceObject(collabName, "Collaboration");
		trace.IsetTraceFor(val);
	}
	
	private final ICollaboration getCollaboration(String collabName) 
		throws Exception
	{
		ICollaboration collab;
		setServer();
		
		// Only the first request for a name asks the engine; later requests reuse the cached
		// handle.
		if ((collab = (ICollaboration)collabHandles.get(collabName)) == null) {
			collab = server.IgetCollaboration(collabName);
			collabHandles.put(collabName, collab);
		}
		return collab;
	}
	
	private final void setServer() 
		throws Exception
	{
		if (server == null) {
			String[] args = null;
			// The ORB is configured with no command-line arguments before any bind is attempted.
			CxCorbaConfig.setOrb(null, args);
			try {
				String serverName = super.app.appConn.getConfigProp("InterchangeName");
				server = (IEngine)CxCorbaConfig.cxBind(serverName,IEngineHelper.class);
			} 
			catch (SystemException e) {
				server = null;
				// Only CORBA SystemException is turned into this message; other exceptions from
				// the config lookup or bind propagate unchanged.
				throw new Exception("Could not connect to InterchangeServer");
			}
			collabHandles = new Hashtable();
		}
	}
}
