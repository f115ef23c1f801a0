package Collaboration;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxObject;
import PrineVel.CxObjectContainer;
import PrineVel.CxVector;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.UnknownAttributeException;
import PrineVel.Exceptions.UnsupportedAttributeTypeException;

import java.util.Enumeration;

/**
 * Wraps a CxObjectContainer and delegates every operation to it. Only getLastIndex tolerates a
 * null container; every other method dereferences it directly.
 */
public class BusObjArray 
{
  private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  private CxObjectContainer container;

  public BusObjArray(CxObjectContainer container0)
  {
    this.container = container0;
  }



  /**
   * Removes the first occurrence of this element from the array.
   * This element is determined by the equals method from the BusObj object.
   * @param element The element to remove.
   */
  public void removeElement(BusObj element)
    throws CollaborationException
  {
    try {
      // Matching is done on the wrapped content, so the container's own equality decides which
      // entry goes. A null element throws NullPointerException before the container is reached.
      container.removeObject(element._getContent());
    } catch(CxObjectInvalidAttrException ce) {
      // The checked container exception is rewrapped with its message under "AttributeException",
      // so callers handle a single exception type.
      throw new CollaborationException("AttributeException",ce.getMessage());
    }
  }


  /**
   * Removes an element at a specified index.
   * @param index The index of the element to remove.
   */
  public void removeElementAt(int index)
    throws CollaborationException
  {
    try {
      container.removeObjectAt(index);
    } catch(CxObjectInvalidAttrException ce) {
      throw new CollaborationException("AttributeException",ce.getMessage());
    }
  }



  /**
   * Adds an element to this array.
   * @param element The element to add to the array.
   */
  public void addElement(BusObj element)
    throws CollaborationException
  {
    try {
      container.insertObject(element._getContent());
    } catch(CxObjectInvalidAttrException ce) {
      throw new CollaborationException("AttributeException",ce.getMessage());
    }
  }



  /**
   * Sets the element at the specified index of this array.
   * @param index The specified index.
   * @param element The element to set at the specified index in the array.
   */
  public void setElementAt(int index, BusObj element)
    throws CollaborationException
  {
    try {
      container.setObject(index,element._getContent());
    } catch(CxObjectInvalidAttrException ce) {
      throw new CollaborationException("AttributeException",ce.getMessage());
    }
  }



  /**
   * Removes all the elements from this array.
   */
  public void removeAllElements()
  {
    container.removeAllObjects();
  }



  /**
   * Retrieves the element at the specified index in this array.
   * @return An element at the specified index in this array.
   * @param index The index of the element to retrieve.
   * @exception CollaborationException if the index is out of range
   */
  public BusObj elementAt(int index)
    throws CollaborationException
  {
    int size=container.getObjectCount();

    // Bounds are checked here, before the container is touched. A negative or past-end index
    // always yields CollaborationException.
    if (index < 0 || index >= size)
    {
      throw new CollaborationException("AttributeException", CxContext.msgs.generateMsg(103, 6, new Integer(index).toString()));
    }

    //get cxObject from container and typecast to businessObject
    BusinessObject busObjContent=null;
    CxObject cxobjContent = container.getObject(index);
    // An empty slot returns null rather than a wrapper.
    if(cxobjContent!=null)
    {
      // Any non-null entry that is not a BusinessObject makes this cast throw ClassCastException.
      busObjContent = (BusinessObject)cxobjContent;
      return new BusObj(busObjContent);
    }
    return null;
  }



  public BusObjArray duplicate()
  {
    CxObjectContainer newContainer = (CxObjectContainer)container.clone();
    return new BusObjArray(newContainer);
  }



  public boolean equals(BusObjArray container2)
  {
    // This overloads rather than overrides Object.equals. Collections and callers holding an
    // Object reference will not reach it.
    return container.equals(container2._getContainer());
  }



