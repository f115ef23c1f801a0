package PrineVel.Messaging.IIOP;

import JalvoDor.Agent;
import JalvoDor.AppEnd;
import JalvoDor.AppEndConfig;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;

import PrideTia.IConnAgent;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * Thread that exports an IDLAgent under a CORBA name. It refuses to start, exiting the process, if
 * another object already answers under that name.
 */
public class IDLAgentServer extends Thread {
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    
    private int ERR_EXIT = -1;
    public IDLAgent theIDLAgent;
    private String agentCorbaName = null;
    private String agentName = null;
    private Agent owner = null;
 
    private boolean unNamedObject = false;
    
    /**
     * With no agent, the name comes from the ConnectorName property. The object is then unnamed:
     * it is activated on the root POA, and deactivate skips the named POA.
     */
    public IDLAgentServer(Agent theAgent) {
        if (theAgent == null) {
            this.agentName = AppEndConfig.getConfig().getConfigProp("ConnectorName");
        } else {
            this.agentName = theAgent.getName();
        }
        this.owner = theAgent;
        
        String ixName = AppEndConfig.getConfig().getConfigProp("InterchangeName");

        if (theAgent != null) {
			// For example, InterchangeName "IX1" and agent "Foo" give "IX1FooAgent".
			this.agentCorbaName = ixName + this.agentName + "Agent";
        } else {
			this.agentCorbaName = this.toString();
            unNamedObject = true;
        }
        
        if (theAgent != null) {
            this.theIDLAgent = 
                new IDLAgent(agentCorbaName, theAgent, this);
        } else {
            this.theIDLAgent = 
                new IDLAgent(agentCorbaName, this);        
        }
    }
    
    public void run() {
        boolean goodToStart = false;
        IConnAgent theAgent = null;
        
        if (AppEndConfig.traceLevel >= 1 && owner != null) {
            this.owner.trace("In IDLAgentServer run()");
        }
        
        try {
            // The bind is a probe. A SystemException means nothing is bound, which is the normal
            // path to export. A successful bind while the owner's state is not 9 means another
            // agent holds the name. In state 9 the loop waits for the old object to go away and
            // probes again.
            while (true) {
                theAgent = (IConnAgent) CxCorbaConfig.cxBind(agentCorbaName,
                        PrideTia.IConnAgentHelper.class);
                if (owner.getConnState() != 9) {
                    break;
                }
                // Agent is deactivating, wait for it to go away and 
                // then try again.
                this.deactivate();
            }
        } catch (org.omg.CORBA.SystemException e) {
            theAgent = null;
            // Only this path leads to export.
            goodToStart = true;
        } catch (Throwable t) {
            CxContext.log.logMsg(t);
            System.exit(ERR_EXIT);
        } 
        
        // we didn't find any existing connector, so go ahead and export our iiop interface
        if (goodToStart) {
            // Export comes first, then the export status is recorded. orb.run() then blocks this
            // thread to serve requests.
            this.activate();
                    
            // Record the fact that the agent is now exported
            AppEnd.getTheEnd();
            AppEnd.setagentExportStatus(true);
            
            // We should go and wait 
            CxCorbaConfig.getOrb().run();
        } else {
            // an agent is already bound under this name, so report it and exit
            if (owner != null) {
                this.owner.logMsg(CxContext.msgs.generateMsg(17128,
                                    7, agentName, agentCorbaName).getFormattedMsg(),
                                    7);
            } else {
                CxContext.log.logMsg(CxContext.msgs.generateMsg(17128,
                                    7, agentName, agentCorbaName).getFormattedMsg());  
            }
            this.agentName = null;
            agentCorbaName = null;
            theAgent = null;
            System.exit(ERR_EXIT);
        }
    }
    
    public void deactivate() {
        if (AppEndConfig.traceLevel >= 1) {
            this.owner.trace("In IDLAgentServer deactivate()");
        }
        
        try {
            if (!unNamedObject) {
                // The object id is the one the export gave the servant in the named POA.
                byte[] objectId = CxCorbaConfig.getNamedPOA().servant_to_id(theIDLAgent);
                CxCorbaConfig.getNamedPOA().deactivate_object(objectId);
            }
        } catch (WrongPolicy e) {
            CxContext.log.logMsg(e.getMessage());
        } catch (ObjectNotActive e) {
            CxContext.log.logMsg(e.getMessage());
        } catch (ServantNotActive e) {
            CxContext.log.logMsg(e.getMessage());
        }
        
        // We have to make sure we really don't have one out
        // there. Stubs are keeping these suckers alive. Okay.
        // We'll try to bind to it, and if we can't, it
        // means that the impl has gone away.
        boolean notYetDeactivated = true;
        IConnAgent theAgent = null;
        
        // Polls every 10 seconds, with no upper bound, until the name no longer resolves to a live
        // object. Any unexpected error ends the process.
        while (notYetDeactivated) {
            try {
                theAgent = (IConnAgent) CxCorbaConfig.cxBind(agentCorbaName,
                        PrideTia.IConnAgentHelper.class);
                if (theAgent._non_existent()) {
                    notYetDeactivated = false; // we're done
                } else {
                    theAgent = null;  // we assume this is a different process
                                      // wait 10 sec and try again
                    Thread.currentThread().sleep(10 * 1000);
                }
            } catch (NO_IMPLEMENT ni) {
                theAgent = null;
                notYetDeactivated = false; // fallen through - done
            } catch (OBJECT_NOT_EXIST one) {
                theAgent = null;
                notYetDeactivated = false; // fallen through - done
            } catch (InterruptedException ie) {
                // something signalled the thread; doesn't matter
                // just continue
            } catch (Throwable t) {
                CxContext.log.logMsg(t);
                System.exit(ERR_EXIT);
            } 
        }
    }
    
    /**
     * activate() export the ConnectorAgent
     */
    public void activate() {
        try {
            if (!unNamedObject) {
                CxCorbaConfig.cxExport(agentCorbaName, theIDLAgent);
            } else {
                CxCorbaConfig.getRootPOA().activate_object(theIDLAgent);
            }
        } catch (WrongPolicy e) {
            CxContext.log.logMsg(e.getMessage());
        } catch (ServantAlreadyActive e) {
            CxContext.log.logMsg(e.getMessage());
        }
    }
    

}
