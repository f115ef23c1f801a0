package PrineVel.Dtp;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxStringBuffer;
import PrineVel.Exceptions.DtpIncompatibleFormatException;
import java.math.BigDecimal;

/**
 * Utilities class.
 */

public class DtpUtils
{
  private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";



  /**
   * A method to replace a pattern in a string with a new pattern.
   */
  public static String stringReplace(String src, String patternToBeReplaced, String newPattern)
  {

    // Replaces every non-overlapping occurrence, scanning left to right. A null source gives null.
    if(src == null)
        return null;

    if (patternToBeReplaced == null)
	return src;

    // An empty pattern has to be turned away here. indexOf("") matches at the current position
    // without advancing, so the loop below would never end.
    if (patternToBeReplaced.equals(""))
	return src;

    // A null replacement deletes each occurrence.
    if (newPattern == null)
	newPattern = "";

    // find the pattern in the string
    int lastIndex = 0;
    int nextIndex;
    // With no match, the source instance itself is returned.
    if((nextIndex = src.indexOf(patternToBeReplaced)) == -1)
	return src;

    // otherwise do the necessary processing
    int lenOfSrcPattern = patternToBeReplaced.length();
    int srcLength = src.length();
    char [] strArr = new char[srcLength];
    src.getChars(0,srcLength,strArr,0);
    CxStringBuffer retBuf = new CxStringBuffer();
    // The search resumes in the source just past the replaced text, so inserted text is never
    // rescanned. For example, "aaa" with "aa" replaced by "b" gives "ba".
    do {
      // get the portion of the string which does not have the old pattern
      // append it to the return buffer
      retBuf.append(strArr,lastIndex,nextIndex - lastIndex);
      // append the new pattern
      retBuf.append(newPattern);
      // update all values for next iteration
      lastIndex = nextIndex + lenOfSrcPattern;
      // find the next occurence of this pattern
      nextIndex = src.indexOf(patternToBeReplaced,lastIndex);
    } while(nextIndex != -1);

    // Copy the tail after the last occurrence.
    retBuf.append(strArr,lastIndex,srcLength - lastIndex);
    return retBuf.toString();
   }// end of stringReplace


  /**
   * Truncates the number to the specified number of fraction digits.  The argument is allowed to
   * be either a Double, Float or String.
   * @param aNumber Double or Float object
   * @param precision int no. of decimal places desired
   * @return double
   */
  public static double truncate(Object aNumber, int precision) throws DtpIncompatibleFormatException
  {
    // Only Double, Float or text that parses as a double is accepted. Anything else raises
    // DtpIncompatibleFormatException before truncation.
    String theNum = checkIfSupportedByTruncate(aNumber);
    return getTruncated(theNum, precision);
  }

  /**
   * Truncates the number to the specified number of fraction digits.
   * @param aNumber Float object
   * @param precision int no. of decimal places desired
   * @return double
   */
  public static double truncate(float aNumber,int precision)
  {
    // Float's own text is used, so 0.1f is cut from "0.1" and not from the digits of its widened
    // double value.
    String theNum = new Float(aNumber).toString();
    return getTruncated(theNum, precision);
  }


  /**
   * Truncates the number till the specified number of fraction digits.
   * @param aNumber Double object
   * @param precision int no. of decimal places desired
   * @return double
   */
  public static double truncate(double aNumber,int precision)
  {
    String theNum = new Double(aNumber).toString();
    return getTruncated(theNum, precision);
  }


  /**
   * Returns the text that truncation will cut. A String is passed through as given once it parses
   * as a double.
   */
  private static String checkIfSupportedByTruncate(Object aNumber) throws DtpIncompatibleFormatException
  {
    boolean legalArgFound = aNumber instanceof Double || aNumber instanceof Float ||
    aNumber instanceof String;

    if (legalArgFound == false)
    {
      // Message 16212 names the calling method and the rejected class.
      CxExceptionObject theExc = CxContext.msgs.generateMsg(16212,
                                                            6, "DtpUtils.truncate", aNumber.getClass().getName(), "1");
      throw new DtpIncompatibleFormatException(theExc);
    }

    String theNum = null;

    if(aNumber instanceof String) {

        try {
        	// The text is parsed only to validate it. The parsed value is discarded and the
        	// original text goes on.
        	Double.valueOf((String)aNumber);
        } catch(NumberFormatException e) {

	        CxExceptionObject theExc = CxContext.msgs.generateMsg(16212,
	        		6, "DtpUtils.truncate", aNumber.getClass().getName(), "1");
	        throw new DtpIncompatibleFormatException(theExc);
        }

        theNum = (String)aNumber;

    } else {
        theNum = String.valueOf(aNumber);
    }

    return theNum;

  }