  public String toString()
  {
    Object item = null;
    CxObjectContainer newContainer = null;
    String itemNumStr = null;
    String dumpStr = "";
    Enumeration objectList = container.getObjectList();


    // Numbering starts at 1, and the number is prepended with no separator, e.g. "1" followed by
    // the dump. Nested containers recurse with their own numbering from 1. Entries of any other
    // type add nothing but still use up a number.
    int counter = 1;
    while(objectList.hasMoreElements())
    {
      itemNumStr = new Integer(counter).toString();
      item = objectList.nextElement();
      if (item instanceof BusinessObject)
      {
        BusinessObject busObj = (BusinessObject)item;

        // concat the current string with the dump of the returned business object
        dumpStr = dumpStr.concat(itemNumStr);
        dumpStr = dumpStr.concat(busObj.dump());
      }

      else
        if (item instanceof CxObjectContainer)
        {
          BusObjArray newList = new BusObjArray((CxObjectContainer)item);
          dumpStr = dumpStr.concat("Element ").concat(itemNumStr).concat("is a Container.");
          dumpStr = dumpStr.concat(newList.toString());
        }

      counter++;
    }

    return dumpStr;
  }



  public int size()
  {
    return container.getObjectCount();
  }




  /**
  * Returns the last index set in the container.
  * @return The last index set, 0 if there is no container.
  */
  public int getLastIndex()
  {
    int result;

    // The only null-container guard in the class; an absent container reports 0.
    if (container == null)
      result = 0;
    else
      result = container.getLastIndex();
    return result;
  }




  public BusObj[] getElements()
    throws CollaborationException
  {
    // The array is sized from the count up front, so the enumeration must yield exactly that many
    // entries. Each entry must also be a BusinessObject.
    BusObj[] elements = new BusObj[container.getObjectCount()];

    int index = 0;
    Enumeration objectList = container.getObjectList();
    while(objectList.hasMoreElements())
    {
      elements[index] = new BusObj((BusinessObject)objectList.nextElement());
      index++;
    }

    return elements;
  }


  public Enumeration getObjectList()
  {
    return container.getObjectList();
  }

  /**
  * Returns `true` if the array is a delta object.
  */
  public boolean isArrayDelta()
  {
    return container.isDelta();
  }


  public void setArrayToDelta(boolean _isDelta)
  {
    container.setDelta(_isDelta);
  }


  /**
   * Swaps the element at fromIndex with the element at toIndex.
   * @param fromIndex index of first element.
   * @param toIndex index of second element.
   * @exception CollaborationException if an element cannot be set
   */
  public void swap(int fromIndex, int toIndex)
    throws CollaborationException
  {
    CxObject fromObj, toObj;

    // Both entries are read before either is written, so swapping an index with itself leaves the
    // array unchanged. Unlike elementAt, indexes are not range-checked here.
    try 
    {
      fromObj = container.getObject(fromIndex);
      toObj = container.getObject(toIndex);
      container.setObject(fromIndex, toObj);
      container.setObject(toIndex, fromObj);
    }
    catch (CxObjectInvalidAttrException e)
    {
      throw new CollaborationException("AttributeException",e.getMessage());
    }
  }

