/*
 * Runs business-object conversion and collaboration tests against the shared
 * AccessTest.accessSession, either as single calls that each return a Result or as multithreaded
 * stress runs. Each setUp method starts an ExerTimer thread, creates one TestAccessDataHandler per
 * worker thread and blocks until the static exerThreads vector is empty. Each worker's run
 * repeatedly picks a test from its mimeType and stringSize, appends one Result to the static
 * resultStrings and removes its own Thread before it exits. killExerThreads sets killYourself on
 * every instance the coordinator put in exerSyncObjs, which ends the worker loops. The private
 * create helpers build objects attribute by attribute and return null if any step throws.
 */
package Quanorio.AccessInterfacesTests;

import SydeFen.IBusinessObject;
import SydeFen.IBusinessObjectArray;
import SydeFen.ICxAccessError;
import SydeFen.IExecuteCollaborationError;
import SydeFen.IInvalidAttributeNameException;
import SydeFen.IInvalidVerbException;
import SydeFen.IMalFormedDataException;

import foundation.JtsException;
import foundation.Result;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/////////////////////////////////////////////////////////////////////
////// Tests access using simple, big, random xml bos        ////////
///////////////////////////////////////////////////////////////////
public class TestAccessDataHandler implements java.lang.Runnable,  ExerSync{


	///////////////////////////////////////////////////////////////////
	// Variables used by all threads                                 //
	//////////////////////////////////////////////////////////////////
	public final static String copyrights1 = 
	"Licensed Material - Property of Examplesoft "+
	"Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17."+
	" (C) Copyright Examplesoft Corp. 1997-2002 - All Rights Reserved. "+
	"US Government Users Restricted Rights - Use, duplication or"+ 
	"disclosure restricted by GSA ADP Schedule Contract with "+
	"Examplesoft Corp.";
 
	public final static String copyrights =
	"Licensed Material - Property of Examplesoft "+ 
	"Examplesoft(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "+ 
	"(C) Copyright Examplesoft Corp. 1997-2002 - All Rights Reserved. "+ 
	"US Government Users Restricted Rights - Use, duplication or"+ 
	"disclosure restricted by GSA ADP Schedule Contract with "+ 
	"Examplesoft Corp.";

	private String inBoundName    ="ParentTestAccessBusObj";
	/**
	 * Lazily filled by getTestAccessDataHandler. The worker instances made in the setUp methods
	 * are separate objects and never stored here.
	 */
	private static TestAccessDataHandler handle = null;


	/**
	 * Name of the object that testSimpleDataHandler builds through createDefaultBo.
	 * DEFAULT_SPEAKER ends with a space, so the round-trip check passes only if the conversion
	 * keeps that trailing whitespace.
	 */
	private static String boName = "xmltest_SPEECH";
	private static String DEFAULT_SPEAKER = "Default Speaker ";
	private static String DEFAULT_LINE = "Default Line";

	/**
	 * Type used by both the big and the random tests, sent through the collaboration and port
	 * named below.
	 */
	private static String BIGXML_OBJECT = "xmltest_PLAY";
	private static String XMLCOLLABNAME = "XmlCollab";
	private static String XMLPORT = "XmlPort";

	private int numTestThreads = 10;

	/**
	 * Set only on the coordinating instance by the setUp methods. It holds every worker instance
	 * so that killExerThreads can reach their killYourself flags.
	 */
	private Vector exerSyncObjs;

	/**
	 * Static and shared by all instances. Workers remove their own Thread from it, and the setUp
	 * loops finish once it is empty, so it doubles as the completion signal.
	 */
	public static Vector exerThreads;
	private Vector threadResults;
	/**
	 * Checked at the top of each run iteration. Once it is true, the worker finishes its current
	 * test and then records a pass.
	 */
	public boolean killYourself = false;

	/**
	 * Null makes run choose the customer-with-maps test; a non-null value is passed as the
	 * external format to the big or random test.
	 */
	private String mimeType = null;

	/**
	 * Shared sink for the Result objects from all worker threads, reassigned by each setUp call.
	 * Because it and exerThreads are static, only one setUp run can be active at a time.
	 */
	public static Vector resultStrings;
	/**
	 * Sequence source for getCount, shared by every instance and thread.
	 */
	private  static int     count = 0;

	/**
	 * Zero makes run choose testBigDataHandler when a mimeType is set. Otherwise it is the
	 * multiplier handed to createRandomString.
	 */
	private int stringSize = 0;
	
	/**
	 * Returns a string of 'a' characters whose length is a random multiple of 1024, from 1024 up
	 * to 1024 * stringSize.
	 */
	public String createRandomString(int stringSize){

		int default_size = 1024;
		// Math.random is in [0,1), so the cast yields 1..stringSize. For example, stringSize 4 and
		// random 0.5 give (int)3.0 = 3, so size is 3072. A stringSize of 0 always gives 1024,
		// while a negative one can make size negative and the allocation then throws
		// NegativeArraySizeException.
		int size = default_size * (int) ((stringSize * Math.random()) +((double)1));
		char[] buffer=new char[size];
		for(int word=0; word < size; word++)
			buffer[word] = 'a';
		return new String(buffer);

	}

	
	
	
	
