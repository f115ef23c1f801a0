/*
 * Polls until an SNMP agent object can be bound over CORBA. main reads the -s name, sleeps 15
 * seconds, and then calls initOrb every 5 seconds for up to 180 counted seconds. initOrb returns
 * true as soon as the bind completes without a CORBA system exception and keeps the reference in a
 * static field. The exit code is 0 whether or not a bind succeeded.
 */
import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.ISnmpAgent;

import org.omg.CORBA.SystemException;

public class WaitForSnmpAgentToBeReady
{
    private static final String copyright =
        "\n\nLicensed Materials - Property of Acme\n"+
        "5724-C10, 5724-E30, 5724-D17\n"+
        "(C) Copyright Acme Inc. 1997, 2003." +
        " All Rights Reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure\n"+
        "restricted by GSA ADP Schedule Contract with Acme Inc.\n\n";


    static ISnmpAgent snmpAgent;

	static String serverName;

    /** Displays help screen */
    private static void usage()
    {
	System.out.println(System.getProperty("line.separator") +
			   "Usage: WaitForSnmpAgentToBeReady " +
			   "-sSnmpAgent");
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
	    // Any argument other than -s, including one without a leading '-', prints usage and exits
	    // with 1.
	    if (args[i].charAt(0)=='-')
	    {
		switch (args[i].charAt(1))
		{
		  case 's':
		    serverName = args[i].substring(2);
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
		
	int currWaitTimeInSeconds = 0;
	boolean bConnected = false;

	System.out.println("Waiting for SNMP Agent [" + serverName + "] to become ready...");

	try {Thread.currentThread().sleep(15000);}catch (InterruptedException e){}

	// The counter goes 0, 5, ..., 175, so there are at most 36 attempts after the initial delay.
	// Other unchecked exceptions from an attempt are swallowed by the catch below.
	while (!bConnected && currWaitTimeInSeconds < 180)
	{		
		try
		{
	    	bConnected = initOrb(serverName);
		}
		catch (RuntimeException e)
		{	    	
	    	
		}
		// An interrupted sleep does not advance the counter, so that round is not counted.
		try {Thread.currentThread().sleep(5000); currWaitTimeInSeconds += 5;}catch (InterruptedException e){}

	}
	if (!bConnected)
	System.out.println("Unable to connect to SNMP agent " + serverName);
	System.exit(0);

    }
    
    
    public static boolean initOrb(String sServerName)
    {              
        try
        {           
            String args[] = null;
            CxCorbaConfig.setOrb(null,args);
            snmpAgent =(ISnmpAgent) CxCorbaConfig.cxBind
                                                       (sServerName, PrideTia.ISnmpAgentHelper.class); 
            // A completed bind alone is treated as ready; no call is made on the agent.
            return true;
        } 
        catch (SystemException e)
        {
            return false;
        }
    }


}
