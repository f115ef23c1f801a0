package Samples.AutoTestConnector.Testlogic;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;

import Samples.AutoTestConnector.Logger.TestLogger;
import Samples.AutoTestConnector.TesterLogicClassLoader;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Routes each object to a SingleBOValidator for its event id, created on first sight of that id,
 * and combines their results into one status.
 */
public class MultiBOValidator implements ICollabValidator
{
  public MultiBOValidator()
  {
    setup();
  }

  private void setup()
  {
    // The table is keyed by business object event ids

    singleBOValidators = new Hashtable();

    // By default one event id completes the run; setMaxNumberOfBOs raises that.
    maxNumOfBOs = 1;

    // Successive stages of validation passed to singleBOValidator

    singleBOValidatorName = "BasicFlowValidator";

  }

  public void setMaxNumberOfBOs(int maxNum)
  {
    maxNumOfBOs = maxNum;
  }

  public void setSingleBOValidator(String validator)
  {
    singleBOValidatorName = validator;
  }

  /**
   * This function returns the status of the MultiBOValidator ( the top-level caller )
   * The way this function will dispatch the BO to one of the possible several
   * singleBOValidator is via the getObjectEventId().
   *
   *
   * The concrete implementations of this class may override
   * the method validateABO
   * @param     bo the business object to validate
   * @param     testcasename the name of the test case
   *
   * @return    the result of validateABO
   */

  public synchronized int validate(
    BusinessObjectInterface bo,
    String testcasename)
  {
    BusinessObject busObj = (BusinessObject)bo;
    String key = busObj.getObjectEventId();

    // objects without an event id are not validated
    if (key == null)
      return SUCCESS_CONTINUE;

    //check the list
    SingleBOValidator validator =
      (SingleBOValidator)singleBOValidators.get(key);
    // A new event id gets its own validator, loaded with the semantics of this test case.
    if (validator == null)
    {
      validator = getInstanceOfBOValidator(testcasename);
      singleBOValidators.put(key, validator);
    }

    //proceed to make sure that the BO recived is part of the semantic steps to follow
    setStatus(validator.validate(bo));

    // Checking upon the next level of BO
    int statusRet = validateABO(bo);

    // Pass or fail is logged only once every expected validator has finished. It uses the recorded
    // status, which can differ from the value returned.
    if (isAtTheEnd())
    {
      if (status == FAILURE)
        TestLogger.getInstance().logError(testcasename + "!");
      else if (status == SUCCESS_FINISHED)
        TestLogger.getInstance().logSuccess(testcasename + "!");
    }
    return statusRet;
  }

  private SingleBOValidator getInstanceOfBOValidator(String testcasename)
  {
    try
    {
      // The class is resolved by the configured name, default BasicFlowValidator, through a new
      // TesterLogicClassLoader on each call.
      Class singleBOValidator =
        new TesterLogicClassLoader().loadClass(singleBOValidatorName);
      SingleBOValidator myValidator =
        (SingleBOValidator)singleBOValidator.newInstance();
      // Looked up by trimmed name, matching the trimmed keys built from the testsuite list.
      myValidator.setUpSemantics(
        AutoTestConfigMgr
          .getInstance()
          .getSemanticsForTestCase(testcasename.trim()));
      return myValidator;
    }
    catch (Exception ex)
    {
      System.out.println(ex);
      TestLogger.getInstance().log(ex);
    }
    return null;
  }

  /**
   * Once FAILURE is recorded it is kept; SUCCESS_FINISHED is only
   * recorded when all validators are at the end.
   */
  protected int setStatus(int status)
  {
    // FAILURE is sticky. For example, FAILURE then SUCCESS_FINISHED keeps FAILURE recorded but
    // returns SUCCESS_FINISHED to the caller.
    if (this.status == FAILURE)
    {
      return status;
    }
    else if (status == SUCCESS_FINISHED)
    {

      // A validator finishing early is downgraded to SUCCESS_CONTINUE until all the others finish.
      if (isAtTheEnd() == true)
      {
        this.status = status;
        return status;
      }
      else
      {
        this.status = SUCCESS_CONTINUE;
        return SUCCESS_CONTINUE;
      }
    }
    else
    {
      this.status = status;
      return status;
    }
  }

  /**
   * @See setStatus()
   */
  private int getStatus()
  {
    return status;
  }

  public boolean isAtTheEnd()
  {
    // With max 3 and only two ids seen this is false, whatever those validators report.
    if (singleBOValidators.size() < maxNumOfBOs)
    {
      return false;
    }
    Enumeration e = singleBOValidators.elements();
    while (e.hasMoreElements())
    {
      SingleBOValidator validator = (SingleBOValidator)e.nextElement();
      if (validator.isAtTheEnd() == false)
      {
        return false;
      }
    }
    return true;
  }

  /**
   * The default reports the recorded status; subclasses override it to add checks across objects.
   */
  public int validateABO(BusinessObjectInterface bo)
  {
    return getStatus();
  }
  Hashtable singleBOValidators;
  private int maxNumOfBOs = 1;
  private String singleBOValidatorName;
  /**
   * Starts at 0, which is SUCCESS_CONTINUE.
   */
  private int status;
}
