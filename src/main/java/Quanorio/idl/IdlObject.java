package Quanorio.idl;

import PrideTia.IReposConnector;

import foundation.Result;
import foundation.Testsystem;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A generic IDL object
 */
public class IdlObject 
{
    public static final String copyrights1 = "Licensed Material - Property of ExampleCo " +
				  "ExampleCo(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
                                  "(C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. " +
                                  "US Government Users Restricted Rights - Use, duplication or"+
                                  "disclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";

	
    public static final String copyrights = "Licensed Material - Property " +
									        "of ExampleCo ExampleCo(R) ValreDor(R) Servers(R) " +
                                            "Version 4.0.1, 5724-C10. (C) Copyright ExampleCo " +
                                            "Corp. 1997-2002 - All Rights Reserved. US " +
                                            "Government Users Restricted Rights - Use, " +
                                            "duplication ordisclosure restricted by GSA " +
                                            "ADP Schedule Contract with ExampleCo Corp.";


    public static void main(String[] args)
    {
    }


	/**
	* Compare a IDL object's return values against a Hashtable of expected values.
	* @param result The test result object that holds the actual results
	* @param htResult The hashtable holding the expected values.
	* The hashtable keys are the same as the test result objects object members to be
	* compared.
	* @return The test result object; its actual and baseline are Boolean true if the
	* test values all matched, otherwise the actual and expected hashtables.
	*/
    
    public Result equals(Result result, Hashtable htResult)
    {
    	// Compares each expected key against the actual object, by no-argument interface getter
    	// when one exists, otherwise by declared field. The baseline and actual of the returned
    	// result are both Boolean true when all match, otherwise the mismatch table and the
    	// expected table.
    	boolean bEquals = true;
    	boolean bContinue = false;
    	Class c = null;
    	Class[] cInterfaces = null;
    	Object[] oArgs = null;
	  Object oParam = null;
	  Method[] m = null;
	  Hashtable htActual = new Hashtable();
	  Field[] fieldsArray = null;

    	try 
    	{
    		c = result.actual.getClass();
	        cInterfaces = c.getInterfaces();
	        fieldsArray = c.getDeclaredFields();

    		// Only the methods of the last interface are kept in m. A class with no interfaces
    		// leaves m null, which sends every key to the field branch below.
    		for (int i = 0; i < cInterfaces.length; i ++)
    		{
    			m = cInterfaces[i].getMethods();
    		}
    		Enumeration e = htResult.keys();
    		while(e.hasMoreElements())
    		{
    			oParam = e.nextElement();
    			bContinue = false;
					if (m != null) {	//the result is an interface
	    			for (int iMethods = 0; iMethods < m.length; iMethods ++)
	    			{
	    				Method mInvoke = m[iMethods];
		    			// bContinue makes the first method whose name equals the key the only one
		    			// used for that key.
		    			if (bContinue == false && (oParam.equals(mInvoke.getName())))
		    			{
								// Void methods have no value to compare, so keys naming them are
								// ignored.
								if ((mInvoke.getReturnType().getName()).equals("void") == false) {
		    					// oArgs is null, so only methods that take no arguments can be
		    					// invoked here.
		    					if ((mInvoke.invoke(result.actual, oArgs).equals(htResult.get(oParam))) == false)
		    					{
		    						String sActualClass = mInvoke.invoke(result.actual, oArgs).getClass().getName();
		    						String sBaselineClass = htResult.get(oParam).getClass().getName();
		    	    		htActual.put(oParam, mInvoke.invoke(result.actual, oArgs));
		    	    		if (sActualClass.equals(sBaselineClass))
		    	    		{ 
		    	    			//they don't ahve a method 'equals' to
		    					//compare value vs. instance and thus return 'FALSE'
		    	    			bEquals = false;
		    	    		} else if (sActualClass.equals("java.lang.Integer") && sBaselineClass.equals("java.lang.String")) {
										// An Integer actual is compared against a String baseline
										// by parsing it, e.g. actual 5 and expected "5" count as
										// equal. A non-numeric baseline throws
										// NumberFormatException and lands in the catch.
										bEquals = bEquals && (mInvoke.invoke(result.actual, oArgs).equals(new Integer((String)htResult.get(oParam)))); //compare of translated result
									} else if (!mInvoke.invoke(result.actual, oArgs).toString().equals(htResult.get(oParam).toString())) {
										// Other classes are compared by their text, e.g. actual true and expected "true".
										bEquals = false;
									}
		    	    	}
		    	    	bContinue = true;
							}		
		    		}
	    		}
				} else { //the result is an entity
					for (int iFields = 0; iFields < fieldsArray.length; iFields ++) {
						Field f = fieldsArray[iFields];
						if (bContinue == false && oParam.equals(f.getName())) {								
	      			if ((f.get(result.actual).equals(htResult.get(oParam))) == false) {
								Object o = null;
	      				htActual.put(oParam, f.get(result.actual));
	      				bEquals = false;
			      	}
			      	bContinue = true;
						}
					}
			    	
				}
    		}
    		//if any method / field returned an result other than what was expected then return the
        //hashtable containing actual result instead of the boolean result
    		if (bEquals == false) {
					result.actual = htActual;
					result.baseline = htResult;
    		} else {
					result.actual = new Boolean(bEquals);
					result.baseline = new Boolean(true);
    		}
    		return result;
    	}
    	catch (Exception e)
    	{
				
    			// After the handler runs, actual holds whatever mismatches were recorded before
    			// the exception.
    			result = Testsystem.ErrorHandler(e, result);
					result.baseline = htResult;
					result.actual = htActual;
    		return result;
    	}    		
    }


