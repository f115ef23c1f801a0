/*
 * Exercises a repository blob store through two client classes, ReposBlob and IdlReposBlob, by
 * writing, updating, retrieving and deleting text and byte-array records and comparing what comes
 * back with what was sent. Tests come as numbered Setup, RunMethod and CleanUp methods that return
 * SUCCESS_STRING on a pass, or else a message made from LOCATION, a per-method location number and
 * a reason, printing the stack trace of most caught exceptions first. Setup stores records the run
 * needs, the run changes or checks them, and cleanup deletes what is left, so cleanup has to
 * follow its run, and several tests reuse keys that only an earlier test's cleanup frees. The
 * fields componentType and id are scratch values: each method that reads them assigns them first.
 * Private helpers build large patterned text and byte arrays and compare byte arrays.
 */
package Zenlalor.repository;

import PrineVel.Exceptions.RepositoryException;

import PrideTia.ICwServerException;

import Server.RepositoryServices.IdlReposBlob;
import Server.RepositoryServices.ReposBlob;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Test for class ReposBlob.
 * Repository test module
 */
public class ReposBlobTestModule 
{

	public final static String copyrights1 = "Licensed Material - Property of Examplesoft " +
	 "Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
	 "(C) Copyright Examplesoft 1997-2002 - All Rights Reserved. " +
	 "US Government Users Restricted Rights - Use, duplication or" +
	 "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	public final static String copyrights = "Licensed Material - Property of Examplesoft " +
	 "Examplesoft(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
	 "(C) Copyright Examplesoft 1997-2002 - All Rights Reserved. " +
	 "US Government Users Restricted Rights - Use, duplication or" +
	 "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    /**
     * The one passing result: test6RunMethod and test6CleanUp compare other tests' results against
     * it with equals, so any other text counts as a failure.
     */
    public final static String SUCCESS_STRING = "SUCCESS";
    /**
     * Prefix used when the client's own exception type is caught (RepositoryException in most
     * ReposBlob tests, ICwServerException in most IdlReposBlob tests); the exception's toString
     * text follows it.
     */
    public final static String TEST_UTILITY_EXCEPTION = "Test utility service exception encountered: ";
    /**
     * Prefix for any other exception, which a second, broader catch clause picks up after the
     * client-specific one.
     */
    public final static String UNKNOWN_EXCEPTION_ENCOUNTERED = "Unknown exception encountered: ";
	/**
	 * Returned by the negative tests in test19 and test20 when an operation that should have
	 * thrown an ICwServerException completed normally.
	 */
	public final static String NEGATIVE_TEST_CASE_SUCCEEDED = "A negative test case succeeded when it should have failed";
	/**
	 * Returned when a value read back differs from the one written, whether text, bytes, flags,
	 * type or id.
	 */
	public final static String INVALID_VALUES = "Invalid result sets encountered.";
	/**
	 * Start of every failure message. For example LOCATION + "3" + " -- " + INVALID_VALUES yields
	 * "Error at location: 3 -- Invalid result sets encountered."; the number identifies the
	 * failing check only within one method, because several methods use the same numbers.
	 */
	public final static String LOCATION =  "Error at location: ";
    /**
     * Together with id, names the component type that blob calls act on; test22 shows that the
     * same id may be stored under several component types.
     */
    String componentType = "BusObj";
    String id = "100";

	/**
	 * No records are needed before test1RunMethod, so setup reports success at once.
	 */
	public String test1Setup() 
	{
		return SUCCESS_STRING;
    }


