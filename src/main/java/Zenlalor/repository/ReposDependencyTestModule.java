package Zenlalor.repository;

import PrineVel.Exceptions.RepositoryException;

import Server.RepositoryServices.ReposDependency;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This module contains unit tests for the ReposDependency class. 
 */
public class ReposDependencyTestModule
{
	public static final String copyrights1 = "Licensed Material - Property of Example Corp " +
                 "Example Corp(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
                 "(C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US " +
                 "Government Users Restricted Rights - Use, duplication or" +
                 "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public static final String copyrights = "Licensed Material - Property of Example Corp " +
                 "Example Corp(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
                 "(C) Copyright Example Corp. 1997-2002 - All Rights Reserved. US " +
                 "Government Users Restricted Rights - Use, duplication or" +
                 "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Every Setup, Run and Cleanup method returns SUCCESS_STRING on a pass. Any other return value
     * is the failure message.
     */
    public static final String SUCCESS_STRING = "SUCCESS";
    public static final String TEST_UTILITY_EXCEPTION = "Test utility service exception encountered: ";
    public static final String UNKNOWN_EXCEPTION_ENCOUNTERED = "Unknown exception encountered: ";
    public static final String NEGATIVE_TEST_CASE_SUCCEEDED = "A negative test case succeeded when it should have failed";
    public static final String INVALID_VALUES = "Invalid result sets encountered.";
    public static final String INVALID_LOGIC = "Invalid program flow encountered.";
    /**
     * Failure messages read like "Error at location: 12 -- Invalid result sets encountered." The
     * number is the value of location when the step failed.
     */
    public static final String LOCATION = "Error at location: ";
    
    /**
     * These fields carry over between a test's Setup, Run and Cleanup. RetrieveCleanup deletes by
     * whatever parentType and parentName were set last, so they must still name the Retrieve
     * test's parent.
     */
    private String parentType;
    private String parentName;
    private String childType;
    private String childName;
    private ReposDependency rd;
    /**
     * This is set only by AccessorRun, as the status value written and then read back.
     */
    private int status = 0;
    /**
     * Set before each step so a failure message names the last step reached. Setup methods reset
     * it to 0, and each test uses its own range of numbers.
     */
    private int location = 0;

    public String InstantiationSetup()
    {
        location = 0;
        return SUCCESS_STRING;
    }

	/**
	  * Tests the class's 3 different constructors.  No exceptions are expected.<p>
	  *
	  * This test exercises the following methods in the client:<br>
	  * ReposDependency()<br>
	  * ReposDependency(String parentType)<br>
	  * ReposDependency(String parentType, String parentName)
	  */
    public String InstantiationRun()
    {
		// These constructors write nothing to the repository, so InstantiationCleanup has nothing
		// to remove.
		try {
			// String literals are already interned, so intern() returns the same reference. The
			// checks below compare with equals anyway.
			parentType = "Map".intern();
			parentName = "Parent One".intern();

			// Location 1
			location = 1;
			// Check default constructor
			rd = new ReposDependency();

			// Location 2
			location = 2;
			// Check non-default constructor
			rd = new ReposDependency(parentType);

			// Location 3
			location = 3;
			// Check non-default constructor
			rd = new ReposDependency(parentType, parentName);

			return SUCCESS_STRING;
		}
		catch (RepositoryException rex)
		{
			rex.printStackTrace();
			return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
		}
    }

    public String InstantiationCleanup()
    {
        return SUCCESS_STRING;
    }

	public String InsertDeleteSetup()
	{
        location = 0;
		return SUCCESS_STRING;
	}

	/**
	  * Tests the class's write and delete methods.  No exceptions are expected.<p>
	  *
	  * This test exercises the following methods in the client:<br>
	  * void setChild(String type, String name)<br>
	  * void write();<br>
	  * void delete();
	  */
	public String InsertDeleteRun()
	{
		try {
			parentType = "Any Type".intern();
			parentName = "Parent".intern();
			childType = "Any Child".intern();
			childName = "Child".intern();

			// Location 1
			location = 1;
			// cache a dependent object's name
			rd = new ReposDependency(parentType, parentName);

			// Location 2
			location = 2;
			// cache a dependent object's construction info
			rd.setChild(childType, childName);

			// Location 3
			location = 3;
			// commit the dependent object's construction info
			rd.write();

			// Location 4
			location = 4;
			// delete the dependent object
			rd.delete();

			return SUCCESS_STRING;
		}
		catch (RepositoryException rex)
		{
			rex.printStackTrace();
			return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
		}
	}

