package Jaltato.JcdkAPITest;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectAttr;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import foundation.JtsException;
import foundation.Result;

/**
 * This is the class under test. This class has the following methods
 * 1. cloneAs1() - validates that the clone object returned by the BusinessObjectInterface#clone()
     is equal to the original object.
 * 2. dumpAs1() - validates that the string returned by the BusinessObjectInterface#dump()
     is not null.
 * 3. getAppTextAs1() - validates that the string returned by the BusinessObjectInterface#getAppText()
     is not null.
 * 4. getAppTextAs2() - validates that the string returned by the BusinessObjectInterface#getAppText()
     for a Business Object with null Application Specific Information, is null.
 * 5. getAttrCountAs1() - validates that the value returned by the BusinessObjectInterface#getAttrCount()
     is not less than 0.
 * 6. getAttrDescAs1() - validates that the object returned by the BusinessObjectInterface#getAttrDesc(String)
     with a valid attribute name, is not null.
 * 7. getAttrDescAs2() - validates that the object returned by the BusinessObjectInterface#getAttrDesc(int)
     with a valid attribute index, is not null.
 * 8. getAttrDescAs3() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#getAttrDesc(String) method with an invalid attribute name.
 * 9. getAttrDescAs4() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#getAttrDesc(int) method with an invalid attribute Index.
 * 10. getAttrDescAs5() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#getAttrDesc(String) method with a null attribute name.
 * 11. getAttributeAs1() - validates that the object returned by the BusinessObjectInterface#getAttribute(String)
     with a valid attribute name, is "1".
 * 12. getAttributeAs2() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#getAttribute(String) method with an invalid attribute name.
 * 13. getAttributeAs3() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#getAttribute(String) method with a null attribute name.
 * 14. getAttributeAs4() - validates that the object returned by the BusinessObjectInterface#getAttribute(String)
     with a valid attribute name which has a null value, is null.
 * 15. getAttributeIndexAs1() - validates that the index returned by the BusinessObjectInterface#getAttributeIndex(String)
     with a valid attribute name, is greater than -1.
 * 16. getAttributeIndexAs2() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#getAttributeIndex(String) method with an invalid attribute name.
 * 17. getAttributeIndexAs3() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#getAttributeIndex(String) method with a null attribute name.
 * 18. getAttributeTypeAs1() - validates that the type returned by the BusinessObjectInterface#getAttributeType(String)
     with a valid attribute name, is 5 for a BO.
 * 19. getAttributeTypeAs2() - validates that the type returned by the  BusinessObjectInterface#getAttributeType(int)
     with a valid attribute Index, is 5 for a BO.
 * 20. getAttributeTypeAs3() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#getAttributeType(String) method with an invalid attribute name.
 * 21. getAttributeTypeAs4() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#getAttributeType(int) method with an invalid attribute Index.
 * 22. getAttributeTypeAs5() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#getAttributeType(String) method with a null attribute name.
 * 23. getAttrNameAs1() - validates that the string returned by the BusinessObjectInterface#getAttrName(int)
     with a valid attribute Index, is correct or not.
 * 24. getAttrNameAs2() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#getAttrName(int) method with an invalid attribute index.
 * 25. getAttrValueAs1() - validates that the object returned by the BusinessObjectInterface#getAttrValue(String)
     with a valid attribute name, is "1".
 * 26. getAttrValueAs2() - validates that the object returned by the BusinessObjectInterface#getAttrValue(int)
     with a valid attribute index, is "1".
 * 27. getAttrValueAs3() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#getAttrValue(String) method with an invalid attribute name.
 * 28. getAttrValueAs4() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#getAttrValue(String) method with a null attribute name.
 * 29. getAttrValueAs5() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#getAttrValue(int) method with an invalid attribute Index.
 * 30. getAttrValueAs6() - validates that the object returned by the BusinessObjectInterface#getAttrValue(String)
     with a valid attribute name which has a null value, is null.
 * 31. getBusinessObjectVersionAs1() - validates that the string returned by the BusinessObjectInterface#getBusinessObjectVersion()
     is not null.
 * 32. getDefaultAttrValueAs1() - validates that the string returned by the BusinessObjectInterface#getDefaultAttrValue(String)
     with a valid attribute name, is not null.
 * 33. getDefaultAttrValueAs2() - validates that the string returned by the BusinessObjectInterface#getDefaultAttrValue(int)
     with a valid attribute index, is not null.
 * 34. getDefaultAttrValueAs3() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#getDefaultAttrValue(String) method with an invalid attribute name.
 * 35. getDefaultAttrValueAs4() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#getDefaultAttrValue(int) method with an invalid attribute index.
 * 36. getDefaultAttrValueAs5() - validates that the string returned by the BusinessObjectInterface#getDefaultAttrValue(String)
     with a valid attribute name, which has a null default value, is null.
 * 37. getNameAs1() - validates that the string returned by the BusinessObjectInterface#getName()
     is not null.
 * 38. getParentBusinessObjectAs1() - validates that the object returned by the BusinessObjectInterface#getParentBusinessObject()
     for the BO attribute of a BO is not null.
 * 39. getParentBusinessObjectAs2() - validates that the object returned by the BusinessObjectInterface#getParentBusinessObject()
     for BOs other than a BO attribute of a business object is null.
 * 40. getVerbAs1() - validates that the string returned by the BusinessObjectInterface#getVerb()
     is not null.
 * 41. getVerbAs2() - validates that the string returned by the BusinessObjectInterface#getVerb()
     after BusinessObjectInterface#setVerb(String) is called with null, is null or empty.
 * 42. getVerbAppTextAs1() - validates that the string returned by the BusinessObjectInterface#getVerbAppText(String)
     with a valid verb name, is not null.
 * 43. getVerbAppTextAs2() - validates that the string returned by the BusinessObjectInterface#getVerbAppText(String)
     for the "Create" verb, is null.
 * 44. isBlankAs1() - validates that the attribute of a BO has a blank value when the
     BusinessObjectInterface#isBlank(String) is invoked with a valid attribute name. Here
     "N/A" value in the adapter.ini file indicates a "blank" value.
 * 45. isBlankAs2() - validates that the attribute of a BO has a blank value when the
     BusinessObjectInterface#isBlank(int) is invoked with a valid attribute index. Here
     "N/A" value in the adapter.ini file indicates a "blank" value.
 * 46. isBlankAs3() - validates that the attribute of a BO does not have a blank value when the
     BusinessObjectInterface#isBlank(String) is invoked with a valid attribute name. Here
     "NULL" value in the adapter.ini file indicates an "ignore" value.
 * 47. isBlankAs4() - validates that the attribute of a BO does not have a blank value when the
     BusinessObjectInterface#isBlank(int) is invoked with a valid attribute index. Here
     "NULL" value in the adapter.ini file indicates an "ignore" value.
 * 48. isBlankAs5() - validates that the BusinessObjectInterface#isBlank(String) method returns "false"
     when called with a null attribute name.
 * 49. isBlankAs6() - validates that the BusinessObjectInterface#isBlank(int) method returns "false"
     when called with an invalid attribute index.
 * 50. isIgnoreAs1() - validates that the attribute of a BO has an IGNORE value when the
     BusinessObjectInterface#isIgnore(String) is invoked with a valid attribute name. Here
     "NULL" value in the adapter.ini file indicates an "ignore" value.
 * 51. isIgnoreAs2() - validates that the attribute of a BO has an IGNORE value when the
     BusinessObjectInterface#isIgnore(int) is invoked with a valid attribute index. Here
     "NULL" value in the adapter.ini file indicates an "ignore" value.
 * 52. isIgnoreAs3() - validates that the attribute of a BO does not have an IGNORE value when the
     BusinessObjectInterface#isIgnore(String) is invoked with a valid attribute name. Here
     "N/A" value in the adapter.ini file indicates a "blank" value.
 * 53. isIgnoreAs4() - validates that the attribute of a BO does not have an IGNORE value when the
     BusinessObjectInterface#isIgnore(int) is invoked with a valid attribute index. Here
     "N/A" value in the adapter.ini file indicates a "blank" value.
 * 54. isIgnoreAs5() - validates that the BusinessObjectInterface#isIgnore(String) method returns "false"
     when called with a null attribute name.
 * 55. isIgnoreAs6() - validates that the BusinessObjectInterface#isIgnore(int) method returns "false"
     when called with an invalid attribute index.
 * 56. isVerbSupportedAs1() - validates that the BusinessObjectInterface#isVerbSupported(String) method
     returns "true" when called with a valid verb name.
 * 57. isVerbSupportedAs2() - validates that the BusinessObjectInterface#isVerbSupported(String) method
     returns "false" when called with an invalid verb name.
 * 58. isVerbSupportedAs3() - validates that the BusinessObjectInterface#isVerbSupported(String) method
     returns "false" when called with a null verb name.
 * 59. makeNewAttrObjectAs1() - validates that the object returned by the BusinessObjectInterface#makeNewAttrObject(int)
     method when called with a valid attribute index, is not null.
 * 60. makeNewAttrObjectAs2() - validates that the object returned by the BusinessObjectInterface#makeNewAttrObject(String)
     method when called with a valid attribute name, is not null.
 * 61. makeNewAttrObjectAs3() - validates that a CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#makeNewAttrObject(int) method with an invalid attribute index.
 * 62. makeNewAttrObjectAs4() - validates that a CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#makeNewAttrObject(String) method with an invalid attribute name.
 * 63. makeNewAttrObjectAs5() - validates that a CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#makeNewAttrObject(String) method with a null attribute name.
 * 64. setAttributeWithCreateAs1() - validates that the value set by the BusinessObjectInterface#setAttributeWithCreate()
     is returned by BusinessObjectInterface#getAttrValue(String).
 * 65. setAttributeWithCreateAs2() - validates that the CxObjectNoSuchAttributeException exception is thrown
     by the BusinessObjectInterface#setAttributeWithCreate(String, Object) method with an invalid
     attribute name.
 * 66. setAttributeWithCreateAs3() - validates that the CxObjectInvalidAttrException exception is thrown
     by the BusinessObjectInterface#setAttributeWithCreate(String, Object) method with a valid
     attribute name, but invalid attribute type.
 * 67. setAttributeWithCreateAs4() - validates that a exception is thrown by the
     BusinessObjectInterface#setAttributeWithCreate(String, Object) method with an invalid business
     object attribute
 * 68. setAttributeWithCreateAs5() - validates that a CxObjectNoSuchAttributeException exception
     is thrown by the BusinessObjectInterface#setAttributeWithCreate(String, Object) method with
     a null attribute name.
 * 69. setAttrValueAs1() - validates that the value set by the BusinessObjectInterface#setAttrValue(String, Object)
     when called with a valid attribute name, is returned by BusinessObjectInterface#getAttrValue(String).
 * 70. setAttrValueAs2() - validates that the value set by the BusinessObjectInterface#setAttrValue(int, Object)
     when called with a valid attribute index, is returned by BusinessObjectInterface#getAttrValue(String).
 * 71. setAttrValueAs3() - validates that a CxObjectNoSuchAttributeException exception
     is thrown by the BusinessObjectInterface#setAttrValue(String, Object) method with an
     invalid attribute name.
 * 72. setAttrValueAs4() - validates that a CxObjectNoSuchAttributeException exception
     is thrown by the BusinessObjectInterface#setAttrValue(int, Object) method with an
     invalid attribute index.
 * 73. setAttrValueAs5() - validates that a CxObjectInvalidAttrException exception
     is thrown by the BusinessObjectInterface#setAttrValue(String, Object) method with a
     valid attribute name, but invalid attribute type.
 * 74. setDefaultAttrValuesAs1() - validates that the BusinessObjectInterface#setDefaultAttrValues method doesn't throw
     any exception while setting default values for all attributes.
 * 75. setDefaultAttrValuesAs2() - validates that the BusinessObjectInterface#setDefaultAttrValues method doesn't throw
     any exception while setting default values for a BO attribute.
 * 76. setDefaultAttrValuesAs3() - validates that the BusinessObjectInterface#setDefaultAttrValues method doesn't throw
     any exception while setting default values for an attribute, which has no default value specfied.
 * 77. setVerbAs1() - if the business object is used as the Request business object, validates that
     the BusinessObjectInterface#setVerb method doesn't throw any exception while setting a valid verb
     name.
 * 78. setVerbAs2() - validates that a BusObjInvalidVerbException exception is thrown by the
     BusinessObjectInterface#setVerb method with an invalid verb name.
 * 79. setVerbAs3() - validates that the verb returned by the BusinessObjectInterface#getVerb() after
     the BusinessObjectInterface#setVerb method is called with a null verb name, is null or empty.
 *
 * Class assumptions:
 * 	1. The Contact business object is a Dynamic, one tier (Not a BO attribute) business object
       with some non-null values for all NV attributes yielding an hierarchy of at least 2 levels (
       business object tree ).
 *	2. The ContactCustomer business object is a Dynamic, one tier (Not a BO attribute) business
       object with all null values for all NV attributes yielding an hierarchy of at least 2 levels
       ( business object tree ).
 *	3. The "N/A" value in the adapter.ini file sets the keyword which indicates a "blank" value.
 *	4. The "NULL" value in the adapter.ini file sets the keyword which indicates an "ignore" value.
 */

