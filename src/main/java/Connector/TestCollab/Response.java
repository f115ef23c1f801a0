/*
 * Implements the response command, which both receives responses and answers requests. accept and
 * drain take responses from the application the way the event and request commands do. succeed and
 * fail read the request and response variables set by request accept and send a status through
 * app.appConn.sendResponse. After succeed or fail, sync mode evaluates request accept, so the next
 * request is loaded into those variables.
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
 ** Response
 *		function to handle Response commands
 */
public class Response extends TestCollabCommand 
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

	public Response(Application app) {
		super("response", app);
		setUsage("accept", "");
		setUsage("drain", "");
		setUsage("fail", "?message?");
		setUsage("succeed", "?message?");
	}

	public void cmdProc(Interp interp, TclObject[] argv) throws TclException 
	{
		if (argv.length<=1) {
			usage(interp);
		}
		String cmd = argv[1].toString();
		try {
			if (cmd.equals("accept")) 
				accept(interp, argv);
			else if (cmd.equals("drain")) 
				drain(interp, argv);
			else if (cmd.equals("fail")) {
				// The response is sent before the next request is awaited; in the other order,
				// request accept would overwrite the variables that fail and succeed read.
				fail(interp, argv);
				acceptRequest(interp);
			} else if (cmd.equals("succeed")) {
				succeed(interp, argv);
				acceptRequest(interp);
			} else
				usage(interp);
		} catch (Exception e) {
			throw new TclException(interp, e.toString());
		}
	}

	private final void drain(Interp interp, TclObject[] argv) throws Exception {
		Enumeration enu = super.app.drainResponse();
		TclObject list = TclList.newInstance();
		while (enu.hasMoreElements()) {
			BusinessObject b = (BusinessObject) enu.nextElement();
			TclList.append(interp, list, TclBusObj.newInstance(b));
		}
		interp.setResult(list);
	}
	
	private final void accept(Interp interp, TclObject[] argv) throws  Exception {
		BusinessObject bo = super.app.awaitResponse(); 
		interp.setVar("response", TclBusObj.newInstance(bo), 0);
	}

	private final boolean hasChanged(BusinessObject request, BusinessObject response) throws Exception {
		// Change is judged with BusinessObject.equals, so the result depends on how that class
		// defines equality.
		return !request.equals(response);
	}

	private void succeed(Interp interp, TclObject[] argv) throws Exception {
		BusinessObject request = TclBusObj.get(interp, interp.getVar("request", 0));
		BusinessObject response = TclBusObj.get(interp, interp.getVar("response", 0));
		// Status 0 is sent when the response differs from the request, and 1 when they are still
		// equal; the response object is sent in both cases.
		int val = hasChanged(request, response) ? 0 : 1;
		sendResponse(argv, val, response);
	}

	private void fail(Interp interp, TclObject[] argv) throws Exception {
		BusinessObject request = TclBusObj.get(interp, interp.getVar("request", 0));
		// Failure sends status -1 with the request object and does not read the response variable.
		int val = -1;
		sendResponse(argv, val, request);
	}

	private void sendResponse(TclObject[] argv, int val, BusinessObject bo) {
		// An optional message is taken from the third word, as in response fail "not found"; any
		// further words are ignored.
		if (argv.length>2) 
			super.app.appConn.sendResponse(val, argv[2].toString(), bo);
		else
			super.app.appConn.sendResponse(val, bo);
	}

	private void acceptRequest(Interp interp) throws TclException {
		if (super.app.getSyncMode())  
			interp.eval("request accept");
	}
}