  /**
   * Returns the maximum value matching the particular attribute.
   * Attribute type must be string, MIME, integer, float or double.
   * If the attribute name passed does not exist in the container,
   * UnknownAttributeException is thrown.
   * If the attribute type is not supported,
   * an UnsupportedAttributeType exception is thrown.
   * If this array is empty, then it returns null.
   * @param attrName the name of the attribute.
   */
  public String max(String attrName)
    throws UnknownAttributeException, UnsupportedAttributeTypeException
  {
    CxVector maxVect = getMaxBusinessObjects(attrName);

    if (maxVect == null)
      return null;
    else if (maxVect.size() == 0)
      return null;
    else
    {
      String retValue = null;
      try
      {
        // With ties, the value is read from the first tied object in container order.
        retValue = (String)((BusObj)(maxVect.elementAt(0))).get(attrName);
      }
      catch (CollaborationException e)
      {
        // don't worry, it can't happen as get will not be called for any invalid attribute -- max will through the exception earlier.
      }

      return retValue;
    }
  }

  
  /**
   *  Helper function to get the vector of the BusObjs that needs to be returned. 
   *  See max(String)
   */  
  private CxVector getMaxBusinessObjects(String attrName)
    throws UnknownAttributeException, UnsupportedAttributeTypeException
  {
    // A null name is reported as an unknown attribute before any type lookup.
    if (attrName == null)
    {
    	CxExceptionObject excpObj = CxContext.msgs.generateMsg(11077, 6, "BusObjArray.max", "null", container.getTheSpec().getName());
    	throw new UnknownAttributeException("AttributeException",excpObj.getMsg());
    }

    BusinessObject theBusObj = null;    
    String value = null;  // Temp string holder for attr value
  
    //Module Variable
    String maxStrValue = null;
    // Numeric maxima start at the lowest representable value so the first real value always
    // replaces or ties it. Float.MIN_VALUE is the smallest positive float, which is why the
    // negated MAX_VALUE is used.
    int maxIntValue = Integer.MIN_VALUE;
    float maxFltValue = -Float.MAX_VALUE;
    double maxDblValue = -Double.MAX_VALUE;
  
    CxVector maxVect = new CxVector();       
    boolean nullFlag = true;
    int count = container.getObjectCount();    
    // The type check runs before the scan, so an unknown or unsupported attribute throws even when
    // the array is empty.
    int type = checkIfSupportedByMaxMin(attrName);
    
    /* If the attr type is string (5) or MIME (7), set maxStrValue
     * to the first non-null value of this attr in the container.
     */
    if(type == 5 || type == 7)
    {
		// Strings have no lowest sentinel, so the maximum is seeded with the first non-null
		// value. An object without the attribute is skipped, as in the scan below.
		for(int i=0; i<count && maxStrValue==null; i++)
		{
			theBusObj = (BusinessObject) container.getObject(i);
			try
			{
				maxStrValue = (String) theBusObj.getAttrValue(attrName);
			}
			catch (CxObjectNoSuchAttributeException e)
			{
				// Do nothing
			}
		}
    }
	    
    // Objects whose attribute is missing or null are skipped. The seeding object compares equal to
    // itself here, so it enters the result as a tie.
    for (int i=0; i < count; i++)
    {
      theBusObj = (BusinessObject) container.getObject(i);
      try
      {
      	value = (String) theBusObj.getAttrValue(attrName);
      	if(value!= null)
      	{
      	    nullFlag=false; // Found at least one object with that attribute that has a non-null value.
      	}
      	else
      	{
      		continue;
      	}
      }
      catch (CxObjectNoSuchAttributeException e)
      {
      	// Skip objects without this attribute
      	 continue;
      }      
      
      try
      {      
         switch (type)
         {
            case 2 : // integer
            {            	
               // Values are parsed from their String form. A non-numeric string throws
               // NumberFormatException, which is not caught in this method.
               int intValue = Integer.valueOf(value).intValue();
               
               // A strictly larger value restarts the list, and an equal one appends, so ties keep
               // container order. Values 3, 5, 5 give the second and third objects.
               if(maxIntValue < intValue)
               {
                  maxIntValue = intValue;
                  maxVect.removeAllElements();   
                  maxVect.addElement(new BusObj(theBusObj));
               }
               else if (maxIntValue == intValue)
               {
                  maxVect.addElement(new BusObj(theBusObj));
               }
               
               break;
            }
            case 3: // float
            {
              float fltValue = Float.valueOf(value).floatValue();
               // Comparisons with NaN are always false, so a NaN value never enters the result.
               if (maxFltValue <fltValue)
               {
                  maxFltValue = fltValue;
             
                  maxVect.removeAllElements();
                  maxVect.addElement(new BusObj(theBusObj));
               }
               else if (maxFltValue == fltValue)
               {
                  maxVect.addElement(new BusObj(theBusObj));
               }
               break;
            }   
            case 4: // double
            {
              double dblValue = Double.valueOf(value).doubleValue();
             
               if (maxDblValue < dblValue)
               {
                  maxDblValue = dblValue;                  
                  
                  maxVect.removeAllElements();
                  maxVect.addElement(new BusObj(theBusObj));
               }
               else if (maxDblValue == dblValue)
               {
                  maxVect.addElement(new BusObj(theBusObj));
               }                           
               break;
            }     
            case 5: // string
            case 7: // MIME
            {
               // String order is lexicographic by UTF-16 code unit, so "10" ranks below "9".
               if (maxStrValue.compareTo(value) < 0)
               {                   
                  maxStrValue = value;
                  
                  maxVect.removeAllElements();
                  maxVect.addElement(new BusObj(theBusObj));
               }
               else if (maxStrValue.compareTo(value) == 0)
               {
                  maxVect.addElement(new BusObj(theBusObj));
               }
               
               break;
            }                           
         }
      }
      catch(CollaborationException e)
      {
        // Will never reach here...so ignore...
      }
  }    
  // Never null here. It is empty when no object holds a non-null value.
  return maxVect;
  }
  
