/*
 * Runnable that puts a time limit on an exercise run: started on its own thread, it sleeps for the
 * configured minutes and then calls killExerThreads(true) on its ExerSync.
 */
package Quanorio.AccessInterfacesTests;

public class ExerTimer implements Runnable
{
    public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


	long lTimeInMinutes;

	ExerSync syncObj;
	
	public ExerTimer(long timeInMinutes, ExerSync syncObj) 
	{
		lTimeInMinutes = timeInMinutes;
		// A null syncObj leaves the field null, so run throws NullPointerException after the sleep
		// instead of stopping any threads.
		if(syncObj != null) 
		{
			this.syncObj = syncObj;
		}
	}
		
	public void run()
	{
		// An interrupt or any other exception during the sleep is swallowed, so the threads are
		// still killed, only earlier.
		try 
		{
			// The minutes are converted to milliseconds in long arithmetic; for example, 5 minutes
			// gives 5 * 60 * 1000 = 300000 ms.
			Thread.currentThread().sleep((lTimeInMinutes * 60) * 1000);
		}
		catch(Exception e) {	}
		
		System.out.println("SHUTTING DOWN TEST: Killing exercisor threads...");
		syncObj.killExerThreads(true);
	}
}
