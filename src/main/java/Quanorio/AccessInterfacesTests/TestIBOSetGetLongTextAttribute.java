package Quanorio.AccessInterfacesTests;

import SydeFen.IAttributeNotSetException;
import SydeFen.IBusinessObject;
import SydeFen.IInvalidAttributeNameException;
import SydeFen.IInvalidAttributeTypeException;

import foundation.JtsException;
import foundation.Result;

/**
 * Tests for the long-text accessors of IBusinessObject. Each method builds its own business object
 * and returns a Result that is "pass" only when the expected outcome occurs. Exceptions are
 * recorded in the Result and never rethrown.
 */
public class TestIBOSetGetLongTextAttribute  {

public static final String copyrights1 = "Licensed Material - Property of Acme " + "Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + "(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or"+"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
public static final String copyrights = "Licensed Material - Property of Acme " + "Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " + "(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or"+"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /**
     * Single shared instance, created by the accessor below on first use.
     */
    private static TestIBOSetGetLongTextAttribute testBOHandle = null;
    /**
     * Every test creates an object of this one type, so the attribute paths used below must exist
     * in its definition.
     */
    private String boName = "ParentTestAccessBusObj";


    /**
     * Private so that instances come only from getTestIBOSetGetLongTextAttribute.
     */
    private  TestIBOSetGetLongTextAttribute()
    {

    }


    /**
     * Returns the same instance on every call after the first.
     */
    public static TestIBOSetGetLongTextAttribute getTestIBOSetGetLongTextAttribute()
    {
    if (testBOHandle == null)
        testBOHandle = new TestIBOSetGetLongTextAttribute();
    return testBOHandle;
    }

    /**
     * <pre>
     * The test case is to check with the correct case, with wrong attribute name
     *
     * 1. Create a Business Object
     * 2. Get the LongText Attribute  for a non existing attribute Name
     * Result: Should throw an IInvalid Attribute Name Exception
     * </pre>
     * @return Result
     */
    public Result testWrongAttrName()
    {

        Result result = new Result();

        AccessTest.printTrace("In TestIBOSetGetLongTextAttribute testWrongAttrName");

        // Create a Business Object
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        // createBo reports failure by returning null. Stopping here avoids a NullPointerException
        // on the call below and puts the type name in the error.
        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        try
        {
             // Get the LongText Attribute  for a non existing attribute Name
            tempObj.IgetLongTextAttribute("NotKnowAttribute");
        }
        catch(IInvalidAttributeNameException e)
        {
            // Result should throw an IInvalid Attribute Name Exception
            result.actual="pass";
        }
        catch(Exception e)
        {
            // Any other exception, including the other access-interface exception types, fails the
            // test. Only the expected type passes.
            result.actual="fail";
            // Keeps only e.toString(), the exception class and message, as text.
            result.error = new JtsException(e.toString());
        }

        // Clears only the local reference; nothing else is released here.
        tempObj = null;
        return result;
    }

    /**
     * <pre>
     * The test case is to check with the  wrong attribute name
     *
     * 1. Create a Business Object
     * 2. Set the LongText Attribute  for a non existing attribute Name
     * Result: Should throw an IInvalid Attribute Name Exception
     * </pre>
     * @return Result
     */
    public Result testWrongAttrNameSet()
    {

        Result result = new Result();
        // Preset to fail, so a set call that returns without throwing counts as a failure.
        result.actual="fail";

        AccessTest.printTrace("In TestIBOSetGetLongTextAttribute testWrongAttrNameSet");

        // Create a Business Object
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }

        try
        {
            // Set the LongText Attribute  for a non existing attribute Name
            tempObj.IsetLongTextAttribute("NotKnowAttribute","LongText");
        }
        catch(IInvalidAttributeNameException e)
        {
            // Result should throw an IInvalid Attribute Name Exception
            result.actual="pass";
        }
        catch(Exception e)
        {
            result.actual="fail";
            result.error = new JtsException(e.toString());
        }

        tempObj = null;
        return result;
    }

     /**
     * <pre>
     * The test case is to check with the  wrong attribute type
     *
     * 1. Create a Business Object
     * 2. Get the LongText Attribute  for  attribute  of wrong attribute type
     * Result: Should throw an IInvalid Attribute Type Exception
     * </pre>
     * @return Result
     */
    public Result testWrongTypeAttr()
    {

        Result result = new Result();

        AccessTest.printTrace("In TestIBOSetGetLongTextAttribute testWrongTypeAttr");

        //create a Business Object
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

         if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }

