package PrineVel.Scheduling;

import PrineVel.CxContext;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.LoaderFailure;
import PrineVel.SystemManagement.SystemManagementUtil;

import Server.Engine;

/**
 * Determines what kind of component the action is for, and attempts
 * to return a reference to it. This method also loads components
 * when necessary.
 */
public class ComponentLookupHelper
{

   private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

	/**
	 * Returns a reference to a SchedulerCallback
	 *
	 * @param type - Constant identifying the type of component the
	 * schedule action is for, ie collaboration or BO Manager
	 * @param name - name of the component, used for loading
	 * @param action - Identifies what kind of action will
	 * be executed, start, shutdown, etc
	 */
   public static SchedulerCallback getComponent(int type, String name, int action)
   throws SchedulerException
   {
      // on action 0 a missing collaboration is loaded
      if (action == 0)
      {
         // On action 0, type 4 is looked up as a connector only; it is never loaded here, and a
         // missing one gets its own message instead of the generic failure below.
         if (type == 4)
         {
            try
            {
               SchedulerCallback busObjMan = EngineGlobals.getEngine().getConnector(name);
               return busObjMan;
            }
            catch (CxEngineObjectNotFound ce)
            {
               throw new SchedulerException(CxContext.msgs.generateMsg(1650, 6, name));
            }
         }
         else if (type == 1)
         {
            try
            {
               // Type 1 is tried as an already running collaboration first.
               SchedulerCallback collabMan = EngineGlobals.getEngine().getCollaboration(name);
               return collabMan;
            }
            catch (CxEngineObjectNotFound ce)
            {
               // A missing collaboration is loaded on demand only on this action 0 path, and a
               // load failure carries the loader's message.
               try
               {
                  Engine engine = EngineGlobals.getEngine();
                  SchedulerCallback collabMan = engine.loadCollaboration(name, false);
                  return collabMan;
               }
               catch (LoaderFailure e)
               {
                  throw new SchedulerException(CxContext.msgs.generateMsg(1651, 6, name, e.getMessage()));
               }
            }
         }
      }

      // For every other action the component must already exist, since neither type is loaded
      // here.
      if (type == 4)
      {
         try
         {
            SchedulerCallback busObjMan = EngineGlobals.getEngine().getConnector(name);
            return busObjMan;
         }
         catch (CxEngineObjectNotFound ce)
         {
            SystemManagementUtil.getActionString(action);
            // The message carries the action as text, the name, the type as a string and the
            // lookup failure's message.
            throw new SchedulerException(CxContext.msgs.generateMsg(1652, 6, SystemManagementUtil.getActionString(action), name, new Integer(type).toString(), ce.getMessage()));
         }
      }
      else if (type == 1)
      {
         try
         {
            SchedulerCallback collabMan = EngineGlobals.getEngine().getCollaboration(name);
            return collabMan;
         }
         catch (CxEngineObjectNotFound ce)
         {
            throw new SchedulerException(CxContext.msgs.generateMsg(1652, 6, SystemManagementUtil.getActionString(action), name, new Integer(type).toString(), ce.getMessage()));
         }
      }
	  // Any type other than 1 or 4 ends here, whatever the action.
	  throw new SchedulerException(CxContext.msgs.generateMsg(1653, 8, SystemManagementUtil.getActionString(action), name));
   }
}
