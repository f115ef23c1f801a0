/*
 * Encryption error that accepts either a plain message string or an exception object, passes
 * either one unchanged to InterchangeExceptions and adds no state.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class EncryptionException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public EncryptionException(String msg) {
    super(msg);
  }

  public EncryptionException (
      CxExceptionObject msg)
  {
    super (msg);
  }
}