	/**
	 * Lazily creates one shared instance on the first call and returns that same instance
	 * afterwards.
	 */
	public static TestAccessDataHandler getTestAccessDataHandler(){

		if (handle == null)
			handle = new TestAccessDataHandler();		

		return handle;
	}
///////////////////////////////////////////////
// Tests both XML To BO and BO to XML  ///////
// Does not test namvalue pair to BO   //
// conversion and vice-versa          //
//////////////////////////////////////
	public Result testSimpleDataHandler(String mimeType){
		Result result = new Result();

		try{

			// If createDefaultBo returned null, the next dereference throws a
			// NullPointerException, which the generic Exception handler turns into a fail.
			AccessTest.printTrace("In the testSimpleDataHandler testing mimeType "+ mimeType);
			// Test converting bo to XML and XML to Bo
			// First create a default bo
			IBusinessObject src = createDefaultBo(boName);
			// Dump the source bo
			String dump = src.ItoString();
			AccessTest.printTrace("Object Dump " + dump);
			// Now convert to XML and back
			String srcString = src.ItoExternalForm(mimeType);
			AccessTest.printTrace("XML string " + srcString);
			// Round trip: the external form produced with mimeType is parsed back with the same
			// mimeType, so both directions of that data handler are exercised.
			IBusinessObject rtnValue = AccessTest.accessSession.IcreateBusinessObjectFrom(srcString,mimeType);
			AccessTest.printTrace("Retuned value " + rtnValue.ItoString());
			// Now validate that the values are the same
			// There are only two values to verify
			String speaker = rtnValue.IgetStringAttribute("TLO.SPEAKER");
			String line = rtnValue.IgetStringAttribute("TLO.LINE");
			AccessTest.printTrace("Retuned speaker " + speaker + ". Expected value " + DEFAULT_SPEAKER);
			AccessTest.printTrace("Retuned line " + line + ". Expected value " + DEFAULT_LINE);
			// Only the two attributes that createDefaultBo set are compared. Both must match
			// exactly for a pass.
			if (line.equals(DEFAULT_LINE) && speaker.equals(DEFAULT_SPEAKER)){
				result.actual = "pass";
				AccessTest.printTrace("expected values are returned");
				return result;
			}
			else {
				AccessTest.printTrace("Did not get back expected values ");
				result.actual = "fail";
				return result;
			}				
		}
		catch (IMalFormedDataException e){
			result.actual = "fail";
			result.error = new JtsException(e.IerrorMessage);
		}
		catch (ICxAccessError e){
			result.actual = "fail";
			result.error = new JtsException(e.IerrorMessage);
		}
		catch (Exception e){
			result.actual = "fail";
			result.error = new JtsException(e.toString());
		}
		return result;			
	}

	/**
	 * Creates an object without releasing it, waits, then touches it. The test counts as passed
	 * only if that access throws.
	 */
	public Result testReleaseBusinessObject() {
		Result result = new Result();

		try{

			AccessTest.printTrace("In the testReleaseBusinessObject");
			IBusinessObject src = createDefaultBo(boName);

			// Blocks the calling thread for 5000 ms, that is five seconds, before the object is
			// used again.
			Thread.currentThread().sleep(5000);

			//call getName after sleeping to make sure that the object has been released
			String name = src.IgetName();
			// Drop the reference so the object can be released
			src = null;

			// Reaching this point means the object was still usable
			result.actual = "fail";
			result.error = new JtsException("The memory was not deallocated ");
		}catch( Exception e){
			// Any exception reaching this handler gives a pass, whatever its source, including a
			// null object from createDefaultBo.
			result.actual = "pass";
			result.error = new JtsException(e.toString());
		}
		return result;
	}
	
