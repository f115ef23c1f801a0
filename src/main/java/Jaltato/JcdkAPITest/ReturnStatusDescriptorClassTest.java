/*
 * Checks a ReturnStatusDescriptor's error-string and status accessors through static methods, each
 * returning a Result whose actual field holds SUCCESS or FAILURE. All methods share one static
 * descriptor that the constructor replaces, so an instance must be created before any method runs.
 * The second error-string and status cases depend on what earlier cases left in that descriptor.
 */
package Jaltato.JcdkAPITest;

import PrineVel.ReturnStatusDescriptor;

import foundation.Result;

public class ReturnStatusDescriptorClassTest
{
	public static final  String copyrights1       = "Licensed Material - Property of Example Vendor "
	                                                   + "Example Vendor(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
	                                                   + "(C) Copyright Example Vendor 1997-2002 - All Rights Reserved. "
	                                                   + "US Government Users Restricted Rights - Use, duplication or"
	                                                   + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor";
	public static final  String copyrights       = "Licensed Material - Property of Example Vendor "
	                                                   + "Example Vendor(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
	                                                   + "(C) Copyright Example Vendor 1997-2002 - All Rights Reserved. "
	                                                   + "US Government Users Restricted Rights - Use, duplication or"
	                                                   + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor";

	/**
	 * Because this field is static, every instance and every test method use the descriptor from
	 * the most recent construction; while it is still null, each method throws
	 * NullPointerException.
	 */
	protected static ReturnStatusDescriptor rtnStatusDesc;

	/*
	 **
	 ********** CONSTANTS SPECIFIC TO THE CLASS
	 **
	 */

	private static final String SUCCESS = "SUCCESS";
	private static final String FAILURE = "FAILURE";

	/*
	 * Constructor 
	 */
	public ReturnStatusDescriptorClassTest()
	{
		rtnStatusDesc = new ReturnStatusDescriptor();
	}

	public static Result getErrorStringAs1()
	{
		Result result = new Result();
		String strErrorMsg = "JCDK API Testing";
		rtnStatusDesc.setErrorString( strErrorMsg );
		String strRtnError = rtnStatusDesc.getErrorString();
		// The check compares by reference, not with equals, so SUCCESS requires the getter to
		// return the very String object that was set.
		result.actual = ((strRtnError == strErrorMsg) ? SUCCESS : FAILURE);
		return result;	
	}
	public static Result getErrorStringAs2()
	{
		Result result = new Result();
		String strRtnError = rtnStatusDesc.getErrorString();
		// Passes only while the shared descriptor's error string is null, so the outcome depends
		// on which earlier case last set it.
		result.actual = (( strRtnError == null ) ? SUCCESS : FAILURE);
		return result;
	}
	
	public static Result GetStatusAs1()
	{
		Result result = new Result();
		int intStatus = 0;
		rtnStatusDesc.setStatus( intStatus); 
		int intRtnStatus = rtnStatusDesc.getStatus();
		result.actual = (( intRtnStatus == intStatus ) ? SUCCESS : FAILURE);
		return result;
	}
	

	public static Result GetStatusAs2()
	{
		Result result = new Result();
		int intStatus = 0;
		int intRtnStatus = rtnStatusDesc.getStatus();
		// The check is inverted: SUCCESS only when the stored status is not 0, so the outcome
		// depends on whether GetStatusAs1 or SetStatusAs1 already stored 0 in the shared
		// descriptor.
		result.actual = (( intRtnStatus != intStatus ) ? SUCCESS : FAILURE);
		return result;
	}
		

	public static Result SetErrorStringAs1()
	{
		Result result = new Result();
		String strErrorMsg = "JCDK API Testing";
		rtnStatusDesc.setErrorString( strErrorMsg );
		String strRtnError = rtnStatusDesc.getErrorString();
		result.actual = (( strRtnError == strErrorMsg ) ? SUCCESS : FAILURE);
		return result;
		
	}
	
	
	public static Result SetErrorStringAs2()
	{
		Result result = new Result();
		// Setting null checks that the descriptor hands null back rather than some other value.
		String strErrorMsg = null;
		rtnStatusDesc.setErrorString( strErrorMsg );
		String strRtnError = rtnStatusDesc.getErrorString();
		result.actual = (( strRtnError == null ) ? SUCCESS : FAILURE);
		return result;	
	}
	
	
	public static Result SetStatusAs1()
	{
		Result result = new Result();
		int intStatus = 0;
		rtnStatusDesc.setStatus( intStatus ); 
		int intRtnStatus = rtnStatusDesc.getStatus();
		result.actual = (( intRtnStatus == intStatus ) ? SUCCESS : FAILURE);
		return result;
	}
	
}
