/*
 * Fills a business object graph with placeholder values through reflection. initializeBO reads the
 * JavaBeans properties declared on the object's own class and passes primitive setters to
 * initializePrimitiveType. It sets most String properties to "CxIgnore" and recurses through
 * getters into nested objects and array elements. Any reflective failure becomes a
 * BOUtilitiesException naming the property involved. When introspection itself fails, the name is
 * empty.
 */
package com.ibm.wbia.was;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This class is a collection of utilities for Business Object instances. Each
 * utility in the class is independent and functions on the instance that is
 * passed to the utility. Any static methods that are defined must, therefore,
 * be thread-safe.
 */


public class BusinessObjectUtilities implements Serializable {

    private static final String copyright = "(C) Copyright IBM Corporation 2003.";
    /**
     * An empty argument list, used to invoke no-argument getters.
     */
    private static Object[] getterArgs = {};
    /**
     * The single argument passed to String setters, so every eligible String property ends up as
     * "CxIgnore".
     */
    private static Object[] ignoreArgs = {"CxIgnore"};
    
    /**
     * String properties with these names, matched ignoring case, are never overwritten.
     */
    private static final String VERSION = "version";
    private static final String VERB = "verb";
    private static final String DELTA = "delta";
    private static final String SIZE = "size";
    private static final String EMPTY_STRING = "";
/**
 * This exception is thrown to indicate that an attempt to access
 * a Business Object instance has failed. The property name for
 * which the failure occured can be obtained from the getPropertyName
 * method.
 */
public static class BOUtilitiesException extends Exception
{
	/**
	 * Holds the property name given at construction; the exception has no message of its own.
	 */
	private String propertyName;
/**
 * Creates the exception for the given property name.
 * 
 * @param aPropertyName java.lang.String
 */
public BOUtilitiesException(String aPropertyName) {
	super();
	propertyName = aPropertyName;
}
/**
 * Getter method for the Business Object property that could
 * not be accessed.
 * 
 * @return java.lang.String
 */
public String getPropertyName() {
	return propertyName;
}
/**
 * Setter method for the Business Object property that could
 * not be accessed. Subsequent calls to getPropertyName will
 * return the new value.
 * 
 * @param aPropertyName java.lang.String
 */
public void setPropertyName(String aPropertyName) {
	propertyName = aPropertyName;
}
}
/**
 * Null input and Class objects return unchanged. Every other object is changed in place through
 * its setters.
 */
public static void initializeBO(Object bo)
throws BOUtilitiesException {
	
	if (bo == null)
		return;
			
	try {
		Class               boClass = bo.getClass();
		if (boClass == null)
			return;
		if (boClass.equals(Class.class))
			return;
		Class               boSuperClass = boClass.getSuperclass();
		PropertyDescriptor[] pd = null;
		BeanInfo            info = null;
		// Passing the superclass as the stop class limits introspection to properties declared on
		// bo's own class. For a class that directly extends Object, this also leaves out getClass.
		if (boSuperClass != null)
			info = Introspector.getBeanInfo(boClass, boSuperClass);
		else
		    info = Introspector.getBeanInfo(boClass);
		if (info == null)
			throw new BOUtilitiesException("");
	
		pd = info.getPropertyDescriptors();
	
		for (int i=0; i < pd.length; i++) {
			String	pname = pd[i].getName();
			Class	pclass = pd[i].getPropertyType();
			Method	pwritem = pd[i].getWriteMethod();
			Method	preadm = null;
			// Primitive properties are written even when they have no getter.
			// initializePrimitiveType returns at once when there is no setter.
			if (pclass.isPrimitive()) {
				initializePrimitiveType(bo, pclass, pwritem, pname);
			}
			else if (pclass.equals(String.class)) {
				try {
			 	if (!pname.equalsIgnoreCase(VERSION) &&
				    !pname.equalsIgnoreCase(DELTA) &&
				    !pname.equalsIgnoreCase(SIZE) &&
				    !pname.equalsIgnoreCase(VERB)) {
				    		// Read-only String properties are skipped.
				    		if (pwritem != null)
				    			pwritem.invoke(bo, ignoreArgs);
				}
				} 
	 		catch (IllegalAccessException e) {
						throw new BOUtilitiesException(pname);
			    } 
	    	catch (InvocationTargetException e) {
		    	   		throw new BOUtilitiesException(pname);
	 		    	}
			}
			else {
				preadm = pd[i].getReadMethod();
				if (pclass.isArray()) {
					try {
						if (preadm != null) {
							Object property = preadm.invoke(bo, getterArgs);
							// A null array counts as length 0, so nothing in it is visited. Null
							// elements return at once from the recursive call.
							int arraySize = (property == null) ? 0 : Array.getLength(property);
							for (int j=0; j<arraySize; j++) {
								Object arrayElement = Array.get(property, j);
								if (arrayElement != null && arrayElement.getClass().isPrimitive())
									throw new BOUtilitiesException(pname);
								initializeBO(arrayElement);
							}
						}
					}
					catch (IllegalAccessException e) {
								throw new BusinessObjectUtilities.BOUtilitiesException(pname);
					} 
					catch (InvocationTargetException e) {
								throw new BusinessObjectUtilities.BOUtilitiesException(pname);
					}
				}
				else {
					try {
						if (preadm != null) {
							Object property = preadm.invoke(bo, getterArgs);
							// The getter's result is initialized in place. A property whose getter
							// returns null stays null, since no setter is called for it.
							initializeBO(property);
						}
					}
					catch (IllegalAccessException e) {
								throw new BusinessObjectUtilities.BOUtilitiesException(pname);
					} 
					catch (InvocationTargetException e) {
								throw new BusinessObjectUtilities.BOUtilitiesException(pname);
					}
				}
			}
		}
	}
	catch (IntrospectionException e) {
		throw new BOUtilitiesException("");
	}
	return;
}

/**
 * Only int, float and double are written; boolean, long, short, byte and char properties keep
 * their values.
 */
private static void initializePrimitiveType(Object bo, Class pclass, Method pwritem, String pname)
throws BOUtilitiesException {
	
	try {
		if (pwritem == null)
			return;
		if (pclass.equals(Integer.TYPE)) {
			// Integer.MIN_VALUE is -2147483648, the most negative int.
			Object [] args = {new Integer(Integer.MIN_VALUE)};
			pwritem.invoke(bo, args);
		}
		else if (pclass.equals(Float.TYPE)) {
			// Float.MIN_VALUE and Double.MIN_VALUE are the smallest positive values, not the most
			// negative ones, so these properties end up just above zero.
			Object [] args = {new Float(Float.MIN_VALUE)};
			pwritem.invoke(bo, args);
		}
		else if (pclass.equals(Double.TYPE)) {
			Object [] args = {new Double(Double.MIN_VALUE)};
			pwritem.invoke(bo, args);
		}
	}
	catch (IllegalAccessException e) {
		// The reflective cause is dropped; only the property name reaches the caller.
		throw new BOUtilitiesException(pname);
	} 
	catch (InvocationTargetException e) {
		throw new BOUtilitiesException(pname);
	}
}

}
