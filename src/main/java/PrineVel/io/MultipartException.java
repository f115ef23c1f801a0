/*
 * Signals a multipart message that is malformed or holds unexpected content, built from a message
 * text or from a CxExceptionObject handed to InterchangeExceptions.
 */
package PrineVel.io;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class MultipartException extends InterchangeExceptions {
  @SuppressWarnings("unused")
  private static final String copyright =
      "(C) Copyright Sample Vendor 1997, 2003.";

  public MultipartException(final String msg) {
    super(msg);
  }

  public MultipartException(final CxExceptionObject e) {
    super(e);
  }
}
