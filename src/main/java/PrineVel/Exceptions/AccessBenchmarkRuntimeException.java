/*
 * Benchmark runtime error kept as its own BenchmarkRuntimeException subtype; the string and
 * exception-object constructors pass their argument unchanged to the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class AccessBenchmarkRuntimeException extends BenchmarkRuntimeException
{
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public AccessBenchmarkRuntimeException ()
  {
  }

  public AccessBenchmarkRuntimeException (String msg)
  {
    super (msg);
  }

  public AccessBenchmarkRuntimeException (CxExceptionObject obj) { super (obj); }
}
