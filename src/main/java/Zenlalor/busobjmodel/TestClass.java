/*
 * Checks how a delta object is merged into an original one, across five numbered scenarios. Each
 * scenario builds an original object, a delta object and a hand-built expected object, then
 * applies the delta to the original with createAfterImageFromDelta and compares the outcome to the
 * expected object with equals. The public testcase method picks the scenario, and each private
 * testcaseN calls intialize1, intialize2 and result with the same number, in that order. The
 * builders share the instance fields, so the child helpers overwrite childObj1 to childObj4 on
 * every call, and the last objects built stay in test1, test2 and result until the next run.
 */
package Zenlalor.busobjmodel;

import PrineVel.BusinessObject;
import PrineVel.CxObjectContainer;
import PrineVel.Exceptions.InterchangeExceptions;

public class TestClass
{
	
	public static final String copyrights1 = 
		"Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "+
		"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - "+
		"Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static final String copyrights = 
		"Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "+
		"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - "+
		"Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Original object that the delta is applied to; after the merge it is the object compared
	 * against result.
	 */
	private BusinessObject test1;
	/**
	 * Delta object built by intialize2, marked with setDelta(true) as a change set.
	 */
	private BusinessObject test2;
	/**
	 * Expected after-image built by result, and also replaced by resultChild.
	 */
	private BusinessObject result;
	/**
	 * Scratch holders reassigned by each childInitN call; an earlier child lives on only where
	 * setAttrValue stored it.
	 */
	private BusinessObject childObj1;
	private BusinessObject childObj2;
	private BusinessObject childObj3;
	private BusinessObject childObj4;
	private BusinessObject resultChild;
	/**
	 * Builds test1 with default attributes, then stores children through attribute 1, each with a
	 * running number in attribute 0. childInit1 runs inside the loop, so each stored child is a
	 * fresh object rather than one object changed five times. Cases 0 to 3 store children 0 to 4;
	 * case 4 stores 0 to 9 and also puts a child numbered 6 named Testing in attribute 2. Any
	 * other type prints a message and leaves test1 as it was, which is null before the first
	 * build.
	 */
	private void intialize1(int type) throws InterchangeExceptions{
		switch(type){
			case 0: {
				test1 = new BusinessObject("Test1");
				test1.setDefaultAttrValues();
			
				for(int i=0;i<5;i++){
					childInit1(type);
					childObj1.setAttrValue(0,new Integer(i));
					test1.setAttrValue(1, childObj1);		
				}	
				childInit2(type);				
				childObj2.setAttrValue(0,new Integer(7));				
				childObj2.setAttrValue(2,childObj2);
			}
			break;
			case 1: {
				test1 = new BusinessObject("Test1");
				test1.setDefaultAttrValues();
			
				for(int i=0;i<5;i++){
					childInit1(type);
					childObj1.setAttrValue(0,new Integer(i));
					test1.setAttrValue(1, childObj1);		
				}
				childInit2(type);				
				childObj2.setAttrValue(0,new Integer(7));
				childObj2.setAttrValue(2,childObj2);
				
			}
			break;
			case 2: {
				test1 = new BusinessObject("Test1");
				test1.setDefaultAttrValues();

			
				for(int i=0;i<5;i++){
					childInit1(type);
					childObj1.setAttrValue(0,new Integer(i));
					test1.setAttrValue(1, childObj1);		
				}
				childInit2(type);				
				childObj2.setAttrValue(0,new Integer(7));
				childObj2.setAttrValue(2,childObj2);
			}
			break;
			case 3: {
				test1 = new BusinessObject("Test1");
				test1.setDefaultAttrValues();		
						
				for(int i=0;i<5;i++){				
					childInit1(type);
					childObj1.setAttrValue(0,new Integer(i));
					// Only child 4 carries this attribute 2 value, and scenario 3's delta and
					// expected object both test it.
					if(i==4){
						childObj1.setAttrValue(2,"EVENT ID");
					}
					test1.setAttrValue(1, childObj1);		
				}			
				childInit2(type);				
				childObj2.setAttrValue(0,new Integer(7));
				childObj2.setAttrValue(2,childObj2);
			}
			break;
			case 4:{
				test1 = new BusinessObject("Test1");
				test1.setDefaultAttrValues();
			
				for(int i=0;i<10;i++){
					childInit1(type);
					childObj1.setAttrValue(0,new Integer(i));
					test1.setAttrValue(1, childObj1);
				}
				
				childInit2(type);
				childObj2.setAttrValue(0,new Integer(6));
				childObj2.setAttrValue(1,"Testing");
				childObj2.setAttrValue(2,childObj2);
				// Only this scenario stores childObj2 on test1, so the scenario 4 delta has an
				// attribute 2 child to update.
				test1.setAttrValue(2,childObj2);
						
			}
			break;
			default:
				System.out.println("Failed in method intialize");
			break;
		}		
	}
	/**
	 * Builds the delta test2, calling setDelta(true) before setDefaultAttrValues and putting a
	 * child numbered 6 in attribute 2. Scenario 0 sends children 4 down to 0, scenario 1 sends 6
	 * down to 1, and scenarios 2 and 3 send only 4 and 5, named Obj4 and Obj5. Scenario 4 stores
	 * no attribute 1 children at all.
	 */
	private void intialize2(int type) throws InterchangeExceptions{
		switch(type){
			case 0: {
				test2 = new BusinessObject("Test1");
				test2.setDelta(true);
				test2.setDefaultAttrValues();
				for(int i=4;i>-1;i--){												
					childInit3(type);
					childObj3.setAttrValue(0,new Integer(i));
					test2.setAttrValue(1,childObj3);
				}
				childInit4(type);
				childObj4.setAttrValue(0,new Integer(6));
				test2.setAttrValue(2,childObj4);
			}
			break;
			case 1: {
				test2 = new BusinessObject("Test1");
				test2.setDelta(true);
				test2.setDefaultAttrValues();
				for(int i=6;i>0;i--){							
					childInit3(type);								
					childObj3.setAttrValue(0,new Integer(i));
					test2.setAttrValue(1,childObj3);
				}			
				childInit4(type);
				childObj4.setAttrValue(0,new Integer(6));
				test2.setAttrValue(2,childObj4);
			}
			break;
			case 2: {
				test2 = new BusinessObject("Test1");									
				test2.setDelta(true);
				test2.setDefaultAttrValues();
				for(int i=4;i<6;i++){							
					childInit3(type);								
					childObj3.setAttrValue(0,new Integer(i));			
					childObj3.setAttrValue(1,"Obj"+i);
					test2.setAttrValue(1,childObj3);
				}	
				childInit4(type);				
				childObj4.setAttrValue(0,new Integer(6));
				test2.setAttrValue(2,childObj4);
			}
			break;
			case 3: {
				test2 = new BusinessObject("Test1");				
				test2.setDelta(true);	
				test2.setDefaultAttrValues();				
				for(int i=4;i<6;i++){
					childInit3(type);								
					childObj3.setAttrValue(0,new Integer(i));
					childObj3.setAttrValue(1,"Obj"+i);
					// Child 4 is itself a delta with attribute 2 null, and result(3) expects the
					// original EVENT ID value to survive for it.
					if(i == 4){
						childObj3.setDelta(true); 
						childObj3.setAttrValue(2,null); 
					}
					test2.setAttrValue(1,childObj3);
				}	
				childInit4(type);				
				childObj4.setAttrValue(0,new Integer(6));
				test2.setAttrValue(2,childObj4);
			}
			break;
			case 4:{
				test2 = new BusinessObject("Test1");
				test2.setDelta(true);
				test2.setDefaultAttrValues();
					
				childInit4(type);
				childObj4.setAttrValue(0,new Integer(6));
				// A delta child with attribute 1 null and attribute 2 set; result(4) expects
				// attribute 1 to stay Testing from the original, attribute 2 to become EVENT ID,
				// and the verb to be Update.
				childObj4.setDelta(true);
				childObj4.setAttrValue(1,null);
				childObj4.setAttrValue(2,"EVENT ID");																
				test2.setAttrValue(2,childObj4);											
			}
			break;
			default:
				System.out.println("Failed in method intialize");
			break;
		}		
	}
	/**
	 * Builds the expected after-image with verb Update. Scenario 0 expects children 4 down to 0
	 * and scenario 1 expects 6 down to 1, which follows the delta order rather than the original 0
	 * to 4. Scenarios 2 and 3 expect all six children 0 to 5, where 4 and 5 carry their names and
	 * 5, the only child absent from the original, has verb Create.
	 */
	private void result(int type) throws InterchangeExceptions {
		switch(type){
			case 0:{
				result = new BusinessObject("Test1");
				result.setVerb("Update");
				result.setDefaultAttrValues();
				for(int i=4;i>-1;i--){
					childInit3(type);									
					childObj3.setAttrValue(0,new Integer(i));
					result.setAttrValue(1,childObj3);
				}	
				childInit4(type);				
				childObj4.setAttrValue(0,new Integer(6));
				result.setAttrValue(2,childObj4);
			}
			break;
			case 1:{
				result = new BusinessObject("Test1");
				result.setVerb("Update");
				result.setDefaultAttrValues();
				for(int i=6;i>0;i--){
					childInit3(type);									
					childObj3.setAttrValue(0,new Integer(i));
					result.setAttrValue(1,childObj3);		
				}
				childInit4(type);				
				childObj4.setAttrValue(0,new Integer(6));
				result.setAttrValue(2,childObj4);
			}
			break;
			case 2: {
				result = new BusinessObject("Test1");
				result.setVerb("Update");
				result.setDefaultAttrValues();				
				for(int i=0;i<6;i++){
					childInit3(type);
					childObj3.setAttrValue(0,new Integer(i));
					if(i == 4){
						childObj3.setAttrValue(1,"Obj"+i);						
					}
					if(i == 5){
						childObj3.setAttrValue(1,"Obj"+i);
						childObj3.setVerb("Create");
					}
					result.setAttrValue(1,childObj3);								
				}
				childInit4(type);
				childObj4.setAttrValue(0,new Integer(6));
				result.setAttrValue(2,childObj4);
			}//end of case.
			break;
			case 3: {
				result = new BusinessObject("Test1");
				result.setVerb("Update");			
				result.setDefaultAttrValues();																
				for(int i=0;i<6;i++){
					childInit3(type);
					childObj3.setAttrValue(0,new Integer(i));
					// Child 4 keeps EVENT ID from the original and is tagged Update because the
					// delta changed it.
					if(i == 4){
						childObj3.setAttrValue(1,"Obj"+i);						
						childObj3.setAttrValue(2,"EVENT ID");
						childObj3.setVerb("Update");
					}
					if(i == 5){
						childObj3.setAttrValue(1,"Obj"+i);
						childObj3.setVerb("Create");
					}						
					result.setAttrValue(1,childObj3);								
				}
				childInit4(type);
				childObj4.setAttrValue(0,new Integer(6));
				result.setAttrValue(2,childObj4);
			}//end of case.
			break;
			case 4:{
				result = new BusinessObject("Test1");
				result.setVerb("Update");
				result.setDefaultAttrValues();	
				// Ten children, as in the original, because the scenario 4 delta carries none in
				// attribute 1.
				for(int i=0;i<10;i++){
					childInit3(type);
					childObj3.setAttrValue(0,new Integer(i));
					result.setAttrValue(1,childObj3);
				}
				childInit4(type);
				childObj4.setAttrValue(0,new Integer(6));
				childObj4.setAttrValue(1,"Testing");
				childObj4.setAttrValue(2,"EVENT ID");
				childObj4.setVerb("Update");
				result.setAttrValue(2,childObj4);		
			}
			break;
			default:
				System.out.println("Failed in method intialize");
			break;
		}
	}
	
