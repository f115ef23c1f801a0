/*
 * Hands out a remote reference to a held IDLController. Each IgetIdlController call registers that
 * same controller with OrbObjActivator and narrows the result to IConnController.
 */
package Connector;

import PrineVel.CxContext;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Messaging.IIOP.IDLController;

import PrideTia.IConnController;
import PrideTia.IConnControllerHelper;
import PrideTia.IControllerWrapperPOA;

import Server.OrbObjActivator;

public class IdlControllerWrapper extends IControllerWrapperPOA
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private IDLController theIdlController;

    // Constructor
    public IdlControllerWrapper(IDLController theIdlController)
    {
        this.theIdlController = theIdlController;
    }

    public IConnController IgetIdlController()
    {
	IConnController theIdlControllerObj = null; 
        try
        {
            theIdlControllerObj = IConnControllerHelper.narrow(OrbObjActivator.registerObject(theIdlController));
        }
        catch(CorbaActiveObjException e)
        {
            // On a registration failure the error is logged and null is returned, so callers must
            // check the reference.
            CxContext.log.logMsg(e.getMessage());
        }

	return theIdlControllerObj;
    }
}
