/*
 * Stops a running server from the command line. main reads the -s, -u and -p options into static
 * fields, then calls initOrb. initOrb binds to the named engine over CORBA, opens a repository
 * session and checks that the server reports itself up. main requests an immediate shutdown only
 * after initOrb returns true, and it makes up to three connection attempts. The engine reference
 * lives in a static field shared by both methods, so initOrb must succeed before the shutdown call
 * can be made on it.
 */
import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IReposSession;

import java.util.Date;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;

public class StopServer
{
    private static final String copyright =
        "\n\nLicensed Materials - Property of Acme\n"+
        "5724-C10, 5724-E30, 5724-D17\n"+
        "(C) Copyright Acme Inc. 1997, 2003." +
        " All Rights Reserved.\n"+
        "US Government Users Restricted Rights - Use, duplication or disclosure\n"+
        "restricted by GSA ADP Schedule Contract with Acme Inc.\n\n";


    /**
     * Starts null and is only assigned in initOrb, so when main is the entry point it takes the
     * connect-and-retry branch.
     */
    static IEngine 				ieServerEngine;
    static IReposSession          	reposSession;

    static String serverName;
    static String userName = "admin";
    static String password = "null";
    

    /** Displays help screen */
    private static void usage()
    {
	System.out.println(System.getProperty("line.separator") +
			   "Usage: StopServer " +
			   "-sserverName");
    }


    public static void main(String args[])
    {
	// This only checks that some argument exists; -s is not enforced, so serverName can stay null.
	if (args.length < 1)
	{
	    usage();
	    System.exit(1);
	}

	for (int i=0; i<args.length; i++)
	{
	    // Arguments without a leading '-' are skipped, and option values are attached directly to
	    // the letter: "-sMyServer" gives serverName "MyServer".
	    if (args[i].charAt(0)=='-')
	    {
		switch (args[i].charAt(1))
		{
		  case 's':
		    serverName = args[i].substring(2);
		    break;
		  case 'u':
		    userName = args[i].substring(2);
		    break;
		  case 'p':
		    password = args[i].substring(2);
		    break;
		  default:
		    usage();
		    System.exit(1);
		    break;
		}
	    }
	}
	
	int numTries = 0;
	if (ieServerEngine == null)
	{
	    boolean bConnected = false;

	    // The loop ends after the first successful connection or the third attempt. Exceptions
	    // from initOrb or from the shutdown call are swallowed, so an attempt that throws simply
	    // counts toward the three.
	    while (!bConnected && (numTries < 3))
	    {
		try
		{
		    numTries++;
		    bConnected = initOrb(serverName, userName, password);
		    if (bConnected)
		    {
			System.out.println("Shutting down the running server: " + serverName);
			((IEngineOperations)ieServerEngine).IshutdownImmediate();
		    }
		}
		catch (Exception e)
		{
		}
	    }	
	}
	else
	{
	    try
	    {
		System.out.println("Shutting down the running server: " + serverName);
		((IEngineOperations)ieServerEngine).IshutdownImmediate();
	    }
	    catch (NO_IMPLEMENT ex)
	    {
	    }
	    catch (TRANSIENT ex)
	    {
	    }
	}
	// Exits with 0 whether or not a shutdown request was sent.
	System.exit(0);
    }
    
    public static boolean initOrb(String sServerName, String sUser, String sPassword)
    {


        try
        {
            // Initialize the ORB...
            String args[] = null;
            CxCorbaConfig.setOrb(null,args);
            // The bound reference is stored statically so main can send the shutdown on it after
            // this method returns.
            ieServerEngine = (IEngine)CxCorbaConfig.cxBind
                                                       (sServerName, PrideTia.IEngineHelper.class);

            // Retrieve a Repository Session...
            reposSession = ((IEngineOperations)ieServerEngine).IgetRepositorySession(sUser, sPassword);
            // Binding and getting a session are not enough to count as connected; only IserverUp()
            // returning true is. Server errors and CORBA system exceptions both give false, so
            // main's loop tries again.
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
