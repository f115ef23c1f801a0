/*
 * Passes only when BOs arrive from more than one collaboration instance. The first non-null
 * CollabInstance attribute becomes the reference, and any later different non-null value sets a
 * flag that is never cleared. Until every validator is at the end, it returns SUCCESS_CONTINUE.
 */
package Samples.AutoTestConnector.Testlogic;

import PrineVel.BusinessObjectInterface;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import Samples.AutoTestConnector.Logger.TestLogger;

public class MultiCollabValidator extends MultiBOValidator
{

  public int validateABO(BusinessObjectInterface bo)
  {

    String currentCollabInstance = null;
    try
    {
      currentCollabInstance = (String)bo.getAttrValue("CollabInstance");
    }
    catch (CxObjectNoSuchAttributeException ce)
    {
      TestLogger.getInstance().log(ce);
    }

    if (prevCollabInstance == null)
    {
      prevCollabInstance = currentCollabInstance;
    }

    else if (currentCollabInstance != null && !currentCollabInstance.equals(prevCollabInstance))
    {
      foundMultipleCollabs = true;
    }

    if (this.isAtTheEnd())
    {
      return foundMultipleCollabs ? SUCCESS_FINISHED : FAILURE;
    }
    else
    {
      return SUCCESS_CONTINUE;
    }

  }

  private String prevCollabInstance;
  private boolean foundMultipleCollabs = false;

}
