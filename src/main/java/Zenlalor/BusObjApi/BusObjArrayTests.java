/*
 * Checks the behaviour of BusObjArray containers held inside a generated test business object,
 * with each check returning SUCCESS or a message that describes the mismatch.
 * busObjArrayApiTestInit must run first; it builds testBusObj, which every later check duplicates.
 * The static checks form a chain over shared static state (container, element, allElements), in
 * the order add, remove by object, remove by index, remove all, then elementAt, and the
 * prevTestFailed flag makes each one bail out when an earlier one failed. The instance checks for
 * max, min and sum are independent of that chain: each fills a fresh three-element Employees array
 * through setupTheContainer, compares results with the MAX_, MIN_ and SUM_ constants, and then
 * runs negative checks that expect UnknownAttributeException for a null or unknown attribute name.
 */
package Zenlalor.BusObjApi;

import Collaboration.BusObj;
import Collaboration.BusObjArray;
import Collaboration.CollaborationException;

import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.UnknownAttributeException;

/**
 * Holds no instance state, so the instance methods getMaxTest, getMinTest and getSumTest share the
 * same static fields as the static chain, in particular testBusObj, which must already be built.
 */
public class BusObjArrayTests{

public static final String copyrights1 = "Licensed Material - Property of IBM "+
	"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17."+
	" (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US "+
	"Government Users Restricted Rights - Use, duplication or"+
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
public static final String copyrights = "Licensed Material - Property of IBM "+
	"IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10."+
	" (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US "+
	"Government Users Restricted Rights - Use, duplication or"+
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Template business object built by busObjArrayApiTestInit; the checks call duplicate on it
   * rather than changing it directly, and a NullPointerException follows if init was skipped.
   */
  private static BusObj testBusObj = null;
  /**
   * Last element built by addElementTest and left pointing at the Third-Element object, which
   * elementAtTest adds back after the container has been emptied; equalsTest later reassigns it.
   */
  private static BusObj element = null;
  /**
   * Snapshot taken by getElements, refreshed after each change so the index checks read the
   * current order.
   */
  private static BusObj[] allElements = null;
  /**
   * Employees array of addElementTest's duplicate, shared and shrunk step by step by the following
   * chained checks, then replaced by the Engineers array in equalsTest.
   */
  private static BusObjArray container = null;


  private static String GENEMPLOYEE = "GenEmployee";
  private static String FNAMEATTR = "FirstName";
  private static String LNAMEATTR = "LastName";
  private static String FIRSTELEMCONST = "First-Element";
  private static String SECONDELEMCONST = "Second-Element";
  private static String THIRDELEMCONST = "Third-Element";
  private static final String SUCCESS = "SUCCESS";
  private static final String EXCPTNMSG = "BusObjArrayApi test encountered CollaborationException: ";
  private static final String EXPECTEDCONST = ":Expected : ";
  private static final String RESULTCONST = ", Result = ";
  private static final String DEPTESTFAILED =
	"This test was dependent upon success of prior test which failed";
  /**
   * Starts true so a chained check refuses to run until busObjArrayApiTestInit has succeeded; each
   * chained check sets it true on entry and clears it only on its final success line.
   */
  private static boolean prevTestFailed = true;


	/**
	 * Attribute names read by max, min and sum; the string attribute is the same FirstName
	 * attribute the chained checks use.
	 */
	private static String STRING_TYPE_ATTR = "FirstName";
    	private static String FLOAT_TYPE_ATTR = "Salary";
	private static String INT_TYPE_ATTR = "Hours";
    	private static String DOUBLE_TYPE_ATTR = "Revenue";
    	private static String LONGTEXT_TYPE_ATTR = "Comments";

    	/**
    	 * Expected maxima over the three elements built by setupTheContainer; for Hours the value
    	 * 3 is held by elements 0 and 2, so the BusObj-returning forms must return two objects.
    	 */
    	private static String MAX_STRING_VAL = "Software";
	private static String MAX_INT_VAL = "3";
    	private static String MAX_FLOAT_VAL = "3.03";
    	private static String MAX_DOUBLE_VAL = "3333.0333333";
    	private static String MAX_LONGTEXT_VAL = "This is a comment";

    	/**
    	 * Expected minima; Alex (FirstName) and 1.01 (Salary) each appear on elements 1 and 2 or 0
    	 * and 2, so those minima come back on two objects, the rest on one.
    	 */
    	private static String MIN_STRING_VAL = "Alex";
	private static String MIN_INT_VAL = "-1";
    	private static String MIN_FLOAT_VAL = "1.01";
    	private static String MIN_DOUBLE_VAL = "1111.1111";
    	private static String MIN_LONGTEXT_VAL = "This is Alex";

	/**
	 * Hours sum is 3 + (-1) + 3 = 5, and Salary is 1.01 + 3.03 + 1.01 = 5.05.
	 */
	private static Double SUM_INT_VAL = new Double(5);
    	private static Double SUM_FLOAT_VAL = new Double(5.05);
    	/**
    	 * Revenue sum is 1111.1111 + 3333.0333333 + 3333.0222222 = 7777.1666555, using the third
    	 * element's value set directly in setupTheContainer.
    	 */
    	private static Double SUM_DOUBLE_VAL = new Double(7777.1666555);

  /**
   * Builds the shared template object and opens the chain; the message returned on failure warns
   * that the rest of the run depends on it.
   */
  public static String busObjArrayApiTestInit()
 {
    // Marks failure first so that the early return from the catch leaves the chain blocked.
    prevTestFailed = true;
    try{
     	testBusObj = BoTestUtil.genBusObj("BoApiTestBusObj");
     }catch ( InterchangeExceptions e ){
     	return
	 new StringBuffer("BusObjApiTestInit failed - all tests will fail. ").
	     append(" InterchangeExceptions: ").append(e.toString()).toString();
     }
     // Cleared only after genBusObj returned, which unblocks addElementTest.
     prevTestFailed =  false;
     return SUCCESS;
  }

