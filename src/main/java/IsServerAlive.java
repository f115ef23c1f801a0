/*
 * Command-line check that an InterChange server reachable over CORBA is up. main reads flags into
 * static fields, calls initOrb, and exits with status 0 if it reports success or 1 otherwise.
 * initOrb starts the ORB and binds to the server's engine by name. Unless quick mode is set, it
 * then opens a repository session with the given user and password, asks whether the server is up
 * and releases the session. The static engine and session fields are shared with the finally
 * block, which uses them to release a session left open when a call fails.
 */
import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.ICxServerError;
import PrideTia.IEngine;
import PrideTia.IEngineHelper;
import PrideTia.IEngineOperations;
import PrideTia.IReposSession;

import org.omg.CORBA.SystemException;

public class IsServerAlive 
{
	private static final String copyright="\n\nLicensed Materials - Property of Acme\n"
	  +"5724-C10, 5724-E30, 5724-D17\n"
	  +"(C) Copyright Acme Corporation 1997, 2003. All Rights Reserved.\n"
	  +"US Government Users Restricted Rights - Use, duplication or disclosure\n"
	  +"restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
    /**
     * initOrb sets these references and resets them to null when it is done, so its finally block
     * can tell whether a session still needs releasing.
     */
    static IEngine ieServerEngine = null;
    static IReposSession reposSession = null;
	static String serverName = null;
	static String userName = "admin";
	/**
	 * The default password is the four-letter text "null", not a null reference; -p replaces it.
	 */
	static String password = "null";
	/**
	 * Set by -q; initOrb then reports success as soon as the bind succeeds, without opening a
	 * session or asking whether the server is up.
	 */
	static boolean qickMode = false;

	private static void usage() {
			System.out.println(
			System.getProperty( "line.separator" ) +
			"Usage: IsServerAlive -sserverName [-uUsername -pPassword]" );
	}

	public static void main( String[] arguments ) 
	{
		if ( ( arguments.length < 1 ) ) {
			usage();
			System.exit(1);
		} 
		else {
			// Each argument is a dash, one option letter and its value with no space, e.g.
			// "-sMyServer" sets serverName to "MyServer"; any other letter or a bare argument
			// prints usage and exits 1.
			for( int x=0; x<arguments.length; x++ ) {
				if ( arguments[x].charAt(0) == '-' ) {
					switch ( arguments[x].charAt( 1 ) ) {
						case 's':
							serverName = arguments[x].substring( 2 ); 
							break;

						case 'u':
							userName = arguments[x].substring( 2 ); 
							break;

						case 'p':
							password = arguments[x].substring( 2 ); 
							break;

						case 'q':
							qickMode = true;
							break;

						default:
							usage();
							System.exit(1);
							break;
					} //switch
				} // if ( arguments[...
				else {
					usage();
					System.exit(1);
				} // else {
			} // for( int x....
		} // else {

		boolean bConnected = false;
		try {
			bConnected = initOrb( serverName, userName, password );

		}catch ( RuntimeException e1 ) {
			System.out.println("e:");
			e1.printStackTrace();
		}

		// A false result covers both an error caught inside initOrb and a RuntimeException caught
		// above.
		if ( !bConnected ) {
			System.out.println( "Unable to connect to server " + 
			serverName );

			System.exit(1);
		}

		System.out.println("Connected to server " + serverName );

		System.exit(0);
	}

	public static boolean initOrb(String sServerName, String sUser, 
	String sPassword) 
	{
		boolean bRet = false;
		try {
			String[] argv = null;

			CxCorbaConfig.setOrb( null, argv);

			/* Get a reference to InterChange Server <serverName> */  
	
			ieServerEngine = (IEngine) 
			CxCorbaConfig.cxBind( sServerName, IEngineHelper.class ); 

			if (qickMode) {
				ieServerEngine = null;
				return true;
			} /* endif */

			reposSession =
			 ((IEngineOperations)ieServerEngine).IgetRepositorySession(
						sUser, sPassword);

			// The result is whatever IserverUp returns, so a server that answers but reports
			// itself not up still yields false.
			bRet = ((IEngineOperations)ieServerEngine).IserverUp();

			((IEngineOperations)ieServerEngine).Irelease(reposSession);
			reposSession = null;
			ieServerEngine = null;

		} catch (ICxServerError exServer ) {
			System.out.println("exServer:");
			exServer.printStackTrace();
			bRet = false;
		} catch (SystemException ex ) {
			System.out.println("ex:");
			ex.printStackTrace();
			bRet = false;
		} finally {
			try {
				// A session is still set here only if a call failed after it was opened; it is
				// released through the engine while that reference remains, and otherwise just
				// dropped.
				if (reposSession != null) {
					if (ieServerEngine != null) {
						 ((IEngineOperations)ieServerEngine).Irelease(reposSession);
						reposSession = null;
					} else 
						reposSession = null;
				}
				if (ieServerEngine != null)
					ieServerEngine = null;
			} catch (ICxServerError exSErr) {
				exSErr.printStackTrace();
			}
		}
		return bRet;
	}
}
