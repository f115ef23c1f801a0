package Quanorio.SnmpTest;

import com.adventnet.snmp.mibs.agent.InterprettedAgent;
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.AgentParamOptions;

import java.io.File;

public class MultipleICserverTest
{

  public static final String copyrights1 =
          "Licensed Material - Property of IBM " +
          "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
		  "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
          "US Government Users Restricted Rights - Use, duplication or" +
          "disclosure restricted by GSA ADP Schedule Contract with " +
          "IBM Corp.";

   public static final String copyrights =
          "Licensed Material - Property of IBM " +
          "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
		  "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
          "US Government Users Restricted Rights - Use, duplication or" +
          "disclosure restricted by GSA ADP Schedule Contract with " +
          "IBM Corp.";

	static final String PEER_NAME = "localhost";
	static final String COMMUNITY_READ = "public";
	static final String COMMUNITY_WRITE = "administrator";

	static final int RETRIES = 3;
	//10 seconds
	static final int TIMEOUT = 10000;
	static final int SNMP_VERSION = 2;
	static final int PORT_NUM = 2000;

	//base to access all objects etc.
	static final String SERVER_TABLE_OID = ".1.3.6.1.4.1.6000.2.2.1";
	static final String SERVER_MNGR_TABLE_OID = ".1.3.6.1.4.1.6000.2.1.1";
	/**
	 * The same host index is written out inline in testAddManagerTableItem; both must change
	 * together.
	 */
	static final String SERVER_MNGR_HOST_INDEX_INSTANCE = ".9.108.111.99.97.108.104.111.115.116";

	//access code written into the manager table
	static final String MANAGER_ICS_ACCESS_CODE = "myAccessCode";

	/**
	 * Index form: the first number is the value length, here 4 values following the 4.
	 */
	static final String SERVER_MNGR_SERVER_NAME_INDEX_INSTANCE = ".4.77.83.77.81";
	static final String SERVER_MNGR_SERVER_NAME_INDEX_INSTANCE2 = ".7.83.85.82.69.83.72.83";
		//first number of an index: value length (if string).

	SnmpAPI api;
	SnmpSession session;
	InterprettedAgent interpreter;
	SnmpConv converter;

	public MultipleICserverTest( String [ ] args )
	{
		//get the MIB_FILE from the parameters
		AgentParamOptions option = new AgentParamOptions( args );

		try
		{
			String mibFile = option.getMibFile( );
			// A missing or unspecified MIB file ends the process with status 0.
			if ( !( new File( mibFile ) ).exists( ) )
			{
				System.err.println( "Cannot find MIB file or not specified. Exiting... " + mibFile );
				System.exit( 0 );
			}
			converter = new SnmpConv( mibFile );

		}
		catch ( Exception e )
		{
			System.out.println( "Unable to load mib, exiting" );
			System.exit( 0 );
		}

		api = new SnmpAPI( );
		api.start( );

		session = new SnmpSession( api );
		session.setPeername( PEER_NAME );
		session.setCommunity( COMMUNITY_READ );
		session.setWriteCommunity( COMMUNITY_WRITE );
		// Local port for this session's socket.
		session.setLocalPort( PORT_NUM );
		session.setRetries( RETRIES );
		session.setTimeout( TIMEOUT );
		session.setVersion( 1 );

		try
		{
			session.open( );
		}
		catch ( SnmpException e )
		{
			System.err.println( "Error opening session:" + e.toString( ) );
		}
	}

	public void close( )
	{
		session.close( );
		api.close( );
	}

	/**
	 * in this sample we just retrieve all OID objects, pdu.printVarBinds()
	 * outputs all objects from board
	 */
	public void getServerInformation( String name )
	{
		System.out.println( "\nDisplaying IC server data of: " + name );

		// The converter supplies the index suffix for the name; this suffix is appended after each
		// column number.
		getServerData( converter.getInstanceIndexOID( "serverName", name ) );
	}

	/**
	 * item must begin with a dot, since it is appended straight after the column number, e.g. base
	 * + ".2" + item.
	 */
	public void getServerData( String item )
	{
		System.out.println( "Get IC server name: " + sendGetRequest( SERVER_TABLE_OID + ".1" + item ) );
		System.out.println( "Get IC server status: " + sendGetRequest( SERVER_TABLE_OID + ".2" + item ) );
		System.out.println( "Get IC server boot time: " + sendGetRequest( SERVER_TABLE_OID + ".3" + item ) );
		System.out.println( "Get IC server up time: " + sendGetRequest( SERVER_TABLE_OID + ".4" + item ) );
		System.out.println( "Get IC server events proc: " + sendGetRequest( SERVER_TABLE_OID + ".5" + item ) );
		System.out.println( "Get IC server events failed: " + sendGetRequest( SERVER_TABLE_OID + ".6" + item ) );
		System.out.println( "Get IC server free memory: " + sendGetRequest(  SERVER_TABLE_OID + ".7" + item ) );
		System.out.println( "Get IC server total memory: " + sendGetRequest( SERVER_TABLE_OID + ".8" + item ) );
	}

