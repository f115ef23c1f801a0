package PrineVel;

import java.util.Enumeration;

/**
 * Walks a snapshot of an attribute array in index order.
 */
public class CxObjectAttrEnumerator implements Enumeration
 {
  private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";
  //
  // The private data members
  //
  private int        index;
  private CxObjectAttr []attrList;


  /**************************************************
      The constructor is a very simple one

      @param table  The attribute list to be enumerated
   **************************************************/
  public CxObjectAttrEnumerator (CxObjectAttr [] table)
  {
    // The clone is shallow. Replacing slots in the caller's array afterwards does not change the
    // enumeration, but the attribute objects are shared. A null table throws NullPointerException.
    attrList = table.clone();
    index    = 0;
  }


  /**************************************************
     Returns TRUE if there are more elements (this is the overidding func
     of the Enumeration interface).

     Returns FALSE if there are no more elements left.
  **************************************************/
  public boolean hasMoreElements()
  {
    if (index < (attrList.length))
      return true;
    else
      return false;
  }


  /**************************************************
     Returns the next CxObjectAttr (as a general Object).
  **************************************************/
  public Object nextElement ()
  {
    // Calling this past the end throws ArrayIndexOutOfBoundsException, not NoSuchElementException.
    return attrList[index++];
  }


   /**************************************************
      Returns the index (integer) of the next element.
   **************************************************/
   public int getNextElementIndex ()
   {
     // Once nextElement has returned the element at index i, this returns i + 1.
     return index;
   };
 }
