/*
 * Exposes a BenchCoordinator through a remote interface generated from IDL. Each method forwards
 * the call to the coordinator. Any benchmark sync or unsync exception is turned into an
 * ICwServerException that carries the message text and number plus the fixed values 3 and 0.
 */
package PrineVel.BenchMark;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.BenchMarkSyncFailedException;
import PrineVel.Exceptions.BenchmarkUnsyncFailedException;

import PrideTia.IBenchCoordinatorPOA;
import PrideTia.ICwServerException;

public class IdlBenchCoordinator extends IBenchCoordinatorPOA{
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
	private BenchCoordinator myCoordinator;

	/**
	 * With a null argument myCoordinator stays null, and every later call then fails with a
	 * NullPointerException.
	 */
	public IdlBenchCoordinator(BenchCoordinator aBenchmarkCoordinator)
	{
		if (aBenchmarkCoordinator != null)
			myCoordinator = aBenchmarkCoordinator;
	}

	/**
	  *
	  * Tells the BenchCoordinator that it should now stop the test.
	  *
	  */
	public void IunsyncWithParticipants() throws ICwServerException
	{
		try {
			myCoordinator.unsync();
		}//end try
		catch (BenchmarkUnsyncFailedException ufe) {
			CxExceptionObject exObj = ufe.getExceptionObject();
			throw new ICwServerException(exObj.getMsg(),
					exObj.getMsgNumber(), 3, 0);
		}
	}

/**
  *
  * Tells the BenchCoordinator that it should now start the test.
  *
  */
	public void IsyncWithParticipants() throws ICwServerException
    {
		try {
			myCoordinator.syncWithParticipants(null);
		}//end try
		catch (BenchMarkSyncFailedException sfe) {
			CxExceptionObject exObj = sfe.getExceptionObject();
			throw new ICwServerException(exObj.getMsg(),
					exObj.getMsgNumber(), 3, 0);
		}
    }

	/**
	  *
	  * Tells the BenchCoordinator that it should now start the test
	  * with its sample providers.
	  *
	  */
	public void IsyncWithSampleProviders(boolean sampleProviders) throws ICwServerException
	{
		// The sampleProviders argument is not passed on; the coordinator is always called with
		// true.
		try
		{
			myCoordinator.syncWithParticipants(null, true);
		}
		catch (BenchMarkSyncFailedException sfe)
		{
			CxExceptionObject exObj = sfe.getExceptionObject();
			throw new ICwServerException(exObj.getMsg(),
					exObj.getMsgNumber(), 3, 0);
		}
	}

/**
  *
  * Notifies the coordinator that a sampler is done taking samples
 * and passes back the results.
  *
  */
	public void IunsyncWithSampleProviders(double[] samples, String name) throws ICwServerException
	{
		// The samples and name go to the coordinator unchanged.
		try {
			myCoordinator.unsync(samples, name);
		}//end try
		catch (BenchmarkUnsyncFailedException ufe) {
			CxExceptionObject exObj = ufe.getExceptionObject();
			throw new ICwServerException(exObj.getMsg(),
					exObj.getMsgNumber(), 3, 0);
		}
	}

	/**
	 * This method has no checked exception to translate, so any unchecked exception from benchShut
	 * reaches the remote caller as it is.
	 */
	public void IBenchShut()
    {
   	 	myCoordinator.benchShut();
    }
}
