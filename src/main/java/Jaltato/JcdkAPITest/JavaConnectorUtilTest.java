/*
 * Runs a set of independent checks on the static helpers of JavaConnectorUtil: creating business
 * objects and containers, building and logging messages, reading configuration properties, the
 * blank and ignore markers, and tracing. Each public method builds a fresh Result, makes one call
 * or a short sequence of calls, and writes a verdict string to its actual field, so a harness can
 * call them in any order. Positive cases need a usable return value, and negative cases pass only
 * when the expected checked exception or a null comes back. Several expectations depend on the
 * running adapter: a Contact definition, a PollFrequency property, and a trace level of at least 1
 * but below 5.
 */
package Jaltato.JcdkAPITest;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectContainerInterface;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.SetDefaultFailedException;

import foundation.Result;

import java.util.Vector;

public class JavaConnectorUtilTest {

	// Copyright string
	public static final String copyrights1 =
	"Licensed Material - Property of IBM "
	+ "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
	+ "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
	+ "US Government Users Restricted Rights - Use, duplication or"
	+ "disclosure restricted by GSA ADP Schedule Contract with IBM "
	+ "Corp.";

	public static final String copyrights =
	"Licensed Material - Property of IBM "
	+ "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
	+ "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
	+ "US Government Users Restricted Rights - Use, duplication or"
	+ "disclosure restricted by GSA ADP Schedule Contract with IBM "
	+ "Corp.";
    		
	//SUCCESS and FAILURE codes
	private static final String SUCCESS = "SUCCESS";
	/**
	 * Together with SUCCESS, this is a verdict string written to Result.actual; a third form,
	 * starting with "EXCEPTION:", marks a checked exception that a positive case did not expect,
	 * with its formatted message copied into comments.
	 */
	private static final String FAILURE = "FAILURE";

    /**
	* @return a Result object, which contains the actual result of assertion/API for a an API of assertion ID.
	*/	    
	public static Result createBusinessObjectAs1 () {
		Result result = new Result();
		try {
			BusinessObjectInterface contactBO = null;
			contactBO = JavaConnectorUtil.createBusinessObject( "Contact" );
			// Passing needs both no exception and a non-null object, so a null return counts as a
			// failure even though nothing was thrown.
			result.actual = (contactBO == null) ? FAILURE : SUCCESS;
		} catch ( BusObjSpecNameNotFoundException ex ) {
			// A BusObjSpecNameNotFoundException on this expected-valid name gets its own verdict
			// rather than FAILURE, so a missing definition can be told apart from a null return.
			result.actual = "EXCEPTION: BusObjSpecNameNotFoundException";
			result.comments = ex.getFormattedMessage();			
		}
		return result;
	}
	
	public static Result createBusinessObjectAs2 () {
		Result result = new Result();
		try {
			BusinessObjectInterface invalidBO = null;
			// Pass incorrect BO object tag name		
			invalidBO = JavaConnectorUtil.createBusinessObject( "Contact_1" );
			// Reaching this line means the unknown name was accepted; the test passes only when
			// the call throws, so the returned object is never inspected.
			result.actual = FAILURE;	
		} catch ( BusObjSpecNameNotFoundException ex ) {
			result.actual = SUCCESS;	
		}	
		return result;
	}
	
	public static Result createBusinessObjectAs3 () {
		Result result = new Result();
		try {
			BusinessObjectInterface nullBO = null;
			// The null name must be rejected with BusObjSpecNameNotFoundException; an unchecked
			// exception such as NullPointerException is not caught here and propagates to the
			// caller instead of producing a verdict.
			nullBO = JavaConnectorUtil.createBusinessObject( null );
			result.actual = FAILURE;		
		} catch ( BusObjSpecNameNotFoundException ex ) {
			result.actual = SUCCESS;		
		}	
		return result;
	}
		
	/**
	 * Follows the same three cases as the createBusinessObject checks, applied to createContainer:
	 * the known name must give a non-null container, and the unknown and null names must throw.
	 */
	public static Result createContainerAs1 () {
		Result result = new Result();
		try {
			CxObjectContainerInterface contactBOContainer = null;
			contactBOContainer = JavaConnectorUtil.createContainer( "Contact" );
			result.actual = (contactBOContainer == null) ? FAILURE : SUCCESS;
		} catch ( BusObjSpecNameNotFoundException ex ) {
			result.actual = "EXCEPTION: BusObjSpecNameNotFoundException";
			result.comments = ex.getFormattedMessage();			
		}
		return result;
	}
	