  /**
   * Returns all the BusObjs that are the maximum value(s) matching the particular attribute.
   * Is more appropriate over max(String) if the same value occurs more than once.
   * Attribute type must be string, MIME, integer, float or double.
   * If the attribute name passed does not exist in the container,
   * UnknownAttributeException is thrown.
   * If the attribute type is not supported,
   * an UnsupportedAttributeType exception is thrown.
   * If this array is empty, then it returns null.
   * @param attrName the name of the attribute.
   */

  public BusObj[] maxBusObjs(String attrName)
    throws UnknownAttributeException, UnsupportedAttributeTypeException
  {
    CxVector maxVect = getMaxBusinessObjects(attrName);

    // An empty result is reported to callers as null.
    if (maxVect == null)
      return null;
    else if (maxVect.size() == 0)
      return null;

    return convertToArray(maxVect);
  }

  public BusObjArray maxBusObjArray(String attrName)
    throws UnknownAttributeException, UnsupportedAttributeTypeException
  {
    BusObj[] busObjList = maxBusObjs(attrName);
    // The result container is built from the same spec as this array.
    BusObjArray retVal = new BusObjArray(new CxObjectContainer(container.getTheSpec()));
  
    // A null result becomes an empty array rather than null.
    int listLength = busObjList == null ? 0 : busObjList.length;
  
    try
    {
      for (int i=0; i<listLength; i++)
      {
        retVal.addElement(busObjList[i]);
      }
        
      return retVal;
    }
    catch (CollaborationException e)
    {
      // If an add fails, the elements added so far are returned.
      return retVal;
    }
  }

  /**
   * Passes null through; otherwise the array is sized exactly to the vector.
   */
  private BusObj[] convertToArray(CxVector retValue)
  {
    if (retValue == null)
      return null;
    else
    {
      int num = retValue.size();
      BusObj[] retValArr = new BusObj[num];
      retValue.copyInto(retValArr);
      return retValArr;
    }
  }
  
  /**
   * Returns the minimum value matching the particular attribute.
   * Attribute type must be string, MIME, integer, float or double.
   * If the attribute name passed does not exist in the container,
   * UnknownAttributeException is thrown.
   * If the attribute type is not supported,
   * an UnsupportedAttributeType exception is thrown.
   * If this array is empty, then it returns null.
   * @param attrName the name of the attribute.
   */
  public String min(String attrName)
    throws UnknownAttributeException, UnsupportedAttributeTypeException
  {
    // Mirrors max: tied objects are all collected, and the value comes from the first in container
    // order.
    CxVector minVect = getMinBusinessObjects(attrName);

    if (minVect == null)
      return null;
    else if (minVect.size() == 0)
      return null;
    else
    {
      String retValue = null;
      try
      {
        retValue = (String)((BusObj)(minVect.elementAt(0))).get(attrName);
      }
      catch (CollaborationException e)
      {
        // don't worry, it can't happen as get will not be called for any invalid attribute -- min will thrown the exception earlier.
      }

      return retValue;
    }
  }
  
