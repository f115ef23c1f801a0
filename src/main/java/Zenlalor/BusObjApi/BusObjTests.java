/*
 * Runs a suite of self-checking tests against the business object API, using one shared test
 * object built from the BoApiTestBusObj type. busObjApiTestInit must run first: it fills the
 * static testBusObj, and every other test reads it. Most tests work on a duplicate so their
 * changes stay off the shared object, but duplicateTest and equalKeysTest write to testBusObj
 * itself. Each test returns the SUCCESS string on a pass. On a failure it returns a message that
 * starts with the API label under test, or the exception text if an exception is caught.
 */
package Zenlalor.BusObjApi;

import Collaboration.BusObj;
import Collaboration.BusObjArray;
import Collaboration.CollaborationException;

import PrineVel.Exceptions.InterchangeExceptions;

public class BusObjTests
{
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

	/**
	 * Returned unchanged by every passing test, so a caller can detect a pass by comparing against
	 * this exact string.
	 */
	private static final String SUCCESS = "SUCCESS";
	/**
	 * Value written to and read back from the integer attribute by setgetIntTest.
	 */
	private static final int TESTINT = 3147;

	/**
	 * The three message pieces below combine into failure text such as "set(Attr,Int)\tExpected =
	 * 3147, Result = 0" when the label comes first and the values follow.
	 */
	private static final String EXCPTNMSG = "BusObjApi test encountered Exception: ";
	private static final String EXPECTEDCONST = "\tExpected = ";
	private static final String RESULTCONST = ", Result = ";

	/**
	 * The test object type name; getTypeTest and getNameTest both expect the built object to
	 * report exactly this string.
	 */
	private static final String TESTBUSOBJNAME = "BoApiTestBusObj";
	/**
	 * Attribute the key tests treat as the object's key; isKeyTest requires it to be a key and
	 * getKeysTest requires it to be the only key text in getKeys output.
	 */
	private static final String KEYATTR_NAME =  "BoApiTestBusObjHeader";
	private static final String STRATTR_NAME = "UiTestString";
	private static final String INTATTR_NAME = "UiTestInt";
	private static final String FLTATTR_NAME = "UiTestFloat";
	private static final String DBLATTR_NAME = "UiTestDouble";
	private static final String BOOLATTR_NAME = "UiTestBoolean";
	private static final String NULLATTR_NAME = "UiTestNull";
	/**
	 * Attribute that isRequiredTest expects to be marked required, in contrast to the integer
	 * attribute.
	 */
	private static final String REQATTR_NAME = "UiTestRequired";

	/**
	 * Shared fixture, null until busObjApiTestInit succeeds; any test run before that fails,
	 * because the first call on it cannot proceed on null.
	 */
	private static BusObj testBusObj = null;

	/**
	 * Builds the shared fixture through BoTestUtil.genBusObj. On InterchangeExceptions it returns
	 * a failure text instead of throwing, and leaves testBusObj null, so every later test will
	 * fail too.
	 */
	public static String busObjApiTestInit()
	{
		try
		{
			testBusObj = BoTestUtil.genBusObj(TESTBUSOBJNAME);
		}
		catch(InterchangeExceptions e )
		{
			return "BusObjApiTestInit failed - all tests will fail.  InterchangeExceptions: " + e.toString();
		}
		return SUCCESS;
	}


	/**
	 * Writes the label string itself into the string attribute and reads it back; the label
	 * doubles as the test value, so a failure message shows it twice.
	 */
	public static String setgetStringTest()
	{

		String userInterface = "set(Attr,String)";

		String newStringVal = null;
		String msg = null;


		try
		{
			BusObj newBusObj = testBusObj.duplicate();

			newBusObj.set(STRATTR_NAME, userInterface);

			newStringVal = newBusObj.getString(STRATTR_NAME);

			if ( newStringVal.equals( userInterface ) )
			{
				return SUCCESS ;
			}

			msg = EXPECTEDCONST + userInterface + RESULTCONST + newStringVal;
			return userInterface + msg;

		}
		catch (Exception e)
		{
			return EXCPTNMSG + e.toString();
		}
	}