  /**
   * Builds a three-element Employees array, first by storing through an indexed attribute path and
   * then by appending, and verifies the count and the order of FirstName values.
   */
  public static String addElementTest()
  {
    String userInterface = "addElement";
     // Pessimistic flag pattern: any return below, whether a mismatch message or the exception
     // text, leaves prevTestFailed true, so removeElementTest and later links return DEPTESTFAILED
     // instead of working on a container in an unknown state.
     if ( prevTestFailed ) return DEPTESTFAILED;
    else prevTestFailed = true;
    int size;
    try
    {
      // The array is taken from a duplicate of the template, so the chain's changes land on that
      // duplicate's Employees attribute.
      BusObj nBusObj = testBusObj.duplicate();

      element = new BusObj(GENEMPLOYEE);
      // Defaults are filled in before FirstName is set, giving each element values for its other
      // attributes.
      element.setDefaultAttrValues();
      element.set( FNAMEATTR, FIRSTELEMCONST );
      // The path form "Employees[0]" stores the first element; the array itself is then obtained
      // from the same attribute to work on directly.
      nBusObj.set ( "Employees[0]", element );
      container = nBusObj.getBusObjArray("Employees");

      element = new BusObj(GENEMPLOYEE);
      element.setDefaultAttrValues();
      element.set( FNAMEATTR, SECONDELEMCONST );
      // Appended elements are expected after the existing one, so the order becomes First, Second,
      // Third.
      container.addElement( element );

      element = new BusObj(GENEMPLOYEE);
      element.setDefaultAttrValues();
      element.set( FNAMEATTR, THIRDELEMCONST );
      // After this line element still refers to the Third-Element object, which elementAtTest
      // reuses.
      container.addElement( element );

      // Exactly three elements are expected: the one stored by path plus two appends.
      size = container.size();
      if ( size !=  3 )
       return userInterface +
	    EXPECTEDCONST + "= container.size = 3"+
	    RESULTCONST + ( new Integer(size)).toString();

      // Checks index order as well as count, so an implementation that inserts at the front would
      // fail here with the three values listed.
      allElements = container.getElements();
      String value1 = allElements[0].getString (FNAMEATTR);
      String value2 = allElements[1].getString (FNAMEATTR);
      String value3 = allElements[2].getString (FNAMEATTR);

      if ( !value1.equals(FIRSTELEMCONST) ||
           !value2.equals(SECONDELEMCONST) ||
           !value3.equals(THIRDELEMCONST) )
	return userInterface +
	    "\t\tUnexpected values" +
	    "=First Element = "+value1+
	    "\n\t\tSecond Element = "+value2+
	    "\n\t\tThird Element = "+value3;

    }catch(CollaborationException e){
      return EXCPTNMSG + e.toString();
    }

    prevTestFailed =  false;
    return SUCCESS;
  }

  /**
   * Removes the middle element by object identity and expects the rest to close the gap, leaving
   * First then Third.
   */
  public static String removeElementTest(){
    String userInterface = "removeElement";
    if ( prevTestFailed ) return DEPTESTFAILED;
    else prevTestFailed = true;
    int size;
    try
    {
      BusObj nBusObj = testBusObj.duplicate();

      // The snapshot is retaken so index 1 refers to Second-Element in the container as
      // addElementTest left it.
      allElements = container.getElements();

      container.removeElement ( allElements [ 1 ] );

      size = container.size();
      // Three minus one removal gives 2.
      if ( size !=  2 )
        return userInterface + EXPECTEDCONST + "container.size = 2" +
                RESULTCONST + (new Integer(size)).toString();
    
      allElements = container.getElements();
      String value1 = allElements[0].getString (FNAMEATTR);
      String value2 = allElements[1].getString (FNAMEATTR);

      // Index 1 must now hold Third-Element, which shows the later element shifted down into the
      // removed slot.
      if ( !value1.equals(FIRSTELEMCONST) || !value2.equals(THIRDELEMCONST) )
      return userInterface + EXPECTEDCONST + FIRSTELEMCONST + RESULTCONST + value1 +
                 "\n" + EXPECTEDCONST +THIRDELEMCONST + RESULTCONST + value2;

    }catch(CollaborationException e){
      return EXCPTNMSG + e.toString();
    }
    prevTestFailed =  false;
    return SUCCESS;
  }

   /**
    * Removes index 0 from the two-element container, so First-Element goes and Third-Element must
    * move to index 0.
    */
   public static String removeElementAtTest(){
    String userInterface = "removeElementAt";
    if ( prevTestFailed ) return DEPTESTFAILED;
    else prevTestFailed = true;
    int size;
    try
    {
      BusObj nBusObj = testBusObj.duplicate();

      // Runs on the shared container, so it only makes sense after removeElementTest left it as
      // First, Third.
      container.removeElementAt ( 0 );

      size = container.size();
      // Two minus one removal gives 1.
      if ( size !=  1 )
        return userInterface +
		EXPECTEDCONST + "container.size = 1"+
		RESULTCONST + (new Integer(size)).toString();

      allElements = container.getElements();
      String value1 = allElements[0].getString (FNAMEATTR);

      if ( !value1.equals(THIRDELEMCONST) )
        return userInterface + EXPECTEDCONST + THIRDELEMCONST + RESULTCONST + value1;

    }catch(CollaborationException e){
      return EXCPTNMSG + e.toString();
    }
    prevTestFailed =  false;
    return SUCCESS;
  }

  /**
   * Empties the shared container and expects size 0; elementAtTest relies on this empty state
   * before it adds one element back.
   */
  public static String removeAllElementsTest(){
    String userInterface = "removeAllElements";
    if ( prevTestFailed ) return DEPTESTFAILED;
    else prevTestFailed = true;
    int size;
    try
    {
      BusObj nBusObj = testBusObj.duplicate();

      container.removeAllElements ( );

      size = container.size();
      if ( size !=  0 )
        return userInterface +
		EXPECTEDCONST + "container.size = 0" + RESULTCONST +
                (new Integer(size)).toString();

    }catch(CollaborationException e){
      return EXCPTNMSG + e.toString();
    }
    prevTestFailed =  false;
    return SUCCESS;
  }

   /**
    * Restores one element and reads it back by index, which checks that elementAt returns what
    * addElement stored.
    */
   public static String elementAtTest(){
    String userInterface = "elementAt";
    if ( prevTestFailed ) return DEPTESTFAILED;
    else prevTestFailed = true;
    try
    {
     BusObj nBusObj = testBusObj.duplicate();
     // removeAllElementsTest emptied the container, so Third-Element is added back first, giving
     // the single-element state removeElementAtTest left.
     container.addElement ( element );
     // Index 0 is the only valid position here, since the container holds just the element added
     // above.
     BusObj elm = container.elementAt ( 0 );
     String val = elm.getString (FNAMEATTR);

      if ( !val.equals(THIRDELEMCONST) )
       return userInterface + EXPECTEDCONST + THIRDELEMCONST + RESULTCONST + val;

    }catch(CollaborationException e){
      return EXCPTNMSG + e.toString();
    }
    prevTestFailed =  false;
    return SUCCESS;
  }

