/*
 * Checks getFormattedMessage on InterchangeExceptions built from a CxExceptionObject, which
 * carries a message text, a numeric id, a numeric type and an explanation text. Each test builds
 * its own objects, so the two tests share no state and can run in any order. One case supplies
 * both texts and expects a non-empty formatted message; the other passes null for both texts and
 * expects a null one.
 */
package Jaltato.JcdkAPITest;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

import foundation.Result;

public class ExceptionTest  
{
    public static final String copyrights1 = "Licensed Material - Property of Examplesoft "
                                             + "Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
                                             + "(C) Copyright Examplesoft Inc. 1997-2002 - All Rights Reserved. "
                                             + "US Government Users Restricted Rights - Use, duplication or"
                                             + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.";

    public static final String copyrights = "Licensed Material - Property of Examplesoft "
                                     + "Examplesoft(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
                                     + "(C) Copyright Examplesoft Inc. 1997-2002 - All Rights Reserved. "
                                     + "US Government Users Restricted Rights - Use, duplication or"
                                     + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.";
	
    private static final String SUCCESS = "SUCCESS";
    private static final String FAILURE = "FAILURE";
    
	public static Result getFormattedMessageAs1()
	{
        Result result = new Result();
		
		CxExceptionObject 	excpObj = null;
		String		      	formattedMsg = null;
		String			 	message = "InterchangeException MESSAGE part";
		String 			 	explanation = "EXPLANATION part of exception";
		int			 	  	msgID = 40;
		int			 	  	msgType = 5;
		
		// Constructor arguments go in the order message, id, type, explanation; only the two text
		// parts differ between the two tests.
		excpObj = new CxExceptionObject(message,msgID,msgType,explanation);
		InterchangeExceptions excpBaseClass = new InterchangeExceptions(excpObj);
		formattedMsg = excpBaseClass.getFormattedMessage();   
        
        // The null check comes before equals, so a null message reports FAILURE instead of
        // throwing.
        result.actual = (formattedMsg != null && !formattedMsg.equals("")) ? SUCCESS:FAILURE;
        return result;
	}
	
	//It should return a null formatted message
	public static Result getFormattedMessageAs2()
	{
        Result result = new Result();
		
		CxExceptionObject 	excpObj = null;
		String		      	formattedMsg = null;
		String			 	message = null;
		String 			 	explanation = null;
		int			 	  	msgID = 40;
		int			 	  	msgType = 5;
		
		excpObj = new CxExceptionObject(message,msgID,msgType,explanation);
		InterchangeExceptions excpBaseClass = new  InterchangeExceptions(excpObj);
		formattedMsg = excpBaseClass.getFormattedMessage();
        
        // An empty string is not accepted here; only a null reference passes.
        result.actual = (formattedMsg == null) ? SUCCESS:FAILURE;
        return result;
	}
	
	
	
}
