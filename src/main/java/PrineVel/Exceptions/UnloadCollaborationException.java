/*
 * Wraps a CxExceptionObject message for a failure to unload a collaboration, with no extra state.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class UnloadCollaborationException
    extends InterchangeExceptions {
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
    public UnloadCollaborationException(CxExceptionObject msg)
    {
      super(msg);
    }
  }
