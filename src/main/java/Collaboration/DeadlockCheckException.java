package Collaboration;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
* This is a deadlock exception class that is thrown if the Collaboration detects that
* the incoming event would result in a deadlock.
*/	
public class DeadlockCheckException extends InterchangeExceptions {	
	private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

	/**
	* Constructor 
	* @param message the exception object
	*/ 
	public DeadlockCheckException(CxExceptionObject message){
		 // Both constructors only pass their argument to InterchangeExceptions. The type alone
		 // lets callers catch a deadlock apart from other failures.
		 super(message);
        }

	/**
	* Constructor 
	* @param message the message
	*/ 
	public DeadlockCheckException(String message){
		super(message);
        }

}
