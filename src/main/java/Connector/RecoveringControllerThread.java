/*
 * Finishes a business object manager's startup on a separate thread by calling initDone. An
 * InterchangeExceptions removes the manager's registry entry by name, ignoring a not-found error,
 * and logs the exception. Any other exception is only logged.
 */
package Connector;

import PrineVel.CxContext;
import PrineVel.Exceptions.CxEngineDelObjNotFound;
import PrineVel.Exceptions.InterchangeExceptions;

import Server.RegistryEntry;
import Server.RegistryService;

public class RecoveringControllerThread implements Runnable
{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private BusObjManager	boMan;
    private RegistryService	engineObjRegistry;
    private RegistryEntry	registryObject;

    public RecoveringControllerThread(BusObjManager manager, RegistryService registry, RegistryEntry object)
    {
	boMan = manager;
	engineObjRegistry = registry;
	registryObject = object;
    }

    public void run( )
    {
         try {
           boMan.initDone();
         }
         catch (InterchangeExceptions ie) {
           try {
		// The entry is deleted before the failure is logged; a not-found error on delete is
		// ignored.
		engineObjRegistry.delete(registryObject.getObjName
		());			
	   }
	   catch (CxEngineDelObjNotFound e2) {
		
	   }
                
           CxContext.log.logMsg(ie.getExceptionObject());
         }

         catch (Exception e) {
           CxContext.log.logMsg(CxContext.msgs.generateMsg(191, 6, e.getMessage()));
         }

     }
}
