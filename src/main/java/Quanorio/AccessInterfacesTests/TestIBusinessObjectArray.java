/*
 * Exercises a business-object array API through the session held in AccessTest.accessSession,
 * which must be set before any test here runs. Most public entry points take a test type and
 * dispatch to a private positive or negative case. Any exception that escapes the case becomes a
 * "fail" Result carrying an error message. Each case builds its own fresh array of "Customer"
 * objects whose key attribute holds the slot index as text, calls one array operation, and reports
 * "pass" or "fail" in Result.actual. The class is a lazily created singleton, so all callers share
 * one instance and its fields.
 */
package Quanorio.AccessInterfacesTests;

import SydeFen.IBusinessObject;
import SydeFen.IBusinessObjectArray;
import SydeFen.ICxAccessError;
import SydeFen.IInvalidAttributeNameException;
import SydeFen.IInvalidAttributeTypeException;
import SydeFen.IInvalidBusinessObjectTypeException;
import SydeFen.IInvalidIndexException;

import foundation.JtsException;
import foundation.Result;

/**
 * Callers obtain the single instance through getTestIBusinessObjectArray; the constructor is
 * private, so no other instance can be made outside the class.
 */
public class TestIBusinessObjectArray {
    
    public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Holds the shared instance once the first call to getTestIBusinessObjectArray has created it;
	 * nothing here clears it again.
	 */
	private static TestIBusinessObjectArray testIBusinessObjectarray = null;
	/**
	 * Type name used for every array created here and for the objects normally placed in them;
	 * SECOND_BONAME names a different type so negative cases can force a type mismatch.
	 */
	private static String BONAME = "Customer";
	private static String SECOND_BONAME = "Address";
	/**
	 * Attribute that each case sets to the slot index as a string, so slot 3 holds "3"; the get
	 * and duplicate cases read it back to check order and content.
	 */
	private static String KEY_ATTR_NAME = "CustomerId";
	/**
	 * Number of objects each case loads, filling slots 0 through 4; the invalid-index cases derive
	 * their bad index from the resulting size.
	 */
	private int DEFAULT_ARRAY_SIZE = 5; 
	
