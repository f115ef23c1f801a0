/*
 * Benchmark results error with no-argument, string and exception-object constructors; the last two
 * pass their argument directly to InterchangeExceptions and add no fields.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class BenchResultsException extends InterchangeExceptions
{  
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public  BenchResultsException () { }

  /**********
   * Constructor that takes a string as the param
  *********/
  public BenchResultsException (String message) { super (message); }

  public BenchResultsException (CxExceptionObject cxo) { super (cxo); }

}
