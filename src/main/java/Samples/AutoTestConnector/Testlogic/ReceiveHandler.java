/*
 * Blocks for 60 seconds, ignoring interruption, then sets the shared AppConn.SEND_RECEIVE_BO flag;
 * being synchronized, concurrent calls on one handler wait in turn.
 */
package Samples.AutoTestConnector.Testlogic;

import PrineVel.BusinessObjectInterface;
import PrineVel.ReturnStatusDescriptor;

import Samples.AutoTestConnector.AppConn;

public class ReceiveHandler implements ITestBOHandler
{

  public synchronized int doVerbFor(
    BusinessObjectInterface bo,
    ReturnStatusDescriptor rtnObj)
  {

    try
    {
      Thread.sleep(60000);
    }
    catch (Exception e)
    {
    }

    AppConn.SEND_RECEIVE_BO = true;

    return ICollabValidator.SUCCESS_CONTINUE;

  }

}