	public String InsertDeleteCleanup()
	{
		return SUCCESS_STRING;
	}

	public String RetrieveSetup()
	{
        location = 0;

        try {
			// These values must match what RetrieveRun expects.
			parentType = "Map Type".intern();
			parentName = "My Parent".intern();
			childType = "Map Type".intern();
			childName = "Child".intern();

			// Location 1
			location = 1;
			// Create a new dependent object cache
			rd = new ReposDependency(parentType, parentName);

			// Location 2
			location = 2;
			// set the child and status of the dependent object
			rd.setChild(childType, childName);
			// RetrieveRun checks for this -8. Change both together.
			rd.setStatus(-8);

			// Location 3
			location = 3;
			// commit the dependent object's construction info
			rd.write();

            return SUCCESS_STRING;
        } 
		catch (RepositoryException rex)
		{
            rex.printStackTrace();
			return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
		}
		catch (Exception ex)
		{
            ex.printStackTrace();
			return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
		}
	}

	/**
	  * Tests the class's write and retrieve methods.  No exceptions are expected.<p>
	  *
	  * This test exercises the following methods in the client:<br>
	  * Enumeration retrieve()
	  */
	public String RetrieveRun()
	{
        ReposDependency dependency;
    	try {
			// These must equal RetrieveSetup's values, and RetrieveCleanup reuses these fields to
			// find the row to delete.
			parentType = "Map Type".intern();
			parentName = "My Parent".intern();
			childType = "Map Type".intern();
			childName = "Child".intern();

        	// create a structure for self's retrieve() method to use for test verification
			location = 7;
            dependency = new ReposDependency(parentType, parentName);

			// Location 8
			location = 8;
            Enumeration enumeration = dependency.retrieve();
            ReposDependency depend = null;

			// Location 9
			location = 9;
            // verify data
            if (!enumeration.hasMoreElements()) {
				// Location 10
				location = 10;
                return LOCATION + location + " -- " + INVALID_LOGIC;
            }

            // Only the first element is checked, because RetrieveSetup writes a single row under
            // this parent.
            depend = (ReposDependency) enumeration.nextElement();

			// Location 11
			location = 11;
            // verify data
            String childTypeA = depend.getChildType();
            String childNameA = depend.getChildName();
            int statusA = depend.getStatus();

            if (!childType.equals(childTypeA)) {
				// Location 12
				location = 12;
                return LOCATION + location + " -- " + INVALID_VALUES;
            }

            if (!childName.equals(childNameA)) {
				// Location 13
				location = 13;
                return LOCATION + location + " -- " + INVALID_VALUES;
            }

			if (statusA != -8) {
				// Location 15
				location = 15;
				return LOCATION + location + " -- " + INVALID_VALUES;
			}
        } 
		catch (RepositoryException rex)
		{
            rex.printStackTrace();
			return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
		}
		catch (Exception ex)
		{
            ex.printStackTrace();
			return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
		}

        dependency = null;
		return SUCCESS_STRING;
	}

	public String RetrieveCleanup()
	{
		// Location 30
		location = 30;
        try {
			// The parent comes from the fields left by RetrieveRun. Deleting by parent removes
			// what RetrieveSetup wrote.
			rd = new ReposDependency(parentType, parentName);

			// Location 31
			location = 31;
            // delete this object from the repository.
            rd.delete();
            return SUCCESS_STRING;
        } 
		catch (RepositoryException rex)
		{
            rex.printStackTrace();
			return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
		}
		catch (Exception ex)
		{
            ex.printStackTrace();
			return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
		}
	}

	/**
	  * Creates the structures that MultipleRetrieveRun retrieves.
	  */
	public String MultipleRetrieveSetup()
	{
		// This writes eight rows: two under GrandParent, and three each under 1stParent and
		// 2ndParent.
		return Create2Structures();
	}

