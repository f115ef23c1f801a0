package PrineVel.Messaging.IIOP;

import JalvoDor.Agent;
import JalvoDor.AppEndConfig;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.Exceptions.TransportException;

import PrideTia.IConnAgent;
import PrideTia.IConnAgentHelper;
import PrideTia.IConnAgentOperations;
import PrideTia.IConnControllerOperations;
import PrideTia.IControllerWrapper;
import PrideTia.IControllerWrapperOperations;
import PrideTia.ICwServerException;

import org.omg.CORBA.SystemException;

/**
 * Proxy to the agent-side master controller. Connected state 0 means no controller reference is
 * held; 1 means connectorController was obtained by getController.
 */
public class IDLMasterControllerProxy extends IDLControllerProxy
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
    /**
     *  IDLMasterControllerProxy constructor
     *
     *  @param owner the Agent that spawned the parent ConnectorController
     */
    public IDLMasterControllerProxy(Agent owner)
    {
        this.owner = owner;
        // The thread runs this object's run loop; constructing it does not start it.
        this.initThread = new Thread(this,"IDLMasterControllerProxy");
    }

    /**
     *  Keeps trying to connect to the agent master controller while the
     *  connection is down and notifies the owner once it is established.
     */
    public void run()
    {
	try
	{
        if (AppEndConfig.traceLevel >= 1)
            trace("IDLControllerProxy thread started");
        while(true){
            // The loop never ends normally; it is left only by a thrown Throwable or by process
            // exit.
            switch(getConnectedState()){
                case NOTCONNECTED:
                    // establish a connection
                    this.getController();
                    // The owner is notified only after the state reaches CONNECTED, so
                    // connectionEstablished follows a completed bind.
                    if (getConnectedState() == CONNECTED){
                        if (AppEndConfig.traceLevel >= 1)
			{
                            this.trace("Connected to agent master controller successfully");
			}
                        owner.connectionEstablished();
                    }
                    break;
                case CONNECTED:
                    break;
            }
        }
	}
	catch (OutOfMemoryError oom)
	{
            // Logging can itself run out of memory; that second error is ignored so the exit below
            // is still reached.
            try
            {
		CxContext.log.logMsg(oom);
            }
            catch (OutOfMemoryError oom1)
            {
            }
            while (true)
                System.exit(-1);

	}
	catch (Throwable t)
	{
            CxContext.log.logMsg(t);
	}
    }

    /**
     *  Binds to the agent-side master agent and stores a reference to the
     *  agent-side ConnectorController in the connectorController slot.
     *  Exits the process once the retries are used up.
     */
    protected void getController()
    {
	if (AppEndConfig.traceLevel >= 1)
            trace("getController called");
        int  retries             = 0;
        String   slaveName          = null;
	int      LOG_MSG_AFTER_RETRIES = 3;

        String masterName = masterFactoryNameToBind();

	// This slave name is what the master uses to find this connector's controller. Without an
	// owner it comes from the ConnectorName property.
	if ( owner == null )
	    slaveName = AppEndConfig.getConfig().getConfigProp("ConnectorName");
	else
	    slaveName = owner.getName();
        while (true){
            try
            {
		if (AppEndConfig.traceLevel >= 1)
                    trace("Binding to " + masterName);
                // Bind in order: master agent, then the wrapper for this slave, then its IDL
                // controller. Any step failing counts as one retry.
                IConnAgent masterAgent = (IConnAgent) CxCorbaConfig.cxBind(masterName,IConnAgentHelper.class);
                IControllerWrapper   connWrapper = ((IConnAgentOperations)masterAgent).IgetSlaveController(slaveName);
                connectorController = ((IControllerWrapperOperations)connWrapper).IgetIdlController();

                setConnectedState(CONNECTED);
                break;
            }
            catch (SystemException sex)
            {
                // Failures 1 to 3 retry at once; the fourth exits the process. The counter is
                // local, so each call starts again at 0.
                retries++;
                if (retries > LOG_MSG_AFTER_RETRIES)
                {
                    CxContext.log.logMsg(sex);
                    System.exit(-1);
                }
                else
                    continue;
            }
            catch (ICwServerException swx)
            {
                retries++;
                if (retries > LOG_MSG_AFTER_RETRIES)
                {
                    CxContext.log.logMsg(swx);
                    System.exit(-1);
                }
                else
                    continue;
            }
        }
    }

    /**
     * Returns the name of the AgentFactory at the agent side
     * The agent side is the server in IDL terms
     */
    protected String masterFactoryNameToBind()
    {
        // InterchangeName + MasterName + "Agent"
        String name = AppEndConfig.getConfig().getConfigProp("InterchangeName") +
                      AppEndConfig.getConfig().getConfigProp("MasterName")      + "Agent";
        // Example: InterchangeName "IC" and MasterName "M" give "ICMAgent".
        return name;
    }

  /**
   * trace in the master connector
   *
   * can use this method to force trace in master
   *
   */

  public void traceInMaster(
      String spaces,
      String inMsg,
      String ConnectorName)
      throws TransportException {

      try {
        // Fails before any remote call when no controller is held.
        if (getConnectedState() != CONNECTED) {
          throw new TransportException(CxContext.msgs.generateMsg(
              9047,
              6,
              "traceInMaster",
              inMsg,
              "Not connected"));
        }

    ((IConnControllerOperations)connectorController).ItraceInMaster(spaces, inMsg, ConnectorName);
    }
    catch (SystemException corbae) {
        // A CORBA failure resets the state to NOTCONNECTED, so the run loop binds again.
        setConnectedState(NOTCONNECTED);
        throw new TransportException(CxContext.msgs.generateMsg(
            9047,
            6,
            "traceInMaster",
            inMsg,
            corbae.toString()));
    }
  }

  /**
   * No connected-state check is made here; the stored controller is called directly.
   */
  public int getMasterConnStatus() {
    return ((IConnControllerOperations)connectorController).IgetMasterConnStatus();
  }

}
