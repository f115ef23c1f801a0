/*
 * Lets remote clients control the connector agent of one BusObjManager. Each lifecycle method
 * forwards to the matching agent operation on the manager, and IgetStatus registers a new status
 * servant per call. Termination and restart first set the manager's auto-restart flag, off and on
 * respectively, so the flag matches the requested outcome before the operation runs.
 */
package Connector;

import PrineVel.Connectors.ConnStatus;
import PrineVel.CxContext;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.InterchangeExceptions;

import PrideTia.IConnStatus;
import PrideTia.IConnStatusHelper;
import PrideTia.IConnectorAgentPOA;
import PrideTia.ICxServerError;

import Server.Engine;
import Server.OrbObjActivator;

public class IdlConnectorAgent extends IConnectorAgentPOA
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private BusObjManager theBusObjMgr;

    public IdlConnectorAgent(BusObjManager theBOM_)
    {
        theBusObjMgr = theBOM_;
    }

    /**
     * Only InterchangeExceptions from the engine lookup are mapped to ICxServerError; a failed
     * cast is not caught.
     */
    public IdlConnectorAgent(String ConnectorName) throws ICxServerError
    {
        try
        {
            Engine engine = EngineGlobals.getEngine();
            theBusObjMgr = (BusObjManager) engine.getInterchangeObject(ConnectorName);
        }
        catch (InterchangeExceptions e)
        {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    public void Iactivate()
    {
        theBusObjMgr.activateConnectorAgent();
    }

    public void Ideactivate()
    {
        theBusObjMgr.deactivateConnectorAgent();
    }

    public void Iterminate()
    {
        theBusObjMgr.setAutoRestartAgent(false);
        theBusObjMgr.terminateConnectorAgent();
    }

    public void Irestart() throws ICxServerError
    {
        try
        {
            // The flag stays set even if the restart then throws, because it is set before the
            // call inside the try.
            theBusObjMgr.setAutoRestartAgent(true);
            theBusObjMgr.restartConnectorAgent();
        }
        catch (InterchangeExceptions e)
        {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    public void Isuspend()
    {
        theBusObjMgr.suspendConnectorAgent();
    }

    public void Iresume()
    {
        theBusObjMgr.resumeConnectorAgent();
    }

    public IConnStatus IgetStatus()
    {
        ConnStatus status = theBusObjMgr.getAgentStatus();
        IdlConnStatus iStatusImpl=new IdlConnStatus(status);
        IConnStatus iStatus = null;
        try
        {
            iStatus = IConnStatusHelper.narrow(OrbObjActivator.registerObject(iStatusImpl));
        }
        catch (CorbaActiveObjException e)
        {
            // A registration failure is logged and null is returned, the same as the getters in
            // IdlBusObjManager.
            CxContext.log.logMsg(e.getMessage());
        }
        return iStatus;
    }

}
