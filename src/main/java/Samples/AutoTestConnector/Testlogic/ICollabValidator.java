package Samples.AutoTestConnector.Testlogic;

import PrineVel.BusinessObjectInterface;

/**
 * The interface ICollabValidator defines three fields: FAILURE, SUCCESS_FINISHED &
 * SUCCESS_CONTINUE, and two methods: validate(BusinessObjectInterface, String)
 * and isAtTheEnd(). The way the verb call on a test object is handled, can be
 * defined by the implementation of this interface 
 */
public interface ICollabValidator
{
  /**
   * FAILURE is negative, SUCCESS_CONTINUE zero and SUCCESS_FINISHED positive. The shown handlers
   * also return these codes.
   */
  public static final int FAILURE = -1;
  public static final int SUCCESS_FINISHED = 1;
  public static final int SUCCESS_CONTINUE = 0;

  /**
   * The validate() method overridden by the concrete class implements
   * validation of a business object
   *
   * @param     bo the business object to validate
   * @param     testcasename the name of the test case
   *
   * @return    FAILURE, SUCCESS_FINISHED or SUCCESS_CONTINUE
   */
  public int validate(BusinessObjectInterface bo,
    String testcasename);

  /**
   * True when no further objects are expected.
   */
  public boolean isAtTheEnd();
}