public class BusinessObjectInterfaceTest {
	public static final String copyrights1 = "Licensed Material - Property of IBM " +
		"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
		"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or" +
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights = "Licensed Material - Property of IBM " +
		"IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
		"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or" +
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	// The Business Object that would be manipulated
	// and validated by the routines in this test.
	protected static BusinessObjectInterface contactBO = null;
	/**
	 * Both fields are static, so every test method works on the same two objects for the whole
	 * run. Tests that write values, verbs or child objects leave that state behind. ObjectEventId
	 * is left as "1", and FirstName ends up null, blank or ignore depending on which test ran
	 * last. Address may hold a child object, and the verb may be "Retrieve" or none. A test that
	 * reads state without writing it first therefore depends on run order.
	 */
	protected static BusinessObjectInterface contactCustomerBO = null;

	// Return values for the test cases
	private static final String SUCCESS = "SUCCESS";
	/**
	 * actual is not limited to these two constants. Catch blocks store "EXCEPTION: <name>", and
	 * one path stores FAILURE followed by more text. Anything other than exactly SUCCESS means the
	 * test did not pass.
	 */
	private static final String FAILURE = "FAILURE";

	/**
	 * This routine initializes the Business Object Contact and ContactCustomer
	 * that would be manipulated and validated by the routines in this test.
	 */
	public BusinessObjectInterfaceTest() {
		// The fields are filled only here, and only while they are still null. The first instance
		// creates the objects and later instances reuse them with whatever state earlier tests
		// left. The test methods are static. If one runs before any instance is built, the fields
		// are still null and it returns FAILURE through its guard instead of throwing.
		try {
			// Create an instance of a dynamic, one tier (Not a BO attribute)
			// Contact business object. Refer class assumption 1
			if (contactBO == null) {
				// createBusinessObject may throw BusObjSpecNameNotFoundException, the only checked
				// exception handled in this constructor.
				contactBO = JavaConnectorUtil.createBusinessObject("Contact");
			}

			// Create an instance of a dynamic, one tier (Not a BO attribute)
			// ContactCustomer business object. Refer class assumption 2
			if (contactCustomerBO == null) {
				contactCustomerBO =
					JavaConnectorUtil.createBusinessObject("ContactCustomer");
			}
		}

		catch (BusObjSpecNameNotFoundException ex) {
			// The exception is only printed, not rethrown. Construction therefore always
			// completes, and the problem surfaces later as FAILURE results from the guards.
			System.out.println("Exception: BusObjSpecNameNotFoundException");
			System.out.println(ex.getFormattedMessage());
			// Only contactBO is cleared here. If the Contact spec fails, contactCustomerBO is
			// never assigned in this call. If the ContactCustomer spec fails, the Contact object
			// already created is dropped by this assignment, so every Contact test also reports
			// "not initialized".
			contactBO = null;
		}
	}

	/**
	 * This class validates that the clone object returned by the BusinessObjectInterface#clone()
	 * is equal to the original object.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the clone object returned The clone() method is equal to the original object.
	 *              FAILURE - If the clone() method throws an exception or returns an invalid object.
	 */
	public static Result cloneAs1()
	{
		Result result = new Result();

		// This guard is repeated at the top of every test. It turns a failed or missing
		// initialization into FAILURE with an explanatory error, instead of a NullPointerException
		// on the first use of contactBO.
		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// object returned by the clone() method
		BusinessObjectInterface cloneContactBO =
			(BusinessObjectInterface) contactBO.clone();

		// Validation of clone
		result.actual = (contactBO.equals(cloneContactBO)) ? SUCCESS : FAILURE;

		// SUCCESS rests entirely on contactBO.equals(clone); no attribute is compared here. The
		// clone is taken from the shared object in whatever state earlier tests left it.
		return result;
	}

	/**
	 * This class validates that the string returned by the BusinessObjectInterface#dump()
	 * is not null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the dump() method returns a valid dump string.
	 *              FAILURE - If the dump() method throws an exception or hangs.
	 */
	public static Result dumpAs1()
	{
		Result result = new Result();
		// Both null and the empty string count as FAILURE, so a dump that returns "" does not
		// pass.
		String boDump = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// string returned by the dump() method
		boDump = contactBO.dump();

		// Validation of dump string
		result.actual = (boDump == null || boDump.equals("")) ? FAILURE : SUCCESS;

		return result;
	}

	/**
	 * This class validates that the string returned by the BusinessObjectInterface#getAppText()
	 * is not null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAppText() method returns a valid string.
	 *              FAILURE - If the getAppText() method throws an exception or hangs, or returns
	 *                        a null string.
	 */
	public static Result getAppTextAs1()
	{
		Result result = new Result();
		// As with the dump, an empty application-specific text fails just as null does.
		String boAppSpecificText = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// string returned by the getAppText() method
		boAppSpecificText = contactBO.getAppText();

		// Validation of the application specific information string
		result.actual = (boAppSpecificText == null || boAppSpecificText.equals("")) ? FAILURE : SUCCESS;

		return result;
	}

	/**
	 * This class validates that the string returned by the BusinessObjectInterface#getAppText()
	 * for a Business Object with null Application Specific Information, is null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAppText() method returns a null string as expected.
	 *              FAILURE - If the getAppText() method throws an exception or returns a non-null string
	 *                        even though the BO has a null App Specific Info. set.
	 */
	public static Result getAppTextAs2()
	{
		Result result = new Result();
		// The "" start value is always overwritten before the check. Both null and "" give
		// SUCCESS, so this test cannot tell an absent text from an empty one.
		String boAppSpecificText = "";

		// This is the only test that uses contactCustomerBO, so its guard checks that field rather
		// than contactBO.
		if (contactCustomerBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("ContactCustomer BO is not initialized");
			return result;
		}

		// string returned by the getAppText() method
		boAppSpecificText = contactCustomerBO.getAppText();

		// Validation of the application specific information string
		// [Expected: Application specific string is null]
		result.actual = (boAppSpecificText == null || boAppSpecificText.equals("")) ? SUCCESS : FAILURE;

		return result;
	}

