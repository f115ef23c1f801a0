package PrineVel.Dtp;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.Exceptions.DtpNoElementAtPositionException;
import PrineVel.Exceptions.DtpNoMoreElementException;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 *
 * This class provides utility to parse string based on a
 * delimeter and return element one at a time.
 *
 */

public class DtpSplitString
{
   private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

   // Instance vars
   CxVector strList = null;
   String origStr = null;
   /**
    * size is fixed at construction. curIndex runs from 0 to size and sits between the last element
    * returned and the next one.
    */
   int size = 0;
   int curIndex = 0;

   /**
    * Default Constructor.
    *
    */
   public DtpSplitString()
   {
   }

   /**
    * Constructor that take in String needs to be split along with
    * the delimiter characters the split may occur at.
    *
    * @param data String to be split
    * @param delimiters String whose characters are used as delimiters.
    *        Keep in mind, if start of string is one of the delimeters,
    *        they will be ignored.
    *
    */
   public DtpSplitString(String data, String delimiters)
   {
      strList = new CxVector();
      origStr = data;
      // Runs of delimiters collapse and empty tokens are never produced. For example, "a,,b,"
      // split on "," gives "a" and "b", with size 2.
      StringTokenizer parseStr = new StringTokenizer(origStr,delimiters);
      while (parseStr.hasMoreTokens())
      {
         try
         {
            strList.addElement(parseStr.nextToken());
         }
         catch (NoSuchElementException badToken_e)
         {
            // No more tokens
            break;
         }
      }
      size = strList.size();
   }

   /**
    * Builds no tokens: strList stays null and size stays 0.
    */
   public DtpSplitString(String data, String[] strDelimiter)
   {
   }


   /**
    * Locate an element specified by its position
    *
    * @return String element specified at index. <br>
    * @exception DtpNoElementAtPositionException when specified index is out
                 of bound.
    *
    */
   public String elementAt(int nth)
      throws DtpNoElementAtPositionException
   {
      // Looks up by position without moving curIndex.
      if (nth >= size)
      {
         throw new DtpNoElementAtPositionException(
            // parsing string
            CxContext.msgs.generateMsg(16200, 6,
               DtpDataConversion.toString(nth), DtpDataConversion.toString(size)));
      }
      else
      {
         // Even if the Vector get upcasted, it is still a String
         // in the vector so a down cast is ok
         return (String)strList.elementAt(nth);
      }
   }

   /**
    * Locate the next unseen element
    *
    * @return String element not seen till now <br>
    * @exception DtpNoMoreElementException when all the tokens have been
    *            parse already.
    *
    */
   public String nextElement()
      throws DtpNoMoreElementException
   {
      if (curIndex >= size)
      {
         throw new DtpNoMoreElementException(
            // parsing string
            CxContext.msgs.generateMsg(16200, 6,
               DtpDataConversion.toString(curIndex), DtpDataConversion.toString(size)));
      }
      else
      {
         // Returns the current element, then advances. After the last element curIndex equals
         // size.
         return (String)strList.elementAt(curIndex++);
      }
   }

   /**
    * Locate the previous element
    *
    * @return String previous element
    * @exception DtpNoMoreElementException when the position being moved
    *            is less than zero (no lower than the 1st seen token).
    *
    */
   public String prevElement()
      throws DtpNoMoreElementException
   {
      // The cursor steps back before reading, so the element just returned by nextElement comes
      // back again. After next gives "a" then "b", prev gives "b".
      if (curIndex == 0)
      {
         throw new DtpNoMoreElementException(
            // parsing string
            CxContext.msgs.generateMsg(16200, 6,
               DtpDataConversion.toString(curIndex-1), DtpDataConversion.toString(size)));
      }
      else
         return (String)strList.elementAt(--curIndex);
   }

   /**
    * Locate the first element
    *
    * @return String the very first element
    *
    */
   public String firstElement()
   {
      // An empty split returns null instead of throwing.
      if (size == 0)
      {
         return null;
      }
      else
         return (String)strList.firstElement();
   }

   /**
    * Locate the last element
    *
    * @return String the last element
    *
    */
   public String lastElement()
   {
      if (size == 0)
      {
         return null;
      }
      else
         return (String)strList.lastElement();
   }

   /**
    * Return total number of element
    *
    * @return int number of element
    *
    */
   public int getElementCount()
   {
      return size;
   }

   /**
    * Reset the pointer to beginning.
    */
   public void reset()
   {
      curIndex = 0;
   }

   /**
    * Returns an instance of Enumeration class that can be used
    * to loop through all the element one by one.
    */
   public Enumeration getEnumeration()
   {
      // strList is null unless the (String, String) constructor was used.
      return strList.elements();
   }

}
