package Quanorio.AccessInterfacesTests;

import SydeFen.IAttributeNotSetException;
import SydeFen.IBusinessObject;
import SydeFen.IInvalidAttributeNameException;
import SydeFen.IInvalidAttributeTypeException;

import foundation.JtsException;
import foundation.Result;

/**
*  Test IBusinessObject Interface 
*  Test's whether IBusinessObject implemented functionality for 
*  IgetBusinessObjectArrayAttribute & IsetBusinessObjectArrayAttribute
*  is working as expected.
*	1. testSetAndGet
*	2. testWrongTypeAttrSet
*	3. testWrongAttrNameSet
*	4. testAttrNotSet
*	5. testWrongAttrName
*	6. testWrongTypeAttr
*
*/

public class TestIBOSetGetBOArrayAttribute {

    public static final String copyrights1 = 
          "Licensed Material - Property of Example Corp " + 
          "Example Corp(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + 
          "(C) Copyright Example Corp. 1997-2002 - All Rights Reserved. " + 
          "US Government Users Restricted Rights - Use, duplication or" + 
          "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    public static final String copyrights = 
          "Licensed Material - Property of Example Corp " + 
          "Example Corp(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " + 
          "(C) Copyright Example Corp. 1997-2002 - All Rights Reserved. " + 
          "US Government Users Restricted Rights - Use, duplication or" + 
          "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
 
    /**
     * Set on the first call to the getter and never reset, so one instance serves all callers.
     */
    private static TestIBOSetGetBOArrayAttribute testBOArrayHandle = null;
    private String boName    = "ParentTestAccessBusObj";
    
    /**
     * Constructor
     */
    private TestIBOSetGetBOArrayAttribute() {

    }
    /**
     * Creates the Singleton Class object
     * 
     * @return  TestIBOSetGetBOArrayAttribute     
     */
    public static TestIBOSetGetBOArrayAttribute getTestIBOSetGetBOArrayAttribute() {
        // Creates the instance only when none exists yet; later calls return the same object.
        if(testBOArrayHandle == null) 
            testBOArrayHandle = new TestIBOSetGetBOArrayAttribute();

        return testBOArrayHandle; 
    }

    /**
    * Tests IgetBusinessObjectArrayAttribute method
    * For an attribute name not existing in the Business Object
    * Test should pass when IInvalidAttributeNameException is thrown
    * @return Result
    */
    public Result testWrongAttrName(){
        Result result = new Result();
        AccessTest.printTrace("In TestIBOSetGetBOArrayAttribute testWrongAttrName");
        // Each test builds its own object, so no attribute set in one test is seen by another. A
        // null from createBo ends the test early as fail.
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);
        if(tempObj == null) {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }

