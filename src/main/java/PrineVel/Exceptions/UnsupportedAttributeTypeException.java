package PrineVel.Exceptions;

import Collaboration.CollaborationException;

/**
 * As a CollaborationException subtype, it takes a source location and a message string rather than
 * a message object.
 */
public class UnsupportedAttributeTypeException
    extends CollaborationException {	
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
    /**
   * Constructs an UnsupportedAttributeTypeException.
   * @param srcLoc java.lang.String
   * @param msg java.lang.String
   */
  public UnsupportedAttributeTypeException(String srcLoc, String msg)
  {
    super(srcLoc, msg);

  }
}