	/**
	*	Iterate over the contents of an Enumeration class.
	*/
    public Hashtable enumerationEquals(Result result, Hashtable htResult)
    {
    	// Walks an IDL enumeration through its IhasMoreElements and InextElement methods. Returns
    	// each element's Iname, or the element itself, mapped to whether it appears among the
    	// expected values. Returns null on any exception.
    	boolean bEquals = true;
    	Class c = null;
    	Class cEnumeratedItem = null;
    	Class[] cInterfaces = null;
    	Object[] oArgs = null;
    	Method[] m = null;
    	Method mHasMoreElements = null;
    	Method mNextElement = null;
    	Result rTemp = null;
    	Object oElement = null;
    	Hashtable htTempResult = new Hashtable();
    	
    	try
    	{
    		c = result.actual.getClass();
	        cInterfaces = c.getInterfaces();
    		// If either method is missing from every interface it stays null, and the invoke below
    		// throws into the catch.
    		for (int i = 0; i < cInterfaces.length; i ++)
    		{
    			m = cInterfaces[i].getMethods();
    			for (int j = 0; j < m.length; j ++)
    			{
    				if ((m[j].getName()).equals("IhasMoreElements"))
    				{
    					mHasMoreElements = m[j];
    				}
    				if ((m[j].getName()).equals("InextElement")) 
    				{
    					mNextElement = m[j];
    				}
    			}
    		}

			//iterate across the Enumeration and store all the elements in a vector
    		Vector v = new Vector();
    		while (mHasMoreElements.invoke(result.actual, oArgs).equals(new Boolean(true)) == true)
    		{
    			v.addElement(mNextElement.invoke(result.actual, oArgs));
    		}
    		
    		//if the size of the collection returned by the Enumeration doesn't match the size 
    		//of the hashtable of expected values then we have a problem
    		if ((v.size()) == htResult.size()) 
    		{
    			Class[] cParams = null;
    			Method mName = null;
    			// The first element's class decides the Iname lookup for all elements. With both
    			// sides empty, elementAt(0) throws and the method returns null.
    			cEnumeratedItem = (v.elementAt(0)).getClass();
    			mName = getMethod("Iname", cEnumeratedItem, cParams);
    			for (int i = 0; i < v.size(); i ++)
    			{
    				oElement = null;
    				if (mName != null)
    				{
    					oElement = mName.invoke(v.elementAt(i), cParams);
    				}
    				else //some enumerations are just Strings :-)
    				{
    					oElement = v.elementAt(i);
    				}
    				// contains() searches the expected values, not the keys.
    				if (htResult.contains(oElement) == true) //do any of the expected result values match
    				{                                        //the actual result values?
		    				bEquals = true;
    				}
    				else
    				{
    					bEquals = false;
    				}
	    	    		// Elements with the same name share one entry, so the last one decides its
	    	    		// Boolean.
	    	    		htTempResult.put(oElement,new Boolean(bEquals));
    			}
    			return htTempResult;
								
    		}
    		else
    		{
    			// On a count mismatch only the two sizes are returned, e.g. 3 expected and 2
    			// actual gives baseline=3, actual=2.
    			htTempResult.put("baseline", new Integer(htResult.size()));
    			htTempResult.put("actual", new Integer(v.size()));
    			return htTempResult;
    		}
    	}
    	
    	catch (Exception e)
    	{
   			result = Testsystem.ErrorHandler(e, result);
    		return null;
    	}    		
    }
    
    
    /**
	 * Uses Java reflection to obtain the Method object
	 * @param sName A String containing the name of the method to extract
	 * @param c A class type containing the method
	 * @return A Method object instance, or null if none was found
	 */
    public Method getMethod(String sName, Class c, Class[] cParameters)
    {
		// Looks only at methods declared on c and on its immediate superclass, not further
		// ancestors. A null cParameters matches a method with no parameters.
		Class cSuperclass = null;
    	try
    	{
    		return c.getDeclaredMethod(sName, cParameters);
    	}
    	catch(NoSuchMethodException e) //look in superclass
    	{
    		cSuperclass = c.getSuperclass();
    		if (cSuperclass != null)
    		{
    			try
    			{
    				return cSuperclass.getDeclaredMethod(sName, cParameters);
    			}
    			catch (NoSuchMethodException eTriedAgain)
    			{
    				return null;
    			}
    		}
    		return null;
    	}
    }


	public IReposConnector createReposConnector (String sVersion, String sIsConfigured,
															String sListenQueue, String sSendQueue) {
		return null;
	}

}
