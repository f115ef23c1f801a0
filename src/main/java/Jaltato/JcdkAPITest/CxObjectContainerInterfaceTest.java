/*
 * Exercises a business-object container created for the Contact type through static test methods
 * that each report SUCCESS or FAILURE in Result.actual. The constructor must run first; it creates
 * four Contact objects, one Address object and the container, all held in static fields that every
 * test shares. Most tests call removeAllObjects before acting so they start from an empty
 * container, but InsertBusinessObjectAs2, RemoveBusinessObjectAtAs2, SetBusinessObjectAs3 and
 * SetBusinessObjectAs4 skip that reset and act on whatever earlier tests left behind. Inserting or
 * setting an Address object or null is expected to throw CxObjectInvalidAttrException.
 */
package Jaltato.JcdkAPITest;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectContainerInterface;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import foundation.JtsException;
import foundation.Result;

public class CxObjectContainerInterfaceTest 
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
    
    /**
     * Single container shared by all tests; tests empty it first where the count or an index
     * matters.
     */
    protected static CxObjectContainerInterface     objCxObjContainer = null;
	protected static BusinessObjectInterface  contactBO1 = null;
	protected static BusinessObjectInterface  contactBO2 = null;
	protected static BusinessObjectInterface  contactBO3 = null;
	protected static BusinessObjectInterface  contactBO4 = null;
	/**
	 * contactBO5 only receives return values from getBusinessObject and setBusinessObject; no test
	 * inserts it.
	 */
	protected static BusinessObjectInterface  contactBO5 = null;
	protected static BusinessObjectInterface  addressBO  = null;
	
	/**
	 * contactBO5 is not created here. If any object cannot be created, the container is set to
	 * null, and every test then throws NullPointerException on its first container call.
	 */
	public CxObjectContainerInterfaceTest ()
	{
		try
		{
			contactBO1    = JavaConnectorUtil.createBusinessObject("Contact");
			contactBO2    = JavaConnectorUtil.createBusinessObject("Contact");
            contactBO3    = JavaConnectorUtil.createBusinessObject("Contact");
			contactBO4    = JavaConnectorUtil.createBusinessObject("Contact");
			addressBO	  = JavaConnectorUtil.createBusinessObject("Address");
            objCxObjContainer = JavaConnectorUtil.createContainer("Contact");
		}
		catch(BusObjSpecNameNotFoundException ex)
		{
			System.out.println("Exception: BusObjSpecNameNotFoundException");
			System.out.println(ex.getFormattedMessage());
			contactBO5 = null;
            objCxObjContainer = null;
 		}
	}
	
	public static Result GetBusinessObjectAs1()
	{
        Result result = new Result();
		// Reset so that index 0 refers to the first insert below.
		objCxObjContainer.removeAllObjects();
		try
		{
			objCxObjContainer.insertBusinessObject(contactBO1);
			objCxObjContainer.insertBusinessObject(contactBO2);
		}
		catch(CxObjectInvalidAttrException ex)
		{
            // The failure is recorded, but the test still reads index 0 and sets actual.
            result.error = new JtsException(ex);
		}
		contactBO5  = objCxObjContainer.getBusinessObject(0);
        
        // Reference comparison: the container must hand back the very object inserted first, not
        // an equal copy.
        result.actual = (contactBO5 == contactBO1) ? SUCCESS:FAILURE;
        return result;

	}
	
	public static Result GetBusinessObjectAs2()
	{
        Result result = new Result();
		objCxObjContainer.removeAllObjects();
		// Index 0 of an emptied container is expected to give null rather than throw.
		contactBO5  = objCxObjContainer.getBusinessObject(0);
        
        result.actual = (contactBO5 == null) ? SUCCESS:FAILURE;
        return result;

	}
	
    public static Result GetBusinessObjectAs3()
    {
        Result result = new Result();
        objCxObjContainer.removeAllObjects(); 
        // Same steps and expectation as GetBusinessObjectAs2.
        contactBO5  = objCxObjContainer.getBusinessObject(0);
        
        result.actual = (contactBO5 == null) ? SUCCESS:FAILURE;
        return result;

    }
	

	
	public static Result GetObjectCountAs1()
	{
        Result result = new Result();
		
		objCxObjContainer.removeAllObjects();
		try
		{
			objCxObjContainer.insertBusinessObject(contactBO1);
			objCxObjContainer.insertBusinessObject(contactBO2);
			objCxObjContainer.insertBusinessObject(contactBO3);
		}
		catch(CxObjectInvalidAttrException ex)
		{
            result.error = new JtsException(ex);
            // On a rejected insert the test returns at once with an exception marker in actual
            // instead of SUCCESS or FAILURE.
            result.actual = "EXCEPTION: CxObjectInvalidAttrException";
	        return result;
            
		}
        
		int intRtnVal  = objCxObjContainer.getObjectCount();

		// Three inserts into an empty container should give a count of 3.
		result.actual = (intRtnVal == 3) ? SUCCESS:FAILURE;
        return result;
	
	}
	
	public static Result GetObjectCountAs2()
	{
		Result result = new Result();
		
        objCxObjContainer.removeAllObjects();
		int intRtnVal  = objCxObjContainer.getObjectCount();

		// An emptied container must report a count of 0.
		result.actual = (intRtnVal == 0) ? SUCCESS:FAILURE;
        return result;
	
	}
	


	public static Result InsertBusinessObjectAs1 ()
	{
		Result result =  new Result ();
        
		objCxObjContainer.removeAllObjects();
		try
		{
			objCxObjContainer.insertBusinessObject(contactBO1);
			objCxObjContainer.insertBusinessObject(contactBO2);
			objCxObjContainer.insertBusinessObject(contactBO3);
		}
		catch(CxObjectInvalidAttrException ex)
		{
            result.error = new JtsException(ex);
            result.actual = "EXCEPTION: CxObjectInvalidAttrException";
	        return result;    
		}
        
		int intRtnVal  = objCxObjContainer.getObjectCount();

		// Checks the three inserts through the count, in the same way as GetObjectCountAs1.
		result.actual = (intRtnVal == 3) ? SUCCESS:FAILURE;
        return result;
	}
	
	
	public static Result InsertBusinessObjectAs2()
	{
		Result result =  new Result ();
		
		try
		{
			// An Address object does not match the Contact container, so the insert is expected to
			// throw; reaching the next line means FAILURE.
			objCxObjContainer.insertBusinessObject(addressBO);
			result.actual = FAILURE;
            
		}
		catch(CxObjectInvalidAttrException ex)
        {
            result.actual = SUCCESS;
        }
        return result;
	}

	// It should throw InvalidAttr Exception 
	public static Result InsertBusinessObjectAs3()
	{
		Result result =  new Result ();
		
		objCxObjContainer.removeAllObjects();
        try
		{
			// Null must be rejected with CxObjectInvalidAttrException; any unchecked exception of
			// another type propagates out of the test.
			objCxObjContainer.insertBusinessObject(null);
        }
		catch(CxObjectInvalidAttrException ex)
        {
            result.actual = SUCCESS;
            return result;  
        }
            // Reached only when the null insert returned normally.
            result.actual = FAILURE;
            result.error = new JtsException ("Inserted null BO in the container and test should have raised exception ");
            return result;  
	}
	
    public static Result RemoveAllObjectsAs1()
    {
        Result result = new Result();
		objCxObjContainer.removeAllObjects();
		int intRtnVal  = objCxObjContainer.getObjectCount();
		result.actual = (intRtnVal == 0)? SUCCESS : FAILURE;
		return result;
    }

	public static Result RemoveAllObjectsAs2()
	{
		Result result = new Result();
		objCxObjContainer.removeAllObjects();
		int intRtnVal  = objCxObjContainer.getObjectCount();
		result.actual = (intRtnVal == 0)? SUCCESS : FAILURE;
		return result;
	}
    

	public static Result RemoveBusinessObjectAtAs1 ()
	{
		Result result = new Result();
		objCxObjContainer.removeAllObjects();
		try
		{
			objCxObjContainer.insertBusinessObject(contactBO1);
				objCxObjContainer.insertBusinessObject(contactBO2);
				objCxObjContainer.insertBusinessObject(contactBO3);
        }
		catch(CxObjectInvalidAttrException ex)
		{
			result.error = new JtsException(ex);
            result.actual = "EXCEPTION: CxObjectInvalidAttrException";
			return result;
            
		}
		try
		{
			// Removing the middle object of three, at index 1, should leave a count of 2.
			objCxObjContainer.removeBusinessObjectAt(1);
        } 
		catch(CxObjectNoSuchAttributeException ex)
		{
            result.error = new JtsException(ex);
            result.actual = "EXCEPTION: CxObjectNoSuchAttributeException";
            return result;
		}
        
		int intRtnVal  = objCxObjContainer.getObjectCount();

		result.actual = (intRtnVal == 2) ? SUCCESS:FAILURE;	
        return result;
		
	}

	public static Result RemoveBusinessObjectAtAs2 ()
	{
		Result result = new Result();
		try
	    {
		// Index 5 is expected to be out of range; with no reset first, this relies on earlier
		// tests leaving fewer than six objects.
		objCxObjContainer.removeBusinessObjectAt(5);
		result.actual = FAILURE;
        }
		catch(CxObjectNoSuchAttributeException ex)
		{
	    	result.actual = SUCCESS;
	    }
        
		return result;
        
		
	}
	
	public static Result SetBusinessObjectAs1()
	{
        Result result = new Result();
		objCxObjContainer.removeAllObjects();
		try
		{
			objCxObjContainer.insertBusinessObject(contactBO1);
			// Replaces the object at index 0; the test passes whenever the return value is
			// non-null and does not check which object came back.
			contactBO5  = objCxObjContainer.setBusinessObject(0,contactBO2);
		}

		catch(CxObjectInvalidAttrException ex)
		{
            result.error = new JtsException(ex);
            result.actual = "EXCEPTION: CxObjectInvalidAttrException";
            return result;
		}
        
		result.actual = (contactBO5 != null)? SUCCESS:FAILURE;
        return result;

	}
	
	public static Result SetBusinessObjectAs2()
	{
        Result result = new Result();

		objCxObjContainer.removeAllObjects();
		try
		{
			// Setting index 0 of an empty container is expected neither to throw nor to return an
			// object.
			contactBO5 = objCxObjContainer.setBusinessObject(0,contactBO1);
		}

        catch(CxObjectInvalidAttrException ex)
		{
           result.error = new JtsException(ex);
            result.actual = "EXCEPTION: CxObjectInvalidAttrException";
            return result;
		}
        
		result.actual = (contactBO5 == null)? SUCCESS:FAILURE;
        return result;
	}
	
	public static Result SetBusinessObjectAs3()
	{
		Result result = new Result();
		
		try
	    {
            
	        // An Address object must be rejected; no reset precedes this, so the container holds
	        // whatever earlier tests left.
	        contactBO5  = objCxObjContainer.setBusinessObject(0,addressBO);
            result.actual = FAILURE;
        }
		catch(CxObjectInvalidAttrException ex)
	    {
	        result.actual = SUCCESS;
	    }
        
		return result;
	}

	// It should throw InvalidAttr Exception 
	public static Result SetBusinessObjectAs4()
	{
		Result result =  new Result ();
		try
		{
			// A null replacement must throw CxObjectInvalidAttrException; contactBO5 is only
			// overwritten if the call returns.
			contactBO5 = objCxObjContainer.setBusinessObject(0,null);
		}
		catch(CxObjectInvalidAttrException ex)
        {
            result.actual = SUCCESS;
            return result;  
        }
            result.actual = FAILURE;
            result.error = new JtsException ("Inserted null BO in the container and test should have raised exception ");
            return result;
	}
}