	//////////////////////////////////////////////////////	
	/// Tests for BigBO. This BO with sub bos         ///
	///  and several attributes                      ///
	/////////////////////////////////////////////////
	public Result testBigDataHandler(String mimeType ) {

		Result result = new Result();

		try{
			// Create a big test bo
			IBusinessObject src = createBigBo(BIGXML_OBJECT);
			// Takes the nested object that is compared at the end. Iduplicate makes a copy taken
			// before any conversion, so the baseline is unaffected by the later round trips.
			IBusinessObject srcBo  = src.IgetBusinessObjectAttribute("TLO");

			IBusinessObject srcBos = srcBo.Iduplicate();

			// Simply dump this BO to verify that it has been created as expected
			String dump = src.ItoString();

			String srcString = src.ItoExternalForm(mimeType);
			IBusinessObject rtnValue = AccessTest.accessSession.IcreateBusinessObjectFrom(srcString,mimeType);
			// Before the collaboration runs, DocType is set to a per-call counter value from
			// getCount, and the verb is set on the parsed copy.
			rtnValue.IsetVerb("Retrive");
			rtnValue.IsetStringAttribute("DocType", getCount());


			IBusinessObject testCollab = AccessTest.accessSession.IexecuteCollaboration(XMLCOLLABNAME,XMLPORT,rtnValue);
			// The collab would have sent in a fixed xml string
			testCollab.IsetStringAttribute("XMLDeclaration","xml version=\"1.0\"");
			testCollab.IsetStringAttribute("DocType","DOCTYPE PLAY");
			String xmlString = testCollab.ItoExternalForm(mimeType);
			IBusinessObject resultObj =AccessTest.accessSession.IcreateBusinessObjectFrom(xmlString,mimeType);
			IBusinessObject  resObj  = resultObj.IgetBusinessObjectAttribute("TLO");
			// Equality is checked only on the nested object against the early duplicate, not on
			// the whole top-level object.
			boolean flag = resObj.Iequals(srcBos);

			// All seven objects obtained in this method are released before the outcome is
			// decided. An exception before this point skips every release.
			AccessTest.accessSession.IreleaseBusinessObject(resObj);
			AccessTest.accessSession.IreleaseBusinessObject(resultObj);
			AccessTest.accessSession.IreleaseBusinessObject(rtnValue);
			AccessTest.accessSession.IreleaseBusinessObject(srcBos);
			AccessTest.accessSession.IreleaseBusinessObject(srcBo);
			AccessTest.accessSession.IreleaseBusinessObject(testCollab);
			AccessTest.accessSession.IreleaseBusinessObject(src);

			srcBos = null;
			srcBo = null;

			if (flag){
				result.actual = "pass";
			}
			else {
				result.actual = "fail";
				result.error = new JtsException (" The business objects returned are not the same ");
			}
		}
		catch(Exception  e){
			if (e instanceof IMalFormedDataException)
				AccessTest.printTrace("Failed in the createDefaultBo " + ((IMalFormedDataException)e).IerrorMessage);
			else 
				AccessTest.printTrace("Failed in the createDefaultBo " + e.toString());
			result.actual = "fail";
			result.error = new JtsException(e.toString());
		}
		return result;
	}
	
	/**
	 * Builds a Customer object with one Address entry, round-trips it through Iserialize and a
	 * fixed format name, and sends it through a loopback collaboration. It then compares the first
	 * Address entry of the result with a copy taken before any conversion.
	 */
	public Result testRandomCustomerWithMaps( int theSize){
		//// Constant used for debug and trace
		String Trace_File = "C:\\AccessTest\\AccessTrace.err";	

		Result result = new Result();
		
		try{
			// Create a test bo with 1 subofield array
			IBusinessObject src = createRandomCustomerBo(theSize);
		
			IBusinessObjectArray srcBo  = src.IgetBusinessObjectArrayAttribute("Address");
			IBusinessObjectArray srcBos = srcBo.Iduplicate();

                        //the bo which we have to compare with has to be only one
                        IBusinessObject srcBos_index0=srcBos.IgetBusinessObjectAtIndex(0);
                        
			// Simply dump this BO to verify that it has been created as expected
			String dump = src.ItoString();
			
			String srcString = src.Iserialize();	  
			// Iserialize output is read back with the "ValreDorBoFormat" format name, not a
			// caller-supplied MIME type.
			IBusinessObject rtnValue = AccessTest.accessSession.IcreateBusinessObjectFrom(srcString,"ValreDorBoFormat");

			rtnValue.IsetVerb("Retrieve");
			// CustomerId gets a random value, 10 * Math.random() as a string in [0,10), for the
			// collaboration call. It is put back to "theId" afterwards, matching the value
			// createRandomCustomerBo used.
			rtnValue.IsetStringAttribute("CustomerId",Double.toString((10*Math.random())));
			IBusinessObject testCollab = AccessTest.accessSession.IexecuteCollaboration("AcessCollabTestLoopback2","Port1",rtnValue);
			testCollab.IsetStringAttribute("CustomerId","theId");
			
			String outputString = testCollab.Iserialize();
		
			IBusinessObject resultObj =AccessTest.accessSession.IcreateBusinessObjectFrom(outputString,"ValreDorBoFormat");
			
			IBusinessObjectArray  resObj  = resultObj.IgetBusinessObjectArrayAttribute("Address");
                        IBusinessObject resObj_index0=resObj.IgetBusinessObjectAtIndex(0);

			// Only index 0 of each Address array is compared, since createRandomCustomerBo fills
			// only Address[0].
			boolean flag = resObj_index0.Iequals(srcBos_index0);
			
			// Both the arrays and the single entries taken from them are released separately.
			AccessTest.accessSession.IreleaseBusinessObject(srcBos_index0);
			AccessTest.accessSession.IreleaseBusinessObject(resObj_index0);
			AccessTest.accessSession.IreleaseBusinessObjectArray(resObj);
			AccessTest.accessSession.IreleaseBusinessObject(resultObj);
			AccessTest.accessSession.IreleaseBusinessObject(rtnValue);
			AccessTest.accessSession.IreleaseBusinessObjectArray(srcBos);
			AccessTest.accessSession.IreleaseBusinessObjectArray(srcBo);
			AccessTest.accessSession.IreleaseBusinessObject(testCollab);
			AccessTest.accessSession.IreleaseBusinessObject(src);

			srcBos = null;
			srcBo = null;

			if (flag){
				result.actual = "pass";
				System.out.println(" This is the Business Object number " + count);
			}
			else {
				result.actual = "fail";
				result.error = new JtsException (" The business objects returned are not the same ");
			}
		}
		catch(Throwable  e){
			// Catches Throwable, so errors as well as exceptions reach this handler. The stack
			// trace is appended to a fixed trace file, and the writer and stream are closed in
			// that order; if opening the file fails, only a console message is printed.
			try {
				//create the fileoutputstream to record the Trace messages to
 				FileOutputStream to_Trace = new FileOutputStream (Trace_File,true);
				
				//create the printwriter object to use the java print routines
				PrintWriter s = new PrintWriter (to_Trace,true);
				
				//log the stack trace
				e.printStackTrace(s);
				
				//clean up the resources allocated
				s.close();
				to_Trace.close();
			}
			catch (IOException eio) {
				System.out.println(" can't open fileoutputstream " + eio.toString());
			}

				// This check stands apart from the if-else chain below, so a collaboration failure
				// logs its own message and then also one line from the chain.
				if (e instanceof IExecuteCollaborationError)
				AccessTest.printTrace("Failed in executecollab " + ((IExecuteCollaborationError)e).IerrorMessage);

				if (e instanceof IMalFormedDataException)
				AccessTest.printTrace("Failed in the testRandomCustomerWithMaps " + ((IMalFormedDataException)e).IerrorMessage);
				else if (e instanceof ICxAccessError)
				AccessTest.printTrace("Failed in the testRandomCustomerWithMaps " + ((ICxAccessError)e).IerrorMessage);
				else 
				AccessTest.printTrace("Failed in the testRandomCustomerWithMaps " + e.toString());
			
			result.actual = "fail";
			result.error = new JtsException(e.toString());
		}
		return result;		
	}
	
