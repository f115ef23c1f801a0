/*
 * Exercises the date accessors IgetDateAttribute and IsetDateAttribute, which carry dates as
 * strings, on a ParentTestAccessBusObj. The static getter hands out one shared instance, and each
 * test method creates its own object through TestIBusinessObject.createBo, so results do not
 * depend on the order of calls. The negative tests each expect exactly one exception type: an
 * unknown name, the child object Child[0] used as a date, or an unset Child[0].DateAttribute. Any
 * other exception becomes fail with its text in a JtsException. testSetAndGet stores "12/12/2000"
 * and requires that exact string back.
 */
package Quanorio.AccessInterfacesTests;

import SydeFen.IAttributeNotSetException;
import SydeFen.IBusinessObject;
import SydeFen.IInvalidAttributeNameException;
import SydeFen.IInvalidAttributeTypeException;

import foundation.JtsException;
import foundation.Result;

public class TestIBOSetGetDateAttribute
{

    public static final String copyrights1 = "Licensed Material - Property of Acme " + "Acme(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + "(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
    public static final String copyrights = "Licensed Material - Property of Acme " + "Acme(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " + "(C) Copyright Acme Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    /**
     * Shared instance; created lazily by the getter and reused after that.
     */
    private static TestIBOSetGetDateAttribute testBOHandle = null;
    /**
     * Business object type built by every test; all Child[0] paths are resolved against it.
     */
    private String boName = "ParentTestAccessBusObj";

    /**
     * Private, so the static getter controls creation.
     */
    private TestIBOSetGetDateAttribute()
    {
    }

    public static TestIBOSetGetDateAttribute getTestIBOSetGetDateAttribute()
    {
        // Only the first call reaches the constructor; later calls return the stored instance.
        if (testBOHandle == null)
            testBOHandle = new TestIBOSetGetDateAttribute();
        return testBOHandle;
    }

    public Result testWrongAttrName()
    {
        Result result = new Result();
        AccessTest.printTrace("In TestIBOSetGetDateAttribute testWrongAttrName");

        // A new object per test, so DateAttribute starts unset in every method except where
        // testSetAndGet writes it.
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        // If createBo returns null, the test ends with fail and an error naming boName before any
        // accessor is called.
        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        try
        {
            // The returned string is ignored; if the call returns normally, neither catch runs and
            // actual is never assigned here.
            tempObj.IgetDateAttribute("NotKnowAttribute");
        }
        catch (IInvalidAttributeNameException e)
        {
            result.actual = "pass";
        }
        catch (Exception e)
        {
            // A type or not-set exception, or any other type, is reported as fail with its
            // toString text.
            result.actual = "fail";
            result.error = new JtsException(e.toString());
        }
        tempObj = null;
        return result;
    }

    public Result testWrongAttrNameSet()
    {
        Result result = new Result();
        // Preset to fail, so a set that returns without throwing is reported as fail; only the
        // name-error catch changes it.
        result.actual = "fail";
        AccessTest.printTrace("In TestIBOSetGetDateAttribute testWrongAttrNameSet");

        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        try
        {
            // Uses the same date string that testSetAndGet stores successfully, so only the
            // unknown name can cause the rejection.
            tempObj.IsetDateAttribute("NotKnowAttribute", "12/12/2000");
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
        AccessTest.printTrace("In TestIBOSetGetDateAttribute testWrongTypeAttr");

        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }

        // Passes only if reading the child object Child[0] as a date raises
        // IInvalidAttributeTypeException. A not-set exception counts as a failure here.
        try
        {
            tempObj.IgetDateAttribute("Child[0]");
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
        // Preset to fail so that an accepted write to Child[0] leaves the result at fail.
        result.actual = "fail";
        AccessTest.printTrace("In TestIBOSetGetDateAttribute testWrongTypeAttrSet");

        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);
        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        try
        {
            // Passes only if writing the date string to the child object path is rejected with
            // IInvalidAttributeTypeException.
            tempObj.IsetDateAttribute("Child[0]", "12/12/2000");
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
        // Reads the attribute that testSetAndGet writes, but on a new object where it has never
        // been set.
        AccessTest.printTrace("In TestIBOSetGetDateAttribute testAttrNotSet");

        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);

        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        // Uses a freshly created object and expects Child[0].DateAttribute to raise
        // IAttributeNotSetException. An invalid-type exception counts as a failure here.
        try
        {
            tempObj.IgetDateAttribute("Child[0].DateAttribute");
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
        String value;
        AccessTest.printTrace("In TestIBOSetGetDateAttribute testSetAndGet");

        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);
        if (tempObj == null)
        {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }
        try
        {

            // Stores the date as the string "12/12/2000"; the get below must return it in exactly
            // this form.
            tempObj.IsetDateAttribute("Child[0].DateAttribute", "12/12/2000");
            // Traces the path between the set and the get, so the trace shows which attribute a
            // failing read was for.
            AccessTest.printTrace(" Attribute name Child[0].DateAttribute");
            // A null result would throw NullPointerException at the equals call below, which the
            // general catch records as fail.
            value = tempObj.IgetDateAttribute("Child[0].DateAttribute");

            // Exact String.equals comparison: if the object returns the same date in another
            // format, the test does not pass, and because there is no else branch, actual stays
            // unassigned.
            if (value.equals("12/12/2000"))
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
