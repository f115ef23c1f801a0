/*
 * Polls until a named server engine reports itself up. main parses -s, an optional -t total wait
 * and an optional -w poll interval, both in seconds, and validates the numbers. After waiting 15
 * seconds, it calls initOrb repeatedly with a fixed user name and password, sleeping between
 * tries. initOrb binds to the engine over CORBA, opens a repository session and returns true only
 * when the server says it is up, keeping the engine and session in static fields. Polling stops at
 * the first success or when the wait budget runs out, and the exit code is 0 either way.
 */
import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IReposSession;

import java.util.Date;

import org.omg.CORBA.SystemException;

public class WaitForServerToBeReady
{
    private static final String copyright =
        "\n\nLicensed Materials - Property of Acme\n"+
        "5724-C10, 5724-E30, 5724-D17\n"+
        "(C) Copyright Acme Inc. 1997, 2003." +
        " All Rights Reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure\n"+
        "restricted by GSA ADP Schedule Contract with Acme Inc.\n\n";


    static IEngine 				ieServerEngine;
    static IReposSession          	reposSession;

    static String	serverName;
    /**
     * Raw option texts; null means the option was not given and the defaults below apply.
     */
    static String serverSeconds = null;
    static String serverWait = null;
    static int		serverSecs = 180;
    /**
     * Milliseconds per sleep. It is kept at incTime * 1000 so the seconds counter tracks the time
     * actually slept.
     */
    static int		serverSleep = 5000;
    static int		incTime = 5;


    /** Displays help screen */
    private static void usage()
    {
	System.out.println(System.getProperty("line.separator") +
			   "Usage: WaitForServerToBeReady " +
			   "-sserverName");
    }


    public static void main(String args[])
    {
	if (args.length < 1)
	{
	    usage();
	    System.exit(1);
	}

	for (int i=0; i<args.length; i++)
	{
	    // Every argument must start with '-' and use a known letter; otherwise usage is printed
	    // and the process exits with 1.
	    if (args[i].charAt(0)=='-')
	    {
		switch (args[i].charAt(1))
		{
		  case 's':
		    serverName = args[i].substring(2);
		    break;
		  case 't':
		    serverSeconds = args[i].substring(2);
		    break;
		  case 'w':
		    serverWait = args[i].substring(2);
		    break;
		  default:
		    usage();
		    System.exit(1);
		    break;
		}
	    }
	    else
	    {
		usage();
		System.exit(1);
	    }
	}
	
	if (serverSeconds != null)
	{
	    try
	    {	    	
	    	serverSecs = Integer.parseInt(serverSeconds.trim());
	    	// Values outside 1 to 99999, or text that does not parse after trimming, revert to 180
	    	// seconds with a message.
	    	if ((serverSecs < 1) || (serverSecs > 99999))
	    	{
	    	   System.out.println("Number of seconds either less than 1 or greater then 99999.");
	    	   System.out.println("Default value of 180 used for seconds to wait.");	    	  
	    	   serverSecs = 180;
	    	}
	    }
	    catch (NumberFormatException nfe)
	    {
	       System.out.println(nfe.toString());
	       System.out.println("Default value of 180 used for seconds to wait.");
	       serverSecs = 180;
	    }	    	   	    
	}
	else
	{
	   serverSecs = 180;
	}
	
	if (serverWait != null)
	{
	    try
	    {	    	
	    	incTime = Integer.parseInt(serverWait.trim());
	    	// incTime is checked before serverSleep is computed. "-w30" gives 30 seconds and 30000
	    	// ms, while "-w10000" falls back to 5 seconds and 5000 ms. The largest allowed value,
	    	// 9999, becomes 9999000 ms, which fits in an int.
	    	if ((incTime < 1) || (incTime > 9999))
	    	{
	    	   System.out.println("Number of seconds to sleep either less than 1 or greater then 9999.");
	    	   System.out.println("Default value of 5 used for seconds to wait.");	    	  
	    	   incTime = 5;
	    	}
	    	serverSleep = incTime * 1000;
	    }
	    catch (NumberFormatException nfe)
	    {
	       System.out.println(nfe.toString());
	       System.out.println("Default value of 5 used for seconds to sleep.");
	       incTime = 5;
	       serverSleep = 5000;
	    }	    	   	    
	}
	else
	{
	   incTime = 5;
	   serverSleep = 5000;	
	}
		
	int currWaitTimeInSeconds = 0;
	boolean bConnected = false;

	System.out.println("Waiting for server " + serverName + " to become ready...");

	// These 15 seconds pass before the first attempt and are not counted against serverSecs.
	try {Thread.currentThread().sleep(15000);}catch (InterruptedException e){}

	// With the defaults the counter goes 0, 5, ..., 175, allowing at most 36 attempts. The sleep
	// still runs after a success before the loop checks again.
	while (!bConnected && currWaitTimeInSeconds < serverSecs)
	{		
		try
		{
	    	// Unchecked exceptions from one attempt are swallowed so that polling continues.
	    	bConnected = initOrb(serverName, "admin", "null");
		}
		catch (RuntimeException e)
		{	    	
	    	
		}
		// If the sleep is interrupted, the counter is not advanced for that round.
		try {Thread.currentThread().sleep(serverSleep); currWaitTimeInSeconds += incTime;}catch (InterruptedException e){}

	}
	if (!bConnected)
	System.out.println("Unable to connect to server " + serverName);
	System.exit(0);

    }
    
    public static boolean initOrb(String sServerName, String sUser, String sPassword)
    {              
        try
        {
            // Initialize the ORB...
            String args[] = null;
            CxCorbaConfig.setOrb(null,args);
            // After a call, the engine reference and the session remain in the static fields.
            ieServerEngine = (IEngine)CxCorbaConfig.cxBind
                                                       (sServerName, PrideTia.IEngineHelper.class);

            // Retrieve a Repository Session...
            reposSession = ((IEngineOperations)ieServerEngine).IgetRepositorySession(sUser, sPassword);
            // Binding and getting a session is not enough; only IserverUp() returning true counts
            // as ready. ICxServerError and CORBA system exceptions give false.
            if (((IEngineOperations)ieServerEngine).IserverUp())
            {
                System.out.println(new Date().toString() + " Connected to Interchange Server \"" + sServerName + "\"");
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (ICxServerError exServer)
        {
            return false;
        }
        catch (SystemException ex)
        {
            return false;
        }
    }


}