	////////////////////////////////////////////	
	/// Test for Random bo. Creates a bo    ///
	///  of a specified size             //////
	//////////////////////////////////////////
	
	public Result testRandomDataHandler( String mimeType, int theSize) {
		// Same flow as testBigDataHandler, except that TLO.FM.P holds a generated string of at
		// least 1024 characters, whose length grows with theSize.
		Result result = new Result();

		try{
			// Create a random test bo of the given size
			IBusinessObject src = createRandomBo(BIGXML_OBJECT, theSize);
			IBusinessObject srcBo  = src.IgetBusinessObjectAttribute("TLO");
			IBusinessObject srcBos = srcBo.Iduplicate();

			// Simply dump this BO to verify that it has been created as expected
			String dump = src.ItoString();
			
			String srcString = src.ItoExternalForm(mimeType);
			IBusinessObject rtnValue =AccessTest.accessSession.IcreateBusinessObjectFrom(srcString,mimeType);
			rtnValue.IsetVerb("Retrieve");
			rtnValue.IsetStringAttribute("DocType", getCount());
			IBusinessObject testCollab = AccessTest.accessSession.IexecuteCollaboration(XMLCOLLABNAME,XMLPORT,rtnValue);
			testCollab.IsetStringAttribute("XMLDeclaration","xml version=\"1.0\"");
			testCollab.IsetStringAttribute("DocType","DOCTYPE PLAY");
			String xmlString = testCollab.ItoExternalForm(mimeType);
			IBusinessObject resultObj =AccessTest.accessSession.IcreateBusinessObjectFrom(xmlString,mimeType);
			IBusinessObject  resObj  = resultObj.IgetBusinessObjectAttribute("TLO");
			boolean flag = resObj.Iequals(srcBos);

			AccessTest.accessSession.IreleaseBusinessObject(resObj);
			AccessTest.accessSession.IreleaseBusinessObject(resultObj);
			AccessTest.accessSession.IreleaseBusinessObject(rtnValue);
			AccessTest.accessSession.IreleaseBusinessObject(srcBos);
			AccessTest.accessSession.IreleaseBusinessObject(srcBo);
			AccessTest.accessSession.IreleaseBusinessObject(testCollab);
			AccessTest.accessSession.IreleaseBusinessObject(src);

			srcBos = null;
			srcBo = null;

			if (flag){
				result.actual = "pass";
			}
			else {
				result.actual = "fail";
				result.error = new JtsException (" The business objects returned are not the same ");
			}
		}
		catch(Exception  e){
			e.printStackTrace();
			if (e instanceof IMalFormedDataException)
				AccessTest.printTrace("Failed in the createDefaultBo " + ((IMalFormedDataException)e).IerrorMessage);
			else if (e instanceof ICxAccessError)
				AccessTest.printTrace("Failed in the createDefaultBo " + ((ICxAccessError)e).IerrorMessage);
			else
				AccessTest.printTrace("Failed in the createDefaultBo " + e.toString());
			result.actual = "fail";
			result.error = new JtsException(e.toString());
		}
		return result;

	}

	
	