	public static Result createContainerAs2 () {
		Result result = new Result();
		try {
			CxObjectContainerInterface invalidBOContainer = null;
			// Pass incorrect BO object tag name		
			invalidBOContainer = JavaConnectorUtil.createContainer( "Contact_1" );
			result.actual = FAILURE;	
		} catch ( BusObjSpecNameNotFoundException ex ) {
			result.actual = SUCCESS;	
		}
		return result;
	}
	
	public static Result createContainerAs3 () {
		Result result = new Result();
		try {
			CxObjectContainerInterface nullBOContainer = null;
			nullBOContainer = JavaConnectorUtil.createContainer( null );
			result.actual = FAILURE;		
		} catch ( BusObjSpecNameNotFoundException ex ) {
			result.actual = SUCCESS;		
		}
		return result;
	}
	
	public static Result generateMsgAs1 () {
		Result result = new Result();
		String traceMsg = null;
		int msgID = 20;
		Vector msgParams = new Vector(1);
		msgParams.addElement( new String("<JcdkTestServer>") );
		
		// This six-argument overload starts with a trace level; generateMsgAs2 expects level 5 to
		// give null, so this level 1 call must return non-empty text. The parameter count is taken
		// from msgParams.size(), which is 1 here.
		traceMsg = JavaConnectorUtil.generateMsg(1, msgID, 
			4,
			JavaConnectorUtil.INFRASTRUCTURE_MESSAGE_FILE, msgParams.size(),
			msgParams);
		
		result.actual = (traceMsg == null || traceMsg.equals("")) ? FAILURE : SUCCESS;
				 						
		return result;
	}
	
	public static Result generateMsgAs2 () {
		Result result = new Result();
		String traceMsg = null;
		int msgID = 31;
		Vector msgParams = new Vector(1);
		msgParams.addElement( new String("<JcdkTestCollab>") );
		
		traceMsg = JavaConnectorUtil.generateMsg(5, msgID, 
			4,
			JavaConnectorUtil.INFRASTRUCTURE_MESSAGE_FILE, msgParams.size(),
			msgParams);
			
		// Trace messgae should not be generated as the trace level pass as argument to
		// method call is 5, and the current traceLevel of Adapter is less than 5.
		// So a null value should be returned as trace message is not enabled.
		
		result.actual = (traceMsg == null) ? SUCCESS : FAILURE;
				 						
		return result;
	}
	
	public static Result generateMsgAs3 () {
		Result result = new Result();
		String logMsg = null;
		int msgID = 55;
		Vector msgParams = new Vector(2);
		msgParams.addElement( new String("<ContactName>") );
		msgParams.addElement( new String("<Contact>") );
		
		// The five-argument overload takes no trace level, so text is expected whatever the
		// tracing setting. The second argument is the type slot: generateMsgAs6 passes -1 there as
		// traceType, and the connector passes XRD_ERROR. Two parameters are supplied, so the count
		// is 2.
		logMsg = JavaConnectorUtil.generateMsg(msgID, 5,
			JavaConnectorUtil.INFRASTRUCTURE_MESSAGE_FILE, msgParams.size(),
			msgParams);
		
		result.actual = (logMsg == null || logMsg.equals("")) ? FAILURE : SUCCESS;
				 						
		return result;
	}

	public static Result generateMsgAs4 () {
		Result result = new Result();
		String logMsg = null;
		
		// Integer.MAX_VALUE serves as an ID the message file is not expected to hold. The test
		// passes only if the returned text contains expectedMsgPart, so a null return counts as
		// failure rather than as a correct rejection.
		int msgID = Integer.MAX_VALUE;
		Vector msgParams = new Vector(1);
		String expectedMsgPart = "InterchangeSystem.txt does not contain the text";
		msgParams.addElement( new String("<SomeValue>") );
		
		logMsg = JavaConnectorUtil.generateMsg(msgID, 5,
			JavaConnectorUtil.INFRASTRUCTURE_MESSAGE_FILE, msgParams.size(),
			msgParams);
		
		if ( logMsg != null ) {
			result.actual = logMsg.indexOf(expectedMsgPart) != -1 ? SUCCESS : FAILURE;
		} else {
			result.actual = FAILURE;
		}		
		return result;
	}
	