	/**
	 * Sends an SNMP Get request. Timeout, nonzero error status and exception all return the
	 * same "Error get".
	 */
	private String sendGetRequest( String get_oid )
	{
		String retStr = null;

		SnmpPDU pdu = new SnmpPDU( );
		pdu.setCommand( SnmpAPI.GET_REQ_MSG );

		SnmpOID oid = new SnmpOID( get_oid );
		pdu.addNull( oid );

		try
		{
			pdu = session.syncSend( pdu );
			if ( pdu != null )
			{
				if ( pdu.getErrstat( ) == 0 )
					retStr = pdu.printVarBinds( );
				else
					retStr = "Error get";

			}
			else
				retStr = "Error get";

		}
		catch ( SnmpException e )
		{
			retStr = "Error get";
		}

		return retStr;
	}

	/**
	 * this function will add item to the Table ICServerManager
	 * <br>
	 * in fact we do use ITS vendor obj. to send a pdu to the agent who in turn
	 * will add item to the configuration.
	 */
	public boolean addManagerTableItem( String name )
	{
		System.out.println( "Adding IC server to SNMP agent: " + name );

		// Returns true when the first set request succeeds.
		return testAddManagerTableItem( converter.getInstanceIndexOID( "serverName", name ) );
	}

	private boolean testAddManagerTableItem( String name )
	{
		boolean result = false;

		SnmpPDU pdu = new SnmpPDU( );
		// Both bindings below go in one Set request PDU, so the agent receives them together.
		pdu.setCommand( SnmpAPI.SET_REQ_MSG );

		try
		{
			// .4 denotes the field id in the table ICServerManager
			// .9 denotes the length of the host index

			SnmpOID oid = new SnmpOID( SERVER_MNGR_TABLE_OID + ".4.9.108.111.99.97.108.104.111.115.116" + name );
			byte intType = 2;
			// Column 4 is first set to 5, then to 1 by a second request once this one succeeds.
			SnmpVar var = SnmpVar.createVariable( "5", intType );
			SnmpVarBind varbind = new SnmpVarBind( oid, var );
			pdu.addVariableBinding( varbind );

			// Access code insert.
			// .3 denotes the field id in the table ICServerManager
			// .9 denotes the length of the host index

			oid = new SnmpOID( SERVER_MNGR_TABLE_OID + ".3.9.108.111.99.97.108.104.111.115.116" + name );
			byte stringType = 4;
			SnmpVar var2 = SnmpVar.createVariable( MANAGER_ICS_ACCESS_CODE, stringType );
			SnmpVarBind varbind2 = new SnmpVarBind( oid, var2 );
			pdu.addVariableBinding( varbind2 );
		}
		catch ( Exception e )
		{
			// An error while building the bindings returns false without sending anything.
			return result;
		}

		try
		{
			// result reflects only this first set; the reply to the enabling request below is not
			// checked.
			pdu = session.syncSend( pdu );
			if ( pdu != null && pdu.getErrstat( ) == 0 )
			{
				System.out.println( pdu.printVarBinds( ) );
				result = true;
				// Now enable server
				pdu = new SnmpPDU( );
				pdu.setCommand( SnmpAPI.SET_REQ_MSG );

				SnmpOID oid = new SnmpOID( SERVER_MNGR_TABLE_OID + ".4.9.108.111.99.97.108.104.111.115.116" + name );
				byte intType = 2;
				SnmpVar var = SnmpVar.createVariable( "1", intType );
				SnmpVarBind varbind = new SnmpVarBind( oid, var );
				pdu.addVariableBinding( varbind );

				session.syncSend( pdu );
			}
			else if ( pdu != null )
			{
				System.out.println( "ERROR STATUS for " + name + " : " + pdu.getErrstat( ) );
			}
			else
			{
				System.out.println( "Request Timeout for " + name );
			}
		}
		catch ( SnmpException e )
		{
			System.out.println( "Sending PDU " + e.toString( ) );
		}

		return result;
	}

	// start the engine
	public static void main( String[ ] args )
	{
		MultipleICserverTest test = new MultipleICserverTest( args );

		// server names come from system properties
		String server1 = System.getProperty( "server.name1" );
		String server2 = System.getProperty( "server.name2" );

		// Each server is added before being queried, so its row should exist when its data is
		// read.
		test.addManagerTableItem( server1 );
		test.getServerInformation( server1 );

		test.addManagerTableItem( server2 );
		test.getServerInformation( server2 );

		test.close( );
	}
}