	public String MultipleRetrieveRun()
	{
    	try {
			parentType = "Map".intern();
			parentName = "1stParent".intern();
			childType = "Map".intern();
			// Every child in Create2Structures is written with type "Map", so each retrieved row
			// must have this child type.
			childName = "1stParentFirstChild".intern();

			// Location 100
			location = 100;
        	// create a structure for self's retrieve() method to use for test verification
            ReposDependency dependency = new ReposDependency(parentType, parentName);

			// Location 101
			location = 101;
			// Call the retrieve() method
            Enumeration enumeration = dependency.retrieve();
            ReposDependency depend = null;
            int rowCount = 0;

			// Location 102
			location = 102;
			// Hash the results
			Hashtable hash = new Hashtable();

            // verify data
            while (enumeration.hasMoreElements()) {
                depend = (ReposDependency) enumeration.nextElement();

                // verify correct child type
                if (!depend.getChildType().equals(childType)) {
					// Location 103 + (rowCount * 2)
					location = 103 + (rowCount * 2);
                    return LOCATION + location + " -- " + INVALID_VALUES;
                }

                // collect this row
                hash.put(depend.getChildName(), depend);

                rowCount++;
            }

            // verify there were three rows
            if (rowCount != 3) {
				// Location 109
				location = 109;
                return LOCATION + location + " -- " + INVALID_VALUES;
            }

            // verify all children are returned.
            childName = "1stParentFirstChild".intern();
            if (hash.get(childName) == null) {
				// Location 110
				location = 110;
                return LOCATION + location + " -- " + INVALID_VALUES;
            }

            childName = "1stParentSecondChild".intern();
            if (hash.get(childName) == null) {
				// Location 111
				location = 111;
                return LOCATION + location + " -- " + INVALID_VALUES;
            }

            childName = "1stParentThirdChild".intern();
            if (hash.get(childName) == null) {
				// Location 112
				location = 112;
                return LOCATION + location + " -- " + INVALID_VALUES;
            }
        } 
		catch (RepositoryException rex)
		{
            rex.printStackTrace();
			return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
		}
		catch (Exception ex)
		{
            ex.printStackTrace();
			return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
		}

		return SUCCESS_STRING;
	}

	public String MultipleRetrieveCleanup()
	{
		return Cleanup2Structures();
	}

	//--------------------------------------------------------------
	//  Utilities
	//--------------------------------------------------------------

	/**
	  * Creates a hierarchy with three generations.
	  *
	  *           GrandParent
	  *           |         |
	  *           1st       2nd
	  *          /|\       /|\
	  *         1Fc       2Fc
	  *         1Sc       2Sc
	  *         1Tc       2Tc
	  */
	private String Create2Structures()
	{
		// Location 1000
		location = 1000;
    	try {
			// grandparent
			parentType = "Map".intern();
			parentName = "GrandParent".intern();
			childType = "Map".intern();

			// 1st parent
			childName = "1stParent".intern();
			// Location 1001
			location = 1001;
			// The default constructor plus setParent is used here, while the later rows use the
			// two-argument constructor. This way both routes to setting the parent are written.
			rd = new ReposDependency();
			rd.setParent(parentType, parentName);

			// Location 1002
			location = 1002;
			rd.setChild(childType, childName);

			// Location 1003
			location = 1003;
			rd.write();

			// Location 1007
			// 2nd parent
			childName = "2ndParent".intern();
			location = 1007;
			rd = new ReposDependency(parentType, parentName);

			// Location 1008
			location = 1008;
			rd.setChild(childType, childName);

			// Location 1009
			location = 1009;
			rd.write();

			// change parent name
			parentName = "1stParent".intern();

			// Location 1013
			// 1st parent's 1st child
			childName = "1stParentFirstChild".intern();
			location = 1013;
			rd = new ReposDependency(parentType, parentName);

			// Location 1014
			location = 1014;
			rd.setChild(childType, childName);

			// Location 1015
			location = 1015;
			rd.write();

			// Location 1019
			// 1st parent's 2nd child
			childName = "1stParentSecondChild".intern();
			location = 1019;
			rd = new ReposDependency(parentType, parentName);

			// Location 1020
			location = 1020;
			rd.setChild(childType, childName);

			// Location 1021
			location = 1021;
			rd.write();

			// Location 1025
			// 1st parent's 3rd child
			childName = "1stParentThirdChild".intern();
			location = 1025;
			rd = new ReposDependency(parentType, parentName);

			// Location 1026
			location = 1026;
			rd.setChild(childType, childName);

			// Location 1027
			location = 1027;
			rd.write();

			// change parent name
			parentName = "2ndParent".intern();

			// 2nd parent's 1st child
			childName = "2ndParentFirstChild".intern();
			rd = new ReposDependency(parentType, parentName);

			// Location 1031
			location = 1031;
			rd.setChild(childType, childName);

			// Location 1032
			location = 1032;
			rd.write();

			// Location 1036
			// 2nd parent's 2nd child
			childName = "2ndParentSecondChild".intern();
			location = 1036;
			rd = new ReposDependency(parentType, parentName);

			// Location 1037
			location = 1037;
			rd.setChild(childType, childName);

			// Location 1038
			location = 1038;
			rd.write();

			// Location 1042
			// 2nd parent's 3rd child
			childName = "2ndParentThirdChild".intern();
			location = 1042;
			rd = new ReposDependency(parentType, parentName);

			// Location 1043
			location = 1043;
			rd.setChild(childType, childName);

			// Location 1044
			location = 1044;
			rd.write();

			return SUCCESS_STRING;
		}
		catch (RepositoryException rex)
		{
			rex.printStackTrace();
			return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
		}
	}