	////////////////////////////////////////////////
	// Helper fuctions. If errors a null bo is passed back
	
	private IBusinessObject  createDefaultBo(String boName){
		// Sets the header attributes and the two nested values that testSimpleDataHandler later
		// checks. Any failure is logged and turned into a null return.
		IBusinessObject rtnObj = null;
		try{
			rtnObj = AccessTest.accessSession.IcreateBusinessObject(boName);
			rtnObj.IsetStringAttribute("XMLDeclaration","xml version=\"1.0\"");
			rtnObj.IsetStringAttribute("DocType","DOCTYPE SPEECH");

			rtnObj.IsetStringAttribute("TLO.SPEAKER",DEFAULT_SPEAKER);
			rtnObj.IsetStringAttribute("TLO.LINE",DEFAULT_LINE);
		}
		catch (Exception e){
			AccessTest.printTrace("Failed in the createDefaultBo " + e.toString());
			rtnObj = null;
		}
		return rtnObj;
	}

	/**
	 * Fills a fixed set of nested and indexed attribute paths with constant text. The first
	 * failing set stops the rest, and the method then returns null instead of a partly filled
	 * object.
	 */
	private IBusinessObject createBigBo(String boName){
		IBusinessObject rtnObj = null;
		try{
			rtnObj = AccessTest.accessSession.IcreateBusinessObject(boName);
			rtnObj.IsetStringAttribute("XMLDeclaration","xml version=\"1.0\"");
			rtnObj.IsetStringAttribute("DocType","DOCTYPE PLAY");
			rtnObj.IsetStringAttribute("TLO.TITLE","DEFAULT_TITLE");
			rtnObj.IsetStringAttribute("TLO.SCNDESCR","DEFAULT_SUBT");
			rtnObj.IsetStringAttribute("TLO.PLAYSUBT","DEFAULT_SUBT");
			rtnObj.IsetStringAttribute("TLO.FM.P","Default_P");
			rtnObj.IsetStringAttribute("TLO.PERSONAE.TITLE","Default_Title");
			rtnObj.IsetStringAttribute("TLO.PERSONAE.PERSONAE_Wrapper1.PERSONA","default_person");
			rtnObj.IsetStringAttribute("TLO.INDUCT.TITLE","default_title");
			rtnObj.IsetStringAttribute("TLO.INDUCT.SUBTITLE[0].SUBTITLE","default_subtitle");
			rtnObj.IsetStringAttribute("TLO.INDUCT.SCENE[0].TITLE","default_title");
			rtnObj.IsetStringAttribute("TLO.INDUCT.SCENE[0].SUBTITLE[0].SUBTITLE","Pretty long attr");
			rtnObj.IsetStringAttribute("TLO.PROLOGUE.PROLOGUE_Wrapper1[0].STAGEDIR","HolyDir");
			rtnObj.IsetStringAttribute("TLO.EPILOGUE.EPILOGUE_Wrapper1[0].SPEECH.SPEAKER[0].SPEAKER","Speak Well");
		}
		catch (Exception e){
			e.printStackTrace();
			if (e instanceof IInvalidAttributeNameException){
				AccessTest.printTrace("I am here ");
				AccessTest.printTrace("Failed in the createDefaultBo " + ((IInvalidAttributeNameException)e).IerrorMessage);
			}
			else  
				AccessTest.printTrace("Failed in the createDefaultBo " + e.toString());
			rtnObj = null;
		}
		return rtnObj;
	}

