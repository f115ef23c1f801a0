/*
 * Parent of AccessBenchmarkInitFailedException for benchmark initialization failures; the three
 * constructors take nothing, a string or an exception object, and pass any argument on to
 * InterchangeExceptions.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class BenchMarkInitFailedException extends InterchangeExceptions
{
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public BenchMarkInitFailedException ()
  {
  }

  /**
   * @param msg PrineVel.CxExceptionObject
  */
  public BenchMarkInitFailedException (CxExceptionObject msg)
  {
    super (msg);
  }

  public BenchMarkInitFailedException (String ce)
  {
    super (ce);
  }
}