	public static Result generateMsgAs5 () {
		Result result = new Result();
		String logMsg = null;
		int msgID = 20;
		String expectedMsgPart = "InterChange Server \"{1}\" is ready.";
		Vector msgParams = null;
		// msgParams is null while the count says 1. The expected substring still holds the literal
		// {1}, so the test requires that no exception is thrown and that the placeholder is left
		// unfilled.
		logMsg = JavaConnectorUtil.generateMsg(msgID, 5,
			JavaConnectorUtil.INFRASTRUCTURE_MESSAGE_FILE, 1, msgParams);
		
		if ( logMsg != null ) {
			result.actual = logMsg.indexOf(expectedMsgPart) != -1 ? SUCCESS : FAILURE;
		} else {
			result.actual = FAILURE;
		}		
		return result;
	}
	
	public static Result generateMsgAs6 () {
		Result result = new Result();
		String logMsg = null;
		int msgID = 20;
		// With -1 as the type, the expected output contains an empty tag "[Type: ]", so the test
		// requires an unknown type to appear blank rather than be refused.
		String expectedMsgPart = "[Type: ]";
		Vector msgParams = new Vector(1);
		msgParams.addElement( new String("<JcdkTestServer>") );
		
		// Passing -1 for traceType
		logMsg = JavaConnectorUtil.generateMsg(msgID, -1,
			JavaConnectorUtil.INFRASTRUCTURE_MESSAGE_FILE, msgParams.size(),
			msgParams);
		
		if ( logMsg != null ) {
			result.actual = logMsg.indexOf(expectedMsgPart) != -1 ? SUCCESS : FAILURE;
		} else {
			result.actual = FAILURE;
		}		
		return result;
	}	
	
	public static Result getBlankValueAs1 () {
		Result result = new Result();
		String blankValue = null;
		blankValue = JavaConnectorUtil.getBlankValue();
		// The null check runs first, so isBlankValue never sees null here; the check also requires
		// getBlankValue and isBlankValue to agree with each other.
		result.actual = (blankValue != null && JavaConnectorUtil.isBlankValue(blankValue) ) ? SUCCESS : FAILURE;
		return result;
	}
	
	public static Result getConfigPropAs1 () {
		Result result = new Result();
		String propValue = null;
		propValue = JavaConnectorUtil.getConfigProp("PollFrequency");
		// Passes only if PollFrequency is set in the adapter configuration; an empty string is
		// treated the same as a missing value.
		result.actual = (propValue != null && !propValue.equals("")) ? SUCCESS : FAILURE;
		return result;
	}
	
	/**
	 * Unlike getConfigPropAs4, which also accepts an empty string, this unknown-name case and the
	 * blank-name case that follows accept only null.
	 */
	public static Result getConfigPropAs2 () {
		Result result = new Result();
		String propValue = null;
		//pass invalid property name
		propValue = JavaConnectorUtil.getConfigProp("PollFrequency_1");
		
		//Null value should be returned
		
		result.actual = (propValue == null ) ? SUCCESS : FAILURE;
		
		return result;
	}
	
	public static Result getConfigPropAs3 () {
		Result result = new Result();
		String propValue = null;
		//pass blank property name
		propValue = JavaConnectorUtil.getConfigProp("");
		
		//Null value should be returned
		
		result.actual = (propValue == null ) ? SUCCESS : FAILURE;
		
		return result;
	}
	
	public static Result getConfigPropAs4 () {
		Result result = new Result();
		String propValue = null;
		//pass property name which is not defined in .cfg file
		propValue = JavaConnectorUtil.getConfigProp("TestProp");
		
		//Null or empty value should be returned
		
		result.actual = (propValue == null || propValue.equals("")) ? SUCCESS : FAILURE;
		
		return result;
	}
	
	public static Result getIgnoreValueAs1 () {
		Result result = new Result();
		String ignoreValue = null;
		ignoreValue = JavaConnectorUtil.getIgnoreValue();
		// Round-trip check: the marker returned by getIgnoreValue must be recognised by
		// isIgnoreValue. isIgnoreValueAs1 repeats the same check.
		result.actual = (JavaConnectorUtil.isIgnoreValue(ignoreValue) ) ? SUCCESS : FAILURE;
		return result;
	}
	