  private CxVector getMinBusinessObjects(String attrName)
    throws UnknownAttributeException, UnsupportedAttributeTypeException
  {
    if (attrName == null)
    {
    	CxExceptionObject excpObj = CxContext.msgs.generateMsg(11077, 6, "BusObjArray.min", "null", container.getTheSpec().getName());
    	throw new UnknownAttributeException("AttributeException",excpObj.getMsg());
    }

    BusinessObject theBusObj = null;    
    String value = null;  // Temp string holder for attr value
  
    //Module Variable
    String minStrValue = null;
    // Minima start at the largest representable value so the first real value always replaces or
    // ties it.
    int minIntValue = Integer.MAX_VALUE;
    float minFltValue = Float.MAX_VALUE;
    double minDblValue = Double.MAX_VALUE;
  
    CxVector minVect = new CxVector();
    boolean nullFlag = true;
    
    int count = container.getObjectCount();
    int type = checkIfSupportedByMaxMin(attrName);
    
    /* If the attr type is string (5) or MIME (7), set minStrValue
     * to the first non-null value of this attr in the container.
     */
    if(type == 5 || type == 7)
    {
		// Strings are seeded with the first non-null value. An object without the attribute is
		// skipped.
		for(int i=0; i<count && minStrValue==null; i++)
		{
			theBusObj = (BusinessObject) container.getObject(i);
			try
			{
				minStrValue = (String) theBusObj.getAttrValue(attrName);
			}
			catch (CxObjectNoSuchAttributeException e)
			{
				// Do nothing
			}
		}
    }                
    
    for (int i=0; i < count; i++)
    {
      theBusObj = (BusinessObject) container.getObject(i);
      try
      {      	
      	value = (String) theBusObj.getAttrValue(attrName);
      	if(value!= null)
      	{
      	    nullFlag=false; // Found at least one object with that attribute that has a non-null value.
      	}
      	else
      	{
      		continue;
      	}
      }
      catch (CxObjectNoSuchAttributeException e)
      {
      	// Skip objects without this attribute
      	 continue;
      }       
             
      try
      { 	  
         switch (type)
         {
            case 2 : // integer
            {            	
              int intValue = Integer.valueOf(value).intValue();
               if(minIntValue > intValue)
               {
                  minIntValue = intValue;
                  minVect.removeAllElements();
                  minVect.addElement(new BusObj(theBusObj));
               }
               else if (minIntValue == intValue)
               {
                  minVect.addElement(new BusObj(theBusObj));
               }
               break;
            }
            case 3: // float
            {
              float fltValue = Float.valueOf(value).floatValue();
              if (minFltValue > fltValue)
              {
                 minFltValue = fltValue;
                
                 minVect.removeAllElements();
                 minVect.addElement(new BusObj(theBusObj));
              }
               else if (minFltValue == fltValue)
               {
                  minVect.addElement(new BusObj(theBusObj));
               }
               break;
            }   
            case 4: // double
            {
              double dblValue = Double.valueOf(value).doubleValue();
              
               if (minDblValue > dblValue)
               {
                  minDblValue = dblValue;
                  
                  minVect.removeAllElements();
                  minVect.addElement(new BusObj(theBusObj));
               }
               else if (minDblValue == dblValue)
               {
                  minVect.addElement(new BusObj(theBusObj));
               }
               break;
            }     
            case 5: // string
            case 7: // MIME
            {
               // A positive result means value sorts earlier, e.g. "9".compareTo("10") > 0, so
               // "10" becomes the minimum.
               if (minStrValue.compareTo(value) > 0)
               {                   
                  minStrValue = value;
                              
                  minVect.removeAllElements();
                  minVect.addElement(new BusObj(theBusObj));
               }
               else if (minStrValue.compareTo(value) == 0)
               {
                  minVect.addElement(new BusObj(theBusObj));
               }              
               break;
            }            
         }
      }
      catch(CollaborationException e)
      {
        // Will never reach here...so ignore...
      }
  }    
 
  return minVect;
  }
       
  
  /**
   * Returns all the BusObj(s) that are the minimum value matching the particular attribute.
   * Is more appropriate over min(String) if the same value occurs more than once.
   * Attribute type must be string, MIME, integer, float or double.
   * If the attribute name passed does not exist in the container,
   * UnknownAttributeException is thrown.
   * If the attribute type is not supported,
   * an UnsupportedAttributeType exception is thrown.
   * If this array is empty, then it returns null.
   * @param attrName the name of the attribute.
   */
  public BusObj[] minBusObjs(String attrName)
    throws UnknownAttributeException, UnsupportedAttributeTypeException
  {
    CxVector minVect = getMinBusinessObjects(attrName);

    if (minVect == null)
      return null;
    else if (minVect.size() == 0)
      return null;

    return convertToArray(minVect);
  }

