/*
 * Benchmark unsync failure with the same constructor set as BenchMarkSyncFailedException: empty,
 * string or exception object, the last two passed unchanged to InterchangeExceptions.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class BenchmarkUnsyncFailedException extends InterchangeExceptions 
{
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

   public BenchmarkUnsyncFailedException ()
   {
   }
   
   public BenchmarkUnsyncFailedException ( String message)
   {
     super (message);
   }

   public BenchmarkUnsyncFailedException (CxExceptionObject excp)
   {
     super (excp);
   }
}
