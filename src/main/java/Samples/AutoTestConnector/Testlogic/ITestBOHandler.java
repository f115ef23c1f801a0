package Samples.AutoTestConnector.Testlogic;

import PrineVel.BusinessObjectInterface;
import PrineVel.ReturnStatusDescriptor;

///////////////////////////////////////////////////////
 
/**
 * A test business object handler must implement the method doVerbFor(ifc,obj).
 * The way the verb call on a test object is handled, can be defined by the 
 * implementation of this interface 
 */
 
public interface ITestBOHandler
{
  /**
   * Returns a status code; the shown handlers use ICollabValidator values, with -1 for failure.
   */
  public int doVerbFor(BusinessObjectInterface ifc,
    ReturnStatusDescriptor obj);
}
