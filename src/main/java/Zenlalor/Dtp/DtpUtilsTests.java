/*
 * Self-checking tests for the string replacement, left and right padding, and numeric truncation
 * helpers of DtpUtils. Each public method runs a fixed series of calls and compares each result
 * with a literal. At the first mismatch it returns a message naming the method and showing the
 * expected and actual values. If every check passes, it runs its private negative companion and
 * returns that result, so a caller sees "SUCCESS" only when both halves pass. The methods share
 * only the constants below, so they can run in any order.
 */
package Zenlalor.Dtp;

import PrineVel.Dtp.DtpUtils;
import PrineVel.Exceptions.DtpIncompatibleFormatException;

/* 
 * Goals:
 *  1) verify that substring is replaced correctly
 *  2) verify that substring is padded correctly
 *  3) verify that truncation of a numeric is done correctly
 */
public class DtpUtilsTests {

  /**
   * Built by concatenating literals only, so each notice is one compile-time constant string; its
   * numbers and names are carried as text and not interpreted here.
   */
  public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R)"
    + " WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp."
    + " 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use,"
    + " duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  public static final String copyrights  = "Licensed Material - Property of IBM IBM(R)"
    + " ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp."
    + " 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use,"
    + " duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Sentinel every test method returns when all its checks pass; callers must compare with equals,
   * because any other string is a failure message.
   */
  private static final String SUCCESS = "SUCCESS";
  /**
   * EXPECTED and RESULT are joined as methodName + EXPECTED + expected + RESULT + actual + '.',
   * e.g. "Method name = padLeft_Tests, Expected value = 0001234.56, Result = 1234.56."
   */
  private static final String EXPECTED = ", Expected value = ";
  private static final String RESULT = ", Result = ";

  /**
   *  Goal: verify that the expected result is obtained.
   *  @return <code>SUCCESS</code> if test completes successfully
   */
  public String stringReplace_Tests() {
    // Prefix of every failure message from this method, so the caller can tell which method
    // failed.
    String methodName = "Method name = stringReplace_Tests";
    // Both start as null and are overwritten before each comparison.
    String expectedVal = null;
    String retVal = null;
    // A "{x}" placeholder in the middle of the source is replaced by a plain word.
    retVal = DtpUtils.stringReplace("ValreDor is a {x} company", "{x}", "cool");
    expectedVal = "ValreDor is a cool company";
    // Calling equals on retVal would throw NullPointerException if stringReplace returned null, so
    // the positive cases rely on a non-null result for non-null input.
    if (!retVal.equals(expectedVal)) {
      // Returning here stops the method, so later checks run only after every earlier one has
      // passed.
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // The inverse case: the expected value needs the braces in the replacement to appear literally
    // in the output.
    retVal = DtpUtils.stringReplace("ValreDor is a cool company", "cool", "{x}");
    expectedVal = "ValreDor is a {x} company";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // The replacement contains the search text, so text that was already replaced must not be
    // searched again. Otherwise "ValreDor" would keep expanding.
    retVal = DtpUtils.stringReplace("ValreDor is a cool company",
                                    "ValreDor",
                                    "ValreDor Software");
    expectedVal = "ValreDor Software is a cool company";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // The match sits at the very end of the source, so the replacement must work with no trailing
    // text after it.
    retVal = DtpUtils.stringReplace("ValreDor is a cool company", "company", "place");
    expectedVal = "ValreDor is a cool place";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // Three matches at the start, middle and end; all of them must be replaced, not only the
    // first. The replacement is one character longer each time, so later match positions shift.
    retVal = DtpUtils.stringReplace("xxx ValreDor is a xxx company where people are xxx",
                                    "xxx",
                                    "cool");
    expectedVal = "cool ValreDor is a cool company where people are cool";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // The inverse, where each replacement is one character shorter ("cool" has 4, "xxx" has 3), so
    // the output is three characters shorter than the input.
    retVal = DtpUtils.stringReplace("cool ValreDor is a cool company where people are cool",
                                    "cool",
                                    "xxx");
    expectedVal = "xxx ValreDor is a xxx company where people are xxx";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // Test Negatives
    retVal = stringReplace_NegativeTests();
    // The negative method's message is passed through unchanged, so it names the private method
    // rather than this one.
    if (!retVal.equals(SUCCESS)) {
      return retVal;
    }
    return SUCCESS;
  }
  
  /* @test */
  private String stringReplace_NegativeTests() {
    String methodName = "Method name = stringReplace_NegativeTests";
    String expectedVal = null;
    String retVal = null;
    // A null source must give a null result. The check uses != null because equals on a null
    // retVal would throw; expectedVal "null" is only text for the message.
    retVal = DtpUtils.stringReplace(null, "cool", "place");
    expectedVal = "null";
    if (retVal != null) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // A null search text must leave the source unchanged rather than throw.
    retVal = DtpUtils.stringReplace("ValreDor is a cool company", null, "place");
    expectedVal = "ValreDor is a cool company";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // A null replacement acts as removal: "cool " includes its trailing space, so removing it
    // leaves a single space in "is a company".
    retVal = DtpUtils.stringReplace("ValreDor is a cool company", "cool ", null);
    expectedVal = "ValreDor is a company";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // An empty source has nothing to match and must come back as an empty string, not null.
    retVal = DtpUtils.stringReplace("", "cool", "place");
    expectedVal = "";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // An empty search text must leave the source unchanged rather than insert "place" at every
    // position.
    retVal = DtpUtils.stringReplace("ValreDor is a cool company", "", "place");
    expectedVal = "ValreDor is a cool company";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // Only "cool" is removed and both spaces around it stay, hence the double space in the
    // expected value.
    retVal = DtpUtils.stringReplace("ValreDor is a cool company", "cool", "");
    expectedVal = "ValreDor is a  company";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }  
    return SUCCESS;
  }

  /**
   *  Goal: verify that padding on obtained strings.
   *  @return <code>SUCCESS</code> if test completes successfully
   */
  public String padLeft_Tests() {
    // The positive cases below cover a target width greater than, less than and equal to the input
    // length.
    String methodName = "Method name = padLeft_Tests";
    String expectedVal = null;
    String retVal = null;
    // "1234.56" has 7 characters and the target width is 10, so 10 - 7 = 3 zeros go on the left:
    // "000" + "1234.56".
    retVal = DtpUtils.padLeft("1234.56", '0', 10);
    expectedVal = "0001234.56";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // A width of 5 is below the length of 7; the input comes back as it is and is not cut to 5
    // characters.
    retVal = DtpUtils.padLeft("1234.56", '0', 5);
    expectedVal = "1234.56";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // A width equal to the length of 7 needs no padding, so the result equals the input.
    retVal = DtpUtils.padLeft("1234.56", '0', 7);
    expectedVal = "1234.56";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    /* Test Negatives */ 
    retVal = padLeft_NegativeTests();
    // A failing negative check returns its own message; otherwise the method reaches SUCCESS.
    if (!retVal.equals(SUCCESS)) {
      return retVal;
    }
    return SUCCESS;
  }

  /* @test */
  private String padLeft_NegativeTests() {
    String methodName = "Method name = padLeft_NegativeTests";
    String expectedVal = null;
    String retVal = null;
    // A null input must give null; as in the replace tests, a reference comparison avoids calling
    // equals on null.
    retVal = DtpUtils.padLeft(null, '0', 10);
    expectedVal = "null";
    if (retVal != null) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // A zero width is treated like any width below the length: the input is returned unchanged.
    retVal = DtpUtils.padLeft("1234.56", '0', 0);
    expectedVal = "1234.56";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // An empty input is padded to the full width, giving 10 zeros.
    retVal = DtpUtils.padLeft("", '0', 10);
    expectedVal = "0000000000";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }  
    return SUCCESS;
  }

  /**
   *  Goal: verify that padding on obtained strings.
   *  @return <code>SUCCESS</code> if test completes successfully
   */
  public String padRight_Tests() {
    // Same three width cases as padLeft_Tests, with the padding added on the right.
    String methodName = "Method name = padRight_Tests";
    String expectedVal = null;
    String retVal = null;
    // 10 - 7 = 3 zeros are appended after "1234.56", giving "1234.56000"; the value's digits are
    // not parsed, only characters are added.
    retVal = DtpUtils.padRight("1234.56", '0', 10);
    expectedVal = "1234.56000";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // A width of 5 below the length of 7 returns the input without cutting it.
    retVal = DtpUtils.padRight("1234.56", '0', 5);
    expectedVal = "1234.56";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // A width equal to the length returns the input unchanged.
    retVal = DtpUtils.padRight("1234.56", '0', 7);
    expectedVal = "1234.56";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    /* Test Negatives */ 
    retVal = padRight_NegativeTests();
    if (!retVal.equals(SUCCESS)) {
      return retVal;
    }
    return SUCCESS;
  }

  /* @test */
  private String padRight_NegativeTests() {
    String methodName = "Method name = padRight_NegativeTests";
    String expectedVal = null;
    String retVal = null;
    // A null input must give null, checked by reference.
    retVal = DtpUtils.padRight(null, '0', 10);
    expectedVal = "null";
    if (retVal != null) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // A zero width returns the input unchanged.
    retVal = DtpUtils.padRight("1234.56", '0', 0);
    expectedVal = "1234.56";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // An empty input padded on the right gives the same 10 zeros as left padding, since there is
    // nothing for the order to affect.
    retVal = DtpUtils.padRight("", '0', 10);
    expectedVal = "0000000000";
    if (!retVal.equals(expectedVal)) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }  
    return SUCCESS;
  }

  /**
   *  Goal: verify that truncation of numeric values is done correctly.
   *  @return <code>SUCCESS</code> if test completes successfully
   */
  public String truncate_two_params_Tests() {
    // Both public truncate methods use this same prefix, so their failure messages start
    // identically.
    String methodName = "Method name = truncate_Tests";
    // Results are compared with !=, so each truncated double must equal the double of its literal
    // exactly.
    double expectedVal = 0;
    double retVal = 0;

    // Truncation goes toward zero: -123.4567 to 2 digits gives -123.45, whereas rounding down
    // would give -123.46.
    retVal = DtpUtils.truncate(-123.4567, 2);
    expectedVal = -123.45;
    if (retVal != expectedVal) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // The dropped digits "67" must not round the result up: 123.4567 gives 123.45, not 123.46.
    retVal = DtpUtils.truncate(123.4567, 2);
    expectedVal = 123.45;
    if (retVal != expectedVal) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // The input has four fractional digits. When the digit count is larger than that (5 here, 6
    // below), nothing is cut and 123.4567 is expected.
    retVal = DtpUtils.truncate(123.4567, 5);
    expectedVal = 123.4567;
    if (retVal != expectedVal) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    retVal = DtpUtils.truncate(123.4567, 6);
    expectedVal = 123.4567;
    if (retVal != expectedVal) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // The object-argument overloads can throw DtpIncompatibleFormatException. Float, Double and
    // numeric String inputs are all meant to be accepted, so a throw from any of them ends the
    // method with a failure.
    try {
      // new Float and new Double box the value, so these calls choose the object overload and not
      // the primitive one used above.
      retVal = DtpUtils.truncate(new Float(123.4567), 2);
      expectedVal = 123.45;
      if (retVal != expectedVal) {
        return new StringBuffer().append(methodName)
                                 .append(EXPECTED)
                                 .append(expectedVal)
                                 .append(RESULT)
                                 .append(retVal)
                                 .append('.')
                                 .toString();
      }
      retVal = DtpUtils.truncate(new Double(123.4567), 2);
      expectedVal = 123.45;
      if (retVal != expectedVal) {
        return new StringBuffer().append(methodName)
                                 .append(EXPECTED)
                                 .append(expectedVal)
                                 .append(RESULT)
                                 .append(retVal)
                                 .append('.')
                                 .toString();
      }
      // Numeric text must be parsed and truncated the same way as the boxed numbers.
      retVal = DtpUtils.truncate(new String("123.4567"), 2);
      expectedVal = 123.45;
      if (retVal != expectedVal) {
        return new StringBuffer().append(methodName)
                                 .append(EXPECTED)
                                 .append(expectedVal)
                                 .append(RESULT)
                                 .append(retVal)
                                 .append('.')
                                 .toString();
      }
      // The digit counts 5 and 6 exceed the four fractional digits, so the object overloads must
      // also return the value unchanged.
      retVal = DtpUtils.truncate(new Float(123.4567), 5);
      expectedVal = 123.4567;
      if (retVal != expectedVal) {
        return new StringBuffer().append(methodName)
                                 .append(EXPECTED)
                                 .append(expectedVal)
                                 .append(RESULT)
                                 .append(retVal)
                                 .append('.')
                                 .toString();
      }
      retVal = DtpUtils.truncate(new Double(123.4567), 6);
      expectedVal = 123.4567;
      if (retVal != expectedVal) {
        return new StringBuffer().append(methodName)
                                 .append(EXPECTED)
                                 .append(expectedVal)
                                 .append(RESULT)
                                 .append(retVal)
                                 .append('.')
                                 .toString();
      }
      // Numeric text with more digits allowed than it has must also come back whole.
      retVal = DtpUtils.truncate(new String("123.4567"), 5);
      expectedVal = 123.4567;
      if (retVal != expectedVal) {
        return new StringBuffer().append(methodName)
                                 .append(EXPECTED)
                                 .append(expectedVal)
                                 .append(RESULT)
                                 .append(retVal)
                                 .append('.')
                                 .toString();
      }
    }
    catch (DtpIncompatibleFormatException e) {
      // The message names only the exception, not which of the six calls threw it.
      return new StringBuffer().append(methodName)
                               .append(", caught DtpIncompatibleFormatException.")
                               .toString();
    }

    // The negative checks run only after every positive check above has passed.
    String NegRetVal = null;
    /* Test Negatives */ 
    NegRetVal = truncate_two_params_NegativeTests() ;
    if (!NegRetVal.equals(SUCCESS)) {
      return NegRetVal;
    }
    return SUCCESS;
  }
  
  /**
   * Checks the one-argument truncate, which returns an int holding the whole-number part, first
   * for primitive inputs and then for Float, Double and String objects, then runs its negative
   * companion.
   */
  public String truncate_one_param_Tests() {
    String methodName = "Method name = truncate_Tests";
    int expectedVal = 0;
    int retVal = 0;

    // Truncation toward zero keeps -123 for -123.4567; rounding down would give -124.
    retVal = DtpUtils.truncate(-123.4567);
    expectedVal = -123;
    if (retVal != expectedVal) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // The fraction .4567 is dropped without rounding, giving 123.
    retVal = DtpUtils.truncate(123.4567);
    expectedVal = 123;
    if (retVal != expectedVal) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // Any DtpIncompatibleFormatException from the accepted Float, Double or String inputs ends
    // this method with a failure message.
    try {
      retVal = DtpUtils.truncate(new Float(123.4567));
      expectedVal = 123;
      if (retVal != expectedVal) {
        return new StringBuffer().append(methodName)
                                 .append(EXPECTED)
                                 .append(expectedVal)
                                 .append(RESULT)
                                 .append(retVal)
                                 .append('.')
                                 .toString();
      }
      retVal = DtpUtils.truncate(new Double(123.4567));
      expectedVal = 123;
      if (retVal != expectedVal) {
        return new StringBuffer().append(methodName)
                                 .append(EXPECTED)
                                 .append(expectedVal)
                                 .append(RESULT)
                                 .append(retVal)
                                 .append('.')
                                 .toString();
      }
      // The text "123.4567" must be parsed and cut to 123.
      retVal = DtpUtils.truncate(new String("123.4567"));
      expectedVal = 123;
      if (retVal != expectedVal) {
        return new StringBuffer().append(methodName)
                                 .append(EXPECTED)
                                 .append(expectedVal)
                                 .append(RESULT)
                                 .append(retVal)
                                 .append('.')
                                 .toString();
      }
    }
    catch (DtpIncompatibleFormatException e) {
      // As above, the message does not say which of the three calls threw.
      return new StringBuffer().append(methodName)
                               .append(", caught DtpIncompatibleFormatException.")
                               .toString();
    }

    // The negative checks run only when all positive checks pass.
    String NegRetVal = null;
    /* Test Negatives */ 
    NegRetVal = truncate_one_params_NegativeTests() ;
    if (!NegRetVal.equals(SUCCESS)) {
      return NegRetVal;
    }
    return SUCCESS;
  }

  /* @test */
  private String truncate_two_params_NegativeTests() {
    // Expected and actual values are doubles here because the two-argument truncate returns
    // double.
    String methodName = "Method name = truncate_two_params_NegativeTests";
    double expectedVal = 0;
    double retVal = 0;
    // A float with no fractional part stays 123 whatever the digit count; here 6 digits.
    retVal = DtpUtils.truncate((float) 123, 6);
    expectedVal = 123;
    if (retVal != expectedVal) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // With 1 digit allowed, 123 still has nothing to cut.
    retVal = DtpUtils.truncate((float) 123, 1);
    expectedVal = 123;
    if (retVal != expectedVal) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }

    // flag records whether the exception was caught. The test passes only if it was thrown and
    // retVal was never assigned.
    boolean flag = false;
    try {
      // Reset to 0 so the later check can see whether the call completed: if it throws, this
      // assignment is the last one.
      retVal = 0;
      // This calls the one-argument overload; its int result would widen to double on assignment.
      retVal = DtpUtils.truncate(new Integer(123));
      expectedVal = 123;
      // Reached only when no exception is thrown. A return of 123 passes this check, but flag is
      // still false, so the check after the try then reports the failure.
      if (retVal != expectedVal) {
        return new StringBuffer().append(methodName)
                                 .append(EXPECTED)
                                 .append(expectedVal)
                                 .append(RESULT)
                                 .append(retVal)
                                 .append('.')
                                 .toString();
      }
    }
    catch (DtpIncompatibleFormatException e) {
      // an Integer is not accepted, so the result must stay 0 *and* this exception be thrown
      flag = true;
    }
    // Either condition fails the test; e.g. an accepted Integer returning 123 leaves retVal at 123
    // and flag false.
    if ((retVal != 0) || !flag) {
      return new StringBuffer().append(methodName)
                               .append(", Expected to catch DtpIncompatibleFormatException,")
                               .append(" but not caught")
                               .toString();
    }
    // Reached only when the Integer was rejected with the exception.
    return SUCCESS;
  }

  /* @test */
  private String truncate_one_params_NegativeTests() {
    // Same shape as the two-argument negative method, but with int values because the one-argument
    // truncate returns int.
    String methodName = "Method name = truncate_one_params_NegativeTests";
    int expectedVal = 0;
    int retVal = 0;
    // A whole-number float keeps its value of 123 after truncation.
    retVal = DtpUtils.truncate((float) 123);
    expectedVal = 123;
    if (retVal != expectedVal) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }
    // This repeats the previous call with the same input, so it checks the same case again.
    retVal = DtpUtils.truncate((float) 123);
    expectedVal = 123;
    if (retVal != expectedVal) {
      return new StringBuffer().append(methodName)
                               .append(EXPECTED)
                               .append(expectedVal)
                               .append(RESULT)
                               .append(retVal)
                               .append('.')
                               .toString();
    }

    // As in the two-argument version, the Integer must be rejected with
    // DtpIncompatibleFormatException, and retVal must keep its reset value of 0.
    boolean flag = false;
    try {
      retVal = 0;
      // If this throws, retVal keeps the 0 assigned just before it.
      retVal = DtpUtils.truncate(new Integer(123));
      expectedVal = 123;
      // Only reached without an exception; the failure is then reported by the check after the
      // catch.
      if (retVal != expectedVal) {
        return new StringBuffer().append(methodName)
                                 .append(EXPECTED)
                                 .append(expectedVal)
                                 .append(RESULT)
                                 .append(retVal)
                                 .append('.')
                                 .toString();
      }
    }
    catch (DtpIncompatibleFormatException e) {
      // an Integer is not accepted, so the result must stay 0 *and* this exception be thrown
      flag = true;
    }
    // Fails when the call returned a value or no exception was caught; the message says the
    // exception was expected.
    if ((retVal != 0) || !flag) {
      return new StringBuffer().append(methodName)
                               .append(", Expected to catch DtpIncompatibleFormatException, ")
                               .append("but not caught")
                               .toString();
    }
    // Reached only when the Integer input was rejected as expected.
    return SUCCESS;
  }

}
