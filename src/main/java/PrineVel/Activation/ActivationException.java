/*
 * Reports an activation failure with either a text message or an exception object, each passed
 * unchanged to InterchangeExceptions.
 */
package PrineVel.Activation;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class ActivationException extends InterchangeExceptions {
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

   public ActivationException( CxExceptionObject msg ) {
      super( msg );
   }

   public ActivationException( String msg ) {
      super(msg);
   }
}
