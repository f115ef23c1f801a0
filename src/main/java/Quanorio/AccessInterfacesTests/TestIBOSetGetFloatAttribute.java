/*
 * Checks the float getter and setter of a business object through six separate test methods, each
 * returning a Result marked "pass" or "fail". Every test builds a new object with
 * TestIBusinessObject.createBo for the name in boName, and reports fail with a JtsException naming
 * it if that returns null. It then makes one or two float accessor calls and maps the outcome: the
 * expected exception, or an exactly matching value read back, gives pass. Any other exception
 * gives fail with its text in error. Callers use the single instance from
 * getTestIBOSetGetFloatAttribute.
 */
package Quanorio.AccessInterfacesTests;

import SydeFen.IAttributeNotSetException;
import SydeFen.IBusinessObject;
import SydeFen.IInvalidAttributeNameException;
import SydeFen.IInvalidAttributeTypeException;

import foundation.JtsException;
import foundation.Result;

public class TestIBOSetGetFloatAttribute {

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
 * Shared instance, null until the first call to getTestIBOSetGetFloatAttribute creates it.
 */
private static TestIBOSetGetFloatAttribute testBOHandle = null;
/**
 * Name given to createBo by every test; NotKnowAttribute, Child and Child[0].FloatAttribute are
 * resolved against objects built from it.
 */
private String boName = "ParentTestAccessBusObj";


/**
 * Private, so getTestIBOSetGetFloatAttribute is the only way to get an instance.
 */
private TestIBOSetGetFloatAttribute()
{
}

/**
 * Creates the instance on the first call and returns the same object from then on.
 */
public static TestIBOSetGetFloatAttribute getTestIBOSetGetFloatAttribute()
{
    if(testBOHandle == null)
    {
        testBOHandle = new TestIBOSetGetFloatAttribute();
    }
    return testBOHandle;
}

/**
 * Passes only when reading NotKnowAttribute as a float raises IInvalidAttributeNameException. If
 * the read returns normally, actual keeps the value from Result's constructor, because nothing
 * here assigns it.
 */
public Result testWrongAttrName()
{
    Result result = new Result();
    AccessTest.printTrace("In TestIBOSetGetFloatAttribute testWrongAttrName");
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
        tempObj.IgetFloatAttribute("NotKnowAttribute");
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
 * Setter version of testWrongAttrName. The preset fail means a write to the unknown name that
 * throws nothing is reported as fail.
 */
public Result testWrongAttrNameSet()
{
    Result result = new Result();
    result.actual ="fail";
    AccessTest.printTrace("In TestIBOSetGetFloatAttribute testWrongAttrNameSet");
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
        tempObj.IsetFloatAttribute("NotKnowAttribute",(float)34567.89);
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
 * Expects IInvalidAttributeTypeException when Child is read as a float. Any other exception,
 * including an invalid-name one, takes the general catch and reports fail.
 */
public Result testWrongTypeAttr()
{
    Result result = new Result();
    AccessTest.printTrace("In TestIBOSetGetFloatAttribute testWrongTypeAttr");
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
        tempObj.IgetFloatAttribute("Child");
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
 * Setter version of testWrongTypeAttr; the preset fail stands if writing a float to Child returns
 * without an exception.
 */
public Result testWrongTypeAttrSet()
{
    Result result= new Result();
    result.actual = "fail";
    AccessTest.printTrace("In TestIBOSetGetFloatAttribute testWrongTypeAttrSet");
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
        tempObj.IsetFloatAttribute("Child",(float)34567.89);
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
 * Passes only if the new object has no value yet for Child[0].FloatAttribute and the getter
 * reports this with IAttributeNotSetException.
 */
public Result testAttrNotSet()
{
    Result result = new Result();
    AccessTest.printTrace("In TestIBOSetGetFloatAttribute testAttrNotSet");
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
        tempObj.IgetFloatAttribute("Child[0].FloatAttribute");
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
 * Writes a float to Child[0].FloatAttribute and reads it back from the same object; an exception
 * from either call reports fail.
 */
public Result testSetAndGet()
{
    Result result = new Result();
    AccessTest.printTrace("In TestIBOSetGetFloatAttribute testSetAndGet");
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
        tempObj.IsetFloatAttribute("Child[0].FloatAttribute",(float)34567.89);
        AccessTest.printTrace(" Attribute name Child[0].FloatAttribute");
        float value = tempObj.IgetFloatAttribute("Child[0].FloatAttribute");
		// Both sides are cast to float so they compare equal. The nearest float to 34567.89 is
		// 34567.890625, since floats in this range step by 2^-8. Compared with the plain double
		// literal, the widened float would not match.
		if(value == (float)34567.89)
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
