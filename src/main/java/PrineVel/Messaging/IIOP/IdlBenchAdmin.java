/*
 * CORBA servant that lets a remote caller start benchmark sync and unsync on a local
 * BenchParticipant. It turns that participant's checked failures into ICwServerException so they
 * can cross the ORB.
 */
package PrineVel.Messaging.IIOP;

import PrineVel.BenchMark.BenchParticipant;
import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.BenchMarkSyncFailedException;
import PrineVel.Exceptions.BenchmarkUnsyncFailedException;

import PrideTia.IBenchAdminPOA;
import PrideTia.ICwServerException;

public class IdlBenchAdmin extends IBenchAdminPOA {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
  /**
   * stores the benchmark participant controller
   */
  protected BenchParticipant myControllerObj;

  /**
   * wraps the given benchmark participant controller
   */
  public IdlBenchAdmin(BenchParticipant theConnectorController) {
    myControllerObj = theConnectorController;
  }

  /**
   *  Synchronize connectors for benchmark testing
   */
  public void Isync(boolean bForce) throws ICwServerException
  {
    try 
    {
      myControllerObj.syncWithCoordinator();
    }
    catch (BenchMarkSyncFailedException bsfe) 
    {
      // The formatted message and message number from the participant's exception object are
      // copied into the CORBA exception, so the remote caller gets the same text and number.
      CxExceptionObject exceptionObject = bsfe.getExceptionObject();
      throw new ICwServerException(exceptionObject.getFormattedMsg(), exceptionObject.getMsgNumber(),
                                  (short)4, 0);
    }
  }

  /**
   * Unsync data from the coordinating connectors
   */
  public void Iunsync(double rslts[]) throws ICwServerException {
    try {
      // The results array is handed straight to the participant.
      myControllerObj.unsync(rslts);
    }
    catch (BenchmarkUnsyncFailedException bufe) {
      CxExceptionObject exceptionObject = bufe.getExceptionObject();
      throw new ICwServerException(exceptionObject.getFormattedMsg(), exceptionObject.getMsgNumber(),
                                  (short)4, 0);
    }
  }
}
