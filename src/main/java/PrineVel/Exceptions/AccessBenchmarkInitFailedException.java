/*
 * Signals a failed benchmark initialization at the access level and adds no fields of its own;
 * each constructor that takes an argument passes it unchanged to BenchMarkInitFailedException.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class AccessBenchmarkInitFailedException extends BenchMarkInitFailedException
{
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public AccessBenchmarkInitFailedException ()
  {
  }

  /**
   * @param message java.lang.String
  */
  public AccessBenchmarkInitFailedException (String message)
  {
    super (message);
  }

  public AccessBenchmarkInitFailedException (CxExceptionObject exObj) {  super (exObj); }
}
