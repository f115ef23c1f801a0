package PrineVel.Activation;

/**
 * Activation service of a connector agent, as handed out by ActivationFactory: the agent side
 * registers and unregisters itself, and the server side asks for the agent to be started.
 */
public interface ActivationService {

   /**
    * Starts the named connector agent through the activation daemon.
    */
   void activate(String serviceName) throws ActivationException;

   /**
    * Registers the calling connector agent with the activation daemon.
    */
   void register() throws ActivationException;

   /**
    * Removes the calling connector agent from the activation daemon.
    */
   void unregister() throws ActivationException;
}
