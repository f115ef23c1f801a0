package Quanorio.AccessInterfacesTests;

import SydeFen.IAttributeNotSetException;
import SydeFen.IBusinessObject;
import SydeFen.IInvalidAttributeNameException;
import SydeFen.IInvalidAttributeTypeException;

import foundation.JtsException;
import foundation.Result;

/**
 * Tests for the string accessors of IBusinessObject. The structure is the same as the long-text
 * tests: one new business object per method, and a Result that carries "pass" or "fail" plus the
 * exception text.
 */
public class TestIBOSetGetStringAttribute  {

public static final String copyrights1 = "Licensed Material - Property of Acme " + "Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + "(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or"+"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
public static final String copyrights = "Licensed Material - Property of Acme " + "Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " + "(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or"+"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /**
     * Single shared instance, created by the accessor below on first use.
     */
    private static TestIBOSetGetStringAttribute testBOHandle = null;
    /**
     * All tests use this one business object type, so the nested paths below must resolve against
     * its definition.
     */
    private String boName = "ParentTestAccessBusObj";


    /**
     * Private so that instances come only from getTestIBOSetGetStringAttribute.
     */
    private  TestIBOSetGetStringAttribute()
    {

    }


    /**
     * Returns the same instance on every call after the first.
     */
    public static TestIBOSetGetStringAttribute getTestIBOSetGetStringAttribute()
    {
    if (testBOHandle == null)
        testBOHandle = new TestIBOSetGetStringAttribute();
    return testBOHandle;
    }

    /**
     * <pre>
     * The test case is to check with the  wrong attribute name
     *
     * 1. Create a Business Object
     * 2. Get the String Attribute  for a non existing attribute Name
     * Result: Should throw an IInvalid Attribute Name Exception
     * </pre>
     * @return Result
     */

    public Result testWrongAttrName()
    {
        Result result = new Result();

        AccessTest.printTrace("In TestIBOSetGetStringAttribute testWrongAttrName");

        // Create a Business Object
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        // A null from createBo means no object exists to test. The method returns fail with the
        // type name instead of reaching the call below.
        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        try
        {
            // Get the String Attribute  for a non existing attribute Name
            tempObj.IgetStringAttribute("NotKnowAttribute");
        }
        catch(IInvalidAttributeNameException e)
        {
             // Result should throw an IInvalid Attribute Name Exception
            result.actual="pass";
        }
        catch(Exception e)
        {
            // Catching Exception after the expected type means a different access-interface
            // exception still fails the test.
            result.actual="fail";
            // Only the text of e.toString() is kept, which is the class name and message.
            result.error = new JtsException(e.toString());
        }

        // Drops the local reference only; the object is not otherwise released.
        tempObj = null;
        return result;
    }

    /**
     * <pre>
     * The test case is to check with the  wrong attribute name
     *
     * 1. Create a Business Object
     * 2. Set the String Attribute  for a non existing attribute Name
     * Result: Should throw an IInvalid Attribute Name Exception
     * </pre>
     * @return Result
     */
    public Result testWrongAttrNameSet()
    {

        Result result = new Result();
        // Starts at fail, so the test passes only when the set actually throws the expected
        // exception.
        result.actual="fail";
        AccessTest.printTrace("In TestIBOSetGetStringAttribute testWrongAttrNameSet");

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
            // Set the String Attribute  for a non existing attribute Name
            tempObj.IsetStringAttribute("NotKnowAttribute","StringValue");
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
     * 2. Get the String Attribute  for attribute of wrong attribute type
     * Result: Should throw an IInvalid Attribute Type Exception
     * </pre>
     * @return Result
     */
    public Result testWrongTypeAttr()
    {
        Result result = new Result();

        AccessTest.printTrace("In TestIBOSetGetStringAttribute testWrongTypeAttr");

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
            // Get the String Attribute  for attribute of wrong attribute type
            tempObj.IgetStringAttribute("Child[0].MultipleCard[3]");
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
     * 2. Set the String Attribute  for attribute of wrong attribute type
     * Result: Should throw an IInvalid Attribute Type Exception
     * </pre>
     * @return Result
     */
    public Result testWrongTypeAttrSet()
    {

        Result result = new Result();
        // Starts at fail, so a set that succeeds on this path is reported as a failure.
        result.actual="fail";
        AccessTest.printTrace("In TestIBOSetGetStringAttribute testWrongTypeAttrSet");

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
            // Set the String Attribute  for attribute of wrong attribute type
            tempObj.IsetStringAttribute("Child[0].MultipleCard[3]","StringValue");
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
     * 2. Get the String Attribute before it is  set for  attribute
     * Result: Should throw an IAttribute Not Set Exception
     * </pre>
     * @return Result
     */

     public Result testAttrNotSet()
    {
        Result result = new Result();

        AccessTest.printTrace("In TestIBOSetGetStringAttribute testAttrNotSet");

        // Create a Business Object
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
         // Relies on the object from createBo having no value for this nested path. A value left
         // on a shared object would make this test fail.
         try
        {
             // Get the String Attribute before it is  set for  attribute
             tempObj.IgetStringAttribute("Child[0].MultipleCard[3].SalesOffice");
        }
        catch(IAttributeNotSetException e)
        {
           // Result should throw an IAttribute Not Set Exception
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
     * 2. call to IsetStringAttribute with valid attribute and set a valid value
     * 3. call to IgetStringAttribute with valid attribute
     * Result: Should return the attribute value set
     *
     * </pre>
     * @return Result
     */
    public Result testSetAndGet()
    {
         Result result = new Result();

        AccessTest.printTrace("In TestIBOSetGetStringAttribute testSetAndGet");

        // Create a BusinessObject
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        // The set and the get share one try block, so the first exception from either becomes the
        // recorded error.
        try
        {
            // call to IsetStringAttribute with valid attribute and set a valid value
            tempObj.IsetStringAttribute("Child[0].MultipleCard[3].SalesOffice","StringValue");

            // Printed only after the set returned, so its presence in the trace shows the set
            // succeeded.
            AccessTest.printTrace(" Attribute name Child[0].MultipleCard[3].SalesOffice");

            // call to IgetStringAttribute with valid attribute
            String value = tempObj.IgetStringAttribute("Child[0].MultipleCard[3].SalesOffice");

            //Check if the set value is the same as the value returned
            if(value.equals("StringValue"))
            {
                // Should return the attribute value set
                result.actual = "pass";
            }

        }
        catch(Exception e)
        {
            // This also records a NullPointerException from value.equals if the get returns null.
            result.actual="fail";
            result.error = new JtsException(e.toString());
        }
        // Clears the local reference only.
        tempObj = null;
        return result;
    }
}
