package Server;

import Collaboration.CollaborationManager;

import Connector.BusObjManager;

import PrineVel.CxContext;
import PrineVel.EngineGlobals;
import PrineVel.EngineInterface;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.MemberStatus;
import PrineVel.SystemManagement.PersistentMonitorHandler;
import PrineVel.workflow.WorkflowManager;

import FlowControl.FCSQueFactory;

import java.util.Enumeration;

/**
* This class runs an orderly, graceful shutdown of the server
* on its own thread, started when an instance is created.
*
*/

public class IServerShutdown implements Runnable {

    private final static String copyright = 
        "(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * Creating an instance starts the shutdown at once on a new thread and returns to the caller
	 * immediately. On success that thread ends the whole process with System.exit.
	 */
	public IServerShutdown() {
		Thread forceExit = new Thread(this);
		forceExit.start();
	}
	
	
	/**
	* This method executes an orderly, graceful shutdown of the server.
	*/
	public void run() {
        // The order matters. Monitoring and workflow threads stop first, and connectors are
        // suspended before collaborations are stopped. Connectors are unloaded only after every
        // collaboration has reported back through the callback.
        try {
        	EngineInterface theEngine = EngineGlobals.getEngine();

            PersistentMonitorHandler perMonHndlr =
                    (PersistentMonitorHandler) EngineGlobals.getEngine().getInterchangeObject("PersistentMonitorHandler");
            
			// stop db monitoring
			PersistentMonitorHandler.shutdownGraceful(true);
			
			// stop all workflow manager threads
			WorkflowManager.getInstance().shutdown(true);
        	
        	Enumeration runningConnNames = theEngine.getAllConnectors();

            // suspend each running connector without persisting its state
        	while (runningConnNames.hasMoreElements())
        	{
        	    // Each connector has its own try, so one failure is logged and the remaining
        	    // connectors are still suspended.
        	    try
        	    {
	        		String ConnectorName = (String)runningConnNames.nextElement();
	        		BusObjManager connToUnload = theEngine.getConnector(ConnectorName);
	                connToUnload.suspendWithoutStatePersistence(null);
        	    }
        	    catch (Exception e)
        	    {
        	        CxContext.log.logMsg(e);
        	    }
        	}

            // Stop each collaboration.
        	Enumeration runningCollabNames = theEngine.getCollaborations();
			// Collaborations are counted before any is told to stop, because the callback needs
			// the total up front. The enumeration is then fetched again, since counting used up
			// the first one.
			int NumCollabsToStop = 0;
			while(runningCollabNames.hasMoreElements())
			{
				runningCollabNames.nextElement();
				NumCollabsToStop++;
			}

			CxCollabShutDownCallBack theCallBack = new CxCollabShutDownCallBack(NumCollabsToStop);
			
			runningCollabNames = theEngine.getCollaborations();
			
        	while (runningCollabNames.hasMoreElements())
        	{
        	    try
        	    {
					CollaborationManager collabToStop = theEngine.getCollaboration((String)runningCollabNames.nextElement());
					collabToStop.ShutDownGraceful(theCallBack);
        	    }
        	    catch (Exception e)
        	    {
        	        CxContext.log.logMsg(e);
        	    }

        	}

			// Wait here until the call back tells us that all of the collaborations
			//   have informed us that they are finished.
			theCallBack.WaitForCollabsToShutDown();

            // unload each running connector
        	runningConnNames = theEngine.getAllConnectors();
        	
        	while (runningConnNames.hasMoreElements())
        	{
        	    try
        	    {
	        		String ConnectorName = (String)runningConnNames.nextElement();
	        		BusObjManager connToUnload = theEngine.getConnector(ConnectorName);
	                theEngine.unloadConnector(connToUnload);
        	    }
        	    catch (Exception e)
        	    {
        	        CxContext.log.logMsg(e);
        	    }
        	            	            	    
                       	
        	}
        	
        	// Set IC as down
        	DomainMember[] dbSvr = CxContext.domainStateManager.getMembers(0);
		    // This assumes getMembers(0) returns at least one member and that the first is a
		    // ServerMonitorHandler. If not, the exception is logged by the last catch and
		    // System.exit is not reached.
		    ServerMonitorHandler svrMonHndlr = (ServerMonitorHandler)dbSvr[0];
		    svrMonHndlr.update(new MemberStatus(6, null));


            // close persistent connections and mark the engine as stopped
            theEngine.closePersistentConnections();
        	theEngine.setStatus(Engine.ENGINE_STATUS_SHUT);
            FCSQueFactory.getQueFactory().stopService(null);
        	// The process exits with 0 only on this path. Any other Throwable is logged below and
        	// the thread simply ends.
        	System.exit(0);
		} catch (OutOfMemoryError oomr1) { 
			try { CxContext.log.logMsg(oomr1); } catch ( OutOfMemoryError oomr2) { }
			// On OutOfMemoryError, logging is tried once and a second OutOfMemoryError is
			// swallowed. Exit with -1 is then retried in a loop, so this thread never returns
			// normally.
			while(true)
				System.exit(-1); 	// Severe Error!
		} catch (Throwable t) { 
				CxContext.log.logMsg(t); 
		}

	}
}
