/*
 * Command-line tool that asks an SNMP agent to shut down over CORBA. main reads the agent's bind
 * name from -s and calls getAgent up to three times until it binds. It then calls
 * IshutdownImmediate on the reference getAgent stored in the static snmpAgent field. The exit
 * status is 0 whether or not the agent was reached; only bad arguments give status 1.
 */
import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.IReposSession;
import PrideTia.ISnmpAgent;
import PrideTia.ISnmpAgentHelper;
import PrideTia.ISnmpAgentOperations;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;

public class StopSNMPAgent
{
    static IReposSession reposSession = null;
	static ISnmpAgent snmpAgent = null;
	static String serverName = null;
	private static final String copyright="\n\nLicensed Materials - Property of Acme\n"
      +"5724-C13\n"
      +"(C) Copyright Acme Corporation 1997, 2002. All Rights Reserved.\n"
      +"US Government Users Restricted Rights - Use, duplication or disclosure\n"
      +"restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";


	private static void usage() {
			System.out.println(
			System.getProperty( "line.separator" ) +
			"Usage: StopSNMPAgent -sSnmpAgent" );
	}

	public static void main( String[] arguments )
	{
		if ( ( arguments.length < 1 ) ) {
			usage();
			System.exit(1);
		}
		else {
			// Only -s is accepted; any other flag or a bare argument prints usage and exits 1.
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


		// retry the connection a few times before giving up
		int numTries = 0;
		// snmpAgent starts null and nothing sets it before this point, so the retry branch is the
		// one taken.
		if (snmpAgent == null) {
			boolean bConnected = false;
			// Once the bind succeeds the loop stops even if the shutdown call throws, because that
			// exception is swallowed after bConnected is set. A failed bind prints its reason and
			// counts as one of the three tries.
			while ( !bConnected && numTries < 3) {
				try {
					numTries++;
					bConnected = getAgent();
					if (bConnected) {
						System.out.println( "Shutting down the running agent :" + serverName );
						((ISnmpAgentOperations)snmpAgent).IshutdownImmediate();
					}
				}
				catch ( Exception e1 ) {
				}
			}
		} else {
			try {

					System.out.println( "Shutting down the running agent :" + serverName );
					((ISnmpAgentOperations)snmpAgent).IshutdownImmediate();

			}	catch (NO_IMPLEMENT ex) {
			} catch (TRANSIENT t) {}
		}

		System.exit(0);
	}

	static boolean getAgent() {

		boolean	gotAgent = false;
		String[] argv = null;
		try {
			CxCorbaConfig.setOrb( null, argv);

			// try and get a connection to an agent

			snmpAgent = (ISnmpAgent) CxCorbaConfig.cxBind(serverName, ISnmpAgentHelper.class);

			gotAgent = true;
			System.out.println( "Connected to Agent " + serverName );

		} catch ( SystemException ex ) {
			System.out.println(  ex.toString() );

			System.out.println( "No response from agent " + serverName + ". It is probably not running yet." );
		}
		return gotAgent;
	}
}
