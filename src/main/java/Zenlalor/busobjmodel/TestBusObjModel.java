/*
 * Exercises the BusinessObject model against hand-built specs and records a pass, fail or
 * not-tested code for each numbered test. The constructor registers four specs in the directory
 * returned by CxContext.getSpecDir() and redirects System.err to an appended error file. Every
 * test then builds its own BusinessObjects from those specs by name, so the constructor must run
 * before any test, and cleanUp, which deletes the specs, belongs after the last one. Each private
 * numbered test writes its outcome into resultArray at its own index, and a public wrapper with
 * the same stem runs it and turns that slot into a string. StartAllTests("Test1") runs tests 1 to
 * 14 in order and prints the recorded results, while the after-image and delta wrappers delegate
 * to TestAfterImage and TestClass and report from their return codes.
 */
package Zenlalor.busobjmodel;

import PrineVel.BusObjSpec;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectBase;
import PrineVel.CxObjectContainer;
import PrineVel.CxVersion;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.StringMessage;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.util.Enumeration;

public class TestBusObjModel
{

	public final static String copyrights1 ="Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/**
	 * Sizes both resultArray and methodArray. Only slots 1 to 15 get names, so slot 0 and slots 16
	 * to 19 stay null in methodArray and NOT_TESTED in resultArray unless written. printResults
	 * reads this field again, so raising it after construction would index past the arrays built
	 * in the constructor.
	 */
	public int NUMBER_OF_TESTS=20;
	private BusObjSpec dummySpec;
	private BusObjSpec dummyChildSpec;
	private String testVerb;
	/**
	 * Result codes stored in resultArray. The after-image wrappers also compare TestAfterImage's
	 * return value against PASSED.
	 */
	public static int PASSED=1;
	public static int FAILED=-1;
	public static int NOT_TESTED=0;

	/**
	 * Verb names registered in every spec by setDummySpec and read back by testVerb_2.
	 */
	private static String CREATE = "Create";
	private static String DELETE = "Delete";
	private static String UPDATE = "Update";
	private static String RETRIEVE = "Retrieve";

	/**
	 * Indexed by test number, so slot n holds the outcome of the method whose name ends in _n; a
	 * slot stays NOT_TESTED until its test writes it.
	 */
	public int [] resultArray;

	/**
	 * Labels printResults prints beside each slot; only indices 1 to 15 are filled.
	 */
	private String[] methodArray;
	/**
	 * Expected default for each TestSpec attribute, aligned by index with defaultAttrNames and
	 * with the attribute order given to the spec in setDummySpec; null means no default is
	 * expected.
	 */
	private String[] defaultValuesArray;
	private String[] defaultAttrNames;

    /**
     * Stays null if opening the error file fails, in which case printout writes to System.out
     * instead.
     */
    private PrintStream errorOutput =null;

	public TestBusObjModel()
	{
		// Specs must exist before any test builds a BusinessObject by name; if registration fails,
		// setDummySpec exits the JVM with status -1.
		setDummySpec();
		resultArray=new int[NUMBER_OF_TESTS];
		// Java already zero-fills a new int array and NOT_TESTED is 0, so this loop only changes
		// anything if that constant changes.
		for(int i=0;i<NUMBER_OF_TESTS;i++)
			resultArray[i]=NOT_TESTED;

		methodArray = new String[NUMBER_OF_TESTS];
		// No method in this class writes resultArray[15], so the slot 15 name is printed only if
		// that slot is set to PASSED or FAILED.
		methodArray[1]="testNameVersion_1";
		methodArray[2]="testVerb_2";
		methodArray[3]="testGetDefaultAttrvalue_3";
		methodArray[4]="testBlankAndIgnoreValue_4";
		methodArray[5]="testSetDefaultAttrValues_5";
		methodArray[6]="testSetAttrValuesLogic_6";
		methodArray[7]="testToStringMessage_7";
		methodArray[8]="testConstructor_8";
		methodArray[9]="testUnequalAttributes_9";
		methodArray[10]="testDump_10";
		methodArray[11]="testConsWithVersion_11";
		methodArray[12]="testEqualsMethod_12";
		methodArray[13]="testEqualsContent_13";
		methodArray[14]="testEmptyObject_14";
		methodArray[15]="testAfterImage_15";
		try {
	    // Mode "rw" creates BusinessObject.err in the working directory if it is absent. Seeking
	    // to the current length before wrapping the descriptor makes every later write go after
	    // the existing content instead of overwriting it from offset 0.
	    RandomAccessFile rafile = new RandomAccessFile("BusinessObject.err","rw");
	    long fileLength = rafile.length();
	    rafile.seek(fileLength);
	    FileDescriptor fd = rafile.getFD();
        FileOutputStream outStream = new FileOutputStream(fd);
	    errorOutput = new PrintStream(outStream);
        // From here on, e.printStackTrace() output from every test lands in the same file as
        // printout messages. Any failure in this block is ignored, which leaves errorOutput null
        // and System.err unchanged.
        System.setErr(errorOutput);
		}
		catch(Exception e)
		{
		}

	}

	public String StartAllTests(String testName)
	{
        // A null name returns null before equals is called, which avoids a NullPointerException.
        if(testName==null )
		    return null;
		String returnString=null;

		// Names are matched exactly and case-sensitively. As written, every path returns null, so
		// results travel through printout and resultArray rather than through the return value.
		if(testName.equals("Test1"))
			returnString = startTest1();
		else if (testName.equals ("Test2"))
			returnString = startTest2();
		else
		{
			printout ("Not a valid test");
			return null;
		}
		return returnString;
	}

