/*
 * Timer task meant to run on its own thread and end an exercise after a fixed time, sending the
 * stop signal through the ExerSync it was given.
 */
package Quanorio.connMgr;

/**
 * Waits the given number of minutes, then asks syncObj to kill the exerciser threads.
 */
public class ExerTimer implements Runnable {
	public static final String copyrights1 =
	"Licensed Material - Property of IBM " +
	"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights =
	"Licensed Material - Property of IBM " +
	"IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    long lTimeInMinutes;
    ExerSync syncObj;

    /**
     * With a null sync, syncObj stays null and run ends in a NullPointerException when the wait is
     * over.
     */
    public ExerTimer(long timeInMinutes, ExerSync sync) {
        lTimeInMinutes = timeInMinutes;
        if (sync != null)
            syncObj = sync;
        
    }

    public void run() {
        try {
            Thread t = Thread.currentThread();
            // Multiplying a long keeps large values from overflowing int: 90 minutes gives
            // 5,400,000 ms. An interrupt, or a negative time that makes sleep throw, is swallowed,
            // so the kill then happens at once.
            t.sleep(lTimeInMinutes * 60 * 1000);
        }
        catch (Exception e) {
            // do nothing..
        }

        System.out.println("SHUTTING DOWN TEST: Killing exercisor threads...");
        syncObj.killExerThreads(true);

    }


}
