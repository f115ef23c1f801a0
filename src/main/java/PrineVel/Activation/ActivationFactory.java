package PrineVel.Activation;

/**
 * Creates the activation service for a supported activation daemon.
 * Only the OAD daemon for connectors is supported.
 *
 */

public class ActivationFactory {
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
   //activation service for supported platforms
   public static final String OAD_DAEMON = "OAD";
   //activation service for connector and communication agents
   public static final String CONNECTOR = "Connector";
   //activation service for ICS
   public static final String ICS_SERVER = "InterchangeServer";

   /**
    * returns a new instance of the supported activation daemon; else throws an
    * exception
    * @param theDaemon String - the type of activation daemon.
    * @param theService String - if it is used by a connector.
    * @return the instance of the activation service.
    * @throws ActivationException generic exceptions
    */
   public static ActivationService getActivationObj(String theDaemon,
         String theService)
         throws ActivationException {

      ActivationService activationObj = null;
      // Only the OAD daemon for a connector is accepted. Any other pair throws, and the message
      // names only the daemon even when the service was wrong. A null daemon throws
      // NullPointerException.
      if (theDaemon.equals(OAD_DAEMON) && theService.equals(CONNECTOR)) {
         activationObj = new OADAgentActivation();
      } else {
         throw new ActivationException(
               "ActivationFactory Error: this Activation Daemon " + theDaemon +
               " is not supported ");
      }
      return (activationObj);
   }
}