	/**
	 * Stores a fresh default ChildTest1 object in childObj1 for types 0 to 4; other types print a
	 * message and keep the previous value.
	 */
	private void childInit1(int type) throws InterchangeExceptions {
		switch(type){
			case 0:				
			case 1:
			case 2:
			case 3:
			case 4: {
				childObj1 = new BusinessObject("ChildTest1");
				childObj1.setDefaultAttrValues();				
			}
			break;
			default:
				System.out.println("Failed in method child intialize");
			break;
		}
	}
	
	/**
	 * Same as childInit1, but fills childObj2.
	 */
	private void childInit2(int type) throws InterchangeExceptions {
		switch(type){
			case 0:				
			case 1:
			case 2:
			case 3:
			case 4: {
				childObj2 = new BusinessObject("ChildTest1");
				childObj2.setDefaultAttrValues();
			}
			break;
			default:
				System.out.println("Failed in method intialize");
			break;
		}
	}		

	/**
	 * Same as childInit1, but fills childObj3, which intialize2 and result both use.
	 */
	private void childInit3(int type) throws InterchangeExceptions {
		switch(type){
			case 0:			
			case 1:
			case 2:
			case 3:
			case 4: {
				childObj3 = new BusinessObject("ChildTest1");
				childObj3.setDefaultAttrValues();
			}
			break;
			default:
				System.out.println("Failed in method intialize");
			break;
		}				
	}
	/**
	 * Same as childInit1, but fills childObj4 for the attribute 2 child of the delta and expected
	 * objects.
	 */
	private void childInit4(int type) throws InterchangeExceptions {
		switch(type){
			case 0:			
			case 1:
			case 2:
			case 3:		
			case 4: {
				childObj4 = new BusinessObject("ChildTest1");
				childObj4.setDefaultAttrValues();
			}
			break;
			default:
				System.out.println("Failed in method intialize");
			break;
		}		
	}	
	/**
	 * Sets result to a fresh default ChildTest1 object for types 0 to 4; other types print a
	 * message.
	 */
	private void resultChild(int type) throws InterchangeExceptions {
		switch(type){
			case 0:			
			case 1:
			case 2:
			case 3:
			case 4: {
				result = new BusinessObject("ChildTest1");
				result.setDefaultAttrValues();
			}
			break;
			default:
				System.out.println("Failed in method intialize");
			break;
		}	
	}

