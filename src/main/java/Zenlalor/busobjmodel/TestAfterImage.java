package Zenlalor.busobjmodel;

import PrineVel.BusinessObject;
import PrineVel.CxObjectContainer;

/**
 * This test class is used to test various aspects of the after image code
 */
 public class TestAfterImage
{
    public final static String copyrights1 = "Licensed Material - Property of IBM "
            + "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
            + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
            + "US Government Users Restricted Rights - Use, duplication or"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public final static String copyrights = "Licensed Material - Property of IBM "
                               + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
							   + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
							   + "US Government Users Restricted Rights - Use, duplication or"
                   + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    private TestBusObjModel theParent;
    /**
     * tModel supplies printout and the PASSED and FAILED results that every test returns.
     */
    public TestAfterImage(TestBusObjModel tModel)
    {
        theParent = tModel;
    }
	
	/**
	 * Test checks the action object for a single level nesting when only one child is present
	 * and the primary keys of the old and the new child do not match
	 */
	public int testSingleChild()
	{
		BusinessObject test1 = null, test3 = null, test2 = null ;
		BusinessObject testChild1 = null, testChild2 = null, testChild3 = null, testChild4 = null ;
		try
		{
		    test1 = new BusinessObject("TestSpec");
		    test1.setAttrValue(0, Integer.toString(0));
		    test2 = new BusinessObject("TestSpec");
		    test2.setAttrValue(0, Integer.toString(0));
		    testChild1 = new BusinessObject("OBJECTSTRING");
		    testChild1.setAttrValue(0, Integer.toString(0));
		    testChild2 = new BusinessObject("OBJECTSTRING");
		    testChild2.setAttrValue(0, Integer.toString(1));
		    // The old image holds child key 0 and the new image holds child key 1, so the keys do
		    // not match.
		    test1.setAttrValue(7, testChild1);
		    test2.setAttrValue(7, testChild2);
		    // Expected after image: parent verb Update, key 0 child as Create and key 1 child as
		    // Delete, both under attribute 7.
		    test3 = new BusinessObject("TestSpec");
		    test3.setVerb("Update");
		    test3.setAttrValue(0, Integer.toString(0));
		    testChild3 = new BusinessObject("OBJECTSTRING");
		    testChild3.setVerb("Create");
		    testChild3.setAttrValue(0, Integer.toString(0));
		    testChild4 = new BusinessObject("OBJECTSTRING");
		    testChild4.setVerb("Delete");
		    testChild4.setAttrValue(0, Integer.toString(1));
		    test3.setAttrValue(7, testChild3);
		    test3.setAttrValue(7, testChild4);
		}
		catch (Exception e) 
		{
		   theParent.printout("Could Not run the test as intialization failed");
		   return theParent.FAILED;
		}
		try
		{
			// The return value is ignored and the check below reads test1, so this call is
			// expected to rewrite test1 in place.
			test1.createActionObject(test2);
		}
		catch(Exception e)
		{
			theParent.printout("Failed in the test");
			e.printStackTrace();
			return theParent.FAILED;
		}
		try
		{
			// Compares against the hand-built expected object in test3; any exception counts as a
			// failure.
			boolean testResult = test1.equals(test3);
			if ( testResult )
				return theParent.PASSED;
			else
			{
			   theParent.printout("Failed as the expected object is not created ");
				return theParent.FAILED;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			theParent.printout("Failed in test");
			return theParent.FAILED;
		}
	}
	
	/**
	 * Test checks for the after image generation of taking all the primary keys and checks for the
	 * following conditions:
	 * 1. Checks for multiple delete verbs in the after image
	 * 2. checks for multiple update verbs in the after image
	 * 3. Checks for multiple create verbs in the after image
	 */
	public int testAfterImageWithManyInContainer()
	{
		BusinessObject test1 = null, test2 = null , test3 = null;
		BusinessObject testChild1 = null, testChild2 = null, testChild3 = null ;
		try
		{
		    test1 = new BusinessObject("TestSpec");
		    test1.setAttrValue(0, Integer.toString(0));
	            // Old image children carry keys 0 through 9.
	            for(int i = 0; i < 10; i++ )
			    {
			        testChild1 = new BusinessObject("OBJECTSTRING");
				testChild1.setAttrValue(0, Integer.toString(i));
				test1.setAttrValue(7,testChild1);
		    }
			test2 = new BusinessObject("TestSpec");
			test2.setAttrValue(0, Integer.toString(0));
			// New image children carry keys 5, 7, 9, 11 and 13.
			for(int i = 5; i < 14; i+=2 )
			{
			    testChild2 = new BusinessObject("OBJECTSTRING");
			    testChild2.setAttrValue(0,Integer.toString(i));
				test2.setAttrValue(7,testChild2);
			}
			test3 = new BusinessObject("TestSpec");
			test3.setVerb("Update");
			test3.setAttrValue(0, Integer.toString(0));
			// Expected children: keys 0-4, 6 and 8 as Create, keys 5, 7 and 9 as Update, then keys
			// 11 and 13 as Delete, twelve in all.
			for(int i = 0; i < 12; i++)
			{
			    testChild3 = new BusinessObject("OBJECTSTRING");
				if (i < 10)
				{
                    testChild3.setAttrValue(0, Integer.toString(i));
					// For i from 0 to 4 and for 6 and 8 this condition fails, so the else branch
					// marks the child Create.
					if ( (i >= 5) && ( i != 6) && ( i != 8) )
					{
					    if ( i == 5 || i == 7 || i == 9)
					    {
					        testChild3.setVerb("Update");
					    }
					}
					else
					{
					    testChild3.setVerb("Create");
					}
					test3.setAttrValue(7, testChild3);
				}
				// For i of 10 and 11, i+1 and i+2 both give keys 11 and 13, the keys found only in
				// the new image.
				if ( i == 10 )
				{
				    testChild3.setAttrValue(0, Integer.toString(i+1));
					testChild3.setVerb("Delete");
					test3.setAttrValue(7, testChild3);
				}
				if ( i == 11 )
				{
				       testChild3.setAttrValue(0, Integer.toString(i+2));
					testChild3.setVerb("Delete");
					test3.setAttrValue(7, testChild3);
				}
		    }
		}
		catch (Exception e) 
		{
		    theParent.printout("Could not run the test as initialization failed");
		    e.printStackTrace();
		    return theParent.FAILED;
		}
		try
		{
			test1.createActionObject(test2);
        }
        catch(Exception e)
        {
             theParent.printout("Failed in the test");
             e.printStackTrace();
             return theParent.FAILED;
        }
		try
		{
			boolean testResult = test1.equals(test3);
			if ( testResult )
				return theParent.PASSED;
			else
			{
			    theParent.printout("Failed as the expected object is not created ");
				return theParent.FAILED;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			theParent.printout("Failed in test");
			return theParent.FAILED;
		}
	}
	
	/**
	 * This test checks the action object built from a delta business object
	 * whose lone child container is also marked as delta
	 */
	public int testDeltaWithSingleChild()
	{
		return testDeltaWithChildFlag(0);
	}
	
	/**
	 * This test is for a delta business object whose lone child container is not marked as delta
	 */
	public int testDeltaWithSingleChildContainerAfterImage()
	{
		return testDeltaWithChildFlag(1);
	}
	
	/**
	 * This test is for after image test with single child container when the
	 * primary keys are not set for the child
	 */
	public int testDeltaWithNoPrimaryKeysInChild()
	{
	    return testDeltaWithChildFlag(2);
	}
	
	/**
	 * flag 0: child container marked as delta, 1: child container not marked as delta,
	 * 2: no primary key set in the new child
	 */
	private int testDeltaWithChildFlag(int flag)
	{
		BusinessObject test1 = null, test2 = null, test3 = null ; 
		BusinessObject testChild1 = null, testChild2 = null, testChild3 = null, testChild4 = null;
            try
		{
		    test1 = new BusinessObject("TestSpec");
		    test1.setAttrValue(0, Integer.toString(0));
			test2 = new BusinessObject("TestSpec");
			// The new image is delta, so createActionObjectFromDelta below builds the action
			// object from it.
			test2.setDelta(true);
			test2.setAttrValue(0, Integer.toString(0));
			testChild1 = new BusinessObject("OBJECTSTRING");
			testChild1.setAttrValue(0, Integer.toString(0));
			testChild2 = new BusinessObject("OBJECTSTRING");
			// Flag 2 leaves the new child without a primary key.
			if ( flag != 2 )
			    testChild2.setAttrValue(0, Integer.toString(1));
			test1.setAttrValue(7, testChild1);
			test2.setAttrValue(7, testChild2);
			// Only flag 0 marks the child container itself as delta; the cast is needed because
			// getAttrValue returns the container as an Object.
			if ( flag == 0 )
				((CxObjectContainer)test2.getAttrValue(7)).setDelta(true);
			test3 = new BusinessObject("TestSpec");
			test3.setVerb("Update");
			test3.setAttrValue(0, Integer.toString(0));
			testChild3 = new BusinessObject("OBJECTSTRING");
			// The expected key 0 child has no verb for flag 0 and Delete for flags 1 and 2.
			if ( flag == 1 || flag == 2)
				testChild3.setVerb("Delete");
			testChild3.setAttrValue(0, Integer.toString(0));
			testChild4 = new BusinessObject("OBJECTSTRING");
			testChild4.setVerb("Create");
			// The expected new child is Create, with key 1 unless the flag is 2.
			if ( flag != 2 )
			    testChild4.setAttrValue(0, Integer.toString(1));
			test3.setAttrValue(7, testChild3);
			test3.setAttrValue(7, testChild4);
		}
		catch (Exception e) 
		{
		   theParent.printout("Could Not run the test as intialization failed");
		   return theParent.FAILED;
		}
		try
		{
			test1.createActionObjectFromDelta(test2);
		}
		catch(Exception e)
		{
			theParent.printout("Failed in the test");
			e.printStackTrace();
			return theParent.FAILED;
		}
		try
		{
			boolean testResult = test1.equals(test3);
			if ( testResult )
				return theParent.PASSED;
			else
			{
				theParent.printout("Failed as the expected object is not created ");
				return theParent.FAILED;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			theParent.printout("Failed in test");
			return theParent.FAILED;
		}
	}
}
