package Jaltato.JcdkAPITest;

import JalvoDor.BOHandlerBase;

import foundation.Result;

/**
 * This class includes a set of Functional tests for BOHandlerBase class API
 * methods of JCDK.
 *
*/

public class BOHandlerBaseClassTest
{

	/**
	 * Every test here shares one static handler and the field below, so each test sees the name
	 * left by the previous one.
	 */
	public static final String copyrights1 = "Licensed Material - Property of Acme " +
	"Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
	"(C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or"
	+ "disclosure restricted by GSA ADP Schedule Contract with Acme Inc.";

	public static final String copyrights = "Licensed Material - Property of Acme " +
	"Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
	"(C) Copyright Acme Inc. 1997-2002 - All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or" + 
	"disclosure restricted by GSA ADP Schedule Contract with Acme Inc.";

	private static final String SUCCESS        = "SUCCESS";
	private static final String FAILURE        = "FAILURE";
	
	private static BOHandlerBase objBOHandlerBase = new JcdkTestBOHandler();

	private static String strBOHandlerName = "Contact";
	private static String strBOHandlerName1;

	
	/**
	 * Test Scenario:
	 *		Supply Valid name as parameter to Method setName
	 *	Expected Return Value:
	 *		Should be same value as supplied
	 *
	 * @return result
	 */
	public static Result getNameAs1()
	{
		// Passes only if the getter hands back the very String instance passed to the setter,
		// since == compares references.
		Result result = new Result();

		((JcdkTestBOHandler)objBOHandlerBase).superSetName(strBOHandlerName);
		
		strBOHandlerName1 = ((JcdkTestBOHandler)objBOHandlerBase).superGetName();
		
		result.actual = ( strBOHandlerName1 == strBOHandlerName ) ? 
									SUCCESS : FAILURE;
		return result;
	}

	/**
	 * Test Scenario:
	 *		Supply NULL name as parameter to Method setName
	 *	Expected Return Value:
	 *		Should return null value
	 *
	 * @return result
	 */
	public static Result getNameAs2()
	{
		Result result = new Result();
		// Saved so the shared handler can be restored after the null case and later tests keep
		// their name.
		String orgBOHandlerName = ((JcdkTestBOHandler)objBOHandlerBase).superGetName();

		((JcdkTestBOHandler)objBOHandlerBase).superSetName(null);
		
		strBOHandlerName1 = ((JcdkTestBOHandler)objBOHandlerBase).superGetName();
		
		// Only a null reference passes; an empty string counts as failure.
		result.actual = ( strBOHandlerName1 == null ) ? SUCCESS : FAILURE;
		
		//set back to the original name
		((JcdkTestBOHandler)objBOHandlerBase).superSetName(orgBOHandlerName);
		return result;
	}

	/**
	 * Test Scenario:
	 *		Supply valid name as parameter to method setName()
	 *	Expected return value:
	 *		object should return set name on superGetName() method
	 *
	 * @return result
	 */
	 public static Result setNameAs1()
	{
		Result result = new Result();

		((JcdkTestBOHandler)objBOHandlerBase).superSetName(strBOHandlerName);

		strBOHandlerName1 = ((JcdkTestBOHandler)objBOHandlerBase).superGetName();

		result.actual = (strBOHandlerName1 == strBOHandlerName) ? SUCCESS : FAILURE;

		return result;
	}

	/**
	 * Test Scenario:
	 *		Supply empty string as parameter to method setName()
	 * Expected Return Value:
	 * 		Should return empty string
	 *
	 * @return result
	 */
	 public static Result setNameAs2()
	{
		Result result = new Result();

		((JcdkTestBOHandler)objBOHandlerBase).superSetName("");
		
		strBOHandlerName1 = ((JcdkTestBOHandler)objBOHandlerBase).superGetName();

		// Passes only when the returned reference is the same "" literal that was passed in, not
		// merely an equal string.
		result.actual = (strBOHandlerName1 == "") ? SUCCESS : FAILURE;
		
		return result;
	}

}
