/*
 * Wraps a CxExceptionObject message for an unrecognized MIME type and adds no behavior of its own.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class UnknownMimeTypeException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	/**
	 * Public static constant holding a licence notice, so other classes can read it without an
	 * instance.
	 */
	public static final String copyrights =
    "Licensed Material - Property of Acme " +
    "Acme(R) Brightlink(R) Servers(R) Version 4.0.1, 5724-C10. " +
    "(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or " +
    "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

  
  public UnknownMimeTypeException(CxExceptionObject msg)
  {
    super(msg);
  }
}