        try
        {
            // Get the LongText Attribute  for  attribute  of wrong attribute type
            tempObj.IgetLongTextAttribute("Child[0]");
        }
        catch(IInvalidAttributeTypeException e)
        {
            // Result should throw an IInvalid Attribute Type Exception
            result.actual="pass";
        }
        catch(Exception e)
        {
            result.actual="fail";
            result.error = new JtsException(e.toString());
        }

        tempObj = null;
        return result;
    }

     /**
     * <pre>
     * The test case is to check with the  set wrong attribute type
     *
     * 1. Create a Business Object
     * 2. Set the LongText Attribute  for  attribute  of wrong attribute type
     * Result: Should throw an IInvalid Attribute Type Exception
     * </pre>
     * @return Result
     */
    public Result testWrongTypeAttrSet()
    {

        Result result = new Result();
         // Preset to fail, so a set call that accepts the value without throwing counts as a
         // failure.
         result.actual="fail";
        AccessTest.printTrace("In TestIBOSetGetLongTextAttribute testWrongTypeAttrSet");

        // Create a Business Object
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

         if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }

        try
        {
            // Set the LongText Attribute  for  attribute  of wrong attribute type
            tempObj.IsetLongTextAttribute("Child[0]","LongText");
        }
        catch(IInvalidAttributeTypeException e)
        {
            // Result should throw an IInvalid Attribute Type Exception
            result.actual="pass";
        }
        catch(Exception e)
        {
            result.actual="fail";
            result.error = new JtsException(e.toString());
        }

        tempObj = null;
        return result;
    }



    /**
     * <pre>
     * The test case is to check getting an attribute that is not set
     *
     * 1. Create a Business Object
     * 2. Get the LongText Attribute before it is  set for  attribute
     * Result: Should throw an IAttributeNotSet Exception
     * </pre>
     * @return Result
     */

    public Result testAttrNotSet()
    {
        Result result = new Result();

        AccessTest.printTrace("In TestIBOSetGetLongTextAttribute testAttrNotSet");

         //create a Business Object
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

         if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }

        // Passes only if createBo hands back an object on which this attribute has never been set.
        try
        {
            // Get the LongText Attribute before it is  set for  attribute
             tempObj.IgetLongTextAttribute("Child[0].LongTextAttribute");
        }
        catch(IAttributeNotSetException e)
        {
            // Result should throw an IAttributeNotSet Exception
            result.actual="pass";
        }
        catch(Exception e)
        {
            result.actual="fail";
            result.error = new JtsException(e.toString());
        }

        tempObj = null;
        return result;

    }

    /**
     * <pre>
     * The test case is to check if get and  set of attribute works correctly
     *
     * 1. Create a Business Object
     * 2. call to IsetLongTextAttribute with valid attribute and set a valid value
     * 3. call to IgetLongTextAttribute with valid attribute
     * Result: Should return the attribute value set
     *
     * </pre>
     * @return Result
     */
    public Result testSetAndGet()
        {
        Result result = new Result();

        AccessTest.printTrace("In TestIBOSetGetLongTextAttribute testSetAndGet");

        // Create a BusinessObject
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        // Set and get share one try block, so a failure in either records fail with that
        // exception.
        try
        {
            // call to IsetLongTextAttribute with valid attribute and set a valid value
            tempObj.IsetLongTextAttribute("Child[0].LongTextAttribute","LongText");

            // Reached only when the set returned normally, so this trace in the log marks a
            // successful set.
            AccessTest.printTrace(" Attribute name Child[0].LongTextAttribute");

            // call to IgetLongTextAttribute with valid attribute
            String value = tempObj.IgetLongTextAttribute("Child[0].LongTextAttribute");

            //Check if the set value is the same as the value returned
            if(value.equals("LongText"))
            {
                // Should return the attribute value set
                result.actual = "pass";
            }

        }
        catch(Exception e)
        {
            // Also catches the NullPointerException from value.equals when the get returns null.
            result.actual="fail";
            result.error = new JtsException(e.toString());
        }
        tempObj = null;
        return result;
    }
}
