/*
 * Benchmark shutdown error with no added state; its constructors take nothing, a message string or
 * an exception object, and pass any argument to InterchangeExceptions.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class BenchmarkShutdownException extends InterchangeExceptions
{
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public BenchmarkShutdownException() { }

  public BenchmarkShutdownException(String msg) { super (msg); }

  public BenchmarkShutdownException(CxExceptionObject obj) { super (obj); }
}