	/**
	 * There is one delete for each parent name Create2Structures wrote under. All three are needed
	 * to remove the eight rows.
	 */
	private String Cleanup2Structures()
	{
    	try {
			// grandparent
			parentType = "Map".intern();
			parentName = "GrandParent".intern();
			// Location 1200
			location = 1200;
			rd = new ReposDependency(parentType, parentName);

			// Location 1201
			location = 1201;
			// GrandParent's two rows; the 1stParent and 2ndParent rows are removed by the two
			// deletes below.
			rd.delete();

			// change parent name; type is the same as above
			parentName = "1stParent".intern();
			// Location 1206
			location = 1206;
			rd = new ReposDependency(parentType, parentName);

			// Location 1207
			location = 1207;
			rd.delete();

			// 2nd parent
			parentName = "2ndParent".intern();
			// Location 1208
			location = 1208;
			rd = new ReposDependency(parentType, parentName);

			// Location 1209
			location = 1209;
			rd.delete();

			return SUCCESS_STRING;
		}
		catch (RepositoryException rex)
		{
			rex.printStackTrace();
			return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
		}
	}

	public String AccessorSetup()
	{
		return SUCCESS_STRING;
	}

	/**
	  * Tests the class's write and retrieve methods.  No exceptions are expected.<p>
	  *
	  * This test exercises the following methods in the client:<br>
	  * getters and setters for objects of type ReposDependency
	  */
    public String AccessorRun()
    {
		try {
			// Location 1
			location = 1;
			parentType = "Map Type".intern();
			parentName = "My Parent".intern();
			childType = "Map Type".intern();
			childName = "Child".intern();
			// This value is distinct from the -8 that the Retrieve test writes under the same
			// parent, so a leftover row from that test would fail the status check.
			status = 123456;
			rd = new ReposDependency();

			// Location 2
			location = 2;
			// Every field is set through its own setter before write(). This lets the getters
			// below check each setter on its own.
			rd.setStatus(status);

			// Location 3
			location = 3;
			rd.setChildName(childName);
			rd.setChildType(childType);

			// Location 4
			location = 4;
			rd.setParentName(parentName);
			rd.setParentType(parentType);

			// Location 5
			location = 5;
			// insert dependent object
			rd.write();

			// Location 6
			location = 6;
			// verify child type and name
			if (!rd.getChildType().equals(childType)) {
				// Location 9
				location = 9;
				return LOCATION + location + " -- " + INVALID_VALUES;
			}
			if (!rd.getChildName().equals(childName)) {
				// Location 10
				location = 10;
				return LOCATION + location + " -- " + INVALID_VALUES;
			}
			if (rd.getStatus() != status) {
				// Location 12
				location = 12;
				return LOCATION + location + " -- " + INVALID_VALUES;
			}

			// verify parent type and name
			if (!rd.getParentType().equals(parentType)) {
				// Location 13
				location = 13;
				return LOCATION + location + " -- " + INVALID_VALUES;
			}
			if (!rd.getParentName().equals(parentName)) {
				// Location 14
				location = 14;
				return LOCATION + location + " -- " + INVALID_VALUES;
			}

			// new object to check the retrieve(type, name) method
			ReposDependency dependency = new ReposDependency();
			// The check uses a separate object, so the values compared below cannot come from rd's
			// own fields.
			Enumeration enumeration = dependency.retrieve(parentType, parentName);
			rd = null;

			// Location 16
			location = 16;
			// check values
            if (!enumeration.hasMoreElements()) {
				// Location 17
				location = 17;
				return LOCATION + location + " -- " + INVALID_LOGIC;
			}

            // Only the first element is checked. The Retrieve test uses the same "Map Type"/"My
            // Parent" parent, so its row must already be deleted or it may come back here.
            rd = (ReposDependency) enumeration.nextElement();
			if (!rd.getChildType().equals(childType)) {
				// Location 18
				location = 18;
				return LOCATION + location + " -- " + INVALID_VALUES;
			}
			if (!rd.getChildName().equals(childName)) {
				// Location 19
				location = 19;
				return LOCATION + location + " -- " + INVALID_VALUES;
			}
			if (rd.getStatus() != status) {
				// Location 22
				location = 22;
				return LOCATION + location + " -- " + INVALID_VALUES;
			}

			// verify parent type and name
			if (!rd.getParentType().equals(parentType)) {
				// Location 23
				location = 23;
				return LOCATION + location + " -- " + INVALID_VALUES;
			}
			if (!rd.getParentName().equals(parentName)) {
				// Location 24
				location = 24;
				return LOCATION + location + " -- " + INVALID_VALUES;
			}

		return SUCCESS_STRING;
    	}
		catch (RepositoryException rex)
		{
			rex.printStackTrace();
			return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
		}
    }

