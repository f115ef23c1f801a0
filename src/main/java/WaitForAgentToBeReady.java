/*
 * Polls until a connector agent can be bound over CORBA. main reads the agent and server names,
 * plus an optional total wait (-t) and poll interval (-w) in seconds, and sleeps 15 seconds. It
 * then calls getAgent repeatedly, sleeping between tries, until a bind succeeds or the wait budget
 * is used up. getAgent binds to a name built from the server name, the agent name and "Agent", and
 * keeps the reference in a static field. The process exits 0 in both outcomes and prints a message
 * only on failure.
 */
import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.IConnAgent;
import PrideTia.IReposSession;

import org.omg.CORBA.SystemException;

public class WaitForAgentToBeReady
{
    private static final String copyright =
        "\n\nLicensed Materials - Property of Acme\n"+
        "5724-C10, 5724-E30, 5724-D17\n"+
        "(C) Copyright Acme Inc. 1997, 2003." +
        " All Rights Reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure\n"+
        "restricted by GSA ADP Schedule Contract with Acme Inc.\n\n";


    static IConnAgent 				ieAgent;
    static IReposSession          	reposSession;

    static String	serverName;
    static String	agentName;
    /**
     * Raw option text; null means the option was absent and 180 seconds applies.
     */
    static String	agentSeconds = null;
    static String	agentWait = null;
    static int		agentSecs = 180;
    /**
     * Sleep between polls in milliseconds. Every branch below sets it to incTime * 1000, so the
     * seconds counter matches the time actually slept.
     */
    static int		agentSleep = 5000;
    static int		incTime = 5;


    /** Displays help screen */
    private static void usage()
    {
	System.out.println(System.getProperty("line.separator") +
			   "Usage: WaitForAgentToBeReady " +
			   "-aagentName -sserverName <-tnumberofSecondstoWait>" +
			   "<-wnumberOfSecondsToSleep>");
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
	    // Arguments without a leading '-' are ignored, not rejected.
	    if (args[i].charAt(0)=='-')
	    {
		switch (args[i].charAt(1))
		{
		  case 'a':
		    agentName = args[i].substring(2);
		    break;
		  case 's':
		    serverName = args[i].substring(2);
		    break;
		  case 't':
		    agentSeconds = args[i].substring(2);
		    break;
		  case 'w':
		    agentWait = args[i].substring(2);
		    break;
		  default:
		    usage();
		    System.exit(1);
		    break;
		}
	    }
	}
	
	int currWaitTimeInSeconds = 0;
	boolean bConnected = false;

	if (agentSeconds != null)
	{
	    try
	    {	    	
	    	agentSecs = Integer.parseInt(agentSeconds.trim());
	    	// Out-of-range or non-numeric values fall back to 180 instead of stopping the program:
	    	// "-t0" and "-tabc" both wait 180 seconds.
	    	if ((agentSecs < 1) || (agentSecs > 99999))
	    	{
	    	   System.out.println("Number of seconds either less than 1 or greater then 99999.");
	    	   System.out.println("Default value of 180 used for seconds to wait.");	    	  
	    	   agentSecs = 180;
	    	}
	    }
	    catch (NumberFormatException nfe)
	    {
	       System.out.println(nfe.toString());
	       System.out.println("Default value of 180 used for seconds to wait.");
	       agentSecs = 180;
	    }	    	   	    
	}
	else
	{
	   agentSecs = 180;
	}
	
	if (agentWait != null)
	{
	    try
	    {	    	
	    	incTime = Integer.parseInt(agentWait.trim());
	    	// The range check runs before agentSleep is derived. So "-w10" gives 10000 ms, while
	    	// "-w0" is reset to 5 seconds, or 5000 ms.
	    	if ((incTime < 1) || (incTime > 9999))
	    	{
	    	   System.out.println("Number of seconds to sleep either less than 1 or greater then 9999.");
	    	   System.out.println("Default value of 5 used for seconds to wait.");	    	  
	    	   incTime = 5;
	    	}
	    	agentSleep = incTime * 1000;
	    }
	    catch (NumberFormatException nfe)
	    {
	       System.out.println(nfe.toString());
	       System.out.println("Default value of 5 used for seconds to sleep.");
	       incTime = 5;
	       agentSleep = 5000;
	    }	    	   	    
	}
	else
	{
	   incTime = 5;
	   agentSleep = 5000;	
	}

	System.out.println("Waiting for agent " + agentName + " to become ready...");

	// A fixed 15-second delay comes before the first attempt and is not counted against agentSecs.
	try {Thread.currentThread().sleep(15000);}catch (InterruptedException e){}

	// The counter advances by incTime each round, so the defaults of 180 and 5 allow at most 36
	// attempts. The sleep also runs after a successful attempt, before the condition is checked
	// again.
	while (!bConnected && currWaitTimeInSeconds < agentSecs)
	{		
		try
		{
	    	bConnected = getAgent();
		}
		catch (RuntimeException e)
		{	    	
	    	
		}
		// If the sleep is interrupted, the increment is skipped and that round does not count
		// toward the limit.
		try {Thread.currentThread().sleep(agentSleep); currWaitTimeInSeconds += incTime;}catch (InterruptedException e){}

	}
	if (!bConnected)
	System.out.println("Unable to connect to Agent " + agentName);
	System.exit(0);

    }


    static boolean getAgent()
    {
	boolean gotAgent = false;
	// Initialize the ORB...
	String args[] = null;
		
	try
	{
	    CxCorbaConfig.setOrb(null,args);
	    // The bind name is concatenated with no separator: server "S1" and agent "A" give
	    // "S1AAgent". If either name was not given, the text "null" is appended in its place.
	    ieAgent = (IConnAgent)CxCorbaConfig.cxBind(serverName+agentName+"Agent", 
	    	PrideTia.IConnAgentHelper.class);
	    // Success means only that the bind returned without a CORBA system exception; nothing is
	    // called on the agent.
	    gotAgent = true;
	    System.out.println("Connected to Agent " + agentName);

	}
	catch (SystemException e)
	{
		System.out.println(e.toString());
		System.out.println("No response from agent " +  serverName + agentName + ". It is probably not running yet.");
	}
 
	return gotAgent;
    }
    


}