	private String startTest1()
	{
		try
		{
			// Exceptions escaping the run are reported and not rethrown; the individual tests
			// already catch failures inside their own try blocks, so this catch sees only what
			// escapes them.
			testRunAndResults();
		}
		catch(Exception e)
		{
			printout("Internal Error: Check the trace log");
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Test2 performs no checks.
	 */
	private String startTest2()
	{
		return null;
	}


	private void setDummySpec()
	{
		// All four specs get the same four verbs and version 1.0.0; cleanUp later deletes them by
		// that version string.
		String [] verbs = new String [4];
		verbs[ 0 ] = CREATE;
		verbs[ 1 ] = DELETE;
		verbs[ 2 ] = UPDATE;
		verbs[ 3 ] = RETRIEVE;

		CxVersion version = new CxVersion(1,0,0);

		try
		{
			// OBJECTSTRING is registered first, and TestSpec's attributes 6 and 7 name it as their
			// type, just as Test1's container and single attributes name ChildTest1, which is
			// registered just before Test1.
			CxObjectAttr[] testChildAttr = new CxObjectAttr[3];
			testChildAttr[0] = new CxObjectAttr("Attr-Int-1","Integer",true,false,true,null,Integer.MAX_VALUE,"200","1.0.0","1",null);
			testChildAttr[1] = new CxObjectAttr ("Attr-Date-2","Date",false,false,true,null,Integer.MAX_VALUE,"19980710","1.0.0","1",null);
			testChildAttr[2]= new CxObjectAttr("ObjectEventId","String",false,false,true,null,Integer.MAX_VALUE,null,"1.0.0","1",null);
			dummyChildSpec = new BusObjSpec("OBJECTSTRING",version,testChildAttr,verbs,"testchildcase");
			CxContext.getSpecDir().insert(dummyChildSpec) ;


			// The nine attributes fix the positions the tests use: 1 is the date, 2 the boolean, 3
			// the float, 4 the double, 5 the string, 6 a single OBJECTSTRING, and 7 the one with
			// "n" as tenth argument, which the tests read back as a CxObjectContainer.
			CxObjectAttr [] testAttr = new CxObjectAttr[9];
			testAttr[0] = new CxObjectAttr ("Attr-Int-1","Integer",true,false,true,null,Integer.MAX_VALUE,"200","1.0.0","1",null);
			testAttr[1] = new CxObjectAttr ("Attr-Date-2","Date",false,false,true,null,Integer.MAX_VALUE,"19980710","1.0.0","1",null);
			testAttr[2] = new CxObjectAttr ("Attr-Bool-3","Boolean",false,false,true,null,Integer.MAX_VALUE,"false","1.0.0","1",null);
			testAttr[3] = new CxObjectAttr ("Attr-Float-4","Float",false,false,true,null,Integer.MAX_VALUE,"1.0","1.0.0","1",null);
			testAttr[4] = new CxObjectAttr ("Attr-Double-5","Double",false,false,true,null,Integer.MAX_VALUE,"1.0","1.0.0","1",null);
			testAttr[5] = new CxObjectAttr ("Attr-String-6","String",false,false,true,null,Integer.MAX_VALUE,"testcase","1.0.0","1",null);
			testAttr[6] = new CxObjectAttr ("Attr-Object-7","OBJECTSTRING",false,false,true,null,Integer.MAX_VALUE,null,"1.0.0","1",null);
			testAttr[7] = new CxObjectAttr ("Attr-Container-8","OBJECTSTRING",false,false,true,null,Integer.MAX_VALUE,null,"1.0.0","n",null);

			testAttr[8] = new CxObjectAttr ("ObjectEventId","String",false,false,true,null,Integer.MAX_VALUE,null,"1.0.0","1",null);

			// Mirrors the eighth constructor argument of each TestSpec attribute above, index for
			// index. Tests 3 and 5 compare against it, so a change to one side must be repeated on
			// the other.
			defaultValuesArray = new String[9];
			defaultValuesArray[0] = "200";
			defaultValuesArray[1] = "19980710";
			defaultValuesArray[2] = "false";
			defaultValuesArray[3] = "1.0";
			defaultValuesArray[4] = "1.0";
			defaultValuesArray[5] = "testcase";
			defaultValuesArray[6] = null;
			defaultValuesArray[7] = null;
			defaultValuesArray[8] = null;

			// Names in the same order as the attributes, used by the by-name lookups in tests 3
			// and 4.
			defaultAttrNames = new String[9];
			defaultAttrNames[0] = "Attr-Int-1";
			defaultAttrNames[1] = "Attr-Date-2";
			defaultAttrNames[2] = "Attr-Bool-3";
			defaultAttrNames[3] = "Attr-Float-4";
			defaultAttrNames[4] = "Attr-Double-5";
			defaultAttrNames[5] = "Attr-String-6";
			defaultAttrNames[6] = "Attr-Object-7";
			defaultAttrNames[7] = "Attr-Container-8";
			defaultAttrNames[8] = "ObjectEventId";

			// dummySpec and dummyChildSpec are assigned again below, so once this method returns
			// they refer to Test1 and ChildTest1, not TestSpec and OBJECTSTRING.
			dummySpec = new BusObjSpec ("TestSpec",version,testAttr,verbs,"testcase");
			CxContext.getSpecDir().insert(dummySpec) ;


			// Reassigning the local points it at a new array; the array already passed to the
			// OBJECTSTRING spec is not altered by this.
			testChildAttr = new CxObjectAttr[3];
			testChildAttr[0]= new CxObjectAttr("key","Integer",true,false,true,null,Integer.MAX_VALUE,"0","1.0.0","1",null);
			testChildAttr[1]= new CxObjectAttr("noname","String",false,false,true,null,Integer.MAX_VALUE,"asfa","1.0.0","1",null);
			testChildAttr[2]= new CxObjectAttr("ObjectEventId","String",false,false,true,null,Integer.MAX_VALUE,"ObjectEventId","1.0.0","1",null);

			dummyChildSpec = new BusObjSpec ("ChildTest1",version,testChildAttr,verbs,"testchildcase");
			CxContext.getSpecDir().insert(dummyChildSpec) ;


			// Test1 has a key, a ChildTest1 attribute with "n", a single ChildTest1 and an event
			// id. None of tests 1 to 14 build a Test1 object; only cleanUp names it.
			testAttr = new CxObjectAttr[4];
			testAttr[0]= new CxObjectAttr("Key","String",true,false,true,null,Integer.MAX_VALUE,"0","1.0.0","1",null);
			testAttr[1]= new CxObjectAttr("container","ChildTest1",false,false,true,null,Integer.MAX_VALUE,null,"1.0.0","n",null);
			testAttr[2]= new CxObjectAttr("single","ChildTest1",false,false,true,null,Integer.MAX_VALUE,null,"1.0.0","1",null);
			testAttr[3]= new CxObjectAttr("ObjectEventId","String",false,false,true,null,Integer.MAX_VALUE,"ObjectEventId","1.0.0","1",null);

			dummySpec = new BusObjSpec("Test1",version,testAttr,verbs,"testcase");
			CxContext.getSpecDir().insert(dummySpec);
		}
		catch(Exception e)
		{
			printout("Internal Error: can not run any tests");
			e.printStackTrace();
			// Without specs no test can build an object, so the whole JVM exits with status -1
			// rather than returning a half-built instance.
			System.exit(-1);
		}
	}

	/**
	 * Passes only if a fresh TestSpec object reports the name TestSpec and a version that compares
	 * equal to 1.0.0; a construction failure marks slot 1 FAILED and returns at once.
	 */
	private int testNameVersion_1()
	{
		int returnStatus=PASSED;
		String testName=null;
		BusinessObject testBusinessObject = null;

		try
		{
			testBusinessObject = new BusinessObject("TestSpec");
		}
		catch(Exception e)
		{
			printout ("Internal Error: Did not run the test testNameVersion_1()");
			e.printStackTrace();
			resultArray[1] = FAILED;
			return FAILED;
		}

		testName=testBusinessObject.getName();
		if(!testName.equals("TestSpec"))
		{
			printout("Name of business object is "+testName+" Expected value: TestSpec");
			returnStatus = FAILED;
		}

		CxVersion version = new CxVersion(1,0,0);
		// compareTo returns 0 for equal versions; any nonzero result, in either direction, fails
		// the test.
		int verStatus = version.compareTo(testBusinessObject.getVersion());
		if(verStatus!=0)
		{
			printout("The version: " +testBusinessObject.getVersion().toString()+" Expected Version: "+version.toString());
			returnStatus = FAILED;
		}
		resultArray[1] = returnStatus;
		return returnStatus;
	}

	/**
	 * Each verb is set and read back in its own try block, so one failing verb does not stop the
	 * checks of the others; returnPassOrFail only ever moves from PASSED to FAILED.
	 */
	private int testVerb_2()
	{
		int returnPassOrFail = PASSED;
		BusinessObject testBusinessObject = null;

		try
		{
		 testBusinessObject = new BusinessObject("TestSpec");
		}
		catch (Exception e)
		{
			printout ("Internal Error: Did not run the test testVerb()");
			e.printStackTrace();
			resultArray[2] = FAILED;
			return FAILED;

		}
		//try the four supported verbs, then a non supported verb

		String testingVerb;
		try
		{
			testBusinessObject.setVerb(CREATE);
			testingVerb = testBusinessObject.getVerb();
			if(!testingVerb.equals(CREATE))
			{
				printout ("BusinessObject does not support the basic verb Create");
				returnPassOrFail = FAILED;
			}
		}
		catch(Exception e)
		{
			printout ("BusinessObject does not support the basic verb Create");
			e.printStackTrace();
			returnPassOrFail = FAILED;
		}

		try
		{
			testBusinessObject.setVerb(DELETE);
			testingVerb = testBusinessObject.getVerb();
			if(!testingVerb.equals(DELETE))
			{
				printout ("BusinessObject does not support the basic verb Delete");
				returnPassOrFail = FAILED;
			}
		}
		catch(Exception e)
		{
			printout ("BusinessObject does not support the basic verb Delete");
			e.printStackTrace();
			returnPassOrFail = FAILED;
		}

		try
		{
			testBusinessObject.setVerb(UPDATE);
			testingVerb = testBusinessObject.getVerb();
			if(!testingVerb.equals(UPDATE))
			{
				printout ("BusinessObject does not support the basic verb Update");
				returnPassOrFail = FAILED;
			}
		}
		catch(Exception e)
		{
			printout ("BusinessObject does not support the basic verb Update");
			e.printStackTrace();
			returnPassOrFail = FAILED;
		}

		try
		{
			testBusinessObject.setVerb(RETRIEVE);
			testingVerb = testBusinessObject.getVerb();
			if(!testingVerb.equals(RETRIEVE))
			{
				printout ("BusinessObject does not support the basic verb Retrieve");
				returnPassOrFail = FAILED;
			}
		}
		catch(Exception e)
		{
			printout ("BusinessObject does not support the basic verb Retrieve");
			e.printStackTrace();
			returnPassOrFail = FAILED;
		}

		// Whether an unlisted verb is accepted or rejected does not affect the result: any
		// exception is swallowed and nothing is read back.
		try
		{
			testBusinessObject.setVerb("dummyVerb");
		}
		catch(Exception e){}

		resultArray[2] = returnPassOrFail;
		return returnPassOrFail;

	}

	/**
	 * Checks each default value twice, first by position and then by name, against
	 * defaultValuesArray.
	 */
	private int testGetDefaultAttrvalue_3()
	{
		int returnStatus = PASSED;
		BusinessObject testBusinessObject =null;

		  try
		  {
			testBusinessObject = new BusinessObject("TestSpec");
		  }
		  catch(Exception e)
		  {
			printout ("Internal Error: Did not run the test testGetDefaultAttrvalue_3()");
			e.printStackTrace();
			resultArray[3] = FAILED;
			return FAILED;
		  }

		  int attrCount=testBusinessObject.getAttrCount();

		  // A count other than 9 fails the test but does not stop the loops, which run to the
		  // object's own count.
		  if(attrCount !=9)
		  {
			printout ("Number of Attributes: "+Integer.toString(attrCount)+" Expected Value 9");
			returnStatus = FAILED;
		  }

		  // If the count were above 9, reading defaultValuesArray[9] would throw
		  // ArrayIndexOutOfBoundsException, which the catch below reports as a failure at that
		  // position.
		  for(int i=0;i<attrCount;i++)
		  {
			  try
			  {
				String testAttrName = testBusinessObject.getDefaultAttrValue(i);
				// Both null counts as a match. If only the expected value is null, calling equals
				// on it throws NullPointerException, which the catch reports as a failure. For
				// example, position 6 expects null, so any non-null default there fails by that
				// route.
				if(!(defaultValuesArray[i]==null && testAttrName==null))
				{
				if(!defaultValuesArray[i].equals(testAttrName))
				{
					printout ("Default value for attribute at position: "+Integer.toString(i)+" is "+testAttrName+" ExpectedValue "+defaultValuesArray[i]);
					returnStatus=FAILED;
				}
				}
			  }
			  catch(Exception ex)
			  {
				printout("Failed in the getDefaultAttrValue method at position "+Integer.toString(i));
				ex.printStackTrace();
				returnStatus = FAILED;
			  }

		  }

		  for(int i=0;i<attrCount;i++)
		  {
			  try
			  {
				// Same comparison keyed by name, which relies on defaultAttrNames[i] and
				// defaultValuesArray[i] describing the same attribute.
				String testAttrName = testBusinessObject.getDefaultAttrValue(defaultAttrNames[i]);
				if(!(defaultValuesArray[i]==null && testAttrName==null))
				{
				if(!defaultValuesArray[i].equals(testAttrName))
				{
					printout ("Default value for attribute name "+defaultAttrNames[i]+" is "+testAttrName+" ExpectedValue "+defaultValuesArray[i]);
					returnStatus=FAILED;
				}
				}
			  }
			  catch(Exception ex)
			  {
				printout("Failed in the getDefaultAttrValue method for name "+defaultAttrNames[i]);
				ex.printStackTrace();
				returnStatus = FAILED;
			  }

		  }
		  resultArray[3] = returnStatus;
		  return returnStatus;
	}

	/**
	 * Checks the static blank and ignore predicates on null and the empty string, then the
	 * per-attribute isIgnore and isBlank on a fresh TestSpec object.
	 */
	private int testBlankAndIgnoreValue_4()
	{
		int returnStatus = PASSED;
		BusinessObject testBusinessObject = null;

		try
		{
			testBusinessObject = new BusinessObject ("TestSpec");
		}
		catch(Exception e)
		{
			printout ("Internal Error: Did not run the test testBlankAndIgnoreValue_4()");
			e.printStackTrace();
			resultArray[4] = FAILED;
			return FAILED;
		}

		//we test isBlankValue first
		boolean result = CxObjectBase.isBlankValue("");
		try
		{
			// Expected mapping: isBlankValue is true for "" and false for null, and isIgnoreValue
			// is the opposite, true for null and false for "".
			if(!result)
			{
				printout ("The blankvalue method failed");
				returnStatus = FAILED;
			}
		}
		catch(Exception e)
		{
			printout ("The blankvalue method failed");
			e.printStackTrace();
			returnStatus = FAILED;
		}
		try
		{
			result = CxObjectBase.isBlankValue(null);
			if(result)
			{
				printout ("The blankvalue method failed");
				returnStatus = FAILED;
			}
		}
		catch(Exception e)
		{
			printout ("The blankvalue method failed");
			e.printStackTrace();
			returnStatus = FAILED;
		}

		//and test the isignoreValue
		try
		{
			result = CxObjectBase.isIgnoreValue(null);
			if(!result)
			{
				printout ("The isIgnorevalue method failed");
				returnStatus = FAILED;
			}
		}
		catch(Exception e)
		{
			printout ("The isIgnorevalue method failed");
			e.printStackTrace();
			returnStatus = FAILED;
		}

		try
		{
			result = CxObjectBase.isIgnoreValue ("");
			if(result)
			{
				printout ("The isignorevalue method failed");
				returnStatus = FAILED;
			}
		}
		catch(Exception e)
		{
			printout ("The isIgnorevalue method failed");
			e.printStackTrace();
			returnStatus = FAILED;
		}

		//now we check the isIgnore and isBlank method
		// The bound comes from testBusinessObject itself, which is a TestSpec.
		int attrCount = testBusinessObject.getAttrCount();
		// Every attribute of a freshly built object must report isIgnore both by name and by
		// position, before any value is set.
		for(int i=0;i<attrCount;i++)
		{
			boolean testBoolean = testBusinessObject.isIgnore(defaultAttrNames[i]);
			if(!testBoolean)
			{
				printout("The isIgnore method failed");
				returnStatus = FAILED;
			}
		}

		for(int i =0;i<attrCount;i++)
		{
			boolean testBoolean =testBusinessObject.isIgnore(i);
			if(!testBoolean)
			{
				printout ("The isIgnore method failed");
				returnStatus = FAILED;
			}
		}

		try
		{
			// one attribute is set blank, the other non blank
			testBusinessObject.setAttrValue(1,"");
			// Position 1 gets "" and must read as blank; position 5 gets a single space and must
			// not, so blank here means empty, not whitespace. These sets must come after the
			// isIgnore loops, which expect untouched attributes.
			testBusinessObject.setAttrValue(5," ");
			try
			{
				boolean testBoolean = testBusinessObject.isBlank(defaultAttrNames[1]);
				if(!testBoolean)
				{
					printout("the method isblank failed with attribute name passing");
					returnStatus = FAILED;
				}
			}
			catch (Exception e)
			{
				printout("the method isblank failed with attribute name passing");
				e.printStackTrace();
				returnStatus = FAILED;
			}
			try
			{
				// The by-position checks read the same attributes as the by-name checks, so both
				// forms must agree.
				boolean testBoolean = testBusinessObject.isBlank(1);
				if(!testBoolean)
				{
					printout("the method isblank failed with attribute name passing");
					returnStatus = FAILED;
				}
			}
			catch (Exception e)
			{
				printout("the method isblank failed with attribute name passing");
				e.printStackTrace();
				returnStatus = FAILED;
			}
			//likewise we do for the second set

			try
			{
				boolean testBoolean = testBusinessObject.isBlank(defaultAttrNames[5]);
				if(testBoolean)
				{
					printout("the method isblank failed with attribute name passing");
					returnStatus = FAILED;
				}
			}
			catch (Exception e)
			{
				printout("the method isblank failed with attribute name passing");
				e.printStackTrace();
				returnStatus = FAILED;
			}
			try
			{
				boolean testBoolean = testBusinessObject.isBlank(5);
				if(testBoolean)
				{
					printout("the method isblank failed with attribute name passing");
					returnStatus = FAILED;
				}
			}
			catch (Exception e)
			{
				printout("the method isblank failed with attribute name passing");
				e.printStackTrace();
				returnStatus = FAILED;
			}

		}
		catch (Exception e) {
			e.printStackTrace();
			returnStatus = FAILED;
		}
		resultArray[4] = returnStatus;
		return returnStatus;
	}

	/**
	 * After setDefaultAttrValues, every attribute must hold its expected default, and the
	 * container at position 7 must be empty.
	 */
	private int testSetDefaultAttrValues_5()
	{
		int returnStatus = PASSED;
		BusinessObject testBusinessObject=null;
		try
		{
			testBusinessObject = new BusinessObject("TestSpec");
		}
		catch(Exception e)
		{
			printout ("Internal Error: Did not run the test testSetDefaultAttrvalues_5()");
			e.printStackTrace();
			resultArray[5] = FAILED;
			return FAILED;
		}

		testBusinessObject.setDefaultAttrValues();
		try
		{
			// The bound comes from testBusinessObject itself, which is a TestSpec.
			for (int i=0; i < testBusinessObject.getAttrCount();i++)
			{
				 Object testAttr= testBusinessObject.getAttrValue(i);
				 // Position 7 is cast to a container and must hold zero objects. A null or
				 // non-container value there throws, and the catch below ends the whole loop with
				 // FAILED.
				 if(i==7)
				 {
					if (((CxObjectContainer)testAttr).getObjectCount()>0)
					{
						printout("The container is not empty once we call setdefault attribute values");
						returnStatus=FAILED;
					}
				 }
				 else if(!(i==7 || ((defaultValuesArray[i]==null) && (testAttr == null))))
				 {
					if((defaultValuesArray[i]==null) && !(testAttr == null))
					{
						returnStatus = FAILED;
						printout("Setdefaultattrvalues method failed");
					}
					else if(!(defaultValuesArray[i]==null) && (testAttr == null))
					{
						returnStatus = FAILED;
						printout("Setdefaultattrvalues method failed");
					}
					else if (!defaultValuesArray[i].equals(testAttr))
					{
						returnStatus = FAILED;
						printout("Setdefaultattrvalues method failed");
					}
				 }
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			returnStatus = FAILED;
		}

		resultArray[5] = returnStatus;
		return returnStatus;

	}

	/**
	 * Runs one setAttrValue and classifies the outcome. Position -50 selects the by-name call, and
	 * a null name selects the by-position call; both run if position is -50 and name is null. With
	 * a non-null name and any other position, nothing is called and PASSED is returned. When
	 * throwException is true, CxObjectNoSuchAttributeException or CxObjectInvalidAttrException
	 * counts as a pass, as does no exception at all. Any other exception, or any exception when
	 * the flag is false, fails.
	 */
	private int testSetAttrValues(int position, String name, Object value, boolean throwException, BusinessObject testBusinessObject)
	{
		int returnStatus = PASSED;

		if(position==-50)
		{
			try
			{
			testBusinessObject.setAttrValue(name,value);
			}
			catch(Exception e)
			{
				if(throwException)
				{
					if(e instanceof CxObjectNoSuchAttributeException || e instanceof CxObjectInvalidAttrException)
					{
						return returnStatus;
					}

				}
				returnStatus = FAILED;
				e.printStackTrace();
				return returnStatus;
			}
		}

		if (name==null)
		{
			try {
				testBusinessObject.setAttrValue(position,value);
			} catch (Exception e) {
				if(throwException)
				{
					if(e instanceof CxObjectNoSuchAttributeException || e instanceof CxObjectInvalidAttrException)
					{
						return returnStatus;
					}

				}
				returnStatus = FAILED;
				e.printStackTrace();
				return returnStatus;
			}
		}

		return returnStatus;
	}

	/**
	 * Same classification as testSetAttrValues, but calls the overloads that also take a subscript
	 * into a container attribute.
	 */
	private int testSetAttrValuesForContainer(int position, int subscript, String name, Object value, boolean throwException, BusinessObject testBusinessObject)
	{
		int returnStatus = PASSED;

		if(position==-50)
		{
			try
			{
			testBusinessObject.setAttrValue(name,subscript,value);
			}
			catch(Exception e)
			{
				if(throwException)
				{
					if(e instanceof CxObjectNoSuchAttributeException || e instanceof CxObjectInvalidAttrException)
					{
						return returnStatus;
					}

				}
				returnStatus = FAILED;
				e.printStackTrace();
				return returnStatus;
			}
		}

		if (name==null)
		{
			try {
				testBusinessObject.setAttrValue(position,subscript,value);
			} catch (Exception e) {
				if(throwException)
				{
					if(e instanceof CxObjectNoSuchAttributeException || e instanceof CxObjectInvalidAttrException)
					{
						return returnStatus;
					}

				}
				returnStatus = FAILED;
				e.printStackTrace();
				return returnStatus;
			}
		}

		return returnStatus;
	}

	/**
	 * Runs subscripted sets against the object passed in, whose state carries over from the
	 * earlier steps of testSetAttrValuesLogic_6. A FAILED helper code or a wrong read-back each
	 * turns the result to FAILED.
	 */
	private int testContainerSetAttrvalues(BusinessObject testBusinessObject)
	{
		int returnStatus = PASSED;
		int returnStatus_1 = FAILED;
		try
		{
			// A single fresh OBJECTSTRING child is reused for every step that needs one.
			BusinessObject childBusinessObject = new BusinessObject ("OBJECTSTRING");

			// Storing null at subscript 0 of position 7 must succeed and read back as null.
			returnStatus_1=testSetAttrValuesForContainer(7, 0,null,null,true,testBusinessObject);
			if(returnStatus_1==FAILED)
			{
				printout ("SetAttrValues failed for input 7, 0, null");
				returnStatus = FAILED;
			}
			else
			{
				if(testBusinessObject.getAttrValue(7,0)!=null)
				{
					printout ("SetAttrValues failed for input 7, 0, null");
					returnStatus = FAILED;
				}
			}
			// Position 6 is the single OBJECTSTRING attribute, so a subscript there may raise one
			// of the two accepted exceptions; passing without one also counts.
			returnStatus_1=testSetAttrValuesForContainer(6, 0,null, childBusinessObject,true,testBusinessObject);
			if(returnStatus_1== FAILED)
			{
				printout ("SetAttrValues failed for input 6, 0, and a child businessObject");
				returnStatus = FAILED;
			}
			// A String where a business object is expected may likewise raise an accepted
			// exception.
			returnStatus_1=testSetAttrValuesForContainer(7,0,null, "OOPS",true,testBusinessObject);
			if(returnStatus_1==FAILED)
			{
				printout ("SetAttrValues failed for input 7, 0, and a string instead of businessObject");
				returnStatus = FAILED;
			}
			int position =-50;
			String name ="Attr-Container-8";
			Object obj =null;
			// The same null store by name; -50 routes the helper to the by-name overload.
			returnStatus_1 = testSetAttrValuesForContainer(position,0,name,obj,true,testBusinessObject);
			if(returnStatus_1==FAILED)
			{
				printout ("SetAttrValues failed for input Attr-Container-8, 0, null");
				returnStatus = FAILED;
			}
			else
			{
			  if(testBusinessObject.getAttrValue("Attr-Container-8",0)!=null)
			  {
			    printout ("SetAttrValues failed for input Attr-Container-8, 0, null");
				returnStatus = FAILED;
	          }
            }

			// An unknown name with throwException true passes when it raises
			// CxObjectNoSuchAttributeException or CxObjectInvalidAttrException.
			returnStatus_1=testSetAttrValuesForContainer(-50, 0,"wrongname", childBusinessObject, true,testBusinessObject);
			if(returnStatus_1== FAILED)
			{
				printout ("SetAttrValues failed for input wrong attribute name , 0, and a child businessObject");
				returnStatus = FAILED;
			}
			returnStatus_1=testSetAttrValuesForContainer(-50,0, "Attr-Container-8","OOPS",true,testBusinessObject);
			if(returnStatus_1==FAILED)
			{
				printout ("SetAttrValues failed for input attribute name, 0, and a string instead of businessObject");
				returnStatus = FAILED;
			}
	   }
	   catch(Exception e)
	   {
		   e.printStackTrace();
		   returnStatus = FAILED;
	   }
		return returnStatus;
	}

	/**
	 * Exercises setAttrValue on one TestSpec object, first by position and then by name. Each
	 * read-back checks the value left by the step just before it, so the order of the steps
	 * matters.
	 */
	private int testSetAttrValuesLogic_6()
	{
		int returnStatus = PASSED;
		int returnStatus_1 = PASSED;
		BusinessObject testBusinessObject = null;

		try
		{
			testBusinessObject = new BusinessObject("TestSpec");
		}
		catch(Exception e)
		{
			printout ("Internal Error: Did not run the test testNameVersion_1()");
			e.printStackTrace();
			resultArray[1] = FAILED;
			return FAILED;
		}

		try
		{
			// setAttrValue is tested by position first, then by attribute name
			returnStatus_1 = testSetAttrValues(2,null,null,false,testBusinessObject);
			if(returnStatus_1==FAILED)
			{
				printout("SetAttr values failed for input 2, null");
				returnStatus = FAILED;
			}
			else
			{
				// The read-back runs only when the helper passed, so a failed set is not reported
				// twice.
				if(testBusinessObject.getAttrValue(2)!=null)
				{
					printout("SetAttr values failed for input 2, null");
					returnStatus = FAILED;
				}
			}

			returnStatus_1 = testSetAttrValues (2,null,"1.0",false,testBusinessObject);
			if(returnStatus_1==FAILED)
			{
				printout("SetAttr values failed for input 2, 1.0");
				returnStatus = FAILED;
			}
			else
			{
				if(!testBusinessObject.getAttrValue(2).equals("1.0"))
				{
					printout("SetAttr values failed for input 2, 1.0");
					returnStatus = FAILED;
				}
			}

			// Position -1 is out of range; with throwException true, both an accepted exception
			// and no exception pass.
			returnStatus_1 = testSetAttrValues (-1, null,"1.0",true,testBusinessObject);
			if(returnStatus_1==FAILED)
			{
				printout("SetAttr values failed for input -1, 1.0");
				returnStatus = FAILED;
			}

			//we create a BusinessObject (OBJECTSTRING )
			BusinessObject childBusinessObject=null;
			try
			{
				childBusinessObject = new BusinessObject ("OBJECTSTRING");
			}
			catch(Exception e)
			{
				returnStatus = FAILED;
				return returnStatus;
			}

			returnStatus_1=testSetAttrValues (7,null,childBusinessObject,false,testBusinessObject);
			//then set the attribute value when it is a container with a businessObject as parameters
			if(returnStatus_1==FAILED){
				printout("SetAttr values failed for container at attribute 7 , and when a childObject is passed");
				returnStatus = FAILED;
			}
			else{
				// Storing a child directly at position 7 is expected to leave something other than
				// that child there; the other tests read position 7 back as a container.
				if(testBusinessObject.getAttrValue(7).equals(childBusinessObject))
				{
					printout("SetAttr values failed for input of contianer index and a business object");
					returnStatus = FAILED;
				}
			}

			returnStatus_1=testSetAttrValues(7,null,null,false,testBusinessObject);
			if(returnStatus_1==FAILED){
				printout("SetAttr values failed for input with a container index and null object");
				returnStatus = FAILED;
			}
			else{
				if(testBusinessObject.getAttrValue(7)!=null)
				{
					printout("SetAttrValues failed for input 7, null");
					returnStatus = FAILED;
				}
			}

			// A String at the container position must raise an accepted exception or none.
			returnStatus_1=testSetAttrValues(7,null,"1.0",true,testBusinessObject);
			if(returnStatus_1==FAILED){
				printout("SetAttr values failed for container at attribute 7, and when a string is passed");
				returnStatus = FAILED;
			}

			//from here onwards we set the values with -50 value as the indextype.

			returnStatus_1 = testSetAttrValues(-50,"Attr-Float-4",(Object)null,false,testBusinessObject);
			if(returnStatus_1==FAILED)
			{
				printout("SetAttr values failed for input attribute name, null");
				returnStatus = FAILED;
			}
			else{
				if(testBusinessObject.getAttrValue("Attr-Float-4")!=null)
				{
					printout("SetAttr values failed for input attribute name, null");
					returnStatus = FAILED;
				}
			}

			// Attr-Float-4 is position 3, just set to null by name; here the String "1.0" must
			// read back equal.
			returnStatus_1 = testSetAttrValues (-50,"Attr-Float-4","1.0",false,testBusinessObject);
			if(returnStatus_1==FAILED)
			{
				printout("SetAttr values failed for input attribute name, 1.0");
				returnStatus = FAILED;
			}
			else{
				if(!testBusinessObject.getAttrValue("Attr-Float-4").equals("1.0"))
				{
					printout("SetAttr values failed for input attribute name, 1.0");
					returnStatus = FAILED;
				}
			}

			returnStatus_1 = testSetAttrValues (-50,"Wrongname","1.0",true,testBusinessObject);
			if(returnStatus_1==FAILED)
			{
				printout("SetAttr values failed for input wrongname, 1.0");
				returnStatus = FAILED;
			}

			returnStatus_1 = testSetAttrValues (-50,"Attr-Container-8",childBusinessObject,false,testBusinessObject);
			//then set the attribute for a container with a businessObject as parameters
			if(returnStatus_1==FAILED)
			{
				printout("SetAttr values failed for container object, and when a childObject is passed");
				returnStatus = FAILED;
			}
			else{
				// By name, the child stored on the container must come back from subscript 0. A
				// null there throws NullPointerException, which the outer catch turns into FAILED,
				// skipping every later step including testContainerSetAttrvalues.
				if(!testBusinessObject.getAttrValue("Attr-Container-8",0).equals(childBusinessObject))
				{
					printout("SetAttr values failed for input of contianer attribute name and a business object");
					returnStatus = FAILED;
				}
			}

			returnStatus_1=testSetAttrValues(-50,"Attr-Container-8",null,false,testBusinessObject);
			if(returnStatus_1==FAILED){
				printout("SetAttr values failed for input with a container index and null object");
				returnStatus = FAILED;
			}
			else{
				// Setting the container attribute to null by name must make getAttrValue return
				// null for the whole attribute.
				if(testBusinessObject.getAttrValue("Attr-Container-8")!=null)
				{
					printout("SetAttrValues failed for input Attr-Container-8, null");
					returnStatus = FAILED;
				}
			}

			returnStatus_1=testSetAttrValues(-50,"Attr-Container-8","1.0",true,testBusinessObject);
			if(returnStatus_1==FAILED){
				printout("SetAttr values failed for container attribute nameand when a string is passed instead of a business object");
				returnStatus = FAILED;
			}

			// Only a FAILED from the container checks changes the status, so a PASSED there cannot
			// undo an earlier failure.
			returnStatus_1 = testContainerSetAttrvalues (testBusinessObject);
			if(returnStatus_1 == FAILED)
				returnStatus = returnStatus_1;
		}
		catch(Exception e){
			e.printStackTrace();
			returnStatus = FAILED;
		}

		resultArray[6]=returnStatus;
		return returnStatus;
	}

	/**
	 * Checks a TestSpec object's stringified form and its reported length against fixed figures,
	 * before and after changing one attribute.
	 */
	private int testToStringMessage_7()
	{
		int returnStatus = PASSED;
		BusinessObject temp = null;

		try{
			temp = new BusinessObject("TestSpec");
		}
		catch(Exception e){
			printout ("Internal error");
			e.printStackTrace();
			returnStatus = FAILED;
		}

		StringMessage testStrMsg = temp.toStringMessage();

		String testString = testStrMsg.toString();
		// A fresh TestSpec must stringify to exactly 142 characters, and getStringifiedLength must
		// agree. The same constant is the baseline checked again after position 5 is cleared.
		if(testString.length()!=142)
		{
			printout("Length is "+testString.length());
			printout ("The tostring method failed for Businessobject TestSpec");
			returnStatus = FAILED;
		}
		if(temp.getStringifiedLength()!=142)
		{
			printout ("The length of the get stringfiedLength is " + temp.getStringifiedLength());
			printout ("The stringifiedLength method failed for BusinessObject TestSpec");
			returnStatus = FAILED;
		}
		try
		{
			temp.setAttrValue(5,"Testing It");
		}
		catch(Exception e){
			printout ("Failed in setting an attribute value");
			e.printStackTrace();
			returnStatus = FAILED;
		}
		// After the 10-character "Testing It" goes into position 5, the length must be at least
		// 145, three above the baseline; this is a lower bound, not an exact figure.
		if(temp.getStringifiedLength()<145)
		{
			printout ("The length of the get stringfiedLength is " + temp.getStringifiedLength());
			printout ("The stringifiedLength method failed for BusinessObject TestSpec");
			returnStatus = FAILED;
		}
		// The dirty flag is expected to be false at this point, after getStringifiedLength has
		// been called following the change.
		if(temp.getStringifiedDirtyFlag()){
			printout("The stringifiedDirtyFlag method failed for Business Object TestSpec");
			returnStatus = FAILED;
		}
		try{
			temp.setAttrValue(5,null);
		}
		catch(Exception e){
			printout("Failed in setting an attribute value");
			e.printStackTrace();
			returnStatus = FAILED;
		}

		// Setting position 5 back to null must restore the baseline length of exactly 142.
		if(temp.getStringifiedLength()!=142)
		{
			printout ("The length of the get stringfiedLength is " + temp.getStringifiedLength());
			printout ("The stringifiedLength method failed for BusinessObject TestSpec");
			returnStatus = FAILED;
		}
		if(temp.getStringifiedDirtyFlag()){
			printout("The stringifiedDirtyFlag method failed for Business Object TestSpec");
			returnStatus = FAILED;
		}

		resultArray[7] = returnStatus;
		return returnStatus;
	}

	/**
	 * Round-trips an object whose container at position 7 has been emptied: stringify it, copy the
	 * text into a new StringMessage, rebuild a BusinessObject from that, and check position 7.
	 */
	private int testConstructor_8()
	{
		int returnStatus = PASSED;
		BusinessObject testCons=null;
		BusinessObject testChild = null;

		try
		{
			testCons = new BusinessObject("TestSpec");
            testChild = new BusinessObject("OBJECTSTRING");
			testCons.setAttrValue(7,0,testChild);
			CxObjectContainer testCont = (CxObjectContainer) testCons.getAttrValue(7);
			// Adding then removing the child leaves an existing but empty container, which is the
			// case this test targets, rather than an attribute that was never touched.
			testCont.removeObjectAt(0);
		}
		catch(Exception e)
		{
			printout ("This is an Internal error in testConstructor");
			e.printStackTrace();
			printout("Error message "+e.toString());
			returnStatus = FAILED;
		}

		StringMessage testString = null;
		testString = testCons.toStringMessage();
		// The constructor is fed only the text of the first message, not the message object
		// itself.
		StringMessage testString2 = new StringMessage(testString.toString());
		try
		{
			BusinessObject tempObj = new BusinessObject(testString2);
			Object tempAttr = tempObj.getAttrValue(7);
			// Either outcome is accepted: a null attribute or a container with zero objects.
			if (!(tempAttr==null))
			{
				if(!(((CxObjectContainer)tempAttr).getObjectCount()<=0))
				{
				 printout ("Test failed when we have a businessobject with empty container stringified and made a businessobject again. They are not the same");
				 returnStatus = FAILED;
				}
			}
		}
		catch(Exception e){
			returnStatus = FAILED;
			printout("Error message "+e.toString());
			printout ("Internal Error: Could not create a business object");
			e.printStackTrace();
		}

		resultArray[8] = returnStatus;
		return returnStatus;
	}

	private int testUnequalAttributes_9()
	{
		int returnStatus = PASSED;
		BusinessObject test1 =null;
		BusinessObject test2 =null;

		try
		{
			test1 = new BusinessObject("TestSpec");
			test2 = new BusinessObject("TestSpec");
		}
		catch(Exception e)
		{
			printout("Internal Error");
			e.printStackTrace();
			returnStatus = FAILED;
		}

		Enumeration testEnum=null;
		try
		{
			testEnum = test1.findUnequalAttributes(test2);
		}
		catch(Exception e)
		{
			printout("Unequal attributes method failed");
			e.printStackTrace();
			returnStatus = FAILED;
		}
		// Two fresh objects must yield a non-null, empty enumeration.
		if(testEnum == null || testEnum.hasMoreElements())
		{
			printout("Unequal attributes method failed");
			returnStatus = FAILED;
		}
		try
		{
			// For a null argument only an exception counts as a failure; the returned enumeration
			// is not examined.
			testEnum = test1.findUnequalAttributes(null);
		}
		catch(Exception e)
		{
			printout ("UnequalAttributes method failed when a null object is passed");
			e.printStackTrace();
			returnStatus = FAILED;
		}
		try
		{
			test1.setAttrValue (4,"Test It");
			test2.setAttrValue (4,"Testing It");
			testEnum = test1.findUnequalAttributes (test2);
			// Position 4 is the only attribute set differently, so every element must be the
			// Integer 4. An empty enumeration also leaves the status PASSED, and a non-Integer
			// element throws ClassCastException, which is caught as a failure.
			while (testEnum.hasMoreElements())
			{
				Integer i = (Integer) testEnum.nextElement();
				if(!(i.intValue()==4))
				{
					printout ("UnequalAttributes method failed");
					returnStatus = FAILED;
				}
			}
		}
		catch(Exception e)
		{
			printout("UnequalsAttributes method failed");
			e.printStackTrace();
			returnStatus = FAILED;
		}
		resultArray[9] = returnStatus;
		return returnStatus;
	}

	/**
	 * Prints the dump of a fresh object, then of one with defaults and a defaulted child at
	 * position 7, subscript 0, to System.out; it fails only if something throws.
	 */
	private int testDump_10()
	{
		int returnStatus = PASSED;
		BusinessObject test = null;
		try
		{
			test = new BusinessObject("TestSpec");
			String dumpString = test.dump();
			System.out.println(dumpString);
		}
		catch(Exception e){
			printout("Dump method call failed");
			e.printStackTrace();
			returnStatus = FAILED;
		}
		try
		{
			// If the first block failed to build test, it is still null here, so the first call on
			// it throws and is recorded as a failure.
			BusinessObject testChild = new BusinessObject ("OBJECTSTRING");
			testChild.setDefaultAttrValues();
			test.setDefaultAttrValues();
			test.setAttrValue(7,0,testChild);
			String dumpString = test.dump();
			System.out.println(dumpString);
		}
		catch(Exception e)
		{
			printout("Dump method failed");
			e.printStackTrace();
			returnStatus = FAILED;
		}
		resultArray[10] = returnStatus;
		return returnStatus;
	}

	private int testConsWithVersion_11 ()
	{
		// create business objects with an existing and a non existing version
		int returnStatus=PASSED;
		BusinessObject test =null;
		// 1.0.0 is the registered version and 2.0.0 is not. In both cases
		// BusObjSpecNameNotFoundException is tolerated and any other exception fails, so the test
		// passes whether an unknown version is rejected that way or accepted.
		try
		{
			CxVersion tVersion = new CxVersion(1,0,0);
			test = new BusinessObject("TestSpec",tVersion);
		}
		catch(BusObjSpecNameNotFoundException e)
		{
			// this is not necessarily a fail case
		}
		catch(Exception ex)
		{
			returnStatus = FAILED;
			ex.printStackTrace();
			printout("Failed when creating a business object with an unknown version");
		}
		test=null;
		try
		{
			CxVersion tVersion = new CxVersion (2,0,0);
			test = new BusinessObject("TestSpec",tVersion);
		}
		catch(BusObjSpecNameNotFoundException e)
		{
			// this is not necessarily a fail case
		}
		catch(Exception ex)
		{
			returnStatus = FAILED;
			ex.printStackTrace();
			printout("Failed when creating a business object with an unknown version");
		}

		resultArray[11] = returnStatus;
		return returnStatus;
	}

	/**
	 * Expected equals behaviour: equals(null) returns true, a String is unequal, two fresh objects
	 * are equal and an object equals itself, a verb difference makes them unequal, and two
	 * children with matching values are equal until one child's verb changes.
	 */
	private int testEqualsMethod_12()
	{
        int returnStatus = PASSED;
		BusinessObject test1 =null;
		BusinessObject test2 =null;
		boolean equalsResult;
		try
		{
			test1 = new BusinessObject("TestSpec");
			test2 = new BusinessObject("TestSpec");
			// Assigning false here satisfies Java's definite-assignment rule for the checks below,
			// because the catch returns. When a later equals call throws, the check after it sees
			// the previous result again.
			equalsResult = false;
		}
		catch(Exception e)
		{
			printout("Internal Error: Failed to create a BusinessObject");
			e.printStackTrace();
			resultArray[12] = FAILED;
			return FAILED;
		}

		try
		{
			//check with a null object
			equalsResult =test1.equals(null);
		}
		catch(Exception e)
		{
			printout("Failed in the equals method when we passed a null object");
			e.printStackTrace();
			returnStatus =FAILED;
		}

		// The check expects true for a null argument.
		if(!equalsResult)
		{
			printout("Failed in the equals method when we passed a null object");
			returnStatus =FAILED;
		}

		//check for some other object
		String testString = "Testing it";
		try
		{
			equalsResult = test1.equals(testString);
		}
		catch(Exception e)
		{
			printout("Failed in the equals method when we passed a string object");
			e.printStackTrace();
			returnStatus =FAILED;
		}
		if(equalsResult)
		{
			printout("Failed in the equals method when we passed a string object");
			returnStatus = FAILED;
		}
		//businessObjects that are equal
		try
		{
			equalsResult = test1.equals(test2);
		}
		catch(Exception e)
		{
			printout("Failed in the equals method when we passed the same business object");
			e.printStackTrace();
			returnStatus =FAILED;
		}
		if(!equalsResult)
		{
			printout("Failed in the equals method when we passed a business object");
			returnStatus = FAILED;
		}

		try
		{
			equalsResult = test1.equals(test1);
		}
		catch(Exception e)
		{
			printout("Failed in the equals method when we passed the same business object");
			e.printStackTrace();
			returnStatus =FAILED;
		}

		if(!equalsResult)
		{
			printout("Failed in the equals method when we passed a business object");
			returnStatus = FAILED;
		}

		//set the verbs in two businessObjects to be different

		try
		{
			test1.setVerb ("Create");
			equalsResult = test1.equals(test2);
		}
		catch(Exception e)
		{
			printout("Failed in the equals method when we passed the same business object");
			e.printStackTrace();
			returnStatus =FAILED;
		}
		if(equalsResult)
		{
			printout("Failed in the equals method when we passed a business object");
			returnStatus = FAILED;
		}

		try
		{
			// The verbs are aligned and the same String object goes into position 5 of both, so
			// the two objects must compare equal again.
			test2.setVerb(test1.getVerb());
			Object testObj = new String ("Testing it");
			test1.setAttrValue(5,testObj);
			test2.setAttrValue(5,testObj);
			equalsResult = test1.equals(test2);
		}
		catch(Exception e)
		{
			printout("Failed in the equals method when we passed the same business object");
			e.printStackTrace();
			returnStatus =FAILED;
		}

		if(!equalsResult)
		{
			printout("Failed in the equals method when we passed a business object");
			returnStatus = FAILED;
		}

		//set the values of one or two child objects
		BusinessObject childObj1=null,childObj2=null;
		try
		{
			childObj1 = new BusinessObject ("OBJECTSTRING");
			childObj1.setAttrValue(1,"Testing it");
			childObj2 = new BusinessObject ("OBJECTSTRING");
			childObj2.setAttrValue(1,"Testing it");
			// Each child is stored by position; test1's child is later fetched back through
			// subscript 0.
			test1.setAttrValue(7,childObj1);
			test2.setAttrValue(7,childObj2);
		}
		catch(Exception e)
		{
			printout ("Internal Error: Can not create a business object");
			e.printStackTrace();
			returnStatus =FAILED;
			resultArray[12] = returnStatus;
			return returnStatus;
		}

		try
		{
			equalsResult=test1.equals(test2);
		}
		catch(Exception e)
		{
			printout("Failed in the equals method when we have child objects");
			e.printStackTrace();
			returnStatus =FAILED;
		}

		if(!equalsResult)
		{
			printout("Failed in the equals method when we have child objects");
			returnStatus = FAILED;
		}

		try
		{
			((BusinessObject)test1.getAttrValue(7,0)).setVerb("Create");
			equalsResult=test1.equals(test2);
		}
		catch(Exception e)
		{
			printout("Failed in the equals method when we have child objects");
			e.printStackTrace();
			returnStatus =FAILED;
		}

		if(equalsResult)
		{
			printout("Failed in the equals method when we have child objects");
			returnStatus = FAILED;
		}

		resultArray[12] = returnStatus;
		return returnStatus;
	}

	/**
	 * Same shape as test 12 but for equalsContent, where verbs are expected not to matter: null
	 * gives true, a String gives false, and parents or children that differ only in verb still
	 * compare equal.
	 */
	private int testEqualsContent_13()
	{
		int returnStatus = PASSED;
		BusinessObject test1 = null;
		BusinessObject test2 = null;
		boolean equalsResult = false;

		try
		{
			test1 = new BusinessObject("TestSpec");
			test2 = new BusinessObject("TestSpec");
		}
		catch(Exception e)
		{
			printout ("Internal Error: Failed to create a BusinessObject");
			e.printStackTrace();
			resultArray[13] =  FAILED;
			return FAILED;
		}

		try
		{
			// check with a null object
			equalsResult=test1.equalsContent(null);
		}
		catch(Exception e)
		{
			printout ("Failed in the test method equalsContent when null is passed");
			e.printStackTrace();
			returnStatus = FAILED;
		}
		if(!equalsResult)
		{
			printout("Failed in the test method equalsContent when null is passed");
			returnStatus = FAILED;
		}
		//check with a string input
		try
		{
			equalsResult = test1.equalsContent("testing it");
		}
		catch(Exception e)
		{
			printout("Failed in the test method equalsContent when a string is passed");
			e.printStackTrace();
			returnStatus = FAILED;
		}
		if(equalsResult)
		{
			printout ("Failed in the test method equalsContent when null is passed");
			returnStatus = FAILED;
		}

		try{
			// test1 now has the verb Create while test2 keeps its initial verb, yet equalsContent
			// must return true.
			test1.setVerb("Create");
			equalsResult = test1.equalsContent (test2);
		}
		catch(Exception e){
			printout("Failed in the test method equalsContent when a business object is passed");
			e.printStackTrace();
			returnStatus = FAILED;
		}
		if(!equalsResult)
		{
			printout("Failed in the test method equalsContent when a business object is passed");
			returnStatus = FAILED;
		}

		//check with contained objects
		BusinessObject childObj1 = null;
		BusinessObject childObj2 = null;

		try
		{
			childObj1= new BusinessObject ("OBJECTSTRING");
			childObj1.setVerb("Create");
			childObj1.setAttrValue(1,"Testing it");
			childObj2 = new BusinessObject ("OBJECTSTRING");
			childObj2.setAttrValue(1,"Testing it");
			test1.setAttrValue(7,childObj1);
			test2.setAttrValue(7,childObj2);
		}
		catch(Exception e)
		{
			printout ("Internal Error: Cannot create a business object");
			e.printStackTrace();
			returnStatus = FAILED;
			resultArray[13] = returnStatus;
			return returnStatus;
		}

		try
		{
			equalsResult =test1.equalsContent(test2);
		}
		catch (Exception e)
		{
			printout ("Failed in the equalsContent method when we have child objects");
			e.printStackTrace();
			returnStatus = FAILED;
		}
		if(!equalsResult)
		{
			printout("Failed in the equalsContent method when we have child objects with differnt verbs");
			returnStatus = FAILED;
		}
    	resultArray[13] = returnStatus;
		return returnStatus;
	}

	/**
	 * A fresh TestSpec object must report isEmptyObject true. After a child is added at position 7
	 * and removed, leaving an empty container, it must report false.
	 */
	private int testEmptyObject_14()
	{
		int returnStatus = PASSED;
        BusinessObject test= null;
		try
		{
			test= new BusinessObject("TestSpec");
		}
		catch(Exception e)
		{
			printout ("Internal Error: Failed to create a business object");
			returnStatus = FAILED;
			resultArray[14] = returnStatus;
			return returnStatus;
		}
		boolean testEmpty = test.isEmptyObject();
		if(!testEmpty)
		{
			printout ("Failed in the isEmptyObject method");
			returnStatus = FAILED;
		}

		BusinessObject childObj=null;
		try
		{
			childObj = new BusinessObject ("OBJECTSTRING");
			test.setAttrValue(7,childObj);
			((CxObjectContainer)test.getAttrValue(7)).removeObjectAt(0);
		}
		catch(Exception e)
		{
			printout ("Internal Error: Failed to create a business object");
			returnStatus = FAILED;
		}
		testEmpty = test.isEmptyObject();
		if(testEmpty)
		{
			printout ("Failed in the isEmpty Object");
			returnStatus = FAILED;
		}
		resultArray[14] = returnStatus;
		return returnStatus;
	}

	/**
	 * Writes to the error file when the constructor opened it, otherwise to standard output; it
	 * always returns PASSED.
	 */
	public int printout(String message)
	{
    	if (errorOutput == null)
    	    System.out.println(message);
    	else
    	    errorOutput.println(message);
		return PASSED;
	}

	/**
	 * Runs tests 1 to 14 through their public wrappers, discarding the returned strings, then
	 * prints the slots. Each test builds its own objects, so the only state shared between them is
	 * resultArray and the registered specs.
	 */
	private int testRunAndResults()
	{
		testNameVersion();
		testVerb();
		testGetDefaultAttrvalue();
		testBlankAndIgnoreValue();
		testSetDefaultAttrValues();
		testSetAttrValuesLogic();
		testToStringMessage();
		testConstructor();
		testUnequalAttributes();
		testDump();
		testConsWithVersion();
		testEqualsMethod();
		testEqualsContent();
		testEmptyObject();
		printResults();

		return PASSED;
	}

	/**
	 * Prints only PASSED or FAILED slots, so slot 0 and any slot never written are skipped and
	 * their null names are never printed.
	 */
	private int printResults()
	{
		for(int i=0;i<NUMBER_OF_TESTS;i++)
		{
			if(resultArray[i] ==PASSED)
				printout(methodArray[i]+" Test " + "Passed");
			else if (resultArray[i] ==FAILED)
				printout(methodArray[i]+" Test "+ "Failed");
		}
		return PASSED;
	}

	/**
	 * Each public wrapper runs its numbered test and then reads the slot that test writes; "not
	 * tested" comes back only if that slot still holds NOT_TESTED afterwards.
	 */
	public String testNameVersion()
	{
		testNameVersion_1();
		if(resultArray[1] ==PASSED)
			return "testNameVersion Passed";
		else if (resultArray[1] ==FAILED)
			return "testNameVersion Failed";

		return "testNameVersion not tested";
	}

	/**
	 * Reports slot 2, written by testVerb_2.
	 */
	public String testVerb()
	{
		testVerb_2();
		if(resultArray[2] ==PASSED)
			return "testVerb Passed";
		else if (resultArray[2] ==FAILED)
			return "testVerb Failed";

		return "testVerb not tested";
	}
	/**
	 * Reports slot 3, written by testGetDefaultAttrvalue_3.
	 */
	public String testGetDefaultAttrvalue()
	{
		testGetDefaultAttrvalue_3();
		if(resultArray[3] ==PASSED)
			return "testGetDefaultAttrvalue Passed";
		else if (resultArray[3] ==FAILED)
			return "testGetDefaultAttrvalue Failed";

		return "testGetDefaultAttrvalue not tested";
	}
	/**
	 * Reports slot 4, written by testBlankAndIgnoreValue_4.
	 */
	public String testBlankAndIgnoreValue()
	{
		testBlankAndIgnoreValue_4();
		if(resultArray[4] ==PASSED)
			return "testBlankAndIgnoreValue Passed";
		else if (resultArray[4] ==FAILED)
			return "testBlankAndIgnoreValue Failed";

		return "testBlankAndIgnoreValue not tested";
	}
	/**
	 * Reports slot 5, written by testSetDefaultAttrValues_5.
	 */
	public String testSetDefaultAttrValues()
	{
		testSetDefaultAttrValues_5();
		if(resultArray[5] ==PASSED)
			return "testSetDefaultAttrValues Passed";
		else if (resultArray[5] ==FAILED)
			return "testSetDefaultAttrValues Failed";

		return "testSetDefaultAttrValues not tested";
	}
	/**
	 * Reports slot 6, written by testSetAttrValuesLogic_6.
	 */
	public String testSetAttrValuesLogic()
	{
		testSetAttrValuesLogic_6();
		if(resultArray[6] ==PASSED)
			return "testSetAttrValuesLogic Passed";
		else if (resultArray[6] ==FAILED)
			return "testSetAttrValuesLogic Failed";

		return "testSetAttrValuesLogic not tested";
	}
	/**
	 * Reports slot 7, written by testToStringMessage_7.
	 */
	public String testToStringMessage()
	{
		testToStringMessage_7();
		if(resultArray[7] ==PASSED)
			return "testToStringMessage Passed";
		else if (resultArray[7] ==FAILED)
			return "testToStringMessage Failed";

		return "testToStringMessage not tested";
	}

	/**
	 * Reports slot 8, written by testConstructor_8.
	 */
	public String testConstructor()
	{
		testConstructor_8();
		if(resultArray[8] ==PASSED)
			return "testConstructor Passed";
		else if (resultArray[8] ==FAILED)
			return "testConstructor Failed";

		return "testConstructor not tested";
	}
	/**
	 * Reports slot 9, written by testUnequalAttributes_9.
	 */
	public String testUnequalAttributes()
	{
		testUnequalAttributes_9();
		if(resultArray[9] ==PASSED)
			return "testUnequalAttributes Passed";
		else if (resultArray[9] ==FAILED)
			return "testUnequalAttributes Failed";

		return "testUnequalAttributes not tested";
	}

	/**
	 * Reports slot 10, written by testDump_10.
	 */
	public String testDump()
	{
		testDump_10();
		if(resultArray[10] ==PASSED)
			return "testDump Passed";
		else if (resultArray[10] ==FAILED)
			return "testDump Failed";

		return "testDump not tested";
	}
	/**
	 * Reports slot 11, written by testConsWithVersion_11.
	 */
	public String testConsWithVersion()
	{
		testConsWithVersion_11();
		if(resultArray[11] ==PASSED)
			return "testConsWithVersion Passed";
		else if (resultArray[11] ==FAILED)
			return "testConsWithVersion Failed";

		return "testConsWithVersion not tested";
	}
	/**
	 * Reports slot 12, written by testEqualsMethod_12.
	 */
	public String testEqualsMethod()
	{
		testEqualsMethod_12();
		if(resultArray[12] ==PASSED)
			return "testEqualsMethod Passed";
		else if (resultArray[12] ==FAILED)
			return "testEqualsMethod Failed";

		return "testEqualsMethod not tested";
	}
	/**
	 * Reports slot 13, written by testEqualsContent_13.
	 */
	public String testEqualsContent()
	{
		testEqualsContent_13();
		if(resultArray[13] ==PASSED)
			return "testEqualsContent Passed";
		else if (resultArray[13] ==FAILED)
			return "testEqualsContent Failed";

		return "testEqualsContent not tested";
	}
	/**
	 * Reports slot 14, written by testEmptyObject_14.
	 */
	public String testEmptyObject()
	{
		testEmptyObject_14();
		if(resultArray[14] ==PASSED)
			return "testEmptyObject Passed";
		else if (resultArray[14] ==FAILED)
			return "testEmptyObject Failed";

		return "testEmptyObject not tested";
	}


        /**
         * Hands this instance to TestAfterImage and reports Passed only when the returned code
         * equals PASSED; FAILED, NOT_TESTED or any other code reports Failed. Nothing is written
         * to resultArray here.
         */
        public String testAfterImageSingleChild()
        {
        	TestAfterImage testing = new TestAfterImage(this);
        	int status = testing.testSingleChild();
                if(status == PASSED)
                        return "testAfterImageSingleChild Passed";
                return "testAfterImageSingleChild Failed";
        }

        /**
         * Same pattern as testAfterImageSingleChild, for the many-in-container case.
         */
        public String testAfterImageWithManyInContainer()
        {
        	TestAfterImage testing = new TestAfterImage(this);
                int status = testing.testAfterImageWithManyInContainer();
                if (status == PASSED)
                        return "testAfterImageWithManyInContainer Passed";
                return "testAfterImageWithManyInContainer Failed";
        }

        /**
         * Same pattern as testAfterImageSingleChild, for the delta single-child case.
         */
        public String testDeltaWithSingleChild()
        {
        	TestAfterImage testing = new TestAfterImage(this);
                int status = testing.testDeltaWithSingleChild();
                if (status == PASSED)
                        return "testDeltaWithSingleChild Passed";
                return "testDeltaWithSingleChild Failed";
        }

        /**
         * Same pattern as testAfterImageSingleChild, for the delta single-child container
         * after-image case.
         */
        public String testDeltaWithSingleChildContainerAfterImage()
        {
        	TestAfterImage testing = new TestAfterImage(this);
                int status = testing.testDeltaWithSingleChildContainerAfterImage();
                if (status == PASSED)
                        return "testDeltaWithSingleChildContainerAfterImage Passed";
                return "testDeltaWithSingleChildContainerAfterImage Failed";
        }

        /**
         * Same pattern as testAfterImageSingleChild, for the delta case with no primary keys in
         * the child.
         */
        public String testDeltaWithNoPrimaryKeysInChild()
        {
        	TestAfterImage testing = new TestAfterImage(this);
                int status = testing.testDeltaWithNoPrimaryKeysInChild();
                if (status == PASSED)
                        return "testDeltaWithNoPrimaryKeysInChild Passed";
                return "testDeltaWithNoPrimaryKeysInChild Failed";
        }

        /**
         * Runs case 0 of TestClass.testcase. A negative status or an InterchangeExceptions reports
         * Failed, and zero or any positive status reports Passed; unchecked exceptions propagate
         * to the caller.
         */
        public String testDeltaToAfterImage0()
        {
        	TestClass test = new TestClass();
        	int status;
        	try
        	{
        	        status = test.testcase(0);
        	}
        	catch(InterchangeExceptions e)
        	{
        	        e.printStackTrace();
        	        return "testDeltaToAfterImage0 Failed";
        	}
        	if(status<0)
        	        return "testDeltaToAfterImage0 Failed";
        	return "testDeltaToAfterImage0 Passed";
        }

        /**
         * Same as testDeltaToAfterImage0, with case 1.
         */
        public String testDeltaToAfterImage1()
        {
        	TestClass test = new TestClass();
        	int status;
        	try
        	{
        	        status = test.testcase(1);
        	}
        	catch(InterchangeExceptions e)
        	{
        	        e.printStackTrace();
        	        return "testDeltaToAfterImage1 Failed";
        	}
        	if(status<0)
        	        return "testDeltaToAfterImage1 Failed";
        	return "testDeltaToAfterImage1 Passed";
        }

        /**
         * Same as testDeltaToAfterImage0, with case 2.
         */
        public String testDeltaToAfterImage2()
        {
        	TestClass test = new TestClass();
        	int status;
        	try
        	{
        	        status = test.testcase(2);
        	}
        	catch(InterchangeExceptions e)
        	{
        	        e.printStackTrace();
        	        return "testDeltaToAfterImage2 Failed";
        	}
        	if(status<0)
        	        return "testDeltaToAfterImage2 Failed";
        	return "testDeltaToAfterImage2 Passed";
        }

        /**
         * Same as testDeltaToAfterImage0, with case 3.
         */
        public String testDeltaToAfterImage3()
        {
        	TestClass test = new TestClass();
        	int status;
        	try
        	{
        	        status = test.testcase(3);
        	}
        	catch(InterchangeExceptions e)
        	{
        	        e.printStackTrace();
        	        return "testDeltaToAfterImage3 Failed";
        	}
        	if(status<0)
        	        return "testDeltaToAfterImage3 Failed";
        	return "testDeltaToAfterImage3 Passed";
        }

        /**
         * Same as testDeltaToAfterImage0, with case 4.
         */
        public String testDeltaToAfterImage4()
        {
        	TestClass test = new TestClass();
        	int status;
        	try
        	{
        	        status = test.testcase(4);
        	}
        	catch(InterchangeExceptions e)
        	{
        	        e.printStackTrace();
        	        return "testDeltaToAfterImage4 Failed";
        	}
        	if(status<0)
        	        return "testDeltaToAfterImage4 Failed";
        	return "testDeltaToAfterImage4 Passed";
        }



	/**
	 * Deletes the four specs registered by the constructor, by name and version 1.0.0, in the
	 * order they were inserted. The first exception stops the remaining deletions and returns a
	 * failure message instead of rethrowing, so later specs stay registered.
	 */
	public String cleanUp()
	{
		try{
			CxContext.getSpecDir().delete("OBJECTSTRING","1.0.0");
			CxContext.getSpecDir().delete("TestSpec","1.0.0");
			CxContext.getSpecDir().delete("ChildTest1","1.0.0");
			CxContext.getSpecDir().delete("Test1","1.0.0");
   			return "Cleanup passed";
	        }
		catch(Exception e)
		{
			return "Will not be able to run any more tests";
		}
	}

}
