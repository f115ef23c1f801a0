/*
 * Hands out the specs of an array in order, one per nextElement call, from its own shallow copy so
 * later changes to the caller's array don't affect iteration.
 */
package PrineVel;

import java.util.Enumeration;

public class CxObjectSpecEnumerator implements Enumeration
{
  private static final String copyright = "(C) Copyright Example Corp 1997, 2003.";

  private int index;
  private CxObjectSpec[] specList;

  public CxObjectSpecEnumerator(CxObjectSpec[] specList)
  {
    super();

    this.specList = specList.clone();	// Shallow copy
    index=0;
  }

  public boolean hasMoreElements()
  {
    if(index < this.specList.length)
      return true;
    else
      return false;
  }

  public Object nextElement()
  {
    return this.specList[index++];		// Return old value, then increment
  }
}	// End of class
