/*
 * ResourcePoolException subtype with one constructor, which takes only an exception object and
 * passes it straight to the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;
import PrineVel.ResourceManagement.ResourcePoolException;

public class AlreadyExistsException extends ResourcePoolException
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  // Constructors

  public AlreadyExistsException (
      CxExceptionObject msg)
  {
    super (msg);
  }
}
