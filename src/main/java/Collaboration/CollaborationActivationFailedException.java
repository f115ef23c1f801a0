package Collaboration;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
* A CollaborationActivationFailedException is thrown if a collaboration fails to activate.
*/
public class CollaborationActivationFailedException extends InterchangeExceptions
{
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  /**
  * Constructs a new collaboration activation failed exception.
  */
  public CollaborationActivationFailedException(CxExceptionObject message)
  {
    // Takes a prebuilt message object, as generated elsewhere in this package through
    // CxContext.msgs.
    super(message);
  }

  /**
  * Constructs a new collaboration activation failed exception.
  */
  public CollaborationActivationFailedException(String message)
  {
    // Takes plain text for cases without a prebuilt message object.
    super(message);
  }
}