  private static double getTruncated(String theNum, int precision)
  {
    theNum = toPlainText(theNum);
    int periodIndex = theNum.indexOf(".");

    if (periodIndex == -1) {
        // Text without a dot is parsed as it stands, so "42" gives 42.0.
        return (new Double(theNum)).doubleValue();
    }

    int len = theNum.length();
    CxStringBuffer retBuf = new CxStringBuffer();
    char [] strArr = new char[len];
    theNum.getChars(0,len,strArr,0);

    // We start appending from index = 0 and if the no. of decimal places
    // are more than precision, we stop appending after precision digits
    // past the decimal.
    // If the no. of decimal places is less than (including) the precision,
    // we get the whole string.

    if(len - periodIndex - 1 <= precision) {
      retBuf.append(strArr,0,len);
    } else {
      retBuf.append(strArr,0,periodIndex + 1 + precision);
    }

    return (new Double(retBuf.toString())).doubleValue();

  }

  // Text in exponent notation is rewritten as plain decimal digits.
  private static String toPlainText(String theNum)
  {
    if (theNum.indexOf('E') == -1 && theNum.indexOf('e') == -1)
      return theNum;
    return BigDecimal.valueOf(Double.parseDouble(theNum)).toPlainString();
  }

  // Truncation functions without precision *********************************************************
//***************************************************************************************************


  /**
   * Truncates the argument to a whole number.  The argument is allowed to be either a Double,
   * Float or String.
   * @param aNumber Double or Float
   * @return int
   */
  public static int truncate(Object aNumber) throws DtpIncompatibleFormatException
  {
    String theNum = checkIfSupportedByTruncate(aNumber);
    return getTruncated(theNum);
  }

  /**
   * Truncates the Float argument to a whole number.
   * @param aNumber Float
   * @return int
   */
  public static int truncate(float aNumber)
  {
    return getTruncated(String.valueOf(aNumber));
  }


  /**
   * Truncates the Double argument to a whole number.
   * @param aNumber Double
   * @return int
   */
  public static int truncate(double aNumber)
  {
    return getTruncated(String.valueOf(aNumber));
  }


  /**
   * The integer part is the text before the first dot, parsed with Integer.
   */
  private static int getTruncated(String theNum)
  {
    theNum = toPlainText(theNum);
    int len = theNum.length();
    CxStringBuffer retBuf = new CxStringBuffer();
    char [] strArr = new char[len];
    theNum.getChars(0,len,strArr,0);

    // append everything before the dot
    int periodIndex = theNum.indexOf(".");
    // a whole number has no dot, so take all of it
    if (periodIndex == -1)
      periodIndex = len;
    retBuf.append(strArr,0,periodIndex);
    // The sign stays with the digits, so "-3.7" gives -3 and truncation is toward zero. Text whose
    // integer part exceeds int range, such as "5000000000.5", throws NumberFormatException.
    return (new Integer(retBuf.toString())).intValue();
  }

//***************************************************************************************************


  /**
   * Pads characters to the left of the argument so that the String is of the totalLen characters.
   * The padWith character is added to the string till the totalLen is reached.
   * @param src String to pad on
   * @param padWith Pad character to be inserted
   * @param totalLen Total number of characters desired
   * @return String
   */
  public static String padLeft(String src, char padWith, int totalLen)
  {

     // A null source stays null.
     if(src == null)
        return null;

    int len = src.length();
    // A string already at or beyond totalLen is returned unchanged and never cut. This also covers
    // a zero or negative totalLen.
    if (len >= totalLen)
      return src;

    // otherwise perform the padding
    CxStringBuffer retBuf = new CxStringBuffer();
    // For example, "42" padded with '0' to 5 gives "00042".
    for(int i = 0; i < totalLen - len; i++)
    {
      retBuf.append(padWith);
    }
    retBuf.append(src);
    return retBuf.toString();
  }



  /**
   * Pads characters to the right of the argument so that the String is of the totalLen characters.
   * The padWith character is added to the string till the totalLen is reached.
   * @param src String to pad on
   * @param padWith Pad character to be inserted
   * @param totalLen Total number of characters desired
   * @return String
   */
  public static String padRight(String src, char padWith, int totalLen)
  {
    // Mirror of padLeft: null stays null and longer strings are not cut.
    if(src == null)
        return null;

    int len = src.length();
    if (len >= totalLen)
      return src;

    // otherwise perform the padding
    CxStringBuffer retBuf = new CxStringBuffer();
    retBuf.append(src);
    // For example, "ab" padded with '.' to 4 gives "ab..".
    for(int i = 0; i < totalLen - len; i++)
    {
      retBuf.append(padWith);
    }

    return retBuf.toString();
  }

}
