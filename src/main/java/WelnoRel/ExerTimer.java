/*
 * Waits on its own thread for a set number of minutes and then calls killExerThreads(true) on the
 * ExerSync it was given, ending the exerciser run. The whole wait is one sleep of minutes times
 * 60000 milliseconds. Any exception during that sleep, interruption included, is swallowed, so an
 * interrupted timer performs the kill early rather than skipping it.
 */
package WelnoRel;

import Quanorio.connMgr.ExerSync;

/* The ExerTimer is a Runnable used as a timer thread. It waits for the
   given number of minutes and then asks ExerSync to kill the exerciser
   threads.
 */
public class ExerTimer implements Runnable {

    public final static String copyrights1 = "Licensed Material - Property of Exemplar " + "Exemplar(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + "(C) Copyright Exemplar Inc. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with Exemplar Inc.";

   /**
    * Copyrights.
    */
   public static final String copyrights = "Licensed Material - Property of Exemplar " + "Exemplar(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " + "(C) Copyright Exemplar Inc. 1997-2002 - All Rights " + "Reserved. US Government Users Restricted Rights - Use, " + "duplication or" + "disclosure restricted by GSA ADP Schedule " + "Contract with Exemplar Inc.";
   /**
    * Maximum running time in minutes
    */
   long lTimeInMinutes;
   /**
    * syncObj is the reference of the ExerSync class. This is needed because
    * ExerTimer calls the killExerThreads() function of exerSync at the end of
    * the execution.
    */
   ExerSync syncObj;
    
   /**
    * This is the class constructor
    *
    * param timeInMinutes 
         The elapsed time(maximum) the exerciser will run for.
    * param syncObj 
         A reference to the ExerSync class
    */ 
    public ExerTimer (long timeInMinutes, ExerSync syncObj) {
        // The field holds the limit in minutes; run() converts it to milliseconds once, at sleep
        // time.
        lTimeInMinutes = timeInMinutes;
        if (syncObj != null)
            this.syncObj = syncObj;
    }

    /**
    * This function is called when the timer Thread is started.
    */    
    public void run(){
        try{
            // Example: 5 minutes gives 5*60*1000 = 300000 ms. The product is computed as long
            // because lTimeInMinutes is long. sleep is static, so it always pauses the calling
            // thread, which is the timer thread.
            Thread.currentThread().sleep(lTimeInMinutes * 60 * 1000);
        }catch(Exception e)
        {}
        // Reached whether the sleep ended normally or by exception. It needs a non-null syncObj
        // from the constructor.
        syncObj.killExerThreads(true);
   
    }
}
