package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

import java.util.List;

/**
 * <code>InvalidMetadataException</code> class is an interchange exception
 */

public class InvalidMetadataException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

	/**
	 * The code is stored as given, and this class places no range on it.
	 */
	private int m_errorCode;    //Error flag
	private List m_errors; // List of errors, for info purposes

/**
 * InvalidMetadataException constructor
 *
 * @param   msg		a CxExceptionObject class that has the exception details
 *
 * @param   errorCode ReturnCode error code for exception
 *
 * @param   errors   a List of errors, for info purposes
 */

	public InvalidMetadataException(CxExceptionObject msg, int errorCode, List errors) {
		super(msg);
		m_errorCode = errorCode;
		// The list is stored by reference without copying, so later changes to the caller's list
		// show through getErrors; it may be null.
		m_errors = errors;
	}

/**
 * getErrorCode method
 * returns the  information about the exception
 *
 * @return the error code for the exception
 */

	public int getErrorCode() {
		return m_errorCode;
	}

/**
 * getErrors method
 * returns the  information about the exception
 *
 * @return a list of errors that may have caused the exception, if any
 */
	public List getErrors() {
		return m_errors;
	}


}
