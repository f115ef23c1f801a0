/*
 * Handler for recovery tests: on each verb call it connects to the configured server over CORBA
 * and, if the server reports it is up, orders an immediate shutdown, then asks the operator to
 * restart it. The server name and credentials come from the auto-test properties when the handler
 * is built. initOrb must succeed before shutdownServer, since shutdown uses the engine reference
 * that initOrb stores.
 */
package Samples.AutoTestConnector.Testlogic;

import PrineVel.BusinessObjectInterface;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.ReturnStatusDescriptor;

import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IReposSession;

import Samples.AutoTestConnector.Logger.TestLogger;

import java.util.Date;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.TRANSIENT;

public class RecoveryHandler implements ITestBOHandler
{
    public IEngine ieServerEngine;
    public IReposSession reposSession;
    String serverName = "ValreDor";
    String sUser = "admin";
    String sPassword = "null";

    public RecoveryHandler()
    {
        // These replace the field defaults; a key missing from the properties leaves the field
        // null.
        serverName = AutoTestConfigMgr.getInstance().getProperty(AutoTestConfigMgr.SERVER);
        sUser = AutoTestConfigMgr.getInstance().getProperty(AutoTestConfigMgr.USER);
        sPassword = AutoTestConfigMgr.getInstance().getProperty(AutoTestConfigMgr.PASSWORD);
    }

  public int doVerbFor(
    BusinessObjectInterface bo,
    ReturnStatusDescriptor rtnObj)
  {
      if ( initOrb(serverName, sUser, sPassword ))
        shutdownServer();
      else
        TestLogger.getInstance().log("can not connected to the ICS server");

       System.out.println("In "+ "recovery test, please restart ics server!");
    // Returned whether or not the connection and shutdown succeeded.
    return ICollabValidator.SUCCESS_CONTINUE;
  }


   public boolean initOrb(String sServerName,
                         String sUser,
                         String sPassword)
    {
        try
        {
            String[] args = null;
            // Sets up the ORB with no command-line arguments before binding to the engine by
            // server name.
            CxCorbaConfig.setOrb(null, args);
            ieServerEngine = (IEngine) CxCorbaConfig.cxBind(sServerName,
                  PrideTia.IEngineHelper.class);

            reposSession = ( (IEngineOperations) ieServerEngine)
                .IgetRepositorySession(sUser,sPassword);


            // True only when the engine reports the server is up; ICxServerError and NO_IMPLEMENT
            // raised while binding or opening the session are logged and give false.
            if  (  ((IEngineOperations)ieServerEngine).IserverUp() )
            {
              System.out.println((new Date()).toString()
                + " Connected to Interchange Server \"" + sServerName + "\"");
              return true;
            }

        }
        catch (ICxServerError exServer)
        {
            TestLogger.getInstance().log(exServer);
        }
        catch (NO_IMPLEMENT ex)
        {
            TestLogger.getInstance().log(ex);
        }
        return false;
    }

    public void shutdownServer()
    {
        try
        {
          System.out.println("Shutting down the running server: " + serverName);
          ( (IEngineOperations) ieServerEngine).IshutdownImmediate();
        }
        catch (NO_IMPLEMENT ex)
        {
          TestLogger.getInstance().log(ex);
        }
        catch (TRANSIENT ex)
        {
          TestLogger.getInstance().log(ex);
        }
        catch (Exception e)
        {
          TestLogger.getInstance().log(e);
        }
     }


}