  /**
   * Returns all the BusObj(s) that are the minimum value matching the particular attribute.
   * Is more appropriate over min(String) if the same value occurs more than once.
   * An empty array will be returned if none.
   * Attribute type must be string, MIME, integer, float or double.
   * If the attribute name passed does not exist in the container,
   * UnknownAttributeException is thrown.
   * If the attribute type is not supported,
   * an UnsupportedAttributeType exception is thrown. */
  public BusObjArray minBusObjArray(String attrName)
    throws UnknownAttributeException, UnsupportedAttributeTypeException
  {
    BusObj[] busObjList = minBusObjs(attrName);
    BusObjArray retVal = new BusObjArray(new CxObjectContainer(container.getTheSpec()));
  
    int listLength = busObjList == null ? 0 : busObjList.length;
  
    try
    {
      for (int i=0; i<listLength; i++)
      {
        retVal.addElement(busObjList[i]);
      }
        
      return retVal;
    }
    catch (CollaborationException e)
    {
      return retVal;
    }
  }

  /**
   * Returns the sum of values matching the particular attribute,
   * as a double. Attribute type must be integer, float or double.
   * If the attribute name passed does not exist in the container,
   * UnknownAttributeException is thrown.
   * It the attribute type is unsupported, an UnsupportedAttributeType exception is thrown.
   * @param attrName the name of the attribute.
   * @return the sum of all values of this attribute for the contained objects.
   *         If this array is empty, then it returns 0.
   * @exception UnknownAttributeException on unknown attributes
   * @exception UnsupportedAttributeTypeException on unsupported attribute types
   */
  public double sum(String attrName)
    throws UnknownAttributeException, UnsupportedAttributeTypeException
  {
    // A null name is reported as an unknown attribute, the same way max and min treat it.
    if (attrName == null)
    {
    	CxExceptionObject excpObj = CxContext.msgs.generateMsg(11077, 6, "BusObjArray.sum", "null", container.getTheSpec().getName());
    	throw new UnknownAttributeException("AttributeException",excpObj.getMsg());
    }

    int intValue = 0;
    String value = null;
    int type, i, count;
    BusinessObject theBusObj = null;
    double dblValue = 0.0;
    float fltValue = (float) 0.0;

    // The type is checked before the scan, so an unsupported or unknown attribute throws even on
    // an empty array, which otherwise sums to 0.
    type = checkIfSupportedBySum(attrName);
    count = container.getObjectCount();

    for(i = 0; i < count; i++)
    {
      theBusObj = (BusinessObject) container.getObject(i);
      try
      {
         value = (String) theBusObj.getAttrValue(attrName);
      } // End try
      catch (CxObjectNoSuchAttributeException e)
      {
         // Skip objects without this attribute
         continue;
      } // End catch
      // Null values are skipped and contribute nothing.
      if(value != null)
      {
        switch (type)
        {
          case 2: // integer
          {
            intValue = Integer.valueOf(value).intValue();
            // Integers are accumulated in a double, so the total cannot wrap past
            // Integer.MAX_VALUE.
            dblValue += (double) intValue;
            break;
          }
          case 4: // double
          {
            dblValue += Double.valueOf(value).doubleValue();
            break;
          }
          case 3: // float
          {
            // Floats are summed in float precision in their own accumulator, separate from the
            // double total.
            fltValue += Float.valueOf(value).floatValue();
            break;
          }  
        } //End switch
      } //End if
    } //End for 
           
       // Converting through Float.toString yields the double of the shortest decimal form. For
       // example, 0.1f returns 0.1 rather than 0.10000000149011612.
       if(type == 3) 
       { 
            String temp = Float.toString(fltValue);
            return (new Double(temp)).doubleValue();
       }
       else
           return dblValue;         
 }


