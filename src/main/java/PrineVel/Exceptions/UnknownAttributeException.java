package PrineVel.Exceptions;

import Collaboration.CollaborationException;

/**
 * Extends CollaborationException, not InterchangeExceptions, so handlers for InterchangeExceptions
 * do not catch it.
 */
public class UnknownAttributeException
    extends CollaborationException {
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
  /**
   * Unknown Attribute Exception
   *
   * \param srcLoc      Source code location that threw this throwable
   * \param msg         AttributeName Attribute that was Unknown
   */
  public UnknownAttributeException(String srcLoc, String msg)
  {
    super(srcLoc, msg);
  }
}
