/*
 * Command-line tool that asks a connector agent to shut down over CORBA. main reads the agent name
 * from -a and the server name from -s, then calls getAgent up to three times until a bind
 * succeeds. It then calls IshutdownImmediate on the reference getAgent stored in the static
 * ieAgent field. The exit status is 0 whether or not the agent was reached.
 */
import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.IConnAgent;
import PrideTia.IConnAgentHelper;
import PrideTia.IConnAgentOperations;
import PrideTia.IReposSession;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;

public class StopAgent 
{
	private static final String copyright="\n\nLicensed Materials - Property of Acme\n"
	  +"5724-C10, 5724-E30, 5724-D17\n"
	  +"(C) Copyright Acme Corporation 1997, 2003. All Rights Reserved.\n"
	  +"US Government Users Restricted Rights - Use, duplication or disclosure\n"
	  +"restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
    static IConnAgent ieAgent = null;
    static IReposSession reposSession = null;
	static String serverName = null;
	static String agentName = null;
	

	private static void usage() {
			System.out.println(
			System.getProperty( "line.separator" ) +
			"Usage: StopAgent -aagentName -sserverName" );
	}

	public static void main( String[] arguments ) 
	{
		if ( ( arguments.length < 1 ) ) {
			usage();
			System.exit(1);
		} 
		else {
			// Arguments without a leading dash are skipped; an unknown flag letter prints usage
			// and exits 1.
			for( int x=0; x<arguments.length; x++ ) {
				if ( arguments[x].charAt(0) == '-' ) {
					switch ( arguments[x].charAt( 1 ) ) {
						case 'a':
							agentName = arguments[x].substring( 2 ); 
							break;

						case 's':
							serverName = arguments[x].substring( 2 ); 
							break;

						default:
							usage();
							System.exit(1);
							break;
					} //switch
				} // if ( arguments[...
			} // for( int x....
		} // else {


		// retry the connection a few times before giving up
		int numTries = 0;
		// ieAgent starts null and nothing sets it before this point, so the retry branch is the
		// one taken.
		if (ieAgent == null) {
			boolean bConnected = false;
			// If the shutdown call throws after a successful bind, bConnected is already true, so
			// the loop stops; a failed bind leaves it false and counts as one of the three tries.
			while ( !bConnected && numTries < 3) {
				try {
					numTries++;
					bConnected = getAgent();
					if (bConnected) {
						System.out.println( "Shutting down the running agent :" + agentName );
						((IConnAgentOperations)ieAgent).IshutdownImmediate();
					}
				}
				catch ( Exception e1 ) {
				}
			}
		} else {
			try {
				
					System.out.println( "Shutting down the running agent :" + agentName );
					((IConnAgentOperations)ieAgent).IshutdownImmediate();
				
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
			
			ieAgent = (IConnAgent) CxCorbaConfig.cxBind(serverName + agentName + "Agent", IConnAgentHelper.class);

			gotAgent = true;
			System.out.println( "Connected to Agent " + agentName );

		} catch ( SystemException ex ) {
			System.out.println(  ex.toString() );
			
			System.out.println( "No response from agent " + serverName + agentName + ". It is probably not running yet." );
		}
		return gotAgent;
	}
}