  /**
   * Type codes, as the switch labels name them: 2 integer, 3 float, 4 double, 5 string, 7 MIME.
   */
  private int checkIfSupportedByMaxMin(String attrName)
    throws UnknownAttributeException, UnsupportedAttributeTypeException
  {
    int type = 0;

    try
    {
      type = container.getTheSpec().getAttribute(attrName).getTypeNum();
    }
    catch (CxObjectNoSuchAttributeException e)
    { 	
    	CxExceptionObject excpObj = CxContext.msgs.generateMsg(11077, 6, "BusObjArray.max / BusObjArray.min", attrName, container.getTheSpec().getName());
    	throw new UnknownAttributeException("AttributeException",excpObj.getMsg());
    }

    // Check that the type is numeric, string or MIME
    if ((type != 2) && (type != 3) && (type != 4) && (type != 5) && (type != 7))
    {
      String typeName = null;
      try
      {
        // The second lookup only supplies the type name for the message.
        typeName = container.getTheSpec().getAttribute(attrName).getTypeName();
      }
      catch (CxObjectNoSuchAttributeException e)
      {
        // don't worry, it can't happen as we have already verified this once
      }

      throw new UnsupportedAttributeTypeException("AttributeException", CxContext.msgs.generateMsg(158, 6, typeName, attrName).getMsg());
    }

    return type;
  }

  /**
   * Sum accepts only the numeric codes 2, 3 and 4.
   */
  private int checkIfSupportedBySum(String attrName)
    throws UnknownAttributeException, UnsupportedAttributeTypeException
  {
    int type = 0;

    try
    {
      type = container.getTheSpec().getAttribute(attrName).getTypeNum();
    }
    catch (CxObjectNoSuchAttributeException e)
    {
      CxExceptionObject excpObj = CxContext.msgs.generateMsg(11077, 6, "BusObjArray.sum", attrName, container.getTheSpec().getName());
      throw new UnknownAttributeException("AttributeException",excpObj.getMsg());
    }

    // Check that the type is numeric
    if ((type != 2) && (type != 3) && (type != 4))
    {
      String typeName = null;
      try
      {
        typeName = container.getTheSpec().getAttribute(attrName).getTypeName();
      }
      catch (CxObjectNoSuchAttributeException e)
      {
        // don't worry, it can't happen as we have already verified this once
      }

      throw new UnsupportedAttributeTypeException("AttributeException", CxContext.msgs.generateMsg(158, 6, typeName, attrName).getMsg());
    }

    return type;
  }

  /**
   * Returns the container this array wraps, so changes made through it show up in this array.
   */
  public CxObjectContainer _getContainer()
  {
    return container;
  }
}
