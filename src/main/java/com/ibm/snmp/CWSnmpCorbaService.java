/*
 * Runs a CORBA ORB on its own thread, exporting an IdlSnmpAgent servant under the given service
 * name, and can later deactivate that servant. run sets up the ORB and POA, creates and exports
 * the servant, sets the static ready flag and then blocks in the ORB loop. cleanupService acts
 * only on the servant that run stored, so it does nothing before run has created it. Failures are
 * logged, and out-of-memory ends the process.
 */
package com.ibm.snmp;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

public class CWSnmpCorbaService implements Runnable
{
  private static final String  copyright = "(C) Copyright Example Corp 1997, 2002.";

  private String serviceName = null;
  private IdlSnmpAgent snmpAgentServant = null;
  /**
   * Shared by all instances; set true only after the servant is exported, and never set back to
   * false here.
   */
  public static boolean bOrbReady = false;


  public CWSnmpCorbaService(String  serviceName) {
    this.serviceName = serviceName;
  }


  public void cleanupService()
  {

    try {
      if (snmpAgentServant != null)
      {
        // The POA maps the servant back to the object id that deactivate_object needs.
        byte[] objectId = CxCorbaConfig.getNamedPOA().servant_to_id(snmpAgentServant);
        CxCorbaConfig.getNamedPOA().deactivate_object(objectId);
        // Clearing the field makes a second cleanup call a no-op.
        this.snmpAgentServant = null;
      }
    }catch (WrongPolicy e)
      {
        CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
                                      CWSnmpAgent.cx_message.generateMsg(50058,6,e.toString()));
      }
      catch (ObjectNotActive e)
      {
        CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
                                      CWSnmpAgent.cx_message.generateMsg(50058,6,e.toString()));
      }
      catch (ServantNotActive e)
      {
        CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
                                      CWSnmpAgent.cx_message.generateMsg(50058,6,e.toString()));
      }
  }


  public void run()
  {
    try
    {
      String[] args = null;

      CxCorbaConfig.setOrb(null,args);
      CxCorbaConfig.setPOA();

      snmpAgentServant = new IdlSnmpAgent(serviceName);
      CxCorbaConfig.cxExport(serviceName, snmpAgentServant);

      if (CWSnmpAgent.TRACE_MESSAGE <= CWSnmpAgent.traceLevel)
        CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
                                      CWSnmpAgent.cx_message.generateMsg(50056, 5,
                                                                         serviceName)
                                      );
      bOrbReady = true;

      // Blocks this thread until the ORB shuts down, which is why the ready flag is set first.
      CxCorbaConfig.getOrb().run();


    }
    catch (SystemException e)
    {
      if (CWSnmpAgent.TRACE_MESSAGE <= CWSnmpAgent.traceLevel)
        CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
                                      CWSnmpAgent.cx_message.generateMsg(50055, 6,e.toString()));
    }
    catch (OutOfMemoryError oomr1)
    {
      // Logging may itself run out of memory; that second error is swallowed so the exit still
      // happens.
      try
        {
          CxContext.log.logMsg(oomr1);
        }
        catch (OutOfMemoryError oomr2)
      {
      }
      System.exit(-1);
    }
     catch (Throwable t)
      {
        // Any other failure is only logged, and the thread then ends.
        CxContext.log.logMsg(t);
      }
  }

}// end of CWSnmpCorbaService class
