/*
 * Command-line check that an SNMP agent can be reached over CORBA. main reads the agent name from
 * -s, calls initOrb and exits 0 if the bind succeeded or 1 if it did not. initOrb starts the ORB
 * and binds to the named agent, treating a successful bind alone as proof the agent is alive; no
 * call is made on the agent.
 */
import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.ISnmpAgent;
import PrideTia.ISnmpAgentHelper;

import org.omg.CORBA.SystemException;

public class IsSnmpAgentAlive 
{
	private static final String copyright="\n\nLicensed Materials - Property of Acme\n"
	  +"5724-C10, 5724-E30, 5724-D17\n"
	  +"(C) Copyright Acme Corporation 1997, 2003. All Rights Reserved.\n"
	  +"US Government Users Restricted Rights - Use, duplication or disclosure\n"
	  +"restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
    static ISnmpAgent snmpAgent = null;

	static String serverName = null;

	private static void usage() {
			System.out.println(
			System.getProperty( "line.separator" ) +
			"Usage: IsSnmpAgentAlive -sSnmpAgent" );
	}

	public static void main( String[] arguments ) 
	{
		if ( ( arguments.length < 1 ) ) {
			usage();
			System.exit(1);
		} 
		else {
			// Only -s is accepted; any other flag or an argument without a leading dash prints
			// usage and exits with status 1.
			for( int x=0; x<arguments.length; x++ ) {
				if ( arguments[x].charAt(0) == '-' ) {
					switch ( arguments[x].charAt( 1 ) ) {
						case 's':
							serverName = arguments[x].substring( 2 ); 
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

		int currWaitTimeInSeconds = 0;
		boolean bConnected = false;
		// A RuntimeException from the bind is swallowed silently, leaving bConnected false so the
		// failure message below is printed.
		try {
			bConnected = initOrb( serverName );

		}catch ( RuntimeException e1 ) {
		}

		if ( !bConnected ) {
			System.out.println( "Unable to connect to SNMP agent " + 
			serverName );

			System.exit(1);
		}

		System.exit(0);
	}

	public static boolean initOrb( String sServerName ) 
	{
		boolean bRet = false;
		try {
			String[] argv = null;

			CxCorbaConfig.setOrb( null, argv);

			/* Get a reference to the SNMP agent <serverName> */  
	
			snmpAgent = (ISnmpAgent) 
			CxCorbaConfig.cxBind( sServerName, ISnmpAgentHelper.class ); 

			bRet = true;
		}
		catch ( SystemException ex ) {
			bRet = false;
		}
		return bRet;
	}
}