        try {
            // Only IInvalidAttributeNameException passes. If the call returns without throwing,
            // result.actual keeps whatever a new Result holds.
            tempObj.IgetBusinessObjectArrayAttribute("NotKnowAttribute");
        } catch (IInvalidAttributeNameException e){
            result.actual = "pass";
        } catch (Exception e) {
            result.actual = "fail";
            result.error = new JtsException(e.toString());
        }
        tempObj = null;
        return result;
    }
    
    /**
    * Tests IsetBusinessObjectArrayAttribute method
    * For an attribute name not existing in the Business Object
    * Test should pass when IInvalidAttributeNameException is thrown
    * @return Result
    */
    public Result testWrongAttrNameSet(){
        Result result = new Result();
        // Preset so that a set call which returns without throwing counts as failure.
        result.actual = "fail";
        AccessTest.printTrace("In TestIBOSetGetBOArrayAttribute testWrongAttrNameSet");
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);
        if(tempObj == null) {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }

        try {
            // Any exception other than IInvalidAttributeNameException, including a type error
            // about the value, counts as fail.
            tempObj.IsetBusinessObjectArrayAttribute("NotKnowAttribute", TestAccessConstants.boArrayValue);
        } catch (IInvalidAttributeNameException e){
            result.actual = "pass";
        } catch (Exception e) {
            result.actual = "fail";
            result.error = new JtsException(e.toString());
        }
        tempObj = null;
        return result;
    }

    /**
    * Tests IgetBusinessObjectArrayAttribute method
    * For an attribute that is not of BO Array type
    * Test should pass when IInvalidAttributeTypeException is thrown
    * @return Result
    */
    public Result testWrongTypeAttr(){
        Result result = new Result();
        AccessTest.printTrace("In TestIBOSetGetBOArrayAttribute testWrongTypeAttr");
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);
        if(tempObj == null) {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }

        try {
            // Passes only if reading this path as a BO array raises
            // IInvalidAttributeTypeException. Paths use Name[index].Name to reach into nested
            // objects.
            tempObj.IgetBusinessObjectArrayAttribute("Child[0].MultipleCard[3].SalesOffice");
        } catch (IInvalidAttributeTypeException e){
            result.actual = "pass";
        } catch (Exception e) {
            result.actual = "fail";
            result.error = new JtsException(e.toString());
        }
        tempObj = null;
        return result;
    }
    
    /**
    * Tests IsetBusinessObjectArrayAttribute method
    * For a value of an invalid type
    * Test should pass when IInvalidAttributeTypeException is thrown
    * @return Result
    */
    public Result testWrongTypeAttrSet(){
        Result result = new Result();
        result.actual = "fail";
        AccessTest.printTrace("In TestIBOSetGetBOArrayAttribute testWrongTypeAttrSet");
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);
        if(tempObj == null) {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }

        try {
            // The attribute name is valid here, so only a type rejection of invalidBoArrayValue
            // passes. A name or not-set exception counts as fail.
            tempObj.IsetBusinessObjectArrayAttribute("Child[1].MultipleCard", TestAccessConstants.invalidBoArrayValue);
        } catch (IInvalidAttributeTypeException e){
            result.actual = "pass";
        } catch (Exception e) {
            result.actual = "fail";
            result.error = new JtsException(e.toString());
        }
        tempObj = null;
        return result;
    }

    /**
    * Tests IgetBusinessObjectArrayAttribute method
    * For an attribute Type is not currently set in the Business Object
    * Test should pass when IAttributeNotSetException is thrown
    * @return Result
    */
    public Result testAttrNotSet(){
        Result result = new Result();
        AccessTest.printTrace("In TestIBOSetGetBOArrayAttribute testAttrNotSet");
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);
        if(tempObj == null) {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }

        try {
            // Relies on createBo leaving Child[1].MultipleCard unset. Reading it must then raise
            // IAttributeNotSetException, and any other outcome is not a pass.
            tempObj.IgetBusinessObjectArrayAttribute("Child[1].MultipleCard");
        } catch (IAttributeNotSetException e){
            result.actual = "pass";
        } catch (Exception e) {
            result.actual = "fail";
            result.error = new JtsException(e.toString());
        }
        tempObj = null;
        return result;
    }
    
    /**
    * Tests IgetBusinessObjectArrayAttribute Method
    * For an set valid BO Array attribute in the Business Object
    * prepare  an expected bo having same array attribute and then check
    * for equality
    * @return Result
    */
    public Result testSetAndGet(){
        Result result = new Result();
        AccessTest.printTrace("In TestIBOSetGetBOArrayAttribute testSetAndGet");
        IBusinessObject tempObj = TestIBusinessObject.createBo(boName);
        // Built the same way and given the same array, so the Iequals check below compares two
        // objects that had identical steps applied.
        IBusinessObject expectedObj = TestIBusinessObject.createBo(boName);
        if(tempObj == null) {
            result.actual = "fail";
            result.error = new JtsException(" Bo Creation failed for bo name " + boName);
            return result;
        }

        try {
            AccessTest.printTrace("In TestIBOSetGetBOArrayAttribute testSetAndGet 1");
            // Uses the same path that testAttrNotSet expects to be unset on a fresh object.
            // Setting it here has no effect on that test because each test creates its own object.
            tempObj.IsetBusinessObjectArrayAttribute("Child[1].MultipleCard", TestAccessConstants.boArrayValue);
            AccessTest.printTrace("In TestIBOSetGetBOArrayAttribute testSetAndGet 2");

            expectedObj.IsetBusinessObjectArrayAttribute("Child[1].MultipleCard", TestAccessConstants.boArrayValue);
            AccessTest.printTrace("In TestIBOSetGetBOArrayAttribute testSetAndGet 3");

            // The value returned by the get is not kept. This step fails the test only if the call
            // throws.
            tempObj.IgetBusinessObjectArrayAttribute("Child[1].MultipleCard");
            AccessTest.printTrace("In TestIBOSetGetBOArrayAttribute testSetAndGet 4");

            // Pass depends on the whole objects comparing equal through Iequals, not on the array
            // value read back above.
            if(expectedObj.Iequals(tempObj)) {
                result.actual = "pass";
            } else {
                result.actual = "fail";
            } 
        } catch (Exception e) {
            result.actual = "fail";
            result.error = new JtsException(e.toString());
        }
        tempObj = null;
        return result;
    }

}