	/**
	 * Identical to createBigBo except that TLO.FM.P receives createRandomString(theStringSize).
	 * The length of that one value is the only thing that varies between calls.
	 */
	private IBusinessObject createRandomBo(String boName, int theStringSize){
		IBusinessObject rtnObj = null;
		try{
			rtnObj = AccessTest.accessSession.IcreateBusinessObject(boName);
			String theString = createRandomString(theStringSize);
			rtnObj.IsetStringAttribute("XMLDeclaration","xml version=\"1.0\"");
			rtnObj.IsetStringAttribute("DocType","DOCTYPE PLAY");
			rtnObj.IsetStringAttribute("TLO.TITLE","DEFAULT_TITLE");
			rtnObj.IsetStringAttribute("TLO.SCNDESCR","DEFAULT_SUBT");
			rtnObj.IsetStringAttribute("TLO.PLAYSUBT","DEFAULT_SUBT");
			rtnObj.IsetStringAttribute("TLO.FM.P",theString);
			rtnObj.IsetStringAttribute("TLO.PERSONAE.TITLE","Default_Title");
			rtnObj.IsetStringAttribute("TLO.PERSONAE.PERSONAE_Wrapper1.PERSONA","default_person");
			rtnObj.IsetStringAttribute("TLO.INDUCT.TITLE","default_title");
			rtnObj.IsetStringAttribute("TLO.INDUCT.SUBTITLE[0].SUBTITLE","default_subtitle");
			rtnObj.IsetStringAttribute("TLO.INDUCT.SCENE[0].TITLE","default_title");
			rtnObj.IsetStringAttribute("TLO.INDUCT.SCENE[0].SUBTITLE[0].SUBTITLE","pretty long attr");
			rtnObj.IsetStringAttribute("TLO.PROLOGUE.PROLOGUE_Wrapper1[0].STAGEDIR","HolyDir");
			rtnObj.IsetStringAttribute("TLO.EPILOGUE.EPILOGUE_Wrapper1[0].SPEECH.SPEAKER[0].SPEAKER","Speak Well");

		}
		catch (Exception e){
			e.printStackTrace();
			if (e instanceof IInvalidAttributeNameException){
				AccessTest.printTrace("I am here ");
				AccessTest.printTrace("Failed in the createDefaultBo " + ((IInvalidAttributeNameException)e).IerrorMessage);
			}
			else  
				AccessTest.printTrace("Failed in the createDefaultBo " + e.toString());

			rtnObj = null;
		}

		return rtnObj;
	}
	
	
	/**
	 * Catches Throwable rather than Exception, so allocation failures from a large random string
	 * also produce a null return instead of propagating.
	 */
	private IBusinessObject createRandomCustomerBo(int theStringSize)
	{
		IBusinessObject rtnObj = null;
		try
		{
			rtnObj = AccessTest.accessSession.IcreateBusinessObject("Customer");
			String theString = createRandomString(theStringSize);
			rtnObj.IsetStringAttribute("Address[0].AddressLine1","AddressLine1_segment1:AddressLine1_segment2:AddressLine1_segment3");
			rtnObj.IsetStringAttribute("CustomerId","theId");
			// The randomly sized string goes into PrimaryAddressFlag, the field whose size the
			// test varies. ObjectEventId takes the current time as text.
			rtnObj.IsetStringAttribute("Address[0].PrimaryAddressFlag",theString);
			rtnObj.IsetStringAttribute("ObjectEventId",((new Date()).toString()));
	 
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			if (e instanceof IInvalidAttributeNameException)
			{
				AccessTest.printTrace("I am here ");
				AccessTest.printTrace("Failed in the createRandomCustomerBO " + ((IInvalidAttributeNameException)e).IerrorMessage);
			}
			else  
				AccessTest.printTrace("Failed in the createRandomCustomerBO " + e.toString());

			rtnObj = null;
		}

		return rtnObj;
	}	
	
	
	
	/**
	 * Starts the timer thread first, then spawns numThreads workers that share mimeType and keep
	 * stringSize at 0, so run picks testBigDataHandler. The call then blocks, checking every
	 * 900000 ms (fifteen minutes), until every worker has removed itself from exerThreads.
	 */
	public  Vector setUpThreadsTest(int numThreads, String mimeType,int timeToRun){

		ExerTimer timer = new ExerTimer(timeToRun, this);
                Thread t1 = new Thread(timer);
 		t1.start();


		TestAccessDataHandler testInstance = null;
		Thread t;
		numTestThreads = numThreads;
		exerThreads  =  new Vector();
		// Each worker gets a fresh instance, so killYourself, mimeType and stringSize are per
		// thread, while exerThreads and resultStrings are shared.
		exerSyncObjs = new Vector(numThreads);
		resultStrings = new Vector();
		for (int i=0; i<numThreads;i++){
			testInstance = new TestAccessDataHandler();
			testInstance.mimeType = mimeType;
			exerSyncObjs.addElement(testInstance);
			// The Thread is added to exerThreads before it starts, so the emptiness check cannot
			// pass while a worker is still about to register.
			t = new Thread(testInstance, "AccessTest "+i);
			AccessTest.printTrace("Adding thread "+t.getName()+ " to the vector");
			exerThreads.addElement(t);
			t.start();
		}

		while(true){
			if (exerThreads.isEmpty()){
				break;
			}
			else {
				AccessTest.printTrace(" The number of threads still alive "+exerThreads.size());
				try{
					// An interrupt is only logged. The loop goes on until the vector is empty.
					Thread.currentThread().sleep(900000);
				}
				catch (Exception e){
					AccessTest.printTrace(" Intereupted ");
				}
			}
		}
		AccessTest.printTrace(" The vector of threads is empty. The results will be evaluated ");
		Result re;
		// Logs each collected Result, then returns the shared vector itself.
		Enumeration enumeration = resultStrings.elements();
		while (enumeration.hasMoreElements()){
			re = (Result)enumeration.nextElement();
			AccessTest.printTrace(" Result "  + re.actual + re.error+ re.comments);
		}

		return resultStrings;
	}

	
	
	
		
		
		
