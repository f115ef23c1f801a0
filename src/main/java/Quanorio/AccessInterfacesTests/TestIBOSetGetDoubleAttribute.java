/*
 * Checks the double getter and setter of a business object through six separate test methods, each
 * of which returns a Result whose actual field is set to "pass" or "fail". Every test builds its
 * own object with TestIBusinessObject.createBo for the name in boName. If that returns null, the
 * test stops at once with a JtsException naming the object. Otherwise it makes one or two accessor
 * calls and maps the outcome: the expected exception, or the matching value read back, gives pass,
 * and any other exception gives fail with its text in error. Callers reach the tests through the
 * single instance from getTestIBOSetGetDoubleAttribute.
 */
package Quanorio.AccessInterfacesTests;

import SydeFen.IAttributeNotSetException;
import SydeFen.IBusinessObject;
import SydeFen.IInvalidAttributeNameException;
import SydeFen.IInvalidAttributeTypeException;

import foundation.JtsException;
import foundation.Result;

public class TestIBOSetGetDoubleAttribute {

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
 * Shared instance created on demand; it stays null until the first call to
 * getTestIBOSetGetDoubleAttribute.
 */
private static TestIBOSetGetDoubleAttribute testBOHandle = null;
/**
 * Business object name that every test passes to createBo; the attributes NotKnowAttribute, Child
 * and Child[0].DoubleAttribute are all looked up on objects built from it.
 */
private String boName = "ParentTestAccessBusObj";

/**
 * Private, so instances come only from getTestIBOSetGetDoubleAttribute.
 */
private TestIBOSetGetDoubleAttribute()
{
}


/**
 * Builds the instance on the first call and returns that same object on every later call.
 */
public static TestIBOSetGetDoubleAttribute getTestIBOSetGetDoubleAttribute()
{
	if(testBOHandle == null)
    {
	    testBOHandle = new TestIBOSetGetDoubleAttribute();
        
	}
    return testBOHandle;
}
/**
 * Passes only when reading the name NotKnowAttribute raises IInvalidAttributeNameException. If the
 * read returns normally, no branch assigns actual, so it keeps whatever Result's constructor gave
 * it.
 */
public Result testWrongAttrName()
{
    Result result = new Result();
    AccessTest.printTrace("In TestIBOSetGetDoubleAttribute testWrongAttrName");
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
        tempObj.IgetDoubleAttribute("NotKnowAttribute");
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
 * Setter version of testWrongAttrName. Here actual is preset to fail, so a write to the unknown
 * name that throws nothing reports fail.
 */
public Result testWrongAttrNameSet()
{
    Result result = new Result();
	result.actual ="fail";
    AccessTest.printTrace("In TestIBOSetGetDoubleAttribute testWrongAttrNameSet");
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
		tempObj.IsetDoubleAttribute("NotKnowAttribute",34567.89);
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
 * Expects IInvalidAttributeTypeException when Child is read as a double. An invalid-name or
 * not-set exception instead goes to the general catch and reports fail.
 */
public Result testWrongTypeAttr()
{
    Result result = new Result();
    AccessTest.printTrace("In TestIBOSetGetDoubleAttribute testWrongTypeAttr");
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
        tempObj.IgetDoubleAttribute("Child");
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
 * Setter version of testWrongTypeAttr; the preset fail covers a write of 34567.89 to Child that
 * returns without an exception.
 */
public Result testWrongTypeAttrSet()
{
	Result result= new Result();
	result.actual = "fail";
	AccessTest.printTrace("In TestIBOSetGetDoubleAttribute testWrongTypeAttrSet");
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
		tempObj.IsetDoubleAttribute("Child",34567.89);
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
 * Passes only if the newly created object has no value yet for Child[0].DoubleAttribute and the
 * getter signals this with IAttributeNotSetException instead of returning a number.
 */
public Result testAttrNotSet()
{
    Result result = new Result();
    AccessTest.printTrace("In TestIBOSetGetDoubleAttribute testAttrNotSet");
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
        tempObj.IgetDoubleAttribute("Child[0].DoubleAttribute");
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
 * Writes 34567.89 to Child[0].DoubleAttribute and reads it back from the same object. An exception
 * from either call reports fail with its text.
 */
public Result testSetAndGet()
{
    Result result = new Result();
    AccessTest.printTrace("In TestIBOSetGetDoubleAttribute testSetAndGet");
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
        tempObj.IsetDoubleAttribute("Child[0].DoubleAttribute",34567.89);
        AccessTest.printTrace(" Attribute name Child[0].DoubleAttribute");
        double value = tempObj.IgetDoubleAttribute("Child[0].DoubleAttribute");
		// Exact equality is expected because both the setter and the getter carry a double. A
		// mismatch throws nothing, so this method never sets actual in that case.
		if(value == 34567.89)
			result.actual = "pass";
    }
    catch(Exception e)
    {
       result.actual ="fail";
       result.error = new JtsException(e.toString());
    }
	
    // Drops the local reference; the returned Result holds only the status string and any error.
    tempObj = null;
    return result;

}

}