	/**
	 * Round-trips TESTINT through the integer attribute on a duplicate, failing if getInt returns
	 * anything else.
	 */
	public static String setgetIntTest()
	{
		String userInterface = "set(Attr,Int)";

		int	newIntVal = 0;
		String msg = null;

		try
		{
			BusObj newBusObj = testBusObj.duplicate();

			newBusObj.set( INTATTR_NAME, TESTINT );

			newIntVal = newBusObj.getInt( INTATTR_NAME );

			if (newIntVal == TESTINT)
			{
				return SUCCESS ;
			}

			msg = EXPECTEDCONST + TESTINT + RESULTCONST + newIntVal;
			return userInterface + msg;

		}
		catch (Exception e)
		{
			return EXCPTNMSG + e.toString();
		}
	}

	/**
	 * The comparison below uses exact float equality, so it passes only if set and getFloat keep
	 * 123.45f unchanged with no conversion through another width or text.
	 */
	public static String setgetFloatTest()
	{
		String userInterface = "set(Attr,Float)";

		float floatVal = 123.45f;

		float newFloatVal = 0.0f;
		String msg = null;

		try
		{
			BusObj newBusObj = testBusObj.duplicate();

			newBusObj.set( FLTATTR_NAME, floatVal );

			newFloatVal = newBusObj.getFloat( FLTATTR_NAME );

			if (newFloatVal == floatVal)
			{
				return SUCCESS ;
			}

			msg = EXPECTEDCONST + floatVal + RESULTCONST + newFloatVal;
			return userInterface + msg;

		}
		catch (Exception e)
		{
			return EXCPTNMSG + e.toString();
		}
	}

	/**
	 * As with the float test, exact equality on 234567.765432 requires getDouble to return the
	 * very same double that set stored.
	 */
	public static String setgetDoubleTest()
	{


		String userInterface = "set(Attr,Double)";

		double newDouble = 0.0;
		double doubleVal;
		String msg = null;

		try
		{
			BusObj newBusObj = testBusObj.duplicate();

			doubleVal = 234567.765432;
			newBusObj.set( DBLATTR_NAME, doubleVal );

			newDouble = newBusObj.getDouble( DBLATTR_NAME );

			if (newDouble == doubleVal)
			{
				return SUCCESS ;
			}

			msg = EXPECTEDCONST + doubleVal + RESULTCONST + newDouble;
			return userInterface + msg;
		}
		catch (Exception e )
		{
			return EXCPTNMSG + e.toString();
		}
	}


	/**
	 * Reads the current value first and negates it, so the value written always differs from the
	 * one already stored. A set call that silently did nothing would then show up as a mismatch:
	 * if the attribute was false, true is written and true must come back.
	 */
	public static String setgetBooleanTest()
	{
		String userInterface = "set(Attr,Boolean)";

		boolean newBoolean = false;
		boolean booleanVal = false;
		String msg = null;

		try
		{
			BusObj newBusObj = testBusObj.duplicate();

			booleanVal = newBusObj.getBoolean(BOOLATTR_NAME);
			booleanVal = !booleanVal;
			newBusObj.set( BOOLATTR_NAME, booleanVal );

			newBoolean = newBusObj.getBoolean( BOOLATTR_NAME );

			if (newBoolean == booleanVal)
			{
				return SUCCESS ;
			}

			msg = EXPECTEDCONST + booleanVal + RESULTCONST + newBoolean;
			return userInterface + msg;

		}
		catch (Exception e)
		{
			return EXCPTNMSG + e.toString();
		}
	}


	/**
	 * Starts from an empty object of the same type and fills it with set(BusObj). It passes only
	 * if equals then sees it as matching the source.
	 */
	public static String set_CopyFromBusObjTest()
	{
		String userInterface = "set(BusObj)";
		String msg = null;

		try
		{
			BusObj newBusObj = new BusObj( testBusObj.getType() );

			newBusObj.set(testBusObj);
			if ( testBusObj.equals(newBusObj) )
			{
				return SUCCESS ;
			}

			msg = EXPECTEDCONST + "testBusObj.equals(newBusObj) == true, result = false";
			return userInterface + msg;

		}
		catch (Exception e)
		{
			return EXCPTNMSG + e.toString();
		}
	}


