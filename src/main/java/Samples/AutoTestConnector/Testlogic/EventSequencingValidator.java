/*
 * Checks that the numeric event ids of incoming BOs never decrease, on top of the per-BO checks in
 * MultiBOValidator. A single drop sets a sticky flag. Once all validators are at the end, the
 * result is FAILURE if that flag is set, otherwise SUCCESS_FINISHED.
 */
package Samples.AutoTestConnector.Testlogic;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;

public class EventSequencingValidator extends MultiBOValidator
{

  public int validateABO(BusinessObjectInterface bo)
  {

        BusinessObject busObj = (BusinessObject) bo;
        String currentSequenceString = busObj.getObjectEventId();

    // objects without an event id are not checked for ordering
    if (currentSequenceString != null) {
      
          int currentSequence = Integer.parseInt(currentSequenceString);

      if (prevSequence <= currentSequence)
      {
        prevSequence = currentSequence;
      }
      else
      {
        outOfSequence = true;
      }
    }

    if (this.isAtTheEnd())
    {
      return outOfSequence ? FAILURE : SUCCESS_FINISHED;
    }
    else
    {
      return SUCCESS_CONTINUE;
    }

  }

  private int prevSequence = -1;
  private boolean outOfSequence = false;

}