    public String AccessorCleanup()
    {
    	try {
			parentType = "Map Type".intern();
			parentName = "My Parent".intern();

			// Location 30
			location = 30;
			rd = new ReposDependency();

			// Location 31
			location = 31;
			// This uses the delete(type, name) form on a default-constructed object, not the
			// parent-constructor form used elsewhere.
			rd.delete(parentType, parentName);

            return SUCCESS_STRING;
		}
		catch (RepositoryException rex)
		{
			rex.printStackTrace();
			return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
		}
    }

	public String InsertTwiceSetup()
	{
        location = 0;
		return SUCCESS_STRING;
	}

	/**
	  * Tests that writing the same dependency a second time fails.<p>
	  *
	  * This test exercises the following methods in the client:<br>
	  * void setParent(String type, String name)<br>
	  * void write(String type, String name)<br>
	  * void write()<br>
	  * void delete()
	  */
	public String InsertTwiceRun()
	{
		try {
			parentType = "Collaboration".intern();
			parentName = "ParentCollaboration".intern();
			childType = "Map".intern();
			childName = "ChildMap".intern();

			// Location 1
			location = 1;
			rd = new ReposDependency();

			// Location 2
			location = 2;
			rd.setParent(parentType, parentName);

			// Location 3
			location = 3;
			// The first write of this parent/child pair. The write() below repeats the same pair
			// and is expected to throw.
			rd.write(childType, childName);

			// Location 4
			location = 4;
			try
			{
				rd.write();
				// Location 5
				location = 5;
				// Reaching this line means the duplicate write was accepted.
				return LOCATION + location + " -- " + INVALID_LOGIC;
			}
			// the second write failed as expected - the row already exists
			catch (RepositoryException rex2)
			{
				// Location 6
				location = 6;
				// The row is removed only on this expected path, because InsertTwiceCleanup
				// deletes nothing.
				rd.delete();
			}

			return SUCCESS_STRING;
		}
		catch (RepositoryException rex)
		{
			rex.printStackTrace();
			return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
		}
	}

	public String InsertTwiceCleanup()
	{
		return SUCCESS_STRING;
	}

	public String EmptyRetrieveSetup()
	{
        location = 0;
		return SUCCESS_STRING;
	}

	/**
	  * Tests the class's retrieve and delete methods on an object that
	  * doesn't exist.  No exception is expected.<p>
	  *
	  * This test exercises the following methods in the client:<br>
	  * Enumeration retrieve(String type, String name)<br>
	  * void delete(String type, String name)
	  */
	public String EmptyRetrieveRun()
	{
		try {
			// No method in this class writes under this parent, so retrieve must return an empty
			// enumeration.
			parentType = "Nonexistent Type".intern();
			parentName = "Nonexistent Type".intern();

			// Location 1
			location = 1;
			rd = new ReposDependency();

			// Location 2
			location = 2;
			Enumeration enumeration = rd.retrieve(parentType, parentName);

			// Location 3
			location = 3;
			if (enumeration.hasMoreElements())
			{
				// Location 4
				location = 4;
				return LOCATION + location + " -- " + INVALID_LOGIC;
			}

			// Location 5
			location = 5;
			try
			{
				// Deleting a parent with no rows must not throw. An exception here counts as a
				// failure at location 6.
				rd.delete(parentType, parentName);

				return SUCCESS_STRING;
			}
			// deleting an object that doesn't exist should not fail
			catch (RepositoryException rex2)
			{
				// Location 6
				location = 6;
				return LOCATION + location + " -- " + INVALID_LOGIC;
			}
		}
		catch (RepositoryException rex)
		{
			rex.printStackTrace();
			return LOCATION + location + " -- " + TEST_UTILITY_EXCEPTION + rex.toString();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return LOCATION + location + " -- " + UNKNOWN_EXCEPTION_ENCOUNTERED + ex.toString();
		}
	}

	public String EmptyRetrieveCleanup()
	{
		return SUCCESS_STRING;
	}
}