	/**
	 * Checks in order: the duplicate starts with the original key, set can change that key, the
	 * changed key differs from the original, and setKeys copies the original key back. Each step
	 * returns its own failure text, so the message shows which stage broke.
	 */
	public static String setKeysTest()
	{
		String userInterface = "setKeys(BusObj)";

		String origKey = null;
		String newKey = null;
		String holdKey = null;
		String msg = null;

		try
		{

			BusObj newBusObj = testBusObj.duplicate();

			origKey = testBusObj.getString(KEYATTR_NAME);

			newKey = newBusObj.getString(KEYATTR_NAME);

			// the duplicate must start with the same key as the original busObj
			if ( ! newKey.equals(origKey) )
			{
				msg = EXPECTEDCONST + "newKey.equals(origKey)" +
				"\n	newKey = " + newKey +
				"\n	origKey = " + origKey;
				return userInterface + msg;
			}

			// change the new busObj's key since we know origKey is ok now
			newKey = origKey + "extra_stuff";
			newBusObj.set(KEYATTR_NAME, newKey );

			// check the key is now different
			holdKey = newBusObj.getString(KEYATTR_NAME);
			if ( ! holdKey.equals(newKey) )
			{
				msg = EXPECTEDCONST + "holdKey.equals(newKey)" +
				"\n	holdKey = " + holdKey +
				"\n	newKey = " + newKey;
				return userInterface + msg;
			}

			// check the original key is not equal to new key
			if ( origKey.equals(newKey) )
			{
				msg = EXPECTEDCONST + "origKey.equals(newKey)" +
				"\n	origKey = " + origKey +
				"\n	newKey = " + newKey;
				return userInterface + msg;
			}


			// make the new key be like the original busObj
			newBusObj.setKeys(testBusObj);

			newKey = newBusObj.getString(KEYATTR_NAME);
			if ( origKey.equals(newKey) )
			{
				return SUCCESS ;
			}

			msg = EXPECTEDCONST + "origKey.equals(newKey) = false" +
			"\n	origKey = " + origKey +
			"\n	newKey = " + newKey;

			return userInterface + msg;

		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}

	/**
	 * Like set_CopyFromBusObjTest, but fills the empty same-type object with copy instead of
	 * set(BusObj).
	 */
	public static String copyTest()
	{

		String userInterface = "copy";
		String msg = null;

		try
		{
			BusObj newBusObj = new BusObj( testBusObj.getType() );

			newBusObj.copy(testBusObj);
			if ( testBusObj.equals(newBusObj) )
			{
				return SUCCESS ;
			}

			msg = EXPECTEDCONST + "testBusObj.equals(newBusObj) == true, result = false";
			return userInterface + msg;

		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}



	/**
	 * Writes to the shared fixture: testBusObj keeps the "Create" verb after this test. The
	 * duplicate then gets "Delete", so the test passes only if equals ignores the verb and
	 * compares attribute data alone.
	 */
	public static String duplicateTest()
	{
		String userInterface = "duplicate";
		String msg = null;

		try
		{
			// Make sure the busobj is not marked for delete
			testBusObj._setVerb("Create");
			BusObj newBusObj = testBusObj.duplicate();

			newBusObj._setVerb("Delete");
			if ( testBusObj.equals(newBusObj) )
			{
				return SUCCESS ;
			}

			msg = EXPECTEDCONST + "testBusObj.equals(newBusObj) == true, result = false";
			return userInterface + msg;

		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}


	/**
	 * First requires a fresh duplicate to equal the original. It then changes only the string
	 * attribute and requires equals to report a difference.
	 */
	public static String equalsTest()
	{
		String userInterface = "equals";
		String msg = null;

		String oldName = null;

		try
		{
			BusObj newBusObj = testBusObj.duplicate();

			// make sure they are equals first
			if ( ! testBusObj.equals(newBusObj) )
			{
				msg = EXPECTEDCONST + "testBusObj.equals(newBusObj) == true, result = false";
				return userInterface + msg;
			}

			// make the two busObjs not equivalent
			oldName = newBusObj.getString(STRATTR_NAME);
			// Prefixing "Different" always yields a new value, even when the old string is empty,
			// so the two objects are guaranteed to differ in this attribute.
			newBusObj.set(STRATTR_NAME, "Different" + oldName);
			if ( ! testBusObj.equals(newBusObj) )
			{
				return SUCCESS ;
			}

			msg = EXPECTEDCONST + "testBusObj.equals(newBusObj) == false, result = true";
			return userInterface + msg;
		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}


	/**
	 * Writes the same altered key into both the duplicate and the shared fixture, then checks
	 * equalKeys both ways. If it returns at either of the first two failure checks, testBusObj
	 * keeps the altered key, and later key tests compare against that value.
	 */
	public static String equalKeysTest()
	{
		String userInterface = "equalKeys(BusObj)";
		String msg = null;
		String origKey = null;
		String newKey = null;
		String holdKey1 = null;
		String holdKey2 = null;

		try
		{
			BusObj newBusObj = testBusObj.duplicate();

			origKey = testBusObj.getString(KEYATTR_NAME);

			// change the keys now
			newKey = origKey + "extra_stuff";
			newBusObj.set(KEYATTR_NAME, newKey );
			testBusObj.set(KEYATTR_NAME, newKey );

			// check that the keys are now equal
			holdKey1 = newBusObj.getString(KEYATTR_NAME);
			holdKey2 = testBusObj.getString(KEYATTR_NAME);
			if ( ! holdKey1.equals(holdKey2) )
			{
				msg = EXPECTEDCONST + "holdKey1.equals(holdKey2)" +
				"\n	holdKey1 = " + holdKey1 +
				"\n	holdKey2 = " + holdKey2;
				return userInterface + msg;
			}

			// check equalKeys reports the keys as equal
			if ( ! newBusObj.equalKeys(testBusObj) )
			{
				msg = EXPECTEDCONST + "newBusObj.equalKeys(testBusObj)" +
				"\n	newBusObj key = " + newBusObj.getString(KEYATTR_NAME) +
				"\n	testBusObj key = " + testBusObj.getString(KEYATTR_NAME);
				return userInterface + msg;
			}

			// restore the original key so the keys differ again
			testBusObj.set(KEYATTR_NAME, origKey);
			if ( newBusObj.equalKeys(testBusObj) )
			{
				msg = EXPECTEDCONST + "newBusObj.equalKeys(testBusObj) to be false!" +
				"\n	newBusObj key = " + newBusObj.getString(KEYATTR_NAME) +
				"\n	testBusObj key = " + testBusObj.getString(KEYATTR_NAME);
				return userInterface + msg;
			}

			return SUCCESS ;
		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}


	/**
	 * Gives each duplicate an Employees array with two elements whose FirstName values differ
	 * between the objects. It requires equalsShallow to still report them equal, so the shallow
	 * comparison must not look into child object arrays. A top-level string difference must then
	 * make equalsShallow return false.
	 */
	public static String equalsShallowTest()
	{
		String userInterface = "equalsShallow";
		String msg = null;

		String oldName = null;
		BusObj newBusObj1;
		BusObj newBusObj2;

		try
		{
			newBusObj1 = testBusObj.duplicate();
			newBusObj2 = testBusObj.duplicate();

			// Make BusObj#2 have slightly different BusObjArray
			BusObj element = new BusObj("GenEmployee");
			element.setDefaultAttrValues();
			element.set("FirstName", "FirstObject First-Element");
			// Setting index 0 creates the first element; the array fetched next is then extended
			// with addElement, giving the two-element array.
			newBusObj1.set("Employees[0]", element);
			BusObjArray container = newBusObj1.getBusObjArray("Employees");
			element = new BusObj("GenEmployee");
			element.setDefaultAttrValues();
			element.set("FirstName", "FirstObject Second-Element");
			container.addElement(element);

			element = new BusObj("GenEmployee");
			element.setDefaultAttrValues();
			element.set("FirstName", "SecondObject First-Element");
			newBusObj2.set("Employees[0]", element);
			container = newBusObj2.getBusObjArray("Employees");
			element = new BusObj("GenEmployee");
			element.setDefaultAttrValues();
			element.set("FirstName", "SecondObject Second-Element");
			container.addElement(element);

			// make sure they are equals first
			if ( ! newBusObj1.equalsShallow(newBusObj2) )
			{
				msg = EXPECTEDCONST + "newBusObj1.equalsShallow(newBusObj2) == true, result = false";
				return userInterface + msg;
			}

			// make the two busObjs not equivalent
			oldName = newBusObj1.getString("UiTestString");
			newBusObj2.set("UiTestString", "Different"+oldName);
			if ( newBusObj1.equalsShallow(newBusObj2) )
			{
				msg = EXPECTEDCONST + "newBusObj1.equalsShallow(newBusObj2) == false, result = true";
				return userInterface + msg;
			}

			// They should be different, so return SUCCESS
			return SUCCESS ;
		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}


	/**
	 * Expects the header attribute to be a key and the integer attribute not to be, both read
	 * straight from the shared fixture.
	 */
	public static String isKeyTest()
	{
		String userInterface = "isKey";
		String msg = null;

		try
		{
			if ( ! testBusObj.isKey(KEYATTR_NAME) )
			{
				msg = EXPECTEDCONST + "testBusObj.isKey(\"" + KEYATTR_NAME + "\") = true, Result = false";
				return userInterface + msg;
			}

			if ( testBusObj.isKey(INTATTR_NAME) )
			{
				msg = EXPECTEDCONST + "testBusObj.isKey(\"" + INTATTR_NAME + "\") = false, Result = true";
				return userInterface + msg;
			}

			return SUCCESS ;
		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}


	/**
	 * Sets the null-test attribute to null on a duplicate and expects isNull to report it. It also
	 * relies on the generated object holding a non-null integer attribute.
	 */
	public static String isNullTest()
	{
		String userInterface = "isNull";
		String msg = null;

		try
		{
			BusObj newBusObj = testBusObj.duplicate();
			newBusObj.set(NULLATTR_NAME, null);

			if ( ! newBusObj.isNull(NULLATTR_NAME) )
			{
				msg = EXPECTEDCONST + "newBusObj.isNull(\"" + NULLATTR_NAME + "\") = true, Result = false";
				return userInterface + msg;
			}

			if ( newBusObj.isNull(INTATTR_NAME) )
			{
				msg = EXPECTEDCONST + "newBusObj.isNull(\"" + INTATTR_NAME + "\") = false, Result = true";
				return userInterface + msg;
			}

			return SUCCESS ;
		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}


	public static String isRequiredTest()
	{
		String userInterface = "isRequired";
		String msg = null;

		try
		{
			if ( ! testBusObj.isRequired(REQATTR_NAME) )
			{
				msg = EXPECTEDCONST + "testBusObj.isRequired(\"" + REQATTR_NAME + "\") = true, Result = false";
				return userInterface + msg;
			}

			if ( testBusObj.isRequired(INTATTR_NAME) )
			{
				msg = EXPECTEDCONST + "testBusObj.isRequired(\"" + INTATTR_NAME + "\") = false, Result = true";
				return userInterface + msg;
			}

			return SUCCESS ;
		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}



	/**
	 * The first check asks isRequired of an attribute that holds a non-empty string and fails if
	 * it is required. The second sets the same attribute to the empty string and expects isBlank
	 * to report true.
	 */
	public static String isBlankTest()
	{
		String userInterface = "isBlank";
		String msg = null;

		try
		{
			BusObj newBusObj = testBusObj.duplicate();
			newBusObj.set(STRATTR_NAME, "This is definitely not a blank attribute");

			// not a required attr, so isRequired(anything) shoudl be false
			if ( newBusObj.isRequired(STRATTR_NAME) )
			{
				msg = EXPECTEDCONST + "newBusObj.isBlank(\"" + STRATTR_NAME + "\") = false, Result = true";
				return userInterface + msg;
			}

			 newBusObj.set(STRATTR_NAME, "");
			 if ( ! newBusObj.isBlank(STRATTR_NAME) )
			 {
				 msg = EXPECTEDCONST + "newBusObj.isBlank(\"" + STRATTR_NAME + "\") = true, Result = false";
				 return userInterface + msg;
			 }

			return SUCCESS ;
		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}


	/**
	 * Expects a defined attribute name to exist and the made-up name "NonExistentAttribute" not to
	 * exist in the test type.
	 */
	public static String existsTest()
	{
		String userInterface = "exists";
		String msg = null;

		try
		{
			if ( ! testBusObj.exists(INTATTR_NAME) )
			{
				msg = EXPECTEDCONST + "testBusObj.exists(\""+ INTATTR_NAME + "\") = true, Result = false";
				return userInterface + msg;
			}
			if ( testBusObj.exists("NonExistentAttribute") )
			{
				msg = EXPECTEDCONST + "testBusObj.exists(\"NonExistentAttribute\") = false, Result = true";
				return userInterface + msg;
			}

			return SUCCESS ;
		}
		catch (Exception e )
		{
			return EXCPTNMSG + e.toString();
		}
	}


	public static String getTypeTest()
	{
		String userInterface = "getType";
		String msg = null;

		try
		{
			String type = testBusObj.getType();
			if ( ! type.equals(TESTBUSOBJNAME) )
			{
				msg = EXPECTEDCONST + "type = \"" + TESTBUSOBJNAME + "\", result type = \"" + type + "\"";
				return userInterface + msg;
			}

			return SUCCESS ;
		}
		catch (Exception e )
		{
			return EXCPTNMSG + e.toString();
		}
	}


	/**
	 * The name check uses the same expected string as getTypeTest, so this test passes only when
	 * the object's name equals its type name.
	 */
	public static String getNameTest()
	{
		String userInterface = "getName";
		String msg = null;

		try
		{
			String name = testBusObj.getName();
			if ( ! name.equals(TESTBUSOBJNAME) )
			{
				msg = EXPECTEDCONST + "name = \"" + TESTBUSOBJNAME + "\", result name = \"" + name + "\"";
				return userInterface + msg;
			}

			return SUCCESS ;
		}
		catch (Exception e )
		{
			return EXCPTNMSG + e.toString();
		}
	}


	/**
	 * Sets the verb on a duplicate only, so the shared fixture's verb is left as duplicateTest set
	 * it.
	 */
	public static String getVerbTest()
	{
		String userInterface = "getVerb";
		String msg = null;

		try
		{
			BusObj newBusObj = testBusObj.duplicate();
			newBusObj._setVerb("Delete");
			String newVerb = newBusObj.getVerb();
			if (! newVerb.equals("Delete") )
			{
				msg = EXPECTEDCONST + "newVerb = \"" + "Delete" + "\", result newVerb = \"" + newVerb + "\"";
				return userInterface + msg;
			}

			return SUCCESS ;
		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}


	/**
	 * One element is set at index 0 and three more are appended, giving indices 0 to 3. The
	 * element at index 2 is the one named "FirstObject Third-Element", so this checks that get
	 * resolves an indexed path to the right array slot.
	 */
	public static String getTest()
	{
		String userInterface = "get";
		String msg = null;
		String retrievedName;

		try
		{
			BusObj newBusObj = testBusObj.duplicate();

			// fill the Employees array with four elements
			BusObj element = new BusObj("GenEmployee");
			element.setDefaultAttrValues();
			element.set("FirstName", "FirstObject First-Element");
			newBusObj.set("Employees[0]", element);
			BusObjArray container = newBusObj.getBusObjArray("Employees");
			element = new BusObj("GenEmployee");
			element.setDefaultAttrValues();
			element.set("FirstName", "FirstObject Second-Element");
			container.addElement(element);
			element = new BusObj("GenEmployee");
			element.setDefaultAttrValues();
			element.set("FirstName", "FirstObject Third-Element");
			container.addElement(element);
			element = new BusObj("GenEmployee");
			element.setDefaultAttrValues();
			element.set("FirstName", "FirstObject Fourth-Element");
			container.addElement(element);

			BusObj retrievedBO = (BusObj)newBusObj.get("Employees[2]");
			retrievedName = retrievedBO.getString("FirstName");

			// check the third element was retrieved
			if ( ! retrievedName.equals("FirstObject Third-Element") )
			{
				msg = EXPECTEDCONST + "retrievedName.equals(\"FirstObject Third-Element\") == true," +
				"  \n	retrievedName = " + retrievedName;
				return userInterface + msg;
			}
			return SUCCESS ;
		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}


	/**
	 * Stores a fresh GenEmployee as the DivisionVP attribute and reads it back with getBusObj. The
	 * stored and returned objects must compare equal.
	 */
	public String getBusObjTest()
	{
		String userInterface = "getBusObj";
		String msg = null;

		BusObj newBusObj;
		BusObj vpBusObj;
		BusObj vpCloneBusObj;

		try
		{
			// create the BusObj of the child type we are going to read
			newBusObj = testBusObj.duplicate();
			vpBusObj = new BusObj("GenEmployee");
			vpBusObj.set("FirstName", "Jonathan B. Goode");

			// store it as the DivisionVP attribute and read it back
			newBusObj.set("DivisionVP", vpBusObj);
			vpCloneBusObj = newBusObj.getBusObj("DivisionVP");

			if ( ! vpBusObj.equals(vpCloneBusObj) )
			{
				msg = EXPECTEDCONST + "vpBusObj.equals(vpCloneBusObj) == true, result = false";
				return userInterface + msg;
			}

			return SUCCESS ;
		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}




	/**
	 * Sets a single element at index 0 and reads it back through the indexed path "Employees[0]",
	 * expecting the FirstName it was given.
	 */
	public static String getBusObjArrayTest()
	{
		String userInterface = "getBusObjArray";
		String msg = null;
		BusObj retrievedBO;
		String retrievedName;

		try
		{
			BusObj newBusObj = testBusObj.duplicate();

			BusObj element = new BusObj("GenEmployee");
			element.setDefaultAttrValues();
			element.set("FirstName", "FirstObject First-Element");
			newBusObj.set("Employees[0]", element);
			newBusObj.getBusObjArray("Employees");

			retrievedBO = (BusObj)newBusObj.get("Employees[0]");
			retrievedName = retrievedBO.getString("FirstName");

			// check the first element was retrieved
			if ( ! retrievedName.equals("FirstObject First-Element") )
			{
				msg = EXPECTEDCONST + "retrievedName.equals(\"FirstObject First-Element\") == true," +
				"  \n	retrievedName = " + retrievedName;
				return userInterface + msg;
			}
			return SUCCESS ;
		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}



	/**
	 * getKeys output must be a leading space, the key attribute name, "=" and its value. For a key
	 * "K1" the expected string is " BoApiTestBusObjHeader=K1", so any other key attribute or a
	 * change in spacing fails the test.
	 */
	public static String getKeysTest()
	{
		String userInterface = "getKeys";
		String msg = null;
		String holdKey = null;
		String origKey = null;

		try
		{
			origKey = testBusObj.getString(KEYATTR_NAME);
			BusObj newBusObj = testBusObj.duplicate();

			holdKey = newBusObj.getKeys();
			if ( ! holdKey.equals(" " + KEYATTR_NAME + "=" + origKey) )
			{
				msg = EXPECTEDCONST + "holdKey.equals(origKey)" +
				"\n	holdKey = " + holdKey +
				"\n	origKey = " + KEYATTR_NAME + "=" + origKey;
				return userInterface + msg;
			}
			return SUCCESS ;
		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}

	/**
	 * Uses the same expected format as getKeysTest, so keysToString and getKeys must produce
	 * identical text for a single-key object.
	 */
	public static String keysToStringTest()
	{
		String userInterface = "KeysToString";
		String msg = null;
		String holdKey = null;
		String origKey = null;

		try
		{
			origKey = testBusObj.getString(KEYATTR_NAME);
			BusObj newBusObj = testBusObj.duplicate();

			holdKey = newBusObj.keysToString();
			if ( ! holdKey.equals(" " + KEYATTR_NAME + "=" + origKey) )
			{
				msg = EXPECTEDCONST + "holdKey.equals(origKey)" +
				"\n	holdKey = " + holdKey +
				"\n	origKey = " + KEYATTR_NAME + "=" + origKey;
				return userInterface + msg;
			}
			return SUCCESS ;
		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}




	/**
	 * Builds one "name = value" fragment per attribute from the wrapper objects' own toString
	 * output, for example "UiTestFloat = 77.0" and "UiTestDouble = 7777.7777". After all eight
	 * attributes are set, each fragment must appear somewhere in the object's toString output;
	 * order does not matter, since each is located with indexOf.
	 */
	public static String toStringTest()
	{
		String userInterface = "toString";
		String msg = null;

		String tString = "abcdefghijklmnopqrstuvwxyz";
		Integer tInt = new Integer(77);
		Float tFloat = new Float(77.);
		Double tDouble = new Double(7777.7777);
		Boolean tBoolean = new Boolean(false);
		String tHeader = "New Header String";
		Integer tNull = new Integer(7);
		String tRequired = "A Required Attribute";
		String allVals = null;

		String[] expectedVals = new String[8];
		expectedVals[0] = INTATTR_NAME + " = " + tInt.toString();
		expectedVals[1] = STRATTR_NAME + " = " + tString;
		expectedVals[2] = FLTATTR_NAME + " = " + tFloat.toString();
		expectedVals[3] = DBLATTR_NAME + " = " + tDouble.toString();
		expectedVals[4] = BOOLATTR_NAME + " = " + tBoolean.toString();
		expectedVals[5] = KEYATTR_NAME + " = " + tHeader;
		expectedVals[6] = NULLATTR_NAME + " = " + tNull.toString();
		expectedVals[7] = REQATTR_NAME + " = " + tRequired;


		try
		{
			BusObj newBusObj = testBusObj.duplicate();

			newBusObj.set(STRATTR_NAME, tString);
			newBusObj.set(INTATTR_NAME, tInt.intValue());
			newBusObj.set(FLTATTR_NAME, tFloat.floatValue());
			newBusObj.set(DBLATTR_NAME, tDouble.doubleValue());
			// This attribute is written as a Boolean object rather than a primitive, unlike the
			// numeric attributes above it.
			newBusObj.set(BOOLATTR_NAME, tBoolean);
			newBusObj.set(KEYATTR_NAME, tHeader);
			// The null-test attribute gets the integer 7 here, so its expected fragment is
			// "UiTestNull = 7".
			newBusObj.set(NULLATTR_NAME, tNull.intValue());
			newBusObj.set(REQATTR_NAME, tRequired);

			allVals = newBusObj.toString();

			for (int i=0; i < expectedVals.length; i++)
			{
				// indexOf returns -1 only when the fragment is absent, and the first missing
				// fragment ends the test with the full toString text attached.
				if ( allVals.indexOf(expectedVals[i]) == -1 )
				{
					msg = "\n\nExpected=" + expectedVals[i] + " value in allVals string" +
					"\n" + "allVals are: " + allVals;
					return userInterface + msg;
				}
			}

			return SUCCESS ;
		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}




	/**
	 * One element set at index 0 plus four appended gives five, the count getCount must report for
	 * the Employees array.
	 */
	public static String getCountTest()
	{
		String userInterface = "getCount";
		String msg = null;
		int empCount;

		try
		{
			BusObj newBusObj = testBusObj.duplicate();

			BusObj element = new BusObj("GenEmployee");
			element.setDefaultAttrValues();
			element.set("FirstName", "First-Element");
			newBusObj.set("Employees[0]", element);
			BusObjArray container = newBusObj.getBusObjArray("Employees");
			element = new BusObj("GenEmployee");
			element.setDefaultAttrValues();
			element.set("FirstName", "Second-Element");
			container.addElement(element);
			element = new BusObj("GenEmployee");
			element.setDefaultAttrValues();
			element.set("FirstName", "Third-Element");
			container.addElement(element);
			element = new BusObj("GenEmployee");
			element.setDefaultAttrValues();
			element.set("FirstName", "Fourth-Element");
			container.addElement(element);
			element = new BusObj("GenEmployee");
			element.setDefaultAttrValues();
			element.set("FirstName", "Fifth-Element");
			container.addElement(element);

			empCount = newBusObj.getCount("Employees");

			if ( empCount != 5 )
			{
				msg = EXPECTEDCONST + "newBusObj.getCount(\"Employees\") == 5," +
				"  \n	empCount = " + empCount;
				return userInterface + msg;
			}
			return SUCCESS ;
		}
		catch (CollaborationException e)
		{
			return EXCPTNMSG + e.toString();
		}
	}

}
