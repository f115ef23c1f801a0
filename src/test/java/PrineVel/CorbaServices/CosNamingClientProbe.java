/*
 * Each call gives this loader's copy of CxCorbaConfig its ORB, then either triggers OAD activation
 * or binds the agent by name and invokes one operation. Every outcome, including the three
 * expected exceptions, is reported as a string.
 */
package PrineVel.CorbaServices;

import PrineVel.Activation.ActivationBase;
import PrineVel.Activation.ActivationException;

import PrideTia.ICwServerException;
import PrideTia.IConnAgent;
import PrideTia.IConnAgentHelper;

import org.omg.CORBA.OBJECT_NOT_EXIST;

/**
 * Client side of CxCorbaConfigCosNamingTest. The test loads this class in a class loader of its
 * own, so it runs against a second copy of CxCorbaConfig and therefore a second ORB, which reaches
 * the exported servant over IIOP. Only strings cross back to the test.
 */
public class CosNamingClientProbe {

   public static String call(String agentName, String operation) {
      // Gives this copy of CxCorbaConfig its own ORB, named CorbaTestClient, before any bind.
      CxCorbaConfig.setOrb("CorbaTestClient", new String[0]);
      try {
         if (operation.equals("oadActivate")) {
            // The server side of an agent restart: bind the agent's OAD trigger and start it.
            new ActivationBase().oadActivate(agentName);
            return "started";
         }
         IConnAgent agent = (IConnAgent) CxCorbaConfig.cxBind(agentName, IConnAgentHelper.class);
         // A local stub would mean the call never left the process, so "local" is reported instead
         // of calling.
         if (((org.omg.CORBA.portable.ObjectImpl) agent)._is_local()) {
            return "local";
         }
         if (operation.equals("IgetAgentSlaveName")) {
            return agent.IgetAgentSlaveName();
         }
         // Any operation name other than the two above ends in Iterminate.
         agent.Iterminate();
         return "returned";
      } catch (ICwServerException e) {
         // The fields are joined with colons in the order the test's expected string uses.
         return "ICwServerException:" + e.IerrorMessage + ":" + e.IerrorNumber + ":" + e.Istatus;
      } catch (OBJECT_NOT_EXIST e) {
         return "OBJECT_NOT_EXIST";
      } catch (ActivationException e) {
         return "ActivationException";
      }
   }
}
