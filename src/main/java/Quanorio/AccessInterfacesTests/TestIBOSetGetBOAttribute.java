/*
 * Exercises the business-object-valued accessors IgetBusinessObjectAttribute and
 * IsetBusinessObjectAttribute on a ParentTestAccessBusObj. Callers get the single shared instance
 * from the static getter and may run the test methods in any order, because each method builds its
 * own object with TestIBusinessObject.createBo and no state passes between them. The four negative
 * tests pass only when the accessor throws the one expected exception type. Any other exception is
 * recorded as fail, with its text wrapped in a JtsException. testSetAndGet writes a constant
 * object to Child[0].SingleCard and passes when the value read back is Iequals-equal to it.
 */
package Quanorio.AccessInterfacesTests;

import SydeFen.IAttributeNotSetException;
import SydeFen.IBusinessObject;
import SydeFen.IInvalidAttributeNameException;
import SydeFen.IInvalidAttributeTypeException;

import foundation.JtsException;
import foundation.Result;

public class TestIBOSetGetBOAttribute
{

    public static final String copyrights1 = "Licensed Material - Property of Acme " + "Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + "(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
    public static final String copyrights = "Licensed Material - Property of Acme " + "Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " + "(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /**
     * Shared instance, created on the first getter call and returned unchanged after that.
     */
    private static TestIBOSetGetBOAttribute testBOHandle = null;
    /**
     * Business object type that every test creates; paths such as Child[0].SingleCard are resolved
     * against this type.
     */
    private String boName = "ParentTestAccessBusObj";

    /**
     * Private, so the static getter is the only way to obtain an instance.
     */
    private TestIBOSetGetBOAttribute()
    {
    }

    public static TestIBOSetGetBOAttribute getTestIBOSetGetBOAttribute()
    {
        // The first call creates the instance; every later call skips this branch and returns the
        // same object.
        if (testBOHandle == null)
            testBOHandle = new TestIBOSetGetBOAttribute();
        return testBOHandle;
    }

    public Result testWrongAttrName()
    {
        Result result = new Result();
        AccessTest.printTrace("In TestIBOSetGetBOAttribute testWrongAttrName");

        // Each test starts from a new object, so attributes written by one test are never visible
        // to another.
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        // If creation yields null, the test stops here with fail and an error naming boName, and
        // the accessor is never reached.
        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        try
        {
            // The returned value is ignored and only the thrown exception decides the outcome; if
            // the call returns normally, neither catch runs and actual keeps whatever new Result()
            // gave it.
            tempObj.IgetBusinessObjectAttribute("NotKnowAttribute");
        }
        catch (IInvalidAttributeNameException e)
        {
            result.actual = "pass";
        }
        catch (Exception e)
        {
            // Any other exception type, including the invalid-type and not-set errors, counts as
            // fail, and its toString text is kept in error.
            result.actual = "fail";
            result.error = new JtsException(e.toString());
        }
        tempObj = null;
        return result;
    }

    public Result testWrongAttrNameSet()
    {
        Result result = new Result();
        // Preset to fail so that a set call that returns without throwing is reported as fail;
        // only the matching catch below can change it to pass.
        result.actual = "fail";
        AccessTest.printTrace("In TestIBOSetGetBOAttribute testWrongAttrNameSet");

        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        try
        {
            // Writes the same valid constant that testSetAndGet stores successfully, so only the
            // unknown name can cause the rejection.
            tempObj.IsetBusinessObjectAttribute("NotKnowAttribute", TestAccessConstants.boValue);
        }
        catch (IInvalidAttributeNameException e)
        {
            result.actual = "pass";
        }
        catch (Exception e)
        {
            result.actual = "fail";
            result.error = new JtsException(e.toString());
        }
        tempObj = null;
        return result;
    }

    public Result testWrongTypeAttr()
    {
        Result result = new Result();
        AccessTest.printTrace("In TestIBOSetGetBOAttribute testWrongTypeAttr");

        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }

        try
        {
            // Indexed path through Child[0] into element 3 of MultipleCard; the leaf SalesOffice
            // is expected to be rejected as the wrong type for a business-object read, not as an
            // unknown name.
            tempObj.IgetBusinessObjectAttribute("Child[0].MultipleCard[3].SalesOffice");
        }
        catch (IInvalidAttributeTypeException e)
        {
            result.actual = "pass";
        }
        catch (Exception e)
        {
            result.actual = "fail";
            result.error = new JtsException(e.toString());
        }
        tempObj = null;
        return result;
    }

    public Result testWrongTypeAttrSet()
    {
        Result result = new Result();
        result.actual = "fail";
        AccessTest.printTrace("In TestIBOSetGetBOAttribute testWrongTypeAttrSet");

        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);
        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        try
        {
            // Child[0].SingleCard accepts boValue in testSetAndGet, so a rejection here must come
            // from the type of invalidBOValue rather than from the path.
            tempObj.IsetBusinessObjectAttribute("Child[0].SingleCard", TestAccessConstants.invalidBOValue);
        }
        catch (IInvalidAttributeTypeException e)
        {
            result.actual = "pass";
        }
        catch (Exception e)
        {
            result.actual = "fail";
            result.error = new JtsException(e.toString());
        }
        tempObj = null;
        return result;
    }

    public Result testAttrNotSet()
    {
        Result result = new Result();
        AccessTest.printTrace("In TestIBOSetGetBOAttribute testAttrNotSet");

        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        try
        {
            // Same path that testSetAndGet writes, but on a fresh object nothing has been stored
            // yet, so the read must raise IAttributeNotSetException rather than return a value.
            tempObj.IgetBusinessObjectAttribute("Child[0].SingleCard");
        }
        catch (IAttributeNotSetException e)
        {
            result.actual = "pass";
        }
        catch (Exception e)
        {
            result.actual = "fail";
            result.error = new JtsException(e.toString());
        }
        tempObj = null;
        return result;
    }

    public Result testSetAndGet()
    {
        Result result = new Result();
        IBusinessObject value;
        AccessTest.printTrace("In TestIBOSetGetBOAttribute testSetAndGet");

        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);
        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        try
        {

            // Set and get run in this order, and an exception from either goes to the catch below
            // as fail.
            tempObj.IsetBusinessObjectAttribute("Child[0].SingleCard", TestAccessConstants.boValue);

            value = tempObj.IgetBusinessObjectAttribute("Child[0].SingleCard");

            // Compared with Iequals rather than by reference; a null read would throw
            // NullPointerException here, which the general catch also records as fail.
            if (value.Iequals(TestAccessConstants.boValue))
            {
                result.actual = "pass";
            }
            else
            {
                result.actual = "fail";
            }
        }
        catch (Exception e)
        {
            result.actual = "fail";
            result.error = new JtsException(e.toString());
        }
        tempObj = null;
        return result;
    }
}
