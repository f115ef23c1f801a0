/*
 * Validates single-BO traffic against a list of expected semantic steps in any order. Each
 * incoming BO's name and verb must match some remaining step, and matched steps are removed. The
 * run finishes when the step counter reaches the original list length.
 */
package Samples.AutoTestConnector.Testlogic;

import PrineVel.BusinessObjectInterface;

import java.util.ArrayList;

//////////////////////////////////////////////////////////////////////////

/**
 * A validator which validates the business object semantics using
 * a semantic array, accepting the steps in any order.
 */
public class AsynchSingleBOValidator extends SingleBOValidator
{
  public void setUpSemantics(ArrayList semantics)
  {
    super.setUpSemantics(semantics);
    // Captured before any removals, so it keeps the original step count while the list shrinks.
    semanticSize = semantics.size();
  }

  public synchronized int validate(BusinessObjectInterface bo)
  {
    if (stepNumber > semanticSize)
    {
      return setStatus(ICollabValidator.FAILURE);
    }
    stepNumber++;

    if (semantics.contains(
      new SemanticStep(bo.getName(), bo.getVerb(), "")))
    {
      // With three steps, the match that raises stepNumber to 3 finishes without removing its
      // step; a match raising it to 2 removes its step and continues.
      if (isAtTheEnd())
      {
        return setStatus(ICollabValidator.SUCCESS_FINISHED);
      }
      else
      {
        // remove the S.S that has been validated
        semantics.remove(semantics.indexOf(
          new SemanticStep(bo.getName(), bo.getVerb(), "")));
        return setStatus(ICollabValidator.SUCCESS_CONTINUE);
      }
    }
    else
    {
      return setStatus(ICollabValidator.FAILURE);
    }
  }

  public boolean isAtTheEnd()
  {
    return stepNumber >= semanticSize;
  }

  public static void main(String[] args)
  {

    ArrayList semList = new ArrayList();

    semList.add(new SemanticStep("test1bo", "Create", "t"));
    semList.add(new SemanticStep("test2bo", "Update", "t"));
    semList.add(new SemanticStep("test3bo", "Delete", "t"));

    if (semList.contains(
      new SemanticStep("test2bo", "Update", "t")))
    {
      System.out.println("Yes, it contains");
    }
    else
    {
      System.out.println("No, it does not");
    }
  }
  private int semanticSize = 0; //the total number of steps in semantics
}
