/*
 * Interchange exception with three ways to build it: empty, from text alone, or from a
 * CxExceptionObject that is passed through to the parent.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>InvalidBenchBOException</code> class is an interchange exception
 */

public class InvalidBenchBOException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";
	   /**
	    * Constructor 
	    */
	   public InvalidBenchBOException() {
	   }

	   /**
	    * Constructor 
	    */
	   public InvalidBenchBOException(String msg) {
	   	  // Unlike the parent's String constructor, this one makes no CxExceptionObject, so
	   	  // getMessage falls back to this text, getFormattedMessage returns null and
	   	  // getExceptionObject returns null.
	   	  errorMessage = msg;
	   }

	   public InvalidBenchBOException(CxExceptionObject cxo){
		super(cxo);
	   } 

}