   /**
    * Replaces the single element at index 0 and expects the size to stay 1 and the stored object
    * to equal the new one; it reads container without checking prevTestFailed, so it expects the
    * one-element state that the chain leaves behind.
    */
   public static String setElementAtTest(){
    String userInterface = "setElementAt";

    try
    {
      // The replacement has distinct first and last names so that an unchanged slot would fail the
      // equals check below.
      BusObj nBusObj = new BusObj (GENEMPLOYEE);
      nBusObj.setDefaultAttrValues();
      nBusObj.set (FNAMEATTR,"MyFirstName");
      nBusObj.set (LNAMEATTR,"MyLastName");
      // Writes into an occupied slot; the size check that follows tells a replacement (size 1)
      // from an insertion (size 2).
      container.setElementAt (0,nBusObj);
      int size = container.size();
      if ( size != 1 )
       return userInterface + EXPECTEDCONST +"container.size = 1" +
		RESULTCONST + (new Integer(size)).toString();

      BusObj elm = container.elementAt(0);
      // On mismatch both objects' values are printed so the differing attribute can be seen.
      if ( !nBusObj.equals(elm) )
        return userInterface + "\tExpected=" + nBusObj.getValues()+
		"\n\tresult = " + elm.getValues();

    }catch(CollaborationException e){
      return EXCPTNMSG + e.toString();
    }
    prevTestFailed =  false;
    return SUCCESS;
  }
  /**
   * Builds two arrays on one duplicate, Engineers and Managers, each holding two elements whose
   * FirstName is First-Element, and expects them to compare equal although each stored element was
   * given a different verb before it was stored.
   */
  public static String equalsTest()
  {
    String userInterface = "equals";
    BusObjArray container2 = null;
    int size;
    try
    {
      BusObj nBusObj = testBusObj.duplicate();

      element = new BusObj (GENEMPLOYEE);
      element.setDefaultAttrValues();
      element.set (FNAMEATTR, FIRSTELEMCONST);
      // The same element object gets verb Create before it is stored in Engineers and verb Delete
      // before it is stored in Managers, so the equality below is checked across differing verb
      // settings.
      element._setVerb("Create");
      nBusObj.set ( "Engineers[0]", element );
      element._setVerb("Delete");
      nBusObj.set ( "Managers[0]", element );

      // The shared static container is replaced here, so any later user of container sees the
      // Engineers array rather than the chained Employees array.
      container = nBusObj.getBusObjArray ("Engineers");
      container2 = nBusObj.getBusObjArray ("Managers");

      element = new BusObj (GENEMPLOYEE);
      element.setDefaultAttrValues();
      element.set (FNAMEATTR,FIRSTELEMCONST);
      element._setVerb("Retrieve");
      // Again one object is appended to both arrays with different verbs (Retrieve, then Update),
      // giving each array two elements.
      container.addElement (element);
      element._setVerb("Update");
      container2.addElement (element);

      size = container.size();
      if ( size != 2 )
        return userInterface + "Expected= container.size = 2" +
		", result= "+ (new Integer(size)).toString();

      size = container2.size();
      if ( size !=  2 )
        return userInterface +
                EXPECTEDCONST + "container2.size = 2" + RESULTCONST + (new Integer(size)).toString();

      // Fails unless equals reports the arrays equal, which the size checks above make meaningful
      // by ruling out a length mismatch.
      if ( !container.equals(container2) )
        return userInterface + EXPECTEDCONST + "container.equals(container2) = true" +
                                RESULTCONST + false;

    }catch(CollaborationException e){
      return EXCPTNMSG + e.toString();
    }
    prevTestFailed =  false;
    return SUCCESS;
  }

/**
 * Checks max, maxBusObjs and maxBusObjArray on every attribute type over setupTheContainer's data,
 * then hands the same container to getMaxNegTests.
 */
public String getMaxTest()
{
	String methodName = "Method name = max().";
	String errMsg = null;
	BusObjArray theContainer = null;
	BusObj theBusObj = null;
	try
		{
		theBusObj =  testBusObj.duplicate();
		// The container lives on a fresh duplicate, so these checks do not depend on the chained
		// checks' shared container.
		theContainer =  setupTheContainer(theBusObj);

        //Do max tests for all the simple types
		String maxValue = theContainer.max(this.STRING_TYPE_ATTR);
        // FirstName values are Software, Alex and Alex, so the maximum is Software.
        if(!maxValue.equals(MAX_STRING_VAL)){
			errMsg = methodName + EXPECTEDCONST +
							"container.max = " + MAX_STRING_VAL +
								RESULTCONST + maxValue;
			return errMsg;
			}
		// Hours values are 3, -1 and 3, so the maximum is 3.
		maxValue = theContainer.max(this.INT_TYPE_ATTR);
        	if(!maxValue.equals(MAX_INT_VAL)){
			errMsg = methodName + EXPECTEDCONST +
							"container.max = " + MAX_INT_VAL +
								RESULTCONST + maxValue;
			return errMsg;
			}




		// Salary values are 1.01, 3.03 and 1.01, so the maximum is 3.03.
		maxValue = theContainer.max(this.FLOAT_TYPE_ATTR);
        	if(!maxValue.equals(MAX_FLOAT_VAL)){
			errMsg = methodName + EXPECTEDCONST +
							"container.max = " + MAX_FLOAT_VAL +
								RESULTCONST + maxValue;
			return errMsg;
			}
		// Revenue values are 1111.1111, 3333.0333333 and 3333.0222222; 3333.0333333 beats
		// 3333.0222222 in the fifth decimal place.
		maxValue = theContainer.max(this.DOUBLE_TYPE_ATTR);
        	if(!maxValue.equals(MAX_DOUBLE_VAL)){
			errMsg = methodName + EXPECTEDCONST +
							"container.max = " + MAX_DOUBLE_VAL +
								RESULTCONST + maxValue;
			return errMsg;
			}

		// The expected maximum "This is a comment" and, in getMinTest, minimum "This is Alex"
		// agree with ordering by character code, where capitals come before lower case, so the
		// third value sits between them.
		maxValue = theContainer.max(this.LONGTEXT_TYPE_ATTR);
        	if(!maxValue.equals(MAX_LONGTEXT_VAL)){
			errMsg = methodName + EXPECTEDCONST +
							"container.max = " + MAX_LONGTEXT_VAL +
								RESULTCONST + maxValue;
			return errMsg;
			}


	    //Do maxBusObj tests for all the simple types
		// For single max value

		methodName = "maxBusObjs :";
		// Software appears on element 0 only, so exactly one object must come back and its
		// FirstName must match.
		BusObj [] maxValueArr = theContainer.maxBusObjs(this.STRING_TYPE_ATTR);
		if(maxValueArr.length!=1){
			errMsg = methodName + EXPECTEDCONST +
								"container.max = " + MAX_STRING_VAL +
									RESULTCONST + maxValue;
			return errMsg;
		} else {
			maxValue = (String) maxValueArr[0].get(this.STRING_TYPE_ATTR);
			if(!maxValue.equals(MAX_STRING_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.max = " + MAX_STRING_VAL +
										RESULTCONST + maxValue;
				return errMsg;
						}
				}
		// For max value in two BO in array
		maxValueArr = theContainer.maxBusObjs(this.INT_TYPE_ATTR);
		if(maxValueArr.length!=2){
			errMsg = methodName + EXPECTEDCONST +
								"container.max = " + MAX_INT_VAL +
									RESULTCONST + maxValue;
			return errMsg;
		} else {
			maxValue = (String) maxValueArr[0].get(this.INT_TYPE_ATTR);
        	if(!maxValue.equals(MAX_INT_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.max = " + MAX_INT_VAL +
										RESULTCONST + maxValue;
				return errMsg;
				}
        	if(!maxValueArr[1].get(this.INT_TYPE_ATTR).equals(MAX_INT_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.max = " + MAX_INT_VAL +
										RESULTCONST + maxValue;
				return errMsg;
				}
			}
		// Salary's maximum 3.03 is unique to element 1, so one object is expected.
		maxValueArr = theContainer.maxBusObjs(this.FLOAT_TYPE_ATTR);
		if(maxValueArr.length!=1){
			errMsg = methodName + EXPECTEDCONST +
								"container.max = " + MAX_FLOAT_VAL +
									RESULTCONST + maxValue;
			return errMsg;
		} else {
			maxValue = (String) maxValueArr[0].get(this.FLOAT_TYPE_ATTR);
			if(!maxValue.equals(MAX_FLOAT_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.max = " + MAX_FLOAT_VAL +
										RESULTCONST + maxValue;
				return errMsg;
				}
			}
		maxValueArr = theContainer.maxBusObjs(this.DOUBLE_TYPE_ATTR);
		if(maxValueArr.length!=1){
			errMsg = methodName + EXPECTEDCONST +
								"container.max = " + MAX_DOUBLE_VAL +
									RESULTCONST + maxValue;
			return errMsg;
		} else {
			maxValue = (String) maxValueArr[0].get(this.DOUBLE_TYPE_ATTR);
			if(!maxValue.equals(MAX_DOUBLE_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.max = " + MAX_DOUBLE_VAL +
										RESULTCONST + maxValue;
				return errMsg;
				}
			}
		maxValueArr = theContainer.maxBusObjs(this.LONGTEXT_TYPE_ATTR);
		if(maxValueArr.length!=1){
			errMsg = methodName + EXPECTEDCONST +
								"container.max = " + MAX_LONGTEXT_VAL +
									RESULTCONST + maxValue;
			return errMsg;
		} else {
			maxValue = (String) maxValueArr[0].get(this.LONGTEXT_TYPE_ATTR);
			if(!maxValue.equals(MAX_LONGTEXT_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.max = " + MAX_LONGTEXT_VAL +
										RESULTCONST + maxValue;
				return errMsg;
				}
			}





		//Do maxBusObjArray tests for all the simple types
		methodName = "maxBusObjArray :";
		BusObjArray maxValueArray = null;

                // maxBusObjArray is expected to return the same matches as maxBusObjs, wrapped in
                // a BusObjArray, so the counts 1, 2, 1, 1, 1 repeat in the same attribute order.
                maxValueArray = theContainer.maxBusObjArray(this.STRING_TYPE_ATTR);
		if(maxValueArray.size()!=1){
			errMsg = methodName + EXPECTEDCONST +
								"container.max = " + MAX_STRING_VAL +
									RESULTCONST + maxValue;
			return errMsg;
		} else {
			maxValue = (String) maxValueArray.elementAt(0).get(this.STRING_TYPE_ATTR);
			if(!maxValue.equals(MAX_STRING_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.max = " + MAX_STRING_VAL +
										RESULTCONST + maxValue;
				return errMsg;
				}
			}
		// The Hours tie again yields two entries, read through elementAt rather than array
		// indexing.
		maxValueArray = theContainer.maxBusObjArray(this.INT_TYPE_ATTR);
		if(maxValueArray.size()!=2){
			errMsg = methodName + EXPECTEDCONST +
								"container.max = " + MAX_INT_VAL +
									RESULTCONST + maxValue;
			return errMsg;
		} else {
			maxValue = (String) maxValueArray.elementAt(0).get(this.INT_TYPE_ATTR);
        	if(!maxValue.equals(MAX_INT_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.max = " + MAX_INT_VAL +
										RESULTCONST + maxValue;
				return errMsg;
				}
			maxValue = (String) maxValueArray.elementAt(1).get(this.INT_TYPE_ATTR);
        	if(!maxValue.equals(MAX_INT_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.max = " + MAX_INT_VAL +
										RESULTCONST + maxValue;
				return errMsg;
				}
			}
		maxValueArray = theContainer.maxBusObjArray(this.FLOAT_TYPE_ATTR);
		if(maxValueArray.size()!=1){
			errMsg = methodName + EXPECTEDCONST +
								"container.max = " + MAX_FLOAT_VAL +
									RESULTCONST + maxValue;
			return errMsg;
		} else {
			maxValue = (String) maxValueArray.elementAt(0).get(this.FLOAT_TYPE_ATTR);
			if(!maxValue.equals(MAX_FLOAT_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.max = " + MAX_FLOAT_VAL +
										RESULTCONST + maxValue;
				return errMsg;
				}
			}
		maxValueArray = theContainer.maxBusObjArray(this.DOUBLE_TYPE_ATTR);
		if(maxValueArray.size()!=1){
			errMsg = methodName + EXPECTEDCONST +
								"container.max = " + MAX_DOUBLE_VAL +
									RESULTCONST + maxValue;
			return errMsg;
		} else {
			maxValue = (String) maxValueArray.elementAt(0).get(this.DOUBLE_TYPE_ATTR);
			if(!maxValue.equals(MAX_DOUBLE_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.max = " + MAX_DOUBLE_VAL +
										RESULTCONST + maxValue;
				return errMsg;
				}
			}
		maxValueArray = theContainer.maxBusObjArray(this.LONGTEXT_TYPE_ATTR);
		if(maxValueArray.size()!=1){
			errMsg = methodName + EXPECTEDCONST +
								"container.max = " + MAX_LONGTEXT_VAL +
									RESULTCONST + maxValue;
			return errMsg;
		} else {
			maxValue = (String) maxValueArray.elementAt(0).get(this.LONGTEXT_TYPE_ATTR);
			if(!maxValue.equals(MAX_LONGTEXT_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.max = " + MAX_LONGTEXT_VAL +
										RESULTCONST + maxValue;
				return errMsg;
				}
			}

		//Now do the negative tests.
		errMsg = getMaxNegTests(theContainer);
		// The negative checks report with their own labels, and any message other than SUCCESS is
		// passed up unchanged.
		if(!errMsg.equals(SUCCESS))
			return errMsg;

	}catch(CollaborationException e){errMsg = methodName + "Failed. "+e.getMessage();
						// methodName is changed as the method moves from max to maxBusObjs to
						// maxBusObjArray, so the failure message names the group that was running
						// when the exception was raised.
						return errMsg;
						}
	theContainer = null;
	theBusObj = null;
	return SUCCESS;
}


/**
 * Calls max with a null name and then with an unknown name, three times under different labels,
 * and passes only when each call throws UnknownAttributeException and leaves the result null.
 */
private String getMaxNegTests(BusObjArray theContainer) throws CollaborationException
{
	// Reset before each call so that an exception from an earlier call cannot mask a later call
	// that returns normally.
	boolean caughtException = false;
	String maxValue = null;
	String errMsg = null;
	String methodName = "Method name = getMax_NegTests().";
	try{
			// If max throws, the assignment never happens and maxValue keeps the null set above.
			maxValue = theContainer.max(null);
	   }catch ( Exception e)
			{
				// Exceptions of any other type are swallowed but leave caughtException false, so
				// they count as failure in the check below.
				if ( e instanceof UnknownAttributeException)
	    			caughtException = true;
	    	}
	   // Both conditions are needed: a returned value means the call did not throw, and a thrown
	   // exception of a different type leaves the flag unset.
	   if ( !caughtException || (maxValue != null))
	    	{
				errMsg = methodName + "UnknownAttributeException expected, but not caught." +
		 									EXPECTEDCONST + "container.min = null"+
											RESULTCONST + maxValue;
				return errMsg;
			}
	   	caughtException = false;
		maxValue = null;
		try{
				// "Wrong_Attr_Name" is not one of the attributes set up on GenEmployee elements,
				// so it exercises the unknown-name path rather than the null path.
				maxValue = theContainer.max("Wrong_Attr_Name");
	   }catch ( Exception e)
			{
				if ( e instanceof UnknownAttributeException)
	    			caughtException = true;
	    	}
	   	if ( !caughtException || (maxValue != null))
	    		{
				errMsg = methodName + "UnknownAttributeException expected, but not caught." +
		 									EXPECTEDCONST + "container.min = null"+
											RESULTCONST + maxValue;
				return errMsg;
			}

	// Repeat the checks under the getMaxBusObj label.
	 	methodName = "Method name = getMaxBusObj_NegTests().";
	 	caughtException = false;
		maxValue = null;
		try{
				maxValue = theContainer.max(null);
	   }catch ( Exception e)
			{
				if ( e instanceof UnknownAttributeException)
	    			caughtException = true;
	    	}
	   if ( !caughtException || (maxValue != null))
	    	{
				errMsg = methodName + "UnknownAttributeException expected, but not caught." +
		 									EXPECTEDCONST + "container.min = null"+
											RESULTCONST + maxValue;
				return errMsg;
			}
	   	caughtException = false;
		maxValue = null;
		try{
				maxValue = theContainer.max("Wrong_Attr_Name");
	   }catch ( Exception e)
			{
				if ( e instanceof UnknownAttributeException)
	    			caughtException = true;
	    	}
	   	if ( !caughtException || (maxValue != null))
	    		{
				errMsg = methodName + "UnknownAttributeException expected, but not caught." +
		 									EXPECTEDCONST + "container.min = null"+
											RESULTCONST + maxValue;
				return errMsg;
			}
	// Repeat the checks under the getMaxBusObjArray label.
	 	methodName = "Method name = getMaxBusObjArray_NegTests().";
	 	caughtException = false;
		maxValue = null;
		try{
				maxValue = theContainer.max(null);
	   }catch ( Exception e)
			{
				if ( e instanceof UnknownAttributeException)
	    			caughtException = true;
	    	}
	   if ( !caughtException || (maxValue != null))
	    	{
				errMsg = methodName + "UnknownAttributeException expected, but not caught." +
		 									EXPECTEDCONST + "container.min = null"+
											RESULTCONST + maxValue;
				return errMsg;
			}
	   	caughtException = false;
		maxValue = null;
		try{
				maxValue = theContainer.max("Wrong_Attr_Name");
	   }catch ( Exception e)
			{
				if ( e instanceof UnknownAttributeException)
	    			caughtException = true;
	    	}
	   	if ( !caughtException || (maxValue != null))
	    		{
				errMsg = methodName + "UnknownAttributeException expected, but not caught." +
		 									EXPECTEDCONST + "container.min = null"+
											RESULTCONST + maxValue;
				return errMsg;
			}

	return SUCCESS;
}

/**
 * Same structure as getMaxNegTests applied to min: null and unknown names must each raise
 * UnknownAttributeException and yield no value, checked three times under different labels.
 */
private String getMinNegTests(BusObjArray theContainer) throws CollaborationException
{
	boolean caughtException = false;
	String minValue = null;
	String errMsg = null;
	String methodName = "Method name = getMax_NegTests().";

    //Negative tests for min method

    	try{
    			// A thrown exception leaves minValue at its initial null, which the check below
    			// requires.
    			minValue = theContainer.min(null);
       }catch ( Exception e)
    		{
    			if ( e instanceof UnknownAttributeException)
	        		caughtException = true;
                }
    	if ( !caughtException || (minValue != null))
            {
    			errMsg = methodName + "UnknownAttributeException expected, but not caught." +
			 								EXPECTEDCONST + "container.min = null"+
												RESULTCONST + minValue;
    			return errMsg;
    		}
    	caughtException = false;
    	//Testing with an unknown attribute name now.
    	try{
                	minValue = theContainer.min("Wrong_Attr_Name");
       }catch ( Exception e)
    		{
    			if ( e instanceof UnknownAttributeException)
	        		caughtException = true;
                }
    	if ( !caughtException || (minValue != null))
            {
    			errMsg = methodName + "UnknownAttributeException expected, but not caught." +
			 								EXPECTEDCONST + "container.min = null"+
												RESULTCONST + minValue;
    			return errMsg;
    		}
 // Repeat the checks under the getMinBusObj label.
 	methodName = "Method name = getMinBusObj_NegTests().";
 	caughtException = false;
	minValue = null;
	try{
			minValue = theContainer.min(null);
       }catch ( Exception e)
		{
			if ( e instanceof UnknownAttributeException)
        		caughtException = true;
            }
	if ( !caughtException || (minValue != null))
		{
			errMsg = methodName + "UnknownAttributeException expected, but not caught." +
										EXPECTEDCONST + "container.min = null"+
										RESULTCONST + minValue;
			return errMsg;
		}
	caughtException = false;
	minValue = null;
	try{
			minValue = theContainer.min("Wrong_Attr_Name");
       }catch ( Exception e)
		{
			if ( e instanceof UnknownAttributeException)
        		caughtException = true;
            }
	if ( !caughtException || (minValue != null))
		{
			errMsg = methodName + "UnknownAttributeException expected, but not caught." +
										EXPECTEDCONST + "container.min = null"+
										RESULTCONST + minValue;
			return errMsg;
		}

	// Repeat the checks under the getMinBusObjArray label.
	 	methodName = "Method name = getMinBusObjArray_NegTests().";
	 	caughtException = false;
		minValue = null;
		try{
				minValue = theContainer.min(null);
	   }catch ( Exception e)
			{
				if ( e instanceof UnknownAttributeException)
	    			caughtException = true;
	    	}
	   if ( !caughtException || (minValue != null))
	    	{
				errMsg = methodName + "UnknownAttributeException expected, but not caught." +
		 									EXPECTEDCONST + "container.min = null"+
											RESULTCONST + minValue;
				return errMsg;
			}
	   	caughtException = false;
		minValue = null;
		try{
				minValue = theContainer.min("Wrong_Attr_Name");
	   }catch ( Exception e)
			{
				if ( e instanceof UnknownAttributeException)
	    			caughtException = true;
	    	}
	   	if ( !caughtException || (minValue != null))
	    		{
				errMsg = methodName + "UnknownAttributeException expected, but not caught." +
		 									EXPECTEDCONST + "container.min = null"+
											RESULTCONST + minValue;
				return errMsg;
			}


	return SUCCESS;
}

/**
 * Fills the Employees array of the given duplicate with three GenEmployee elements and writes the
 * values the max, min and sum checks expect; the result is returned for the caller to query.
 */
private BusObjArray setupTheContainer(BusObj theBusObj)
                throws CollaborationException {

	// The array is fetched before anything is stored, so setElementAt on indexes 0 to 2 here both
	// creates and fills the slots the later checks read.
	BusObjArray theContainer = theBusObj.getBusObjArray("Employees");

	// Create GenEmployee Busobj
	BusObj theElement = new BusObj(GENEMPLOYEE);
	theContainer.setElementAt(0,theElement);

	// Elements 1 and 2 are duplicates of a bare GenEmployee, so all three start alike before
	// setContainerElement gives each its own values.
	theElement = theElement.duplicate();
	theContainer.setElementAt(1,theElement);

	theElement = theElement.duplicate();
	theContainer.setElementAt(2,theElement);

	// Per element, FirstName is Software, Alex, Alex; Hours is 3, -1, 3; Salary is 1.01, 3.03,
	// 1.01; Revenue is 1111.1111, 3333.0333333, 3333.0222222; Comments ends with the two named
	// constants and a third text.
	setContainerElement(theContainer, 0,STRING_TYPE_ATTR,MAX_STRING_VAL);
	setContainerElement(theContainer, 1,STRING_TYPE_ATTR,MIN_STRING_VAL);
	setContainerElement(theContainer, 2,STRING_TYPE_ATTR,MIN_STRING_VAL);

	setContainerElement(theContainer, 0,INT_TYPE_ATTR,MAX_INT_VAL);
	setContainerElement(theContainer, 1,INT_TYPE_ATTR,MIN_INT_VAL);
	setContainerElement(theContainer, 2,INT_TYPE_ATTR,MAX_INT_VAL);

	setContainerElement(theContainer, 0,FLOAT_TYPE_ATTR,MIN_FLOAT_VAL);
	setContainerElement(theContainer, 1,FLOAT_TYPE_ATTR,MAX_FLOAT_VAL);
	setContainerElement(theContainer, 2,FLOAT_TYPE_ATTR,MIN_FLOAT_VAL);

	setContainerElement(theContainer, 0,DOUBLE_TYPE_ATTR,MIN_DOUBLE_VAL);
	setContainerElement(theContainer, 1,DOUBLE_TYPE_ATTR,MAX_DOUBLE_VAL);
	// This third Revenue value is set directly so the maximum stays unique: it is close to
	// MAX_DOUBLE_VAL but lower, which tests that the comparison is not truncated early.
	setContainerElement(theContainer, 2,DOUBLE_TYPE_ATTR,"3333.0222222");

	setContainerElement(theContainer, 0,LONGTEXT_TYPE_ATTR,MAX_LONGTEXT_VAL);
	setContainerElement(theContainer, 1,LONGTEXT_TYPE_ATTR,MIN_LONGTEXT_VAL);
	// This third Comments value falls between the minimum and maximum, so it takes part in neither
	// result.
	setContainerElement(theContainer, 2,LONGTEXT_TYPE_ATTR,"This is ValreDor");



	return theContainer;
}

/**
 * Sets one attribute on the element at the given position; the max, min and sum checks expect
 * these values, so they rely on the change reaching the element held in the array.
 */
private void setContainerElement(BusObjArray theContainer,
                                        int position,
                                        String attrName,
                                        String attrValue )
         throws CollaborationException{

		// An index outside the array's current range surfaces through elementAt and is not handled
		// here.
		BusObj theElement = theContainer.elementAt(position);
		theElement.set(attrName,attrValue);
}

/**
 * Mirror of getMaxTest for min, minBusObjs and minBusObjArray over the same setupTheContainer
 * data, followed by getMinNegTests.
 */
public  String getMinTest()
{
	String methodName = "Method name = min().";
	String errMsg = null;
	BusObjArray theContainer = null;
	BusObj theBusObj = null;
	try
		{
		theBusObj =  testBusObj.duplicate();
		theContainer =  setupTheContainer(theBusObj);

        //Do min tests for all the simple types
		String minValue = theContainer.min(this.STRING_TYPE_ATTR);
        // Alex is the smaller of Software and Alex, and Hours' minimum -1 is unique to element 1.
        if(!minValue.equals(MIN_STRING_VAL)){
			errMsg = methodName + EXPECTEDCONST +
							"container.min = " + MIN_STRING_VAL +
								RESULTCONST + minValue;
			return errMsg;
			}
		minValue = theContainer.min(this.INT_TYPE_ATTR);
        	if(!minValue.equals(MIN_INT_VAL)){
			errMsg = methodName + EXPECTEDCONST +
							"container.min = " + MIN_INT_VAL +
								RESULTCONST + minValue;
			return errMsg;
			}




		minValue = theContainer.min(this.FLOAT_TYPE_ATTR);
        	if(!minValue.equals(MIN_FLOAT_VAL)){
			errMsg = methodName + EXPECTEDCONST +
							"container.min = " + MIN_FLOAT_VAL +
								RESULTCONST + minValue;
			return errMsg;
			}
		minValue = theContainer.min(this.DOUBLE_TYPE_ATTR);
        	if(!minValue.equals(MIN_DOUBLE_VAL)){
			errMsg = methodName + EXPECTEDCONST +
							"container.min = " + MIN_DOUBLE_VAL +
								RESULTCONST + minValue;
			return errMsg;
			}

		minValue = theContainer.min(this.LONGTEXT_TYPE_ATTR);
        	if(!minValue.equals(MIN_LONGTEXT_VAL)){
			errMsg = methodName + EXPECTEDCONST +
							"container.min = " + MIN_LONGTEXT_VAL +
								RESULTCONST + minValue;
			return errMsg;
			}


	    //Do minBusObj tests for all the simple types
		// For two min values

		methodName = "minBusObjs :";
		// Alex is held by elements 1 and 2, so two objects are expected and both are checked.
		BusObj [] minValueArr = theContainer.minBusObjs(this.STRING_TYPE_ATTR);
		if(minValueArr.length!=2){
			errMsg = methodName + EXPECTEDCONST +
								"container.min = " + MIN_STRING_VAL +
									RESULTCONST + minValue;
			return errMsg;
		} else {
			minValue = (String) minValueArr[0].get(this.STRING_TYPE_ATTR);
			if(!minValue.equals(MIN_STRING_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.min = " + MIN_STRING_VAL +
										RESULTCONST + minValue;
				return errMsg;
						}
			minValue = (String) minValueArr[1].get(this.STRING_TYPE_ATTR);
			if(!minValue.equals(MIN_STRING_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.min = " + MIN_STRING_VAL +
										RESULTCONST + minValue;
				return errMsg;
						}
			}
		minValueArr = theContainer.minBusObjs(this.INT_TYPE_ATTR);
		if(minValueArr.length!=1){
			errMsg = methodName + EXPECTEDCONST +
								"container.min = " + MIN_INT_VAL +
									RESULTCONST + minValue;
			return errMsg;
		} else {
			minValue = (String) minValueArr[0].get(this.INT_TYPE_ATTR);
        	if(!minValue.equals(MIN_INT_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.min = " + MIN_INT_VAL +
										RESULTCONST + minValue;
				return errMsg;
				}
			}
		// Salary's minimum 1.01 is tied between elements 0 and 2, so two objects are expected.
		minValueArr = theContainer.minBusObjs(this.FLOAT_TYPE_ATTR);
		if(minValueArr.length!=2){
			errMsg = methodName + EXPECTEDCONST +
								"container.min = " + MIN_FLOAT_VAL +
									RESULTCONST + minValue;
			return errMsg;
		} else {
			minValue = (String) minValueArr[0].get(this.FLOAT_TYPE_ATTR);
			if(!minValue.equals(MIN_FLOAT_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.min = " + MIN_FLOAT_VAL +
										RESULTCONST + minValue;
				return errMsg;
						}
			minValue = (String) minValueArr[1].get(this.FLOAT_TYPE_ATTR);
			if(!minValue.equals(MIN_FLOAT_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.min = " + MIN_FLOAT_VAL +
										RESULTCONST + minValue;
				return errMsg;
						}
			}

		// Revenue's minimum 1111.1111 is unique to element 0.
		minValueArr = theContainer.minBusObjs(this.DOUBLE_TYPE_ATTR);
		if(minValueArr.length!=1){
			errMsg = methodName + EXPECTEDCONST +
								"container.min = " + MIN_DOUBLE_VAL +
									RESULTCONST + minValue;
			return errMsg;
		} else {
			minValue = (String) minValueArr[0].get(this.DOUBLE_TYPE_ATTR);
			if(!minValue.equals(MIN_DOUBLE_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.min = " + MIN_DOUBLE_VAL +
										RESULTCONST + minValue;
				return errMsg;
				}
			}
		minValueArr = theContainer.minBusObjs(this.LONGTEXT_TYPE_ATTR);
		if(minValueArr.length!=1){
			errMsg = methodName + EXPECTEDCONST +
								"container.min = " + MIN_LONGTEXT_VAL +
									RESULTCONST + minValue;
			return errMsg;
		} else {
			minValue = (String) minValueArr[0].get(this.LONGTEXT_TYPE_ATTR);
			if(!minValue.equals(MIN_LONGTEXT_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.min = " + MIN_LONGTEXT_VAL +
										RESULTCONST + minValue;
				return errMsg;
				}
			}





		//Do minBusObjArray tests for all the simple types
		methodName = "minBusObjArray :";
		BusObjArray minValueArray = null;

                // minBusObjArray must repeat the counts from minBusObjs in the same attribute
                // order: 2, 1, 2, 1, 1.
                minValueArray = theContainer.minBusObjArray(this.STRING_TYPE_ATTR);
		if(minValueArray.size()!=2){
			errMsg = methodName + EXPECTEDCONST +
								"container.min = " + MIN_STRING_VAL +
									RESULTCONST + minValue;
			return errMsg;
		} else {
			minValue = (String) minValueArray.elementAt(0).get(this.STRING_TYPE_ATTR);
			if(!minValue.equals(MIN_STRING_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.min = " + MIN_STRING_VAL +
										RESULTCONST + minValue;
				return errMsg;
				}
			minValue = (String) minValueArray.elementAt(1).get(this.STRING_TYPE_ATTR);
			if(!minValue.equals(MIN_STRING_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.min = " + MIN_STRING_VAL +
										RESULTCONST + minValue;
				return errMsg;
				}
			}
		minValueArray = theContainer.minBusObjArray(this.INT_TYPE_ATTR);
		if(minValueArray.size()!=1){
			errMsg = methodName + EXPECTEDCONST +
								"container.min = " + MIN_INT_VAL +
									RESULTCONST + minValue;
			return errMsg;
		} else {
			minValue = (String) minValueArray.elementAt(0).get(this.INT_TYPE_ATTR);
        	if(!minValue.equals(MIN_INT_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.min = " + MIN_INT_VAL +
										RESULTCONST + minValue;
				return errMsg;
				}
			}
		minValueArray = theContainer.minBusObjArray(this.FLOAT_TYPE_ATTR);
		if(minValueArray.size()!=2){
			errMsg = methodName + EXPECTEDCONST +
								"container.min = " + MIN_FLOAT_VAL +
									RESULTCONST + minValue;
			return errMsg;
		} else {
			minValue = (String) minValueArray.elementAt(0).get(this.FLOAT_TYPE_ATTR);
			if(!minValue.equals(MIN_FLOAT_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.min = " + MIN_FLOAT_VAL +
										RESULTCONST + minValue;
				return errMsg;
				}
			minValue = (String) minValueArray.elementAt(1).get(this.FLOAT_TYPE_ATTR);
			if(!minValue.equals(MIN_FLOAT_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.min = " + MIN_FLOAT_VAL +
										RESULTCONST + minValue;
				return errMsg;
				}
			}
		minValueArray = theContainer.minBusObjArray(this.DOUBLE_TYPE_ATTR);
		if(minValueArray.size()!=1){
			errMsg = methodName + EXPECTEDCONST +
								"container.min = " + MIN_DOUBLE_VAL +
									RESULTCONST + minValue;
			return errMsg;
		} else {
			minValue = (String) minValueArray.elementAt(0).get(this.DOUBLE_TYPE_ATTR);
			if(!minValue.equals(MIN_DOUBLE_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.min = " + MIN_DOUBLE_VAL +
										RESULTCONST + minValue;
				return errMsg;
				}
			}
		minValueArray = theContainer.minBusObjArray(this.LONGTEXT_TYPE_ATTR);
		if(minValueArray.size()!=1){
			errMsg = methodName + EXPECTEDCONST +
								"container.min = " + MIN_LONGTEXT_VAL +
									RESULTCONST + minValue;
			return errMsg;
		} else {
			minValue = (String) minValueArray.elementAt(0).get(this.LONGTEXT_TYPE_ATTR);
			if(!minValue.equals(MIN_LONGTEXT_VAL)){
				errMsg = methodName + EXPECTEDCONST +
									"container.min = " + MIN_LONGTEXT_VAL +
										RESULTCONST + minValue;
				return errMsg;
				}
			}
		//Now do the negative tests for min.
		errMsg = getMinNegTests(theContainer);
		// The min negative checks carry their own labels, so their messages are returned without a
		// prefix.
		if(!errMsg.equals(SUCCESS))
			return errMsg;

	}catch(CollaborationException e){errMsg = methodName + "Failed. "+e.getMessage();
						return errMsg;
						}
	theContainer = null;
	theBusObj = null;
	return SUCCESS;
}
/**
 * Checks sum on the three numeric attributes against SUM_ values using exact double comparison,
 * then runs getSumNegTests on the same container.
 */
public  String getSumTest()
{
	String methodName = " Method name = sum().";
	String errMsg = null;
	BusObjArray theContainer = null;
	BusObj theBusObj = null;
	// Keeps the last sum so that a failure message shows the value actually computed.
	double  sumValue = 0;
	try
	{
		theBusObj =  testBusObj.duplicate();
		theContainer =  setupTheContainer(theBusObj);

		//Do sum tests for all the simple types

		sumValue = theContainer.sum(this.INT_TYPE_ATTR);
        // SUM_INT_VAL is a Double, so the exact comparison uses its primitive value; 3 + (-1) + 3
        // gives 5.
        if(sumValue != SUM_INT_VAL.doubleValue()){
			errMsg = methodName + EXPECTEDCONST +
							"container.sum = " + SUM_INT_VAL +
								RESULTCONST + sumValue;
			return errMsg;
			}
        sumValue = theContainer.sum(this.FLOAT_TYPE_ATTR);
        if(sumValue != SUM_FLOAT_VAL.doubleValue()){
			errMsg = methodName + EXPECTEDCONST +
							"container.sum = " + SUM_FLOAT_VAL +
								RESULTCONST + sumValue;
			return errMsg;
			}
        sumValue = theContainer.sum(this.DOUBLE_TYPE_ATTR);
        if(sumValue != SUM_DOUBLE_VAL.doubleValue()){
			errMsg = methodName + EXPECTEDCONST +
							"container.sum = " + SUM_DOUBLE_VAL +
                                                                RESULTCONST + sumValue;
			return errMsg;
			}
		// Unlike the max and min cases, a sum negative failure is prefixed with this method's
		// label, because getSumNegTests builds its messages without one.
		errMsg = getSumNegTests(theContainer);
        if(!errMsg.equals(SUCCESS)){
			errMsg = methodName + errMsg;
            return errMsg;
		}
	}catch(CollaborationException e){errMsg = methodName + "Failed. "+e.getMessage();
						return errMsg;
						}
	theContainer = null;
	theBusObj = null;
	return SUCCESS;
}


/**
 * Checks that sum rejects a null or unknown attribute name, then that two Double.MAX_VALUE entries
 * sum to positive infinity, restoring the Revenue values it changed.
 */
private String getSumNegTests(BusObjArray theContainer) throws CollaborationException{

    boolean caughtException = false;
    // Starts at 0 because sum returns a primitive double; a thrown exception leaves it 0, which
    // the checks below treat as no value returned.
    double maxValue = 0;
    String errMsg = null;

    try
    {
        maxValue = theContainer.sum(null);
     }catch ( Exception e)
       {
          if ( e instanceof UnknownAttributeException)
            caughtException = true;
       }

    // Fails when no UnknownAttributeException was caught or when a non-zero value came back.
    if ( !caughtException || (maxValue != 0))
       {
        errMsg = "UnknownAttributeException expected, but not caught." +
                                        EXPECTEDCONST + "container.sum = null"+
                                                        RESULTCONST + maxValue;
        return errMsg;
      }

    caughtException = false;
    try
    {
            // The variable is not reset after the first check; that check's success already left
            // it 0.
            maxValue = theContainer.sum("Wrong_Attr_Name");
        }catch ( Exception e)
          {
             if ( e instanceof UnknownAttributeException)
               caughtException = true;
       }
   // Same acceptance rule as the null-name case.
   if ( !caughtException || (maxValue != 0))
      {
           errMsg = "UnknownAttributeException expected, but not caught." +
                                        EXPECTEDCONST + "container.min = null"+
                                                        RESULTCONST + maxValue;
           return errMsg;
       }
    // Overflow check: two Double.MAX_VALUE entries should sum to positive infinity.

    BusObj theElement1 = theContainer.elementAt(0);
    BusObj theElement2 = theContainer.elementAt(1);

    // The original Revenue strings of elements 0 and 1 are kept so they can be written back
    // afterwards on either outcome.
    String tempValue1 = (String) theElement1.get(this.DOUBLE_TYPE_ATTR);
    String tempValue2 = (String) theElement2.get(this.DOUBLE_TYPE_ATTR);

    // Its toString gives the text form written into both elements' Revenue attribute.
    Double maxDblValue = new Double(Double.MAX_VALUE);

    //Set the values in the elements.
    theElement1.set(this.DOUBLE_TYPE_ATTR,maxDblValue.toString());
    // With two entries at the largest finite double, the sum MAX + MAX + 3333.0222222 exceeds the
    // double range and rounds to positive infinity.
    theElement2.set(this.DOUBLE_TYPE_ATTR,maxDblValue.toString());
    // Call sum method
    maxValue = theContainer.sum(this.DOUBLE_TYPE_ATTR);

    // Only positive infinity counts; a sum that stayed finite, or one that wrapped to a negative
    // number, fails here.
    if(maxValue != Double.POSITIVE_INFINITY){
        // The originals are written back before returning, so the container again holds the
        // setupTheContainer values even on this failure path.
        theElement1.set(this.DOUBLE_TYPE_ATTR,tempValue1);
        theElement2.set(this.DOUBLE_TYPE_ATTR,tempValue2);
        errMsg = "Positive Infinity expected, but not received." +
            EXPECTEDCONST + "container.sum = Positive infinity"+
                                                        RESULTCONST + maxValue;
         return errMsg;
    }
    // Also written back on success, so the container leaves with the same values it arrived with.
    theElement1.set(this.DOUBLE_TYPE_ATTR,tempValue1);
    theElement2.set(this.DOUBLE_TYPE_ATTR,tempValue2);

    return SUCCESS;
}

}