    // This is a test case for basic object creation
	public String test1RunMethod() {
		try {
			// Variable declarations
			ReposBlob reposBlob;
			
			// Object instantiation and method call
			reposBlob = new ReposBlob("BusObj");
			// The test passes if the constructor returns without throwing; nothing is written, so
			// test1CleanUp has nothing to remove.
			reposBlob = null;
			
			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			// Location 3 marks a repository exception and location 4 any other exception; in both
			// cases the stack trace has already been printed to standard error.
			return LOCATION + "3" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "4" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    public String test1CleanUp() 
	{
		return SUCCESS_STRING;
    }


	public String test2Setup()
	{
		return SUCCESS_STRING;
    }


    // This verifies that text data can be written and retrieved
	public String test2RunMethod() {
		try {
			// Variable declarations
			ReposBlob reposBlob;
		    String textBlob;
		    String retrievedTextBlob;
			
			// Object instantiation and method calls
			componentType = "Collaboration";
			// Collaboration/200 is also the key that test2CleanUp deletes, so the two methods must
			// change together.
			id = "200";
			reposBlob = new ReposBlob(componentType);
			// createText(1) still returns one full copy of its sample phrase, because loops = 1 /
			// phraseLength + 1 = 0 + 1 = 1.
			textBlob = createText(1);
			reposBlob.write(textBlob, id);
			// A new instance does the read, so the comparison cannot pass on text still held by
			// the object that wrote it.
			reposBlob = new ReposBlob(componentType);
		    reposBlob.retrieve(id);
		    retrievedTextBlob = reposBlob.getText();
			// If getText returns null, equals returns false and the test fails at location 3
			// instead of throwing.
			if(!textBlob.equals(retrievedTextBlob)) {
				return LOCATION + "3" + " -- " + INVALID_VALUES;
			}
			
			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			return LOCATION + "4" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "5" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    /**
     * Removes the record that test2RunMethod wrote; the delete call is given the id directly, so
     * the new instance needs only the component type.
     */
    public String test2CleanUp() 
	{
		try {
			// Variable declarations
			ReposBlob reposBlob;
			
			// Object instantiation and method calls
			componentType = "Collaboration";
			id = "200";
			reposBlob = new ReposBlob(componentType);
			reposBlob.delete(id);
			
			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			return LOCATION + "3" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "4" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test3Setup()
	{
		return SUCCESS_STRING;
    }


    // This verifies that binary data can be written and retrieved
	public String test3RunMethod() {
		try {
			// Variable declarations
			ReposBlob reposBlob;
		    byte[] binaryBlob;
		    byte[] retrievedBinaryBlob;
			
			// Object instantiation and method calls
			componentType = "CSM";
			id = "201";
			// The bytes cover low values and values above 0x7F. Java bytes are signed, so the
			// upper ones need (byte) casts; 0xFF, for instance, is stored as -1.
			byte[] bBinaryBlob = {0x00, 0x01, 0x02, 0x03, 0x10, 0x20, 0x30, (byte)0xD0, (byte)0xE0, (byte)0xF0, (byte)0xFD, (byte)0xFE, (byte)0xFF};
			binaryBlob = bBinaryBlob;
			reposBlob = new ReposBlob(componentType);
			reposBlob.write(binaryBlob, id);
			reposBlob = new ReposBlob(componentType);
		    reposBlob.retrieve(id);
		    retrievedBinaryBlob = reposBlob.getBlob();
			// isSame checks the lengths first and then each byte in turn, so a read that is
			// shorter, longer or reordered fails at location 3.
			if(!isSame(binaryBlob, retrievedBinaryBlob)) {
				return LOCATION + "3" + " -- " + INVALID_VALUES;
			}
			
			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			return LOCATION + "5" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "6" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    /**
     * Deletes CSM/201 so that test14RunMethod, which saves under the same key through
     * IdlReposBlob, starts without that record.
     */
    public String test3CleanUp() 
	{
		try {
			// Variable declarations
			ReposBlob reposBlob;
			
			// Object instantiation and method calls
			componentType = "CSM";
			id = "201";
			reposBlob = new ReposBlob(componentType);
			reposBlob.delete(id);
			
			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			return LOCATION + "3" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "4" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	/**
	 * Creates two Map records, text under 104 and bytes under 105, which test4RunMethod then
	 * deletes; a failure here returns location 1 or 2, below the numbers the run uses.
	 */
	public String test4Setup()
	{
		try {
			// Variable declarations
			ReposBlob reposBlob;
		    byte[] binaryBlob;
			
            componentType = "Map";

            // String
			id = "104";
			reposBlob = new ReposBlob(componentType);
			// The String and byte[] overloads of write are chosen by argument type; this one
			// stores the literal "Text Blob".
			reposBlob.write("Text Blob", id);

            // Byte Array
			id = "105";
			byte[] bBinaryBlob = {0x00, 0x01, 0x02, 0x03, 0x10, 0x20, 0x30, (byte)0xD0, (byte)0xE0, (byte)0xF0, (byte)0xFD, (byte)0xFE, (byte)0xFF};
			binaryBlob = bBinaryBlob;
			reposBlob = new ReposBlob(componentType);
			reposBlob.write(binaryBlob, id);

			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			return LOCATION + "1" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "2" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


    // This verifies that text and binary data can be deleted
	public String test4RunMethod() {
		try {
			// Variable declarations
			ReposBlob reposBlob;
			
			// Object instantiation and method calls
			componentType = "Map";

			// String
            id = "104";
			// One instance deletes both records, with only the id argument changing between the
			// calls.
			reposBlob = new ReposBlob(componentType);
		    reposBlob.delete(id);
			
        // Byte Array
            id = "105";
            // If the first delete throws, this line is skipped and record 105 stays, because
            // test4CleanUp performs no deletes.
            reposBlob.delete(id);
			
			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			return LOCATION + "3" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "4" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    /**
     * Nothing to remove, since a passing test4RunMethod has already deleted both records it was
     * given.
     */
    public String test4CleanUp() 
	{
		return SUCCESS_STRING;
    }


	public String test5Setup()
	{
		return SUCCESS_STRING;
    }


    //This is the test case for updating the text and binary fields both ways.
	public String test5RunMethod() {
		try {
			// Variable declarations
			ReposBlob reposBlob;
		    String text;
		    String retrievedText;
		    byte[] binary;
		    byte[] binaryBlob;
		    byte[] retrievedBinaryBlob;
			
			// Object instantiation and method calls
			componentType = "Process Designer";

			// Create text component
			id = "106";
            text = "Text Blob";
			// Text goes under 106 and bytes under 107, both with component type "Process
			// Designer"; test5CleanUp and test6CleanUp delete exactly these two keys.
			reposBlob = new ReposBlob(componentType);
			reposBlob.write(text, id);

			// Create binary component
			id = "107";
			byte[] bBinary = {0x00, 0x01, 0x02, 0x03, 0x10, 0x20, 0x30, (byte)0xD0, (byte)0xE0, (byte)0xF0, (byte)0xFD, (byte)0xFE, (byte)0xFF};
			binary = bBinary;
			reposBlob = new ReposBlob(componentType);
			reposBlob.write(binary, id);

			// Update text component
			id = "106";
            text = "The quick brown fox jumped over the lazy dog.";
			reposBlob = new ReposBlob(componentType);
			// The new sentence differs from "Text Blob" in content and length, so a read that
			// still returns the first value fails at location 3.
			reposBlob.update(text, id);

			// Update binary component
			id = "107";
			// This array is 17 bytes long against the 13 written before, with the high values
			// moved to the front, so an update that kept the old length or order fails isSame.
			byte[] bBinaryBlob = {(byte)0xD0, (byte)0xE0, (byte)0xF0, (byte)0xFD, (byte)0xFE, (byte)0xFF, 0x00, 0x01, 0x02, 0x03, 0x10, 0x20, 0x30, 0x40, 0x50, 0x60, 0x70};
			binaryBlob = bBinaryBlob;
			reposBlob = new ReposBlob(componentType);
			reposBlob.update(binaryBlob, id);

			// Retrieve text component
			id = "106";
		    // The read reuses the instance that did the last update, so a pass depends on retrieve
		    // loading what is stored under the id it is given, not on values left in the object.
		    reposBlob.retrieve(id);
		    retrievedText = reposBlob.getText();
			if(!text.equals(retrievedText)) {
				return LOCATION + "3" + " -- " + INVALID_VALUES;
			}

			// Retrieve binary component
			id = "107";
		    reposBlob.retrieve(id);
		    retrievedBinaryBlob = reposBlob.getBlob();
			if(!isSame(binaryBlob, retrievedBinaryBlob)) {
				return LOCATION + "4" + " -- " + INVALID_VALUES;
			}

			// Now swap the two data types for updating purposes
			// Update text component using binary data
			id = "106";
			// Swaps the kinds: record 106, first written as text, now gets the 17-byte array, and
			// record 107 gets the sentence. The reads that follow need getBlob on 106 and getText
			// on 107 to return the new values.
			reposBlob.update(binaryBlob, id);

			// Update binary component using text data
			id = "107";
			reposBlob.update(text, id);

			// Grab binary component and compare to text component
			id = "106";
		    reposBlob.retrieve(id);
		    retrievedBinaryBlob = reposBlob.getBlob();
			if(!isSame(binaryBlob, retrievedBinaryBlob)) {
				return LOCATION + "5" + " -- " + INVALID_VALUES;
			}

			// Grab text component and compare to binary component
			id = "107";
		    reposBlob.retrieve(id);
		    retrievedText = reposBlob.getText();
			// Location 6 is the last check; locations 7 and 8 are the catch clauses below.
			if(!text.equals(retrievedText)) {
				return LOCATION + "6" + " -- " + INVALID_VALUES;
			}
			
			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			return LOCATION + "7" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "8" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    public String test5CleanUp() 
	{
		try {
			// Variable declarations
			ReposBlob reposBlob;
			
			// Object instantiation and method calls
			componentType = "Process Designer";
			// Both records are deleted through one instance; if deleting 106 throws, 107 is not
			// attempted and the method returns location 9 or 10.
			id = "106";
			reposBlob = new ReposBlob(componentType);
			reposBlob.delete(id);
			id = "107";
			reposBlob.delete(id);
			
			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			return LOCATION + "9" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "10" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test6Setup()
	{
		return SUCCESS_STRING;
    }


    // This runs an upgrade and then repeats the update test case
	public String test6RunMethod() {
		try {
			// Variable declarations
			ReposBlob reposBlob;
			
			// Object instantiation and method calls
			reposBlob = new ReposBlob("BusObj");
			reposBlob.upgrade();

			// A failure string from test5RunMethod is passed back unchanged, with its own location
			// code; locations 20 and 21 come only from the constructor or from upgrade.
			String status = test5RunMethod();
			if(!status.equals(SUCCESS_STRING)) {
				return status;
			}
			
			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			return LOCATION + "20" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "21" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    public String test6CleanUp() 
	{
		// The repeated test5 run leaves the same two records, so cleanup is the same as test5's
		// and its result is returned as is.
		String status = test5CleanUp();
		if(!status.equals(SUCCESS_STRING)) {
			return status;
		}
		
		return SUCCESS_STRING;
    }


	public String test7Setup()
	{
		return SUCCESS_STRING;
    }

    // This verifies that a large amount of text data can be written and retrieved
	public String test7RunMethod() {
		try {
			// Variable declarations
			int location = 3;
			ReposBlob reposBlob;
		    // createText rounds up to whole copies of its phrase, so largeText has at least
		    // 2,000,000 characters and is longer by less than one phrase.
		    String largeText = createText(2000000); // 2 meg
		    String retrievedTextBlob;
			long startTime = System.currentTimeMillis();
			long endTime = 0;
			
			// Object instantiation and method calls
			componentType = "Relationship";
			id = "300";
			reposBlob = new ReposBlob(componentType);
			reposBlob.write(largeText, id);
			// The writer is dropped and a new instance reads the record, so the comparison checks
			// what was stored and not the writer's copy.
			reposBlob = null;
			endTime = System.currentTimeMillis();
			startTime = System.currentTimeMillis();
			reposBlob = new ReposBlob(componentType);
		    reposBlob.retrieve(id);
		    retrievedTextBlob = reposBlob.getText();
			endTime = System.currentTimeMillis();
			startTime = System.currentTimeMillis();
			// equals compares the full multi-million-character strings one character at a time, so
			// a single changed or missing character fails the test at location 3.
			if(!largeText.equals(retrievedTextBlob)) {
				return LOCATION + "3" + " -- " + INVALID_VALUES;
			}
			endTime = System.currentTimeMillis();
			
			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			return LOCATION + "4" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "5" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    public String test7CleanUp() 
	{
		try {
			long startTime = System.currentTimeMillis();
			long endTime = 0;

			// Variable declarations
			ReposBlob reposBlob;
			
			// Object instantiation and method calls
			componentType = "Relationship";
			// Relationship/300 is the key test7RunMethod writes; location codes 6 and 7 here
			// continue after the run's 3 to 5.
			id = "300";
			reposBlob = new ReposBlob(componentType);
			reposBlob.delete(id);
			endTime = System.currentTimeMillis();
			
			
			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			return LOCATION + "6" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "7" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test8Setup()
	{
		return SUCCESS_STRING;
    }


    // This verifies that a large amount of binary data can be written and retrieved
	public String test8RunMethod() {
		try {
			// Variable declarations
			int location = 3;
			ReposBlob reposBlob;
		    // The array repeats the byte sequence 0x00 to 0xFF, so a read that is shifted,
		    // truncated or padded does not match it in isSame.
		    byte[] binaryBlob = createBinaryData(2000000); // 2 meg
		    byte[] retrievedBinaryBlob;
			long startTime = System.currentTimeMillis();
			long endTime = 0;
			
			// Object instantiation and method calls
			componentType = "Relationship";
			id = "301";
			reposBlob = new ReposBlob(componentType);
			reposBlob.write(binaryBlob, id);
			reposBlob = null;
			endTime = System.currentTimeMillis();
			startTime = System.currentTimeMillis();
			reposBlob = new ReposBlob(componentType);
			reposBlob.retrieve(id);
			retrievedBinaryBlob = reposBlob.getBlob();
			endTime = System.currentTimeMillis();
			// The byte comparison runs after the read has finished and the endTime stamp has been
			// taken.
			if(!isSame(binaryBlob, retrievedBinaryBlob)) {
				return LOCATION + "3" + " -- " + INVALID_VALUES;
			}
			
			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			return LOCATION + "5" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "6" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    public String test8CleanUp() 
	{
		try {
			// Variable declarations
			long startTime = System.currentTimeMillis();
			long endTime = 0;
			ReposBlob reposBlob;
			
			// Object instantiation and method calls
			componentType = "Relationship";
			// Relationship/301 is also the key test18RunMethod saves under, so this delete has to
			// happen before that test runs.
			id = "301";
			reposBlob = new ReposBlob(componentType);
			reposBlob.delete(id);
			endTime = System.currentTimeMillis();
			
			
			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			return LOCATION + "7" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "8" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test9Setup() {
		try {
			String largeText = createText(2000000); // 2 meg
			componentType = "BusObj";
			id = "310";
			// The IdlReposBlob constructor takes only the component type here; the id is given
			// through IsetId, and the text must be set before Isave stores the record.
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			// Stores a text of at least 2,000,000 characters under BusObj/310, which
			// test9RunMethod then overwrites.
			reposBlob.IsetText(largeText);
			reposBlob.Isave();
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "1" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "2" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test9RunMethod() {
		try {
			// createTextA uses a different phrase and a larger size (2,500,000), so the update
			// both grows the stored text and changes its content.
			String largeText = createTextA(2500000); // 2.5 meg
			componentType = "BusObj";
			id = "310";

			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetText(largeText);
			// Iupdate replaces the text of the existing BusObj/310 record that setup saved; test19
			// case 5 expects Iupdate on a missing key to fail.
			reposBlob.Iupdate();
			
			// A new instance given only the id reads the record back, so the comparison at
			// location 3 checks the stored value.
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.Iretrieve();
			String retrievedTextBlob = reposBlob.IgetText();
			if(!largeText.equals(retrievedTextBlob)) {
				return LOCATION + "3" + " -- " + INVALID_VALUES;
			}

			// Shrinks the record to an 8-character text after the large one, so the comparison at
			// location 4 also fails if the read still carries any part of the 2.5 MB value.
			String smallText = "Hi there";
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetText(smallText);
			reposBlob.Iupdate();
			
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.Iretrieve();
			retrievedTextBlob = reposBlob.IgetText();
			if(!smallText.equals(retrievedTextBlob)) {
				return LOCATION + "4" + " -- " + INVALID_VALUES;
			}
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "5" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "6" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}


    /**
     * Deletes BusObj/310, the key shared by setup and run; its location codes 7 and 8 continue
     * after the run's.
     */
    public String test9CleanUp() {
		try {
			componentType = "BusObj";
			id = "310";
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.Idelete();
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "7" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "8" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test10Setup() {
		try {
			// Setup data follows createBinaryData's rising pattern: byte i is i & 0xFF.
			byte[] data = createBinaryData(2000000); // 2 meg
			componentType = "Collaboration";
			id = "311";
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetBlob(data);
			reposBlob.Isave();
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "1" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "2" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test10RunMethod() {
		try {
			// createBinaryDataA gives byte i the value 255 - (i & 0xFF), which equals the setup
			// byte only if 2x = 255 for some integer x, so every byte differs from the stored data
			// and the array is also longer.
			byte[] data = createBinaryDataA(2500000); // 2.5 meg
			componentType = "Collaboration";
			id = "311";

			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetBlob(data);
			reposBlob.Iupdate();
			
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.Iretrieve();
			byte[] retrievedData = reposBlob.IgetBlob();
			// The retrieved 2,500,000-byte array must match in length and in each byte, so an
			// update that kept the setup's 2,000,000 bytes fails here.
			if(!isSame(data, retrievedData)) {
				return LOCATION + "3" + " -- " + INVALID_VALUES;
			}

			// A 6-byte array replaces the large one, so the check at location 4 needs the stored
			// length to shrink as well.
			byte[] binaryData = {0x00, 0x01, 0x02, (byte)0xFD, (byte)0xFE, (byte)0xFF};
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetBlob(binaryData);
			reposBlob.Iupdate();
			
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.Iretrieve();
			retrievedData = reposBlob.IgetBlob();
			if(!isSame(binaryData, retrievedData)) {
				return LOCATION + "4" + " -- " + INVALID_VALUES;
			}
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "5" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "6" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}


    /**
     * Removes Collaboration/311, the key shared by test10Setup and test10RunMethod.
     */
    public String test10CleanUp() {
		try {
			componentType = "Collaboration";
			id = "311";
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.Idelete();
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "7" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "8" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test11Setup()
	{
		return SUCCESS_STRING;
    }


    // This verifies text/binary data can be written and retrieved with ALL values
    // set except TimeStamps
	public String test11RunMethod() {
		try {
			// Variable declarations
			componentType = "CollabTemplate";
			id = "matched this id";
			String textBlob = "Hey Diddle Diddle";
			// 0x12345678 has a different value in each of its four bytes, so a byte-swapped or
			// truncated int read back does not equal it.
			int clientFlags = 0x12345678;
			int type = 0;
		    String retrievedComponentType;
		    String retrievedId;
		    String retrievedText;
		    int retrievedFlags;
		    int retrievedDataType;
            Timestamp modificationTime = null;
            Timestamp creationTime = null;

			// Object instantiation and method calls
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			// IsetComponentType repeats the type already given to the constructor; the getters
			// below must return exactly the values set.
			reposBlob.IsetComponentType(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetText(textBlob);
			reposBlob.IsetFlags(clientFlags);
			reposBlob.IsetDataType(type);

			// This first round reads the fields from the unsaved object (locations 3 to 7); the
			// round after Isave and a new Iretrieve (locations 8 to 12) checks the stored copy.
			retrievedComponentType = reposBlob.IgetComponentType();
			retrievedId = reposBlob.IgetId();
			retrievedText = reposBlob.IgetText();
			retrievedFlags = reposBlob.IgetFlags();
			retrievedDataType = reposBlob.IgetDataType();
			// Each check compares in a different direction (retrieved.equals(expected)), so a null
			// from a getter throws NullPointerException and is reported through the broad catch as
			// location 14.
			if(!retrievedComponentType.equals(componentType)) {
				return LOCATION + "3" + " -- " + INVALID_VALUES;
			}
			if(!retrievedId.equals(id)) {
				return LOCATION + "4" + " -- " + INVALID_VALUES;
			}
			if(!retrievedText.equals(textBlob)) {
				return LOCATION + "5" + " -- " + INVALID_VALUES;
			}
			if(clientFlags != retrievedFlags) {
				return LOCATION + "6" + " -- " + INVALID_VALUES;
			}
			if(type != retrievedDataType) {
				return LOCATION + "7" + " -- " + INVALID_VALUES;
			}

			reposBlob.Isave();
			
			reposBlob = null;
			
			// The fresh instance gets only the id; component type, text, flags and data type all
			// have to come from the store for the checks below to pass.
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.Iretrieve();
			retrievedComponentType = reposBlob.IgetComponentType();
			retrievedId = reposBlob.IgetId();
			retrievedText = reposBlob.IgetText();
			retrievedFlags = reposBlob.IgetFlags();
			retrievedDataType = reposBlob.IgetDataType();
			if(!retrievedComponentType.equals(componentType)) {
				return LOCATION + "8" + " -- " + INVALID_VALUES;
			}
			if(!retrievedId.equals(id)) {
				return LOCATION + "9" + " -- " + INVALID_VALUES;
			}
			if(!retrievedText.equals(textBlob)) {
				return LOCATION + "10" + " -- " + INVALID_VALUES;
			}
			if(clientFlags != retrievedFlags) {
				return LOCATION + "11" + " -- " + INVALID_VALUES;
			}
			if(type != retrievedDataType) {
				return LOCATION + "12" + " -- " + INVALID_VALUES;
			}

			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "13" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "14" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    public String test11CleanUp() 
	{
		try {
			componentType = "CollabTemplate";
			// The id is the full phrase "matched this id"; ids here are free text and not limited
			// to digits.
			id = "matched this id";
			
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.Idelete();

			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "15" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "16" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test12Setup()
	{
		return SUCCESS_STRING;
    }


    // This is a test case for New Object Creation
	public String test12RunMethod() {
		try {
			// Object instantiation and method call
			IdlReposBlob reposBlob = new IdlReposBlob("CollabTemplate");
			reposBlob = null;
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "3" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "4" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    public String test12CleanUp() 
	{
		return SUCCESS_STRING;
    }


	public String test13Setup()
	{
		return SUCCESS_STRING;
    }


    // This test case verifies that non Map type components are
    // handled properly.
	public String test13RunMethod() {
		try {
			// Variable declarations
			componentType = "Connector";
			// Id 200 is also used by test2, under Collaboration; here it is stored under Connector
			// and deleted by test13CleanUp.
			id = "200";
		    // The text is one copy of the createText phrase, and it is compared with equals after
		    // a fresh Iretrieve.
		    String textBlob = createText(1);
		    String retrievedTextBlob;
			
			// Object instantiation and method calls
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetText(textBlob);
			reposBlob.Isave();
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
		    reposBlob.Iretrieve();
		    retrievedTextBlob = reposBlob.IgetText();
			if(!textBlob.equals(retrievedTextBlob)) {
				return LOCATION + "3" + " -- " + INVALID_VALUES;
			}
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "4" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "5" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    public String test13CleanUp() 
	{
		try {
			// Variable declarations
			componentType = "Connector";
			id = "200";
			
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.Idelete();
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "3" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "4" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test14Setup()
	{
		return SUCCESS_STRING;
    }


    // This verifies that binary data can be written and retrieved
	public String test14RunMethod() {
		try {
			// Variable declarations
			componentType = "CSM";
			id = "201";
		    byte[] binaryBlob;
		    byte[] retrievedBinaryBlob;

			byte[] bBinaryBlob = {0x00, 0x01, 0x02, 0x03, 0x10, 0x20, 0x30, (byte)0xD0, (byte)0xE0, (byte)0xF0, (byte)0xFD, (byte)0xFE, (byte)0xFF};
			binaryBlob = bBinaryBlob;
			
			// Object instantiation and method calls
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetBlob(binaryBlob);
			reposBlob.Isave();
			reposBlob = new IdlReposBlob(componentType);
		    reposBlob.IsetId(id);
		    reposBlob.Iretrieve();
		    retrievedBinaryBlob = reposBlob.IgetBlob();
			if(!isSame(binaryBlob, retrievedBinaryBlob)) {
				return LOCATION + "3" + " -- " + INVALID_VALUES;
			}
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "5" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "6" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    public String test14CleanUp() 
	{
		try {
			// Variable declarations
			componentType = "CSM";
			id = "201";

			// Object instantiation and method calls
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			// Removes CSM/201 so the key is free again for any later test.
			reposBlob.Idelete();
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "3" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "4" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test15Setup() {
		try {
			// Mirrors test4Setup with the IdlReposBlob API: "Text Blob" under Map/104 and the
			// 13-byte array under Map/105.
			componentType = "Map";

			// String
			id = "104";
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetText("Text Blob");
			reposBlob.Isave();

			// Byte Array
			id = "105";
			byte[] binaryBlob = {0x00, 0x01, 0x02, 0x03, 0x10, 0x20, 0x30, (byte)0xD0, (byte)0xE0, (byte)0xF0, (byte)0xFD, (byte)0xFE, (byte)0xFF};
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetBlob(binaryBlob);
			reposBlob.Isave();

			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "1" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "2" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


    // This verifies that text and binary data can be deleted
	public String test15RunMethod() {
		try {
			componentType = "Map";

			// String
            id = "104";
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
		    reposBlob.Idelete();

			// Byte Array
			id = "105";
			// The same instance is pointed at the second record with IsetId; only the id changes
			// before the second Idelete.
			reposBlob.IsetId(id);
			reposBlob.Idelete();

			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "3" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "4" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    /**
     * Nothing is left to delete, since a passing test15RunMethod has removed both records.
     */
    public String test15CleanUp() 
	{
		return SUCCESS_STRING;
    }


	public String test16Setup() {
		try {
			// "Map Tool" with ids 106 and 107 is a different key from test5's "Process Designer"
			// records with the same ids.
			componentType = "Map Tool";

			// String
			id = "106";
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetText("Text Blob");
			reposBlob.Isave();

			// Byte Array
			id = "107";
			byte[] binaryBlob = {0x00, 0x01, 0x02, 0x03, 0x10, 0x20, 0x30, (byte)0xD0, (byte)0xE0, (byte)0xF0, (byte)0xFD, (byte)0xFE, (byte)0xFF};
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetBlob(binaryBlob);
			reposBlob.Isave();

			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "1" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "2" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


    // This verifies that text and binary data can be updated, also across data types
	public String test16RunMethod() {
		try {
			// Variable declarations
			componentType = "Map Tool";

			// String
			id = "106";
            String text = "The quick brown fox jumped over the lazy dog.";
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetText(text);
		    reposBlob.Iupdate();

			// Byte Array
			id = "107";
			// The same 13 values as the setup array but rotated, so the length stays equal and
			// only a per-byte comparison can see the change.
			byte[] binaryBlob = {(byte)0xD0, (byte)0xE0, (byte)0xF0, (byte)0xFD, (byte)0xFE, (byte)0xFF, 0x00, 0x01, 0x02, 0x03, 0x10, 0x20, 0x30};
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetBlob(binaryBlob);
		    reposBlob.Iupdate();
			
			// Swap data types - String now, Byte Array next
			id = "106";
			// The instance that just updated 107 is pointed at 106 and given the byte array, so
			// text record 106 becomes binary.
			reposBlob.IsetId(id);
			reposBlob.IsetBlob(binaryBlob);
		    reposBlob.Iupdate();

			id = "107";
			reposBlob.IsetId(id);
			// At this update the instance holds both the byte array set earlier and the new text;
			// the check at location 4 reads only the text back.
			reposBlob.IsetText(text);
		    reposBlob.Iupdate();

			// Ensure values have been updated properly
			id = "106";
			// A fresh instance per read makes each check depend on the stored record alone.
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
		    reposBlob.Iretrieve();
		    byte[] retrievedBinaryBlob = reposBlob.IgetBlob();
			if(!isSame(binaryBlob, retrievedBinaryBlob)) {
				return LOCATION + "3" + " -- " + INVALID_VALUES;
			}

			id = "107";
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
		    reposBlob.Iretrieve();
		    String retrievedText = reposBlob.IgetText();
			if(!text.equals(retrievedText)) {
				return LOCATION + "4" + " -- " + INVALID_VALUES;
			}

			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "5" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "6" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    public String test16CleanUp() 
	{
		try {
			componentType = "Map Tool";

			// String
            id = "106";
			// Both Map Tool records are deleted through one instance; if the first delete throws,
			// 107 is not attempted.
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
		    reposBlob.Idelete();

			// Byte Array
			id = "107";
			reposBlob.IsetId(id);
			reposBlob.Idelete();

			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "7" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "8" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test17Setup()
	{
		return SUCCESS_STRING;
    }

    // This verifies that a large amount of text data can be written and retrieved
	public String test17RunMethod() {
		try {
			// Variable declarations
		    String largeText = createText(2000000); // 2 meg
		    String retrievedTextBlob;
			long startTime = System.currentTimeMillis();
			long endTime = 0;
			
			// Object instantiation and method calls
			componentType = "Process Designer";
			// Process Designer/300 is deleted by test17CleanUp; Relationship/300 from test7 is a
			// separate key.
			id = "300";
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetText(largeText);
			// Isave stores a text of at least 2,000,000 characters; the instance is then dropped
			// so that the read goes through a new one.
			reposBlob.Isave();
			reposBlob = null;
			endTime = System.currentTimeMillis();
			startTime = System.currentTimeMillis();
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
		    reposBlob.Iretrieve();
		    retrievedTextBlob = reposBlob.IgetText();
			endTime = System.currentTimeMillis();
			startTime = System.currentTimeMillis();
			if(!largeText.equals(retrievedTextBlob)) {
				return LOCATION + "3" + " -- " + INVALID_VALUES;
			}
			endTime = System.currentTimeMillis();
			
			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			// Location 4 is the RepositoryException branch; an ICwServerException from this
			// IdlReposBlob run falls through to the broad Exception branch as location 5.
			re.printStackTrace();
			return LOCATION + "4" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "5" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    public String test17CleanUp() 
	{
		try {
			long startTime = System.currentTimeMillis();
			long endTime = 0;

			// Variable declarations
			IdlReposBlob reposBlob;
			
			// Object instantiation and method calls
			componentType = "Process Designer";
			// Cleanup for test17: removes Process Designer/300.
			id = "300";
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.Idelete();
			endTime = System.currentTimeMillis();
			
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "6" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "7" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test18Setup()
	{
		return SUCCESS_STRING;
    }


    // This verifies that a large amount of binary data can be written and retrieved
	public String test18RunMethod() {
		try {
			// Variable declarations
		    byte[] binaryBlob = createBinaryData(2000000); // 2 meg
		    byte[] retrievedBinaryBlob;
			long startTime = System.currentTimeMillis();
			long endTime = 0;
			
			// Object instantiation and method calls
			componentType = "Relationship";
			// Same Relationship/301 key as test8, so test8CleanUp must have run first if a save to
			// an existing key fails.
			id = "301";
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetBlob(binaryBlob);
			reposBlob.Isave();
			reposBlob = null;
			endTime = System.currentTimeMillis();
			startTime = System.currentTimeMillis();
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.Iretrieve();
			// IgetBlob must return the full 2,000,000-byte array for isSame to report a match.
			retrievedBinaryBlob = reposBlob.IgetBlob();
			endTime = System.currentTimeMillis();
			if(!isSame(binaryBlob, retrievedBinaryBlob)) {
				return LOCATION + "3" + " -- " + INVALID_VALUES;
			}
			
			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			return LOCATION + "5" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "6" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    public String test18CleanUp() 
	{
		try {
			long startTime = System.currentTimeMillis();
			long endTime = 0;

			// Variable declarations
			IdlReposBlob reposBlob;
			
			// Object instantiation and method calls
			componentType = "Relationship";
			// Removes Relationship/301, freeing the key shared with test8.
			id = "301";
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.Idelete();
			endTime = System.currentTimeMillis();
			
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "7" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "8" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test19Setup()
	{
		return SUCCESS_STRING;
    }


    // This is the test of a negative test cases
	public String test19RunMethod() {
        // okay is cleared before each case and set only when an ICwServerException escapes; any
        // other exception returns at once with its location, and a case that completes normally
        // returns NEGATIVE_TEST_CASE_SUCCEEDED.
        boolean okay = false;
		try {
			// Negative Test Case 1: componentType is invalid
			componentType = "THIS_COMPONENT_DOES_NOT_EXISTS";
			id = "110";
			// The unknown type goes to the constructor, so the expected exception may come from
			// the constructor or from Isave; either counts as a pass.
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetText("text data");
			reposBlob.Isave();
		}
		catch(ICwServerException re) {
            okay = true;
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "5" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
        if(!okay) {
            return LOCATION + "6" + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }

        okay = false;
		try {
			// Negative Test Case 2: componentType is set to an invalid value
			componentType = "THIS_COMPONENT_DOES_NOT_EXISTS";
			id = "111";
			// Here the constructor gets a valid type and IsetComponentType replaces it with the
			// unknown one before Isave.
			IdlReposBlob reposBlob = new IdlReposBlob("Relationship");
		    reposBlob.IsetComponentType(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetText("text data");
			reposBlob.Isave();
		}
		catch(ICwServerException re) {
            okay = true;
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "7" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
        if(!okay) {
            return LOCATION + "8" + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        
        okay = false;
		try {
			// Negative Test Case 3: Not Unique
			componentType = "Relationship";
			id = "112";
			// The first Isave is meant to create Relationship/112, and only the second, on the
			// same key, should throw; test19CleanUp deletes 112 afterwards.
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetText("text data");
			reposBlob.Isave();
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetText("duplicate insert");
			reposBlob.Isave();
		}
		catch(ICwServerException re) {
            okay = true;
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "9" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
        if(!okay) {
            return LOCATION + "10" + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        
        okay = false;
		try {
			// Negative Test Case 4: Does not exist
			componentType = "Relationship";
			id = "113";
			// The inner try ignores every failure of this delete, so the case does not end early
			// when 113 is already absent; only the Iretrieve that follows decides the result.
			try {
				IdlReposBlob reposBlob = new IdlReposBlob(componentType);
				reposBlob.IsetId(id);
		        reposBlob.Idelete();
			}
			catch(Exception e) {
			}
			// The component has been removed, so the retrieve must fail
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
		    reposBlob.Iretrieve();
		}
		catch(ICwServerException re) {
            okay = true;
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "11" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
        if(!okay) {
            return LOCATION + "12" + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        
        okay = false;
		try {
			// Negative Test Case 5: Does not exist
			componentType = "Relationship";
			id = "113";
			// Id 113 was removed in case 4, so Iupdate on it is expected to throw even though all
			// fields are set.
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
		    reposBlob.IsetComponentType(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetFlags(0x00000000);
			reposBlob.IsetText("text data");
		    reposBlob.Iupdate();
		}
		catch(ICwServerException re) {
            okay = true;
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "13" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
        if(!okay) {
            return LOCATION + "14" + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        
        okay = false;
		try {
			// Negative Test Case 6: Does not exist
			componentType = "Relationship";
			id = "113";
			// Deleting the absent record 113 must also throw an ICwServerException.
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
		    reposBlob.Idelete();
		}
		catch(ICwServerException re) {
            okay = true;
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "14" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
        if(!okay) {
            return LOCATION + "15" + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }

		return SUCCESS_STRING;
	}

    public String test19CleanUp() 
	{
		try {
			// Variable declarations
			IdlReposBlob reposBlob;
			
			// Object instantiation and method call
            componentType = "Relationship";
            // Relationship/112 exists after case 3's first save; this delete is outside the inner
            // try blocks, so its failure returns location 7 or 8.
            id = "112";
            reposBlob = new IdlReposBlob(componentType);
            reposBlob.IsetId(id);
            reposBlob.Idelete();

            // Records 110 and 111 under the unknown type exist only if case 1 or 2 was wrongly
            // accepted, so their deletes are tried and any error is ignored.
            componentType = "THIS_COMPONENT_DOES_NOT_EXISTS";
            try {
                id = "110";
                reposBlob = new IdlReposBlob(componentType);
                reposBlob.IsetId(id);
                reposBlob.Idelete();
            } catch (Exception ex) {
                // Ignore
            }
            
            try {
                id = "111";
                reposBlob = new IdlReposBlob(componentType);
                reposBlob.IsetId(id);
                reposBlob.Idelete();
            } catch (Exception ex) {
                // Ignore
            }
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "7" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "8" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test20Setup()
	{
		return SUCCESS_STRING;
    }


    // This is a test case for deviant data values
	public String test20RunMethod() {
        // Same scheme as test19: only an ICwServerException counts as the expected outcome for
        // each case.
        boolean okay = false;
		try {
			// Negative Test Case 1: id is null
			componentType = "Relationship";
			// A null id is passed to IsetId; a NullPointerException or other
			// non-ICwServerException would be reported as location 3, not accepted.
			id = null;
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetText("text data");
			reposBlob.Isave();
		}
		catch(ICwServerException re) {
            okay = true;
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "3" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
        if(!okay) {
            return LOCATION + "4" + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }


        okay = false;
		try {
			// Negative Test Case 2: componentType is null
			componentType = null;
			id = "230";
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetText("text data");
			reposBlob.Isave();
		}
		catch(ICwServerException re) {
            okay = true;
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "5" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
        if(!okay) {
            return LOCATION + "6" + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        

        okay = false;
		try {
			// Negative Test Case 3: componentType is null and also set explicitly
			componentType = null;
			id = "230";
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
		    reposBlob.IsetComponentType(componentType);
			reposBlob.IsetId(id);
			reposBlob.IsetText("text data");
			reposBlob.Isave();
		}
		catch(ICwServerException re) {
            okay = true;
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "7" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
        if(!okay) {
            return LOCATION + "8" + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        
        okay = false;
		try {
			// Negative Test Case 4: componentType and id are null
			componentType = null;
			id = null;
			// The two-argument constructor receives both nulls, and a 4-byte blob is set before
			// Isave.
			IdlReposBlob reposBlob = new IdlReposBlob(componentType, id);
			byte[] data = {0x00, 0x01, 0x02, 0x03};
			reposBlob.IsetBlob(data);
			reposBlob.Isave();
		}
		catch(ICwServerException re) {
            okay = true;
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "9" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
        if(!okay) {
            return LOCATION + "10" + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }
        
        okay = false;
		try {
			// Negative Test Case 5: data type that does not fit the component type
			componentType = "Relationship";
			id = "345";
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId(id);
			byte[] data = {0x00, 0x01, 0x02, 0x03};
			reposBlob.IsetBlob(data);
			// A byte array is paired with data type value 2 on a Relationship record, and the test
			// expects Isave to reject the combination.
			reposBlob.IsetDataType(2);
			reposBlob.Isave();
		}
		catch(ICwServerException re) {
            okay = true;
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "11" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
        if(!okay) {
            return LOCATION + "12" + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }

        okay = false;
		try {
			// Negative Test Case 6: negative data type
			componentType = "Relationship";
			// No id or data is set; the pass depends on IsetDataType itself throwing for -1.
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
		    reposBlob.IsetDataType(-1);
		}
		catch(ICwServerException re) {
            okay = true;
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "13" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
        if(!okay) {
            return LOCATION + "14" + " -- " + NEGATIVE_TEST_CASE_SUCCEEDED;
        }


		return SUCCESS_STRING;
    }

    public String test20CleanUp() 
	{
		return SUCCESS_STRING;
    }


    /**
     * Builds text by appending whole copies of a fixed phrase until the requested length is
     * reached or passed, so the result depends only on length and can be rebuilt for comparison.
     */
    private String createText(int length) throws Exception
    {
        // Variable declarations
        String largeText = null;
        long startTime = System.currentTimeMillis();
        long endTime = 0;
        StringBuffer largeTextBlob = new StringBuffer();
        String text = "The quick brown fox jumps over the lazy dog.  THE QUICK BROWN FOX JUMPS OVER THE LAZY DOG. 1234567890 !@#$%^&*()_+ `~-=[]{}|\\;:,.<>? ";
        
        // Method calls
		int loops = length / text.length() + 1;
		// loops = length / phraseLength + 1 with integer division, so the result is at least
		// length characters and at most one phrase longer. Length 0 still gives one copy, and a
		// length that divides exactly, such as 2 × phraseLength, gives 3 copies.
		for(int index = 0; index < loops; index++) {
			largeTextBlob.append(text);
		}
		// The buffer is turned into one String once, after all appends.
		largeText = largeTextBlob.toString();
		
		endTime = System.currentTimeMillis();

        return(largeText);
	}

    /**
     * Same rounding rule as createText but with a different phrase, so test9's update text differs
     * in content from its setup text, not only in length.
     */
    private String createTextA(int length) throws Exception
    {
        // Variable declarations
        String largeText = null;
        long startTime = System.currentTimeMillis();
        long endTime = 0;
        StringBuffer largeTextBlob = new StringBuffer();
        String text = "1234567890 The quick brown fox jumps over the lazy dog.  1234567890 THE QUICK BROWN FOX JUMPS OVER THE LAZY DOG.  !@#$%^&*()_+ `~-=[]{}|\\;:,.<>? ";
        
        // Method calls
		int loops = length / text.length() + 1;
		// With a longer phrase, fewer copies are needed; the result still has at least length
		// characters.
		for(int index = 0; index < loops; index++) {
			largeTextBlob.append(text);
		}
		largeText = largeTextBlob.toString();
		
		endTime = System.currentTimeMillis();

        return(largeText);
	}

    /**
     * Fills exactly length bytes, with byte i set to i & 0xFF; length 0 gives an empty array.
     */
    private byte[] createBinaryData(int length) throws Exception
    {
        // Variable declarations
        byte[] binaryBlob = null;
        long startTime = System.currentTimeMillis();
        long endTime = 0;
        
        // Method calls
		binaryBlob = new byte[length];
		for(int index = 0; index < length; index++) {
			// The mask wraps every 256 entries: index 255 gives 0xFF (stored as -1), and index 256
			// gives 0x00 again.
			binaryBlob[index] = (byte)(index & 0xFF);
		}
		endTime = System.currentTimeMillis();

        return(binaryBlob);
	}

    /**
     * Fills exactly length bytes in a descending pattern that mirrors createBinaryData.
     */
    private byte[] createBinaryDataA(int length) throws Exception
    {
        // Variable declarations
        byte[] binaryBlob = null;
        long startTime = System.currentTimeMillis();
        long endTime = 0;
        
        // Method calls
		binaryBlob = new byte[length];
		for(int index = 0; index < length; index++) {
			// The inner cast does not change the result, because the outer cast keeps only the low
			// 8 bits. For index 200, (byte)200 is -56, 0xFF - (-56) = 311, and 311's low byte is
			// 55, the same as 255 - 200.
			binaryBlob[index] = (byte)(0xFF - (byte)(index & 0xFF));
		}
		endTime = System.currentTimeMillis();

        return(binaryBlob);
	}

    /**
     * Returns true only when both arrays have the same length and equal bytes at every index; a
     * null argument makes the length access throw NullPointerException, which callers report
     * through their broad catch.
     */
    private boolean isSame(byte[] binaryBlob, byte[] retrievedBinaryBlob) throws Exception
    {
        // Variable declarations
        long startTime = System.currentTimeMillis();
        long endTime = 0;
        
        // Method calls
        if(binaryBlob.length != retrievedBinaryBlob.length) {
            // Different lengths end the comparison at once: 13 bytes against 17 returns false
            // without looking at any byte.
            return(false);
        }
        for(int index = 0; index < binaryBlob.length; index++) {
            // The first differing index returns false, so a 2,000,000-byte comparison stops early
            // on a mismatch near the front.
            if(binaryBlob[index] != retrievedBinaryBlob[index]) {
                return(false);
            }
        }
		endTime = System.currentTimeMillis();

        return(true);
	}


	public String test21Setup()
	{
		return SUCCESS_STRING;
    }


    // This is a test case for null text/binary values
	public String test21RunMethod() {
		try {
			// Variable declarations
			componentType = "Relationship";
		    byte[] data;
		    String text;
			
			// Object instantiation and method calls
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
			// A null blob is saved under Relationship/140, and the test expects IgetBlob after a
			// fresh read to return null and not an empty array.
			reposBlob.IsetId("140");
			reposBlob.IsetBlob(null);
			reposBlob.Isave();
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId("140");
	        reposBlob.Iretrieve();
	        data = reposBlob.IgetBlob();
			if(data != null) {
				return LOCATION + "1" + " -- " + INVALID_VALUES;
			}

			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId("141");
		    // Record 141 first gets 100 real bytes, and then an update sets the blob to null; the
		    // stored value must become null.
		    data = createBinaryData(100);
			reposBlob.IsetBlob(data);
			reposBlob.Isave();
		    reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId("141");
			reposBlob.IsetBlob(null);
	        reposBlob.Iupdate();
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId("141");
			reposBlob.Iretrieve();
	        data = reposBlob.IgetBlob();
			if(data != null) {
				return LOCATION + "2" + " -- " + INVALID_VALUES;
			}

			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId("142");
			// Same check for text: a null text saved under 142 must come back as null.
			reposBlob.IsetText(null);
			reposBlob.Isave();
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId("142");
	        reposBlob.Iretrieve();
	        text = reposBlob.IgetText();
			if(text != null) {
				return LOCATION + "3" + " -- " + INVALID_VALUES;
			}

			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId("143");
			// createText(100) gives at least 100 characters, which the update under 143 must then
			// clear to null.
			text = createText(100);
			reposBlob.IsetText(text);
			reposBlob.Isave();
		    reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId("143");
			reposBlob.IsetText(null);
	        reposBlob.Iupdate();
			reposBlob = new IdlReposBlob(componentType);
			reposBlob.IsetId("143");
			reposBlob.Iretrieve();
	        text = reposBlob.IgetText();
			if(text != null) {
				return LOCATION + "4" + " -- " + INVALID_VALUES;
			}
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "5" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "6" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    public String test21CleanUp() 
	{
		try {
			// Variable declarations
			componentType = "Relationship";
			
			// Object instantiation and method calls
			IdlReposBlob reposBlob = new IdlReposBlob(componentType);
            // One instance deletes all four records in order; a failure at any delete skips the
            // rest and returns location 7 or 8.
            reposBlob.IsetId("140");
            reposBlob.Idelete();
            reposBlob.IsetId("141");
            reposBlob.Idelete();
            reposBlob.IsetId("142");
            reposBlob.Idelete();
            reposBlob.IsetId("143");
            reposBlob.Idelete();
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "7" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "8" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test22Setup()
	{
		return SUCCESS_STRING;
    }


    // This verifies that multiple component types can use the same IDs
	public String test22RunMethod() {
		try {
			// Variable declarations
		    String id = "Id is 150";
		    String text;
		    byte[] data;
			
			// Object instantiation and method calls
			IdlReposBlob reposBlobA = new IdlReposBlob("Map Tool", id);
			IdlReposBlob reposBlobB = new IdlReposBlob("Map", id);
			IdlReposBlob reposBlobC = new IdlReposBlob("Map Tool");
		    reposBlobC.IsetComponentType("Collaboration");
			reposBlobC.IsetId(id);
			IdlReposBlob reposBlobD = new IdlReposBlob("CollabTemplate");
			reposBlobD.IsetId(id);

			byte[] bData = {0x0A, 0x0B, 0x0C, 0x0D};
			data = bData;
			reposBlobA.IsetBlob(data);
			reposBlobB.IsetBlob(data);
			reposBlobC.IsetBlob(data);
			reposBlobD.IsetBlob(data);

			// All four saves must succeed. A store that rejected a repeated id regardless of
			// component type would fail here, as test19 case 3 expects for a truly repeated key.
			reposBlobA.Isave();
			reposBlobB.Isave();
			reposBlobC.Isave();
			reposBlobD.Isave();
			
			text = "Joe K00L is here";
			reposBlobA.IsetText(text);
			reposBlobB.IsetText(text);
			reposBlobC.IsetText(text);
			reposBlobD.IsetText(text);
			
			// The text is set on each object that already holds the blob, and each is updated;
			// nothing is read back, so the run passes when no call throws.
			reposBlobA.Iupdate();
			reposBlobB.Iupdate();
			reposBlobC.Iupdate();
			reposBlobD.Iupdate();
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "3" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "4" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    /**
     * Rebuilds the same four type/id pairs, including C's switch to "Collaboration", so each
     * Idelete reaches one record saved by the run.
     */
    public String test22CleanUp() 
	{
		try {
			// Variable declarations
		    String id = "Id is 150";
			
			// Object instantiation and method calls
			IdlReposBlob reposBlobA = new IdlReposBlob("Map Tool", id);
			IdlReposBlob reposBlobB = new IdlReposBlob("Map", id);
			IdlReposBlob reposBlobC = new IdlReposBlob("Map Tool");
		    reposBlobC.IsetComponentType("Collaboration");
			reposBlobC.IsetId(id);
			IdlReposBlob reposBlobD = new IdlReposBlob("CollabTemplate");
			reposBlobD.IsetId(id);

			reposBlobA.Idelete();
			reposBlobB.Idelete();
			reposBlobC.Idelete();
			reposBlobD.Idelete();
			
			return SUCCESS_STRING;
		}
		catch(ICwServerException re) {
			re.printStackTrace();
			return LOCATION + "5" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "6" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


	public String test23Setup()
	{
		return SUCCESS_STRING;
    }


    // This verifies text/binary data can be written and retrieved with ALL values
    // set including TimeStamps and the methods that assign the values
	public String test23RunMethod() {
		try {
			// Variable declarations
			componentType = "Relationship";
			id = "matched this id";
			String textBlob = "Hey Diddle Diddle";
			int clientFlags = 0x12345678;
			int type = 0;
		    String retrievedComponentType;
		    String retrievedId;
		    String retrievedText;
		    int retrievedFlags;
		    int retrievedDataType;
            Date retrievedModificationTime;
            Date retrievedCreationTime;

			// Object instantiation and method calls
			ReposBlob reposBlob = new ReposBlob("Map");
		    reposBlob.setComponentType(componentType);
			reposBlob.setId(id);
			reposBlob.setText(textBlob);
			reposBlob.setClientFlags(clientFlags);
			reposBlob.setDataType(type);

			retrievedComponentType = reposBlob.getComponentType();
			retrievedId = reposBlob.getId();
			retrievedText = reposBlob.getText();
			retrievedFlags = reposBlob.getClientFlags();
			retrievedDataType = reposBlob.getDataType();
            retrievedModificationTime = reposBlob.getModificationTime();
            retrievedCreationTime = reposBlob.getCreationTime();
			if(!retrievedComponentType.equals(componentType)) {
				return LOCATION + "3" + " -- " + INVALID_VALUES;
			}
			if(!retrievedId.equals(id)) {
				return LOCATION + "4" + " -- " + INVALID_VALUES;
			}
			if(!retrievedText.equals(textBlob)) {
				return LOCATION + "5" + " -- " + INVALID_VALUES;
			}
			if(clientFlags != retrievedFlags) {
				return LOCATION + "6" + " -- " + INVALID_VALUES;
			}
			if(type != retrievedDataType) {
				return LOCATION + "7" + " -- " + INVALID_VALUES;
			}
			// Before the first write, both timestamps must still be null; after write and a fresh
			// read, both must be set (locations 15 and 16).
			if(retrievedModificationTime != null) {
				return LOCATION + "8" + " -- " + INVALID_VALUES;
			}
			if(retrievedCreationTime != null) {
				return LOCATION + "9" + " -- " + INVALID_VALUES;
			}

            // write takes no arguments here, so it stores the type, id, text, flags and data type
            // already set on the object.
            reposBlob.write();
			
			//Setup to perform tests with
			reposBlob = null;
			
			// Use second object to ensure values have been updated properly
			reposBlob = new ReposBlob(componentType);
			reposBlob.setId(id);
			// retrieveIt reads the record for the id given through setId, not through an argument.
			reposBlob.retrieveIt();
			retrievedComponentType = reposBlob.getComponentType();
			retrievedId = reposBlob.getId();
			retrievedText = reposBlob.getText();
			retrievedFlags = reposBlob.getClientFlags();
			retrievedDataType = reposBlob.getDataType();
            retrievedModificationTime = reposBlob.getModificationTime();
            retrievedCreationTime = reposBlob.getCreationTime();
			if(!retrievedComponentType.equals(componentType)) {
				return LOCATION + "10" + " -- " + INVALID_VALUES;
			}
			if(!retrievedId.equals(id)) {
				return LOCATION + "11" + " -- " + INVALID_VALUES;
			}
			if(!retrievedText.equals(textBlob)) {
				return LOCATION + "12" + " -- " + INVALID_VALUES;
			}
			if(clientFlags != retrievedFlags) {
				return LOCATION + "13" + " -- " + INVALID_VALUES;
			}
			if(type != retrievedDataType) {
				return LOCATION + "14" + " -- " + INVALID_VALUES;
			}
			if(retrievedModificationTime == null) {
				return LOCATION + "15" + " -- " + INVALID_VALUES;
			}
            // Both timestamps are printed to standard output after their null checks pass.
            System.out.println("ModificationTime: " + retrievedModificationTime);
			if(retrievedCreationTime == null) {
				return LOCATION + "16" + " -- " + INVALID_VALUES;
			}
            System.out.println("CreationTime: " + retrievedCreationTime);

			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			return LOCATION + "17" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "18" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
	}

    public String test23CleanUp() 
	{
		try {
			// Variable declarations
			componentType = "Relationship";
			id = "matched this id";
			
			// Object instantiation and method calls
			ReposBlob reposBlob = new ReposBlob(componentType);
            reposBlob.setId(id);
			// delete without arguments removes the record named by the id set just above, under
			// Relationship.
			reposBlob.delete();
			
			return SUCCESS_STRING;
		}
		catch(RepositoryException re) {
			re.printStackTrace();
			return LOCATION + "20" + " -- " + TEST_UTILITY_EXCEPTION + re.toString();
		}
		catch(Exception e) {
			e.printStackTrace();
			return LOCATION + "21" + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
    }


}