	public static Result initAndValidateAttributesAs1 () {
		Result result = new Result();
		BusinessObjectInterface contactBO = null;
		
		try {
			contactBO = JavaConnectorUtil.createBusinessObject( "Contact" );
		} catch ( BusObjSpecNameNotFoundException ex ) {
			result.actual = "EXCEPTION: BusObjSpecNameNotFoundException";
			result.comments = ex.getFormattedMessage();
			// Returning early keeps initAndValidateAttributes from running with the null contactBO
			// left by the failed create.
			return result;
		}
		
		try {
			// initAndValidateAttributesAs2 makes the same two calls but passes only on
			// SetDefaultFailedException, while this method passes only when no exception occurs.
			// Which of the two passes depends on how the Contact definition is configured.
			JavaConnectorUtil.initAndValidateAttributes( contactBO );
			result.actual = SUCCESS;
		} catch ( BusObjSpecNameNotFoundException ex ) {
			result.actual = "EXCEPTION: SetDefaultFailedException";
			result.comments = ex.getFormattedMessage();			
		} catch ( SetDefaultFailedException ex ) {
			result.actual = "EXCEPTION: SetDefaultFailedException";
			result.comments = ex.getFormattedMessage();			
		}
		
		return result;
	}
	
	public static Result initAndValidateAttributesAs2 () {
		Result result = new Result();
		BusinessObjectInterface contactBO = null;
		
		try {
			contactBO = JavaConnectorUtil.createBusinessObject( "Contact" );
		} catch ( BusObjSpecNameNotFoundException ex ) {
			result.actual = "EXCEPTION: BusObjSpecNameNotFoundException";
			result.comments = ex.getFormattedMessage();
			return result;
		}
		
		try {
			JavaConnectorUtil.initAndValidateAttributes( contactBO );
			result.actual = FAILURE;
		} catch ( BusObjSpecNameNotFoundException ex ) {
			result.actual = "EXCEPTION: SetDefaultFailedException";
			result.comments = ex.getFormattedMessage();			
		} catch ( SetDefaultFailedException ex ) {
			result.actual = SUCCESS;	
		}
		
		return result;
	}
	
	public static Result initAndValidateAttributesAs5 () {
		Result result = new Result();
		
		try {
			// The null object must be rejected with BusObjSpecNameNotFoundException specifically;
			// a SetDefaultFailedException is reported as its own exception verdict, not as
			// FAILURE.
			JavaConnectorUtil.initAndValidateAttributes( null );
			result.actual = FAILURE;
		} catch ( BusObjSpecNameNotFoundException ex ) {
			result.actual = SUCCESS;
		} catch ( SetDefaultFailedException ex ) {
			result.actual = "EXCEPTION: SetDefaultFailedException";
			result.comments = ex.getFormattedMessage();			
		}
		
		return result;
	}
	
	public static Result isBlankValueAs1 () {
		Result result = new Result();
		String blankValue = null;
		blankValue = JavaConnectorUtil.getBlankValue();
		result.actual = JavaConnectorUtil.isBlankValue( blankValue ) ? SUCCESS : FAILURE;
		return result;
	}
	
	public static Result isBlankValueAs2 () {
		Result result = new Result();
		String nonBlankValue = "Non-Blank";
		// Checks the negative side two ways: an ordinary string and the ignore marker must both be
		// reported as not blank, so the two markers must differ. isIgnoreValueAs2 runs the same
		// check the other way round.
		if ( !JavaConnectorUtil.isBlankValue(nonBlankValue) &&
				 !JavaConnectorUtil.isBlankValue(JavaConnectorUtil.getIgnoreValue()) ) {
			result.actual = SUCCESS;
		} else {
			result.actual = FAILURE;
		}
		
		return result;
	}
	
	public static Result isIgnoreValueAs1 () {
		Result result = new Result();
		String ignoreValue = null;
		ignoreValue = JavaConnectorUtil.getIgnoreValue();
		result.actual = JavaConnectorUtil.isIgnoreValue( ignoreValue ) ? SUCCESS : FAILURE;
		return result;
	}
	
