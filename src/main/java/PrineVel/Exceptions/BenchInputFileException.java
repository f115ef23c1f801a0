/*
 * Benchmark input-file error whose string constructor writes the inherited errorMessage field
 * directly instead of calling a superclass message constructor.
 */
package PrineVel.Exceptions;

public class BenchInputFileException extends InterchangeExceptions
{
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public BenchInputFileException ()
  {
  }

  public BenchInputFileException (String msg)
  {
    errorMessage = msg;
  }
}
