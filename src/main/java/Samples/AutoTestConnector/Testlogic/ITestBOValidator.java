package Samples.AutoTestConnector.Testlogic;

import PrineVel.BusinessObjectInterface;

////////////////////////////////////////////////////////////////////

/**
 * The ITestBOValidator interface has one method validate().
 * validate() compares the business objects and returns the result of the comparison
 */
public interface ITestBOValidator
{

  /**
   * Returns true when the received object matches the sent one, by the implementation's rules.
   */
  public boolean validate(
    BusinessObjectInterface sent,
    BusinessObjectInterface received);

}
