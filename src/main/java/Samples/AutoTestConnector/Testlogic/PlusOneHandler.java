/*
 * Test handler that increments the BO's IntegerValue attribute, stored as a string, and reports
 * SUCCESS_FINISHED.
 */
package Samples.AutoTestConnector.Testlogic;

import PrineVel.BusinessObjectInterface;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.ReturnStatusDescriptor;

import Samples.AutoTestConnector.Logger.TestLogger;

public class PlusOneHandler implements ITestBOHandler
{
  public int doVerbFor(
    BusinessObjectInterface bo,
    ReturnStatusDescriptor rtnObj)
  {
    Object attrValue;
    int oldValue = 0;

    try
    {
      attrValue = bo.getAttrValue("IntegerValue");
      // The attribute must hold decimal digits: for "41" the object is set to "42", while a null
      // or non-numeric value throws an exception these catches do not handle.
      Integer oldInteger = new Integer((String)attrValue);
      oldValue = oldInteger.intValue();
      oldInteger = new Integer(oldValue + 1);

      //Setting the value to old integer value + 1;
      bo.setAttrValue(
        "IntegerValue",
        oldInteger.toString());
      Integer newInteger =
        new Integer((String)bo.getAttrValue("IntegerValue"));
    }
    catch (CxObjectInvalidAttrException ce)
    {
      TestLogger.getInstance().log(ce);
    }
    catch (CxObjectNoSuchAttributeException ce)
    {
      TestLogger.getInstance().log(ce);
    }

    // Returned even when an attribute exception was logged above.
    return ICollabValidator.SUCCESS_FINISHED;
  }

}
