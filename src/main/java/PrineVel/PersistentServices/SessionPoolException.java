/*
 * Carries a session pool setup failure, built from either a CxExceptionObject or a plain message
 * string, both passed straight to InterchangeExceptions.
 */
package PrineVel.PersistentServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class SessionPoolException extends InterchangeExceptions
{
    private static final String 	copyright = "(C) Copyright IBM Corporation 1997, 2003.";
    
    public SessionPoolException(CxExceptionObject msg)
    {
        super( msg);
    }

   public SessionPoolException( String msg)
   {
		super(msg);
   }

}
