package PrineVel;

import PrineVel.Exceptions.InterchangeExceptions;

/**********************************
 * BOFormatException is thrown when
 * a BusinessObject's attribute's data
 * is invalid.
 **********************************/

public class BOFormatException extends InterchangeExceptions
{
   private static final String copyright =
    "(C) Copyright IBM Corporation 1997, 2003.";

 /***************************
 * Constructs a new BOFormatException.
 * @param msg the exception message object.
 *
 ****************************/
   public BOFormatException(CxExceptionObject msg )
   {
      // This class adds no state, so it differs from InterchangeExceptions only by type, for catch
      // blocks.
      super(msg);
   }
}
