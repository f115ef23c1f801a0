package Samples.AutoTestConnector.Testlogic;

import PrineVel.BusinessObjectInterface;
import PrineVel.ReturnStatusDescriptor;

///////////////////////////////////////////////////////////////////

/**
 * The ITestBOHandler interface allows the use of different handlers when
 * a verb is called on an object. A concrete instance of this is a 
 * failure handler, which simulates the effect of a failure: 
 * the verb call on the object always reports failure.
 */
public class FailureHandler implements ITestBOHandler
{

  /**
   * This handler is for test cases where the Exception being tested is
   * due to failure.
   * @see ITestBOHandler#doVerbFor
   */
  public int doVerbFor(
    BusinessObjectInterface bo,
    ReturnStatusDescriptor rtnObj)
  {
    // Returns FAILURE without touching the object or the descriptor.
    return ICollabValidator.FAILURE;
  }
}
