/*
 * Benchmark synchronization failure with empty, string and exception-object constructors; the two
 * that take an argument pass it unchanged to InterchangeExceptions.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class BenchMarkSyncFailedException extends InterchangeExceptions 
{
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public BenchMarkSyncFailedException()
  {
  }
  
  /**
   * @param msg java.lang.String
  */
  public BenchMarkSyncFailedException (String msg)
  {
      super (msg);
  }

  public BenchMarkSyncFailedException (CxExceptionObject excp)
  {
      super (excp);
  }


}
