/*
 * Orders ComponentKey objects by name and then type with String.compareTo, so ("a", "z") sorts
 * before ("b", "a"); any other argument type fails the cast, and a null name or type throws.
 */
package PrineVel.metadata.model;

import java.util.Comparator;

/**
 * Orders component keys by name, then by type.
 */
class ComponentKeyComparator
implements Comparator
{
  private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

  public int compare(Object first, Object second)
  {
    ComponentKey thisKey = (ComponentKey)first;
    ComponentKey otherKey = (ComponentKey)second;
    int nameComparision = thisKey.getComponentName().compareTo(otherKey.getComponentName());
    
    
    if(nameComparision != 0) 
    {
    	return nameComparision;
    }
    
    return thisKey.getComponentType().compareTo(otherKey.getComponentType());
  }
}