	/**
	 * Same coordination as setUpThreadsTest, but each worker also gets a non-zero dataSize, which
	 * makes run use testRandomDataHandler. The wait loop here checks every 15000 ms (fifteen
	 * seconds).
	 */
	public  Vector setUpRandomThreadsTest(
			int     numThreads,
			String  mimeType, 
			int     dataSize,
			int     timeToRun){

		ExerTimer timer = new ExerTimer(timeToRun, this);
                Thread t1 = new Thread(timer);
 		t1.start();


		TestAccessDataHandler testInstance = null;
		Thread t;
		numTestThreads  = numThreads;
		exerThreads     = new Vector();
		exerSyncObjs    = new Vector(numThreads);
		resultStrings   = new Vector();

		for (int i=0; i<numThreads;i++){
			testInstance = new TestAccessDataHandler();
			testInstance.mimeType = mimeType;
			testInstance.stringSize = dataSize;
			exerSyncObjs.addElement(testInstance);
			t = new Thread(testInstance, "AccessTest "+i);
			AccessTest.printTrace("Adding thread "+t.getName()+ " to the vector");
			exerThreads.addElement(t);
		
			t.start();
		}

		while(true){
			if (exerThreads.isEmpty()){
				break;
			}
			else {
				AccessTest.printTrace(" The number of threads still alive "+exerThreads.size());
				try{
					Thread.currentThread().sleep(15000);
				}
				catch (Exception e){
					AccessTest.printTrace(" Intereupted ");
				}
			}
		}
		AccessTest.printTrace(" The vector of threads is empty. The results will be evaluated ");
		Result re;
		Enumeration enumeration = resultStrings.elements();
		while (enumeration.hasMoreElements()){
			re = (Result)enumeration.nextElement();
			AccessTest.printTrace(" Result "  + re.actual + re.error+ re.comments);
		}

		return resultStrings;
	}
	
	
	/**
	 * Workers get no mimeType, so it stays null and run picks testRandomCustomerWithMaps with the
	 * given dataSize. The timer and wait-loop coordination is the same as in the other setUp
	 * methods.
	 */
	public  Vector setUpRandomThreadsWithMaps(
			int     numThreads,
			int     dataSize,
			int     timeToRun){

		ExerTimer timer = new ExerTimer(timeToRun, this);
		Thread t1 = new Thread(timer);
 		t1.start();

		TestAccessDataHandler testInstance = null;
		Thread t;
		numTestThreads  = numThreads;
		exerThreads     = new Vector();
		exerSyncObjs    = new Vector(numThreads);
		resultStrings   = new Vector();

		for (int i=0; i<numThreads;i++){
			testInstance = new TestAccessDataHandler();
		
			testInstance.stringSize = dataSize;
			exerSyncObjs.addElement(testInstance);
			t = new Thread(testInstance, "AccessTest "+i);
			AccessTest.printTrace("Adding thread "+t.getName()+ " to the vector");
			exerThreads.addElement(t);
		
			t.start();
		}

		while(true){
			if (exerThreads.isEmpty()){
				break;
			}
			else {
				AccessTest.printTrace(" The number of threads still alive "+exerThreads.size());
				try{
					Thread.currentThread().sleep(15000);
				}
				catch (Exception e){
					AccessTest.printTrace(" Intereupted ");
				}
			}
		}
		AccessTest.printTrace(" The vector of threads is empty. The results will be evaluated ");
		Result re;
		Enumeration enumeration = resultStrings.elements();
		while (enumeration.hasMoreElements()){
			re = (Result)enumeration.nextElement();
			AccessTest.printTrace(" Result "  + re.actual + re.error+ re.comments);
		}

		return resultStrings;
	}
	
	
	
	
	
	/**
	 * Repeats one test per iteration until killYourself is set or a test fails. Each exit path
	 * adds exactly one Result to resultStrings and removes the current Thread from exerThreads.
	 */
	public void run(){

		Result	 results;
		AccessTest.printTrace("Run method called for " + Thread.currentThread().getName());
		while (!killYourself){
			try{
				results = new Result();
				// Choice order: a null mimeType always means the customer test, whatever
				// stringSize is. Otherwise stringSize 0 selects the big test and any other value
				// the random test.
				if (mimeType == null){
					results = testRandomCustomerWithMaps(stringSize );
				}
				else if (stringSize == 0){
					results = testBigDataHandler(mimeType);
				}
				else {
					results = testRandomDataHandler(mimeType,stringSize);
				}
				// On the first fail, the failing Result is recorded and the thread stops, so a
				// thread never records both a fail and a pass.
				if (results.actual == "fail"){
					AccessTest.printTrace("Failed in "+Thread.currentThread().getName());
					resultStrings.addElement(results);
					exerThreads.remove(Thread.currentThread());
					return;
				}
			}
			catch (Throwable tho){

				AccessTest.printTrace("Failed in "+Thread.currentThread().getName()+" Reason: "+tho.toString());
				tho.printStackTrace();
				Result resultFail = new Result();
				resultFail.actual = "fail";
				resultFail.comments = "Failed for thread "+Thread.currentThread().getName();
				resultFail.error = new JtsException(tho.toString());
				resultStrings.addElement(resultFail);
				exerThreads.remove(Thread.currentThread());
				return;
			}

		}
		// Reached only after killYourself is set. The thread is removed from exerThreads before
		// its pass Result is added, so resultStrings can still be missing this entry when the
		// coordinator sees an empty vector.
		exerThreads.remove(Thread.currentThread());
		Result result = new Result();
		result.actual = "pass";
		result.comments = "Passed for thread "+Thread.currentThread().getName();
		resultStrings.addElement(result);
	}
	
	
	/**
	 * Sets killYourself on every instance in exerSyncObjs. If no setUp has run on this instance,
	 * exerSyncObjs is null and the resulting exception is only printed.
	 */
	public void killExerThreads(boolean killValue){
		AccessTest.printTrace("Setting the flag to kill threads ");
		Enumeration enumeration = null;
		try{
			enumeration = exerSyncObjs.elements();
			while (enumeration.hasMoreElements()){
				AccessTest.printTrace("Setting the flag to kill ");
				TestAccessDataHandler testIntance= (TestAccessDataHandler) enumeration.nextElement();
				testIntance.killYourself = killValue;
			}
		}
		catch (Exception e){
			System.out.println("GOT EXCEPTION!!: "+e.toString());
		}
	}
	
