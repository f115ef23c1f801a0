package PrineVel.CorbaServices;

import PrideTia.IOadTriggerPOA;

/**
 * Trigger object that a connector agent exports under its OAD name. The activation daemon starts
 * the registered agent process when a request for this object arrives, so the operations
 * themselves have nothing left to do once the agent runs.
 */
public class IOadTriggerImpl extends IOadTriggerPOA {

   /**
    * Reached once the agent process is running; the agent is then already started.
    */
   public void start() {
   }

   /**
    * Answers normally while the agent process is alive.
    */
   public void testAlive() {
   }
}
