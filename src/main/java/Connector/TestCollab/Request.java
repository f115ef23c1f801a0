/*
 * Implements the request command, through which scripts send business objects as requests over
 * app.appConn and take incoming requests from the application. send converts each argument with
 * TclBusObj.get and sends it. accept stores one object from app.awaitRequest in both the request
 * and response variables, and drain returns all objects from app.drainRequest as a list. In sync
 * mode send evaluates response accept, and Response in turn evaluates request accept.
 */
package Connector.TestCollab;

import PrineVel.BusinessObject;

import java.util.Enumeration;

import tcl.lang.Interp;
import tcl.lang.TclException;
import tcl.lang.TclList;
import tcl.lang.TclObject;

/**
 **
 ** Request
 *		function to handle request commands
 */
public class Request extends TestCollabCommand 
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

	public Request(Application app) {
		super("request", app);
		setUsage("send", "$bo");
		setUsage("accept", "");
		setUsage("drain", "");
	}

	public void cmdProc(Interp interp, TclObject[] argv) throws TclException 
	{
		if (argv.length<=1) {
			usage(interp);
		}
		String cmd = argv[1].toString();
		try {
			if (cmd.equals("send")) 
				send(interp, argv);
			else if (cmd.equals("accept")) 
				accept(interp);
			else if (cmd.equals("drain")) 
				drain(interp);
			else
				usage(interp);
		} catch (Exception e) {
			throw new TclException(interp, e.toString());
		}
	}

	private void send(Interp interp, TclObject[] argv) throws Exception {
		for (int i=2; i<argv.length; ++i) {
			// Objects are sent one at a time in argument order. An argument that is not a business
			// object makes TclBusObj.get throw, and the objects before it have already been sent.
			// With no objects nothing is sent, but sync mode still runs response accept.
			BusinessObject bo = TclBusObj.get(interp, argv[i]);
			super.app.appConn.sendRequest(bo);
		}
		if (super.app.getSyncMode())
			interp.eval("response accept");
	}

	private void accept(Interp interp) throws InterruptedException, TclException 
	{
		BusinessObject bo = super.app.awaitRequest();
		// Both variables wrap the same BusinessObject reference in separate TclObjects.
		// Response.succeed later compares what the two variables hold to pick the status it sends.
		interp.setVar("request", TclBusObj.newInstance(bo), 0);
		interp.setVar("response", TclBusObj.newInstance(bo), 0);
	}

	private void drain(Interp interp) throws InterruptedException, TclException 
	{
		Enumeration enu = super.app.drainRequest();
		TclObject list = TclList.newInstance();
		while (enu.hasMoreElements()) {
			BusinessObject b = (BusinessObject) enu.nextElement();
			TclList.append(interp, list, TclBusObj.newInstance(b));
		}
		interp.setResult(list);
	}
}
