/*
 * Checks the int getter and setter of a business object through six separate test methods, each
 * returning a Result set to "pass" or "fail". Every test creates its own object with
 * TestIBusinessObject.createBo for the name in boName, and reports fail with a JtsException if
 * that returns null. It then makes one or two int accessor calls and maps the outcome: the
 * expected exception, or the matching value read back, gives pass, and any other exception gives
 * fail with its text in error. The wrong-type cases aim at the float attribute
 * Child[0].FloatAttribute, not at Child. The single instance comes from
 * getTestIBOSetGetIntAttribute.
 */
package Quanorio.AccessInterfacesTests;

import SydeFen.IAttributeNotSetException;
import SydeFen.IBusinessObject;
import SydeFen.IInvalidAttributeNameException;
import SydeFen.IInvalidAttributeTypeException;

import foundation.JtsException;
import foundation.Result;

public class TestIBOSetGetIntAttribute {

public    static final String copyrights1 = "Licensed Material - Property of IBM "
                                              +"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
                                              + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
                                              + "US Government Users Restricted Rights - Use, duplication or" 
                                              +"disclosure restricted by GSA ADP Schedule Contract with "
											  +"IBM Corp." ;	
public    static final String copyrights = "Licensed Material - Property of IBM "
										  + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
										  + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
										  +"US Government Users Restricted Rights - Use, duplication or"
										  +"disclosure restricted by GSA ADP Schedule Contract "
										  +"with IBM Corp.";

/**
 * Shared instance, created by the first call to getTestIBOSetGetIntAttribute.
 */
private static TestIBOSetGetIntAttribute testBOHandle = null;
/**
 * Name every test hands to createBo; NotKnowAttribute, Child[0].FloatAttribute and
 * Child[0].IntAttr are looked up on objects built from it.
 */
private String boName = "ParentTestAccessBusObj";


/**
 * Private, so instances come only from getTestIBOSetGetIntAttribute.
 */
private TestIBOSetGetIntAttribute()
{
}

/**
 * Builds the instance on the first call and returns that same object on every later call.
 */
public static TestIBOSetGetIntAttribute getTestIBOSetGetIntAttribute()
{
    if(testBOHandle == null)
    {
        testBOHandle = new TestIBOSetGetIntAttribute();
    }
    return testBOHandle;
}

/**
 * Passes only when reading NotKnowAttribute as an int raises IInvalidAttributeNameException. If
 * the read returns normally, actual is never assigned and keeps the value from Result's
 * constructor.
 */
public Result testWrongAttrName()
{
    Result result = new Result();
    AccessTest.printTrace("In TestIBOSetGetIntAttribute testWrongAttrName");
    IBusinessObject tempObj = null;

    tempObj = TestIBusinessObject.createBo(boName);
    if(tempObj == null)
    {
        result.actual = "fail";
        result.error = new JtsException(" Bo Creation failed for bo name "+boName);
        return result;
    }

    try
    {
        tempObj.IgetIntAttribute("NotKnowAttribute");
    }
    catch(IInvalidAttributeNameException e)
    {
        result.actual = "pass";
    }
    catch(Exception e)
    {
        result.actual ="fail";
        result.error = new JtsException(e.toString());
    }
    tempObj = null;
    return result;
}

/**
 * Setter version of testWrongAttrName. The preset fail is what is reported when writing 123456789
 * to the unknown name throws nothing.
 */
public Result testWrongAttrNameSet()
{
    Result result = new Result();
    result.actual ="fail";
    AccessTest.printTrace("In TestIBOSetGetIntAttribute testWrongAttrNameSet");
    IBusinessObject tempObj= null;
    tempObj = TestIBusinessObject.createBo(boName);
    if(tempObj==null)
    {
        result.actual = "fail";
        result.error = new JtsException(" Bo Creation failed for bo name "+boName);
        return result;
    }

    try
    {
        tempObj.IsetIntAttribute("NotKnowAttribute",123456789);
    }
    catch(IInvalidAttributeNameException e)
    {
        result.actual = "pass";
    }
    catch(Exception e)
    {
        result.actual = "fail";
        result.error = new JtsException(e.toString());
    }
    tempObj = null;
    return result;

}

/**
 * Reads a float attribute with the int getter and passes only on IInvalidAttributeTypeException.
 * This depends on Child[0].FloatAttribute being a known name, or an invalid-name exception would
 * report fail instead.
 */
public Result testWrongTypeAttr()
{
    Result result = new Result();
    AccessTest.printTrace("In TestIBOSetGetIntAttribute testWrongTypeAttr");
    IBusinessObject tempObj= null;
    tempObj = TestIBusinessObject.createBo(boName);
    if(tempObj==null)
    {
        result.actual = "fail";
        result.error = new JtsException(" Bo Creation failed for bo name "+boName);
        return result;
    }
    try
    {
        tempObj.IgetIntAttribute("Child[0].FloatAttribute");
    }
    catch(IInvalidAttributeTypeException e)
    {
        result.actual = "pass";
    }
    catch(Exception e)
    {
        result.actual = "fail";
        result.error = new JtsException(e.toString());
    }
    tempObj = null;
    return result;
}

/**
 * Setter version of testWrongTypeAttr; the preset fail stands if writing an int to the float
 * attribute returns without an exception.
 */
public Result testWrongTypeAttrSet()
{
    Result result= new Result();
    result.actual = "fail";
    AccessTest.printTrace("In TestIBOSetGetIntAttribute testWrongTypeAttrSet");
    IBusinessObject tempObj= null;
    tempObj = TestIBusinessObject.createBo(boName);
    if(tempObj==null)
    {
        result.actual = "fail";
        result.error = new JtsException(" Bo Creation failed for bo name "+boName);
        return result;
    }

    try
    {
        tempObj.IsetIntAttribute("Child[0].FloatAttribute",123456789);
    }
    catch(IInvalidAttributeTypeException e)
    {
        result.actual = "pass";
    }
    catch(Exception e)
    {
        result.actual = "fail";
        result.error = new JtsException(e.toString());
    }
    tempObj = null;
    return result;

}

/**
 * Passes only if the new object has no value yet for Child[0].IntAttr and the getter signals this
 * with IAttributeNotSetException.
 */
public Result testAttrNotSet()
{
    Result result = new Result();
    AccessTest.printTrace("In TestIBOSetGetIntAttribute testAttrNotSet");
    IBusinessObject tempObj= null;
    tempObj = TestIBusinessObject.createBo(boName);
       
    if(tempObj==null)
    {
        result.actual = "fail";
        result.error = new JtsException(" Bo Creation failed for bo name "+boName);
        return result;
    }

    try
    {
        tempObj.IgetIntAttribute("Child[0].IntAttr");
    }
    catch(IAttributeNotSetException e)
    {
        result.actual = "pass";
    }
    catch(Exception e)
    {
        result.actual = "fail";
        result.error = new JtsException(e.toString());
    }
    tempObj = null;
    return result;
}

/**
 * Writes 123456789, which fits within int's maximum of 2147483647, to Child[0].IntAttr and reads
 * it back from the same object. Integer equality is exact, and an exception from either call
 * reports fail.
 */
public Result testSetAndGet()
{
    Result result = new Result();
    AccessTest.printTrace("In TestIBOSetGetIntAttribute testSetAndGet");
    IBusinessObject tempObj= null;
    tempObj = TestIBusinessObject.createBo(boName);

    if(tempObj==null)
    {
        result.actual = "fail";
        result.error = new JtsException(" Bo Creation failed for bo name "+boName);
        return result;
    }
    
	
	try
    {
        tempObj.IsetIntAttribute("Child[0].IntAttr",123456789);
        AccessTest.printTrace(" Attribute name Child[0].IntAttr");
        int value = tempObj.IgetIntAttribute("Child[0].IntAttr");
		// A different value throws nothing, so actual is then left as Result's constructor set it.
		if(value == 123456789)
            result.actual = "pass";
    }
    catch(Exception e)
    {
        result.actual ="fail";
        result.error = new JtsException(e.toString());
    }
	
    tempObj = null;
    return result;

}

}