	/**
	 * Increments the shared counter and returns it as text. When it reaches Integer.MAX_VALUE it
	 * is reset to 0, so the next value returned is "1" and the counter never overflows.
	 */
	private String getCount(){
		count++;
		if (count == Integer.MAX_VALUE)
			count = 0;
		return String.valueOf(count);
	}		
	
	
	//////////////////////////////////////////////////////
	/// test that both source and destination objects ///
	////////////////////////////////////////////// //////
	public Result testAccessSourceAndDest(){
		Result result = new Result();
		String collabName    = "TestSourceAndDestAccessCollab";
		String portName      = "Port1";
		IBusinessObject bo = null;
		try {
			bo = AccessTest.accessSession.IcreateBusinessObject("AccessObj");
			bo.IsetVerb("Create");
		}
		catch (ICxAccessError e){
			result.actual = "fail";
			result.error = new JtsException(e.IerrorMessage);
			return result;
		}
		catch (IInvalidVerbException e){
			result.actual = "fail";
			result.error = new JtsException(e.IerrorMessage);
			return result;
		}

		try {
			// The returned object is not kept. Only which exception type is thrown decides the
			// outcome.
			AccessTest.accessSession.IexecuteCollaboration(collabName, portName, bo);

		}
		catch(IExecuteCollaborationError e){
			result.actual = "pass";
			result.error = new JtsException(e.IerrorMessage);
		}
		catch(Exception e){
			result.actual =  "fail";
			result.error  = new JtsException(e.toString());
		}
		return result;
	}
	/////////////////////////////////////////////////////////////////////////////
	/// execute  collaboration for a bo with no verb        ///
	/////////////////////////////////////////////////////////
	public Result testAccessWithNoVerb(){
		Result result = new Result();
		String collabName    = "TestSourceAndDestAccessCollab";
		String portName      = "Port1";
		IBusinessObject bo = null;
		

		try {
			bo = AccessTest.accessSession.IcreateBusinessObject("AccessObj");
		}
		catch (ICxAccessError e){
			result.actual = "fail";
			result.error = new JtsException(e.IerrorMessage);
			return result;
		}
		

		try {
			AccessTest.accessSession.IexecuteCollaboration(collabName, portName, bo);

		}
		catch(IExecuteCollaborationError e){
			if (e.status == -2)
				result.actual = "pass";
			else 
				result.actual = "fail";
			result.error = new JtsException(e.IerrorMessage);
		}
		catch(Exception e){
			result.actual =  "fail";
			result.error  = new JtsException(e.toString());
		}
		return result;
	}
		
	/////////////////////////////////////////////////////
	///////  test access call tran ///////////
	/////////////////////////////////////////////////////
	public Result testAccessWithTran(){
		Result result = new Result();
		String collabName    = "TestTransactional";
		String portName      = "Port1";
		IBusinessObject bo = null;
		try {
			bo = AccessTest.accessSession.IcreateBusinessObject("ParentTestAccessBusObj");
			bo.IsetVerb("Create");
		}
		catch (ICxAccessError e){
			result.actual = "fail";
			result.error = new JtsException(e.IerrorMessage);
			return result;
		}
		catch (IInvalidVerbException e){
			result.actual = "fail";
			result.error = new JtsException(e.IerrorMessage);
			return result;
		}

		try {
			AccessTest.accessSession.IexecuteCollaboration(collabName, portName, bo);

		}
		catch(IExecuteCollaborationError e){
			result.actual = "pass";
			System.out.println(" E.error message " + e.IerrorMessage );
			result.error = new JtsException(e.IerrorMessage);
		}
		catch(Exception e){
			result.actual =  "fail";
			result.error  = new JtsException(e.toString());
		}
		return result;

	}


}
