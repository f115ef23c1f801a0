/*
 * Exposes a ComponentCallback as a CORBA callback object. The constructor wraps it in an
 * IdlDomainStateCallback named Client1 and starts a thread in its own group. That thread activates
 * the servant on the root POA and then enters the ORB loop. Because the thread starts at the end
 * of construction, ImyCallback is already set when run reads it.
 */
package Quanorio.Ci;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

public class ExportCallback implements Runnable 
{
	public static final String copyrights1 = "Licensed Material - Property of IBM " + "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights = "Licensed Material - Property of IBM " + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private Thread initThread;
	public IdlDomainStateCallback ImyCallback;

	public ExportCallback() {
		
		ThreadGroup myThreadGroup = new ThreadGroup("Callback");
		initThread = new Thread(myThreadGroup, this,"Callback");
		ComponentCallback myCallback = new ComponentCallback();

		ImyCallback = new IdlDomainStateCallback("Client1", myCallback);
		// start must come last, because run uses ImyCallback as soon as the thread begins.
		initThread.start();
	}

	public void run() {
		try {
			CxCorbaConfig.getRootPOA().activate_object(ImyCallback);
			// orb.run blocks this thread while the ORB serves requests, so the constructor returns
			// without waiting for it.
			CxCorbaConfig.getOrb().run();
		} 
		catch (WrongPolicy e) {	
			CxContext.log.logMsg(e.getMessage());
		} 
		catch (ServantAlreadyActive e) {	
			CxContext.log.logMsg(e.getMessage());
		} 
		catch (SystemException e) {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(24003, 7, " "));
			e.printStackTrace();
			System.exit(-1);
		}
	}
}
