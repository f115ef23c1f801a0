/*
 * Parent of AccessBenchmarkRuntimeException for benchmark runtime errors; its string and
 * exception-object constructors pass their argument to InterchangeExceptions.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class BenchmarkRuntimeException extends InterchangeExceptions
{
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public BenchmarkRuntimeException ()
  {
  }

  public BenchmarkRuntimeException (String msg)
  {
    super (msg);
  }

  public BenchmarkRuntimeException (CxExceptionObject obj) { super (obj); }
}
