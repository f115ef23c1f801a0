package PrineVel.WIPServices;

import PrineVel.CxExceptionObject;

/**
 * <code> WIPDanglingMessageContextException </code> is thrown by the framework
 * when the message driver indicates that a particular message context has no
 * corresponding message. 
 */
public class WIPDanglingMessageContextException extends WIPException
{
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

   /**
    * Carries the message driver's exception object, so the original error is preserved.
    */
   public WIPDanglingMessageContextException(CxExceptionObject msg)
   {
      super(msg);
   }
}