	public static Result isIgnoreValueAs2 () {
		Result result = new Result();
		String nonIgnoreValue = "Non-Ignore";
		if ( !JavaConnectorUtil.isIgnoreValue(nonIgnoreValue) &&
				 !JavaConnectorUtil.isIgnoreValue(JavaConnectorUtil.getBlankValue()) ) {
			result.actual = SUCCESS;
		} else {
			result.actual = FAILURE;
		}
		
		return result;
	}
	
	public static Result isTraceEnabledAs1 () {
		Result result = new Result();
		// Level 1 must be enabled and level 5 must not be (isTraceEnabledAs2). This matches the
		// generateMsgAs2 assumption that the adapter's trace level is below 5.
		result.actual = JavaConnectorUtil.isTraceEnabled(1) ? SUCCESS : FAILURE;
		return result;
	}
	
	public static Result isTraceEnabledAs2 () {
		Result result = new Result();
		result.actual = JavaConnectorUtil.isTraceEnabled(5) ? FAILURE : SUCCESS;
		return result;
	}
	
	public static Result logMsgAs1 () {
		Result result = new Result();
		int msgID = 31;
		String message = null;
		
		Vector msgParams = new Vector(1);
		msgParams.addElement( new String("Assertion1-logMsg") );		
		
		// Generate a specific message
		message =  JavaConnectorUtil.generateMsg(msgID, 5,
			JavaConnectorUtil.INFRASTRUCTURE_MESSAGE_FILE, msgParams.size(),
			msgParams);
		
		// logMsg returns nothing to inspect, so the verdict is SUCCESS whenever the call returns
		// without throwing; what was logged is not verified here.
		JavaConnectorUtil.logMsg(message);
		result.actual =  SUCCESS;
		return result;		
	}
	
	public static Result logMsgAs2 () {
		Result result = new Result();
		int msgID = 31;
		String message = null;
		
		Vector msgParams = new Vector(1);
		msgParams.addElement( new String("Assertion2-logMsg") );
		
		// Generate a specific message
		message =  JavaConnectorUtil.generateMsg(msgID, 5,
			JavaConnectorUtil.INFRASTRUCTURE_MESSAGE_FILE, msgParams.size(),
			msgParams);
		
		// Logs the same kind of message with an explicit second argument of 5; logMsgAs3 differs
		// only in passing 6 there. Both pass whenever the call does not throw.
		JavaConnectorUtil.logMsg(message, 5);
		result.actual = SUCCESS;
		return result;		
	}
	
	public static Result logMsgAs3 () {
		Result result = new Result();
		int msgID = 31;
		String message = null;
		
		Vector msgParams = new Vector(1);
		msgParams.addElement( new String("Assertion3-logMsg") );
		
		// Generate a specific message
		message =  JavaConnectorUtil.generateMsg(msgID, 5,
			JavaConnectorUtil.INFRASTRUCTURE_MESSAGE_FILE, msgParams.size(),
			msgParams);
		
		JavaConnectorUtil.logMsg(message, 6);
		result.actual = SUCCESS;
		return result;		
	}
	
	public static Result logMsgAs4 () {
		Result result = new Result();
		String message = null;		
		
		// The message is null, so the test passes as long as logMsg(null, 5) does not throw.
		JavaConnectorUtil.logMsg(message, 5);
		result.actual = SUCCESS;
		return result;		
	}
	
	public static Result traceWriteAs1 () {
		Result result = new Result();
		String message = new String();
		// Trace Message
		message = "Trace message of LEVEL1 for Assertion1-traceWrite.";
				
		// Method call
		JavaConnectorUtil.traceWrite(1, message);
		// traceWrite returns no value, so only the absence of an exception is tested.
		// traceWriteAs2 does the same at level 5, where generateMsgAs2 assumes tracing is off.
		result.actual =  SUCCESS;
		return result;		
	}
	
	public static Result traceWriteAs2 () {
		Result result = new Result();
		String message = null;
		// Trace Message
		message = "Trace message of LEVEL5 for Assertion2-traceWrite.";
				
		// Method call
		JavaConnectorUtil.traceWrite(5, message);
		result.actual =  SUCCESS;
		return result;		
	}
	
	public static Result traceWriteAs3 () {
		Result result = new Result();
		String message = null;
		// message set to NULL
		
		// Method call
		JavaConnectorUtil.traceWrite(1, message);
		// Passes as long as traceWrite accepts a null message at level 1 without throwing.
		result.actual =  SUCCESS;
		return result;		
	}
}