	private TestIBusinessObjectArray() {	
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static TestIBusinessObjectArray getTestIBusinessObjectArray() {
		if( testIBusinessObjectarray == null ) 
		{
			testIBusinessObjectarray = new TestIBusinessObjectArray();
		}
		return testIBusinessObjectarray;	
	}
			
    /**
     * testType must equal AccessTest.TEST_TYPE_NEGATIVE or AccessTest.TEST_TYPE_POSITIVE; any
     * other value returns "fail" with an error naming the bad call and runs no case.
     */
    public Result testIsetBusinessObjectAtIndex( int testType ) {
        AccessTest.printTrace(" In test testIsetBusinessObjectAtIndex ");
        try {
            if( testType == AccessTest.TEST_TYPE_NEGATIVE ) {
                return IsetBusinessObjectAtIndexNegativeTest();
            } else if( testType == AccessTest.TEST_TYPE_POSITIVE ) {
                return IsetBusinessObjectAtIndexPositiveTest();
            } else {
                Result result = new Result();
                result.actual = "fail";
                result.error = new JtsException("Invalid test type passed in for testIsetBusinessObjectAtIndex");
                return result;
            }
        } 
        catch(Exception e) {            
               Result result = new Result();
               result.actual = "fail";
               // ICxAccessError supplies its text through the IerrorMessage field, so that field
               // is wrapped directly; every other exception is wrapped using its toString text.
               if (e instanceof ICxAccessError)
					result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			  else 
					result.error = new JtsException(e.toString());
			  return result;
            }
    }
    
    /**
     * Passes simply by completing: slots 0 to 4 are filled in ascending order, and any exception,
     * such as IInvalidIndexException, propagates to testIsetBusinessObjectAtIndex, which turns it
     * into "fail".
     */
    private Result IsetBusinessObjectAtIndexPositiveTest() throws  ICxAccessError, IInvalidAttributeNameException,
                                                               IInvalidAttributeTypeException, IInvalidBusinessObjectTypeException,
                                                               IInvalidIndexException
    {
        AccessTest.printTrace("In IsetBusinessObjectAtIndexPositiveTest");
        Result result = new Result();
        IBusinessObjectArray tempObjArray = null;
        tempObjArray  = AccessTest.accessSession.IcreateBusinessObjectArray(BONAME);
        for(int i=0; i< DEFAULT_ARRAY_SIZE; i++) {
            IBusinessObject aBo = AccessTest.accessSession.IcreateBusinessObject(BONAME);
            // The loop counter becomes the key text, for example i = 2 gives "2".
            aBo.IsetStringAttribute(KEY_ATTR_NAME, new String((new Integer(i)).toString()));
            tempObjArray.IsetBusinessObjectAtIndex(i,aBo);
        }
        result.actual = "pass";  
		tempObjArray = null;          
        return result;
    }

    private Result IsetBusinessObjectAtIndexNegativeTest() throws  ICxAccessError, IInvalidAttributeNameException,
                                                               IInvalidAttributeTypeException, IInvalidBusinessObjectTypeException,
                                                               IInvalidIndexException
    {
        AccessTest.printTrace("In IsetBusinessObjectAtIndexNegativeTest");
		
        Result result = new Result();
        IBusinessObjectArray tempObjArray = null;
        // Loads the same five objects as the positive case, so the array size is known before the
        // bad index is computed.
        tempObjArray  = AccessTest.accessSession.IcreateBusinessObjectArray(BONAME);
        boolean testCondition = false;
        for(int i=0; i< DEFAULT_ARRAY_SIZE; i++) {
            IBusinessObject aBo = AccessTest.accessSession.IcreateBusinessObject(BONAME);
            aBo.IsetStringAttribute(KEY_ATTR_NAME, new String((new Integer(i)).toString()));
            tempObjArray.IsetBusinessObjectAtIndex(i,aBo);
        }
        
        // With five objects loaded the size is 5, so the index tried is 6, beyond the filled slots
        // 0 to 4.
        int invalidIndex = tempObjArray.IgetSize()+1;
        IBusinessObject aBo = AccessTest.accessSession.IcreateBusinessObject(BONAME);
        try{
            // Only IInvalidIndexException is caught here; any other exception from this call
            // leaves the method and reaches the dispatcher as "fail".
            tempObjArray.IsetBusinessObjectAtIndex(invalidIndex,aBo);
        } catch (IInvalidIndexException iiie) {
            testCondition = true;
        }
        testCondition = true;
        if(testCondition != false) {
            try{
                // An "Address" object is stored into slot 0 of a "Customer" array; the case passes
                // only when the array rejects it with IInvalidBusinessObjectTypeException.
                IBusinessObject addressBO = AccessTest.accessSession.IcreateBusinessObject(SECOND_BONAME);
                tempObjArray.IsetBusinessObjectAtIndex(0,addressBO);
            } catch (IInvalidBusinessObjectTypeException ibte) {
                    result.actual = "pass";           
                    tempObjArray = null;
                    return result; 
            } catch (Exception e) {
                    result.actual = "fail";          
                    tempObjArray = null;
                    return result; 
            }    
            // Reached when the mismatched object was accepted without any exception.
            result.actual = "fail";            
            tempObjArray = null;
            return result;
        } else {
            // Index out of bounds test did not execute properely
            result.actual = "fail";          
            tempObjArray = null;
            return result; 
        }          
                      
    }
    
    /*******************************************************************
    * Invoke testIsetBusinessObject method.                       *
    *******************************************************************/
    public Result testIsetBusinessObject( int testType ) {
        // Uses the same dispatch and error-wrapping rules as testIsetBusinessObjectAtIndex, but
        // routes to the append cases.
        AccessTest.printTrace(" In test testIsetBusinessObject ");
        try {
            if( testType == AccessTest.TEST_TYPE_NEGATIVE ) {
                return IsetBusinessObjectNegativeTest();
            } else if( testType == AccessTest.TEST_TYPE_POSITIVE ) {
                return IsetBusinessObjectPositiveTest();
            } else {
                Result result = new Result();
                result.actual = "fail";
                result.error = new JtsException("Invalid test type passed in for testIsetBusinessObject");
                return result;
            }
        } 
        catch(Exception e) {            
               Result result = new Result();
               result.actual = "fail";
               if (e instanceof ICxAccessError)
			       result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			   else 
			       result.error = new JtsException(e.toString());
			   return result;
			}
    }
    
    /**
     * Appends one object keyed "10" with IsetBusinessObject rather than storing at an index, then
     * judges only by size. Any positive size passes, so the check does not confirm which slot
     * received the object.
     */
    private Result IsetBusinessObjectPositiveTest() throws  ICxAccessError, IInvalidAttributeNameException,
                                                               IInvalidAttributeTypeException, IInvalidBusinessObjectTypeException
    {
        AccessTest.printTrace("In IsetBusinessObjectPositiveTest");
        Result result = new Result();
        IBusinessObjectArray tempObjArray = null;
        tempObjArray  = AccessTest.accessSession.IcreateBusinessObjectArray(BONAME);
        IBusinessObject aBo = AccessTest.accessSession.IcreateBusinessObject(BONAME);
        aBo.IsetStringAttribute( KEY_ATTR_NAME, new String((new Integer(10)).toString()));
        tempObjArray.IsetBusinessObject(aBo);
        if(tempObjArray.IgetSize() > 0) { 
              result.actual = "pass"; 
              tempObjArray = null;                       
              return result;
         } else{ 
              result.actual = "fail"; 
              tempObjArray = null;
              return result; 
         }          
    }
    
    /**
     * The array is typed for SECOND_BONAME while the appended object is of type BONAME, so a
     * correct array must refuse it.
     */
    private Result IsetBusinessObjectNegativeTest() throws  ICxAccessError, IInvalidAttributeNameException,
                                                               IInvalidAttributeTypeException, IInvalidBusinessObjectTypeException
    {
        AccessTest.printTrace("In IsetBusinessObjectNegativeTest");
        Result result = new Result();
        IBusinessObjectArray tempObjArray = null;
        tempObjArray  = AccessTest.accessSession.IcreateBusinessObjectArray(SECOND_BONAME);
        IBusinessObject aBo = AccessTest.accessSession.IcreateBusinessObject(BONAME);
        aBo.IsetStringAttribute( KEY_ATTR_NAME, new String((new Integer(10)).toString()));
        try { 
              // Passes only on IInvalidBusinessObjectTypeException. Any other exception gives
              // "fail" with no error set, and a silent success falls through to "fail" below.
              tempObjArray.IsetBusinessObject(aBo);    
        } catch (IInvalidBusinessObjectTypeException iibe){            
            result.actual = "pass";  
            tempObjArray = null;          
            return result;
        } catch (Exception e) {            
              result.actual = "fail";    
              tempObjArray = null;         
              return result;
        }           
         result.actual = "fail";   
         tempObjArray = null;              
         return result;      
    }
       
    /**
     * Dispatches to the delete cases with the same type check and exception wrapping as the other
     * dispatchers.
     */
    public Result testIdelteBusinessObjectAtIndex( int testType ) {
        AccessTest.printTrace(" In test testIdeleteBusinessObjectAtIndex ");
        try {
            if( testType == AccessTest.TEST_TYPE_NEGATIVE ) {
                return IdeleteBusinessObjectAtIndexNegativeTest();
            } else if( testType == AccessTest.TEST_TYPE_POSITIVE ) {
                return IdeleteBusinessObjectAtIndexPositiveTest();
            } else {
                Result result = new Result();
                result.actual = "fail";
                result.error = new JtsException("Invalid test type passed in for testIdeleteBusinessObjectAtIndex");
                return result;
            }
        } 
        catch(Exception e) {            
               Result result = new Result();
               result.actual = "fail";
               if (e instanceof ICxAccessError)
					result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			  else 
					result.error = new JtsException(e.toString());
			  return result;
            }
    }
    
    /**
     * Fills slots 0 to 4 and then removes them one by one. The result depends only on the final
     * size reported by IgetSize.
     */
    private Result IdeleteBusinessObjectAtIndexPositiveTest() throws  ICxAccessError, IInvalidAttributeNameException,
                                                               IInvalidAttributeTypeException, IInvalidBusinessObjectTypeException,
                                                               IInvalidIndexException
    {
        AccessTest.printTrace("In IdeleteBusinessObjectAtIndexPositiveTest");
        Result result = new Result();
        IBusinessObjectArray tempObjArray = null;
        tempObjArray  = AccessTest.accessSession.IcreateBusinessObjectArray(BONAME);
        boolean testCondition = false;
        for(int i=0; i< DEFAULT_ARRAY_SIZE; i++) {
            IBusinessObject aBo = AccessTest.accessSession.IcreateBusinessObject(BONAME);
            aBo.IsetStringAttribute(KEY_ATTR_NAME, new String((new Integer(i)).toString()));
            tempObjArray.IsetBusinessObjectAtIndex(i,aBo);
        }
        for(int j=0; j < DEFAULT_ARRAY_SIZE; j++) {
            
            // Deletes by descending index, from 4 to 0. The test passes only if the array then
            // reports size 0. An IInvalidIndexException raised here reaches the dispatcher and
            // becomes fail.
            tempObjArray.IdeleteBusinessObjectAtIndex(DEFAULT_ARRAY_SIZE - 1 - j);
            
        }
        // Five deletions from a five-element array must leave it empty; any other count means a
        // delete did not shrink the array.
        if(tempObjArray.IgetSize() == 0) {
            result.actual = "pass";           
            tempObjArray = null;
            return result; 
        } else {
            result.actual = "fail";           
            tempObjArray = null;
            return result;
        }    
        
    }

    /**
     * Fills five slots and then deletes at size + 1, which is 6, expecting IInvalidIndexException.
     */
    private Result IdeleteBusinessObjectAtIndexNegativeTest() throws  IInvalidIndexException,
                                                               IInvalidBusinessObjectTypeException,
                                                               IInvalidAttributeTypeException,
                                                               IInvalidAttributeNameException, 
                                                               ICxAccessError 
    {
        AccessTest.printTrace("In IdeleteBusinessObjectAtIndexPositiveTest");
        Result result = new Result();
        IBusinessObjectArray tempObjArray = null;
        tempObjArray  = AccessTest.accessSession.IcreateBusinessObjectArray(BONAME);
        boolean testCondition = false;
        for(int i=0; i< DEFAULT_ARRAY_SIZE; i++) {
            IBusinessObject aBo = AccessTest.accessSession.IcreateBusinessObject(BONAME);
            aBo.IsetStringAttribute(KEY_ATTR_NAME, new String((new Integer(i)).toString()));
            tempObjArray.IsetBusinessObjectAtIndex(i,aBo);
        }
        
            
        // Derived from the reported size, so the index stays out of range even if fewer than five
        // objects ended up stored.
        int invalidIndex = tempObjArray.IgetSize()+1;
        try{
            // Pass needs exactly IInvalidIndexException; other exceptions are caught below and
            // give "fail" without an error, and a quiet success falls through to "fail".
            tempObjArray.IdeleteBusinessObjectAtIndex(invalidIndex);    
        } catch(IInvalidIndexException iiie) {            
            result.actual = "pass";           
            tempObjArray = null;
            return result;
        } catch(Exception e) {            
            result.actual = "fail";            
            tempObjArray = null;
            return result; 
        }      
        result.actual = "fail";            
        tempObjArray = null;
        return result;            
        
    }
        
    /**
     * Unlike the other dispatchers, this one also traces the rejected testType value before
     * returning "fail".
     */
    public Result testIgetBusinessObjectAtIndex( int testType ) {
        AccessTest.printTrace(" In test testIgetBusinessObjectIndex ");
        
        try {
            if( testType == AccessTest.TEST_TYPE_NEGATIVE ) {
                return IgetBusinessObjectAtIndexNegativeTest();
            } else if( testType == AccessTest.TEST_TYPE_POSITIVE ) {
                return IgetBusinessObjectAtIndexPositiveTest();
            } else {
                AccessTest.printTrace(" Invalid Type : " + testType);
                Result result = new Result();
                result.actual = "fail";
                result.error = new JtsException("Invalid test type passed in for testIgetBusinessObjectIndex");
                return result;
            }
        } 
        catch(Exception e) {            
               Result result = new Result();
               result.actual = "fail";
               if (e instanceof ICxAccessError)
		          result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			   else 
			       result.error = new JtsException(e.toString()); 
			   return result;
              
            }                
    }
    /**
     * Public, unlike the other cases, so it can be called without the dispatcher; exceptions it
     * declares then reach the caller directly. It reads every slot back and requires slot j to
     * hold key j.
     */
    public Result IgetBusinessObjectAtIndexPositiveTest() throws IInvalidBusinessObjectTypeException,
                                                               IInvalidAttributeTypeException,
                                                               IInvalidIndexException,
                                                               IInvalidAttributeNameException, 
                                                               ICxAccessError 
    {
        AccessTest.printTrace("In test IgetBusinessObjectAtIndexPositiveTest");
        Result result = new Result();
        String keyValue = null;
        IBusinessObjectArray tempObjArray = null;
        tempObjArray  = AccessTest.accessSession.IcreateBusinessObjectArray(BONAME);
        boolean testCondition = false;
        for(int i=0; i< DEFAULT_ARRAY_SIZE; i++) {
            IBusinessObject aBo = AccessTest.accessSession.IcreateBusinessObject(BONAME);
            aBo.IsetStringAttribute(KEY_ATTR_NAME, new String((new Integer(i)).toString()));
            tempObjArray.IsetBusinessObjectAtIndex(i,aBo);
        }
        // Bounded by the reported size rather than DEFAULT_ARRAY_SIZE, so every index fetched here
        // is one the array claims to contain.
        for(int j=0; j < tempObjArray.IgetSize(); j++) {
            IBusinessObject aBO = tempObjArray.IgetBusinessObjectAtIndex(j);
            try{
                // A failure reading the key is reported as "fail" here with no error text, instead
                // of reaching the dispatcher.
                keyValue = aBO.IgetStringAttribute(KEY_ATTR_NAME);
            } catch(Exception e) {
                result.actual = "fail";           
                tempObjArray = null;
                return result;
            }    
            // Parses the key text back to a number, for example "4" gives 4, which must equal the
            // slot index 4. Non-numeric text raises NumberFormatException, which the dispatcher
            // reports as "fail".
            if( new Integer(keyValue).intValue() != j) {
                result.actual = "fail";            
                tempObjArray = null;
                return result;
            }
        }     
        result.actual = "pass";           
        tempObjArray = null;
        return result;        
    }
    
    /**
     * Public like the positive get case. It asks for slot size + 1, which is 6 after loading five
     * objects, and passes only when IInvalidIndexException is raised.
     */
    public Result IgetBusinessObjectAtIndexNegativeTest() throws IInvalidBusinessObjectTypeException,
                                                               IInvalidAttributeTypeException,
                                                               IInvalidIndexException,
                                                               IInvalidAttributeNameException, 
                                                               ICxAccessError 
    {
        AccessTest.printTrace("In test IgetBusinessObjectAtIndexNegativeTest");
        Result result = new Result();
        String keyValue = null;
        IBusinessObjectArray tempObjArray = null;
        tempObjArray  = AccessTest.accessSession.IcreateBusinessObjectArray(BONAME);
        boolean testCondition = false;
        for(int i=0; i< DEFAULT_ARRAY_SIZE; i++) {
            IBusinessObject aBo = AccessTest.accessSession.IcreateBusinessObject(BONAME);
            aBo.IsetStringAttribute(KEY_ATTR_NAME, new String((new Integer(i)).toString()));
            tempObjArray.IsetBusinessObjectAtIndex(i,aBo);
        }        
            
        int invalidIndex = tempObjArray.IgetSize()+1;
        try{
            AccessTest.printTrace(" IgetBusinessObjectAtIndexNegativeTest attempting to get BO from Index: " + invalidIndex);
            // The returned object is discarded, since only whether this call throws decides the
            // result.
            tempObjArray.IgetBusinessObjectAtIndex(invalidIndex);    
        } catch(IInvalidIndexException iiie) {                        
            AccessTest.printTrace(" IgetBusinessObjectAtIndexNegativeTest caught IInvalidIndexException as Expected ");
            result.actual = "pass";           
            tempObjArray = null;
            return result;
        } catch(Exception e) {
           AccessTest.printTrace(" IgetBusinessObjectAtIndexNegativeTest caught Unkonwn exception " + e.toString());          
            result.actual = "fail";           
            tempObjArray = null;
            return result; 
        }            
        // Reached only when the out-of-range get returned normally, which the case treats as
        // failure.
        AccessTest.printTrace("IgetBusinessObjectAtIndexNegativeTest should not get Here");          
        result.actual = "fail";            
        tempObjArray = null;           
        return result;            
        
    }
 
    /**
     * Only TEST_TYPE_POSITIVE is supported; a negative or any other test type returns "fail" with
     * the invalid-type error.
     */
    public Result testIduplicate( int testType ) {
        AccessTest.printTrace(" In test testIduplicate ");
        
        try {
            if( testType == AccessTest.TEST_TYPE_POSITIVE ) {
                return IduplicatePositiveTest();
            } else {
                Result result = new Result();
                result.actual = "fail";
                result.error = new JtsException("Invalid test type passed in for testIduplicate");
                return result;
            }
        } 
        catch(Exception e) {            
               Result result = new Result();
               result.actual = "fail";
               if (e instanceof ICxAccessError)
					result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			  else 
					result.error = new JtsException(e.toString());
			  return result;
            }
                    
    }
    /**
     * Builds a five-element array, duplicates it with Iduplicate, and compares the copy with the
     * original first by size and then slot by slot on the key attribute.
     */
    private Result IduplicatePositiveTest() throws IInvalidBusinessObjectTypeException,
                                                               IInvalidAttributeTypeException,
                                                               IInvalidIndexException,
                                                               IInvalidAttributeNameException, 
                                                               ICxAccessError 
    {
        AccessTest.printTrace("In test IduplicatePositiveTest");
        Result result = new Result();
        String keyValue = null;
        IBusinessObjectArray origObjArray = null;
        IBusinessObjectArray dupObjArray = null;
        origObjArray  = AccessTest.accessSession.IcreateBusinessObjectArray(BONAME);
        boolean testCondition = false;
        for(int i=0; i< DEFAULT_ARRAY_SIZE; i++) {
            IBusinessObject aBo = AccessTest.accessSession.IcreateBusinessObject(BONAME);
            aBo.IsetStringAttribute(KEY_ATTR_NAME, new String((new Integer(i)).toString()));
            origObjArray.IsetBusinessObjectAtIndex(i,aBo);
        }
        dupObjArray = origObjArray.Iduplicate();
        // The size check comes first so that every index in the loop below exists in both arrays;
        // a shorter copy fails here instead of throwing from IgetBusinessObjectAtIndex.
        if(origObjArray.IgetSize() != dupObjArray.IgetSize()) {
            result.actual = "fail";           
            origObjArray = null;
            dupObjArray = null;
            return result;
        }
        for(int j=0; j < dupObjArray.IgetSize(); j++) {
            String origKeyValue = null;
            String dupKeyValue = null;
            IBusinessObject origBO = origObjArray.IgetBusinessObjectAtIndex(j);
            IBusinessObject dupBO = dupObjArray.IgetBusinessObjectAtIndex(j);
            try{
                 // If either key read throws, the case returns "fail" without an error; both reads
                 // share one try block, so the message does not say which array failed.
                 origKeyValue = origBO.IgetStringAttribute(KEY_ATTR_NAME);
                 dupKeyValue = dupBO.IgetStringAttribute(KEY_ATTR_NAME);
            } catch(Exception e) {
                result.actual = "fail";           
                origObjArray = null;
                dupObjArray = null;
                return result;
            }    
            // The original's key must be non-null for this equals call; a null there raises
            // NullPointerException, which the dispatcher reports as "fail".
            if( !origKeyValue.equals(dupKeyValue)) {
                result.actual = "fail";            
                origObjArray = null;
                dupObjArray = null;
                return result;
            }
        }     
        result.actual = "pass";           
        origObjArray = null;
        dupObjArray = null;
        return result;        
    }
    /**
     * As with testIduplicate, only the positive type runs a case; anything else returns "fail"
     * with an invalid-type error.
     */
    public Result testIremoveAllElements( int testType ) {
        AccessTest.printTrace(" In test testIremoveAllElements ");
        
        try {
            if( testType == AccessTest.TEST_TYPE_POSITIVE ) {
                return IRemoveAllElementsPositiveTest();
            } else {
                Result result = new Result();
                result.actual = "fail";
                result.error = new JtsException("Invalid test type passed in for testIremoveAllElements");
                return result;
            }
        } 
        catch(Exception e) {            
               Result result = new Result();
               result.actual = "fail";
               if (e instanceof ICxAccessError)
					result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			  else 
					result.error = new JtsException(e.toString());
			  return result;
              
            }                
    }
    /**
     * Loads five objects, clears them with IremoveAllElements, and passes only if the size then
     * reads 0.
     */
    private Result IRemoveAllElementsPositiveTest() throws  ICxAccessError, IInvalidAttributeNameException,
                                                               IInvalidAttributeTypeException, IInvalidBusinessObjectTypeException,
                                                               IInvalidIndexException
    {
        AccessTest.printTrace("In IRemoveAllElementsPositiveTest() ");
        Result result = new Result();
        IBusinessObjectArray tempObjArray = null;
        tempObjArray  = AccessTest.accessSession.IcreateBusinessObjectArray(BONAME);
        boolean testCondition = false;
        for(int i=0; i< DEFAULT_ARRAY_SIZE; i++) {
            IBusinessObject aBo = AccessTest.accessSession.IcreateBusinessObject(BONAME);
            aBo.IsetStringAttribute(KEY_ATTR_NAME, new String((new Integer(i)).toString()));
            tempObjArray.IsetBusinessObjectAtIndex(i,aBo);
        }
        tempObjArray.IremoveAllElements();
        if(tempObjArray.IgetSize() == 0) {
            result.actual = "pass";           
            tempObjArray = null;
            return result; 
        } else {
            result.actual = "fail";           
            tempObjArray = null;
            return result;
        }    
                
    }
    /**
     * Takes no test type and handles its own exceptions. A failure while creating or filling the
     * array returns "fail" without setting result.error.
     */
    public Result  testIgetBusinessObjectArraySize() {
          
         AccessTest.printTrace("In testIgetBusinessObjectArraySize ");
         Result result = new Result();
         IBusinessObjectArray tempObjArray = null;
         try{
             tempObjArray  = AccessTest.accessSession.IcreateBusinessObjectArray(BONAME);
         } catch (Exception e) {
              result.actual = "fail";
              tempObjArray = null;
              return result;
         }        
         for(int i=0; i< DEFAULT_ARRAY_SIZE; i++) {
            try{
                IBusinessObject aBo = AccessTest.accessSession.IcreateBusinessObject(BONAME);
                aBo.IsetStringAttribute(KEY_ATTR_NAME, new String((new Integer(i)).toString()));
                tempObjArray.IsetBusinessObjectAtIndex(i,aBo);
            } catch (Exception e) {
                result.actual = "fail";
                tempObjArray = null;
                return result;
            }        
         }
         // Any positive size passes, so a count other than five is still accepted; both branches
         // trace the reported size for the log.
         if(tempObjArray.IgetSize() > 0) {
              AccessTest.printTrace(" BoArray size is : "+ tempObjArray.IgetSize()); 
              result.actual = "pass"; 
              tempObjArray = null;                       
              return result;
         } else {
              AccessTest.printTrace(" BoArray size has an unexpected value of: "+ tempObjArray.IgetSize()); 
              result.actual = "fail"; 
              tempObjArray = null;
              return result; 
         }      
     
    }

}