	/**
	 * Scenario 0, where the delta lists the original five child numbers in reverse. It returns 0
	 * when the merged test1 equals the expected object and -1 otherwise. test1 and test2 must
	 * exist before the merge, and result is built afterwards only for the comparison.
	 */
	private int testcase0() throws InterchangeExceptions{
		intialize1(0);
		intialize2(0);
		// Marks test2 as a delta again, on top of the call inside intialize2, just before it is
		// applied.
		test2.setDelta(true);
		// The return value is ignored, so the comparison relies on test1 itself holding the
		// after-image.
		test1.createAfterImageFromDelta(test2);
		result(0);
		if( result.equals(test1) )
			return 0;
		return -1;
	}

	/**
	 * Scenario 1, where the delta children 6 down to 1 only partly overlap the original 0 to 4; it
	 * returns 1 on a match.
	 */
	private int testcase1() throws InterchangeExceptions{
		intialize1(0);
		intialize2(1);
		test2.setDelta(true);
		test1.createAfterImageFromDelta(test2);	
		result(1);
		if( result.equals(test1) )
			return 1;
		return -1;
	}

	/**
	 * Scenario 2, where the delta adds names to child 4 and brings a new child 5; it returns 2 on
	 * a match.
	 */
	private int testcase2() throws InterchangeExceptions{
		intialize1(2);
		intialize2(2);
		// Also flags the container in test2's attribute 1 as a delta; the cast throws
		// ClassCastException if that attribute holds another type.
		test2.setDelta(true);
		((CxObjectContainer)test2.getAttrValue(1)).setDelta(true);
		test1.createAfterImageFromDelta(test2);	
		result(2);
		if( result.equals(test1) )
			return 2;
		return -1;
	}
	/**
	 * Scenario 3, where child 4 is itself a delta with a null attribute 2; it returns 3 on a
	 * match.
	 */
	private int testcase3() throws InterchangeExceptions{
		intialize1(3);
		intialize2(3);
		test2.setDelta(true);
		((CxObjectContainer)test2.getAttrValue(1)).setDelta(true);
		test1.createAfterImageFromDelta(test2);	
		result(3);
		if( result.equals(test1) )
			return 3;
		return -1;
	}
	/**
	 * Scenario 4, which changes only the attribute 2 child and returns 4 on a match. Because
	 * intialize2(4) stores nothing in attribute 1, the cast below depends on what
	 * setDefaultAttrValues left there.
	 */
	private int testcase4() throws InterchangeExceptions{
		intialize1(4);
		intialize2(4);
		test2.setDelta(true);
		((CxObjectContainer)test2.getAttrValue(1)).setDelta(true);
		test1.createAfterImageFromDelta(test2);			
		result(4);
		if( result.equals(test1) )
			return 4;
		return -1;
	}	
/**
	Runs the test case selected by typeNumber (0 to 4) and returns its number
	on success, or -1 when it fails or no such test exists.
**/		
	public int testcase(int typeNumber) throws InterchangeExceptions{
		// Every listed case returns directly, so this -1 is returned only for an unknown number.
		int retval = -1;
		switch ( typeNumber ) {
			case 0: 
				return testcase0();
			case 1: 
				return testcase1();
			case 2: 
				return testcase2();
			case 3: 
				return testcase3();			
			case 4: 
				return testcase4();						
    		default:
			System.out.println( "DID NOT RUN ANY Test for type "+typeNumber );
		}
		return retval;
	}	
}
