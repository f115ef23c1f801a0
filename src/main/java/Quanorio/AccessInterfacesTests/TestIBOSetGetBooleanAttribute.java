/*
 * Exercises the boolean accessors IgetBooleanAttribute and IsetBooleanAttribute on a
 * ParentTestAccessBusObj. The shared instance comes from the static getter, and every test method
 * builds its own object through TestIBusinessObject.createBo, so the methods do not depend on each
 * other or on call order. The negative tests each expect exactly one exception type: an unknown
 * name, the child object Child[0] used as a boolean, or an unset Child[0].BoolAttribute. Any other
 * exception is reported as fail with its text in a JtsException. testSetAndGet stores false and
 * checks that false is read back.
 */
package Quanorio.AccessInterfacesTests;

import SydeFen.IAttributeNotSetException;
import SydeFen.IBusinessObject;
import SydeFen.IInvalidAttributeNameException;
import SydeFen.IInvalidAttributeTypeException;

import foundation.JtsException;
import foundation.Result;

public class TestIBOSetGetBooleanAttribute
{

    public static final String copyrights1 = "Licensed Material - Property of Acme " + "Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + "(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
    public static final String copyrights = "Licensed Material - Property of Acme " + "Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " + "(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /**
     * Shared instance; stays null until the getter is first called.
     */
    private static TestIBOSetGetBooleanAttribute testBOHandle = null;
    /**
     * Business object type created by every test; the Child[0] paths below refer to its structure.
     */
    private String boName = "ParentTestAccessBusObj";

    /**
     * Private, so instances come only from the static getter.
     */
    private TestIBOSetGetBooleanAttribute()
    {
    }

    public static TestIBOSetGetBooleanAttribute getTestIBOSetGetBooleanAttribute()
    {
        // Creates the instance on the first call only; later calls return the same object.
        if (testBOHandle == null)
            testBOHandle = new TestIBOSetGetBooleanAttribute();
        return testBOHandle;
    }

    public Result testWrongAttrName()
    {
        Result result = new Result();
        AccessTest.printTrace("In TestIBOSetGetBooleanAttribute testWrongAttrName");

        // A new object per test keeps BoolAttribute unset except where testSetAndGet writes it.
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        // A null from createBo ends the test with fail and an error naming boName.
        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        try
        {
            // The boolean result is discarded; if no exception is thrown, neither catch runs and
            // actual is never assigned in this method.
            tempObj.IgetBooleanAttribute("NotKnowAttribute");
        }
        catch (IInvalidAttributeNameException e)
        {
            result.actual = "pass";
        }
        catch (Exception e)
        {
            // Any exception other than the name error, such as a type or not-set error, is
            // reported as fail with its toString text.
            result.actual = "fail";
            result.error = new JtsException(e.toString());
        }
        tempObj = null;
        return result;
    }

    public Result testWrongAttrNameSet()
    {
        Result result = new Result();
        // Preset to fail so that a set that returns without throwing is reported as fail; only the
        // name-error catch turns it into pass.
        result.actual = "fail";
        AccessTest.printTrace("In TestIBOSetGetBooleanAttribute testWrongAttrNameSet");

        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        try
        {
            // false is a valid boolean, so only the unknown name should cause the rejection.
            tempObj.IsetBooleanAttribute("NotKnowAttribute", false);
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
        AccessTest.printTrace("In TestIBOSetGetBooleanAttribute testWrongTypeAttr");

        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }

        // Passes only if reading the child object Child[0] as a boolean raises
        // IInvalidAttributeTypeException. A not-set exception counts as a failure here.
        try
        {
            tempObj.IgetBooleanAttribute("Child[0]");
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
        // Preset to fail, so an accepted write to Child[0] leaves the result at fail.
        result.actual = "fail";
        AccessTest.printTrace("In TestIBOSetGetBooleanAttribute testWrongTypeAttrSet");

        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);
        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        try
        {
            // Passes only if writing a boolean to the child object path is rejected with
            // IInvalidAttributeTypeException.
            tempObj.IsetBooleanAttribute("Child[0]", false);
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
        // Reads the same path that testSetAndGet writes, but nothing has been stored on this new
        // object.
        AccessTest.printTrace("In TestIBOSetGetBooleanAttribute testAttrNotSet");

        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        // Uses a freshly created object and expects Child[0].BoolAttribute to raise
        // IAttributeNotSetException. An invalid-type exception counts as a failure here.
        try
        {
            tempObj.IgetBooleanAttribute("Child[0].BoolAttribute");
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
        boolean value;
        AccessTest.printTrace("In TestIBOSetGetBooleanAttribute testSetAndGet");

        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);
        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        try
        {

            // Writes false, so the check below passes only if false is read back; a true read
            // leaves actual unassigned because there is no else branch.
            tempObj.IsetBooleanAttribute("Child[0].BoolAttribute", false);
            // Traces the path before the read, so a failure in the get can be matched to this
            // attribute in the trace output.
            AccessTest.printTrace(" Attribute name Child[0].BoolAttribute");
            value = tempObj.IgetBooleanAttribute("Child[0].BoolAttribute");

            // Only a false value sets pass; exceptions from the set or the get go to the catch
            // below as fail.
            if (!value)
            {
                result.actual = "pass";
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