	/**
	 * This class validates that the value returned by the BusinessObjectInterface#getAttrCount()
	 * is not less than 0.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttrCount() method returns a valid attribute count value.
	 *              FAILURE - If the getAttrCount() method throws an exception or hangs, or returns
	 *                        a negative attribute value
	 */
	public static Result getAttrCountAs1()
	{
		Result result = new Result();

		// Only a negative count fails; an object with zero attributes passes.
		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// count returned by the getAttrCount() method
		// [Expected: Attribute count is not less than 0]
		result.actual = (contactBO.getAttrCount() < 0) ? FAILURE : SUCCESS;

		return result;
	}

	/**
	 * This class validates that the object returned by the BusinessObjectInterface#getAttrDesc(String)
	 * with a valid attribute name, is not null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttrDesc() method returns a valid attribute object.
	 *              FAILURE - If the getAttrDesc() method throws an exception or hangs, or returns
	 *                        a null attribute object
	 */
	public static Result getAttrDescAs1()
	{
		Result result = new Result();

		// "ObjectEventId" must exist in the Contact spec, because many tests use it as their
		// known-good name. "ObjectEventId_1", used by the invalid-name tests, must not exist.
		String attribName = "ObjectEventId";
		CxObjectAttr boAttribute = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// object returned by the getAttrDesc(String) method
			boAttribute = contactBO.getAttrDesc(attribName);

			// Validation of the attribute object
			result.actual = (boAttribute == null) ? FAILURE : SUCCESS;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			// The exception name goes into actual instead of FAILURE, so the report shows which
			// call failed. The wrapped exception goes into error.
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the object returned by the BusinessObjectInterface#getAttrDesc(int)
	 * with a valid attribute index, is not null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttrDesc() method returns a valid attribute object.
	 *              FAILURE - If the getAttrDesc() method throws an exception or hangs, or returns
	 *                        a null attribute object
	 */
	public static Result getAttrDescAs2()
	{
		Result result = new Result();

		String attribName = "ObjectEventId";
		// The -1 start value is never used. If getAttributeIndex throws, getAttrDesc(int) is not
		// reached and the result carries the exception text.
		int attribIndex = -1;
		CxObjectAttr boAttribute = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Obtain the index of the attribute
			attribIndex = contactBO.getAttributeIndex(attribName);
			// object returned by the getAttrDesc(int) method
			boAttribute = contactBO.getAttrDesc(attribIndex);

			// Validation of the attribute object
			result.actual = (boAttribute == null) ? FAILURE : SUCCESS;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#getAttrDesc(String) method with an invalid attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttrDesc() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception.
	 *              FAILURE - If there is an unexpected exception or a non null attribute object is returned.
	 */
	public static Result getAttrDescAs3()
	{
		Result result = new Result();

		// Invalid attribute name
		String attribName = "ObjectEventId_1";
		// The returned descriptor is never inspected. Reaching the statement after the call means
		// no exception was thrown, and that alone makes the result FAILURE.
		CxObjectAttr boAttribute = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// object returned by the getAttrDesc(String) method
			boAttribute = contactBO.getAttrDesc(attribName);

			// Validation of the attribute object
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			// Only CxObjectNoSuchAttributeException counts as SUCCESS. Any unchecked exception
			// thrown instead is not caught here and leaves the method without a Result.
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#getAttrDesc(int) method with an invalid attribute Index.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttrDesc() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception.
	 *              FAILURE - If there is an unexpected exception or a non null attribute object is returned.
	 */
	public static Result getAttrDescAs4()
	{
		Result result = new Result();

		// Invalid attribute Index
		int attribIndex = -1;
		// -1 cannot be a position in any attribute list, so it serves as the invalid index here
		// and in the other index tests.
		CxObjectAttr boAttribute = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// object returned by the getAttrDesc(int) method
			boAttribute = contactBO.getAttrDesc(attribIndex);

			// Validation of the attribute object
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#getAttrDesc(String) method with a null attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttrDesc() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception.
	 *              FAILURE - If there is an unexpected exception or a non null attribute object is returned.
	 */
	public static Result getAttrDescAs5()
	{
		Result result = new Result();

		// Invalid attribute name [null]
		String attribName = null;
		// With a null name, getAttrDesc must signal the same checked exception as for an unknown
		// name. A NullPointerException would escape this method uncaught.
		CxObjectAttr boAttribute = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// object returned by the getAttrDesc(String) method
			boAttribute = contactBO.getAttrDesc(attribName);

			// Validation of the attribute object
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the object returned by the BusinessObjectInterface#getAttribute(String)
	 * with a valid attribute name, is "1".
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttribute() method returns a valid attribute object.
	 *              FAILURE - If the getAttribute() method throws an exception or hangs, or returns
	 *                        an incorrect attribute object
	 */
	public static Result getAttributeAs1()
	{
		Result result = new Result();

		String attribName = "ObjectEventId";
		Object attribValue  = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// The value is written before it is read, so the outcome does not depend on what earlier
		// tests left in ObjectEventId. Afterwards the shared object keeps "1" there. The
		// comparison uses equals, so an equal but distinct String instance also passes.
		try
		{
			// Set the attribute value
			contactBO.setAttrValue(attribName, new String("1"));
			// object returned by the getAttribute(String) method
			attribValue = contactBO.getAttribute(attribName);

			// Validation of the attribute object [MUST be a 1]
			result.actual = (attribValue != null && attribValue.equals("1")) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			// getAttribute alone only declares CxObjectNoSuchAttributeException, as
			// getAttributeAs2 shows. This second catch exists because setAttrValue also declares
			// CxObjectInvalidAttrException.
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#getAttribute(String) method with an invalid attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttribute() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception.
	 *              FAILURE - If there is an unexpected exception or a non null attribute object is returned.
	 */
	public static Result getAttributeAs2()
	{
		Result result = new Result();

		// Invalid attribute name
		String attribName = "ObjectEventId_1";
		// The read value is not inspected; only whether the lookup throws decides the result.
		Object attribValue  = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// object returned by the getAttribute(String) method
			attribValue = contactBO.getAttribute(attribName);

			// Validation of the attribute object
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#getAttribute(String) method with a null attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttribute() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception.
	 *              FAILURE - If there is an unexpected exception or a non null attribute object is returned.
	 */
	public static Result getAttributeAs3()
	{
		Result result = new Result();

		// Invalid attribute name [null]
		String attribName = null;
		// A null name must raise CxObjectNoSuchAttributeException. Unchecked exceptions are not
		// caught and propagate out of the test.
		Object attribValue  = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// object returned by the getAttribute(String) method
			attribValue = contactBO.getAttribute(attribName);

			// Validation of the attribute object
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the object returned by the BusinessObjectInterface#getAttribute(String)
	 * with a valid attribute name which has a null value, is null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttribute() returnes a correct attribute object.
	 *              FAILURE - If the getAttribute() returnes a incorrect object.
	 */
	public static Result getAttributeAs4()
	{
		Result result = new Result();

		// NV Attribute name with null value
		String attribName = "FirstName";
		Object attribValue  = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Set the attribute value
			contactBO.setAttrValue(attribName, null);

			// object returned by the getAttribute(String) method
			attribValue = contactBO.getAttribute(attribName);

			// Validation of the attribute object
			// [Expected: "value" returned should be NULL]
			result.actual = (attribValue == null) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the index returned by the BusinessObjectInterface#getAttributeIndex(String)
	 * with a valid attribute name, is greater than -1.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttributeIndex() method returns a valid index.
	 *              FAILURE - If the getAttributeIndex() method throws an exception or a negative
	 *                        index is returned.
	 */
	public static Result getAttributeIndexAs1()
	{
		Result result = new Result();

		String attribName = "ObjectEventId";
		// Index 0 passes; only a negative index fails.
		int attribIndex = -1;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Index returned by the getAttributeIndex(String) method
			attribIndex = contactBO.getAttributeIndex(attribName);

			// Validation of the attribute index
			result.actual = (attribIndex < 0) ? FAILURE : SUCCESS;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#getAttributeIndex(String) method with an invalid attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttributeIndex() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception.
	 *              FAILURE - If there is an unexpected exception or a non negative attribute index is returned.
	 */
	public static Result getAttributeIndexAs2()
	{
		Result result = new Result();

		// Invalid attribute name
		String attribName = "ObjectEventId_1";
		int attribIndex = -1;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Index returned by the getAttributeIndex(String) method
			attribIndex = contactBO.getAttributeIndex(attribName);

			// Validation of the attribute index
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#getAttributeIndex(String) method with a null attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttributeIndex() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception.
	 *              FAILURE - If there is an unexpected exception or a non negative attribute index is returned.
	 */
	public static Result getAttributeIndexAs3()
	{
		Result result = new Result();

		// Invalid attribute name [null]
		String attribName = null;
		// A null name must raise the checked exception rather than return an index.
		int attribIndex = -1;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Index returned by the getAttributeIndex(String) method
			attribIndex = contactBO.getAttributeIndex(attribName);

			// Validation of the attribute index
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the type returned by the BusinessObjectInterface#getAttributeType(String)
	 * with a valid attribute name, is 5 for a BO.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the attribute type returned is 5.
	 *              FAILURE - If the getAttributeType() method throws an exception or hangs, or returns
	 *                        an incorrect attribute type
	 */
	public static Result getAttributeTypeAs1()
	{
		Result result = new Result();

		String attribName = "ObjectEventId";
		// The expected type is the literal 5. The check fails as soon as the spec gives
		// ObjectEventId any other type code.
		int attribType = -1;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Obtain the attribute type
			attribType = contactBO.getAttributeType(attribName);

			// Validation of the attribute type
			// [Expected; Attribute type returned : 5]
			result.actual = (attribType == 5) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the type returned by the  BusinessObjectInterface#getAttributeType(int)
	 * with a valid attribute Index, is 5 for a BO.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the attribute type returned is 5.
	 *              FAILURE - If the getAttributeType() method throws an exception or hangs, or returns
	 *                        an incorrect attribute type
	 */
	public static Result getAttributeTypeAs2()
	{
		Result result = new Result();

		String attribName = "ObjectEventId";
		int attribIndex = -1;
		int attribType = -1;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Obtain the index and the attribute type
			attribIndex = contactBO.getAttributeIndex(attribName);
			// The index comes from the name lookup, so both overloads are checked against the same
			// attribute. A failed name lookup aborts before getAttributeType(int) is called.
			attribType = contactBO.getAttributeType(attribIndex);

			// Validation of the attribute type
			// [Expected; Attribute type returned : 5]
			result.actual = (attribType == 5) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#getAttributeType(String) method with an invalid attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttributeType() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception.
	 *              FAILURE - If there is an unexpected exception or a valid attribute type is returned.
	 */
	public static Result getAttributeTypeAs3()
	{
		Result result = new Result();

		// Invalid attribute name
		String attribName = "ObjectEventId_1";
		int attribType = -1;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Attribute type returned by the getAttributeType(String) method
			attribType = contactBO.getAttributeType(attribName);

			// Validation of the attribute type
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#getAttributeType(int) method with an invalid attribute Index.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttributeType() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception.
	 *              FAILURE - If there is an unexpected exception or a valid attribute type is returned.
	 */
	public static Result getAttributeTypeAs4()
	{
		Result result = new Result();

		// Invalid attribute Index
		int attribIndex = -1;
		// With index -1 the type lookup must throw. The -1 start value of attribType is not part
		// of the check.
		int attribType = -1;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Attribute type returned by the getAttributeType(int) method
			attribType = contactBO.getAttributeType(attribIndex);

			// Validation of the attribute type
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#getAttributeType(String) method with a null attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttributeType() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception.
	 *              FAILURE - If there is an unexpected exception or a valid attribute type is returned.
	 */
	public static Result getAttributeTypeAs5()
	{
		Result result = new Result();

		// Invalid attribute name [null]
		String attribName = null;
		int attribType = -1;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Attribute type returned by the getAttributeType(String) method
			attribType = contactBO.getAttributeType(attribName);

			// Validation of the attribute type
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the string returned by the BusinessObjectInterface#getAttrName(int)
	 * with a valid attribute Index, is correct or not.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the attribute name returned is valid.
	 *              FAILURE - If the getAttrName() method throws an exception or hangs, or returns
	 *                        an incorrect attribute name.
	 */
	public static Result getAttrNameAs1()
	{
		Result result = new Result();

		String attribName = "ObjectEventId";
		// The 0 start value is overwritten by the lookup and never reaches getAttrName.
		int attribIndex = 0;
		String attribNameRet = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// The returned name is compared case-insensitively, so a name differing only in letter
		// case passes. Only null or a differently spelled name fails.
		try
		{
			// Obtain the attribute Index
			attribIndex = contactBO.getAttributeIndex(attribName);

			// object returned by the getAttrName(int) method
			attribNameRet = contactBO.getAttrName(attribIndex);

			// Validation of the attribute object
			result.actual =
				(attribNameRet != null && attribNameRet.equalsIgnoreCase(attribName)) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#getAttrName(int) method with an invalid attribute index.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttrName() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception.
	 *              FAILURE - If there is an unexpected exception or a attribute name is returned.
	 */
	public static Result getAttrNameAs2()
	{
		Result result = new Result();

		// Invalid attribute index
		int attribIndex = -1;
		// With index -1 a name must not be returned; only the checked exception passes.
		String attribNameRet = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Name returned by the getAttrName(int) method
			attribNameRet = contactBO.getAttrName(attribIndex);

			// Validation of the attribute object
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the object returned by the BusinessObjectInterface#getAttrValue(String)
	 * with a valid attribute name, is "1".
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttrValue() returned a valid object.
	 *              FAILURE - If the getAttrValue() returned an invalid attribute object.
	 */
	public static Result getAttrValueAs1()
	{
		Result result = new Result();

		String attribName = "ObjectEventId";
		Object attribValue  = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// The value is written first, so the result does not depend on earlier tests. "1" is left
		// in ObjectEventId afterwards.
		try
		{
			// Set the attribute value
			contactBO.setAttrValue(attribName, new String("1"));

			// object returned by the getAttrValue(String) method
			attribValue = contactBO.getAttrValue(attribName);

			// Validation of the attribute object [MUST be "1"]
			result.actual =
				(attribValue != null && attribValue.equals("1")) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the object returned by the BusinessObjectInterface#getAttrValue(int)
	 * with a valid attribute index, is "1".
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttrValue() returned a valid object.
	 *              FAILURE - If the getAttrValue() returned an invalid attribute object.
	 */
	public static Result getAttrValueAs2()
	{
		Result result = new Result();

		String attribName = "ObjectEventId";
		int attribIndex = -1;
		Object attribValue  = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Obtain the index and set the attribute value
			attribIndex = contactBO.getAttributeIndex(attribName);
			// The value is written by name and read back by index. The test passes only if
			// getAttributeIndex and getAttrValue(int) address the same slot that
			// setAttrValue(String) wrote.
			contactBO.setAttrValue(attribName, new String("1"));

			// object returned by the getAttrValue(int) method
			attribValue = contactBO.getAttrValue(attribIndex);

			// Validation of the attribute object [MUST be "1"]
			result.actual =
				(attribValue != null && attribValue.equals("1")) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#getAttrValue(String) method with an invalid attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttrValue() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception.
	 *              FAILURE - If there is an unexpected exception or a non null attribute object is returned.
	 */
	public static Result getAttrValueAs3()
	{
		Result result = new Result();

		// Invalid attribute name
		String attribName = "ObjectEventId_1";
		Object attribValue  = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// object returned by the getAttrValue(String) method
			attribValue = contactBO.getAttrValue(attribName);

			// Validation of the attribute object
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#getAttrValue(String) method with a null attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttrValue() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception.
	 *              FAILURE - If there is an unexpected exception or a non null attribute object is returned.
	 */
	public static Result getAttrValueAs4()
	{
		Result result = new Result();

		// Invalid attribute name [null]
		String attribName = null;
		// A null name must raise CxObjectNoSuchAttributeException from getAttrValue(String).
		Object attribValue  = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// object returned by the getAttrValue(String) method
			attribValue = contactBO.getAttrValue(attribName);

			// Validation of the attribute object
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#getAttrValue(int) method with an invalid attribute Index.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttrValue() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception.
	 *              FAILURE - If there is an unexpected exception or a non null attribute object is returned.
	 */
	public static Result getAttrValueAs5()
	{
		Result result = new Result();

		// Invalid attribute Index
		int attribIndex = -1;
		// Index -1 must raise CxObjectNoSuchAttributeException from getAttrValue(int).
		Object attribValue  = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// object returned by the getAttrValue(int) method
			attribValue = contactBO.getAttrValue(attribIndex);

			// Validation of the attribute object
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the object returned by the BusinessObjectInterface#getAttrValue(String)
	 * with a valid attribute name which has a null value, is null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getAttrValue() returned a valid object.
	 *              FAILURE - If the getAttrValue() returned an invalid attribute object.
	 */
	public static Result getAttrValueAs6()
	{
		Result result = new Result();

		// NV Attribute name with null value
		String attribName = "FirstName";
		Object attribValue  = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// FirstName is left null on the shared object after this test.
		try
		{
			// Set the attribute value
			contactBO.setAttrValue(attribName, null);

			// object returned by the getAttrValue(String) method
			attribValue = contactBO.getAttrValue(attribName);

			// Validation of the attribute object
			// [Expected: "value" returned should be NULL]
			result.actual = (attribValue == null) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the string returned by the BusinessObjectInterface#getBusinessObjectVersion()
	 * is not null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getBusinessObjectVersion() returned a VALID string.
	 *              FAILURE - If the getBusinessObjectVersion() returned a incorrect string.
	 */
	public static Result getBusinessObjectVersionAs1()
	{
		Result result = new Result();
		// A null or empty version string fails.
		String boVersion = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// string returned by the getBusinessObjectVersion() method
		boVersion = contactBO.getBusinessObjectVersion();

		// Validation of the version string
		result.actual = (boVersion == null || boVersion.equals("")) ? FAILURE : SUCCESS;

		return result;
	}

	/**
	 * This class validates that the string returned by the BusinessObjectInterface#getDefaultAttrValue(String)
	 * with a valid attribute name, is not null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getDefaultAttrValue() returned a valid default string.
	 *              FAILURE - If the getDefaultAttrValue() returned an invalid default string.
	 */
	public static Result getDefaultAttrValueAs1()
	{
		Result result = new Result();

		// NV attribute name
		String attribName = "FirstName";
		String defAttribValue = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// object returned by the getDefaultAttrValue(String) method
			defAttribValue = contactBO.getDefaultAttrValue(attribName);

			// Validation
			result.actual =
				(defAttribValue == null || defAttribValue.equals("")) ? FAILURE : SUCCESS;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the string returned by the BusinessObjectInterface#getDefaultAttrValue(int)
	 * with a valid attribute index, is not null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getDefaultAttrValue() returned a valid default string.
	 *              FAILURE - If the getDefaultAttrValue() returned an invalid default string.
	 */
	public static Result getDefaultAttrValueAs2()
	{
		Result result = new Result();

		// NV attribute name
		String attribName = "FirstName";
		int attribIndex = -1;
		String defAttribValue = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// object returned by the getDefaultAttrValue(int) method
			attribIndex = contactBO.getAttributeIndex(attribName);
			// The index is resolved from the name, so both overloads are exercised on the same
			// attribute with the same expected default.
			defAttribValue = contactBO.getDefaultAttrValue(attribIndex);

			// Validation
			result.actual =
				(defAttribValue == null || defAttribValue.equals("")) ? FAILURE : SUCCESS;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#getDefaultAttrValue(String) method with an invalid attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getDefaultAttrValue() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception.
	 *              FAILURE - If there is an unexpected exception or a non null string is returned.
	 */
	public static Result getDefaultAttrValueAs3()
	{
		Result result = new Result();

		// Invalid attribute name
		String attribName = "ObjectEventId_1";
		String defAttribValue = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// object returned by the getDefaultAttrValue(String) method
			defAttribValue = contactBO.getDefaultAttrValue(attribName);

			// Validation of the default string
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#getDefaultAttrValue(int) method with an invalid attribute index.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getDefaultAttrValue() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception.
	 *              FAILURE - If there is an unexpected exception or a non null string is returned.
	 */
	public static Result getDefaultAttrValueAs4()
	{
		Result result = new Result();

		// Invalid attribute index
		int attribIndex = -1;
		// Index -1 must raise the checked exception from getDefaultAttrValue(int).
		String defAttribValue = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// object returned by the getDefaultAttrValue(int) method
			defAttribValue = contactBO.getDefaultAttrValue(attribIndex);

			// Validation of the default string
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the string returned by the BusinessObjectInterface#getDefaultAttrValue(String)
	 * with a valid attribute name, which has a null default value, is null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getDefaultAttrValue() returned a null string.
	 *              FAILURE - If the getDefaultAttrValue() returned a non-null string.
	 */
	public static Result getDefaultAttrValueAs5()
	{
		Result result = new Result();

		// Attribute with no default value
		String attribName = "Suffix";
		String defAttribValue = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// string returned by the getDefaultAttrValue() method
			defAttribValue = contactBO.getDefaultAttrValue(attribName);

			// Validation
			// [Expected: The default string should be null]
			result.actual = (defAttribValue == null) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			// This message ends with a period, unlike the same message in other tests. A report
			// matching on the exact text must allow for both forms.
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException.";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the string returned by the BusinessObjectInterface#getName()
	 * is not null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getName() returned a valid string.
	 *              FAILURE - If the getName() returned an invalid string.
	 */
	public static Result getNameAs1()
	{
		Result result = new Result();
		// A null or empty name fails.
		String boName = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// string returned by the getName() method
		boName = contactBO.getName();

		// Validation of the BO name
		result.actual = (boName == null || boName.equals("")) ? FAILURE : SUCCESS;

		return result;
	}

	/**
	 * This class validates that the object returned by the BusinessObjectInterface#getParentBusinessObject()
	 * for the BO attribute of a BO is not null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getParentBusinessObject() returned the parent BO object.
	 *              FAILURE - If the getParentBusinessObject() returned an invalid BO object.
	 */
	public static Result getParentBusinessObjectAs1()
	{
		Result result = new Result();

		BusinessObjectInterface parentBO = null;
		BusinessObjectInterface addressBO = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// makeNewAttrObject's result is cast to BusinessObjectInterface. A value of another type
		// would raise ClassCastException, which is not caught here.
		try
		{
			// Create a child BO instance and set it to the
			// attribute value of the parent BO
			addressBO = (BusinessObjectInterface)
			contactBO.makeNewAttrObject("Address");
			if (addressBO != null) {
				// The child is attached to the shared contactBO, so Address stays populated for
				// every test that runs afterwards.
				contactBO.setAttrValue("Address", addressBO);
			}
			// BO is not created for the attribute
			else {
				// actual becomes "FAILURE creating child BO instance" rather than the bare
				// constant, and error stays unset.
				result.actual = FAILURE + " creating child BO instance";
				return result;
			}
			// Obtain the BO from the parent BO, and call the
			BusinessObjectInterface attribBO =
				(BusinessObjectInterface) contactBO.getAttrValue("Address");
			// getParentBusinessObject() method
			parentBO = attribBO.getParentBusinessObject();

			// Validation of the BO returned by the call to the
			// getParentBusinessObejct() method
			result.actual = (parentBO != null) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the object returned by the BusinessObjectInterface#getParentBusinessObject()
	 * for BOs other than a BO attribute of a business object is null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getParentBusinessObject() returned a null BO object.
	 *              FAILURE - If the getParentBusinessObject() returned an non null BO object.
	 */
	public static Result getParentBusinessObjectAs2()
	{
		Result result = new Result();

		// contactBO was created directly, not as an attribute value, so it must report no parent
		// even when earlier tests attached children to it.
		BusinessObjectInterface parentBO = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// call the getParentBusinessObject() method
		parentBO = contactBO.getParentBusinessObject();

		// Validation of the BO returned by the call to the
		// getParentBusinessObejct() method
		result.actual = (parentBO == null) ? SUCCESS : FAILURE;

		return result;
	}

	/**
	 * This class validates that the string returned by the BusinessObjectInterface#getVerb()
	 * is not null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getVerb() returned a valid string.
	 *              FAILURE - If the getVerb() returned an invalid string.
	 */
	public static Result getVerbAs1()
	{
		Result result = new Result();
		String activeVerb = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// Setting "Retrieve" first makes the outcome independent of an earlier setVerb(null).
		// "Retrieve" must be a verb the Contact spec accepts, otherwise BusObjInvalidVerbException
		// ends up in actual.
		try
		{
			// Change the active verb name to "Retrieve"
			contactBO.setVerb("Retrieve");
			// string returned by the getVerb() method
			activeVerb = contactBO.getVerb();

			// Validation of the verb string
			result.actual = (activeVerb == null || activeVerb.equals("")) ? FAILURE : SUCCESS;
		}
		catch (BusObjInvalidVerbException ex) {
			result.actual = "EXCEPTION: BusObjInvalidVerbException.";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the string returned by the BusinessObjectInterface#getVerb()
	 * after BusinessObjectInterface#setVerb(String) is called with null, is null or empty.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getVerb() returned a null string.
	 *              FAILURE - If the getVerb() returned a non-null string .
	 */
	public static Result getVerbAs2()
	{
		Result result = new Result();
		String activeVerb = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// After this test the shared object has a null or empty verb until another test sets one.
		// setVerb(null) must not raise BusObjInvalidVerbException.
		try
		{
			// Change the active verb name to "null"
			contactBO.setVerb(null);
			// string returned by the getVerb() method
			activeVerb = contactBO.getVerb();

			// Validation of the verb string
			// [Expected: Verb should be null or empty]
			result.actual = (activeVerb == null || activeVerb.equals("")) ? SUCCESS : FAILURE;
		}
		catch (BusObjInvalidVerbException ex) {
			result.actual = "EXCEPTION: BusObjInvalidVerbException.";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the string returned by the BusinessObjectInterface#getVerbAppText(String)
	 * with a valid verb name, is not null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getVerbAppText() returned a non-null string.
	 *              FAILURE - If the getVerbAppText() returned an a null string
	 *                        or an invalid string.
	 */
	public static Result getVerbAppTextAs1()
	{
		Result result = new Result();
		// The Contact spec must carry non-empty application text for the "Retrieve" verb, which is
		// passed by name.
		String verbAppSpecificText = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// string returned by the getVerbAppText() method
		verbAppSpecificText = contactBO.getVerbAppText("Retrieve");

		// Validation of the verb string
		result.actual =
			(verbAppSpecificText == null || verbAppSpecificText.equals("")) ? FAILURE : SUCCESS;

		return result;
	}

	/**
	 * This class validates that the string returned by the BusinessObjectInterface#getVerbAppText(String)
	 * for the "Create" verb, is null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getVerbAppText() returned a null string.
	 *              FAILURE - If the getVerbAppText() returned a non-null string.
	 */
	public static Result getVerbAppTextAs2()
	{
		Result result = new Result();
		// "Create" must be a supported verb with no application text. Only null passes, so an
		// empty string counts as FAILURE. isVerbSupportedAs1 relies on the same verb being
		// supported.
		String verbAppSpecificText = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// string returned by the getVerbAppText() method
		verbAppSpecificText = contactBO.getVerbAppText("Create");

		// Validation of the verb string
		// [Expected: Application specific string is null]
		result.actual = (verbAppSpecificText == null) ? SUCCESS : FAILURE;

		return result;
	}

	/**
	 * This class validates that the attribute of a BO has a blank value when the
	 * BusinessObjectInterface#isBlank(String) is invoked with a valid attribute name. Here
	 * "N/A" value in the adapter.ini file indicates a "blank" value.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the isBlank() method returns "true".
	 *              FAILURE - If the isBlank() method throws an exception or hangs, or returns
	 *                        an "false"
	 */
	public static Result isBlankAs1()
	{
		Result result = new Result();

		// getBlankValue() is used instead of a literal, so the test follows whatever blank keyword
		// the connector configuration defines. FirstName keeps that blank marker afterwards.
		String attribName = "FirstName";

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Set the attribute value to "N/A" which indicates a "blank" value
			contactBO.setAttrValue(attribName, JavaConnectorUtil.getBlankValue());

			// Validation of the attribute
			// [Expected: isBlank() method should return "true"]
			result.actual = (contactBO.isBlank(attribName)) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the attribute of a BO has a blank value when the
	 * BusinessObjectInterface#isBlank(int) is invoked with a valid attribute index. Here
	 * "N/A" value in the adapter.ini file indicates a "blank" value.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the isBlank() method returns "true".
	 *              FAILURE - If the isBlank() method throws an exception or hangs, or returns
	 *                        an "false"
	 */
	public static Result isBlankAs2()
	{
		Result result = new Result();

		String attribName = "FirstName";
		// setAttrValue addresses FirstName by name, while isBlank(int) uses the index taken first.
		// Both must refer to the same attribute.
		int attribIndex = -1;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Obtain the index
			attribIndex = contactBO.getAttributeIndex(attribName);
			// Set the attribute value to "N/A" which indicates a "blank" value
			contactBO.setAttrValue(attribName, JavaConnectorUtil.getBlankValue());

			// Validation of the attribute
			result.actual = (contactBO.isBlank(attribIndex)) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the attribute of a BO does not have a blank value when the
	 * BusinessObjectInterface#isBlank(String) is invoked with a valid attribute name. Here
	 * "NULL" value in the adapter.ini file indicates an "ignore" value.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the isBlank() method returns "false".
	 *              FAILURE - If the isBlank() method throws an exception or hangs, or returns
	 *                        an "true".
	 */
	public static Result isBlankAs3()
	{
		Result result = new Result();

		String attribName = "FirstName";
		int attribIndex = -1;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// The ignore marker is written here. The test passes only if isBlank reports false for it,
		// so the configured blank and ignore keywords must differ.
		try
		{
			// Set the attribute value to "NULL" which indicates a "Ignore" value
			contactBO.setAttrValue(attribName, JavaConnectorUtil.getIgnoreValue());

			// Validation of the attribute
			// [Expected: isBlank() should return "false" for IGNORE value]
			result.actual = (!contactBO.isBlank(attribName)) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the attribute of a BO does not have a blank value when the
	 * BusinessObjectInterface#isBlank(int) is invoked with a valid attribute index. Here
	 * "NULL" value in the adapter.ini file indicates an "ignore" value.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the isBlank() method returns "false".
	 *              FAILURE - If the isBlank() method throws an exception or hangs, or returns
	 *                        an "true"
	 */
	public static Result isBlankAs4()
	{
		Result result = new Result();

		String attribName = "FirstName";
		int attribIndex = -1;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// The ignore marker is written and the index read afterwards. isBlank(int) must report
		// false for an ignore value just as the name overload does.
		try
		{
			// Set the attribute value to "NULL" which indicates a "Ignore" value
			contactBO.setAttrValue(attribName, JavaConnectorUtil.getIgnoreValue());
			// Obtain the index
			attribIndex = contactBO.getAttributeIndex(attribName);

			// Validation of the attribute
			// [Expected: isBlank() should return "false" for IGNORE value]
			result.actual = (!contactBO.isBlank(attribIndex)) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the BusinessObjectInterface#isBlank(String) method returns "false"
	 * when called with a null attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the isBlank() method returns "false".
	 *              FAILURE - If the isBlank() method throws an exception or hangs, or returns
	 *                        an "true"
	 */
	public static Result isBlankAs5()
	{
		Result result = new Result();

		// Null attribute name
		String attribName = null;

		// No try block is needed because isBlank(String) declares no checked exception. A null
		// name must therefore produce false, and anything unchecked thrown instead leaves the
		// method without a Result.
		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// Validation of the attribute
		// [Expected: isBlank() should return "false" for null attribute name]
		result.actual = (!contactBO.isBlank(attribName)) ? SUCCESS : FAILURE;

		return result;
	}

	/**
	 * This class validates that the BusinessObjectInterface#isBlank(int) method returns "false"
	 * when called with an invalid attribute index.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the isBlank() method returns "false".
	 *              FAILURE - If the isBlank() method throws an exception or hangs, or returns
	 *                        an "true"
	 */
	public static Result isBlankAs6()
	{
		Result result = new Result();

		// Invalid attribute Index
		int attribIndex = -1;

		// isBlank(int) likewise declares no checked exception. With index -1 it must return false,
		// whereas the getters below throw CxObjectNoSuchAttributeException for the same index.
		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// Validation of the attribute
		// [Expected: isBlank() should return "false" for invalid attribute index]
		result.actual = (!contactBO.isBlank(attribIndex)) ? SUCCESS : FAILURE;

		return result;
	}

	/**
	 * This class validates that the attribute of a BO has an IGNORE value when the
	 * BusinessObjectInterface#isIgnore(String) is invoked with a valid attribute name. Here
	 * "NULL" value in the adapter.ini file indicates an "ignore" value.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the isIgnore() method returns "true".
	 *              FAILURE - If the isIgnore() method throws an exception or hangs, or returns
	 *                        an "false"
	 */
	public static Result isIgnoreAs1()
	{
		Result result = new Result();

		String attribName = "FirstName";

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// getIgnoreValue() is used instead of a literal, so the check follows the configured
		// ignore keyword. FirstName keeps that marker afterwards.
		try
		{
			// Set the attribute value to "NULL" which indicates a "Ignore" value
			contactBO.setAttrValue(attribName, JavaConnectorUtil.getIgnoreValue());

			// Validation of the attribute
			// [Expected: isIgnore() method should return "true"]
			result.actual = (contactBO.isIgnore(attribName)) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the attribute of a BO has an IGNORE value when the
	 * BusinessObjectInterface#isIgnore(int) is invoked with a valid attribute index. Here
	 * "NULL" value in the adapter.ini file indicates an "ignore" value.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the isIgnore() method returns "true".
	 *              FAILURE - If the isIgnore() method throws an exception or hangs, or returns
	 *                        an "false"
	 */
	public static Result isIgnoreAs2()
	{
		Result result = new Result();

		String attribName = "FirstName";
		int attribIndex = -1;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// The marker is written by name and checked by index, so both must resolve to FirstName.
		try
		{
			// Set the attribute value to "NULL" which indicates a "Ignore" value
			contactBO.setAttrValue(attribName, JavaConnectorUtil.getIgnoreValue());
			// Obtain the index
			attribIndex = contactBO.getAttributeIndex(attribName);

			// Validation of the attribute
			result.actual = (contactBO.isIgnore(attribIndex)) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the attribute of a BO does not have an IGNORE value when the
	 * BusinessObjectInterface#isIgnore(String) is invoked with a valid attribute name. Here
	 * "N/A" value in the adapter.ini file indicates a "blank" value.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the isIgnore() method returns "false".
	 *              FAILURE - If the isIgnore() method throws an exception or hangs, or returns
	 *                        an "true".
	 */
	public static Result isIgnoreAs3()
	{
		Result result = new Result();

		String attribName = "FirstName";

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// The blank marker must not be reported as ignore; this is the counterpart of isBlankAs3.
		try
		{
			// Set the attribute value to "N/A" which indicates a "blank" value
			contactBO.setAttrValue(attribName, JavaConnectorUtil.getBlankValue());

			// Validation of the attribute
			// [Expected: isIgnore() should return "false" for BLANK value]
			result.actual = (!contactBO.isIgnore(attribName)) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the attribute of a BO does not have an IGNORE value when the
	 * BusinessObjectInterface#isIgnore(int) is invoked with a valid attribute index. Here
	 * "N/A" value in the adapter.ini file indicates a "blank" value.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the isIgnore() method returns "false".
	 *              FAILURE - If the isIgnore() method throws an exception or hangs, or returns
	 *                        an "true"
	 */
	public static Result isIgnoreAs4()
	{
		Result result = new Result();

		String attribName = "FirstName";
		int attribIndex = -1;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// This is the index form of the check above: a blank value must give isIgnore(int) false.
		try
		{
			// Set the attribute value to "N/A" which indicates a "blank" value
			contactBO.setAttrValue(attribName, JavaConnectorUtil.getBlankValue());
			// Obtain the index
			attribIndex = contactBO.getAttributeIndex(attribName);

			// Validation of the attribute
			// [Expected: isIgnore() should return "false" for BLANK value]
			result.actual = (!contactBO.isIgnore(attribIndex)) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the BusinessObjectInterface#isIgnore(String) method returns "false"
	 * when called with a null attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the isIgnore() method returns "false".
	 *              FAILURE - If the isIgnore() method throws an exception or hangs, or returns
	 *                        an "true"
	 */
	public static Result isIgnoreAs5()
	{
		Result result = new Result();

		// Null attribute name
		String attribName = null;

		// isIgnore(String) declares no checked exception, so a null name must give false. An
		// unchecked exception would escape this method.
		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// Validation of the attribute
		// [Expected: isIgnore() should return "false" for null attribute name]
		result.actual = (!contactBO.isIgnore(attribName)) ? SUCCESS : FAILURE;

		return result;
	}

	/**
	 * This class validates that the BusinessObjectInterface#isIgnore(int) method returns "false"
	 * when called with an invalid attribute index.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the isIgnore() method returns "false".
	 *              FAILURE - If the isIgnore() method throws an exception or hangs, or returns
	 *                        an "true".
	 */
	public static Result isIgnoreAs6()
	{
		Result result = new Result();

		// Invalid attribute index
		int attribIndex = -1;

		// As with isBlank(int), -1 must give false from isIgnore(int) rather than an exception.
		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// Validation of the attribute
		// [Expected: isIgnore() should return "false" for invalid attribute index]
		result.actual = (!contactBO.isIgnore(attribIndex)) ? SUCCESS : FAILURE;

		return result;
	}

	/**
	 * This class validates that the BusinessObjectInterface#isVerbSupported(String) method
	 * returns "true" when called with a valid verb name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the isVerbSupported() method returns "true".
	 *              FAILURE - If the isVerbSupported() method throws an exception or hangs,
	 *                        or returns an "false"
	 */
	public static Result isVerbSupportedAs1()
	{
		Result result = new Result();

		// Valid verb name
		String verbName = "Create";

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// Validation of the business object verb
		// [Expected: Verb is supported, so isVerbSupported() should return "true"]
		result.actual = (contactBO.isVerbSupported(verbName)) ? SUCCESS : FAILURE;

		return result;
	}

	/**
	 * This class validates that the BusinessObjectInterface#isVerbSupported(String) method
	 * returns "false" when called with an invalid verb name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the isVerbSupported() method returns "false".
	 *              FAILURE - If the isVerbSupported() method throws an exception or hangs,
	 *                        or returns an "true".
	 */
	public static Result isVerbSupportedAs2()
	{
		Result result = new Result();

		// Invalid verb name
		String verbName = "CreateObject";

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// Validation of the business object verb
		// [Expected: isVerbSupported() should return "false" for an unsupported verb]
		result.actual = (!contactBO.isVerbSupported(verbName)) ? SUCCESS : FAILURE;

		return result;
	}

	/**
	 * This class validates that the BusinessObjectInterface#isVerbSupported(String) method
	 * returns "false" when called with a null verb name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the isVerbSupported() method returns "false".
	 *              FAILURE - If the isVerbSupported() method throws an exception or hangs,
	 *                        or returns an "true".
	 */
	public static Result isVerbSupportedAs3()
	{
		Result result = new Result();

		// Null verb name
		String verbName = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// Validation of the business object verb
		// [Expected: isVerbSupported() should return "false" for a null verb name]
		result.actual = (!contactBO.isVerbSupported(verbName)) ? SUCCESS : FAILURE;

		return result;
	}

	/**
	 * This class validates that the object returned by the BusinessObjectInterface#makeNewAttrObject(int)
	 * method when called with a valid attribute index, is not null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the makeNewAttrObject() returned a valid BO.
	 *              FAILURE - If the makeNewAttrObject() returned an null BO.
	 */
	public static Result makeNewAttrObjectAs1()
	{
		Result result = new Result();

		// Address is an BO Attribute
		String attribName = "Address";
		// "Address" must be a BO-typed attribute of Contact.
		int attribIndex = -1;
		BusinessObjectInterface addressBO = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// A missing Address makes the name lookup throw before makeNewAttrObject(int) is reached.
		// The new object is not attached, so contactBO itself is unchanged by this test.
		try
		{
			// Obtain the index of the Address attribute
			attribIndex = contactBO.getAttributeIndex(attribName);

			// Create only the child BO object, but dont set it to the
			// attribute value of the parent BO (via the setAttrValue() call
			addressBO = (BusinessObjectInterface)
			contactBO.makeNewAttrObject(attribIndex);

			// Validation of the created BO attribute
			result.actual = (addressBO != null) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the object returned by the BusinessObjectInterface#makeNewAttrObject(String)
	 * method when called with a valid attribute name, is not null.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the makeNewAttrObject() returned a valid BO.
	 *              FAILURE - If the makeNewAttrObject() returned an null BO.
	 */
	public static Result makeNewAttrObjectAs2()
	{
		Result result = new Result();

		// Address is an BO Attribute
		String attribName = "Address";
		BusinessObjectInterface addressBO = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// Only a non-null result is required; the type of the created object is checked only by
		// the cast.
		try
		{
			// Create only the child BO object, but dont set it to the
			// attribute value of the parent BO (via the setAttrValue() call
			addressBO = (BusinessObjectInterface)
			contactBO.makeNewAttrObject(attribName);

			// Validation of the created BO attribute
			result.actual = (addressBO != null) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that a CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#makeNewAttrObject(int) method with an invalid attribute index.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the makeNewAttrObject() method throws the expected
	 *              CxObjectNoSuchAttributeException exception.
	 *              FAILURE - If there is an unexpected exception or an attribute object is returned.
	 */
	public static Result makeNewAttrObjectAs3()
	{
		Result result = new Result();

		// Incorrect attribute index
		int attribIndex = -1;
		BusinessObjectInterface attributeBO = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// The object that would be returned is never inspected; reaching the next statement means
		// no exception and gives FAILURE.
		try
		{
			// Create only the child BO object, but dont set it to the
			// attribute value of the parent BO (via the setAttrValue() call
			attributeBO = (BusinessObjectInterface)
			contactBO.makeNewAttrObject(attribIndex);

			// Validation of the created attribute object
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that a CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#makeNewAttrObject(String) method with an invalid attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the makeNewAttrObject() method throws the expected
	 *              CxObjectNoSuchAttributeException exception.
	 *              FAILURE - If there is an unexpected exception or an attribute object is returned.
	 */
	public static Result makeNewAttrObjectAs4()
	{
		Result result = new Result();

		// Incorrect attribute name
		String attribName = "ObjectEventId_1";
		BusinessObjectInterface attributeBO = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// An unknown name must raise CxObjectNoSuchAttributeException before any child object is
		// built.
		try
		{
			// Create only the child BO object, but dont set it to the
			// attribute value of the parent BO (via the setAttrValue() call
			attributeBO = (BusinessObjectInterface)
			contactBO.makeNewAttrObject(attribName);

			// Validation of the created attribute object
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that a CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#makeNewAttrObject(String) method with a null attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the makeNewAttrObject() method throws the expected
	 *              CxObjectNoSuchAttributeException exception.
	 *              FAILURE - If there is an unexpected exception or an attribute object is returned.
	 */
	public static Result makeNewAttrObjectAs5()
	{
		Result result = new Result();

		// Incorrect attribute name
		String attribName = null;
		BusinessObjectInterface attributeBO = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// A null name must raise CxObjectNoSuchAttributeException; unchecked exceptions are not
		// caught.
		try
		{
			// Create only the child BO object, but dont set it to the
			// attribute value of the parent BO (via the setAttrValue() call
			attributeBO = (BusinessObjectInterface)
			contactBO.makeNewAttrObject(attribName);

			// Validation of the created attribute object
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the value set by the BusinessObjectInterface#setAttributeWithCreate()
	 * is returned by BusinessObjectInterface#getAttrValue(String).
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the attribute holds the value that was set.
	 *              FAILURE - If the attribute holds a different value.
	 */
	public static Result setAttributeWithCreateAs1()
	{
		Result result = new Result();

		// Create ContactId attribute object and then set its value to "1"
		String attribName = "ContactId";
		String attribValue = "1";

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// attribValue.equals(...) puts the known value on the left, so a null read-back gives
		// FAILURE rather than a NullPointerException.
		try
		{
			// Create the child attribute & set its value to "1"
			contactBO.setAttributeWithCreate(attribName, attribValue);

			// Validation
			result.actual =
				(attribValue.equals(contactBO.getAttrValue(attribName))) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}
		catch (BusObjSpecNameNotFoundException ex) {
			// The catch is only legal because setAttributeWithCreate declares
			// BusObjSpecNameNotFoundException. getAttrValue on its own declares only
			// CxObjectNoSuchAttributeException, as getAttrValueAs3 shows.
			result.actual = "EXCEPTION: BusObjSpecNameNotFoundException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#setAttributeWithCreate(String, Object) method with an invalid
	 * attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the setAttributeWithCreate() method throws the expected
	 *              CxObjectNoSuchAttributeException exception.
	 *              FAILURE - If there is an unexpected exception or a attribute object is returned.
	 */
	public static Result setAttributeWithCreateAs2()
	{
		Result result = new Result();

		// Create incorrect attribute object and then set its value to "1"
		String attribName = "ObjectEventId_1";
		String attribValue = "1";

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// An unknown name must be rejected with CxObjectNoSuchAttributeException. The other two
		// checked exceptions are recorded as unexpected.
		try
		{
			// Create the child attribute & set its value to "1"
			contactBO.setAttributeWithCreate(attribName, attribValue);

			// Validation
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}
		catch (BusObjSpecNameNotFoundException ex) {
			result.actual = "EXCEPTION: BusObjSpecNameNotFoundException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the CxObjectInvalidAttrException exception is thrown
	 * by the BusinessObjectInterface#setAttributeWithCreate(String, Object) method with a valid
	 * attribute name, but invalid attribute type.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the setAttributeWithCreate() method throws the expected
	 *              CxObjectInvalidAttrException exception.
	 *              FAILURE - If there is an unexpected exception or a valid attribute object is returned.
	 */
	public static Result setAttributeWithCreateAs3()
	{
		Result result = new Result();

		// Set the Address attribute to a value of the wrong type
		// [Address should be a BO attribute, here its being set as int]
		String attribName = "Address";
		// An Integer is offered for Address, which the other tests use as a BO attribute. Only
		// CxObjectInvalidAttrException counts as SUCCESS; CxObjectNoSuchAttributeException would
		// mean Address is missing from the spec.
		Integer attribValue = new Integer(-1);

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Create the child attribute & set its value to -1
			contactBO.setAttributeWithCreate(attribName, attribValue);

			// Validation
			// [Expected: CxObjectInvalidAttrException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = SUCCESS;
		}
		catch (BusObjSpecNameNotFoundException ex) {
			result.actual = "EXCEPTION: BusObjSpecNameNotFoundException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that a exception is thrown by the BusinessObjectInterface#setAttributeWithCreate(String, Object)
	 * method with an invalid business object attribute.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the BusObjSpecNameNotFoundException exception is thrown.
	 *              FAILURE - If there is an unexpected exception or a BO attribute object is returned.
	 */
	public static Result setAttributeWithCreateAs4()
	{
		Result result = new Result();

		// "ContactCustomer" is used here as the name of an attribute of Contact, and the value
		// offered is an object built from a different spec name.
		String attribName = "ContactCustomer";

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// creates a BusinessObjectInterface object that does not correspond to the
			// attribType of the attribute, which will be created.
			BusinessObjectInterface attribValue =
				JavaConnectorUtil.createBusinessObject("ContactCustomer1");
			// Both createBusinessObject("ContactCustomer1") above and this call can throw
			// BusObjSpecNameNotFoundException. The single catch below turns either into SUCCESS.
			// If the "ContactCustomer1" spec is missing, the test passes before
			// setAttributeWithCreate is ever reached.
			contactBO.setAttributeWithCreate(attribName, attribValue);

			// Validation
			// [Expected: BusObjSpecNameNotFoundException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}
		catch (BusObjSpecNameNotFoundException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that a CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#setAttributeWithCreate(String, Object) method with
	 * a null attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the setAttributeWithCreate() method throws the expected
	 *              CxObjectNoSuchAttributeException exception.
	 *              FAILURE - If there is an unexpected exception or a attribute object is returned.
	 */
	public static Result setAttributeWithCreateAs5()
	{
		Result result = new Result();

		// Create incorrect attribute object and then set its value to "1"
		String attribName = null;
		String attribValue = "1";

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// A null name with a valid value must raise CxObjectNoSuchAttributeException.
		try
		{
			// Create the child attribute & set its value to "1"
			contactBO.setAttributeWithCreate(attribName, attribValue);

			// Validation
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}
		catch (BusObjSpecNameNotFoundException ex) {
			result.actual = "EXCEPTION: BusObjSpecNameNotFoundException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the value set by the BusinessObjectInterface#setAttrValue(String, Object)
	 * when called with a valid attribute name, is returned by BusinessObjectInterface#getAttrValue(String).
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the attribute holds the value that was set.
	 *              FAILURE - If the attribute holds a different value.
	 */
	public static Result setAttrValueAs1()
	{
		Result result = new Result();

		String attribName = "ContactId";
		String attribValue = "1";

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// The known value is compared on the left, so a null read-back yields FAILURE. "1" is left
		// in ContactId afterwards.
		try
		{
			// Set the attribute value to "1"
			contactBO.setAttrValue(attribName, attribValue);

			// Validation of the attribute object
			result.actual =
				(attribValue.equals(contactBO.getAttrValue(attribName))) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that the value set by the BusinessObjectInterface#setAttrValue(int, Object)
	 * when called with a valid attribute index, is returned by BusinessObjectInterface#getAttrValue(String).
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the attribute holds the value that was set.
	 *              FAILURE - If the attribute holds a different value.
	 */
	public static Result setAttrValueAs2()
	{
		Result result = new Result();

		// Set the ContactId attribute value to "1"
		String attribName = "ContactId";
		int attribIndex = -1;
		String attribValue = "1";

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Set the attribute value to "1"
			attribIndex = contactBO.getAttributeIndex(attribName);
			// This is the reverse of getAttrValueAs2: the value is written by index and read back
			// by name, so both lookups must agree on the slot.
			contactBO.setAttrValue(attribIndex, attribValue);

			// Validation of the attribute object
			result.actual =
				(attribValue.equals(contactBO.getAttrValue(attribName))) ? SUCCESS : FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that a CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#setAttrValue(String, Object) method with an invalid
	 * attribute name.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the setAttrValue() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception
	 *              FAILURE - If there is an unexpected exception or no exception is thrown
	 */
	public static Result setAttrValueAs3()
	{
		Result result = new Result();

		// Invalid attribute name
		String attribName = "ObjectEventId_1";
		String attribValue = "1";

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// An unknown name must raise CxObjectNoSuchAttributeException;
		// CxObjectInvalidAttrException counts as unexpected.
		try
		{
			// Set the attribute value to "1"
			contactBO.setAttrValue(attribName, attribValue);

			// Validation of the attribute object
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that a CxObjectNoSuchAttributeException exception is thrown
	 * by the BusinessObjectInterface#setAttrValue(int, Object) method with an invalid
	 * attribute index.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the setAttrValue() method throws the expected CxObjectNoSuchAttributeException
	 *                        exception
	 *              FAILURE - If there is an unexpected exception or no exception is thrown
	 */
	public static Result setAttrValueAs4()
	{
		Result result = new Result();

		// Invalid attribute index
		int attribIndex = -1;
		String attribValue = "1";

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Index -1 must raise CxObjectNoSuchAttributeException from setAttrValue(int).
			contactBO.setAttrValue(attribIndex, attribValue);

			// Validation of the attribute object
			// [Expected: CxObjectNoSuchAttributeException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = SUCCESS;
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that a CxObjectInvalidAttrException exception is thrown
	 * by the BusinessObjectInterface#setAttrValue(String, Object) method with a
	 * valid attribute name, but invalid attribute type.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the setAttrValue() method throws the expected CxObjectInvalidAttrException
	 *                        exception
	 *              FAILURE - If there is an unexpected exception or no exception is thrown
	 */
	public static Result setAttrValueAs5()
	{
		Result result = new Result();

		// Set the Address attribute to a value of the wrong type
		// [Address should be a dynamic BO attribute, here its being set as int]
		String attribName = "Address";
		// The same wrong-type value as in setAttributeWithCreateAs3, this time through
		// setAttrValue. Only CxObjectInvalidAttrException passes.
		Integer attribValue = new Integer(-1);

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Set the attribute value to -1
			contactBO.setAttrValue(attribName, attribValue);

			// Validation
			// [Expected: CxObjectInvalidAttrException exception]
			result.actual = FAILURE;
		}
		catch (CxObjectNoSuchAttributeException ex) {
			result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
			result.error = new JtsException(ex);
		}
		catch (CxObjectInvalidAttrException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the BusinessObjectInterface#setDefaultAttrValues method
	 * doesn't throw any exception while setting default values for all attributes.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the setDefaultAttrValues() method doesn't throw any exception.
	 *              FAILURE - If the setDefaultAttrValues() method throws any exception.
	 */
	public static Result setDefaultAttrValuesAs1()
	{
		Result result = new Result();

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// All the attributes are set to their default value
		contactBO.setDefaultAttrValues();

		// SUCCESS is set unconditionally because setDefaultAttrValues declares no checked
		// exception. The only way this test does not return SUCCESS is an unchecked exception
		// escaping the method. The call acts on the shared contactBO, so whatever it changes is
		// seen by every later test.
		result.actual = SUCCESS;

		return result;
	}

	/**
	 * This class validates that the BusinessObjectInterface#setDefaultAttrValues method
	 * doesn't throw any exception while setting default values for an attribute, which has
	 * a non-null default value specified.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the setDefaultAttrValues() method doesn't throw any exception.
	 *              FAILURE - If the setDefaultAttrValues() method throws any exception.
	 */
	public static Result setDefaultAttrValuesAs2()
	{
		Result result = new Result();

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// All the attributes are set to their default value
		contactBO.setDefaultAttrValues();

		// This runs the same call as setDefaultAttrValuesAs1. No single attribute is targeted; the
		// call covers the whole object.
		result.actual = SUCCESS;

		return result;
	}

	/**
	 * This class validates that the BusinessObjectInterface#setDefaultAttrValues method
	 * doesn't throw any exception while setting default values for an attribute, which
	 * has no default value specfied.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the setDefaultAttrValues() method doesn't throw any exception.
	 *              FAILURE - If the setDefaultAttrValues() method throws any exception.
	 */
	public static Result setDefaultAttrValuesAs3()
	{
		Result result = new Result();

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// All the attributes are set to their default value
		contactBO.setDefaultAttrValues();

		// This is again the same call as the two tests above, so the three results can only differ
		// if the shared object's state differs between runs.
		result.actual = SUCCESS;

		return result;
	}

	/**
	 * This class validates that the BusinessObjectInterface#setVerb method doesn't throw
	 * any exception while setting a valid verb name, when used as the Request business object.
	 * Note that if the business object is only used as a Response business object then this
	 * test can be omitted.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the setVerb() method doesn't throw any exception.
	 *              FAILURE - If the setVerb() method throws any exception.
	 */
	public static Result setVerbAs1()
	{
		Result result = new Result();

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Set the verb to "Retrieve"
			contactBO.setVerb("Retrieve");
			// The verb just set must read back exactly, letter case included, unlike the
			// case-insensitive name check in getAttrNameAs1. getVerb() is dereferenced directly,
			// so a null return would throw out of the test.
			result.actual =
				(contactBO.getVerb().equals("Retrieve")) ? SUCCESS : FAILURE;
		}
		catch (BusObjInvalidVerbException ex) {
			result.actual = "EXCEPTION: BusObjInvalidVerbException";
			result.error = new JtsException(ex);
		}

		return result;
	}

	/**
	 * This class validates that a BusObjInvalidVerbException exception is thrown
	 * by the BusinessObjectInterface#setVerb method with an invalid verb name.
	 * Note that if the business object is only used as a Response business object,
	 * then this test can be omitted.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the setVerb() method throws a BusObjInvalidVerb exception
	 *              FAILURE - If the setVerb() method doesn't throw any exception or throws
	 *                        any other exception.
	 */
	public static Result setVerbAs2()
	{
		Result result = new Result();

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		// "Retrieve_1" must not be a verb of the Contact spec. Only BusObjInvalidVerbException
		// passes, and the active verb after the rejected call is not checked.
		try
		{
			// Set the verb to an invalid verb name
			contactBO.setVerb("Retrieve_1");
			// [Expected: BusObjInvalidVerb exception]
			result.actual = FAILURE;
		}
		catch (BusObjInvalidVerbException ex) {
			result.actual = SUCCESS;
		}

		return result;
	}

	/**
	 * This class validates that the verb returned by the BusinessObjectInterface#getVerb()
	 * after the BusinessObjectInterface#setVerb method is called with a null verb name,
	 * is null or empty.
	 * Note that if the business object is only used as a Response business object,
	 * then this test can be omitted.
	 *
	 * @return      Result object with the actual value set to
	 *              SUCCESS - If the getVerb() method returns a null or empty verb.
	 *              FAILURE - If the getVerb() method returns a non-empty verb.
	 */
	public static Result setVerbAs3()
	{
		Result result = new Result();

		String activeVerb = null;

		if (contactBO == null) {
			result.actual = FAILURE;
			result.error = new JtsException("Contact BO is not initialized");
			return result;
		}

		try
		{
			// Set the verb to a null verb name
			contactBO.setVerb(null);
			// This is the same check as getVerbAs2. Afterwards the shared object has no usable
			// verb until another test sets one.
			activeVerb = contactBO.getVerb();

			// verb string is expected to be null or empty.
			result.actual = (activeVerb == null || activeVerb.equals("")) ? SUCCESS : FAILURE;
		}
		catch (BusObjInvalidVerbException ex) {
			result.actual = "EXCEPTION: BusObjInvalidVerbException";
			result.error = new JtsException(ex);
		}

		return result;
	}

}
