/*
 * Carries errors raised while handling BOBX documents as InterchangeExceptions, built either from
 * a message string or by wrapping an existing CxExceptionObject.
 */
package PrineVel.xbom;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * Exception thrown when errors encountered in handling BOBX documents.
 *
 */

public class BusObjDocumentException extends InterchangeExceptions
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	public String errorMessage;

	public BusObjDocumentException(String errorMessage)
	{
		super(errorMessage);
	}

	public BusObjDocumentException(CxExceptionObject exceptionObject)
	{
		super(exceptionObject);
	}
}
